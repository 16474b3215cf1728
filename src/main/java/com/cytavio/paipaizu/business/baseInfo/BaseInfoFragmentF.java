/*
 * Runs the second auth step's form as a view for the presenter: it first shows the presenter's
 * cached detail, then asks for the option lists and the stored detail, which come back through the
 * View2 callbacks. Pickers and region dialogs write into the rows and into custDetail; before
 * leaving for the address search or contacts page the form is copied into custDetail and saved in
 * the presenter, and the results come back as EventBus events. Commit checks the required fields,
 * saves and submits, and onPageStartTrack then updates the cached loan and opens the next step.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.events.BooleanHolder;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.SysRegion;
import com.cytavio.paipaizu.http.model.base.DefStatusText;
import com.cytavio.paipaizu.http.model.base.TreeData;
import com.zealfi.common.tools.ToastUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 基本信息（学历、婚姻、期数、月收入、发薪日、居住与工作地址、联系人），认证第二步
 */
public class BaseInfoFragmentF extends BaseFragmentForApp implements BaseInfoContract.View2 {

    // ids echoed back by AddressSelectFragment for the two detail addresses
    private static final int LIVE_ADDRESS_ID = 1;
    private static final int WORK_ADDRESS_ID = 2;

    ScrollView info_scrollView;
    TextView info_education_text_view;
    TextView info_marital_status_text_view;
    TextView info_periods_text_view;
    TextView info_monthly_income_text_view;
    TextView info_pay_day_text_view;
    View liveAddressView;
    TextView liveAddressTextView;
    TextView liveAddressDetailTextView;
    TextView liveAddressErrorTextView;
    ImageView liveAddressHintImageView;
    LinearLayout liveAddressHintView;
    ImageView liveImageView;
    EditText workNameTextView;
    EditText workPhoneAreaCodeTextView;
    EditText workPhoneNumTextView;
    EditText workPhoneExtensionNumTextView;
    TextView workAddressDetailTextView;
    View workAddressView;
    TextView workAddressTextView;
    TextView workErrorTextView;
    ImageView workAddressHintImageView;
    LinearLayout workAddressHintView;
    ImageView workImageView;
    LinearLayout contactsNullView;
    LinearLayout contactsHasView;
    TextView familyNameTextView;
    TextView familyPhoneTextView;
    TextView friendNameTextView;
    TextView friendPhoneTextView;
    TextView matterNameTextView;
    TextView matterPhoneTextView;
    TextView contactsErrorTextView;
    TextView baseinfo_hint_view;
    TextView commitButton;

    /**
     * Both are filled by the inject call in onViewCreated, so nothing may use them before that
     * call.
     */
    @Inject
    BaseInfoPresenter presenter;
    @Inject
    LoginAssist userManager;

