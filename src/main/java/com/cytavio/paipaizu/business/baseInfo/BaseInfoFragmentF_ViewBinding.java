/*
 * Binds a BaseInfoFragmentF to its layout. The constructor looks up each view, stores it on the
 * target, and attaches a listener to fourteen views, each of which forwards to target.onClick.
 * Some clickable views are also target fields. The education, marital status, periods, monthly
 * income and pay day rows and the two detail address rows are held only here, for their listeners.
 * unbind clears every target field, removes each listener through the private references and then
 * drops the target, so it can run once per binding.
 */
package com.cytavio.paipaizu.business.baseInfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;

public class BaseInfoFragmentF_ViewBinding<T extends BaseInfoFragmentF> implements Unbinder {
    /**
     * The fragment being bound; it is null once unbind has finished.
     */
    protected T target;

    /**
     * One private reference per click listener set in the constructor, so unbind can remove all
     * fourteen, including those on views the fragment has no field for.
     */
    private View liveAddressClickView;
    private View liveAddressHintImageClickView;
    private View workAddressClickView;
    private View workAddressHintImageClickView;
    private View contactsNullClickView;
    private View contactsHasClickView;
    private View commitButtonClickView;
    private View educationClickView;
    private View maritalStatusClickView;
    private View periodsClickView;
    private View monthlyIncomeClickView;
    private View payDayClickView;
    private View liveDetailAddressClickView;
    private View workDetailAddressClickView;

