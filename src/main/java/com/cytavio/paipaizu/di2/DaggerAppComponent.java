/*
 * Builds the object graph that fills the injected fields of the app's fragments. A Builder takes
 * an ActivityModule and an AppComponent, and the private constructor runs initialize and then
 * initialize2, which store providers and members injectors in fields in dependency order. Each
 * request class follows one pattern: its injector gets the ApiService provider and eight String
 * providers from the module, and its factory pairs that injector with the Activity provider.
 * Presenter factories combine a presenter injector with the scheduler, Activity and, for most, the
 * ApiService, and each fragment injector gets five shared providers plus, for most fragments, one
 * presenter provider. The inject overloads only pass a fragment to the injector built for its
 * type.
 */
package com.cytavio.paipaizu.di2;

import android.app.Activity;

import com.cytavio.paipaizu.base.ApiService;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.BaseFragmentMembersInjector;
import com.cytavio.paipaizu.base.BaseHttpApi;
import com.cytavio.paipaizu.base.BaseHttpApiMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoader;
import com.cytavio.paipaizu.base.SysResourceLoaderMembersInjector;
import com.cytavio.paipaizu.base.SysResourceLoaderFactory;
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
import com.cytavio.paipaizu.business.bankCard.BankCardPresenterFactory;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequest;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequestFactory;
import com.cytavio.paipaizu.business.bankCard.BankInfoRequestMembersInjector;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequest;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequestFactory;
import com.cytavio.paipaizu.business.bankCard.BindBankCardCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequest;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequestFactory;
import com.cytavio.paipaizu.business.bankCard.BindBankCardRequestMembersInjector;
import com.cytavio.paipaizu.business.bankCard.UserBankCardRequest;
import com.cytavio.paipaizu.business.bankCard.UserBankCardRequestFactory;
import com.cytavio.paipaizu.business.bankCard.CustBankCardInjector;
import com.cytavio.paipaizu.business.baseInfo.AddressSelectFragment;
import com.cytavio.paipaizu.business.baseInfo.AddressSelectFragmentMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenter;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenterMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoPresenterFactory;
import com.cytavio.paipaizu.business.baseInfo.GetUserDetailRequest;
import com.cytavio.paipaizu.business.baseInfo.GetUserDetailRequestFactory;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.ContactsAddFragmentF;
import com.cytavio.paipaizu.business.baseInfo.ContactsAddFragmentFMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.CommitUserPhoneRequest;
import com.cytavio.paipaizu.business.baseInfo.CommitUserPhoneRequestFactory;
import com.cytavio.paipaizu.business.baseInfo.CommitUserPhoneRequestMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequest;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequestMembersInjector;
import com.cytavio.paipaizu.business.baseInfo.GetDetailPullInfoRequestFactory;
import com.cytavio.paipaizu.business.baseInfo.CommitUserDetailRequest;
import com.cytavio.paipaizu.business.baseInfo.CommitUserDetailRequestFactory;
import com.cytavio.paipaizu.business.baseInfo.CommitUserDetailRequestMembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordVerifCodeRequest;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordVerifCodeRequest_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetLoginPwdTarget_MembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentF;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentF_MembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenter;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenter_MembersInjector;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordPresenter_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetLoginPwdTask;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetLoginPwdTask_Factory;
import com.cytavio.paipaizu.business.forgetLoginPwd.ResetLoginPwdTask_MembersInjector;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask_Factory;
import com.cytavio.paipaizu.business.home.CollectUserInfoStatusTask_MembersInjector;
import com.cytavio.paipaizu.business.home.HomeFragmentF;
import com.cytavio.paipaizu.business.home.HomeFragmentF_MembersInjector;
import com.cytavio.paipaizu.business.home.HomePresenterImpl;
import com.cytavio.paipaizu.business.home.HomeFragment_MembersInjector;
import com.cytavio.paipaizu.business.home.HomePresenterImpl_Factory;
import com.cytavio.paipaizu.business.home.NoticeTopTask;
import com.cytavio.paipaizu.business.home.NoticeTopTask_Factory;
import com.cytavio.paipaizu.business.home.NoticeTopTask_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.login.LoginAssistFactory;
import com.cytavio.paipaizu.business.login.LoginFragment;
import com.cytavio.paipaizu.business.login.LoginFragment_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginPresenter;
import com.cytavio.paipaizu.business.login.LoginPresenterFactory;
import com.cytavio.paipaizu.business.login.LoginPresenter_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment_MembersInjector;
import com.cytavio.paipaizu.business.login.LoginRequest;
import com.cytavio.paipaizu.business.login.LoginRequestFactory;
import com.cytavio.paipaizu.business.login.LoginRequestMembersInjector;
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
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentMembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenter;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenterMembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoPresenterFactory;
import com.cytavio.paipaizu.business.mediaInfo.MediaStatusRequest;
import com.cytavio.paipaizu.business.mediaInfo.MediaStatusRequestFactory;
import com.cytavio.paipaizu.business.mediaInfo.MediaStatusRequestMembersInjector;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoUploadRequest;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoUploadRequestFactory;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoUploadRequestMembersInjector;
import com.cytavio.paipaizu.business.message.SysNoticeRequestFactory;
import com.cytavio.paipaizu.business.message.MessageMembersInjector;
import com.cytavio.paipaizu.business.message.PresenterMembersInjector;
import com.cytavio.paipaizu.business.message.MessagePresenterImpl_Factory;
import com.cytavio.paipaizu.business.message.PersonalMessageRequest;
import com.cytavio.paipaizu.business.message.PersonalMessageRequestFactory;
import com.cytavio.paipaizu.business.message.PersonalMessageRequestMembersInjector;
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
import com.cytavio.paipaizu.business.mine.AvatarUploadRequest;
import com.cytavio.paipaizu.business.mine.MinePresenterFactory;
import com.cytavio.paipaizu.business.mine.MinePresenterMembersInjector;
import com.cytavio.paipaizu.business.more.MoreFragmentF;
import com.cytavio.paipaizu.business.more.MoreFragmentMembersInjector;
import com.cytavio.paipaizu.business.more.MorePresenterMembersInjector;
import com.cytavio.paipaizu.business.more.MorePresenterFactory;
import com.cytavio.paipaizu.business.more.LogoutRequestFactory;
import com.cytavio.paipaizu.business.more.LogoutRequestMembersInjector;
import com.cytavio.paipaizu.business.realName.CommitRealNameRequest;
import com.cytavio.paipaizu.business.realName.CommitRealNameRequestFactory;
import com.cytavio.paipaizu.business.realName.CommitRealNameRequestMembersInjector;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentMembersInjector;
import com.cytavio.paipaizu.business.realName.UserRealNameRequest;
import com.cytavio.paipaizu.business.realName.UserRealNameRequestFactory;
import com.cytavio.paipaizu.business.realName.UserRealNameRequestMembersInjector;
import com.cytavio.paipaizu.business.realName.RealNamePresenter;
import com.cytavio.paipaizu.business.realName.RealNamePresenterMembersInjector;
import com.cytavio.paipaizu.business.realName.RealNamePresenterFactory;
import com.cytavio.paipaizu.business.register.GetCaptchaRequest;
import com.cytavio.paipaizu.business.register.GetCaptchaRequestFactory;
import com.cytavio.paipaizu.business.register.GetCaptchaRequest_MembersInjector;
import com.cytavio.paipaizu.business.register.RegisterFragment;
import com.cytavio.paipaizu.business.register.RegisterFragment_MembersInjector;
import com.cytavio.paipaizu.business.register.RegisterPresenter;
import com.cytavio.paipaizu.business.register.RegisterPresenter_Factory;
import com.cytavio.paipaizu.business.register.RegisterPresenter_MembersInjector;
import com.cytavio.paipaizu.business.register.UserRegistRequest;
import com.cytavio.paipaizu.business.register.UserRegistRequestFactory;
import com.cytavio.paipaizu.business.register.UserRegistRequest_MembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentF;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentF_MembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingPresenter_MembersInjector;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingPresenter_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentF;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentFMembersInjector;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenter;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenterMembersInjector;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordPresenter_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordRequest_Factory;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordRequest_MembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckTelAuthCodeRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckTelAuthCodeRequestFactory;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckTelAuthCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragment;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragmentMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenter;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenterMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumPresenterFactory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequestFactory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelAuthCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequestFactory;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdateTelRequestMembersInjector;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckAuthCodeRequest;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckAuthCodeRequestFactory;
import com.cytavio.paipaizu.business.updatePhoneNum.CheckAuthCodeRequestMembersInjector;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentFMembersInjector;
import com.cytavio.paipaizu.business.webF.AliPayOrderRequest;
import com.cytavio.paipaizu.business.webF.AliPayOrderRequestFactory;
import com.cytavio.paipaizu.business.webF.AliPayOrderRequestMembersInjector;
import com.cytavio.paipaizu.business.webF.UserInfoManager;
import com.cytavio.paipaizu.business.webF.UserInfoManagerMembersInjector;
import com.cytavio.paipaizu.business.webF.UserInfoManagerFactory;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.di3.ActivityFactory;
import com.cytavio.paipaizu.di3.BaseServiceFactory;
import com.cytavio.paipaizu.di3.SchedulerProviderFactory;
import com.cytavio.paipaizu.di3.ChannelIdFactory;
import com.cytavio.paipaizu.di3.DeviceIdFactory;
import com.cytavio.paipaizu.di3.LatitudeFactory;
import com.cytavio.paipaizu.di3.LongitudeFactory;
import com.cytavio.paipaizu.di3.MsgPushIdFactory;
import com.cytavio.paipaizu.di3.UserTokenFactory;
import com.cytavio.paipaizu.di3.VersionCodeFactory;
import com.cytavio.paipaizu.di3.VersionNameFactory;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequest;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequestMembersInjector;
import com.cytavio.paipaizu.http.request.misc.LoanApplyRequestFactory;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequest;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequestMembersInjector;
import com.cytavio.paipaizu.http.request.misc.LoanInfoRequestFactory;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequest;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequestMembersInjector;
import com.cytavio.paipaizu.http.request.misc.RegionTreeRequestFactory;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequest;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequestMembersInjector;
import com.cytavio.paipaizu.http.request.misc.SysResourcesRequestFactory;
import com.cytavio.paipaizu.http.request.download.DownloadRequest;
import com.cytavio.paipaizu.http.request.image.ImageUploadHelper;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest_Factory;
import com.cytavio.paipaizu.http.request.user.UserInfoRequest_MembersInjector;
import com.zealfi.common.retrofit_rx.schedulers.BaseSchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements FragmentComponent with one inject overload per fragment type. Every field below is
 * assigned once, during construction, and no method of this class reassigns it afterward, so the
 * graph is fixed once the constructor returns.
 */