    private Unbinder unbinder;
    /**
     * Working copy of the form, never null after onViewCreated; region parts and contacts are kept
     * only here, since collectFields does not read them back from the rows.
     */
    private CustDetail custDetail;
    /**
     * Null until the first onApplyWillLoaded; pickers ask for the lists again while it is missing.
     */
    private ApplyWill applyWill;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_base_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the fragment graph that the hosting activity builds before its first fragment; it
        // must run before attachView, which uses the injected presenter.
        ComponentHolder.getFragmentComponent().inject(this);
        presenter.attachView(this);
        // The guard avoids EventBus's error on a second registration; onDestroyView unregisters,
        // so a recreated view registers again here.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setPageTitle(R.string.auth_base_info_page_title);
        initRecyclerView(view, 1);
        // loadHintText takes the category from the key's first four characters, "4000" here; the
        // answer can arrive after the view is gone, hence the null check.
        loadHintText("400002", false, hint -> {
            if (baseinfo_hint_view != null) {
                baseinfo_hint_view.setText(hint);
            }
        });
        liveAddressErrorTextView.setVisibility(View.GONE);
        workErrorTextView.setVisibility(View.GONE);
        contactsErrorTextView.setVisibility(View.GONE);
        liveAddressHintView.setVisibility(View.GONE);
        workAddressHintView.setVisibility(View.GONE);
        // Order matters: the cached copy shows at once, loadApplyWill(true) fills only rows still
        // empty, and loadCustDetail later replaces the copy and reapplies the defaults.
        custDetail = presenter.getCustDetail();
        if (custDetail == null) {
            custDetail = new CustDetail();
        }
        showCustDetail();
        presenter.loadApplyWill(true);
        presenter.loadCustDetail();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields can be null, which is why the late callbacks below
        // check a view before touching it.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void clickEvent(@IdRes Integer id) {
        // The id is unboxed in each comparison; the base class always passes view.getId(), so it
        // is never null here.
        if (id == R.id.info_education_view) {
            chooseOption(applyWill == null ? null : applyWill.getEducation(), info_education_text_view);
        } else if (id == R.id.info_marital_status_view) {
            chooseOption(applyWill == null ? null : applyWill.getMarriage(), info_marital_status_text_view);
        } else if (id == R.id.info_periods_view) {
            chooseOption(applyWill == null ? null : applyWill.getPeriods(), info_periods_text_view);
        } else if (id == R.id.info_monthly_income_view) {
            chooseOption(applyWill == null ? null : applyWill.getSalarys(), info_monthly_income_text_view);
        } else if (id == R.id.info_pay_day_view) {
            chooseOption(applyWill == null ? null : applyWill.getComPayrollDate(), info_pay_day_text_view);
        } else if (id == R.id.auth_personal_live_address_view) {
            // The row passed here comes back to onRegionLoaded, which uses it to choose live or
            // company fields.
            presenter.loadRegions(true, liveAddressTextView, false);
        } else if (id == R.id.auth_personal_work_address_view) {
            presenter.loadRegions(true, workAddressTextView, false);
        } else if (id == R.id.auth_personal_live_detail_address_view) {
            // Only a non-empty city is handed on; with no city chosen the search gets no city key.
            openAddressSearch(LIVE_ADDRESS_ID, custDetail.getLiveCity(), liveAddressDetailTextView);
        } else if (id == R.id.auth_personal_work_detail_address_view) {
            openAddressSearch(WORK_ADDRESS_ID, custDetail.getCompanyCity(), workAddressDetailTextView);
        } else if (id == R.id.auth_personal_live_detail_address_hint_image_view) {
            liveAddressHintView.setVisibility(liveAddressHintView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.auth_personal_work_detail_address_hint_image_view) {
            workAddressHintView.setVisibility(workAddressHintView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        } else if (id == R.id.auth_personal_null_contacts_view || id == R.id.auth_personal_has_contacts_view) {
            // Typed text is collected and saved first so it survives the trip to the contacts page
            // and back.
            collectFields();
            presenter.saveCustDetail(custDetail);
            startFragment(ContactsAddFragmentF.class);
        } else if (id == R.id.auth_personal_commit_button) {
            commit();
        } else {
            super.clickEvent(id);
        }
    }

    /**
     * Shows the option list of one picker; the picked text goes into the row. Without the lists
     * they are asked for again.
     */
    private void chooseOption(ApplyWill.Will will, final TextView target) {
        // Empty lists trigger a reload with init false, so no defaults are applied and the user
        // taps again once the lists arrive.
        if (will == null || will.getList() == null || will.getList().isEmpty()) {
            presenter.loadApplyWill(false);
            return;
        }
        final String[] items = will.getList().toArray(new String[0]);
        // The pick goes only into the row; collectFields copies it into custDetail on the next
        // save or commit.
        new AlertDialog.Builder(_mActivity).setItems(items, (dialog, which) -> target.setText(items[which])).show();
    }

    private void openAddressSearch(int searchId, String city, TextView current) {
        collectFields();
        presenter.saveCustDetail(custDetail);
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(city)) {
            args.putString(AddressSelectFragment.SEARCH_CITY_KEY, city);
        }
        args.putInt(AddressSelectFragment.SEARCH_SWITCH_KEY, searchId);
        // The current detail text is handed on as the search page's starting address.
        args.putString(AddressSelectFragment.SEARCH_ADDRESS_KEY, current.getText().toString());
        startFragment(AddressSelectFragment.class, args);
    }

    @Subscribe
    public void onAddressSelected(IdNamePair pair) {
        // The id matches the one sent in openAddressSearch; the null check drops results that
        // arrive after the view is destroyed.
        if (pair.getId() == LIVE_ADDRESS_ID && liveAddressDetailTextView != null) {
            liveAddressDetailTextView.setText(pair.getName());
            custDetail.setLiveAddress(pair.getName());
        } else if (pair.getId() == WORK_ADDRESS_ID && workAddressDetailTextView != null) {
            workAddressDetailTextView.setText(pair.getName());
            custDetail.setCompanyAddress(pair.getName());
        }
    }

    @Subscribe
    public void onContactsSaved(BooleanHolder saved) {
        // Only the six contact fields are taken from the presenter's cached detail, so unsaved
        // edits to the rest of the form are not overwritten.
        CustDetail cached = presenter.getCustDetail();
        if (saved.value && cached != null && familyNameTextView != null) {
            custDetail.setFamilyName(cached.getFamilyName());
            custDetail.setFamilyTelNo(cached.getFamilyTelNo());
            custDetail.setFriendName(cached.getFriendName());
            custDetail.setFriendTelNo(cached.getFriendTelNo());
            custDetail.setColleagueName(cached.getColleagueName());
            custDetail.setColleagueTelNo(cached.getColleagueTelNo());
            showContacts();
        }
    }

