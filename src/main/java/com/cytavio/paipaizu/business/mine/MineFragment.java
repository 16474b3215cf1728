/*
 * Shows the login state, a masked phone number and the head image, and routes taps on the menu
 * rows to other pages. onCreateView binds the views. onViewCreated then registers for bus events,
 * injects the presenter and login helper, and attaches itself to the presenter; every later step
 * relies on that injection. Each time the page becomes visible, it refreshes the repay-bill row
 * and either asks the presenter for the head image or resets to the logged-out look. The presenter
 * answers through showHeadImage or showCachedHeadImage, and a picked image is handed back to the
 * presenter.
 */
package com.cytavio.paipaizu.business.mine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.URLUtil;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.KefuFragmentF;
import com.cytavio.paipaizu.business.bankCard.BankCardFragmentF;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.login.LogoutEvent;
import com.cytavio.paipaizu.business.mainF.AuthStatusEvent;
import com.cytavio.paipaizu.business.more.MoreFragmentF;
import com.cytavio.paipaizu.business.safeSetting.SafeSettingFragmentF;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.Cust;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.views.media.takepicture.PickImageFragmentMeAvatorF;
import com.zealfi.common.views.XCRoundImageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends PickImageFragmentMeAvatorF implements MineContract.View2 {
    @BindView(R.id.mine_head_img)
    XCRoundImageView mine_head_img;
    @BindView(R.id.mine_login_info_text_view)
    TextView mine_login_info_text_view;
    @BindView(R.id.mine_login_view)
    TextView mine_login_view;
    @BindView(R.id.mine_repay_bill_view)
    View mine_repay_bill_view;
    @BindView(R.id.mine_repay_bill_view_line)
    View mine_repay_bill_view_line;
    @Inject
    MinePresenter presenter;
    @Inject
    LoginAssist loginAssist;
    /**
     * Holds the bindings made in onCreateView. After onDestroyView releases them, the bound view
     * fields are null until the next onCreateView.
     */
    Unbinder unbinder;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * 挂载的view
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding fills the @BindView fields and wires the listed click ids to onClick; any access
        // to those fields before this point sees null.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view can be created more than once while the fragment lives, and unregistering
        // happens only in onDestroy, so this check prevents a second register, which the bus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // presenter and loginAssist stay null until this line runs, so anything that uses them
        // must come after it.
        ComponentHolder.getFragmentComponent().inject(this);
        // The presenter keeps this fragment as its view and calls back into it from its network
        // results, so this must follow the injection above.
        presenter.attachView(this);
    }

    /**
     * Receives the picked image path. The presenter decides whether it is empty, unchanged or
     * needs uploading.
     */
    @Override
    public void onImageSelected(String image) {
        presenter.updateHeadImage(image);
    }

    /**
     * Runs on every return to visibility, so the login state and avatar are read again each time
     * rather than kept from an earlier visit.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        refreshRepayBillVisibility();
        if (loginAssist.isLoggedIn()) {
            showLoggedInInfo();
            // If DataCache already has a local path, the presenter shows it at once; otherwise it
            // may download the avatar first and call back later.
            presenter.loadHeadImage();
        } else {
            showLoggedOut();
        }
    }

    /**
     * With no cust, the info text is set to the empty string, so the row becomes visible but
     * blank.
     */
    private void showLoggedInInfo() {
        Cust cust = loginAssist.getCust();
        String telNumberFormat = "";
        if (cust != null) {
            telNumberFormat = CommonUtils.maskPhone(cust.getTelNo());
        }
        mine_login_info_text_view.setText(telNumberFormat);
        mine_login_view.setVisibility(View.GONE);
        mine_login_info_text_view.setVisibility(View.VISIBLE);
    }

    /**
     * Also puts back the default head drawable, so an avatar drawn for an earlier session is
     * replaced on logout.
     */
    private void showLoggedOut() {
        mine_login_info_text_view.setText("");
        mine_login_info_text_view.setVisibility(View.GONE);
        mine_login_view.setVisibility(View.VISIBLE);
        mine_head_img.setImageResource(R.drawable.default_head_img);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }


    /**
     * From here until the next onCreateView, the bound fields are null; this is why
     * loginOutToUpdateStatus checks mine_login_view before redrawing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Unregistering only here means bus events can still arrive between onDestroyView and
     * onDestroy.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The listed ids are the ones MineFragment_ViewBinding wires to this method; the per-id
     * actions are in clickEvent.
     */
    @Override
    @OnClick({
            R.id.mine_head_img,
            R.id.mine_current_order_view,
            R.id.mine_repay_bill_view,
            R.id.mine_bank_card_view,
            R.id.mine_safe_setting_view,
            R.id.mine_help_view,
            R.id.mine_kefu_view,
            R.id.mine_more_view,
            R.id.mine_login_view,
            R.id.mine_info_check_view,
    })
    public void onClick(View view) {
        super.onClick(view);
    }

    /**
     * A show_up animation is loaded on every click but started only for the head image and login
     * rows. Seven of the ten cases go through loginAssist.startLogin and act only in
     * onLoginSuccess. Help, kefu and more open without a login step. A cancelled login does
     * nothing in any case.
     */
    @Override
    protected void clickEvent(@IdRes Integer id) {
        super.clickEvent(id);
        Animation animation = AnimationUtils.loadAnimation(_mActivity, R.anim.show_up);
        // With fillAfter false, the view returns to its untransformed state once the animation
        // ends.
        animation.setFillAfter(false);

        switch (id) {
            case R.id.mine_head_img:
                mine_head_img.startAnimation(animation);
                trackEvent("mine_head_img");
                // The picker opens only after a successful login, and the chosen image comes back
                // through onImageSelected.
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        pickImage(true);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_login_view:
                mine_login_view.startAnimation(animation);
                // Both callbacks are empty, so the login flow itself is the only effect of this
                // row.
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_current_order_view:
                trackEvent("mine_indent");
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        // The count is written before the resource page is opened.
                        DataCache.setCount(1);
                        startResourcePage("300001", MineFragment.this);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_repay_bill_view:
                trackEvent("mine_bill");
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        startResourcePage("300006", MineFragment.this);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_bank_card_view: //银行卡
                trackEvent("mine_bankcard");
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        startFragment(BankCardFragmentF.class);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;

            case R.id.mine_info_check_view:
                trackEvent("mime_certificate");
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        startResourcePage("300009", MineFragment.this);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_safe_setting_view:
                trackEvent("mine_set");
                loginAssist.startLogin(this, new LoginAssist.LoginCallback() {
                    @Override
                    public void onLoginSuccess(User user) {
                        startFragment(SafeSettingFragmentF.class);
                    }

                    @Override
                    public void onLoginCancel() {
                    }
                });
                break;
            case R.id.mine_help_view:
                trackEvent("mine_aq");
                // Opened directly without a login step, passing this fragment along with the page
                // code.
                startResourcePage("300010", this);
                break;
            case R.id.mine_kefu_view:
                trackEvent("mine_feedback");
                startFragment(KefuFragmentF.class);
                break;
            case R.id.mine_more_view:
                trackEvent("mine_more");
                startFragment(MoreFragmentF.class);
                break;
            default:
                break;
        }
    }

    /**
     * Both view callbacks share handleImagePath, so a freshly uploaded path and a cached path are
     * drawn the same way.
     */
    @Override
    public void showHeadImage(String headImage) {
        handleImagePath(headImage);
    }

    @Override
    public void showCachedHeadImage(String headImage) {
        handleImagePath(headImage);
    }

    /**
     * An empty value is ignored and the current image stays. A value that URLUtil accepts as a URL
     * is loaded asynchronously through ImageLoader. Anything else is treated as a local file path
     * and decoded on the calling thread. A failed load, or a decode that returns null, leaves the
     * image unchanged.
     */
    private void handleImagePath(String headImage) {
        if (!TextUtils.isEmpty(headImage)) {
            if (URLUtil.isValidUrl(headImage)) {
                // loadImage is not tied to a view here, so the bitmap is set by hand in
                // onLoadingComplete; the other three callbacks do nothing.
                ImageLoader.getInstance().loadImage(headImage, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        if (loadedImage != null) {
                            mine_head_img.setImageBitmap(loadedImage);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }
                });
            } else {
                // decodeFile returns null for a missing or undecodable file, and the next check
                // skips drawing in that case.
                Bitmap bitmap = BitmapFactory.decodeFile(headImage);
                if (bitmap != null) {
                    mine_head_img.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Delivered on the main thread so views can be touched. A null mine_login_view means the view
     * is unbound, and then nothing is redrawn.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginOutToUpdateStatus(LogoutEvent logoutEvent) {
        if (logoutEvent != null && mine_login_view != null) {
            showLoggedOut();
        }
    }

    /**
     * Any non-null event triggers a fresh read of the flag; the event's contents are not used.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateChannelAuthStatusUI(AuthStatusEvent authStatusEvent) {
        if (authStatusEvent != null) {
            refreshRepayBillVisibility();
        }
    }

    /**
     * A null flag counts as true, so the repay-bill row and its divider stay hidden until the flag
     * is explicitly false. For example, null or TRUE hides both, and FALSE shows both. The null
     * test comes first because unboxing a null Boolean would throw.
     */
    private void refreshRepayBillVisibility() {
        if (DataCache.getFlag() == null || DataCache.getFlag()) {
            mine_repay_bill_view.setVisibility(View.GONE);
            mine_repay_bill_view_line.setVisibility(View.GONE);
        } else {
            mine_repay_bill_view.setVisibility(View.VISIBLE);
            mine_repay_bill_view_line.setVisibility(View.VISIBLE);
        }
    }
}
