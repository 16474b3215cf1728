/*
 * Shows four verification rows for the cached loan application, lets the user open each row's
 * screen, and submits the application after checking location permission and a location fix. Loan
 * data comes from DataCache.getLoan() or from onCustLoanInfoLoaded. refreshAuthStatus paints the
 * rows from it, and updateAuthResult counts completed items for updateCommitButton. A release on
 * the commit button goes through a throttled PublishSubject to onPageEndTrack, which checks
 * location permissions. The EasyPermissions callbacks then either send the user to location
 * settings or call submitRequest, and a successful submit returns to MainFragment through
 * navigateBack.
 */
package com.cytavio.paipaizu.business;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lanlevan.tools.LogUtils;
import com.lanlevan.tools.StateUtils;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.bankCard.AuthBankCardFragmentF;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.business.baseInfo.BaseInfoFragmentF;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.business.mediaInfo.MediaInfoFragmentF;
import com.cytavio.paipaizu.business.realName.RealNameFragmentF;
import com.cytavio.paipaizu.common.permissionsUtils.EasyPermissions;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.CustAuthInfo;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.yokeyword.fragmentation.SupportFragment;

public class AuthItemsFragment extends BaseFragmentForApp
        implements EasyPermissions.PermissionCallbacks {

    /**
     * Number of the four apply-info flags that are non-null and neither 0 nor 1. updateAuthResult
     * resets and recounts it, and updateCommitButton reads it, enabling the button only at exactly
     * 4.
     */
    private int completedItemCount = 0;
    /**
     * Holds the commit throttle subscriptions. Each onViewCreated adds a new one, and all of them
     * are disposed only in onDestroy, not when the view goes away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Replaced with a new subject in onPageStartTrack; the commit button's touch listener emits 1
     * into it on every release.
     */
    PublishSubject<Integer> commitSubject = null;
    // view outlets

    @BindView(R.id.auth_apply_button)
    TextView commitButton;

    /**
     * Row containers; ButterKnife routes their clicks to onClick, and refreshAuthStatus toggles
     * their enabled state.
     */
    @BindView(R.id.identify_ll)
    View identify_ll;
    @BindView(R.id.baseinfo_ll)
    View baseinfo_ll;
    @BindView(R.id.media_ll)
    View media_ll;
    @BindView(R.id.bank_bind_ll)
    View bank_bind_ll;

    /**
     * Per-row status text: failed, committed or not committed.
     */
    @BindView(R.id.identify_status)
    TextView identify_status;
    @BindView(R.id.baseinfo_status)
    TextView baseinfo_status;
    @BindView(R.id.media_status)
    TextView media_status;
    @BindView(R.id.bank_bind_status)
    TextView bank_bind_status;

    /**
     * Per-row result icon; it is set INVISIBLE while that row's flag means not committed.
     */
    @BindView(R.id.identify_ic)
    ImageView identify_ic;
    @BindView(R.id.baseinfo_ic)
    ImageView baseinfo_ic;
    @BindView(R.id.media_ic)
    ImageView media_ic;
    @BindView(R.id.bank_bind_ic)
    ImageView bank_bind_ic;

    /**
     * Shows the audit remark from the loan info; updateAuthResult hides it when the remark is
     * empty.
     */
    @BindView(R.id.authResultTextView)
    TextView authResultTextView;


    // butterKnife binder
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to finish here because onViewCreated, through onPageStartTrack, uses
        // commitButton right away.
        View view = inflater.inflate(R.layout.auth_fail_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view references; the commit subscription in disposables is left running
        // until onDestroy.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        disposables.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection runs before onPageStartTrack so injected members are set before the button is
        // wired.
        ComponentHolder.getFragmentComponent().inject(this);
        onPageStartTrack();
    }

    private void onPageStartTrack() {
        setPageTitle(R.string.auth_page_title);
        // The button starts disabled. Android calls a view's touch listener only while the view is
        // enabled, so touches do nothing until updateCommitButton enables it.
        commitButton.setEnabled(false);
        commitSubject = PublishSubject.create();
        // throttleFirst passes the first emission and drops the rest for 1500 ms. For example,
        // releases at 0 ms and 800 ms cause one onPageEndTrack call, while one at 1600 ms causes
        // another.
        disposables.add(commitSubject
                .throttleFirst(1500, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(
                            @io.reactivex.annotations.NonNull Integer integer) throws Exception {
                        commitThrottled(integer);
                    }

                    public void commitThrottled(
                            @io.reactivex.annotations.NonNull Integer integer) throws Exception {
                        onPageEndTrack();
                    }
                }));
        // Returning true consumes every event, so the button's normal click handling never runs
        // and the subject is the only commit path.
        commitButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both animations are loaded on every touch event, including moves that use
                // neither of them.
                Animation show_down = AnimationUtils
                        .loadAnimation(_mActivity, R.anim.show_down);
                Animation show_up = AnimationUtils
                        .loadAnimation(_mActivity, R.anim.show_up);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //按下事件
                        v.startAnimation(show_down);
                        // Fill-after keeps the pressed-down state visible until the release
                        // animation replaces it.
                        show_down.setFillAfter(true);
                        break;
                    case MotionEvent.ACTION_UP:
                        //执行点击动作
                        commitSubject.onNext(1);
                    case MotionEvent.ACTION_CANCEL:
                        //松开事件 移动出去的事件
                        v.startAnimation(show_up);
                        show_up.setFillAfter(true);
                        break;
                }
                return true;
            }
        });
    }

    /**
     * Both fine and coarse location must be held. If either is missing, request code 2 is asked
     * and the answer arrives through onRequestPermissionsResult. If both are held, the submit runs
     * at once, without the coordinate check done in onPermissionsGranted.
     */
    private void onPageEndTrack() {
        String[] params = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        };
        if (!EasyPermissions.hasPermissions(_mActivity, params)) {
            EasyPermissions.requestPermissions(this, "请允许访问位置信息", 2, params);
        } else {
            navigateBackWhenReady();
        }
    }

    private void refreshAuthStatus() {
        // With no cached loan, no view is touched and the rows keep their previous or layout
        // state.
        if (DataCache.getLoan() == null) {
            return;
        }
        Resources resoure = _mActivity.getResources();
        // showAllItemsCommitted both tests the flags and, when they pass, paints every row as
        // committed, so this branch only adjusts which rows are enabled.
        boolean showCommitted = showAllItemsCommitted();
        if (showCommitted) {
            baseinfo_ll.setEnabled(true);
            media_ll.setEnabled(false);
            // A null status is treated as -1, as in updateCommitButton.
            int loanStatus_ = DataCache.getLoan().getCurrentStatus() != null
                    ? DataCache.getLoan().getCurrentStatus().intValue() : -1;
            // A status of -1, which includes a null status, disables the base info row; any other
            // status enables it.
            if (loanStatus_ == -1) {
                baseinfo_ll.setEnabled(false);
            } else {
                baseinfo_ll.setEnabled(true);
            }
            // Status 6099 disables all four rows, overriding the choices made just above.
            if (loanStatus_ == 6099) {
                identify_ll.setEnabled(false);
                baseinfo_ll.setEnabled(false);
                media_ll.setEnabled(false);
                bank_bind_ll.setEnabled(false);
            }
        } else {
            CustAuthInfo custInfo = null;
            if (DataCache.getLoan() != null) {
                custInfo = DataCache.getLoan().getApplyInfo();
            }
            if (custInfo == null) return;
            // All icons are made visible first, so only a not-committed flag can hide one again
            // below.
            identify_ic.setVisibility(View.VISIBLE);
            baseinfo_ic.setVisibility(View.VISIBLE);
            media_ic.setVisibility(View.VISIBLE);
            bank_bind_ic.setVisibility(View.VISIBLE);
            // Each row maps its flag the same way: 0 shows failed text in red with the error icon,
            // 2 to 4 show committed with the ok icon, and 1 or null shows not committed with the
            // icon hidden. Any other value leaves text and icon as last painted.
            int identify_x = 1;
            if (custInfo.getCustIdCardFlag() != null) {
                identify_x = custInfo.getCustIdCardFlag().intValue();
            }
            if (identify_x == 0) {
                identify_ll.setVisibility(View.VISIBLE);
                identify_status.setText(resoure.getString(R.string.no_pass_txt));
                identify_status.setTextColor(resoure.getColor(R.color.auth_fail_red_txt));
                identify_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_error));
            } else if (identify_x == 2 || identify_x == 3 || identify_x == 4) {
                identify_ll.setVisibility(View.VISIBLE);
                identify_status.setText(resoure.getString(R.string.has_commit_txt));
                identify_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                identify_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
            } else if (identify_x == 1) {
                identify_ll.setVisibility(View.VISIBLE);
                identify_status.setText(resoure.getString(R.string.no_commit_txt));
                identify_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                identify_ic.setVisibility(View.INVISIBLE);
            }
            int baseinfo_x = 1;
            if (custInfo.getCustDetailFlag() != null) {
                baseinfo_x = custInfo.getCustDetailFlag().intValue();
            }
            if (baseinfo_x == 0) {
                baseinfo_ll.setVisibility(View.VISIBLE);
                baseinfo_status.setText(resoure.getString(R.string.no_pass_txt));
                baseinfo_status.setTextColor(resoure.getColor(R.color.auth_fail_red_txt));
                baseinfo_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_error));
                // Only flags 0 and 1 enable the base info row; committed flags leave its enabled
                // state unchanged.
                baseinfo_ll.setEnabled(true);
            } else if (baseinfo_x == 2 || baseinfo_x == 3 || baseinfo_x == 4) {
                baseinfo_ll.setVisibility(View.VISIBLE);
                baseinfo_status.setText(resoure.getString(R.string.has_commit_txt));
                baseinfo_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                baseinfo_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
            } else if (baseinfo_x == 1) {
                baseinfo_ll.setEnabled(true);
                baseinfo_ll.setVisibility(View.VISIBLE);
                baseinfo_status.setText(resoure.getString(R.string.no_commit_txt));
                baseinfo_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                baseinfo_ic.setVisibility(View.INVISIBLE);
            }
            int media_x = 1;
            if (custInfo.getCustVideoFlag() != null) {
                media_x = custInfo.getCustVideoFlag().intValue();
            }
            // The media row is the only one whose enabled state is set for every flag value: 0 and
            // 1 enable it, and every other value disables it.
            if (media_x == 0) {
                media_ll.setEnabled(true);
                media_ll.setVisibility(View.VISIBLE);
                media_status.setText(resoure.getString(R.string.no_pass_txt));
                media_status.setTextColor(resoure.getColor(R.color.auth_fail_red_txt));
                media_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_error));
            } else if (media_x == 2 || media_x == 3 || media_x == 4) {
                media_ll.setEnabled(false);
                media_ll.setVisibility(View.VISIBLE);
                media_status.setText(resoure.getString(R.string.has_commit_txt));
                media_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                media_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
            } else if (media_x == 1) {
                media_ll.setVisibility(View.VISIBLE);
                media_status.setText(resoure.getString(R.string.no_commit_txt));
                media_ll.setEnabled(true);
                media_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                media_ic.setVisibility(View.INVISIBLE);
            } else {
                // For example, a media flag of 5 disables the row but keeps whatever text and icon
                // were shown before.
                media_ll.setEnabled(false);
            }
            int bank_bind_x = 1;
            if (custInfo.getCustBankCardFlag() != null) {
                bank_bind_x = custInfo.getCustBankCardFlag().intValue();
            }
            // The bank row's enabled state is never changed in this branch; only its text and icon
            // follow the flag.
            if (bank_bind_x == 0) {
                bank_bind_ll.setVisibility(View.VISIBLE);
                bank_bind_status.setText(resoure.getString(R.string.no_pass_txt));
                bank_bind_status.setTextColor(resoure.getColor(R.color.auth_fail_red_txt));
                bank_bind_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_error));
            } else if (bank_bind_x == 2 || bank_bind_x == 3 || bank_bind_x == 4) {
                bank_bind_ll.setVisibility(View.VISIBLE);
                bank_bind_status.setText(resoure.getString(R.string.has_commit_txt));
                bank_bind_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                bank_bind_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
            } else if (bank_bind_x == 1) {
                bank_bind_ll.setVisibility(View.VISIBLE);
                bank_bind_status.setText(resoure.getString(R.string.no_commit_txt));
                bank_bind_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                bank_bind_ic.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Returns true only when isAllFlagsPassed accepts the apply info, which may be null here. As a
     * side effect it paints all four rows as committed, with visible ok icons.
     */
    private boolean showAllItemsCommitted() {
        boolean showCommitted = false;
        if (null != DataCache.getLoan()) {
            CustAuthInfo authInfo = DataCache.getLoan().getApplyInfo();
            Resources resoure = _mActivity.getResources();
            if (isAllFlagsPassed(authInfo)) {
                identify_ll.setVisibility(View.VISIBLE);
                identify_status.setText(resoure.getString(R.string.has_commit_txt));
                baseinfo_ll.setVisibility(View.VISIBLE);
                baseinfo_status.setText(resoure.getString(R.string.has_commit_txt));
                media_ll.setVisibility(View.VISIBLE);
                media_status.setText(resoure.getString(R.string.has_commit_txt));
                bank_bind_ll.setVisibility(View.VISIBLE);
                bank_bind_status.setText(resoure.getString(R.string.has_commit_txt));
                identify_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                baseinfo_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                media_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                bank_bind_status.setTextColor(resoure.getColor(R.color.bottom_hint_color));
                identify_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
                baseinfo_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
                media_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
                bank_bind_ic.setImageDrawable(resoure.getDrawable(R.drawable.auth_ok));
                identify_ic.setVisibility(View.VISIBLE);
                baseinfo_ic.setVisibility(View.VISIBLE);
                media_ic.setVisibility(View.VISIBLE);
                bank_bind_ic.setVisibility(View.VISIBLE);
                showCommitted = true;
            }
        }
        return showCommitted;
    }

    /**
     * refreshAuthStatus reads the loan from DataCache, while updateAuthResult uses the loan info
     * passed in here.
     */
    @Override
    protected void onCustLoanInfoLoaded(CustLoanInfo custLoanInfo) {
        super.onCustLoanInfoLoaded(custLoanInfo);
        refreshAuthStatus();
        updateAuthResult(custLoanInfo);
    }

    @Override
    protected void onLoadFailed() {
        super.onLoadFailed();
    }

    /**
     * ButterKnife binds these five ids to this method, which hands the view to the base onClick.
     */
    @Override
    @OnClick({R.id.identify_ll, R.id.baseinfo_ll, R.id.media_ll, R.id.bank_bind_ll, R.id.header_back_button})
    public void onClick(View view) {
        super.onClick(view);
    }

    @Override
    protected void clickEvent(@IdRes Integer viewId) {
        // Every id except the back button is blocked with a toast while StateUtils.isReady reports
        // false for the activity.
        if (!viewId.equals(R.id.header_back_button)
                && !StateUtils.isReady(_mActivity)) {
            ToastUtils.toastShort(_mActivity, R.string.auth_get_open_acc_ing);
            return;
        }
        switch (viewId) {
            case R.id.identify_ll:
                startFragment(RealNameFragmentF.class);
                break;
            case R.id.baseinfo_ll:
                startFragment(BaseInfoFragmentF.class);
                break;
            case R.id.media_ll:
                startFragment(MediaInfoFragmentF.class);
                break;
            case R.id.bank_bind_ll:
                // A non-null bank flag other than 1 opens BankCardFragmentF; a flag of 1, a null
                // flag, or no apply info opens AuthBankCardFragmentF. For example, a failed flag
                // of 0 goes to BankCardFragmentF.
                if (DataCache.getLoan() != null && DataCache.getLoan().getApplyInfo() != null) {
                    if (DataCache.getLoan().getApplyInfo().getCustBankCardFlag() != null
                            && DataCache.getLoan().getApplyInfo().getCustBankCardFlag()
                            != 1) {
                        startFragment(BankCardFragmentF.class);
                    } else {
                        startFragment(AuthBankCardFragmentF.class);
                    }
                } else {
                    startFragment(AuthBankCardFragmentF.class);
                }
                break;
            case R.id.header_back_button:
                navigateBack();
                break;
            default:
                super.clickEvent(viewId);
                break;
        }
    }

    /**
     * Returns to MainFragment by the first route that applies: popping to it inside the parent
     * fragment, popping this stack to an existing instance, or starting a new one.
     */
    private void navigateBack() {
        closeKeyboard();
        if (getParentFragment() != null) {
            ((SupportFragment) getParentFragment()).popToChild(MainFragment.class, false);
        } else if (findFragment(MainFragment.class) != null) {
            popTo(MainFragment.class, false);
        } else {
            startFragment(MainFragment.class);
        }
    }

    /**
     * Back is consumed so that it always goes through navigateBack instead of the default pop.
     */
    @Override
    public boolean onBackPressedSupport() {
        navigateBack();
        return true;
    }

    /**
     * A null argument, which onSupportVisible passes, falls back to the cached loan. When there is
     * no apply info, the count stays 0 and the remark view is left untouched.
     */
    private void updateAuthResult(CustLoanInfo custLoanInfo) {
        if (null == custLoanInfo) {
            custLoanInfo = DataCache.getLoan();
        }
        CustAuthInfo custAuthInfo = null;
        if (custLoanInfo != null) {
            custAuthInfo = custLoanInfo.getApplyInfo();
        }
        completedItemCount = 0;
        if (custAuthInfo != null) {
            // count items whose flag is neither failed (0) nor uncommitted (1)
            if (custAuthInfo.getCustIdCardFlag() != null && custAuthInfo.getCustIdCardFlag().intValue() != 0
                    && custAuthInfo.getCustIdCardFlag().intValue() != 1) {
                completedItemCount++;
            }
            if (custAuthInfo.getCustBankCardFlag() != null && custAuthInfo.getCustBankCardFlag().intValue() != 0
                    && custAuthInfo.getCustBankCardFlag().intValue() != 1) {
                completedItemCount++;
            }
            if (custAuthInfo.getCustDetailFlag() != null && custAuthInfo.getCustDetailFlag().intValue() != 0
                    && custAuthInfo.getCustDetailFlag().intValue() != 1) {
                completedItemCount++;
            }
            if (custAuthInfo.getCustVideoFlag() != null && custAuthInfo.getCustVideoFlag().intValue() != 0
                    && custAuthInfo.getCustVideoFlag().intValue() != 1) {
                completedItemCount++;
            }
            // HTML "<br/>" tags and literal backslash-n sequences in the remark are both turned
            // into real line breaks before display.
            if (!TextUtils.isEmpty(custLoanInfo.getAudtRemark())) {
                String remarkText = custLoanInfo.getAudtRemark()
                        .replace("<br/>", "\n")
                        .replace("\\n", "\n");
                authResultTextView.setText(remarkText);
                authResultTextView.setVisibility(View.VISIBLE);
            } else {
                authResultTextView.setVisibility(View.GONE);
                authResultTextView.setText("");
            }
        }
        // This runs even when no apply info was found, so a count of 0 still disables the button.
        updateCommitButton();
    }

    private void updateCommitButton() {
        // With all four items complete, statuses from 1 to 5000 inclusive disable the button; -1
        // (no status), 0, 6099 or anything above 5000 enables it. If no loan is cached, the button
        // keeps its current state.
        if (completedItemCount == 4) {
            CustLoanInfo custLoanInfo =  DataCache.getLoan();
            if (custLoanInfo != null) {
                int status = -1;
                if (custLoanInfo.getCurrentStatus() != null) {
                    status = custLoanInfo.getCurrentStatus().intValue();
                }
                if ((status >= 1 && status <= 4998) || status == 4999 || status == 5000) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }
        } else {
            commitButton.setEnabled(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // handlePermissionsResult passes the outcome on to onPermissionsGranted or
        // onPermissionsDenied below.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.handlePermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The coordinates are read right after refreshLocation is called, so the check sees
        // whatever values the helper holds at that moment.
        BaiduLocationHelper.getInstance().refreshLocation();
        // Missing coordinates, or a coordinate string of "4.9E-324", count as having no usable fix,
        // so nothing is submitted.
        if ((BaiduLocationHelper.getInstance().getLastLongitude() == null)
                || (BaiduLocationHelper.getInstance().getLastLatitude() == null)
                || (BaiduLocationHelper.getInstance().getLastLongitude().equals("4.9E-324"))
                || (BaiduLocationHelper.getInstance().getLastLatitude().equals("4.9E-324"))) {
            // Logs both coordinate values, joined by a run of backslashes.
            LogUtils.e("++++++++++++++",
                    BaiduLocationHelper.getInstance().getLastLongitude()
                            + "\\\\\\\\"
                            + BaiduLocationHelper.getInstance().getLastLatitude());
            // Below Android 6.0 only a toast is shown. From 6.0 on, the system location source
            // settings screen opens. In both cases nothing is submitted, and the user must tap
            // commit again.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                ToastUtils.toastLong(_mActivity,
                        _mActivity.getResources()
                                .getString(R.string.auth_location_no_permission_tip));
            } else {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        } else {
            navigateBackWhenReady();
        }
    }

    /**
     * Only a successful submit leaves the screen. Failure and cancel do nothing here, so the user
     * stays on the page and can tap again after the 1500 ms throttle.
     */
    private void navigateBackWhenReady() {
        submitRequest(new RequestCallback() {
            @Override
            public void onSuccess() {
                navigateBack();
            }

            @Override
            public void onFailure(Throwable e) {}

            @Override
            public void onCancel() {}
        });
    }

    /**
     * On denial, a dialog offering the app settings screen is shown, with the location tip plus
     * the setting and cancel labels.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        EasyPermissions.showAppSettingsDialog(this,
                _mActivity.getResources().getString(R.string.auth_location_no_permission_tip),
                R.string.auth_setting, R.string.auth_cancle, false, perms);
    }

    /**
     * Each time the page becomes visible, the activity is locked to portrait and the rows and
     * result are painted from the cached loan before reloadCustLoanInfo is called.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        _mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // This starts a location refresh on every visit, before the user taps commit.
        BaiduLocationHelper.getInstance().refreshLocation();
        refreshAuthStatus();
        updateAuthResult(null);
        reloadCustLoanInfo();
    }


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

}