    /**
     * Trims, so a row holding only spaces counts as empty in commit.
     */
    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    /**
     * Skips null and empty parts and puts one space between the rest: ("A", null, "C") gives "A
     * C".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                sb.append(sb.length() > 0 ? " " : "").append(part);
            }
        }
        return sb.toString();
    }

    private void showCustDetail() {
        info_education_text_view.setText(custDetail.getEducation());
        info_marital_status_text_view.setText(custDetail.getMarriage());
        info_periods_text_view.setText(custDetail.getPeriods());
        info_monthly_income_text_view.setText(custDetail.getSalarys());
        info_pay_day_text_view.setText(custDetail.getComPayrollDate());
        liveAddressTextView.setText(join(custDetail.getLiveProvince(), custDetail.getLiveCity(), custDetail.getLiveDistrict()));
        liveAddressDetailTextView.setText(custDetail.getLiveAddress());
        workNameTextView.setText(custDetail.getCompanyName());
        workAddressTextView.setText(join(custDetail.getCompanyProvince(), custDetail.getCompanyCity(), custDetail.getCompanyDistrict()));
        workAddressDetailTextView.setText(custDetail.getCompanyAddress());
        workPhoneAreaCodeTextView.setText(custDetail.getCompanyTelAreaCode());
        workPhoneNumTextView.setText(custDetail.getCompanyTelNo());
        workPhoneExtensionNumTextView.setText(custDetail.getCompanyTelExt());
        showContacts();
    }

    private void showContacts() {
        // Any one contact phone makes the contacts count as present; names alone do not.
        boolean hasContacts = !TextUtils.isEmpty(custDetail.getFamilyTelNo())
                || !TextUtils.isEmpty(custDetail.getFriendTelNo())
                || !TextUtils.isEmpty(custDetail.getColleagueTelNo());
        contactsHasView.setVisibility(hasContacts ? View.VISIBLE : View.GONE);
        contactsNullView.setVisibility(hasContacts ? View.GONE : View.VISIBLE);
        familyNameTextView.setText(custDetail.getFamilyName());
        familyPhoneTextView.setText(custDetail.getFamilyTelNo());
        friendNameTextView.setText(custDetail.getFriendName());
        friendPhoneTextView.setText(custDetail.getFriendTelNo());
        matterNameTextView.setText(custDetail.getColleagueName());
        matterPhoneTextView.setText(custDetail.getColleagueTelNo());
    }

    /**
     * Copies what the form shows into custDetail (regions and contacts are kept there already).
     */
    private void collectFields() {
        custDetail.setEducation(text(info_education_text_view));
        custDetail.setMarriage(text(info_marital_status_text_view));
        custDetail.setPeriods(text(info_periods_text_view));
        custDetail.setSalarys(text(info_monthly_income_text_view));
        custDetail.setComPayrollDate(text(info_pay_day_text_view));
        // Detail addresses are read back from the rows, which onAddressSelected fills along with
        // custDetail, so both stay in step.
        custDetail.setLiveAddress(text(liveAddressDetailTextView));
        custDetail.setCompanyName(text(workNameTextView));
        custDetail.setCompanyAddress(text(workAddressDetailTextView));
        custDetail.setCompanyTelAreaCode(text(workPhoneAreaCodeTextView));
        custDetail.setCompanyTelNo(text(workPhoneNumTextView));
        custDetail.setCompanyTelExt(text(workPhoneExtensionNumTextView));
    }

    private void commit() {
        collectFields();
        // Of the regions only the provinces are required, so a city or district left null by a
        // short region tree still passes; contact names are not checked.
        String[] required = {custDetail.getEducation(), custDetail.getMarriage(), custDetail.getPeriods(),
                custDetail.getSalarys(), custDetail.getComPayrollDate(), custDetail.getLiveProvince(),
                custDetail.getLiveAddress(), custDetail.getCompanyName(), custDetail.getCompanyProvince(),
                custDetail.getCompanyAddress(), custDetail.getFamilyTelNo(), custDetail.getFriendTelNo(),
                custDetail.getColleagueTelNo()};
        // The first empty value stops the commit with one toast, and nothing is saved.
        for (String value : required) {
            if (TextUtils.isEmpty(value)) {
                ToastUtils.toastShort(_mActivity, R.string.auth_base_info_incomplete);
                return;
            }
        }
        // Saved before the submit, as on every other exit from the form.
        presenter.saveCustDetail(custDetail);
        presenter.commitCustDetail(custDetail);
    }