public final class DaggerAppComponent implements FragmentComponent {
	/**
	 * ApiService provider taken from the ActivityModule. The login assist, every request injector,
	 * the base and fragment injectors and most presenter factories receive it, so it is the first
	 * field assigned in initialize.
	 */
	private Provider<ApiService> baseApiserviceProvider;

	/**
	 * Built from the ApiService provider alone. It is the first of the five providers each
	 * fragment injector receives, and the login, register and real-name presenter injectors also
	 * take it.
	 */
	private Provider<LoginAssist> loginAssistProvider;

	/**
	 * First of eight String providers (device id, channel id, version name, version code,
	 * latitude, longitude, user token, push id) that each request injector receives right after
	 * the ApiService provider. All eight share the type Provider<String>, so the compiler cannot
	 * catch a swap: their order in each create call must match the injector's parameter order.
	 */
	private Provider<String> provideDeviceIdProvider;

	private Provider<String> provideChannelIdProvider;

	private Provider<String> provideVersionNameProvider;

	private Provider<String> provideVersionCodeProvider;

	/**
	 * Latitude and longitude arrive as String providers, not numeric ones. They are always passed
	 * side by side, latitude first, between the version code and the user token providers.
	 */
	private Provider<String> provideLatitudeProvider;

	private Provider<String> provideLongitudeProvider;

