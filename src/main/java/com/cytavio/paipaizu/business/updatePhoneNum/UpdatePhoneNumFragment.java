/*
 * Drives a two-step phone number change screen. First the user confirms the current number by
 * requesting a code and typing it with six ID card characters. Once the presenter reports success
 * through onCheckCodeVerified, that panel is hidden and a second panel asks for the new number and
 * its own code. Text watchers re-evaluate each panel's commit button on every edit, and two
 * sixty-second countdown timers lock the code buttons after a code is sent. Button clicks become
 * presenter calls whose results come back through the View2 callbacks.
 */
package com.cytavio.paipaizu.business.updatePhoneNum;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.KefuFragmentF;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 修改手机号
 */
public class UpdatePhoneNumFragment extends BaseFragmentForApp implements UpdatePhoneNumContract.View2 {
    // ---------------------- 注入区 ----------------------------------

    @Inject
    UpdatePhoneNumPresenter presenter;

    // ---------------------- 变量区 ----------------------------------

    private CountDownTimer checkTimer;
    /**
     * Both countdowns are created in onPageStartTrack, started again when the presenter reports a
     * sent code, and cancelled in onDestroyView. checkTimer drives the first panel's code button
     * and this one drives the second panel's.
     */
    private CountDownTimer updateTimer;

    // ---------------------- 界面区 ----------------------------------

    @BindView(R.id.fragment_update_phone_check_info_view)
    View checkInfoView;
    @BindView(R.id.fragment_check_phone_text_view)
    TextView checkPhoneTelText;
    @BindView(R.id.fragment_check_phone_captch_view)
    View checkPhoneCaptcheView;
    @BindView(R.id.fragment_check_phone_captcha_edit_view)
    EditText checkPhoneCaptchaEditView;
    @BindView(R.id.fragment_check_phone_captcha_button)
    TextView checkPhoneCaptchaBtn;
    @BindView(R.id.fragment_check_phone_id_edit_view)
    EditText idEditView;
    @BindView(R.id.extra_problem_title_view)
    View extra_problem_title_view;
    @BindView(R.id.problem_linear)
    LinearLayout problem_linear;
    @BindView(R.id.fragment_check_phone_commit_btn)
    TextView checkPhoneCommitBtn;
    @BindView(R.id.fragment_check_phone_bottom_btn)
    TextView checkPhoneBottomBtn;

    /**
     * The views from here down form the second panel, which onCheckCodeVerified makes visible.
     */
    @BindView(R.id.fragment_update_phone_new_phone_view)
    View newPhoneView;
    @BindView(R.id.fragment_update_phone_edit_view)
    EditText updatePhoneTelNumEdit;
    @BindView(R.id.fragment_update_phone_captcha_edit_view)
    EditText updatePhoneCaptcheEdit;
    @BindView(R.id.fragment_update_phone_captcha_button)
    TextView updatePhoneCaptcheBtn;
    @BindView(R.id.fragment_update_phone_commit)
    TextView updatePhoneCommitBtn;