    @Override
    public void onCustDetailLoaded(CustDetail detail) {
        // A null answer, or one that arrives after the view is gone, leaves the form as it is.
        if (detail != null && info_education_text_view != null) {
            custDetail = detail;
            presenter.saveCustDetail(detail);
            showCustDetail();
            // Rows the saved detail leaves empty get the server's default choice again.
            onApplyWillLoaded(applyWill, true);
        }
    }

    @Override
    public void onApplyWillLoaded(ApplyWill will, boolean init) {
        // Stored even when init is false, so the pickers use the newest lists without refilling
        // any rows.
        applyWill = will;
        if (init && will != null && info_education_text_view != null) {
            fillDefault(will.getEducation(), info_education_text_view);
            fillDefault(will.getMarriage(), info_marital_status_text_view);
            fillDefault(will.getPeriods(), info_periods_text_view);
            fillDefault(will.getSalarys(), info_monthly_income_text_view);
            fillDefault(will.getComPayrollDate(), info_pay_day_text_view);
        }
    }

    private static void fillDefault(ApplyWill.Will will, TextView view) {
        // A default goes only into an empty row, so neither a user's pick nor a loaded value is
        // overwritten.
        if (will != null && !TextUtils.isEmpty(will.getDefaultText()) && TextUtils.isEmpty(view.getText())) {
            view.setText(will.getDefaultText());
        }
    }

    @Override
    public void onRegionLoaded(SysRegion sysRegion, TextView v_addr, boolean empty) {
        if (sysRegion != null && sysRegion.getRegionTree() != null && v_addr != null) {
            // Starts at the root's children with three empty slots: level 0 is the province, 1 the
            // city, 2 the district.
            pickRegion(sysRegion.getRegionTree().getChildren(), new String[3], 0, v_addr);
        }
    }

    /**
     * Province, city and district are picked one list after the other; the last pick fills the row.
     */
    private void pickRegion(final List<TreeData> nodes, final String[] names, final int level, final TextView v_addr) {
        // Ends after the third pick or at a level without children; slots not reached stay null,
        // e.g. picks "A" and "B" with no districts give {"A", "B", null} and the row "A B".
        if (nodes == null || nodes.isEmpty() || level == names.length) {
            // Compared by identity; any row other than the live one is treated as the work
            // address.
            boolean live = v_addr == liveAddressTextView;
            if (live) {
                custDetail.setLiveProvince(names[0]);
                custDetail.setLiveCity(names[1]);
                custDetail.setLiveDistrict(names[2]);
            } else {
                custDetail.setCompanyProvince(names[0]);
                custDetail.setCompanyCity(names[1]);
                custDetail.setCompanyDistrict(names[2]);
            }
            v_addr.setText(join(names));
            return;
        }
        final String[] items = new String[nodes.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = nodes.get(i).getName();
        }
        // Each pick recurses into the chosen node's children; a dismissed dialog leaves custDetail
        // and the row unchanged, since nothing is written before the last level.
        new AlertDialog.Builder(_mActivity).setItems(items, (dialog, which) -> {
            names[level] = items[which];
            pickRegion(nodes.get(which).getChildren(), names, level + 1, v_addr);
        }).show();
    }

    /**
     * Commit succeeded: the cached flag says committed and the next open step is started.
     */
    @Override
    public void onPageStartTrack() {
        ToastUtils.toastShort(_mActivity, R.string.auth_base_info_success);
        // The flag is changed in the cached loan, so the step timeline and the routing below see
        // this step as committed without a reload.
        CustAuthInfo authInfo = DataCache.getLoan() != null ? DataCache.getLoan().getApplyInfo() : null;
        if (authInfo != null) {
            // 2 is neither 0 nor 1, so the base class's isCommitted check treats this step as
            // committed.
            authInfo.setCustDetailFlag(2);
            authInfo.setCustDetailFlagText(DefStatusText.custInfoAudtText[2]);
        }
        // Traced: no cached auth info opens the media step; count 2 with video flag null opens it
        // too; count 1 with bank flag 1 opens the bank card step; video flag 2 and bank flag 3 pop
        // back.
        if (authInfo == null || (DataCache.getCount() != 1
                && (authInfo.getCustVideoFlag() == null || authInfo.getCustVideoFlag() == 1))) {
            startFragment(MediaInfoFragmentF.class);
        } else if (authInfo.getCustBankCardFlag() == null || authInfo.getCustBankCardFlag() == 1) {
            startFragment(AuthBankCardFragmentF.class);
        } else {
            pop();
        }
    }

    @Override
    public void disableEditing() {
        // The button may already be unbound when this call arrives, hence the null check.
        if (commitButton != null) {
            commitButton.setEnabled(false);
        }
    }
}