	/**
	 * User token provider, passed to each request injector after longitude and before the push id
	 * provider. Because it is a provider rather than a stored value, the module decides when the
	 * token is read.
	 */
	private Provider<String> provideUserTokenProvider;

	private Provider<String> provideMsgPushIdProvider;

	/**
	 * First instance of the injector-and-provider pair used for each request class here: the
	 * injector fills the shared request fields from the nine providers, and the factory, given
	 * that injector and the Activity provider, supplies the request object.
	 */
	private MembersInjector<SysResourcesRequest> sysResourcesRequestMembersInjector;

	/**
	 * Supplies the Activity from the ActivityModule. Each request factory, most presenter
	 * factories and the inline DownloadRequest factory take it, so it has to be assigned before
	 * the first request factory is created.
	 */
	private Provider<Activity> activityProvider;

	private Provider<SysResourcesRequest> sysResourcesRequestProvider;

	private MembersInjector<SysResourceLoader> sysResourceLoaderMembersInjector;

	/**
	 * SysResourceLoader provider. Its factory takes only the loader's injector and no Activity,
	 * while that injector takes the ApiService and SysResourcesRequest providers, so both must be
	 * assigned before it.
	 */
	private Provider<SysResourceLoader> resourceLoaderProvider;

	private MembersInjector<LoanInfoRequest> loanInfoRequestMembersInjector;

	private Provider<LoanInfoRequest> loanInfoRequestProvider;

	private MembersInjector<LoanApplyRequest> loanApplyRequestMembersInjector;

	private Provider<LoanApplyRequest> loanApplyRequestProvider;

	/**
	 * Injector for fragments passed to the BaseFragmentForApp overload. It takes the five
	 * providers that each fragment injector below also takes first, in the same order: login
	 * assist, resource loader, loan info request, loan apply request, ApiService.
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
	 * Scheduler provider read from the ActivityModule and handed to each presenter factory as its
	 * second argument.
	 */
	private Provider<BaseSchedulerProvider> baseSchedulerProvider;

	private Provider<MainPresenter> mainPresenterProvider;

	private MembersInjector<MainFragment> mainFragmentMembersInjector;

	/**
	 * Holds AvatarUploadRequest instances produced through MinePresenterFactory from the injector
	 * below it. The MinePresenter injector takes this provider as its first argument.
	 */
	private MembersInjector<AvatarUploadRequest> mineRequestMembersInjector;

	private Provider<AvatarUploadRequest> mineRequestProvider;

	/**
	 * Declared for BaseHttpApi yet applied to DownloadRequest objects, which compiles only because
	 * DownloadRequest is assignable to BaseHttpApi. It fills exactly the fields BaseHttpApi
	 * declares, from the same nine providers as the other request injectors.
	 */
	private MembersInjector<BaseHttpApi> downloadRequestMembersInjector;

	/**
	 * Filled by an inline Factory in initialize rather than by a factory class, so the
	 * construction steps for DownloadRequest are visible in this class.
	 */
	private Provider<DownloadRequest> downloadRequestProvider;

	/**
	 * Inline Factory with no dependencies; each get() call constructs a new ImageUploadHelper and
	 * injects nothing into it.
	 */
	private Provider<ImageUploadHelper> imageUploadHelperProvider;

	private MembersInjector<MinePresenter> minePresenterMembersInjector;

	private Provider<MinePresenter> minePresenterProvider;

	private MembersInjector<MineFragment> mineFragmentMembersInjector;

	private MembersInjector<LoginRegistMainFragment> loginRegistMainFragmentMembersInjector;

	private MembersInjector<LoginRequest> loginRequestMembersInjector;

	private Provider<LoginRequest> loginRequestProvider;

	private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

	private Provider<LoginPresenter> loginPresenterProvider;

	private MembersInjector<LoginFragment> loginFragmentMembersInjector;

	private MembersInjector<UserRegistRequest> registerRequestMembersInjector;

	private Provider<UserRegistRequest> registerRequestProvider;

	private MembersInjector<GetCaptchaRequest> registerCodeRequestMembersInjector;

	private Provider<GetCaptchaRequest> registerCodeRequestProvider;

	private MembersInjector<RegisterPresenter> registerPresenterMembersInjector;

	private Provider<RegisterPresenter> registerPresenterProvider;

	private MembersInjector<RegisterFragment> registerFragmentMembersInjector;

	private MembersInjector<MsgMainFragment> msgMainFragmentMembersInjector;

	/**
	 * Declared without type arguments, like the message presenter, logout, more presenter,
	 * update-password request and safe-setting presenter fields. The compiler does not check what
	 * these injectors accept or what these providers return, so a type mismatch here would surface
	 * only at run time as a ClassCastException.
	 */
	private MembersInjector messageListRequestMembersInjector;

	private Provider messageListRequestProvider;

	private MembersInjector<PersonalMessageRequest> messageRequestMembersInjector;

	private Provider<PersonalMessageRequest> messageRequestProvider;

	/**
	 * Raw injector for the message presenter, built from the message list provider and the
	 * personal message request provider; its factory output feeds two fragment injectors.
	 */
	private MembersInjector messagePresenterImplMembersInjector;

	private Provider messagePresenterImplProvider;

	private MembersInjector<SystemMessageFragment> systemMessageFragmentMembersInjector;

