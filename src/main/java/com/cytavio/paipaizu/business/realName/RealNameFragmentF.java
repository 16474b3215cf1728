/*
 * Screen where a user enters a name and an 18-character ID number, checks them in a confirmation
 * dialog and submits them through the presenter. After the views are bound, onViewCreated injects
 * the presenter, attaches this fragment as its view, installs the field listeners and the dialog,
 * loads the hint text and stored ID data, and sets the initial button state. Two panels share the
 * layout: realNameAuthView holds the input fields and realNameView shows stored values. Presenter
 * callbacks switch between the two panels. The commit button is enabled only after a length check,
 * and full validation runs on click.
 */
package com.cytavio.paipaizu.business.realName;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.Logger;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import javax.inject.Inject;

/**
 * 实名认证
 */

public class RealNameFragmentF extends BaseFragmentForApp implements TextWatcher, RealNameContract.RealNameView {
    /**
     * Injected in onViewCreated through ComponentHolder, so it is still null while onCreateView
     * runs.
     */
    @Inject
    RealNamePresenter presenter;

    @BindView(R.id.auth_real_name_auth_view)
    LinearLayout realNameAuthView;

    @BindView(R.id.auth_real_username_edit_view)
    EditText usernameEditView;

    @BindView(R.id.auth_user_identity_edit_view)
    EditText identityEditView;

    @BindView(R.id.auth_real_name_commit_button)
    TextView commitButton;

    @BindView(R.id.auth_real_name_view)
    LinearLayout realNameView;

    @BindView(R.id.auth_real_username_text_view)
    TextView usernameTextView;

    @BindView(R.id.auth_user_identity_text_view)
    TextView identityTextView;

    @BindView(R.id.auth_real_name_modify_button)
    TextView modifyButton;

