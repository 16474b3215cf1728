/*
 * Lets a user view the bank card bound to their account and replace it with a new one, acting as
 * the view for a presenter that makes the network calls. On creation it injects dependencies,
 * attaches itself to the presenter, wires listeners and asks for the bound card, the ID card, the
 * bank list and loan info; results come back through the show* callbacks. In modify mode an inner
 * watcher groups the typed card number in fours and requests a bank lookup once six digits are
 * present, alongside a phone number and a verification code. Requesting a code and committing run
 * nearly the same validation before calling the presenter, and a 60-second countdown throttles
 * code requests. Fields such as bankCard, cardSupported and idCard are filled by callbacks and
 * read by the validators and the commit button logic.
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
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.BankCard;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustBankCard;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysBankCard;
import com.cytavio.paipaizu.http.model.base.DefStatusText;
import com.cytavio.paipaizu.views.multiplestatus.MultipleStatusView;
import com.zealfi.common.tools.CountDownTimer;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.TimerListener;
import com.zealfi.common.tools.TimerManager;
import com.zealfi.common.tools.ToastUtils;
import com.zealfi.common.tools.imageHelper.ImageHelper;

import java.io.File;

import javax.inject.Inject;

public class BankCardFragmentF extends BaseFragmentForApp implements TextWatcher, BankCardContract.View2 {
    /**
     * Preferences key under which loadLocalIcon records the path of a bank logo found in the local
     * cache.
     */
    private static final String ICON_PATH_KEY = "bank card icon path key";

    /**
     * Created in setupViews; the captcha button may be enabled only while isCancelled() returns
     * true, that is, while no countdown is running.
     */
    private CountDownTimer captchaTimer;
    Unbinder unbinder;
    @Inject
    BankCardPresenter presenter;

    @Inject
    LoginAssist loginSession;

    @BindView(R.id.regedit_captcha_button)
    TextView captchaButton;
    @BindView(R.id.auth_bank_card_bank_icon_image_view)
    ImageView bankIconImageView;
    @BindView(R.id.auth_bank_card_bank_name_text_view)
    TextView bankNameTextView;
    @BindView(R.id.auth_bank_card_num_text_view)
    TextView cardNumTextView;
    @BindView(R.id.auth_bank_card_commit_button)
    TextView commitButton;
    @BindView(R.id.auth_bank_card_modify_button)
    TextView modifyButton;
    @BindView(R.id.network_connect_fail)
    View netWorkConnectFailView;
    @BindView(R.id.network_connect_success)
    View netWorkConnectSuccessView;

    @BindView(R.id.auth_bank_card_add_type_view)
    LinearLayout cardAddTypeView;
    @BindView(R.id.auth_bank_card_add_bank_icon_image_view)
    ImageView bankAddIconImageView;
    @BindView(R.id.auth_bank_card_add_bank_name_text_view)
    TextView bankAddNameTextView;
    @BindView(R.id.auth_bank_card_add_num_text_view)
    EditText cardAddNumTextView;
    @BindView(R.id.auth_bank_card_add_user_name_text_view)
    TextView cardAddUserNameTextView;
    @BindView(R.id.auth_bank_card_info_view)
    LinearLayout bankCardInfoView;
    @BindView(R.id.auth_bank_card_info_add_view)
    LinearLayout bankCardInfoAddView;
    @BindView(R.id.auth_bank_card_info_error_view)
    LinearLayout bankCardInfoErrorView;
    @BindView(R.id.auth_bank_card_info_error_text_view)
    TextView bankCardInfoErrorTextView;
    @BindView(R.id.phone_num_bankcard)
    EditText et_phone_num_bankcard;
    @BindView(R.id.et_veri_code)
    EditText et_veri_code;
    @BindView(R.id.bankCardHintView)
    TextView bankCardHintView;
    @BindView(R.id.bank_bind_status_img)
    ImageView bank_bind_status_img;

    /**
     * Result of the latest lookup by card prefix; null until showBankCard gets a named bank, and
     * reset whenever fewer than six digits remain. Both commit methods refuse to proceed while it
     * is null.
     */
    private BankCard bankCard = null;
    /**
     * Set from the lookup result's support flag; false blocks both commit paths with a warning
     * toast.
     */
    private boolean cardSupported = false;
    /**
     * queryBankByNumber sends a request only while this is false, then sets it to true, so one
     * prefix yields one lookup.
     */
    private boolean bankQueryPending = false;
    /**
     * First seven formatted characters (four digits, a space, two digits), which hold the first
     * six digits of the card.
     */
    private String binPrefix = null;
    /**
     * Bank list used to find the logo of the bound card by bankId.
     */
    private SysBankCard sysBankCard;

    /**
     * Set by showCustIdCard; both commit methods stop with a toast while it is null.
     */
    private CustIdCard idCard = null;
    /**
     * True while the add view is shown; changes what back does and which title
     * showCustBankCardInfo sets.
     */
    private boolean modifyingCard = false;
    /**
     * Id of the bound card's bank, -1 until showCustBankCardInfo gets a card; showBankIcon does
     * nothing while it is -1.
     */
    private long bankId = -1;
    /**
     * Number of the currently bound card; a new number equal to it, ignoring blanks, is rejected
     * by both commit methods.
     */
    private String bankCardCode = "";

    @BindView(R.id.bankcard_multiplestatusview)
    MultipleStatusView mBankcard_multiplestatusview;

    /**
     * Rewrites the card number field on each change, inserting a space after every four digits,
     * capping it at 20 digits and starting a bank lookup when the leading six digits change.
     */
    private class CardNumberWatcher implements TextWatcher {
        private static final String SEPARATOR = " ";
        private static final int GROUP_SIZE = 4;
        private static final int MAX_LENGTH = 24;
        /**
         * setText inside onTextChanged fires onTextChanged again; this flag makes that nested call
         * return at once and clear itself, so formatting runs once per user edit.
         */
        private boolean selfChanging = false;
        private String formattedText = "";
        private EditText editText = null;

        CardNumberWatcher(EditText editText){
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after){
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count){
            if(selfChanging){
                selfChanging = false;
                return;
            }
            selfChanging = true;

            // add separators into the string
            formattedText = "";
            // Spaces are stripped first so an insert or delete in the middle regroups the whole
            // number. Example: "6222021234567890123" becomes "6222 0212 3456 7890 123", 23
            // characters.
            String displayString = s.toString().replace(SEPARATOR, "");
            int i;
            // The loop adds a group only when more digits follow it, so exactly four digits give
            // "1234" with no trailing space.
            for(i = 0; i + GROUP_SIZE < displayString.length(); i += GROUP_SIZE){
                formattedText = new StringBuilder(formattedText).append(displayString.substring(i, i + GROUP_SIZE)).append(SEPARATOR).toString();
            }
            formattedText = formattedText + displayString.substring(i, displayString.length());
            // 24 characters are five groups of four plus four spaces, so at most 20 digits
            // survive; 21 digits format to 26 characters and are cut to 24.
            if(formattedText.length() >= MAX_LENGTH){
                formattedText = formattedText.substring(0, MAX_LENGTH);
            }

            // put formatted string into display
            editText.setText(formattedText);
            // Puts the cursor back at the end, since replacing the text would otherwise move it.
            editText.setSelection(formattedText.length());

            // reset bank info while the BIN prefix is incomplete
            if(formattedText.length() < 7){
                bankCard = null;
                binPrefix = null;
                bankAddNameTextView.setText(null);
                cardAddTypeView.setVisibility(View.VISIBLE);
                bankAddIconImageView.setImageResource(R.drawable.auth_bank);
            }

            // check if BIN prefix changed
            if(binPrefix == null || (formattedText.length() >= 7 && !binPrefix.equals(formattedText.substring(0, 7)))){
                if(formattedText.length() >= 7){
                    binPrefix = formattedText.substring(0, 7);
                }
                bankQueryPending = false;
            }else{
                bankQueryPending = true;
            }

            // query bank by BIN only if at least 7 characters are entered && query not pending
            if(formattedText.length() >= 7 && !bankQueryPending) {
                // Sends the formatted text, spaces included, to the presenter.
                queryBankByNumber();
            }
        }

        @Override
        public void afterTextChanged(Editable s){
            // Runs for the user's edit and again for the nested setText.
            updateCommitButtonState();
        }
    }


    /**
     * Builds the fragment with an empty argument bundle.
     */
    public static BankCardFragmentF onPageStartTrack() {
        Bundle args = new Bundle();
        return BankCardFragmentF.newInstanceWithArguments(args);
    }


    public static BankCardFragmentF newInstanceWithArguments(Bundle args) {
        BankCardFragmentF fragment = new BankCardFragmentF();
        // A null bundle is replaced by an empty one so the fragment always has arguments.
        fragment.setArguments(args != null ? args : new Bundle());
        return fragment;
    }


    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Each time the fragment becomes visible it locks the screen to portrait and asks the
        // location helper for a fresh fix.
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BaiduLocationHelper.getInstance().refreshLocation();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bankcard_multiple_ll, container, false);
        // The Unbinder is kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before unbinding so it stops with the view; its callbacks
        // also null-check the bound views, which ButterKnife sets to null on unbind.
        if(captchaTimer != null){
            captchaTimer.cancel();
        }
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onDestroy() {
        // Cancels the countdown once more when the fragment itself is destroyed.
        if(captchaTimer != null){
            captchaTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back is always consumed here; handleBack chooses between leaving modify mode and popping
        // the fragment.
        handleBack();
        return true;
    }

    private void handleBack() {
        // In modify mode back returns to the bound-card view and reloads it instead of leaving the
        // page.
        if(modifyingCard){
            closeKeyboard();
            setPageTitle(R.string.auth_bank_card_page_title);
            modifyingCard = false;
            reloadData();
        }else{
            pop();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Injection must precede attachView since presenter is an injected field, and setupViews
        // must precede initData because it creates captchaTimer, which updateCommitButtonState
        // reads once the phone field holds 11 characters.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        setupViews();
        initData();
    }

    private void initData() {
        // Shows the empty state until showCustBankCardInfo receives a card and switches to
        // content.
        mBankcard_multiplestatusview.showEmpty();
        setPageTitle(R.string.auth_bank_card_page_title);
        BaiduLocationHelper.getInstance().refreshLocation();

        loadInitialData();
        updateCommitButtonState();

        // Fetches a text resource by this key into the hint view; the null check covers a callback
        // arriving after the views are unbound.
        fetchResourceTitleAndCallback("400005", false, (value) -> {
            if (bankCardHintView != null) {
                bankCardHintView.setText(value);
            }
        });

    }

    private void setupViews() {
        netWorkConnectFailView.setVisibility(View.GONE);
        netWorkConnectSuccessView.setVisibility(View.VISIBLE);

        bankCardInfoErrorView.setVisibility(View.GONE);

        // 60-second countdown ticking once a second, tagged with this class's name;
        // showCaptchaSent starts it.
        captchaTimer = TimerManager.getInstance().createTimer(
                BankCardFragmentF.class.toString(),
                60000, 1000,
                new TimerListener() {
                    @Override
                    public void onTick(String tag, long millisUntilFinished) {
                        if (captchaButton != null) {
                            // Each tick shows the remaining time through a format string and keeps
                            // the button disabled.
                            captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title_timer, millisUntilFinished));
                            captchaButton.setEnabled(false);
                        }
                    }

                    @Override
                    public void onFinish(String tag) {
                        if (captchaButton != null) {
                            captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title));
                            String phoneNum = "";
                            if (et_phone_num_bankcard != null) {
                                phoneNum = et_phone_num_bankcard.getText().toString();
                            }
                            // When the countdown ends, the button is re-enabled only for an
                            // 11-character phone number, the same rule updateCommitButtonState
                            // applies.
                            if (phoneNum.length() == 11) {
                                captchaButton.setEnabled(true);
                            } else {
                                captchaButton.setEnabled(false);
                            }
                            // Cancelling puts the timer back in the state that isCancelled()
                            // reports, which the other enable checks rely on.
                            captchaTimer.cancel();
                        }
                    }
                }, true);

        // Long-press is turned off on the card number field.
        cardAddNumTextView.setLongClickable(false);
        cardAddNumTextView.setOnFocusChangeListener((view, b) -> {
            if (b) {
                trackEvent("changecard_inputcard");
            }
        });
        // The card field gets its own formatting watcher; the bank name, phone and code fields use
        // this fragment's watcher, whose afterTextChanged rechecks the commit button.
        cardAddNumTextView.addTextChangedListener(new CardNumberWatcher(cardAddNumTextView));
        bankAddNameTextView.setText(null);
        bankAddNameTextView.addTextChangedListener(this);
        et_phone_num_bankcard.addTextChangedListener(this);
        et_veri_code.addTextChangedListener(this);
        et_veri_code.setOnFocusChangeListener((view, b) -> {
            if (b) {
                trackEvent("changecard_inputcode");
            }
        });
        // Starts disabled; only updateCommitButtonState enables it.
        commitButton.setEnabled(false);
    }


    /**
     * Binds clicks on the listed ids and hands them to the base class's onClick.
     */
    @Override
    @OnClick({R.id.regedit_captcha_button, R.id.auth_bank_card_commit_button, R.id.auth_bank_card_modify_button, R.id.fail_btn_quit,R.id.header_back_button,R.id.fail_btn_reload})
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        // Maps each clicked id to its action; the header back button and the failure view's quit
        // button both go through handleBack.
        switch (viewId) {
            case R.id.header_back_button:
            case R.id.fail_btn_quit:
                handleBack();
                break;
            case R.id.regedit_captcha_button:
                trackEvent("changecard_getcode");
                // Runs the same card checks as commit, then requests a code instead of binding.
                commitBindWithoutCode();
                break;
            case R.id.auth_bank_card_modify_button:
                trackEvent("card_changecard");
                enterModifyMode();
                break;
            case R.id.auth_bank_card_commit_button:
                com.wbtech.ums.UmsAgent.onEvent(_mActivity, "changecard_confirm");
                commitBindWithCode();
                break;
            case R.id.fail_btn_reload:
                reloadData();
                break;
            default:
                break;
        }
    }

    private void enterModifyMode(){
        // Switches to the add view, prefilling the phone field with the last login number from the
        // presenter's cache.
        modifyingCard = true;
        setPageTitle(R.string.auth_bank_card_modify_page_title);
        bankCardInfoAddView.setVisibility(View.VISIBLE);
        String lastTel = presenter.getCacheValue("LAST_LOGIN_TEL_KEY");
        // setText fires afterTextChanged, so the commit button state is recalculated right here.
        et_phone_num_bankcard.setText(lastTel);
        if(lastTel != null && lastTel.length() == 11){
            // The captcha button is enabled only for an 11-character number and only while no
            // countdown is running.
            captchaButton.setEnabled(captchaTimer.isCancelled());
        }else{
            captchaButton.setEnabled(false);
        }
        bankCardInfoErrorView.setVisibility(View.GONE);
        bankCardInfoView.setVisibility(View.GONE);
    }

    private void loadInitialData(){
        modifyButton.setVisibility(View.GONE);

        // Uses the bank list the presenter already holds, requesting a fresh one only when
        // DataCache.isEnabled() is false; showSysBankCard updates it when a list arrives.
        sysBankCard = presenter.getSysBankCard();
        if(!DataCache.isEnabled()) {
            presenter.loadSysBankCardList();
        }
        // The result arrives in showCustIdCard, which sets idCard for both commit paths.
        presenter.loadCustIdCard();

        reloadData();
    }

    private void updateCommitButtonState(){
        String phoneNumber = et_phone_num_bankcard.getText().toString();
        String cardNo = cardAddNumTextView.getText().toString();
        // Rules for enabling commit: phone exactly 11 characters, at most 20 card digits after
        // replaceBlank, exactly the bank's code length when the bank reports one and at least 16
        // otherwise, a non-empty bank name, and a code of at least 4 characters. The captcha button
        // stays disabled while the timer counts down.
        if (phoneNumber.length() == 11) {
            // The 11-character phone gate governs both buttons; inside it the captcha button
            // follows the timer and the commit button follows the checks below. Example: with a
            // bank code length of 19, an 18-digit number passes the outer test but fails the
            // exact-length test and disables commit.
            captchaButton.setEnabled(captchaTimer.isCancelled());
            // A bank with a known code length removes the 16-digit minimum; the inner check then
            // demands exactly that length.
            if ((StringUtils.replaceBlank(cardNo).length() >= 16 || (bankCard != null && bankCard.getCodeLength() != null))
                    && (StringUtils.replaceBlank(cardNo).length() <= 20)) {
                if (bankCard == null || bankCard.getCodeLength() == null || StringUtils.replaceBlank(cardNo).length() == bankCard.getCodeLength()) {
                    if (TextUtils.isEmpty(bankAddNameTextView.getText().toString())) {
                        commitButton.setEnabled(false);
                        return;
                    }
                    if (et_veri_code.getText().length() < 4) {
                        commitButton.setEnabled(false);
                        return;
                    }
                    commitButton.setEnabled(true);
                    return;
                }
                commitButton.setEnabled(false);
                return;
            }
            commitButton.setEnabled(false);
            return;
        }
        captchaButton.setEnabled(false);
        commitButton.setEnabled(false);
    }

    /**
     * Looks in the cache root for a file named like the last segment of imagePath; on a hit it
     * stores that path under ICON_PATH_KEY, shows it and returns true. Example: a logo URL ending
     * in abc.png matches cacheRoot/abc.png. Any exception is printed and yields false.
     */
    private boolean loadLocalIcon(String imagePath){
        boolean loadLocal = false;
        if(!TextUtils.isEmpty(imagePath)){
            try{
                File imageFile = new File(imagePath);
                File cacheDirectory = new File(DataCache.getCacheRoot());
                if(cacheDirectory.exists()){
                    String cachePath = cacheDirectory.getAbsolutePath() + File.separator + imageFile.getName();
                    File cacheFile = new File(cachePath);
                    if(cacheFile.exists()){
                        DataCache.getInstance().saveCacheInPrefs(null, ICON_PATH_KEY, cacheFile.getAbsolutePath());
                        ImageHelper.loadNativeMediaImage(bankIconImageView, cacheFile.getAbsolutePath(), ImageHelper.MediaType.IMAGE);
                        loadLocal = true;
                    }
                }
            }catch(Exception ex){
                ex.printStackTrace();
            }
        }
        return loadLocal;
    }

    private void reloadData(){
        // The bound card arrives in showCustBankCard or showCustBankCardError; loan info is
        // requested again alongside it.
        presenter.loadCustBankCard();
        reloadCustLoanInfo();
    }


    private void showCustBankCardInfo(CustBankCard custBankCard) {
        if (modifyingCard) {
            setPageTitle(R.string.auth_bank_card_modify_page_title);
        } else {
            setPageTitle(R.string.auth_bank_card_page_title);
        }
        if (custBankCard != null) {
            mBankcard_multiplestatusview.showContent();
            // Defaults to 1, so if reading the flag throws, the card is shown with the success
            // image and no error view.
            int statusCode = 1;
            try {
                statusCode = custBankCard.getFlag();
            } catch (Exception e) {
            }
            bankCardInfoErrorView.setVisibility(View.GONE);
            bankCardInfoAddView.setVisibility(View.GONE);
            bankCardInfoView.setVisibility(View.VISIBLE);

            bankNameTextView.setText(custBankCard.getBankName());
            cardNumTextView.setText(custBankCard.getBankCardCodeHidden());
            bankId = custBankCard.getBankId();
            // Kept for showBankIcon, which finds the logo by bankId, and for the same-card check
            // in the commit methods.
            bankCardCode = custBankCard.getBankCardCode();

            showBankIcon();
            // Flag 5 shows bind_bank_ing, 0 shows bind_bank_fail, any other value
            // bind_bank_success.
            if (statusCode == 5) {
                bank_bind_status_img.setImageResource(R.drawable.bind_bank_ing);
            } else if (statusCode == 0) {
                bank_bind_status_img.setImageResource(R.drawable.bind_bank_fail);
            } else {
                bank_bind_status_img.setImageResource(R.drawable.bind_bank_success);
            }
            // Passing null makes updateModifyButton fall back to the loan info cached in
            // DataCache.
            updateModifyButton(null);

            // The error view appears only for flag 0 with a non-empty message; it was hidden above
            // in every other case.
            if (statusCode == 0 && !TextUtils.isEmpty(custBankCard.getErrMsgJson())) {
                bankCardInfoErrorTextView.setText(custBankCard.getErrMsgJson());
                bankCardInfoErrorView.setVisibility(View.VISIBLE);
            }

        } else {
            mBankcard_multiplestatusview.showEmpty();
        }
    }

    @Override
    protected void onCustLoanInfoLoaded(CustLoanInfo custLoanInfo){
        super.onCustLoanInfoLoaded(custLoanInfo);
        updateModifyButton(custLoanInfo);
    }

    /**
     * Hides the button, then shows it only when status, apply info and flag are all present and
     * either the flag is 0, or the flag is not 5 and the status is outside 1..4998 and not 5001.
     * Example: status 3000 with flag 2 stays hidden; status 3000 with flag 0 or status 5999 with
     * flag 2 shows it.
     */
    private void updateModifyButton(CustLoanInfo custLoanInfo) {
        modifyButton.setVisibility(View.GONE);
        if (custLoanInfo == null) {
            custLoanInfo = DataCache.getLoan();
        }
        if (custLoanInfo != null && custLoanInfo.getCurrentStatus() != null
                && custLoanInfo.getApplyInfo() != null && custLoanInfo.getApplyInfo().getCustBankCardFlag() != null) {
            int status = custLoanInfo.getCurrentStatus();
            int flag = custLoanInfo.getApplyInfo().getCustBankCardFlag();
            if (flag == 5 || (status >= 1 && status <= 4998) || status == 5001) {

            } else {
                modifyButton.setVisibility(View.VISIBLE);
            }
            if (flag == 0) {
                modifyButton.setVisibility(View.VISIBLE);
            }
        }
    }

    private void queryBankByNumber(){
        // Marks the lookup as pending before sending so repeated calls for the same prefix send
        // nothing.
        if(!bankQueryPending){
            bankQueryPending = true;
            String cardNumber = cardAddNumTextView.getText().toString();
            presenter.loadBankCard(cardNumber);
        }
    }

    /**
     * Checks run in a fixed order and the first failure toasts and returns: ID card loaded,
     * non-empty number, length, checkBankCardNo, differs from the bound card, bank resolved, bank
     * supported, valid phone, non-empty code. Length example: with no known code length 16 to 20
     * digits pass; with a code length of 19 only exactly 19 passes.
     */
    private void commitBindWithCode(){
        if (idCard == null) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_get_real_name_failed);
            return;
        }
        String bankCardNumber = cardAddNumTextView.getText().toString();
        if (TextUtils.isEmpty(bankCardNumber)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_is_null);
            return;
        }

        // Blanks are removed so the formatting spaces neither count toward the length checks nor
        // reach the presenter.
        bankCardNumber = StringUtils.replaceBlank(bankCardNumber);

        if (!(bankCard != null && bankCard.getCodeLength() != null || bankCardNumber.length() >= 16) ||
                bankCardNumber.length() > 20) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (bankCard != null && (bankCard.getCodeLength() != null &&
                StringUtils.replaceBlank(bankCardNumber).length() != bankCard.getCodeLength())) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if(!StringUtils.checkBankCardNo(bankCardNumber)){
            ToastUtils.toastShort(_mActivity, "卡号错误，请重新输入");
            return;
        }

        if(bankCardNumber.equals(StringUtils.replaceBlank(bankCardCode))){
            ToastUtils.toastShort(_mActivity, "银行卡号不能与原卡号相同");
            return;
        }

        String bankName = bankAddNameTextView.getText().toString();
        if (bankCard == null || TextUtils.isEmpty(bankName)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_name_is_null);
            return;
        }

        if(!cardSupported){
            ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            return;
        }

        // 银行预留手机
        String bankPhone = et_phone_num_bankcard.getText().toString();
        if (TextUtils.isEmpty(bankPhone) || !StringUtils.isChinaMobliePhone(bankPhone)) {
            ToastUtils.toastShort(_mActivity, "请输入正确的手机号");
            return;
        }

        // 银行id
        String bankId = String.valueOf(bankCard.getBankId());
        // 验证码
        String veriCode = null;
        if(et_veri_code.getText().toString().isEmpty()){
            ToastUtils.toastShort(_mActivity, R.string.regeidt_captcha_is_error);
            return;
        }else{
            // A code containing any non-digit is passed on as null rather than rejected here.
            veriCode = TextUtils.isDigitsOnly(et_veri_code.getText().toString()) ? et_veri_code.getText().toString() : null;
        }

        // 发起请求
        presenter.submitBindCard(veriCode, bankCardNumber, bankPhone,
                bankId, bankCard.getBankName(),
                bankCard.getType(), false);
    }

    /**
     * Runs the same checks as commitBindWithCode up to the phone number, then asks the presenter
     * to send a code; the countdown starts only when showCaptchaSent is called back.
     */
    private void commitBindWithoutCode(){
        if (idCard == null) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_get_real_name_failed);
            return;
        }
        String bankCardNumber = cardAddNumTextView.getText().toString();
        if (TextUtils.isEmpty(bankCardNumber)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_is_null);
            return;
        }

        bankCardNumber = StringUtils.replaceBlank(bankCardNumber);

        if (!(bankCard != null && bankCard.getCodeLength() != null || bankCardNumber.length() >= 16) ||
                bankCardNumber.length() > 20) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }
        if (bankCard != null && (bankCard.getCodeLength() != null &&
                StringUtils.replaceBlank(bankCardNumber).length() != bankCard.getCodeLength())) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_length_is_error);
            return;
        }

        if(!StringUtils.checkBankCardNo(bankCardNumber)){
            ToastUtils.toastShort(_mActivity, "卡号错误，请重新输入");
            return;
        }

        if(bankCardNumber.equals(StringUtils.replaceBlank(bankCardCode))){
            ToastUtils.toastShort(_mActivity, "银行卡号不能与原卡号相同");
            return;
        }

        String bankName = bankAddNameTextView.getText().toString();
        if (bankCard == null || TextUtils.isEmpty(bankName)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_name_is_null);
            return;
        }

        if(!cardSupported){
            ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            return;
        }

        // 发起请求
        String phone = et_phone_num_bankcard.getText().toString();
        if (TextUtils.isEmpty(phone) || !StringUtils.isChinaMobliePhone(phone)) {
            ToastUtils.toastShort(_mActivity, "请输入正确的手机号");
            return;
        }
        presenter.sendCaptcha(bankCardNumber, bankCard.getBankId(), phone);
    }


    @Override
    public void showBindResult(boolean bindSuccesed) {
        // Clearing the card field runs CardNumberWatcher on empty text, which also resets bankCard
        // and binPrefix.
        cardAddNumTextView.setText(null);
        bankAddNameTextView.setText(null);
        et_veri_code.setText(null);
        // Cancelling the countdown lets the captcha button be used again at once.
        captchaTimer.cancel();
        captchaButton.setText(_mActivity.getString(R.string.regedit_captcha_button_title));
        captchaButton.setEnabled(true);

        modifyingCard = false;

        // Records the new card in the cached loan info with flag 2, creating the loan and apply
        // info objects when absent, so updateModifyButton sees the change from the cache.
        if (DataCache.getLoan() == null) {
            DataCache.setLoan(new CustLoanInfo());
        }
        CustAuthInfo custAuthInfo = DataCache.getLoan().getApplyInfo();
        if (custAuthInfo == null) {
            custAuthInfo = new CustAuthInfo();
        }
        custAuthInfo.setCustBankCardFlag(2);
        custAuthInfo.setCustBankCardFlagText(DefStatusText.custInfoAudtText[2]);
        DataCache.getLoan().setApplyInfo(custAuthInfo);

        // Status 5001 or 5999 picks the auth_bank_card_success_y message; any other status, or
        // none, picks the plain success message.
        if (DataCache.getLoan() != null && DataCache.getLoan().getCurrentStatus() != null
                && (DataCache.getLoan().getCurrentStatus() == 5001 || DataCache.getLoan().getCurrentStatus() == 5999)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_success_y);
        } else {
            ToastUtils.toastShort(_mActivity, R.string.auth_bank_card_success);
        }
        // Modify mode was cleared above, so the reload shows the bound-card view.
        reloadData();

    }

    @Override
    public void onPageEndTrack() {
    }

    @Override
    public void showCaptchaSent(){
        // Cancel before start restarts the countdown from 60 seconds even if one is running; the
        // code field is cleared and focused for the new code.
        captchaTimer.cancel();
        captchaTimer.start();
        if(et_veri_code != null){
            et_veri_code.setText("");
            et_veri_code.requestFocus();
        }
    }

    @Override
    public void showCustBankCard(CustBankCard custBankCard) {
        // A successful load hides the failure view even if an earlier attempt showed it.
        netWorkConnectFailView.setVisibility(View.GONE);
        netWorkConnectSuccessView.setVisibility(View.VISIBLE);
        showCustBankCardInfo(custBankCard);
    }

    @Override
    public void showCustBankCardError(){
    	// The failure view's reload button calls reloadData.
    	netWorkConnectFailView.setVisibility(View.VISIBLE);
        netWorkConnectSuccessView.setVisibility(View.GONE);
    }

    @Override
    public void showBankCard(BankCard bankCard) {
        // Only a result with a bank name counts; anything else clears the bank, marks the card
        // unsupported and hides the type view.
        if (bankCard != null && !TextUtils.isEmpty(bankCard.getBankName())) {
            // A missing support flag counts as unsupported; an unsupported bank is still stored
            // and shown, but warned about here and blocked at commit.
            cardSupported = bankCard.getSupport() != null ? bankCard.getSupport() : false;
            if(!cardSupported) {
                ToastUtils.toastShort(_mActivity, R.string.bank_card_type_warning_hint);
            }
            this.bankCard = bankCard;
            bankAddNameTextView.setText(this.bankCard.getBankName());
            cardAddTypeView.setVisibility(View.VISIBLE);
            ImageHelper.loadImage(bankAddIconImageView, this.bankCard.getLogoUrl());
        }else{
            this.bankCard = null;
            cardSupported = false;
            cardAddTypeView.setVisibility(View.GONE);
            bankAddNameTextView.setText(null);
            bankAddIconImageView.setImageResource(R.drawable.auth_bank);
        }
    }

    @Override
    public void showBankCardError(){
        // Clears the bank shown for the card and resets bankQueryPending.
        bankCard = null;
        cardAddTypeView.setVisibility(View.GONE);
        bankAddNameTextView.setText(null);
        bankAddIconImageView.setImageResource(R.drawable.auth_bank);
        bankQueryPending = false;
    }

    @Override
    public void showCustIdCard(CustIdCard custIdCard) {
        this.idCard = custIdCard;
        // Shows the holder's masked name and clears the card number, which through the watcher
        // also clears any bank result.
        cardAddUserNameTextView.setText(custIdCard != null?custIdCard.getIdCardNameHidden():"");
        cardAddNumTextView.setText("");
    }

    @Override
    public void showSysBankCard(SysBankCard sysBankCard) {
        // Takes the list from the presenter and redraws the icon; since showBankIcon needs both
        // the list and bankId, whichever of this and showCustBankCardInfo arrives second draws the
        // logo.
        this.sysBankCard = presenter.getSysBankCard();
        showBankIcon();
    }


    private void showBankIcon(){
        try{

            // Every condition must hold, otherwise nothing is drawn; exceptions are only printed.
            if(sysBankCard != null && sysBankCard.getBankList() != null && bankId != -1 && bankIconImageView != null){
                for(SysBankCard.Bank bank : sysBankCard.getBankList()){
                    if(bank != null && bank.getId() != null && bank.getId() == bankId){
                        String imageUrl;
                        // A logo that is not a full URL is treated as relative and prefixed with
                        // the list's resource root.
                        if(URLUtil.isValidUrl(bank.getLogoUrl())){
                            imageUrl = bank.getLogoUrl();
                        }else{
                            imageUrl = sysBankCard.getResRootUrl() + bank.getLogoUrl();
                        }
                        // The cached copy is preferred; the network load runs only when
                        // loadLocalIcon finds none.
                        if(!loadLocalIcon(imageUrl)){
                            ImageHelper.loadImage(bankIconImageView, imageUrl);
                        }
                        break;
                    }
                }
            }
        }catch(Exception ex){
            ex.printStackTrace();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Shared by the bank name, phone and code fields, so a change in any of them rechecks the
        // commit button.
        updateCommitButtonState();
    }


}
