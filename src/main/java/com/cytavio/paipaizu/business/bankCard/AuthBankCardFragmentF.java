/*
 * Runs the bank-card binding form. As the card number is typed it is regrouped into blocks of four
 * separated by spaces. Once seven formatted characters exist, the presenter is asked which bank
 * the number belongs to, and the answer arrives in showBankCard or showBankCardError. The phone,
 * code and bank-name fields and the card watcher all call updateCommitButtonState, which enables
 * the captcha and commit buttons from the current text and from the shared bankCard, bankSupported
 * and captchaTimer state. The captcha button validates the form and calls presenter.sendCaptcha,
 * and showCaptchaSent starts a sixty-second countdown; commit repeats the checks, adds the code
 * and calls presenter.submitBindCard, after which showBindResult records the bound card in
 * DataCache and navigates away.
 */
package com.cytavio.paipaizu.business.bankCard;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.annotation.IdRes;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.BankCard;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustBankCard;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysBankCard;
import com.cytavio.paipaizu.http.model.base.DefStatusText;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import javax.inject.Inject;

public class AuthBankCardFragmentF extends BaseFragmentForApp implements TextWatcher, BankCardContract.View2 {
    @BindView(R.id.bankCardHintView)
    TextView bankCardHintView;
    @BindView(R.id.auth_bank_card_info_error_text_view)
    TextView bankCardInfoErrorTextView;
    @BindView(R.id.auth_bank_card_info_error_view)
    LinearLayout bankCardInfoErrorView;
    @BindView(R.id.auth_bank_card_add_num_text_view)
    EditText cardAddNumTextView;
    @BindView(R.id.auth_bank_card_add_type_view)
    LinearLayout cardAddTypeView;
    @BindView(R.id.auth_bank_card_add_bank_name_text_view)
    TextView bankAddNameTextView;
    @BindView(R.id.auth_bank_card_add_bank_icon_image_view)
    ImageView bankAddIconImageView;
    @BindView(R.id.auth_bank_card_add_type_line)
    View cardAddTypeLine;
    @BindView(R.id.regedit_captcha_button)
    TextView captchaButton;
    @BindView(R.id.et_veri_code)
    EditText et_veri_code;
    @BindView(R.id.phone_num_bankcard)
    EditText et_phone_num_bankcard;

