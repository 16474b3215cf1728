package com.cytavio.paipaizu.di2;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.SysResourceLoaderMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader_Factory;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.AuthItemsFragment_MembersInjector;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF_MembersInjector;
import com.cytavio.paipaizu.business.bankCard.BankCardForCodeRequest;
import com.cytavio.paipaizu.business.bankCard.BankCardForCodeRequestFactory;
import com.cytavio.paipaizu.business.bankCard.BankCardForCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF_MembersInjector;
import com.cytavio.paipaizu.business.bankCard.BankCardPresenter;
import com.cytavio.paipaizu.business.bankCard.BankCardPresenterMembersInjector;
import com.cytavio.paipaizu.business.bankCard.BankCardPresenter_Factory;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequest;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequest_Factory;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequest_MembersInjector;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequest;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequestFactory;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequest;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequest_Factory;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequest_MembersInjector;
import com.cytavio.paipaizu.business.bankCard.UserBankCardRequest;
import com.cytavio.paipaizu.business.bankCard.UserBankCardRequestFactory;
import com.cytavio.paipaizu.business.bankCard.UserBankCardRequest_MembersInjector;
import com.cytavio.paipaizu.business.baseInfo.AddressSelectFragment;
import com.cytavio.paipaizu.business.baseInfo.AddressSelectFragmentMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentFMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenter;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenterMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenter_Factory;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoRequest;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoRequest_Factory;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoRequest_MembersInjector;
import com.cytavio.paipaizu.business.baseInfo.ContactsAddFragmentF;
import com.cytavio.paipaizu.business.baseInfo.ContactsAddFragmentFMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.ContactsRequest;
import com.cytavio.paipaizu.business.baseInfo.ContactsRequest_Factory;
import com.cytavio.paipaizu.business.baseInfo.ContactsRequest_MembersInjector;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequest;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequestMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequest_Factory;
import com.cytavio.paipaizu.business.baseInfo.SaveBaseInfoRequest;
import com.cytavio.paipaizu.business.baseInfo.SaveBaseInfoRequest_Factory;
import com.cytavio.paipaizu.business.baseInfo.SaveBaseInfoRequest_MembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordCodeRequest;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordCodeRequest_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordCodeRequest_MembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentF;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentFMembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenter;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenterMembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenter_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetPasswordRequest;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetPasswordRequest_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetPasswordRequest_MembersInjector;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask_Factory;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask_MembersInjector;
import com.cytavio.paipaizu.business.home.HomeFragmentF;
import com.cytavio.paipaizu.business.home.HomeFragmentFMembersInjector;
import com.cytavio.paipaizu.business.home.HomePresenterImpl;
import com.cytavio.paipaizu.business.home.HomePresenterImplMembersInjector;
import com.cytavio.paipaizu.business.home.HomePresenterImpl_Factory;
import com.cytavio.paipaizu.business.home.NoticeTopTask;
import com.cytavio.paipaizu.business.home.NoticeTopTask_Factory;
import com.cytavio.paipaizu.business.home.NoticeTopTask_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.login.LoginAssistProvider_Factory;
import com.cytavio.paipaizu.business.login.LoginFragment;
import com.cytavio.paipaizu.business.login.LoginFragment_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginPresenter;
import com.cytavio.paipaizu.business.login.LoginPresenter_Factory;
import com.cytavio.paipaizu.business.login.LoginPresenter_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginRequest;
import com.cytavio.paipaizu.business.login.LoginRequest_Factory;
import com.cytavio.paipaizu.business.login.LoginRequest_MembersInjector;
import com.cytavio.paipaizu.business.mainF.DeviceInfoPresenter;
import com.cytavio.paipaizu.business.mainF.DeviceInfoPresenter_Factory;
import com.cytavio.paipaizu.business.mainF.DeviceInfoPresenter_MembersInjector;
import com.cytavio.paipaizu.business.mainF.MainConfigRequest;
import com.cytavio.paipaizu.business.mainF.MainConfigRequest_Factory;
import com.cytavio.paipaizu.business.mainF.MainConfigRequest_MembersInjector;
import com.cytavio.paipaizu.business.mainF.MainDataRequest;
import com.cytavio.paipaizu.business.mainF.MainDataRequest_Factory;
import com.cytavio.paipaizu.business.mainF.MainDataRequest_MembersInjector;
import com.cytavio.paipaizu.business.mainF.MainEventRequest;
import com.cytavio.paipaizu.business.mainF.MainEventRequestMembersInjector;
import com.cytavio.paipaizu.business.mainF.MainEventRequest_Factory;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.mainF.MainFragment_MembersInjector;
import com.cytavio.paipaizu.business.mainF.MainPresenter;
import com.cytavio.paipaizu.business.mainF.MainPresenter_Factory;
import com.cytavio.paipaizu.business.mainF.MainPresenter_MembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentFMembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenter;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenterMembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenter_Factory;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoRequest;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoRequest_Factory;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoRequest_MembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaUploadRequest;
import com.cytavio.paipaizu.business.mediaInfo.MediaUploadRequest_Factory;
import com.cytavio.paipaizu.business.mediaInfo.MediaUploadRequest_MembersInjector;
import com.cytavio.paipaizu.business.message.MessageListRequest_Factory;
import com.cytavio.paipaizu.business.message.MessageListRequest_MembersInjector;
import com.cytavio.paipaizu.business.message.MessageMembersInjector;
import com.cytavio.paipaizu.business.message.MessagePresenterImpl_Factory;
import com.cytavio.paipaizu.business.message.MessageRequest;
import com.cytavio.paipaizu.business.message.MessageRequest_Factory;
import com.cytavio.paipaizu.business.message.MessageRequest_MembersInjector;
import com.cytavio.paipaizu.business.message.MsgMainFragment;
import com.cytavio.paipaizu.business.message.MsgMainFragmentMembersInjector;
import com.cytavio.paipaizu.business.message.SystemMessageFragment;
import com.cytavio.paipaizu.business.message.SystemMessageFragmentMembersInjector;
import com.cytavio.paipaizu.business.message.UserMessageFragment;
import com.cytavio.paipaizu.business.message.UserMessageFragmentMembersInjector;
import com.cytavio.paipaizu.business.mine.MineFragment;
import com.cytavio.paipaizu.business.mine.MineFragment_MembersInjector;
import com.cytavio.paipaizu.business.mine.MinePresenter;
import com.cytavio.paipaizu.business.mine.MinePresenter_Factory;
import com.cytavio.paipaizu.business.mine.MinePresenter_MembersInjector;
import com.cytavio.paipaizu.business.mine.MineRequest;
import com.cytavio.paipaizu.business.mine.MineRequest_Factory;
import com.cytavio.paipaizu.business.mine.MineRequest_MembersInjector;
import com.cytavio.paipaizu.business.more.MoreFragmentF;
import com.cytavio.paipaizu.business.more.MoreFragmentFMembersInjector;
import com.cytavio.paipaizu.business.more.MorePresenterMembersInjector;
import com.cytavio.paipaizu.business.more.MorePresenter_Factory;
import com.cytavio.paipaizu.business.more.MoreRequest_Factory;
import com.cytavio.paipaizu.business.more.MoreRequest_MembersInjector;
import com.cytavio.paipaizu.business.realName.RealNameAuthRequest;
import com.cytavio.paipaizu.business.realName.RealNameAuthRequest_Factory;
import com.cytavio.paipaizu.business.realName.RealNameAuthRequest_MembersInjector;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentFMembersInjector;
import com.cytavio.paipaizu.business.realName.RealNameInfoRequest;
import com.cytavio.paipaizu.business.realName.RealNameInfoRequest_Factory;
import com.cytavio.paipaizu.business.realName.RealNameInfoRequest_MembersInjector;
import com.cytavio.paipaizu.business.realName.RealNamePresenter;
import com.cytavio.paipaizu.business.realName.RealNamePresenterMembersInjector;
import com.cytavio.paipaizu.business.realName.RealNamePresenter_Factory;
import com.cytavio.paipaizu.business.register.RegisterCodeRequest;
import com.cytavio.paipaizu.business.register.RegisterCodeRequest_Factory;
import com.cytavio.paipaizu.business.register.RegisterCodeRequest_MembersInjector;
import com.cytavio.paipaizu.business.register.RegisterFragment;
import com.cytavio.paipaizu.business.register.RegisterFragment_MembersInjector;
import com.cytavio.paipaizu.business.register.RegisterPresenter;
import com.cytavio.paipaizu.business.register.RegisterPresenter_Factory;
import com.cytavio.paipaizu.business.register.RegisterPresenter_MembersInjector;
import com.cytavio.paipaizu.business.register.RegisterRequest;
import com.cytavio.paipaizu.business.register.RegisterRequest_Factory;
import com.cytavio.paipaizu.business.register.RegisterRequest_MembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentF;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentFMembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingPresenterMembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingPresenter_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentF;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentFMembersInjector;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenter;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenterMembersInjector;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenter_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordRequest_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordRequest_MembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.OldTelAuthCodeRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.OldTelAuthCodeRequest_Factory;
import com.cytavio.paipaizu.business.updatePhoneNum.OldTelAuthCodeRequest_MembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragment;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragmentMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenter;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenterMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenter_Factory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequest_Factory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequest_MembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequest_Factory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequest_MembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.VerifyOldTelRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.VerifyOldTelRequest_Factory;
import com.cytavio.paipaizu.business.updatePhoneNum.VerifyOldTelRequest_MembersInjector;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentFMembersInjector;
import com.cytavio.paipaizu.business.webF.WebAuthRequest;
import com.cytavio.paipaizu.business.webF.WebAuthRequest_Factory;
import com.cytavio.paipaizu.business.webF.WebAuthRequest_MembersInjector;
import com.cytavio.paipaizu.business.webF.WebEventRequest;
import com.cytavio.paipaizu.business.webF.WebEventRequest_Factory;
import com.cytavio.paipaizu.business.webF.WebEventRequest_MembersInjector;
import com.cytavio.paipaizu.business.webF.WebPresenterProvider;
import com.cytavio.paipaizu.business.webF.WebPresenterProviderMembersInjector;
import com.cytavio.paipaizu.business.webF.WebPresenterProvider_Factory;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.di.module.ActivityModule_ActivityFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_BaseApiserviceFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_BaseSchedulerProviderFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideChannelIdFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideDeviceIdFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideLatitudeFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideLongitudeFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideMsgPushIdFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideUserTokenFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideVersionCodeFactory;
import com.cytavio.paipaizu.di.module.ActivityModule_ProvideVersionNameFactory;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequestMembersInjector;
import com.cytavio.paipaizu.http.request.common.LoanApplyRequest_Factory;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequestMembersInjector;
import com.cytavio.paipaizu.http.request.common.LoanInfoRequest_Factory;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequestMembersInjector;
import com.cytavio.paipaizu.http.request.common.RegionTreeRequest_Factory;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequest;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequestMembersInjector;
import com.cytavio.paipaizu.http.request.common.SysResourcesRequest_Factory;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest_Factory;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest_MembersInjector;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires every fragment this component can inject. All providers and members injectors are built
 * once, in the constructor, and held in fields. The inject methods only call a prepared injector.
 * Nothing in this class caches the instances a provider returns, so whether two consumers share an
 * object depends on each factory, not on this class.
 */