    /**
     * Set in onCreateView and released at the end of onDestroyView; after unbind, every bound view
     * field is null.
     */
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_update_phone, container, false);
        // Binding here fills every view field before onViewCreated runs, which onPageStartTrack
        // relies on.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    // ---------------------- 生命区 ----------------------------------

    @Override
    public void onDestroyView() {
        // Timers are stopped before the views are unbound so that no tick or finish callback
        // writes into a nulled button.
        if (checkTimer != null) {
            checkTimer.cancel();
        }

        if (updateTimer != null) {
            updateTimer.cancel();
        }

        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter must be injected before attachView and before onPageStartTrack, which
        // reads the last login number from it.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        //设置标题
        setPageTitle(R.string.update_phone_num_check_title);

        onPageStartTrack();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    /**
     * Wires up both panels once per view creation. It shows the stored number and adds focus
     * listeners that log an event when a field gains focus. It also adds the text watchers that
     * recompute the commit buttons and creates both countdown timers.
     */
    private void onPageStartTrack() {
        //旧手机号
        checkPhoneTelText.setText(presenter.getLastLoginTel());

        //验证码
        checkPhoneCaptchaEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackEvent("changenum_inputcode");
                }
            }
        });
        checkPhoneCaptchaEditView.addTextChangedListener(new CheckInfoWatcher());
        //身份证号后6位
        idEditView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackEvent("changenum_inputid");
                }
            }
        });
        idEditView.addTextChangedListener(new CheckInfoWatcher());

        //验证码倒计时
        checkTimer = TimerManager.getInstance().createTimer("checkTimer", 60 * 1000, 1000, new TimerListener() {
            @Override
            public void onTick(String tag, long millisUntilFinished) {
                try {
                    checkPhoneCaptchaBtn.setText(_mActivity.getResources().getString(R.string.forget_password_captcha_button_title_timer, millisUntilFinished));
                    checkPhoneCaptchaBtn.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(String tag) {
                try {
                    checkPhoneCaptchaBtn.setText(_mActivity.getResources().getString(R.string.forget_password_captcha_button_title));
                    checkPhoneCaptchaBtn.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);

        //新手机号
        updatePhoneTelNumEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackEvent("newnum_inputnew");
                }
            }
        });
        updatePhoneTelNumEdit.addTextChangedListener(new NewPhoneWatcher());
        //验证码
        updatePhoneCaptcheEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    trackEvent("newnum_inputcode");
                }
            }
        });
        updatePhoneCaptcheEdit.addTextChangedListener(new NewPhoneWatcher());

        //验证码倒计时
        updateTimer = TimerManager.getInstance().createTimer("updateTimer", 60 * 1000, 1000, new TimerListener() {
            @Override
            public void onTick(String tag, long millisUntilFinished) {
                try {
                    updatePhoneCaptcheBtn.setText(_mActivity.getResources().getString(R.string.forget_password_captcha_button_title_timer, millisUntilFinished));
                    updatePhoneCaptcheBtn.setEnabled(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(String tag) {
                try {
                    updatePhoneCaptcheBtn.setText(_mActivity.getResources().getString(R.string.forget_password_captcha_button_title));
                    updatePhoneCaptcheBtn.setEnabled(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, true);

    }

    /**
     * Enables the first panel's commit button only when both inputs look complete. The code is
     * checked only while its container is visible, and then needs at least four characters. The ID
     * part must be exactly six characters. For example, a code of 123 disables the button whatever
     * the ID, while code 1234 with ID 12345X enables it, since the characters themselves are not
     * checked.
     */
    private void onPageEndTrack() {
        String authCode = checkPhoneCaptchaEditView.getText().toString();
        if (checkPhoneCaptcheView.getVisibility() == View.VISIBLE
                && (TextUtils.isEmpty(authCode) || authCode.length() < 4)) {
            checkPhoneCommitBtn.setEnabled(false);
            return;
        }

        String idCode = idEditView.getText().toString();
        if (TextUtils.isEmpty(idCode) || idCode.length() != 6) {
            checkPhoneCommitBtn.setEnabled(false);
            return;
        }

        //enable
        checkPhoneCommitBtn.setEnabled(true);
    }

    /**
     * Recomputes the second panel's buttons. Spaces are removed before the length check, so 123
     * 4567 8901 counts as eleven characters, and shorter or longer input disables both buttons.
     * With eleven characters the code button follows updateTimer.isCancelled(), and the commit
     * button also needs a code of at least four characters.
     */
    private void refreshUpdateState() {
        String telNum = updatePhoneTelNumEdit.getText().toString().replace(" ", "");
        if (telNum.length() == 11) {
            updatePhoneCaptcheBtn.setEnabled(updateTimer.isCancelled());
            String authCode = updatePhoneCaptcheEdit.getText().toString();
            if (TextUtils.isEmpty(authCode) || authCode.length() < 4) {
                updatePhoneCommitBtn.setEnabled(false);
                return;
            }
        } else {
            updatePhoneCaptcheBtn.setEnabled(false);
            updatePhoneCommitBtn.setEnabled(false);
            return;
        }

        updatePhoneCommitBtn.setEnabled(true);
    }

    // ---------------------- 事件区 ----------------------------------

    @Override
    @OnClick({R.id.fragment_check_phone_commit_btn, R.id.fragment_check_phone_captcha_button, R.id.fragment_check_phone_bottom_btn
            , R.id.fragment_update_phone_captcha_button, R.id.fragment_update_phone_commit})
    public void onClick(View view) {
        // Clicks on the five bound buttons are passed to the base class rather than handled here.
        super.onClick(view);
    }

    /**
     * Handles the five bound button ids and passes any other id to the base implementation. A
     * fresh show_up animation is loaded per click, and setFillAfter(false) lets the button return
     * to its normal state when the animation ends. Most cases log a tracking event, then ask the
     * presenter to send or verify a code or to submit the new number.
     */
    @Override
    protected void clickEvent(Integer id) {
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
        animation.setFillAfter(false);

        switch (id) {
            case R.id.fragment_check_phone_captcha_button:
                //展示
                checkPhoneCaptchaBtn.startAnimation(animation);
                trackEvent("changenum_getcode");
                presenter.requestCheckAuthCode();
                break;
            case R.id.fragment_check_phone_commit_btn:
                checkPhoneCommitBtn.startAnimation(animation);
                trackEvent("changenum_confirm");
                // The raw texts are passed on as typed; the watchers only decide whether this
                // button is enabled.
                String captchaCode = checkPhoneCaptchaEditView.getText().toString();
                String idCardCode = idEditView.getText().toString();
                presenter.verifyAuthCode(captchaCode, idCardCode);
                break;
            case R.id.fragment_check_phone_bottom_btn:
                //展示
                checkPhoneBottomBtn.startAnimation(animation);
                //去客服
                startFragment(KefuFragmentF.class);
                break;
            case R.id.fragment_update_phone_captcha_button:
                //展示
                updatePhoneCaptcheBtn.startAnimation(animation);
                trackEvent("newnum_getcode");
                // The number is sent as typed, spaces included; refreshUpdateState strips spaces
                // only for its own length check.
                String newPhoneNum = updatePhoneTelNumEdit.getText().toString();
                presenter.requestUpdateAuthCode(newPhoneNum);
                break;
            case R.id.fragment_update_phone_commit:
                //展示
                updatePhoneCommitBtn.startAnimation(animation);
                trackEvent("newnum_confirm");
                // newPhoneNum was declared in the previous case, and switch cases share one scope,
                // so it is reassigned here rather than declared again.
                newPhoneNum = updatePhoneTelNumEdit.getText().toString();
                String newPhoneVerifyCode = updatePhoneCaptcheEdit.getText().toString();
                presenter.updatePhone(newPhoneNum, newPhoneVerifyCode);
                break;

            default:
                super.clickEvent(id);
                break;
        }
    }

    // ---------------------- 界面区 ----------------------------------

    private void setupProblemGroups() {
        // Shows the extra problem title and bottom button only when the group list has entries.
        // Then it rebuilds problem_linear with one inflated radio group per entry, adding one
        // radio button per option and checking the first.
        List<Object> problemGroups = new ArrayList<>();
        if (problemGroups == null || problemGroups.size() == 0) {
            extra_problem_title_view.setVisibility(View.GONE);
            checkPhoneBottomBtn.setVisibility(View.GONE);
        } else {
            extra_problem_title_view.setVisibility(View.VISIBLE);
            checkPhoneBottomBtn.setVisibility(View.VISIBLE);
        }

        // Existing children are removed first so that repeated calls do not stack duplicate
        // groups.
        problem_linear.removeAllViews();
        for (Object problem : problemGroups) {
            //生成单个问题的分组
            View view = View.inflate(_mActivity, R.layout.view_problem_group, null);
            RadioGroup group = (RadioGroup) view.findViewById(R.id.problem_group_view);
            group.removeAllViews();

            //生成单个问题分组下的所有选项
            List<Object> items = new ArrayList<>();

            for (int i = 0; i < items.size(); i++) {
                RadioButton item = new RadioButton(_mActivity);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                item.setLayoutParams(params);
                item.setText("");
                item.setTextSize(CommonUtils.getDimenPixelSize(_mActivity, R.dimen._13dip));
                item.setTextColor(CommonUtils.getColorValue(_mActivity, R.color.input_title_color));
                item.setPadding(0, CommonUtils.getDimenPixelSize(_mActivity, R.dimen._5dip), 0, CommonUtils.getDimenPixelSize(_mActivity, R.dimen._5dip));
                // Only index 0 starts checked, so a group with options begins with exactly one
                // selection.
                if (i == 0) {
                    item.setChecked(true);
                } else {
                    item.setChecked(false);
                }
                group.addView(item);
            }

            problem_linear.addView(view);
        }
    }

    // ---------------------- 数据区 ----------------------------------

    @Override
    public void onCheckCodeSent() {
        // The timer is cancelled and then started again for each successful send. The null checks
        // cover a callback that arrives after unbind has cleared the view fields, and the old code
        // text is cleared and focus moved to the input.
        if (checkTimer != null) {
            checkTimer.cancel();
            checkTimer.start();
        }

        if (checkPhoneCaptchaEditView != null) {
            checkPhoneCaptchaEditView.setText("");
            checkPhoneCaptchaEditView.requestFocus();
        }
    }

    /**
     * Switches from the check panel to the new-number panel and changes the title; the null checks
     * let a late callback run without views.
     */
    @Override
    public void onCheckCodeVerified() {
        if (checkInfoView != null) {
            checkInfoView.setVisibility(View.GONE);
        }
        if (newPhoneView != null) {
            newPhoneView.setVisibility(View.VISIBLE);
        }
        setPageTitle(R.string.update_phone_num_title);
    }

    /**
     * Mirrors onCheckCodeSent for the second panel's timer and code input.
     */
    @Override
    public void onUpdateCodeSent() {
        if (updateTimer != null) {
            updateTimer.cancel();
            updateTimer.start();
        }

        if (updatePhoneCaptcheEdit != null) {
            updatePhoneCaptcheEdit.setText("");
            updatePhoneCaptcheEdit.requestFocus();
        }
    }

    /**
     * After the number is changed, the user is sent to the login and registration screen.
     */
    @Override
    public void onPhoneUpdated() {
        //返回到登录-注册界面
        startFragment(LoginRegistMainFragment.class);
    }

    // ---------------------- 辅助类 ----------------------------------

    public class CheckInfoWatcher implements TextWatcher {
        public CheckInfoWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Every edit of either check field re-runs onPageEndTrack; the other two callbacks do
         * nothing.
         */
        @Override
        public void afterTextChanged(Editable s) {
            onPageEndTrack();
        }
    }

    public class NewPhoneWatcher implements TextWatcher {
        public NewPhoneWatcher() {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Every edit of the new number or its code re-runs refreshUpdateState.
         */
        @Override
        public void afterTextChanged(Editable s) {
            refreshUpdateState();
        }
    }
}