    private CountDownTimer captchaTimer;
    @Inject
    BankCardPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.auth_bank_card_commit_button)
    TextView commitButton;

    /**
     * Builds the fragment with an empty Bundle, so NOT_UPDATE_BANKCARD_KEY is absent and no
     * already bound card is loaded.
     */
    public static AuthBankCardFragmentF onPageStartTrack() {
        Bundle bundle = new Bundle();
        return newInstance2(bundle);
    }

    @Override
    public void onPageEndTrack() {

    }

    /**
     * 参数为true时，在此页面查询已绑定的银行卡并显示。
     */
    public static final String NOT_UPDATE_BANKCARD_KEY = "NOT_UPDATE_BANKCARD_KEY";

    /**
     * Substitutes an empty Bundle for null, so getArguments() on the returned fragment is non-null
     * and boolean lookups on it fall back to their defaults.
     */
    public static AuthBankCardFragmentF newInstance2(@Nullable Bundle args) {
        AuthBankCardFragmentF fragment = new AuthBankCardFragmentF();
        fragment.setArguments(args == null ? new Bundle(): args);
        return fragment;
    }

    /**
     * Reapplies the portrait lock and asks BaiduLocationHelper for a fresh location whenever the
     * page is shown.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BaiduLocationHelper.getInstance().refreshLocation();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_bank_card_auth, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * The countdown is cancelled before the views are unbound because its onTick and onFinish
     * write to captchaButton; their null checks cover callbacks that still arrive after
     * ButterKnife has cleared the fields.
     */
    @Override
    public void onDestroyView() {
        if (null != captchaTimer) {
            captchaTimer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Cancels the countdown again when the fragment itself is destroyed; the null check covers a
     * fragment whose view was never created, since captchaTimer is only assigned in initInputs.
     */
    @Override
    public void onDestroy() {
        if (null != captchaTimer) {
            captchaTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returning true means the default pop of this fragment never happens; leaving always goes
     * through goBackToMain.
     */
    @Override
    public boolean onBackPressedSupport() {
        goBackToMain();
        return true;
    }

    /**
     * Picks the page to return to. With DataCache.getCount() equal to 1 it pops to an open
     * BaseWebFragmentF, else to an open MainFragment; otherwise it pops to AuthItemsFragment, else
     * MainFragment. In both branches a new MainFragment is started when none of the candidates is
     * on the stack.
     */
    private void goBackToMain() {
        if (DataCache.getCount() == 1) {
            if (findFragment(BaseWebFragmentF.class) != null) {
                popTo(BaseWebFragmentF.class, false);
            } else if (findFragment(MainFragment.class) != null) {
                popTo(MainFragment.class, false);
            } else {
                startFragment(MainFragment.class);
            }
            return;
        }
        if (findFragment(AuthItemsFragment.class) != null) {
            popTo(AuthItemsFragment.class, false);
        } else if (findFragment(MainFragment.class) != null) {
            popTo(MainFragment.class, false);
        } else {
            startFragment(MainFragment.class);
        }
    }

    /**
     * Order matters: the presenter exists only after inject, so attachView must follow it.
     * initInputs must run before setupViews because setupViews calls updateCommitButtonState,
     * which reads captchaTimer when the prefilled phone number has 11 characters.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        initInputs();
        setupViews();
        initRecyclerView(view, 3);
    }

    private void setupViews() {
        setPageTitle(R.string.auth_bind_bank_card_page_title);
        loadExistingBankCard();
        // 更新提交按钮状态
        updateCommitButtonState();
        // The callback checks bankCardHintView for null, so it does nothing if the views have
        // already been unbound when the text arrives.
        fetchResourceTitleAndCallback("400005", false,text -> {
            if (null != bankCardHintView) bankCardHintView.setText(text);
        });
    }

    private void initInputs() {
        bankCardInfoErrorView.setVisibility(View.GONE);
        // The phone prefill and the setText(null) on the bank name both happen before this
        // fragment is added as their text watcher, so neither of them triggers
        // updateCommitButtonState.
        String phoneNum = presenter.getCacheValue("LAST_LOGIN_TEL_KEY");
        et_phone_num_bankcard.setText(phoneNum);
        // 验证码一分钟不能再次获取
        captchaTimer = TimerManager.getInstance().createTimer(
            AuthBankCardFragmentF.class.toString(), 60 * 1000, 1000,
            new TimerListener() {
                @Override
                public void onTick(String tag, long millisUntilFinished) {
                    // millisUntilFinished is passed unchanged as the format argument of the
                    // countdown title, and the button is disabled again on every tick.
                    if (null != captchaButton) {
                        captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title_timer,
                            millisUntilFinished));
                        captchaButton.setEnabled(false);
                    }
                }

                @Override
                public void onFinish(String tag) {
                    // At the end of the countdown the button comes back only for a phone field of
                    // exactly 11 characters, matching updateCommitButtonState. The timer is then
                    // cancelled, which is the state updateCommitButtonState checks with
                    // isCancelled() before it enables the button.
                    if (null != captchaButton) {
                        captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title));
                        String phTxt = (null != et_phone_num_bankcard)
                            ? et_phone_num_bankcard.getText().toString(): "";
                        captchaButton.setEnabled(phTxt.length() == 11);
                        captchaTimer.cancel();
                    }
                }
            }
            , true
        );

        cardAddNumTextView.setLongClickable(false);
        cardAddNumTextView.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) trackEvent("tieoncard_inputcard");
        });
        // The card field gets its own watcher, which formats the number and looks up the bank; its
        // afterTextChanged also refreshes the buttons, so the fragment is not added as a watcher
        // on this field.
        cardAddNumTextView.addTextChangedListener(new CardNumberFormatWatcher(cardAddNumTextView));
        bankAddNameTextView.setText(null);

        // The fragment's afterTextChanged recomputes the button states when the bank name, phone
        // or code changes, including when showBankCard or showCustBankCard writes the bank name.
        bankAddNameTextView.addTextChangedListener(this);
        et_phone_num_bankcard.addTextChangedListener(this);
        et_veri_code.addTextChangedListener(this);

        et_veri_code.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) trackEvent("tieoncard_inputcode");
        });
        // Commit stays disabled until updateCommitButtonState finds every field acceptable.
        commitButton.setEnabled(false);
    }

    /**
     * ButterKnife binds these three ids to onClick, which hands the view to the superclass; the
     * per-id actions for the same ids are in clickEvent.
     */
    @Override
    @OnClick({R.id.header_back_button, R.id.regedit_captcha_button, R.id.auth_bank_card_commit_button})
    public void onClick(View view) { super.onClick(view); }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        switch (id) {
            case R.id.header_back_button:
                closeKeyboard();
                goBackToMain();
                break;
            case R.id.regedit_captcha_button:
                trackEvent("tieoncard_getcode");
                requestVerifyCode();// 获取验证码
                break;
            case R.id.auth_bank_card_commit_button:
                Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
                animation.setFillAfter(false);              //控件不会停留在动画结束的位置
                commitButton.startAnimation(animation);     //播放动画
                trackEvent("tieoncard_confirm");
                submitBindBankCard();// 提交绑卡信息
                break;
        }
    }

    private void loadExistingBankCard() {
        // NOT_UPDATE_BANKCARD_KEY为true时查询已绑定的银行卡
        if (null != getArguments()
                && getArguments().getBoolean(NOT_UPDATE_BANKCARD_KEY, false)){
            // The bound card comes back through showCustBankCard, which fills the card and
            // bank-name fields.
            presenter.loadCustBankCard();
        }
    }

    /**
     * Bank identified for the current card prefix. It is set by showBankCard or partly by
     * showCustBankCard, and cleared when fewer than 7 formatted characters remain or the lookup
     * fails. When it carries a code length, that exact length replaces the minimum of 16 in every
     * card-length check; submit and captcha also take the bank id, name and type from it.
     */
    private BankCard bankCard = null;
    /**
     * Holds the last lookup's getSupport(), with null read as false; both the captcha request and
     * the submit are refused while it is false.
     */
    private boolean bankSupported = false;

    /**
     * Reached from every watcher, so it runs on each keystroke in any of the four fields.
     */
    private void updateCommitButtonState(){
        // 通过手机号，卡号，获取验证码，确认提交
        String tel = et_phone_num_bankcard.getText().toString();
        String cardNum = cardAddNumTextView.getText().toString();
        // Only the character count is checked here; the stricter isChinaMobliePhone check is left
        // to requestVerifyCode and submitBindBankCard.
        if (tel.length() != 11){
            captchaButton.setEnabled(false);
        } else {
            // Example: with an 11-character phone and no countdown running, the captcha button is
            // on. A card shown as 1234 5678 9012 3456 789 has 19 digits after replaceBlank, which
            // passes when no code length is known or the known length is 19.
            captchaButton.setEnabled(captchaTimer.isCancelled());
            // Commit needs at most 20 digits, exactly the bank's code length when the lookup
            // returned one and at least 16 otherwise, a bank name, and a code of at least 4
            // characters. Every other case falls through to disable it.
            if (StringUtils.replaceBlank(cardNum).length() <= 20
                && ((bankCard == null || bankCard.getCodeLength() == null)
                    ? StringUtils.replaceBlank(cardNum).length() >= 16
                    : StringUtils.replaceBlank(cardNum).length() == bankCard.getCodeLength())
                && !TextUtils.isEmpty(bankAddNameTextView.getText().toString())) {
                // Only the code's length is checked here; its content is examined in
                // submitBindBankCard.
                String checkCode = et_veri_code.getText().toString();
                if (checkCode.length() < 4) {
                    commitButton.setEnabled(false);
                    return;
                } else {
                    commitButton.setEnabled(true);
                    return;
                }
            }
        }
        commitButton.setEnabled(false);
    }

    /**
     * bankQueryPending stops repeat lookups while the first 7 formatted characters stay the same;
     * lastBinPrefix holds those 7 characters (six digits and one space) from the last lookup.
     */
    private boolean bankQueryPending = false;
    private String lastBinPrefix = null;
    /**
     * Sends the whole field text, spaces included, to the presenter; the answer comes back through
     * showBankCard or showBankCardError.
     */
    private void queryBankInfo() {
        if (!bankQueryPending) {
            bankQueryPending = true;
            String cardNumTxt = cardAddNumTextView.getText().toString();
            presenter.loadBankCard(cardNumTxt);
        }
    }

    /**
     * 每4位插入空格格式化卡号，输入满7位时按卡号前缀查询所属银行
     */
    private class CardNumberFormatWatcher implements TextWatcher {
        /**
         * MAX_LENGTH of 24 fits five groups of four digits plus four separators, which matches the
         * 20-digit ceiling in the length checks.
         */
        private static final String SEPARATOR = " ";
        private static final int GROUP_SIZE = 4;
        private static final int MAX_LENGTH = 24;
        /**
         * Set before this watcher calls setText on its own field, so the nested onTextChanged
         * caused by that call returns at once instead of formatting again.
         */
        private boolean skipNextChange = false;
        private String formattedText = "";
        private EditText editText = null;

        CardNumberFormatWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (skipNextChange) {
                skipNextChange = false;
                return;
            } else {
                skipNextChange = true;
            }
            // Example: typing 123456 gives input "123456". The loop appends "1234 " at i=0 and
            // stops at i=4 because 8 is not below 6, and the tail adds "56", giving "1234 56" of
            // length 7. Because the comparison is strict, an exact multiple of four gets no
            // trailing separator: 8 digits become "1234 5678".
            formattedText = "";
            String input = s.toString().replace(SEPARATOR,"");
            int i = 0;
            for (; i + GROUP_SIZE < input.length(); i += GROUP_SIZE) {
                formattedText = new StringBuilder(formattedText)
                    .append(input.substring(i, i + GROUP_SIZE))
                    .append(SEPARATOR).toString();
            }
            formattedText = new StringBuilder(formattedText)
                .append(input.substring(i, input.length())).toString();
            // Input longer than 20 digits is cut to 24 characters; 21 digits format to 26
            // characters and lose the last digit.
            if (formattedText.length() >= MAX_LENGTH) {
                formattedText = formattedText.substring(0,MAX_LENGTH);
            }
            // Reset cursor position:
            editText.setText(formattedText);
            // The cursor is put at the end after each change, including edits made in the middle
            // of the number.
            editText.setSelection(formattedText.length());

            // Below 7 formatted characters there is no prefix to look up, so the bank, its name
            // and the stored prefix are cleared and the default bank icon is restored.
            if (formattedText.length() < 7) {
                bankCard = null;
                lastBinPrefix = null;
                bankAddNameTextView.setText(null);
                cardAddTypeLine.setVisibility(View.VISIBLE);
                cardAddTypeView.setVisibility(View.VISIBLE);
                bankAddIconImageView.setImageResource(R.drawable.auth_bank);
            }
            // A lookup is due when no prefix is stored yet or the first 7 characters now differ
            // from lastBinPrefix; otherwise bankQueryPending is held true so that typing later
            // digits does not repeat the request. Example: changing "1234 56" to "1234 57" queries
            // again, while extending it to "1234 567" does not.
            if ((lastBinPrefix == null)
                || (formattedText.length() >= 7 && !lastBinPrefix.equals(formattedText.substring(0,7)))) {
                if (formattedText.length() >= 7) {
                    lastBinPrefix = formattedText.substring(0,7);
                }
                bankQueryPending = false;
            } else {
                bankQueryPending = true;
            }
            if (formattedText.length() >= 7 && !bankQueryPending ) {
                queryBankInfo();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Also runs for the nested setText, so the button states are computed from the
            // formatted text.
            updateCommitButtonState();
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: non-empty card,
     * digit count, checkBankCardNo, an identified bank with a name, bank support, a phone accepted
     * by isChinaMobliePhone, and a non-empty code.
     */
    private void submitBindBankCard() { // 认证页提交绑定银行卡
        String cardNumTxt = cardAddNumTextView.getText().toString();
        if (TextUtils.isEmpty(cardNumTxt)){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_is_null);
            return;
        }
        // The spaces added by CardNumberFormatWatcher are removed before any length check, so 19
        // digits displayed as 23 characters count as 19.
        cardNumTxt = StringUtils.replaceBlank(cardNumTxt);
        if (((bankCard == null || bankCard.getCodeLength() == null)
            && cardNumTxt.length() < 16) || cardNumTxt.length() > 20){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (bankCard != null && bankCard.getCodeLength() != null
            && StringUtils.replaceBlank(cardNumTxt).length() != bankCard.getCodeLength()){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (!StringUtils.checkBankCardNo(cardNumTxt)) {
            ToastUtils.toastShort(_mActivity, "卡号错误，请重新输入");
            return;
        }

        String bankName = bankAddNameTextView.getText().toString();
        if (TextUtils.isEmpty(bankName) || bankCard == null){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_name_is_null);
            return;
        }
        if (!bankSupported) {
            ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            return;
        }
        String phoneNumTxt = et_phone_num_bankcard.getText().toString();
        if (TextUtils.isEmpty(phoneNumTxt) || !StringUtils.isChinaMobliePhone(phoneNumTxt)){
            ToastUtils.toastShort(_mActivity, "请输入正确的手机号");
            return;
        }
        if (et_veri_code.getText().toString().isEmpty()) {
            ToastUtils.toastShort(_mActivity, R.string.regeidt_captcha_is_error);
            return;
        }
        // A code containing any non-digit reaches the presenter as null; it is not rejected here.
        String verifyCode = null;
        if (TextUtils.isDigitsOnly(et_veri_code.getText().toString()))
            verifyCode = et_veri_code.getText().toString();

        // The bank id, name and type come from the looked-up bankCard, not from the visible
        // bank-name field.
        presenter.submitBindCard(
            verifyCode, cardNumTxt, phoneNumTxt,
            String.valueOf(bankCard.getBankId()),
            bankCard.getBankName(), bankCard.getType(), true);
    }

    /**
     * Applies the same card, bank and phone checks as submitBindBankCard, in the same order, but
     * without the code; showCaptchaSent is the view callback that starts the countdown.
     */
    private void requestVerifyCode() { // 获取绑卡验证码
        String cardNumTxt = cardAddNumTextView.getText().toString();
        if (TextUtils.isEmpty(cardNumTxt)){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_is_null);
            return;
        }
        cardNumTxt = StringUtils.replaceBlank(cardNumTxt);
        if (((bankCard == null || bankCard.getCodeLength() == null)
            && cardNumTxt.length() < 16) || cardNumTxt.length() > 20){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (bankCard != null && bankCard.getCodeLength() != null
            && StringUtils.replaceBlank(cardNumTxt).length() != bankCard.getCodeLength()){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (!StringUtils.checkBankCardNo(cardNumTxt)) {
            ToastUtils.toastShort(_mActivity, "卡号错误，请重新输入");
            return;
        }

        String bankName = bankAddNameTextView.getText().toString();
        if (TextUtils.isEmpty(bankName) || bankCard == null){
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_name_is_null);
            return;
        }
        if (!bankSupported) {
            ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            return;
        }

        String phoneNumTxt = et_phone_num_bankcard.getText().toString();
        if (TextUtils.isEmpty(phoneNumTxt) || !StringUtils.isChinaMobliePhone(phoneNumTxt)){
            ToastUtils.toastShort(_mActivity, "请输入正确的手机号");
            return;
        }

        presenter.sendCaptcha(cardNumTxt, bankCard.getBankId(), phoneNumTxt);
    }

    private void startNextAuthStep() {
        // Success opens resource page 300009 with BACKPRESS_POP_TO_MAIN set; failure and
        // cancellation both leave through goBackToMain.
        submitRequest(new RequestCallback() {
            @Override
            public void onSuccess() {
                Bundle args = new Bundle();
                args.putBoolean("BACKPRESS_POP_TO_MAIN", true);
                startResourcePageWithArgs("300009", AuthBankCardFragmentF.this, args);
            }

            @Override
            public void onFailure(Throwable e) {
                goBackToMain();
            }

            @Override
            public void onCancel() {
                goBackToMain();
            }
        });
    }

    @Override
    public void showBindResult(boolean bindSuccess) {
        // Clearing the card field runs CardNumberFormatWatcher on empty text, which also clears
        // bankCard and lastBinPrefix before the next binding attempt.
        cardAddNumTextView.setText(null);
        bankAddNameTextView.setText(null);
        et_veri_code.setText(null);
        // The countdown is stopped and the captcha button is re-enabled without checking the
        // phone, so another card can be bound straight away.
        captchaTimer.cancel();
        captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title));
        captchaButton.setEnabled(true);
        // The bank-card flag on the cached apply info is set to 2, and CustAuthInfo and
        // CustLoanInfo are created when absent, so later readers of DataCache see the flag without
        // reloading.
        CustAuthInfo authInfo = DataCache.getLoan() != null ? DataCache.getLoan().getApplyInfo() : null;
        if (authInfo == null) {
            authInfo = new CustAuthInfo();
        }
        authInfo.setCustBankCardFlag(2);
        authInfo.setCustBankCardFlagText(DefStatusText.custInfoAudtText[2]);

        if (DataCache.getLoan() == null) DataCache.setLoan(new CustLoanInfo());
        DataCache.getLoan().setApplyInfo(authInfo);

        // 提示成功
        Toast.makeText(_mActivity, R.string.auth_bank_card_success, Toast.LENGTH_SHORT).show();

        // A DataCache.getCount() of 1 always returns through goBackToMain; otherwise the next step
        // starts only when isAllFlagsPassed accepts the updated info and bindSuccess is true.
        if (DataCache.getCount() == 1) {
            goBackToMain();
        } else if (isAllFlagsPassed(authInfo) && bindSuccess) {
            startNextAuthStep();
        } else {
            goBackToMain();
        }
    }

    @Override
    public void showCaptchaSent() {
        // Calling cancel before start restarts the sixty-second countdown at its full length even
        // if one is already running; the code field is then emptied and focused for the new code.
        captchaTimer.cancel();
        captchaTimer.start();
        if (et_veri_code != null) {
            et_veri_code.setText("");
            et_veri_code.requestFocus();
        }
    }

    @Override
    public void showCustBankCard(CustBankCard bankCard) {
        if (bankCard != null) {
            if (this.bankCard == null) this.bankCard = new BankCard();
            this.bankCard.setBankId(bankCard.getBankId());
            this.bankCard.setBankName(bankCard.getBankName());
            if (this.cardAddNumTextView != null)
                this.cardAddNumTextView.setText(bankCard.getBankCardCode());
            if (this.bankAddNameTextView != null)
                this.bankAddNameTextView.setText(bankCard.getBankName());
        }
    }

    @Override
    public void showCustBankCardError() {

    }

    @Override
    public void showBankCard(BankCard checkedBankCard) {
        if (checkedBankCard != null && !TextUtils.isEmpty(checkedBankCard.getBankName())) {
            bankSupported = checkedBankCard.getSupport() != null ? checkedBankCard.getSupport() : false;
            if (!bankSupported) {
                ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            }
            this.bankCard = checkedBankCard;
            this.bankAddNameTextView.setText(this.bankCard.getBankName());
            cardAddTypeLine.setVisibility(View.VISIBLE);
            cardAddTypeView.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(bankAddIconImageView, this.bankCard.getLogoUrl());
        } else {
            this.bankCard = null;
            bankSupported = false;
            cardAddTypeLine.setVisibility(View.GONE);
            cardAddTypeView.setVisibility(View.GONE);
            this.bankAddNameTextView.setText(null);
            bankAddIconImageView.setImageResource(R.drawable.auth_bank);
        }
    }

    @Override
    public void showBankCardError() {
        this.bankCard = null;
        cardAddTypeLine.setVisibility(View.GONE);
        cardAddTypeView.setVisibility(View.GONE);
        this.bankAddNameTextView.setText(null);
        bankAddIconImageView.setImageResource(R.drawable.auth_bank);
        bankQueryPending = false;
    }

    @Override
    public void showCustIdCard(CustIdCard custIdCard) {

    }

    @Override
    public void showSysBankCard(SysBankCard sysBankCard) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        updateCommitButtonState();
    }
}