    @BindView(R.id.realNameHintView)
    TextView realNameHintView;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_auth_real_name, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closes a dialog that is still open when the view goes away; the dialog was created for
        // this view in onPageStartTrack.
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
        // After this, the bound view fields are null, which is why onRealNameSuccess checks
        // modifyButton before touching views.
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setPageTitle(R.string.auth_real_name_page_title);
        // Injection has to come before attachView and before onPageEndTrack, which calls
        // presenter.loadRealNameInfo.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        // onPageStartTrack sets up the field listeners and creates confirmDialog, which
        // validateAndConfirm relies on; onPageEndTrack starts the hint and ID data loads.
        onPageStartTrack();
        onPageEndTrack();
        initRecyclerView(view, 0);
        // Sets the initial state, which is disabled while both fields are still empty.
        updateCommitButton();
    }

    private void onPageStartTrack() {
        // Gaining focus only records an event; the watcher added next keeps the commit button in
        // step with the name field.
        usernameEditView.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                trackEvent("rm_inputname");
            }
        });
        usernameEditView.addTextChangedListener(this);
        identityEditView.setOnFocusChangeListener((v, hasFocus) -> {
            if(hasFocus){
                trackEvent("rm_inputnumber");
            }
        });
        // The ID field gets its own watcher, which checks the last of 18 characters as well as
        // updating the button.
        identityEditView.addTextChangedListener(new IdentityTextWatcher(identityEditView));
        // Created once per view; validateAndConfirm reuses it and replaces its text and listener
        // on each valid click.
        confirmDialog = new RealNameConfirmDialog(_mActivity);
        confirmDialog.setFullScreen(true);
    }

    private void onPageEndTrack() {
        // Text for resource key 400001 is written to the hint only if the view is still bound when
        // the callback arrives.
        fetchResourceTitleAndCallback("400001",false,text->{
            if(realNameHintView!=null){
                realNameHintView.setText(text);
            }
        });
        // The result comes back through showRealNameInfo, which decides which panel is visible.
        presenter.loadRealNameInfo();
    }

    @Override
    @OnClick({R.id.auth_real_name_commit_button, R.id.auth_real_name_modify_button, R.id.header_back_button})
    public void onClick(View btn) {
        // The binding routes the commit, modify and back ids here; clickEvent below has a case for
        // each of them.
        super.onClick(btn);
    }

    @Override
    protected void clickEvent(@IdRes Integer itemId) {
        switch (itemId) {
            case R.id.header_back_button:
                hideSoftInput();
                pop();
                break;
            case R.id.auth_real_name_commit_button:
                // The animation is only feedback; setFillAfter(false) returns the button to its
                // normal look when the animation ends.
                Animation showUpAnim = AnimationUtils.loadAnimation(_mActivity,
                        R.anim.show_up);
                showUpAnim.setFillAfter(false);
                commitButton.startAnimation(showUpAnim);
                trackEvent("rm_confirm");
                // Full validation still runs here, because the enabling check covers only
                // emptiness and length, not the name's characters or the ID format.
                validateAndConfirm();
                break;
            case R.id.auth_real_name_modify_button:
                // Brings the input panel back so stored data can be replaced; the input fields
                // keep whatever they already held.
                realNameAuthView.setVisibility(View.VISIBLE);
                realNameView.setVisibility(View.GONE);
                break;
            default:
                super.clickEvent(itemId);
                break;
        }
    }

    /**
     * 处理系统返回键物理动作
     *
     * @return true, 拦截，false不拦截
     */
    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Watches the ID field; editText is the field given at construction, and afterTextChanged
     * reads its text directly.
     */
    private class IdentityTextWatcher implements TextWatcher {
        private boolean skipChange = false;
        private String lastText = "";
        private EditText editText = null;

        IdentityTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // skipChange alternates on each call. The first change sets it and computes lastText,
            // and the next change only clears it; for example, typing two characters computes
            // lastText once.
            if (skipChange) {
                skipChange = false;
            } else {
                skipChange = true;
                lastText = s.toString().toUpperCase();
                lastText = StringUtils.replaceBlank(lastText);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself, which holds the same text as the Editable argument.
            String realText = editText.getText().toString();
            // 18位身份证号末位只能是数字或X
            if (realText.length() == 18) {
                // Example: an 18-character input ending in 5 parses and nothing more happens;
                // ending in x or X fails parsing and is logged but gives no toast; ending in A is
                // logged and shows the error toast.
                String lastStr = realText.substring(17);
                try {
                    Integer.parseInt(lastStr);
                } catch (Exception e) {
                    Logger.logException("", e);
                    // Lower-casing first lets both x and X pass without a toast.
                    if (!lastStr.toLowerCase().endsWith("x")) {
                        ToastUtils.toastShort(_mActivity, R.string.auth_real_name_identity_num_is_error);
                    }
                }
            }
            // The button is refreshed on every change, whatever the outcome of the check above.
            updateCommitButton();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The fragment itself watches only the name field, and this keeps the button in step with it.
     */
    @Override
    public void afterTextChanged(Editable s) {
        updateCommitButton();
    }

    /**
     * The button is enabled only when the name is non-empty after replaceBlank and the ID, after
     * replaceBlank, has at least 18 characters. For example, 17 ID characters keep it disabled and
     * 18 enable it.
     */
    private void updateCommitButton() {
        if (TextUtils.isEmpty(StringUtils.replaceBlank(usernameEditView.getText().toString()))
                || TextUtils.isEmpty(identityEditView.getText().toString())
                || StringUtils.replaceBlank(identityEditView.getText().toString()).length() < 18) {
            commitButton.setEnabled(false);
        } else {
            commitButton.setEnabled(true);
        }
    }

    /**
     * Created in onPageStartTrack and dismissed in onDestroyView if it is still showing.
     */
    private RealNameConfirmDialog confirmDialog;

    private void validateAndConfirm() {
        // The checks run in order and stop at the first failure, each showing one toast; only
        // input that passes every check reaches the dialog.
        String userByCardID = usernameEditView.getText().toString();
        String identityCode = identityEditView.getText().toString();
        if (TextUtils.isEmpty(userByCardID)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_name_is_null);
        } else if (!StringUtils.isChineseName(userByCardID.replace("·",""))) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_name_is_error);
        } else if (userByCardID.length() < 2 || userByCardID.length() > 15) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_name_is_error);
        } else if (StringUtils.isNumeric(userByCardID)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_name_is_error);
        } else if (TextUtils.isEmpty(identityCode)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_identity_num_is_null);
        } else if (StringUtils.replaceBlank(identityCode).length() < 18) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_identity_num_is_error);
        } else if (!StringUtils.isIdentityCode(identityCode)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_real_name_identity_num_is_error);
        } else {
            // The dialog shows the same replaceBlank values that onConfirm submits.
            confirmDialog.setInfo(StringUtils.replaceBlank(userByCardID), StringUtils.replaceBlank(identityCode));
            // A new listener replaces the previous one on each valid click. It captures this
            // click's text, so confirming submits these values even if the fields are edited while
            // the dialog is open.
            confirmDialog.setListener(new RealNameConfirmDialog.ConfirmDialogListener() {
                @Override
                public void onCancel() {
                    trackEvent("rm_remindcancel");
                }

                @Override
                public void onConfirm() {
                    trackEvent("rm_remindconfirm");
                    presenter.commitRealName(StringUtils.replaceBlank(userByCardID),
                            StringUtils.replaceBlank(identityCode));
                }
            });
            // A repeated click while the dialog is open does not call show again, but the text and
            // listener above are still updated.
            if(!confirmDialog.isShowing()) {
                confirmDialog.show();
            }
        }
    }

    @Override
    public void onRealNameSuccess(String realName, String identityCard) {
        ToastUtils.toastShort(_mActivity, R.string.auth_real_name_success);
        // Stops here when the callback arrives after onDestroyView cleared the bound views; the
        // toast above is still shown.
        if (modifyButton == null) {
            return;
        }

        // Switches to the read-only panel with the modify option hidden, shows the submitted
        // values, then opens BaseInfoFragmentF.
        modifyButton.setVisibility(View.GONE);
        realNameAuthView.setVisibility(View.GONE);
        realNameView.setVisibility(View.VISIBLE);
        usernameTextView.setText(StringUtils.replaceBlank(realName));
        identityTextView.setText(StringUtils.replaceBlank(identityCard));

        startFragment(BaseInfoFragmentF.class);
    }

    @Override
    public void showRealNameInfo(CustIdCard custIdCard) {
        if (custIdCard != null) {
            // Flag 1 keeps the input panel. Any other flag shows the stored getIdCardNameHidden
            // and getIdCardCodeHidden values, and only flag 0 also shows the modify button; for
            // example, flag 2 shows the data with no modify button.
            if (custIdCard.getFlag() == 1) {
                realNameAuthView.setVisibility(View.VISIBLE);
                realNameView.setVisibility(View.GONE);
            } else {
                // Hidden first so that only the flag 0 branch below shows it again.
                modifyButton.setVisibility(View.GONE);
                realNameAuthView.setVisibility(View.GONE);
                realNameView.setVisibility(View.VISIBLE);
                usernameTextView.setText(custIdCard.getIdCardNameHidden());
                identityTextView.setText(custIdCard.getIdCardCodeHidden());
                if (custIdCard.getFlag() == 0) {
                    modifyButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no stored data, the input panel is shown.
            realNameAuthView.setVisibility(View.VISIBLE);
            realNameView.setVisibility(View.GONE);
            usernameTextView.setEnabled(true);
            identityTextView.setEnabled(true);
        }
    }

    @Override
    public void showAuthView() {
        // Switches to the read-only panel without changing its texts or the modify button.
        realNameAuthView.setVisibility(View.GONE);
        realNameView.setVisibility(View.VISIBLE);
    }

}