public final class DaggerAppComponent implements FragmentComponent {
	/**
	 * Root of nearly every chain below. Requests, presenters, fragments and the login helper all
	 * receive this provider, so it is assigned first in initialize.
	 */
	private Provider<ApiService> baseApiserviceProvider;

	private Provider<LoginAssist> loginAssistProvider;

	/**
	 * These eight string providers all come from the activity module. Every request-style members
	 * injector takes them in one fixed order: device id, channel id, version name, version code,
	 * latitude, longitude, user token, push id. All are typed String, so swapping two arguments
	 * still compiles but feeds the wrong value into the wrong member.
	 */
	private Provider<String> provideDeviceIdProvider;

	private Provider<String> provideChannelIdProvider;

	private Provider<String> provideVersionNameProvider;

	private Provider<String> provideVersionCodeProvider;

	private Provider<String> provideLatitudeProvider;

	private Provider<String> provideLongitudeProvider;

	private Provider<String> provideUserTokenProvider;

	private Provider<String> provideMsgPushIdProvider;

	/**
	 * Most injected types have a pair of fields here: a members injector, then a provider. The
	 * provider is created from that injector and so needs it assigned first.
	 */
	private MembersInjector<SysResourcesRequest> sysResourcesRequestMembersInjector;

	/**
	 * Passed as the last argument to every request factory and to every presenter factory. It must
	 * be assigned before the first of those factories is created.
	 */
	private Provider<Activity> activityProvider;