	private MembersInjector<UserMessageFragment> userMessageFragmentMembersInjector;

	private MembersInjector<AuthItemsFragment> authItemsFragmentMembersInjector;

	private MembersInjector<MediaStatusRequest> mediaInfoRequestMembersInjector;

	private Provider<MediaStatusRequest> mediaInfoRequestProvider;

	private MembersInjector<MediaInfoUploadRequest> mediaUploadRequestMembersInjector;

	private Provider<MediaInfoUploadRequest> mediaUploadRequestProvider;

	private MembersInjector<MediaInfoPresenter> mediaInfoPresenterMembersInjector;

	private Provider<MediaInfoPresenter> mediaInfoPresenterProvider;

	private MembersInjector<MediaInfoFragmentF> mediaInfoFragmentFMembersInjector;

	private MembersInjector<UserRealNameRequest> realNameInfoRequestMembersInjector;

	/**
	 * UserRealNameRequest provider. The bank card, real-name and safe-setting presenter injectors
	 * all take it, and it is assigned in initialize, ahead of every one of them.
	 */
	private Provider<UserRealNameRequest> realNameInfoRequestProvider;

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

	/**
	 * Bank card presenter provider shared by the BankCardFragmentF and AuthBankCardFragmentF
	 * injectors, so both fragment types draw their presenter from this one provider.
	 */
	private Provider<BankCardPresenter> bankCardPresenterProvider;

	private MembersInjector<BankCardFragmentF> bankCardFragmentFMembersInjector;

	private MembersInjector<AuthBankCardFragmentF> authBankCardFragmentFMembersInjector;

	private MembersInjector<CommitRealNameRequest> realNameAuthRequestMembersInjector;

	private Provider<CommitRealNameRequest> realNameAuthRequestProvider;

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

	private MembersInjector<GetUserDetailRequest> baseInfoRequestMembersInjector;

	private Provider<GetUserDetailRequest> baseInfoRequestProvider;

	private MembersInjector<CommitUserDetailRequest> saveBaseInfoRequestMembersInjector;

	private Provider<CommitUserDetailRequest> saveBaseInfoRequestProvider;

	private MembersInjector<CommitUserPhoneRequest> contactsRequestMembersInjector;

	private Provider<CommitUserPhoneRequest> contactsRequestProvider;

	private MembersInjector<BaseInfoPresenter> baseInfoPresenterMembersInjector;

	/**
	 * Base info presenter provider given to three fragment injectors: BaseInfoFragmentF,
	 * ContactsAddFragmentF and AddressSelectFragment.
	 */
	private Provider<BaseInfoPresenter> baseInfoPresenterProvider;

	private MembersInjector<BaseInfoFragmentF> baseInfoFragmentFMembersInjector;

	private MembersInjector updatePasswordRequestMembersInjector;

	private Provider updatePasswordRequestProvider;

	private MembersInjector<UpdatePasswordPresenter> updatePasswordPresenterMembersInjector;

	private Provider<UpdatePasswordPresenter> updatePasswordPresenterProvider;

	private MembersInjector<UpdatePasswordFragmentF> updatePasswordFragmentFMembersInjector;

	private MembersInjector<AliPayOrderRequest> webAuthRequestMembersInjector;

	private Provider<AliPayOrderRequest> webAuthRequestProvider;

	private MembersInjector<UserInfoManager> webPresenterProviderMembersInjector;

	/**
	 * UserInfoManager provider, built like a presenter and passed as the last argument of the
	 * BaseWebFragmentF injector.
	 */
	private Provider<UserInfoManager> webPresenterProviderProvider;

	private MembersInjector<BaseWebFragmentF> baseWebFragmentFMembersInjector;

	private MembersInjector<ForgetPasswordVerifCodeRequest> forgetPasswordCodeRequestMembersInjector;

	private Provider<ForgetPasswordVerifCodeRequest> forgetPasswordCodeRequestProvider;

	private MembersInjector<ResetLoginPwdTask> resetPasswordRequestMembersInjector;

	private Provider<ResetLoginPwdTask> resetPasswordRequestProvider;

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

	private MembersInjector<CheckAuthCodeRequest> verifyOldTelRequestMembersInjector;

	private Provider<CheckAuthCodeRequest> verifyOldTelRequestProvider;

	private MembersInjector<CheckTelAuthCodeRequest> oldTelAuthCodeRequestMembersInjector;

	private Provider<CheckTelAuthCodeRequest> oldTelAuthCodeRequestProvider;

	private MembersInjector<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestMembersInjector;

	private Provider<UpdateTelAuthCodeRequest> updateTelAuthCodeRequestProvider;

	private MembersInjector<UpdateTelRequest> updateTelRequestMembersInjector;

	private Provider<UpdateTelRequest> updateTelRequestProvider;

	private MembersInjector<UpdatePhoneNumPresenter> updatePhoneNumPresenterMembersInjector;

	private Provider<UpdatePhoneNumPresenter> updatePhoneNumPresenterProvider;

	private MembersInjector<UpdatePhoneNumFragment> updatePhoneNumFragmentMembersInjector;

	private MembersInjector<AddressSelectFragment> addressSelectFragmentMembersInjector;

	/**
	 * Only build() calls this, after it has checked both builder fields. initialize must run
	 * before initialize2, because initialize2 passes providers that initialize assigned; reversing
	 * the calls would hand null fields to the factories in initialize2.
	 */
	private DaggerAppComponent(Builder builder) {
		// Evaluated only when assertions are enabled. The sole caller, build(), passes the builder
		// itself, so the value is never null here.
		assert builder != null;
		initialize(builder);
		initialize2(builder);
	}

	/**
	 * The only way to get a Builder, since its constructor is private. Each call returns a new
	 * builder with neither the module nor the app component set.
	 */
	public static Builder builder() {
		return new Builder();
	}

