/*
 * Hosts LoginFragment and RegisterFragment as two child tabs switched by a radio group, and hands
 * both the popToMain flag read from this fragment's own arguments. Leaving through the back key or
 * the back icon runs exitLogin, which pops back to or starts MainFragment, or simply pops, and
 * then posts a LoginCancel event. Once the view is created, a location permission check is queued;
 * with the permission, location tracking is started or refreshed.
 */
package com.cytavio.paipaizu.business.login;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.register.RegisterFragment;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;

import java.util.List;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation.anim.DefaultVerticalAnimator;

import org.greenrobot.eventbus.EventBus;

public class LoginRegistMainFragment extends BaseFragmentForApp implements RadioGroup.OnCheckedChangeListener, EasyPermissions.PermissionCallbacks {

    @Inject
    LoginAssist presenter;

    Unbinder unbinder;
    @BindView(R.id.user_massage_sys_radio_button)
    RadioButton sysMsgRadioButton;
    @BindView(R.id.user_massage_personal_radio_button)
    RadioButton personalRadioButton;
    @BindView(R.id.user_massage_radio_group)
    RadioGroup tabGroup;
    @BindView(R.id.login_regist_back_iv)
    View login_regist_back_iv;

    /**
     * Indexed by LOGIN_TAB and REGISTER_TAB; filled in initTabs and refilled on every tab change.
     */
    private SupportFragment[] fragments = new SupportFragment[2];
    /**
     * Indicator drawn under the selected tab's button; created in initTabs.
     */
    private Drawable selectedDrawable;
    private boolean popToMain = true;
    public static final int LOGIN_TAB = 0;
    public static final int REGISTER_TAB = 1;
    public static final String KEY_POP_TO_MAIN = "LOGIN_BACK_POP_TO_MAIN_KEY";
    public static final String KEY_LAST_LOGIN_TEL = "LAST_LOGIN_TEL_KEY";

    /**
     * Follows the same navigation rule that LoginFragment.navigateAfterLogin uses without a
     * parent; the LoginCancel event is posted after navigation on either branch.
     */
    public void exitLogin(){
        if(popToMain){
            if(null != findFragment(MainFragment.class))
                popTo(MainFragment.class, false);
            else
                startFragment(MainFragment.class);
        }else
        {
            pop();
        }

        EventBus.getDefault().post(new LoginEvent(LoginEvent.LoginStatus.LoginCancel));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning true consumes the back press, so exitLogin's navigation replaces the default
        // pop.
        exitLogin();
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_regist_tab, container, false);
        unbinder = ButterKnife.bind(this, view);
        setFragmentAnimator(new DefaultVerticalAnimator());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection must come before presenter.init, which would otherwise run on a null field.
        ComponentHolder.getFragmentComponent().inject(this);
        setPageTag("登录注册");
        presenter.init();
        initTabs();
        // Posting to a Handler on the current thread's looper defers the permission check until
        // the current lifecycle callback returns.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                requestLocationPermission();
            }
        });
    }

    private void requestLocationPermission() {
        String[] perms = new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION
        };

        // Only a missing permission triggers the request; when it is already held, location starts
        // at once.
        if (!EasyPermissions.hasPermissions(_mActivity, perms)) {
            EasyPermissions.requestPermissions(this, CommonUtils.getString(_mActivity, R.string.location_request_permission_tip), 2, perms);
        }else
            BaiduLocationHelper.getInstance().start();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A grant refreshes the location; the request code is not compared.
        BaiduLocationHelper.getInstance().refreshLocation();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Passes exactly the denied permissions to the settings dialog.
        EasyPermissions.requestPermissionsWithDialog(this, getResources().getString(R.string.auth_location_no_permission_tip), R.string.auth_setting_open, R.string.auth_cancle, false, perms);
    }

    private void initTabs() {
        // Without arguments, popToMain keeps its default of true.
        if (getArguments() != null)
            popToMain = getArguments().getBoolean(KEY_POP_TO_MAIN, true);
        tabGroup.setOnCheckedChangeListener(this);
        sysMsgRadioButton.setChecked(true);

        // Both children receive the same Bundle, so they share one popToMain value.
        Bundle args = new Bundle();
        args.putBoolean(KEY_POP_TO_MAIN, popToMain);
        fragments[LOGIN_TAB] = LoginFragment.newInstanceWithArgs(args);
        fragments[REGISTER_TAB] = RegisterFragment.newInstanceWithArgs(args);

        // Index 0 makes the login tab the one shown first; the register tab is loaded hidden.
        loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments[LOGIN_TAB], fragments[REGISTER_TAB]);

        // Bounds run from (0, 10) to (minimum width + 20, minimum height + 20); for a 30 by 20
        // drawable that is the rectangle 0,10 to 50,40, which is 50 wide and 30 tall.
        selectedDrawable = _mActivity.getResources().getDrawable(R.drawable.bottom_sjx_ic);
        // 这一步必须要做,否则不会显示.
        selectedDrawable.setBounds(0, 10, selectedDrawable.getMinimumWidth() + 20, selectedDrawable.getMinimumHeight() + 20);
        sysMsgRadioButton.setCompoundDrawables(null, null, null, selectedDrawable);
        personalRadioButton.setCompoundDrawables(null, null, null, null);
    }

    @OnClick({R.id.login_regist_back_iv})
    @Override
    public void onClick(View view) {
        // The back icon click is bound here and passed to the base class onClick.
        super.onClick(view);
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        switch (id) {
            case R.id.login_regist_back_iv:
                // Plays the same press animation as the login screen buttons, then leaves the same
                // way as the back key.
                Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
                animation.setFillAfter(false);
                login_regist_back_iv.startAnimation(animation);
                exitLogin();
                break;
            default:
                super.clickEvent(id);
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views set up in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Bundle args = new Bundle();
        args.putBoolean(KEY_POP_TO_MAIN, popToMain);
        // Children already in the child stack are reused, so after a restore the array points at
        // the live fragments; new instances are built only when none is found.
        fragments[LOGIN_TAB] = findChildFragment(LoginFragment.class) == null ? LoginFragment.newInstanceWithArgs(args) : findChildFragment(LoginFragment.class);
        fragments[REGISTER_TAB] = findChildFragment(RegisterFragment.class) == null ? RegisterFragment.newInstanceWithArgs(args) : findChildFragment(RegisterFragment.class);
        //登录注册
        if (checkedId == R.id.user_massage_sys_radio_button) {
            // Only the checked tab's button carries the indicator drawable, and showHideFragment
            // shows its first argument while hiding the second.
            trackEvent("register_log");
            sysMsgRadioButton.setCompoundDrawables(null, null, null, selectedDrawable);
            personalRadioButton.setCompoundDrawables(null, null, null, null);
            showHideFragment(fragments[LOGIN_TAB], fragments[REGISTER_TAB]);
        } else if (checkedId == R.id.user_massage_personal_radio_button) {
            trackEvent("log_register");
            sysMsgRadioButton.setCompoundDrawables(null, null, null, null);
            personalRadioButton.setCompoundDrawables(null, null, null, selectedDrawable);
            showHideFragment(fragments[REGISTER_TAB], fragments[LOGIN_TAB]);
        }
    }
}