	private Provider<SysResourcesRequest> sysResourcesRequestProvider;

	private MembersInjector<SysResourceLoader> sysResourceLoaderMembersInjector;

	private Provider<SysResourceLoader> resourceLoaderProvider;

	private MembersInjector<LoanInfoRequest> loanInfoRequestMembersInjector;

	private Provider<LoanInfoRequest> loanInfoRequestProvider;

	private MembersInjector<LoanApplyRequest> loanApplyRequestMembersInjector;

	private Provider<LoanApplyRequest> loanApplyRequestProvider;

	/**
	 * Fills only the five members shared by all fragments: login helper, resource loader, loan
	 * info request, loan apply request and api service.
	 */
	private MembersInjector<BaseFragmentForApp> baseFragmentMembersInjector;

	private MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector;

	private Provider<DeviceInfoPresenter> deviceInfoPresenterProvider;

	private MembersInjector<MainConfigRequest> mainConfigRequestMembersInjector;

	private Provider<MainConfigRequest> mainConfigRequestProvider;

	private MembersInjector<RegionTreeRequest> regionTreeRequestMembersInjector;

	private Provider<RegionTreeRequest> regionTreeRequestProvider;

	private MembersInjector<MainEventRequest> mainEventRequestMembersInjector;

	private Provider<MainEventRequest> mainEventRequestProvider;

	private MembersInjector<UserInfoRequest> userInfoRequestMembersInjector;

	private Provider<UserInfoRequest> userInfoRequestProvider;

	private MembersInjector<MainDataRequest> mainDataRequestMembersInjector;

	private Provider<MainDataRequest> mainDataRequestProvider;

	private MembersInjector<MainPresenter> mainPresenterMembersInjector;

	/**
	 * Shared by every presenter factory. It is assigned just before the first presenter factory
	 * that uses it.
	 */
	private Provider<BaseSchedulerProvider> baseSchedulerProvider;

	private Provider<MainPresenter> mainPresenterProvider;

	private MembersInjector<MainFragment> mainFragmentMembersInjector;

	private MembersInjector<MineRequest> mineRequestMembersInjector;

	private Provider<MineRequest> mineRequestProvider;

	private MembersInjector<MinePresenter> minePresenterMembersInjector;

	private Provider<MinePresenter> minePresenterProvider;

	private MembersInjector<MineFragment> mineFragmentMembersInjector;

	private MembersInjector<LoginRegistMainFragment> loginRegistMainFragmentMembersInjector;

	private MembersInjector<LoginRequest> loginRequestMembersInjector;

	private Provider<LoginRequest> loginRequestProvider;

	private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

	private Provider<LoginPresenter> loginPresenterProvider;

	private MembersInjector<LoginFragment> loginFragmentMembersInjector;

	private MembersInjector<RegisterRequest> registerRequestMembersInjector;

	private Provider<RegisterRequest> registerRequestProvider;

	private MembersInjector<RegisterCodeRequest> registerCodeRequestMembersInjector;

	private Provider<RegisterCodeRequest> registerCodeRequestProvider;

	private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

	private Provider<RegisterPresenter> registerPresenterProvider;

	private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

	private MembersInjector<MsgMainFragment> msgMainFragmentMembersInjector;

	private MembersInjector messageListRequestMembersInjector;

	private Provider messageListRequestProvider;

	private MembersInjector<MessageRequest> messageRequestMembersInjector;

	private Provider<MessageRequest> messageRequestProvider;

	private MembersInjector messagePresenterImplMembersInjector;

	private Provider messagePresenterImplProvider;

	private MembersInjector<SystemMessageFragment> systemMessageFragmentMembersInjector;

	private MembersInjector<UserMessageFragment> userMessageFragmentMembersInjector;

	private MembersInjector<AuthItemsFragment> authItemsFragmentMembersInjector;

	private MembersInjector<MediaInfoRequest> mediaInfoRequestMembersInjector;

	private Provider<MediaInfoRequest> mediaInfoRequestProvider;

	private MembersInjector<MediaUploadRequest> mediaUploadRequestMembersInjector;

	private Provider<MediaUploadRequest> mediaUploadRequestProvider;

	private MembersInjector<MediaInfoPresenter> mediaInfoPresenterMembersInjector;

	private Provider<MediaInfoPresenter> mediaInfoPresenterProvider;

	private MembersInjector<MediaInfoFragmentF> mediaInfoFragmentFMembersInjector;

	private MembersInjector<RealNameInfoRequest> realNameInfoRequestMembersInjector;

	private Provider<RealNameInfoRequest> realNameInfoRequestProvider;

	private MembersInjector<BankInfoRequest> bankInfoRequestMembersInjector;

	private Provider<BankInfoRequest> bankInfoRequestProvider;

	private MembersInjector<BankCardForCodeRequest> bankCardForCodeRequestMembersInjector;

	private Provider<BankCardForCodeRequest> bankCardForCodeRequestProvider;

	private MembersInjector<BindBankCardCodeRequest> bindBankCardCodeRequestMembersInjector;

	private Provider<BindBankCardCodeRequest> bindBankCardCodeRequestProvider;

	private MembersInjector<UserBankCardRequest> userBankCardRequestMembersInjector;

	private Provider<UserBankCardRequest> userBankCardRequestProvider;

	private MembersInjector<BindBankCardRequest> bindBankCardRequestMembersInjector;

	private Provider<BindBankCardRequest> bindBankCardRequestProvider;

	private MembersInjector<BankCardPresenter> bankCardPresenterMembersInjector;

	private Provider<BankCardPresenter> bankCardPresenterProvider;

	private MembersInjector<BankCardFragmentF> bankCardFragmentFMembersInjector;

	private MembersInjector<AuthBankCardFragmentF> authBankCardFragmentFMembersInjector;

	private MembersInjector<RealNameAuthRequest> realNameAuthRequestMembersInjector;

	private Provider<RealNameAuthRequest> realNameAuthRequestProvider;

	private MembersInjector<RealNamePresenter> realNamePresenterMembersInjector;

	private Provider<RealNamePresenter> realNamePresenterProvider;

