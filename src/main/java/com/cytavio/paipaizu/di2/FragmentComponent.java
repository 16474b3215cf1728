/*
 * Activity-scoped Dagger component that takes bindings from ActivityModule and from AppComponent,
 * on which it depends. It declares one inject method per screen fragment, plus overloads for the
 * base fragment class and for any Activity. Bindings marked @ActivityScope are shared within one
 * instance of this component. Dagger picks the overload by the argument's static type, and it
 * fills only the fields visible through that type. So a fragment passed as BaseFragmentForApp gets
 * only BaseFragmentForApp's own @Inject fields and those it inherits.
 */
package com.cytavio.paipaizu.di2;

import android.app.Activity;

import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.business.baseInfo.AddressSelectFragment;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.business.baseInfo.ContactsAddFragmentF;
import com.cytavio.paipaizu.business.forgetLoginPwd.ForgetPasswordFragmentF;
import com.cytavio.paipaizu.business.home.HomeFragmentF;
import com.cytavio.paipaizu.business.login.LoginFragment;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.business.message.MsgMainFragment;
import com.cytavio.paipaizu.business.message.SystemMessageFragment;
import com.cytavio.paipaizu.business.message.UserMessageFragment;
import com.cytavio.paipaizu.business.mine.MineFragment;
import com.cytavio.paipaizu.business.more.MoreFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.business.register.RegisterFragment;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentF;
import com.cytavio.paipaizu.business.updateLoginPassword.UpdatePasswordFragmentF;
import com.cytavio.paipaizu.business.updatePhoneNum.UpdatePhoneNumFragment;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.di3.ActivityModule;
import com.cytavio.paipaizu.scope.ActivityScope;

import dagger.Component;

@ActivityScope
@Component(modules = ActivityModule.class,
        dependencies = {AppComponent.class})
public interface FragmentComponent {

    // Fills only fields declared on BaseFragmentForApp and its supertypes, whatever the runtime
    // subclass is.
    void inject(BaseFragmentForApp fragment);

    // Resolved by static type, so an Activity subclass passed here as Activity receives only the
    // members Dagger sees on android.app.Activity.
    void inject(Activity activity);

    // Each concrete-type overload from here on fills that fragment's own @Inject fields and its
    // inherited ones. A new fragment with injected fields needs its own method. Without one, the
    // call resolves to a supertype overload and the new fragment's own fields stay null.
    void inject(UpdatePhoneNumFragment fragment);

    void inject(UpdatePasswordFragmentF fragment);

    void inject(SafeSettingFragmentF fragment);

    void inject(RegisterFragment fragment);

    void inject(RealNameFragmentF fragment);

    void inject(MoreFragmentF fragment);

    void inject(MineFragment fragment);

    void inject(MsgMainFragment fragment);

    void inject(SystemMessageFragment fragment);

    void inject(UserMessageFragment fragment);

    void inject(MediaInfoFragmentF fragment);

    void inject(LoginRegistMainFragment fragment);

    void inject(LoginFragment fragment);

    void inject(HomeFragmentF fragment);

    void inject(ForgetPasswordFragmentF fragment);

    void inject(ContactsAddFragmentF fragment);

    void inject(BaseInfoFragmentF fragment);

    void inject(AddressSelectFragment fragment);

    void inject(BankCardFragmentF fragment);

    void inject(AuthBankCardFragmentF fragment);

    void inject(AuthItemsFragment fragment);

    void inject(BaseWebFragmentF fragment);

    void inject(MainFragment fragment);
}