    @UiThread
    public BaseInfoFragmentF_ViewBinding(final T target, View source) {
        this.target = target;

        // Plain typed lookups for the scroll view and the five info value text views; the rows
        // that contain them get their listeners further down.
        target.info_scrollView = Utils.findRequiredViewAsType(source, R.id.info_scrollView, "field 'info_scrollView'", ScrollView.class);
        target.info_education_text_view = Utils.findRequiredViewAsType(source, R.id.info_education_text_view, "field 'info_education_text_view'", TextView.class);
        target.info_marital_status_text_view = Utils.findRequiredViewAsType(source, R.id.info_marital_status_text_view, "field 'info_marital_status_text_view'", TextView.class);
        target.info_periods_text_view = Utils.findRequiredViewAsType(source, R.id.info_periods_text_view, "field 'info_periods_text_view'", TextView.class);
        target.info_monthly_income_text_view = Utils.findRequiredViewAsType(source, R.id.info_monthly_income_text_view, "field 'info_monthly_income_text_view'", TextView.class);
        target.info_pay_day_text_view = Utils.findRequiredViewAsType(source, R.id.info_pay_day_text_view, "field 'info_pay_day_text_view'", TextView.class);
        // view is reused for each clickable lookup, so each result is copied into its private
        // field before the next findRequiredView replaces it.
        View view;
        // The live address row is both a target field and a click source, so the same View is
        // stored twice: on the target and here for unbind.
        view = Utils.findRequiredView(source, R.id.auth_personal_live_address_view, "field 'liveAddressView' and method 'onClick'");
        target.liveAddressView = view;
        liveAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.liveAddressTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_live_address_text_view, "field 'liveAddressTextView'", TextView.class);
        target.liveAddressDetailTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_live_detail_address_text_view, "field 'liveAddressDetailTextView'", TextView.class);
        target.liveAddressErrorTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_live_warning_text_view, "field 'liveAddressErrorTextView'", TextView.class);
        // findRequiredView followed by castView checks the type of a view already in hand, because
        // the untyped reference is also needed for the listener field.
        view = Utils.findRequiredView(source, R.id.auth_personal_live_detail_address_hint_image_view, "field 'liveAddressHintImageView' and method 'onClick'");
        target.liveAddressHintImageView = Utils.castView(view, R.id.auth_personal_live_detail_address_hint_image_view, "field 'liveAddressHintImageView'", ImageView.class);
        liveAddressHintImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The rest of the live address group is looked up by type only and gets no listener.
        target.liveAddressHintView = Utils.findRequiredViewAsType(source, R.id.auth_personal_live_detail_address_hint_view, "field 'liveAddressHintView'", LinearLayout.class);
        target.liveImageView = Utils.findRequiredViewAsType(source, R.id.auth_personal_live_address_arrow_image, "field 'liveImageView'", ImageView.class);
        // The four work name and phone fields are bound as EditText, so the layout must hold an
        // EditText or a subclass at these ids, whatever the field names say.
        target.workNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_name_text_view, "field 'workNameTextView'", EditText.class);
        target.workPhoneAreaCodeTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_area_code_text_view, "field 'workPhoneAreaCodeTextView'", EditText.class);
        target.workPhoneNumTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_phone_num_text_view, "field 'workPhoneNumTextView'", EditText.class);
        target.workPhoneExtensionNumTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_extension_num_text_view, "field 'workPhoneExtensionNumTextView'", EditText.class);
        target.workAddressDetailTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_detail_address_text_view, "field 'workAddressDetailTextView'", TextView.class);
        // The work address row follows the live address row: it is stored on the target and kept
        // privately for its listener.
        view = Utils.findRequiredView(source, R.id.auth_personal_work_address_view, "field 'workAddressView' and method 'onClick'");
        target.workAddressView = view;
        workAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.workAddressTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_address_text_view, "field 'workAddressTextView'", TextView.class);
        target.workErrorTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_warning_text_view, "field 'workErrorTextView'", TextView.class);
        // Same typed lookup plus listener as the live address hint image above.
        view = Utils.findRequiredView(source, R.id.auth_personal_work_detail_address_hint_image_view, "field 'workAddressHintImageView' and method 'onClick'");
        target.workAddressHintImageView = Utils.castView(view, R.id.auth_personal_work_detail_address_hint_image_view, "field 'workAddressHintImageView'", ImageView.class);
        workAddressHintImageClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.workAddressHintView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_detail_address_hint_view, "field 'workAddressHintView'", LinearLayout.class);
        target.workImageView = Utils.findRequiredViewAsType(source, R.id.auth_personal_work_address_arrow_image, "field 'workImageView'", ImageView.class);
        // Both contact containers forward to the same onClick, so that method receives either id.
        view = Utils.findRequiredView(source, R.id.auth_personal_null_contacts_view, "field 'contactsNullView' and method 'onClick'");
        target.contactsNullView = Utils.castView(view, R.id.auth_personal_null_contacts_view, "field 'contactsNullView'", LinearLayout.class);
        contactsNullClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_personal_has_contacts_view, "field 'contactsHasView' and method 'onClick'");
        target.contactsHasView = Utils.castView(view, R.id.auth_personal_has_contacts_view, "field 'contactsHasView'", LinearLayout.class);
        contactsHasClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The three contacts' six name and phone text views, the contacts warning and the hint
        // text have no listeners.
        target.familyNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_family_name_text_view, "field 'familyNameTextView'", TextView.class);
        target.familyPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_family_phone_text_view, "field 'familyPhoneTextView'", TextView.class);
        target.friendNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_friend_name_text_view, "field 'friendNameTextView'", TextView.class);
        target.friendPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_friend_phone_text_view, "field 'friendPhoneTextView'", TextView.class);
        target.matterNameTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_matter_name_text_view, "field 'matterNameTextView'", TextView.class);
        target.matterPhoneTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_matter_phone_text_view, "field 'matterPhoneTextView'", TextView.class);
        target.contactsErrorTextView = Utils.findRequiredViewAsType(source, R.id.auth_personal_contacts_warning_text_view, "field 'contactsErrorTextView'", TextView.class);
        target.baseinfo_hint_view = Utils.findRequiredViewAsType(source, R.id.baseinfo_hint_view, "field 'baseinfo_hint_view'", TextView.class);
        // The commit button is cast to TextView, so any TextView subclass in the layout passes the
        // check.
        view = Utils.findRequiredView(source, R.id.auth_personal_commit_button, "field 'commitButton' and method 'onClick'");
        target.commitButton = Utils.castView(view, R.id.auth_personal_commit_button, "field 'commitButton'", TextView.class);
        commitButtonClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, views only carry listeners. No target field holds them, so the private
        // field is the only reference unbind has for removing the listener.
        view = Utils.findRequiredView(source, R.id.info_education_view, "method 'onClick'");
        educationClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_marital_status_view, "method 'onClick'");
        maritalStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_periods_view, "method 'onClick'");
        periodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_monthly_income_view, "method 'onClick'");
        monthlyIncomeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.info_pay_day_view, "method 'onClick'");
        payDayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The two detail address rows are click sources separate from the hint images bound above,
        // and all of them forward to the same onClick.
        view = Utils.findRequiredView(source, R.id.auth_personal_live_detail_address_view, "method 'onClick'");
        liveDetailAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.auth_personal_work_detail_address_view, "method 'onClick'");
        workDetailAddressClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.info_scrollView = null;
        target.info_education_text_view = null;
        target.info_marital_status_text_view = null;
        target.info_periods_text_view = null;
        target.info_monthly_income_text_view = null;
        target.info_pay_day_text_view = null;
        // Nulling liveAddressView on the target does not remove its listener; that is done below
        // through liveAddressClickView.
        target.liveAddressView = null;
        target.liveAddressTextView = null;
        target.liveAddressDetailTextView = null;
        target.liveAddressErrorTextView = null;
        target.liveAddressHintImageView = null;
        target.liveAddressHintView = null;
        target.liveImageView = null;
        target.workNameTextView = null;
        target.workPhoneAreaCodeTextView = null;
        target.workPhoneNumTextView = null;
        target.workPhoneExtensionNumTextView = null;
        target.workAddressDetailTextView = null;
        target.workAddressView = null;
        target.workAddressTextView = null;
        target.workErrorTextView = null;
        target.workAddressHintImageView = null;
        target.workAddressHintView = null;
        target.workImageView = null;
        target.contactsNullView = null;
        target.contactsHasView = null;
        target.familyNameTextView = null;
        target.familyPhoneTextView = null;
        target.friendNameTextView = null;
        target.friendPhoneTextView = null;
        target.matterNameTextView = null;
        target.matterPhoneTextView = null;
        target.contactsErrorTextView = null;
        target.baseinfo_hint_view = null;
        target.commitButton = null;

        // Each listener is an anonymous class that holds target, so setting it to null stops the
        // view from keeping the fragment reachable.
        liveAddressClickView.setOnClickListener(null);
        liveAddressClickView = null;
        liveAddressHintImageClickView.setOnClickListener(null);
        liveAddressHintImageClickView = null;
        workAddressClickView.setOnClickListener(null);
        workAddressClickView = null;
        workAddressHintImageClickView.setOnClickListener(null);
        workAddressHintImageClickView = null;
        contactsNullClickView.setOnClickListener(null);
        contactsNullClickView = null;
        contactsHasClickView.setOnClickListener(null);
        contactsHasClickView = null;
        commitButtonClickView.setOnClickListener(null);
        commitButtonClickView = null;
        educationClickView.setOnClickListener(null);
        educationClickView = null;
        maritalStatusClickView.setOnClickListener(null);
        maritalStatusClickView = null;
        periodsClickView.setOnClickListener(null);
        periodsClickView = null;
        monthlyIncomeClickView.setOnClickListener(null);
        monthlyIncomeClickView = null;
        payDayClickView.setOnClickListener(null);
        payDayClickView = null;
        liveDetailAddressClickView.setOnClickListener(null);
        liveDetailAddressClickView = null;
        workDetailAddressClickView.setOnClickListener(null);
        workDetailAddressClickView = null;

        // Set last, so the null check above only rejects a call made after a complete unbind.
        this.target = null;
    }
}