	private MembersInjector<RealNameFragmentF> realNameFragmentFMembersInjector;

	private MembersInjector moreRequestMembersInjector;

	private Provider moreRequestProvider;

	private MembersInjector morePresenterMembersInjector;

	private Provider morePresenterProvider;

	private MembersInjector<MoreFragmentF> moreFragmentFMembersInjector;

	private MembersInjector<GetDetailPullInfoRequest> getDetailPullInfoRequestMembersInjector;

	private Provider<GetDetailPullInfoRequest> getDetailPullInfoRequestProvider;

	private MembersInjector<BaseInfoRequest> baseInfoRequestMembersInjector;

	private Provider<BaseInfoRequest> baseInfoRequestProvider;

	private MembersInjector<SaveBaseInfoRequest> saveBaseInfoRequestMembersInjector;

	private Provider<SaveBaseInfoRequest> saveBaseInfoRequestProvider;

	private MembersInjector<ContactsRequest> contactsRequestMembersInjector;

	private Provider<ContactsRequest> contactsRequestProvider;

	private MembersInjector<BaseInfoPresenter> baseInfoPresenterMembersInjector;

	private Provider<BaseInfoPresenter> baseInfoPresenterProvider;

	private MembersInjector<BaseInfoFragmentF> baseInfoFragmentFMembersInjector;

	private MembersInjector updatePasswordRequestMembersInjector;

	private Provider updatePasswordRequestProvider;

	private MembersInjector<UpdatePasswordPresenter> updatePasswordPresenterMembersInjector;

	private Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;

	private MembersInjector<UpdatePasswordFragmentF> updatePasswordFragmentFMembersInjector;

	private MembersInjector<WebAuthRequest> webAuthRequestMembersInjector;

	private Provider<WebAuthRequest> webAuthRequestProvider;

	private MembersInjector<WebEventRequest> webEventRequestMembersInjector;

	private Provider<WebEventRequest> webEventRequestProvider;

	private MembersInjector<WebPresenterProvider> webPresenterProviderMembersInjector;

	private Provider<WebPresenterProvider> webPresenterProviderProvider;

	private MembersInjector<BaseWebFragmentF> baseWebFragmentFMembersInjector;

	private MembersInjector<ForgetPasswordCodeRequest> forgetPasswordCodeRequestMembersInjector;

	private Provider<ForgetPasswordCodeRequest> forgetPasswordCodeRequestProvider;

	private MembersInjector<ResetPasswordRequest> resetPasswordRequestMembersInjector;

	private Provider<ResetPasswordRequest> resetPasswordRequestProvider;

	private MembersInjector<ForgetPasswordPresenter> forgetPasswordPresenterMembersInjector;

	private Provider<ForgetPasswordPresenter> forgetPasswordPresenterProvider;

	private MembersInjector<ForgetPasswordFragmentF> forgetPasswordFragmentFMembersInjector;

	private MembersInjector<CollectUserInfoStatusTask> collectUserInfoStatusTaskMembersInjector;

	private Provider<CollectUserInfoStatusTask> collectUserInfoStatusTaskProvider;

	private MembersInjector<NoticeTopTask> noticeTopTaskMembersInjector;

	private Provider<NoticeTopTask> noticeTopTaskProvider;

	private MembersInjector<HomePresenterImpl> homePresenterImplMembersInjector;

	private Provider<HomePresenterImpl> homePresenterImplProvider;

	private MembersInjector<HomeFragmentF> homeFragmentFMembersInjector;

	private MembersInjector safeSettingPresenterMembersInjector;

	private Provider safeSettingPresenterProvider;

	private MembersInjector<SafeSettingFragmentF> safeSettingFragmentFMembersInjector;

	private MembersInjector<ContactsAddFragmentF> contactsAddFragmentFMembersInjector;

	private MembersInjector<VerifyOldTelRequest> verifyOldTelRequestMembersInjector;

	private Provider<VerifyOldTelRequest> verifyOldTelRequestProvider;

	private MembersInjector<OldTelAuthCodeRequest> oldTelAuthCodeRequestMembersInjector;

	private Provider<OldTelAuthCodeRequest> oldTelAuthCodeRequestProvider;

	private MembersInjector<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestMembersInjector;

	private Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider;

	private MembersInjector<UpdateTelRequest> updateTelRequestMembersInjector;

	private Provider<UpdateTelRequest> updateTelRequestProvider;

	private MembersInjector<UpdatePhoneNumPresenter> updatePhoneNumPresenterMembersInjector;

	private Provider<UpdatePhoneNumPresenter> updatePhoneNumPresenterProvider;

	private MembersInjector<UpdatePhoneNumFragment> updatePhoneNumFragmentMembersInjector;

	private MembersInjector<AddressSelectFragment> addressSelectFragmentMembersInjector;

	/**
	 * Only build() calls this constructor, and it passes its own builder, so the builder is never
	 * null here.
	 */
	private DaggerAppComponent(Builder builder) {
		// This check runs only when the JVM has assertions enabled; it does nothing otherwise.
		assert builder != null;
		initialize(builder);
		// Must run after initialize. This method reads fields that initialize assigns, such as
		// activityProvider, regionTreeRequestProvider and baseInfoRequestMembersInjector. Each
		// create call receives the field's value at the moment it runs, so reversing the order
		// would hand null providers to the factories.
		initialize2(builder);
	}