	/**
	 * Assigns fields strictly top to bottom. Each create call receives the current value of the
	 * fields it names, so a field used before its own assignment would be passed as null and fail
	 * later, when the provider or injector is first used. The method ends with the base-info
	 * request injector, whose provider is the first thing initialize2 creates.
	 */
	private void initialize(final Builder builder) {
		// The module passes straight into each module-backed factory here; these calls do not read
		// the Builder again later, so a setter call after build() does not affect this component.
		this.baseApiserviceProvider = BaseServiceFactory.create(builder.activityModule);
		this.loginAssistProvider = LoginAssistFactory.create(baseApiserviceProvider);
		// The eight String providers are all read from the same module and set together before the
		// first request injector, which needs all eight at once.
		this.provideDeviceIdProvider = DeviceIdFactory.create(builder.activityModule);
		this.provideChannelIdProvider = ChannelIdFactory.create(builder.activityModule);
		this.provideVersionNameProvider = VersionNameFactory.create(builder.activityModule);
		this.provideVersionCodeProvider = VersionCodeFactory.create(builder.activityModule);
		this.provideLatitudeProvider = LatitudeFactory.create(builder.activityModule);
		this.provideLongitudeProvider = LongitudeFactory.create(builder.activityModule);
		this.provideUserTokenProvider = UserTokenFactory.create(builder.activityModule);
		this.provideMsgPushIdProvider = MsgPushIdFactory.create(builder.activityModule);
		// First request injector. The argument order, ApiService then device id, channel id,
		// version name, version code, latitude, longitude, user token and push id, is the same for
		// each nine-argument injector in this class.
		this.sysResourcesRequestMembersInjector = SysResourcesRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		// Set after the first request injector, which does not take it, and before the first
		// request factory, which does. Every later request factory receives this same provider.
		this.activityProvider = ActivityFactory.create(builder.activityModule);
		this.sysResourcesRequestProvider = SysResourcesRequestFactory.create(
				sysResourcesRequestMembersInjector, activityProvider);
		// Depends on the SysResourcesRequest provider created just above, so these two assignments
		// cannot be swapped; the loader factory on the next line then takes only this injector.
		this.sysResourceLoaderMembersInjector = SysResourceLoaderMembersInjector.create(
				baseApiserviceProvider, sysResourcesRequestProvider);
		this.resourceLoaderProvider = SysResourceLoaderFactory.create(sysResourceLoaderMembersInjector);
		this.loanInfoRequestMembersInjector = LoanInfoRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loanInfoRequestProvider = LoanInfoRequestFactory.create(
				loanInfoRequestMembersInjector, activityProvider);
		this.loanApplyRequestMembersInjector = LoanApplyRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loanApplyRequestProvider = LoanApplyRequestFactory.create(
				loanApplyRequestMembersInjector, activityProvider);
		// Needs the login assist, resource loader, loan info request and loan apply request
		// providers plus the ApiService, so it comes after all five have been assigned.
		this.baseFragmentMembersInjector = BaseFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		// Despite its name, this presenter is built like a request: nine-argument injector, then
		// injector plus activity. The main presenter receives it as a dependency.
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
		this.regionTreeRequestProvider = RegionTreeRequestFactory.create(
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
		// Takes six providers, the device info presenter and five request providers, in a fixed
		// order; each of them is assigned above, which is why the main presenter wiring sits after
		// them.
		this.mainPresenterMembersInjector = MainPresenter_MembersInjector.create(
				deviceInfoPresenterProvider, mainConfigRequestProvider, regionTreeRequestProvider,
				mainEventRequestProvider, userInfoRequestProvider, mainDataRequestProvider);
		// Assigned here, right before the main presenter factory, the first factory in this class
		// that takes it. The device info presenter factory above receives only an injector and the
		// Activity, so it does not need the scheduler.
		this.baseSchedulerProvider = SchedulerProviderFactory.create(builder.activityModule);
		// Presenter factory pattern: the presenter's injector, then the scheduler, Activity and
		// ApiService providers. MorePresenterFactory and UpdatePasswordPresenter_Factory take only
		// the first three.
		this.mainPresenterProvider = MainPresenter_Factory.create(
				mainPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		// Fragment injector pattern: the five base providers in the same order as the base
		// fragment injector, then the provider of this fragment's presenter as the sixth argument.
		this.mainFragmentMembersInjector = MainFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, mainPresenterProvider);
		this.mineRequestMembersInjector = MinePresenterMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mineRequestProvider = MinePresenterFactory.create(mineRequestMembersInjector, activityProvider);
		// Reuses userInfoRequestProvider from line 617, which the main presenter also receives. No
		// separate provider exists for this presenter.
		// DownloadRequest declares no members of its own, so the base request injector fills it.
		this.downloadRequestMembersInjector = BaseHttpApiMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		// The anonymous Factory reads activityProvider and downloadRequestMembersInjector through
		// this component each time get() runs, not when the Factory is created, so those fields
		// need only be set before the first get() call.
		this.downloadRequestProvider = new Factory<DownloadRequest>() {
			@Override
			public DownloadRequest get() {
				// The request is constructed first and injected second, so the DownloadRequest
				// constructor cannot rely on any injected field. Each get() makes a new request
				// bound to whatever Activity the provider supplies at that moment.
				DownloadRequest request = new DownloadRequest(activityProvider.get());
				downloadRequestMembersInjector.injectMembers(request);
				return request;
			}
		};
		// The Mine presenter injector takes the AvatarUploadRequest provider and then the
		// DownloadRequest provider; both are assigned just above.
		this.minePresenterMembersInjector = MinePresenter_MembersInjector.create(
				mineRequestProvider, downloadRequestProvider);
		this.minePresenterProvider = MinePresenter_Factory.create(
				minePresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, minePresenterProvider);
		// Takes only the five base providers and no presenter provider, like the MsgMainFragment
		// and AuthItemsFragment injectors.
		this.loginRegistMainFragmentMembersInjector = LoginRegistMainFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		this.loginRequestMembersInjector = LoginRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.loginRequestProvider = LoginRequestFactory.create(loginRequestMembersInjector, activityProvider);
		// The login presenter injector gets the login request provider first and the login assist
		// provider second.
		this.loginPresenterMembersInjector = LoginPresenter_MembersInjector.create(
				loginRequestProvider, loginAssistProvider);
		this.loginPresenterProvider = LoginPresenterFactory.create(
				loginPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, loginPresenterProvider);
		this.registerRequestMembersInjector = UserRegistRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.registerRequestProvider = UserRegistRequestFactory.create(
				registerRequestMembersInjector, activityProvider);
		this.registerCodeRequestMembersInjector = GetCaptchaRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.registerCodeRequestProvider = GetCaptchaRequestFactory.create(
				registerCodeRequestMembersInjector, activityProvider);
		// The register presenter injector receives the captcha request provider, then the user
		// register request provider, then the login assist provider.
		this.registerPresenterMembersInjector = RegisterPresenter_MembersInjector.create(
				registerCodeRequestProvider, registerRequestProvider, loginAssistProvider);
		this.registerPresenterProvider = RegisterPresenter_Factory.create(
				registerPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.registerFragmentMembersInjector = RegisterFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, registerPresenterProvider);
		this.msgMainFragmentMembersInjector = MsgMainFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		// MessageMembersInjector and SysNoticeRequestFactory produce the raw-typed message list
		// pair; the factory still follows the usual injector-plus-Activity form.
		this.messageListRequestMembersInjector = MessageMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.messageListRequestProvider = SysNoticeRequestFactory.create(
				messageListRequestMembersInjector, activityProvider);
		this.messageRequestMembersInjector = PersonalMessageRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.messageRequestProvider = PersonalMessageRequestFactory.create(
				messageRequestMembersInjector, activityProvider);
		// Takes the message list provider first and the personal message request provider second,
		// so both pairs above must be complete.
		this.messagePresenterImplMembersInjector = PresenterMembersInjector.create(
				messageListRequestProvider, messageRequestProvider);
		this.messagePresenterImplProvider = MessagePresenterImpl_Factory.create(
				messagePresenterImplMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		// The SystemMessageFragment and UserMessageFragment injectors both take
		// messagePresenterImplProvider as their sixth argument.
		this.systemMessageFragmentMembersInjector = SystemMessageFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, messagePresenterImplProvider);
		this.userMessageFragmentMembersInjector = UserMessageFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, messagePresenterImplProvider);
		// AuthItemsFragment gets only the five base providers, no presenter provider.
		this.authItemsFragmentMembersInjector = AuthItemsFragment_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider);
		this.mediaInfoRequestMembersInjector = MediaStatusRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mediaInfoRequestProvider = MediaStatusRequestFactory.create(
				mediaInfoRequestMembersInjector, activityProvider);
		this.mediaUploadRequestMembersInjector = MediaInfoUploadRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.mediaUploadRequestProvider = MediaInfoUploadRequestFactory.create(
				mediaUploadRequestMembersInjector, activityProvider);
		// Depends on no other field, so its only ordering constraint is that it precede the media
		// presenter injector that receives it.
		this.imageUploadHelperProvider = new Factory<ImageUploadHelper>() {
			@Override
			public ImageUploadHelper get() {
				return new ImageUploadHelper();
			}
		};
		// The media presenter injector takes the media status request, media upload request and
		// image helper providers, in that order.
		this.mediaInfoPresenterMembersInjector = MediaInfoPresenterMembersInjector.create(
				mediaInfoRequestProvider, mediaUploadRequestProvider, imageUploadHelperProvider);
		this.mediaInfoPresenterProvider = MediaInfoPresenterFactory.create(
				mediaInfoPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.mediaInfoFragmentFMembersInjector = MediaInfoFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, mediaInfoPresenterProvider);
		this.realNameInfoRequestMembersInjector = UserRealNameRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.realNameInfoRequestProvider = UserRealNameRequestFactory.create(
				realNameInfoRequestMembersInjector, activityProvider);
		this.bankInfoRequestMembersInjector = BankInfoRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bankInfoRequestProvider = BankInfoRequestFactory.create(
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
		// The UserBankCardRequest injector comes from CustBankCardInjector yet takes the same nine
		// providers in the same order as the other request injectors.
		this.userBankCardRequestMembersInjector = CustBankCardInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.userBankCardRequestProvider = UserBankCardRequestFactory.create(
				userBankCardRequestMembersInjector, activityProvider);
		this.bindBankCardRequestMembersInjector = BindBankCardRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.bindBankCardRequestProvider = BindBankCardRequestFactory.create(
				bindBankCardRequestMembersInjector, activityProvider);
		// Takes six request providers: UserRealNameRequest, BankCardForCodeRequest,
		// UserBankCardRequest, BindBankCardRequest, BindBankCardCodeRequest and BankInfoRequest,
		// all assigned above.
		this.bankCardPresenterMembersInjector = BankCardPresenterMembersInjector.create(
				realNameInfoRequestProvider, bankCardForCodeRequestProvider, userBankCardRequestProvider,
				bindBankCardRequestProvider, bindBankCardCodeRequestProvider, bankInfoRequestProvider);
		this.bankCardPresenterProvider = BankCardPresenterFactory.create(
				bankCardPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.bankCardFragmentFMembersInjector = BankCardFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, bankCardPresenterProvider);
		this.authBankCardFragmentFMembersInjector = AuthBankCardFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, bankCardPresenterProvider);
		this.realNameAuthRequestMembersInjector = CommitRealNameRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.realNameAuthRequestProvider = CommitRealNameRequestFactory.create(
				realNameAuthRequestMembersInjector, activityProvider);
		// The real-name presenter injector takes the login assist, then the commit real-name
		// request provider, then the UserRealNameRequest provider shared with the bank card
		// presenter.
		this.realNamePresenterMembersInjector = RealNamePresenterMembersInjector.create(
				loginAssistProvider, realNameAuthRequestProvider, realNameInfoRequestProvider);
		this.realNamePresenterProvider = RealNamePresenterFactory.create(
				realNamePresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.realNameFragmentFMembersInjector = RealNameFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, realNamePresenterProvider);
		this.moreRequestMembersInjector = LogoutRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.moreRequestProvider = LogoutRequestFactory.create(moreRequestMembersInjector, activityProvider);
		// Receives the main event request provider alongside its own request, so that provider
		// must be set above this line.
		this.morePresenterMembersInjector = MorePresenterMembersInjector.create(
				mainEventRequestProvider, moreRequestProvider);
		// Unlike most presenter factories here, this one receives no ApiService provider.
		this.morePresenterProvider = MorePresenterFactory.create(
				morePresenterMembersInjector, baseSchedulerProvider, activityProvider);
		this.moreFragmentFMembersInjector = MoreFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, morePresenterProvider);
		this.getDetailPullInfoRequestMembersInjector = GetDetailPullInfoRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.getDetailPullInfoRequestProvider = GetDetailPullInfoRequestFactory.create(
				getDetailPullInfoRequestMembersInjector, activityProvider);
		// Last assignment in initialize. The matching GetUserDetailRequest provider is built from
		// this injector at the start of initialize2, so initialize2 must run after this method.
		this.baseInfoRequestMembersInjector = BaseInfoMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
	}

	/**
	 * Continues the wiring in the same top-to-bottom order. It relies on the shared providers from
	 * initialize and on the region tree, loan info, resource loader and UserRealNameRequest
	 * providers created there.
	 */
	private void initialize2(final Builder builder) {
		this.baseInfoRequestProvider = GetUserDetailRequestFactory.create(
				baseInfoRequestMembersInjector, activityProvider);
		this.saveBaseInfoRequestMembersInjector = CommitUserDetailRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.saveBaseInfoRequestProvider = CommitUserDetailRequestFactory.create(
				saveBaseInfoRequestMembersInjector, activityProvider);
		this.contactsRequestMembersInjector = CommitUserPhoneRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.contactsRequestProvider = CommitUserPhoneRequestFactory.create(
				contactsRequestMembersInjector, activityProvider);
		// Combines five request providers: commit user detail, commit user phone,
		// GetUserDetailRequest, region tree and detail pull info. The region tree provider is the
		// same one the main presenter injector receives.
		this.baseInfoPresenterMembersInjector = BaseInfoPresenterMembersInjector.create(
				saveBaseInfoRequestProvider, contactsRequestProvider, baseInfoRequestProvider,
				regionTreeRequestProvider, getDetailPullInfoRequestProvider);
		this.baseInfoPresenterProvider = BaseInfoPresenterFactory.create(
				baseInfoPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.baseInfoFragmentFMembersInjector = BaseInfoFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
		this.updatePasswordRequestMembersInjector = UpdatePasswordRequest_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updatePasswordRequestProvider = UpdatePasswordRequest_Factory.create(
				updatePasswordRequestMembersInjector, activityProvider);
		// Its only dependency is the raw update-password request provider from the previous pair.
		this.updatePasswordPresenterMembersInjector = UpdatePasswordPresenterMembersInjector.create(
				updatePasswordRequestProvider);
		// Three-argument presenter factory: injector, scheduler and Activity, with no ApiService
		// provider.
		this.updatePasswordPresenterProvider = UpdatePasswordPresenter_Factory.create(
				updatePasswordPresenterMembersInjector, baseSchedulerProvider, activityProvider);
		this.updatePasswordFragmentFMembersInjector = UpdatePasswordFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, updatePasswordPresenterProvider);
		this.webAuthRequestMembersInjector = AliPayOrderRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.webAuthRequestProvider = AliPayOrderRequestFactory.create(webAuthRequestMembersInjector, activityProvider);
		// The UserInfoManager injector takes only the AliPayOrderRequest provider.
		this.webPresenterProviderMembersInjector = UserInfoManagerMembersInjector.create(
				webAuthRequestProvider);
		this.webPresenterProviderProvider = UserInfoManagerFactory.create(
				webPresenterProviderMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.baseWebFragmentFMembersInjector = BaseWebFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, webPresenterProviderProvider);
		// The ForgetPasswordVerifCodeRequest injector comes from
		// ForgetLoginPwdTarget_MembersInjector and takes the usual nine providers.
		this.forgetPasswordCodeRequestMembersInjector = ForgetLoginPwdTarget_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.forgetPasswordCodeRequestProvider = ForgetPasswordVerifCodeRequest_Factory.create(
				forgetPasswordCodeRequestMembersInjector, activityProvider);
		this.resetPasswordRequestMembersInjector = ResetLoginPwdTask_MembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.resetPasswordRequestProvider = ResetLoginPwdTask_Factory.create(
				resetPasswordRequestMembersInjector, activityProvider);
		// The forgot-password presenter injector takes the verification code request provider
		// first and the ResetLoginPwdTask provider second.
		this.forgetPasswordPresenterMembersInjector = ForgetPasswordPresenter_MembersInjector.create(
				forgetPasswordCodeRequestProvider, resetPasswordRequestProvider);
		this.forgetPasswordPresenterProvider = ForgetPasswordPresenter_Factory.create(
				forgetPasswordPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.forgetPasswordFragmentFMembersInjector = ForgetPasswordFragmentF_MembersInjector.create(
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
		// The HomePresenterImpl injector comes from HomeFragment_MembersInjector. It takes the two
		// home task providers plus the loan info request and resource loader providers that are
		// also given to every fragment injector.
		this.homePresenterImplMembersInjector = HomeFragment_MembersInjector.create(
				collectUserInfoStatusTaskProvider, noticeTopTaskProvider, loanInfoRequestProvider,
				resourceLoaderProvider);
		this.homePresenterImplProvider = HomePresenterImpl_Factory.create(
				homePresenterImplMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.homeFragmentFMembersInjector = HomeFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, homePresenterImplProvider);
		// The safe setting presenter injector takes only the UserRealNameRequest provider assigned
		// in initialize.
		this.safeSettingPresenterMembersInjector = SafeSettingPresenter_MembersInjector.create(
				realNameInfoRequestProvider);
		this.safeSettingPresenterProvider = SafeSettingPresenter_Factory.create(
				safeSettingPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.safeSettingFragmentFMembersInjector = SafeSettingFragmentF_MembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, safeSettingPresenterProvider);
		// ContactsAddFragmentF reuses the base info presenter provider instead of having one of
		// its own.
		this.contactsAddFragmentFMembersInjector = ContactsAddFragmentFMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
		this.verifyOldTelRequestMembersInjector = CheckAuthCodeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.verifyOldTelRequestProvider = CheckAuthCodeRequestFactory.create(
				verifyOldTelRequestMembersInjector, activityProvider);
		this.oldTelAuthCodeRequestMembersInjector = CheckTelAuthCodeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.oldTelAuthCodeRequestProvider = CheckTelAuthCodeRequestFactory.create(
				oldTelAuthCodeRequestMembersInjector, activityProvider);
		this.updateTelAuthCodeRequestMembersInjector = UpdateTelAuthCodeRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updateTelAuthCodeRequestProvider = UpdateTelAuthCodeRequestFactory.create(
				updateTelAuthCodeRequestMembersInjector, activityProvider);
		this.updateTelRequestMembersInjector = UpdateTelRequestMembersInjector.create(
				baseApiserviceProvider, provideDeviceIdProvider, provideChannelIdProvider,
				provideVersionNameProvider, provideVersionCodeProvider, provideLatitudeProvider,
				provideLongitudeProvider, provideUserTokenProvider, provideMsgPushIdProvider);
		this.updateTelRequestProvider = UpdateTelRequestFactory.create(
				updateTelRequestMembersInjector, activityProvider);
		// Argument order is CheckTelAuthCodeRequest, CheckAuthCodeRequest,
		// UpdateTelAuthCodeRequest and UpdateTelRequest providers; all four are assigned just
		// above.
		this.updatePhoneNumPresenterMembersInjector = UpdatePhoneNumPresenterMembersInjector.create(
				oldTelAuthCodeRequestProvider, verifyOldTelRequestProvider, updateTelAuthCodeRequestProvider,
				updateTelRequestProvider);
		this.updatePhoneNumPresenterProvider = UpdatePhoneNumPresenterFactory.create(
				updatePhoneNumPresenterMembersInjector, baseSchedulerProvider, activityProvider, baseApiserviceProvider);
		this.updatePhoneNumFragmentMembersInjector = UpdatePhoneNumFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, updatePhoneNumPresenterProvider);
		// AddressSelectFragment is the third fragment injector to receive the base info presenter
		// provider.
		this.addressSelectFragmentMembersInjector = AddressSelectFragmentMembersInjector.create(
				loginAssistProvider, resourceLoaderProvider, loanInfoRequestProvider,
				loanApplyRequestProvider, baseApiserviceProvider, baseInfoPresenterProvider);
	}

	/**
	 * Exists to satisfy the Activity overload of FragmentComponent; the no-op injector leaves the
	 * activity untouched.
	 */
	@Override
	public void inject(Activity activity) {
		// Activities have no injected members.
		MembersInjectors.noOp().injectMembers(activity);
	}

	/**
	 * Java picks the inject overload from the static type at the call site. A fragment held in a
	 * BaseFragmentForApp variable comes here and gets only the five base fields, even when its own
	 * class has a more specific overload below.
	 */
	@Override
	public void inject(BaseFragmentForApp baseFragment) {
		baseFragmentMembersInjector.injectMembers(baseFragment);
	}

	/**
	 * Each overload from here on passes the fragment to the injector built for its type. Injection
	 * only fills fields, so the fragment must already exist, and calling this again fills the
	 * fields again from the providers.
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

	/**
	 * BankCardFragmentF and AuthBankCardFragmentF injectors share the bank card presenter
	 * provider, so both overloads draw their presenter from it.
	 */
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

	/**
	 * BaseInfoFragmentF, ContactsAddFragmentF and AddressSelectFragment all draw their presenter
	 * from the base info presenter provider.
	 */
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
	 * Collects the two inputs build() requires. Each setter rejects null and returns the builder
	 * so calls can be chained before build().
	 */
	public static final class Builder {
		/**
		 * Passed to each module-backed factory while the component is being constructed; later
		 * changes to this field do not reach components already built.
		 */
		private ActivityModule activityModule;

		/**
		 * Only checked for presence in build().
		 */
		private AppComponent appComponent;

		private Builder() {
		}

		/**
		 * Throws IllegalStateException naming the missing type's canonical class name when either
		 * input is unset. Otherwise each call constructs a new component and runs the whole wiring
		 * again from the current builder fields.
		 */
		public FragmentComponent build() {
			if (activityModule == null) {
				throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
			}
			if (appComponent == null) {
				throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
			}
			return new DaggerAppComponent(this);
		}

		public Builder activityModule(ActivityModule activityModule) {
			// checkNotNull throws NullPointerException on null, so a null module fails at this
			// call rather than later in build().
			this.activityModule = Preconditions.checkNotNull(activityModule);
			return this;
		}

		public Builder appComponent(AppComponent appComponent) {
			// Same null check as the module setter; the app component must be set here before
			// build() will succeed.
			this.appComponent = Preconditions.checkNotNull(appComponent);
			return this;
		}
	}
}
