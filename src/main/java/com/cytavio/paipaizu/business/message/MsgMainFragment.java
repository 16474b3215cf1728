/*
 * Hosts two child message lists, one for system notices and one for personal messages, under one
 * radio group, and switches which list is visible. onCreateView binds the views and then runs
 * initViews. initViews registers the change listener, checks the system button and loads both
 * children into the tab container with the system child shown. onViewCreated then injects the
 * login helper. On each check change the live children are looked up again; the system list is
 * shown directly, while the personal list is shown only after login succeeds, and a cancelled
 * login falls back to the system tab.
 */
package com.cytavio.paipaizu.business.message;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.wbtech.ums.UmsAgent;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.User;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportFragment;

public class MsgMainFragment extends BaseFragmentForApp implements RadioGroup.OnCheckedChangeListener {

    /**
     * These are the indexes into fragments; SYSTEM_TAB also matches the 0 passed to
     * loadMultipleRootFragment as the index of the child shown first.
     */
    public static final int SYSTEM_TAB = 0;
    public static final int USER_TAB = 1;

    /**
     * Injected in onViewCreated, after onCreateView. The check change fired from initViews takes
     * the system branch, which never touches this field.
     */
    @Inject
    LoginAssist userManager;

    /**
     * Holds the two children at SYSTEM_TAB and USER_TAB. Each check change overwrites both entries
     * with the attached instances when findChildFragment finds them.
     */
    private SupportFragment[] fragments = new SupportFragment[2];

    @BindView(R.id.user_massage_radio_group)
    RadioGroup messageRadioGroup;
    @BindView(R.id.user_massage_sys_radio_button)
    RadioButton sysMsgRadioButton;
    @BindView(R.id.user_massage_personal_radio_button)
    RadioButton personalRadioButton;

    Unbinder unbinder;

    public MsgMainFragment() {
        // Required empty public constructor
    }

    public static MsgMainFragment newInstance() {
        return new MsgMainFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_message_tab, container, false);

        // Binding must come before initViews, which dereferences the bound radio views;
        // onDestroyView releases the returned unbinder.
        unbinder = ButterKnife.bind(this, view);
        initViews();

        return view;
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        messageRadioGroup.setOnCheckedChangeListener(this);

        // The listener is already set, so this fires onCheckedChanged for the system button before
        // the children are loaded.
        sysMsgRadioButton.setChecked(true);
        fragments[SYSTEM_TAB] = SystemMessageFragment.newInstance();
        fragments[USER_TAB] = UserMessageFragment.newInstance();

        // Index 0 makes the system child the visible one; the user child is added but hidden.
        loadMultipleRootFragment(R.id.fl_tab_container, 0, fragments[SYSTEM_TAB], fragments[USER_TAB]);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ComponentHolder.getFragmentComponent().inject(this);
        setPageTitle(R.string.user_massage_title);
    }

    @Override public void onSupportVisible() {
        super.onSupportVisible();

        // Acts only when the user is logged out and the personal tab is selected; checking the
        // system button then runs onCheckedChanged, which shows the system child.
        if (!userManager.isLoggedIn() && !sysMsgRadioButton.isChecked())
            sysMsgRadioButton.setChecked(true);
    }

    @Override public void onCheckedChanged(RadioGroup group, int checkedId) {
        // A new instance is used only when no child of that type is attached, and that new
        // instance is never loaded into the container here.
        fragments[SYSTEM_TAB] = findChildFragment(SystemMessageFragment.class) != null ?
            findChildFragment(SystemMessageFragment.class) :
            SystemMessageFragment.newInstance();
        fragments[USER_TAB] = findChildFragment(UserMessageFragment.class) != null ?
            findChildFragment(UserMessageFragment.class) :
            UserMessageFragment.newInstance();

        // Both the id and the button's current state must agree before a tab switch is made.
        if (checkedId == R.id.user_massage_sys_radio_button && sysMsgRadioButton.isChecked()) {
            UmsAgent.onEvent(_mActivity, "btnSystemMessages");
            showHideFragment(fragments[SYSTEM_TAB], fragments[USER_TAB]);
        } else if (checkedId == R.id.user_massage_personal_radio_button && personalRadioButton.isChecked()) {
            UmsAgent.onEvent(_mActivity, "btnPersonalMessage");
            // The personal child is shown only from the callback. On cancel the system button is
            // re-checked and the system child shown.
            userManager.startLogin(this, false, new LoginAssist.LoginCallback() {
                @Override public void onLoginSuccess(User user) {
                    personalRadioButton.setChecked(true);
                    showHideFragment(fragments[USER_TAB], fragments[SYSTEM_TAB]);
                }

                @Override public void onLoginCancel() {
                    sysMsgRadioButton.setChecked(true);
                    showHideFragment(fragments[SYSTEM_TAB], fragments[USER_TAB]);
                }
            });
        }
    }
}