	/**
	 * Both activityModule and appComponent must be set on the returned builder before build(), or
	 * build() throws.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Order inside this method is significant. Each create call takes the current value of the
	 * fields it reads, and later reassignment does not reach objects already built. A provider
	 * therefore has to be assigned above every line that passes it on.
	 */
	private void initialize(final Builder builder) {
		// Only the module is read here. The appComponent held by the builder is not passed to any
		// factory in this class.
		this.baseApiserviceProvider = ActivityModule_BaseApiserviceFactory.create(builder.activityModule);
		// The login helper depends only on the api service, so it can be created right after it.
		// Every fragment injector and several presenters receive it.
		this.loginAssistProvider = LoginAssistProvider_Factory.create(baseApiserviceProvider);
		// This line and the seven after it each take one value from the module. They must all
		// precede the first request injector, which takes all eight plus the api service.
		this.provideDeviceIdProvider = ActivityModule_ProvideDeviceIdFactory.create(builder.activityModule);
		this.provideChannelIdProvider = ActivityModule_ProvideChannelIdFactory.create(builder.activityModule);
		this.provideVersionNameProvider = ActivityModule_ProvideVersionNameFactory.create(builder.activityModule);
		this.provideVersionCodeProvider = ActivityModule_ProvideVersionCodeFactory.create(builder.activityModule);
		this.provideLatitudeProvider = ActivityModule_ProvideLatitudeFactory.create(builder.activityModule);
		this.provideLongitudeProvider = ActivityModule_ProvideLongitudeFactory.create(builder.activityModule);
		this.provideUserTokenProvider = ActivityModule_ProvideUserTokenFactory.create(builder.activityModule);
		this.provideMsgPushIdProvider = ActivityModule_ProvideMsgPushIdFactory.create(builder.activityModule);
		// Request pattern, repeated for every request type below: a nine-argument members
		// injector, then a factory built from that injector plus activityProvider.
		this.sysResourcesRequestMembersInjector = SysResourcesRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		// Must precede line 569, the first factory that takes the activity. Moving it below any
		// factory that uses it would pass that factory null.
		this.activityProvider = ActivityModule_ActivityFactory.create(builder.activityModule);
		// The factory receives the members injector along with the activity. Members are filled
		// from the injector, not from this create call.
		this.sysResourcesRequestProvider = SysResourcesRequest_Factory.create(
				sysResourcesRequestMembersInjector, activityProvider);
		// The loader receives the api service plus a provider of system resource requests. It can
		// ask for a request whenever it needs one, rather than holding a single request.
		this.sysResourceLoaderMembersInjector = SysResourceLoaderMembersInjector.create(
				baseApiserviceProvider, sysResourcesRequestProvider);
		// The loader factory takes only its members injector, with no activity. It is the second
		// of the five providers shared by every fragment injector.
		this.resourceLoaderProvider = SysResourceLoader_Factory.create(sysResourceLoaderMembersInjector);
		this.loanInfoRequestMembersInjector = LoanInfoRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loanInfoRequestProvider = LoanInfoRequest_Factory.create(
				loanInfoRequestMembersInjector, activityProvider);
		this.loanApplyRequestMembersInjector = LoanApplyRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loanApplyRequestProvider = LoanApplyRequest_Factory.create(
				loanApplyRequestMembersInjector, activityProvider);
		// Argument order here is loginAssist, resourceLoader, loanInfo, loanApply, apiService.
		// Every fragment injector below repeats these five in the same order and then adds its own
		// presenter provider, if it has one.
		this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		// Despite its name, this presenter is built like a request: nine-argument injector, then
		// injector plus activity. The main and more presenters both receive it as a dependency.
		this.deviceInfoPresenterMembersInjector = DeviceInfoPresenter_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.deviceInfoPresenterProvider = DeviceInfoPresenter_Factory.create(
				deviceInfoPresenterMembersInjector, activityProvider);
		this.mainConfigRequestMembersInjector = MainConfigRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mainConfigRequestProvider = MainConfigRequest_Factory.create(
				mainConfigRequestMembersInjector, activityProvider);
		this.regionTreeRequestMembersInjector = RegionTreeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.regionTreeRequestProvider = RegionTreeRequest_Factory.create(
				regionTreeRequestMembersInjector, activityProvider);
		this.mainEventRequestMembersInjector = MainEventRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mainEventRequestProvider = MainEventRequest_Factory.create(
				mainEventRequestMembersInjector, activityProvider);
		this.userInfoRequestMembersInjector = UserInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.userInfoRequestProvider = UserInfoRequest_Factory.create(
				userInfoRequestMembersInjector, activityProvider);
		this.mainDataRequestMembersInjector = MainDataRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mainDataRequestProvider = MainDataRequest_Factory.create(
				mainDataRequestMembersInjector, activityProvider);
		// Six dependencies, all request-style providers created above. Any of them moved below
		// this line would be captured as null.
		this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(
				deviceInfoPresenterProvider, mainConfigRequestProvider, regionTreeRequestProvider,
				mainEventRequestProvider, userInfoRequestProvider, mainDataRequestProvider);
		// Assigned here because line 629 is its first use. Every later presenter factory reuses
		// this same provider.
		this.baseSchedulerProvider = ActivityModule_BaseSchedulerProviderFactory.create(builder.activityModule);
		// Presenter pattern: the members injector, then scheduler, activity and api service. The
		// more and update-password presenters use the same shape without the api service.
		this.mainPresenterProvider = MainPresenter_Factory.create(
				mainPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		// Fragment pattern: the five shared providers from line 586, then the fragment's own
		// presenter provider last.
		this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, mainPresenterProvider);
		this.mineRequestMembersInjector = MineRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mineRequestProvider = MineRequest_Factory.create(mineRequestMembersInjector, activityProvider);
		// Reuses userInfoRequestProvider from line 617, which the main presenter also receives. No
		// separate provider exists for this presenter.
		this.minePresenterMembersInjector = MinePresenter_MembersInjector.create(
				mineRequestProvider, userInfoRequestProvider);
		this.minePresenterProvider = MinePresenter_Factory.create(
				minePresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, minePresenterProvider);
		// No presenter argument. This fragment gets only the five shared members.
		this.loginRegistMainFragmentMembersInjector = LoginRegistMainFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		this.loginRequestMembersInjector = LoginRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loginRequestProvider = LoginRequest_Factory.create(loginRequestMembersInjector, activityProvider);
		// Takes loginAssistProvider as well as its request. The login helper reaches this
		// presenter both directly and through the fragment's shared members.
		this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(
				loginRequestProvider, loginAssistProvider);
		this.loginPresenterProvider = LoginPresenter_Factory.create(
				loginPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, loginPresenterProvider);
		this.registerRequestMembersInjector = RegisterRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.registerRequestProvider = RegisterRequest_Factory.create(
				registerRequestMembersInjector, activityProvider);
		this.registerCodeRequestMembersInjector = RegisterCodeRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.registerCodeRequestProvider = RegisterCodeRequest_Factory.create(
				registerCodeRequestMembersInjector, activityProvider);
		// Receives two request providers plus the login helper; the two requests are built just
		// above in the order it needs.
		this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(
				registerRequestProvider, registerCodeRequestProvider, loginAssistProvider);
		this.registerPresenterProvider = RegisterPresenter_Factory.create(
				registerPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, registerPresenterProvider);
		// Like line 646, only the five shared members; the message presenter goes to the two child
		// fragments instead.
		this.msgMainFragmentMembersInjector = MsgMainFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		this.messageListRequestMembersInjector = MessageListRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.messageListRequestProvider = MessageListRequest_Factory.create(
				messageListRequestMembersInjector, activityProvider);
		this.messageRequestMembersInjector = MessageRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.messageRequestProvider = MessageRequest_Factory.create(
				messageRequestMembersInjector, activityProvider);
		// The injector class name differs from the presenter's factory name, but it is the one
		// paired with messagePresenterImplProvider on line 697.
		this.messagePresenterImplMembersInjector = MessageMembersInjector.create(
				messageListRequestProvider, messageRequestProvider);
		// One provider serves both the system-message and user-message fragment injectors below.
		this.messagePresenterImplProvider = MessagePresenterImpl_Factory.create(
				messagePresenterImplMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.systemMessageFragmentMembersInjector = SystemMessageFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, messagePresenterImplProvider);
		this.userMessageFragmentMembersInjector = UserMessageFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, messagePresenterImplProvider);
		// No presenter argument; only the five shared members are filled.
		this.authItemsFragmentMembersInjector = AuthItemsFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		this.mediaInfoRequestMembersInjector = MediaInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mediaInfoRequestProvider = MediaInfoRequest_Factory.create(
				mediaInfoRequestMembersInjector, activityProvider);
		this.mediaUploadRequestMembersInjector = MediaUploadRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mediaUploadRequestProvider = MediaUploadRequest_Factory.create(
				mediaUploadRequestMembersInjector, activityProvider);
		// Reuses userInfoRequestProvider, the third presenter to do so after the main and mine
		// presenters.
		this.mediaInfoPresenterMembersInjector = MediaInfoPresenterMembersInjector.create(
				mediaInfoRequestProvider, mediaUploadRequestProvider, userInfoRequestProvider);
		this.mediaInfoPresenterProvider = MediaInfoPresenter_Factory.create(
				mediaInfoPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.mediaInfoFragmentFMembersInjector = MediaInfoFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, mediaInfoPresenterProvider);
		this.realNameInfoRequestMembersInjector = RealNameInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		// Assigned here because the bank card presenter needs it at line 763. The real-name and
		// safe-setting presenters reuse it later.
		this.realNameInfoRequestProvider = RealNameInfoRequest_Factory.create(
				realNameInfoRequestMembersInjector, activityProvider);
		this.bankInfoRequestMembersInjector = BankInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bankInfoRequestProvider = BankInfoRequest_Factory.create(
				bankInfoRequestMembersInjector, activityProvider);
		this.bankCardForCodeRequestMembersInjector = BankCardForCodeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bankCardForCodeRequestProvider = BankCardForCodeRequestFactory.create(
				bankCardForCodeRequestMembersInjector, activityProvider);
		this.bindBankCardCodeRequestMembersInjector = BindBankCardCodeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bindBankCardCodeRequestProvider = BindBankCardCodeRequestFactory.create(
				bindBankCardCodeRequestMembersInjector, activityProvider);
		this.userBankCardRequestMembersInjector = UserBankCardRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.userBankCardRequestProvider = UserBankCardRequestFactory.create(
				userBankCardRequestMembersInjector, activityProvider);
		this.bindBankCardRequestMembersInjector = BindBankCardRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bindBankCardRequestProvider = BindBankCardRequest_Factory.create(
				bindBankCardRequestMembersInjector, activityProvider);
		// Six request providers in a fixed order, the first being the real-name info request from
		// line 731. All six must be assigned above this line.
		this.bankCardPresenterMembersInjector = BankCardPresenterMembersInjector.create(
				realNameInfoRequestProvider, bankInfoRequestProvider, bankCardForCodeRequestProvider,
				bindBankCardCodeRequestProvider, userBankCardRequestProvider, bindBankCardRequestProvider);
		this.bankCardPresenterProvider = BankCardPresenter_Factory.create(
				bankCardPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		// Shares bankCardPresenterProvider with the auth bank card fragment on line 771.
		this.bankCardFragmentFMembersInjector = BankCardFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, bankCardPresenterProvider);
		this.authBankCardFragmentFMembersInjector = AuthBankCardFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, bankCardPresenterProvider);
		this.realNameAuthRequestMembersInjector = RealNameAuthRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.realNameAuthRequestProvider = RealNameAuthRequest_Factory.create(
				realNameAuthRequestMembersInjector, activityProvider);
		// Gets the login helper first, then the auth request and the info request. The info
		// request is the same provider the bank card presenter uses.
		this.realNamePresenterMembersInjector = RealNamePresenterMembersInjector.create(
				loginAssistProvider, realNameAuthRequestProvider, realNameInfoRequestProvider);
		this.realNamePresenterProvider = RealNamePresenter_Factory.create(
				realNamePresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.realNameFragmentFMembersInjector = RealNameFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, realNamePresenterProvider);
		this.moreRequestMembersInjector = MoreRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.moreRequestProvider = MoreRequest_Factory.create(moreRequestMembersInjector, activityProvider);
		// Receives the device info presenter provider from line 593 alongside its own request, so
		// line 593 must stay above this line.
		this.morePresenterMembersInjector = MorePresenterMembersInjector.create(
				deviceInfoPresenterProvider, moreRequestProvider);
		// Three arguments only; the api service is not passed to this presenter factory.
		this.morePresenterProvider = MorePresenter_Factory.create(
				morePresenterMembersInjector, baseSchedulerProvider, activityProvider);
		this.moreFragmentFMembersInjector = MoreFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, morePresenterProvider);
		this.getDetailPullInfoRequestMembersInjector = GetDetailPullInfoRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.getDetailPullInfoRequestProvider = GetDetailPullInfoRequest_Factory.create(
				getDetailPullInfoRequestMembersInjector, activityProvider);
		// The matching factory is created at the top of initialize2. Keeping the two methods in
		// their current call order keeps this injector assigned before it is used.
		this.baseInfoRequestMembersInjector = BaseInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
	}

	/**
	 * Continues the wiring from initialize and relies on fields it set. The constructor must call
	 * this second.
	 */
	private void initialize2(final Builder builder) {
		// First use of baseInfoRequestMembersInjector, which was assigned at the end of
		// initialize.
		this.baseInfoRequestProvider = BaseInfoRequest_Factory.create(
				baseInfoRequestMembersInjector, activityProvider);
		this.saveBaseInfoRequestMembersInjector = SaveBaseInfoRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.saveBaseInfoRequestProvider = SaveBaseInfoRequest_Factory.create(
				saveBaseInfoRequestMembersInjector, activityProvider);
		this.contactsRequestMembersInjector = ContactsRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.contactsRequestProvider = ContactsRequest_Factory.create(
				contactsRequestMembersInjector, activityProvider);
		// Five providers, including regionTreeRequestProvider from initialize, the same one the
		// main presenter uses.
		this.baseInfoPresenterMembersInjector = BaseInfoPresenterMembersInjector.create(
				getDetailPullInfoRequestProvider, baseInfoRequestProvider, saveBaseInfoRequestProvider,
				regionTreeRequestProvider, contactsRequestProvider);
		// This single presenter provider feeds three fragment injectors: base info, contacts add
		// and address select.
		this.baseInfoPresenterProvider = BaseInfoPresenter_Factory.create(
				baseInfoPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.baseInfoFragmentFMembersInjector = BaseInfoFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
		this.updatePasswordRequestMembersInjector = UpdatePasswordRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updatePasswordRequestProvider = UpdatePasswordRequest_Factory.create(
				updatePasswordRequestMembersInjector, activityProvider);
		// One request only. The injector is typed by a single request provider.
		this.updatePasswordPresenterMembersInjector = UpdatePasswordPresenterMembersInjector.create(
				updatePasswordRequestProvider);
		// Like the more presenter, this factory takes no api service provider.
		this.updatePasswordPresenterProvider = UpdatePasswordPresenter_Factory.create(
				updatePasswordPresenterMembersInjector, baseSchedulerProvider, activityProvider);
		this.updatePasswordFragmentFMembersInjector = UpdatePasswordFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, updatePasswordPresenterProvider);
		this.webAuthRequestMembersInjector = WebAuthRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.webAuthRequestProvider = WebAuthRequest_Factory.create(webAuthRequestMembersInjector, activityProvider);
		this.webEventRequestMembersInjector = WebEventRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.webEventRequestProvider = WebEventRequest_Factory.create(webEventRequestMembersInjector, activityProvider);
		// Argument order is resource loader, login helper, auth request, event request. It differs
		// from the fragment order, so the shared providers cannot be pasted across unchanged.
		this.webPresenterProviderMembersInjector = WebPresenterProviderMembersInjector.create(
				resourceLoaderProvider, loginAssistProvider, webAuthRequestProvider, webEventRequestProvider);
		// The web fragment injector on line 861 receives this provider as its last argument.
		this.webPresenterProviderProvider = WebPresenterProvider_Factory.create(
				webPresenterProviderMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.baseWebFragmentFMembersInjector = BaseWebFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, webPresenterProviderProvider);
		this.forgetPasswordCodeRequestMembersInjector = ForgetPasswordCodeRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.forgetPasswordCodeRequestProvider = ForgetPasswordCodeRequest_Factory.create(
				forgetPasswordCodeRequestMembersInjector, activityProvider);
		this.resetPasswordRequestMembersInjector = ResetPasswordRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.resetPasswordRequestProvider = ResetPasswordRequest_Factory.create(
				resetPasswordRequestMembersInjector, activityProvider);
		// Code request first, then reset request, matching the order in which the two are built
		// above.
		this.forgetPasswordPresenterMembersInjector = ForgetPasswordPresenterMembersInjector.create(
				forgetPasswordCodeRequestProvider, resetPasswordRequestProvider);
		this.forgetPasswordPresenterProvider = ForgetPasswordPresenter_Factory.create(
				forgetPasswordPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.forgetPasswordFragmentFMembersInjector = ForgetPasswordFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, forgetPasswordPresenterProvider);
		this.collectUserInfoStatusTaskMembersInjector = CollectUserInfoStatusTask_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.collectUserInfoStatusTaskProvider = CollectUserInfoStatusTask_Factory.create(
				collectUserInfoStatusTaskMembersInjector, activityProvider);
		this.noticeTopTaskMembersInjector = NoticeTopTask_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.noticeTopTaskProvider = NoticeTopTask_Factory.create(noticeTopTaskMembersInjector, activityProvider);
		// Uses loanInfoRequestProvider and resourceLoaderProvider, the same providers every
		// fragment gets as shared members. This presenter therefore reaches the same providers its
		// fragment already holds.
		this.homePresenterImplMembersInjector = HomePresenterImplMembersInjector.create(
				collectUserInfoStatusTaskProvider, noticeTopTaskProvider, loanInfoRequestProvider,
				resourceLoaderProvider);
		this.homePresenterImplProvider = HomePresenterImpl_Factory.create(
				homePresenterImplMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.homeFragmentFMembersInjector = HomeFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, homePresenterImplProvider);
		// Only the real-name info request from line 731 is injected; no request of its own is
		// built for this presenter.
		this.safeSettingPresenterMembersInjector = SafeSettingPresenterMembersInjector.create(
				realNameInfoRequestProvider);
		this.safeSettingPresenterProvider = SafeSettingPresenter_Factory.create(
				safeSettingPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.safeSettingFragmentFMembersInjector = SafeSettingFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, safeSettingPresenterProvider);
		// Reuses the base info presenter provider instead of a presenter of its own.
		this.contactsAddFragmentFMembersInjector = ContactsAddFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
		this.verifyOldTelRequestMembersInjector = VerifyOldTelRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.verifyOldTelRequestProvider = VerifyOldTelRequest_Factory.create(
				verifyOldTelRequestMembersInjector, activityProvider);
		this.oldTelAuthCodeRequestMembersInjector = OldTelAuthCodeRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.oldTelAuthCodeRequestProvider = OldTelAuthCodeRequest_Factory.create(
				oldTelAuthCodeRequestMembersInjector, activityProvider);
		this.updateTelAuthCodeRequestMembersInjector = UpdateTelAuthCodeRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updateTelAuthCodeRequestProvider = UpdateTelAuthCodeRequest_Factory.create(
				updateTelAuthCodeRequestMembersInjector, activityProvider);
		this.updateTelRequestMembersInjector = UpdateTelRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updateTelRequestProvider = UpdateTelRequest_Factory.create(
				updateTelRequestMembersInjector, activityProvider);
		// Four requests in the order verify old number, old-number code, new-number code, update
		// number; each is assigned just above.
		this.updatePhoneNumPresenterMembersInjector = UpdatePhoneNumPresenterMembersInjector.create(
				verifyOldTelRequestProvider, oldTelAuthCodeRequestProvider, updateTelAuthCodeRequestProvider,
				updateTelRequestProvider);
		this.updatePhoneNumPresenterProvider = UpdatePhoneNumPresenter_Factory.create(
				updatePhoneNumPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.updatePhoneNumFragmentMembersInjector = UpdatePhoneNumFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, updatePhoneNumPresenterProvider);
		// Last assignment. Like the contacts add fragment, it is given the base info presenter
		// provider.
		this.addressSelectFragmentMembersInjector = AddressSelectFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
	}

	/**
	 * Activities have no injector in this component, so nothing is filled.
	 */
	@Override
	public void inject(Activity activity) {
		// Activities have no injected members.
		MembersInjectors.noOp().injectMembers(activity);
	}

	/**
	 * Overloads are chosen by the argument's declared type. A fragment passed through a
	 * BaseFragmentForApp reference lands here and gets only the five shared members, never its
	 * presenter.
	 */
	@Override
	public void inject(BaseFragmentForApp baseFragment) {
		baseFragmentMembersInjector.injectMembers(baseFragment);
	}

	/**
	 * Fills the shared members and the main presenter, in one call.
	 */
	@Override
	public void inject(MainFragment mainFragment) {
		mainFragmentMembersInjector.injectMembers(mainFragment);
	}

	@Override
	public void inject(MineFragment mineFragment) {
		mineFragmentMembersInjector.injectMembers(mineFragment);
	}

	@Override
	public void inject(LoginRegistMainFragment loginRegistMainFragment) {
		loginRegistMainFragmentMembersInjector.injectMembers(loginRegistMainFragment);
	}

	@Override
	public void inject(LoginFragment loginFragment) {
		loginFragmentMembersInjector.injectMembers(loginFragment);
	}

	@Override
	public void inject(RegisterFragment registerFragment) {
		registerFragmentMembersInjector.injectMembers(registerFragment);
	}

	@Override
	public void inject(MsgMainFragment msgMainFragment) {
		msgMainFragmentMembersInjector.injectMembers(msgMainFragment);
	}

	@Override
	public void inject(SystemMessageFragment systemMessageFragment) {
		systemMessageFragmentMembersInjector.injectMembers(systemMessageFragment);
	}

	@Override
	public void inject(UserMessageFragment userMessageFragment) {
		userMessageFragmentMembersInjector.injectMembers(userMessageFragment);
	}

	@Override
	public void inject(AuthItemsFragment authItemsFragment) {
		authItemsFragmentMembersInjector.injectMembers(authItemsFragment);
	}

	@Override
	public void inject(MediaInfoFragmentF mediaInfoFragmentF) {
		mediaInfoFragmentFMembersInjector.injectMembers(mediaInfoFragmentF);
	}

	@Override
	public void inject(BankCardFragmentF bankCardFragmentF) {
		bankCardFragmentFMembersInjector.injectMembers(bankCardFragmentF);
	}

	@Override
	public void inject(AuthBankCardFragmentF authBankCardFragmentF) {
		authBankCardFragmentFMembersInjector.injectMembers(authBankCardFragmentF);
	}

	@Override
	public void inject(RealNameFragmentF realNameFragmentF) {
		realNameFragmentFMembersInjector.injectMembers(realNameFragmentF);
	}

	@Override
	public void inject(MoreFragmentF moreFragmentF) {
		moreFragmentFMembersInjector.injectMembers(moreFragmentF);
	}

	@Override
	public void inject(BaseInfoFragmentF baseInfoFragmentF) {
		baseInfoFragmentFMembersInjector.injectMembers(baseInfoFragmentF);
	}

	@Override
	public void inject(UpdatePasswordFragmentF updatePasswordFragmentF) {
		updatePasswordFragmentFMembersInjector.injectMembers(updatePasswordFragmentF);
	}

	@Override
	public void inject(BaseWebFragmentF baseWebFragmentF) {
		baseWebFragmentFMembersInjector.injectMembers(baseWebFragmentF);
	}

	@Override
	public void inject(ForgetPasswordFragmentF forgetPasswordFragmentF) {
		forgetPasswordFragmentFMembersInjector.injectMembers(forgetPasswordFragmentF);
	}

	@Override
	public void inject(HomeFragmentF homeFragmentF) {
		homeFragmentFMembersInjector.injectMembers(homeFragmentF);
	}

	@Override
	public void inject(SafeSettingFragmentF safeSettingFragmentF) {
		safeSettingFragmentFMembersInjector.injectMembers(safeSettingFragmentF);
	}

	@Override
	public void inject(ContactsAddFragmentF contactsAddFragmentF) {
		contactsAddFragmentFMembersInjector.injectMembers(contactsAddFragmentF);
	}

	@Override
	public void inject(UpdatePhoneNumFragment updatePhoneNumFragment) {
		updatePhoneNumFragmentMembersInjector.injectMembers(updatePhoneNumFragment);
	}

	@Override
	public void inject(AddressSelectFragment addressSelectFragment) {
		addressSelectFragmentMembersInjector.injectMembers(addressSelectFragment);
	}

	/**
	 * Collects the two required inputs. The module drives every provider in this component.
	 */
	public static final class Builder {
		private ActivityModule activityModule;

		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Fails fast instead of building a component with missing inputs. Neither field can be set
		 * to null through the setters, so only a setter that was never called leaves one null.
		 */
		public FragmentComponent build() {
			// The module is checked first. If both inputs are missing, the message names the
			// module.
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			}
			// Required even though the constructor reads only the module.
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			// Returns the component through its FragmentComponent interface; all wiring happens
			// inside this constructor call.
			return new DaggerAppComponent(this);
		}

		/**
		 * Null is rejected here with an exception, so a later null can only mean this setter was
		 * never called. Calling it again replaces the earlier module.
		 */
		public Builder activityModule(ActivityModule activityModule) {
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		/**
		 * Null is rejected in the same way as the module, and a second call replaces the first
		 * value.
		 */
		public Builder appComponent(AppComponent appComponent) {
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
