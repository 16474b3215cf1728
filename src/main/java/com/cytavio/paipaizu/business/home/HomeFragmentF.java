/*
 * Drives the home screen. It binds its views, gets its presenter and login helper from the
 * fragment component, asks the presenter for data every time the fragment becomes visible, and
 * draws whatever the presenter hands back through the HomeView callbacks. The top banner is kept
 * in a field so a tap on the header title can open it later. The bottom banners feed a pager that
 * seems to scroll forever. Each page position maps back to a real banner by modulo, and each
 * banner has one indicator dot, which is highlighted when its page is selected.
 */
package com.cytavio.paipaizu.business.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.adapter.NoLimitPagerAdapter;
import com.cytavio.paipaizu.base.BaseFragmentForApp;
import com.cytavio.paipaizu.business.AuthItemsFragment;
import com.cytavio.paipaizu.business.login.LoginAssist;
import com.cytavio.paipaizu.business.webF.BaseWebFragmentF;
import com.cytavio.paipaizu.di.ComponentHolder;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.upload.UploadNumRes;
import com.cytavio.paipaizu.views.textBannerView.VerticalScrollTextSwicher;

import java.util.List;

import javax.inject.Inject;

/**
 * Home page: notice ticker, top banner ("1003"), bottom banners ("1005"), the uploaded-info count,
 * the loan entry and the auth entry (both open the auth items) and the repay bill; those need a login.
 */
public class HomeFragmentF extends BaseFragmentForApp implements HomeContract.HomeView {

    /**
     * These views are set by the ButterKnife bind call in onCreateView and released by unbind in
     * onDestroyView.
     */
    View home_business_view;
    TextView authing_home_center_btn;
    TextView home_center_btn;
    View home_left_btn;
    View home_right_btn;
    View home_top_broadcast;
    VerticalScrollTextSwicher noticeScrollTextSwicher;
    ImageView fragment_home_top_img;
    TextView fragment_home_right_text;
    View home_bottom_banner_view;
    ViewPager home_bottom_banner_pager;
    LinearLayout imgFlagListView;

    /**
     * Both injected fields are null until onViewCreated runs the component's inject.
     */
    @Inject
    LoginAssist loginAssist;
    @Inject
    HomePresenterImpl homePresenter;

    /**
     * Holds the binding from onCreateView so onDestroyView can undo it.
     */
    Unbinder unbinder;

    /**
     * The last banner passed to showTopBanner, which can be null. A header-title tap opens it.
     */
    private SysResource.ResourceDetail topBanner;

    /**
     * The last bottom banner list received, stored as given, null included.
     */
    private List<SysResource.ResourceDetail> bottomBanners;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding must happen before any view field is used. onViewCreated and the show methods
        // all depend on it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Injection has to come before attachView, because homePresenter is null until then.
        ComponentHolder.getFragmentComponent().inject(this);
        // Registers this fragment as the view, so the presenter's results come back through the
        // show methods below.
        homePresenter.attachView(this);
        // Both areas start hidden. showNoticeTexts and showBottomBanners reveal them only when
        // they have items.
        home_top_broadcast.setVisibility(View.GONE);
        home_bottom_banner_view.setVisibility(View.GONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every visibility, so returning to this page asks for all the data again.
        loadHomeData();
    }

    private void loadHomeData() {
        homePresenter.loadNotices();
        homePresenter.loadTopBanner(false);
        homePresenter.loadBottomBanners(false);
        // Loan info and the upload count belong to a user, so they are asked for only when logged in.
        if (loginAssist.isLoggedIn()) {
            homePresenter.loadLoanInfo(false);
            homePresenter.loadUploadNum();
        } else {
            // Passing null uses the not-applied text, so a logged-out user never sees the applied
            // text left over from an earlier session.
            showLoanInfo(null, false);
            // Clears any count left over from a logged-in state.
            fragment_home_right_text.setText("");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. After this the view fields must not be touched until
        // onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    protected void clickEvent(Integer id) {
        super.clickEvent(id);
        // The id is an Integer, and == compares it with the int ids after unboxing. A null id
        // would throw here.
        if (id == R.id.authing_home_center_btn || id == R.id.home_left_btn) {
            // The loan entry and the auth entry both need a login and open the auth items.
            loginAssist.startLogin(this, false, new LoginAssist.LoginCallback() {
                @Override
                public void onLoginSuccess(User user) {
                    startFragment(AuthItemsFragment.class);
                }

                @Override
                public void onLoginCancel() {
                }
            });
        } else if (id == R.id.home_right_btn) {
            // The right-hand entry also needs a login. Once the login succeeds, it opens the
            // resource page with code "300006".
            loginAssist.startLogin(this, false, new LoginAssist.LoginCallback() {
                @Override
                public void onLoginSuccess(User user) {
                    // HomeFragmentF.this is needed because inside the callback, plain "this"
                    // refers to the anonymous LoginCallback.
                    startResourcePage("300006", HomeFragmentF.this);
                }

                @Override
                public void onLoginCancel() {
                }
            });
        } else if (id == R.id.header_title_text_view) {
            // Uses whichever banner showTopBanner stored last. If that was null, openResource
            // returns without doing anything.
            openResource(topBanner);
        }
    }

    /**
     * Opens a resource in the web page: its link, or else its HTML content. Nothing without either.
     */
    private void openResource(SysResource.ResourceDetail detail) {
        // A null resource opens nothing. This covers a top banner that was never loaded or came
        // back empty.
        if (detail == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // The link is checked first. If a resource has both a link and content, only the link is
        // passed on, under "url key".
        if (!TextUtils.isEmpty(detail.getLinkUrl())) {
            bundle.putString("url key", detail.getLinkUrl());
        } else if (!TextUtils.isEmpty(detail.getContent())) {
            bundle.putString("html content key", detail.getContent());
        } else {
            // With neither a link nor content there is nothing to show, so the web page is not
            // opened.
            return;
        }
        startFragment(BaseWebFragmentF.class, bundle);
    }

    @Override
    public void showUploadNum(UploadNumRes uploadNum) {
        if (uploadNum == null) {
            fragment_home_right_text.setText("");
            return;
        }
        // The home count is the sum of the five collected categories. For example, counts of 10,
        // 20, 5, 3 and 1 show a total of 39.
        int total = uploadNum.getCustContactCollectNum() + uploadNum.getCustCallCollectNum()
                + uploadNum.getCustSmsCollectNum() + uploadNum.getCustAppCollectNum()
                + uploadNum.getCustDeviceCollectNum();
        // The total is filled into the home_upload_num format string.
        fragment_home_right_text.setText(getString(R.string.home_upload_num, total));
    }

    @Override
    public void showLoanInfo(CustLoanInfo loanInfo, boolean ifShowProgress) {
        // currentStatus 0 or no loan info: nothing applied for yet.
        if (loanInfo == null || loanInfo.getCurrentStatus() == null || loanInfo.getCurrentStatus() == 0) {
            home_center_btn.setText(R.string.home_loan_not_applied);
        } else {
            home_center_btn.setText(R.string.home_loan_applied);
        }
    }

    @Override
    public void showNoticeTexts(List<String> notices) {
        // A null or empty list hides the ticker area, so no empty ticker is shown.
        if (notices == null || notices.isEmpty()) {
            home_top_broadcast.setVisibility(View.GONE);
            return;
        }
        home_top_broadcast.setVisibility(View.VISIBLE);
        // setData is called before reset, so reset works on the new list.
        noticeScrollTextSwicher.setData(_mActivity, notices);
        noticeScrollTextSwicher.reset();
    }

    @Override
    public void showTopBanner(SysResource.ResourceDetail banner) {
        // Stored even when null, so a later header tap opens nothing and does not open a stale
        // banner.
        topBanner = banner;
        if (banner == null) {
            // With no banner, the default image is shown.
            fragment_home_top_img.setImageResource(R.drawable.home_banner_default_img);
            return;
        }
        // An empty title leaves the current page title as it is.
        if (!TextUtils.isEmpty(banner.getTitle())) {
            setPageTitleText(banner.getTitle());
        }
        // An empty image URL leaves the current image in place. Universal Image Loader loads a
        // non-empty URL into the view asynchronously.
        if (!TextUtils.isEmpty(banner.getImgUrl())) {
            ImageLoader.getInstance().displayImage(banner.getImgUrl(), fragment_home_top_img);
        }
    }

    @Override
    public void showBottomBanners(final List<SysResource.ResourceDetail> banners) {
        // Stored before the empty check, so the field also records null or empty results.
        bottomBanners = banners;
        // A null or empty list hides the banner area. Returning early also keeps the modulo below
        // from dividing by zero.
        if (banners == null || banners.isEmpty()) {
            home_bottom_banner_view.setVisibility(View.GONE);
            return;
        }
        home_bottom_banner_view.setVisibility(View.VISIBLE);
        // A new adapter is made on every call, so the pager always reflects the latest list.
        NoLimitPagerAdapter adapter = new NoLimitPagerAdapter(_mActivity);
        adapter.setViewProvider(new NoLimitPagerAdapter.ViewProvider() {
            @Override
            public View getView(int position) {
                // The pager position can go far past the list size, and modulo maps it onto a real
                // banner. For example, with three banners, position 7 shows banner 1.
                final SysResource.ResourceDetail detail = banners.get(position % banners.size());
                ImageView imageView = new ImageView(_mActivity);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The default image is set first, so it shows until the remote image arrives, or
                // stays if there is no URL.
                imageView.setImageResource(R.drawable.home_banner_default_img);
                if (!TextUtils.isEmpty(detail.getImgUrl())) {
                    ImageLoader.getInstance().displayImage(detail.getImgUrl(), imageView);
                }
                // The click opens the banner's own detail, captured when the view was built, not a
                // banner looked up later.
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openResource(detail);
                    }
                });
                return imageView;
            }
        });
        home_bottom_banner_pager.setAdapter(adapter);
        // Old dots are removed first, so repeated calls leave exactly one dot per current banner.
        imgFlagListView.removeAllViews();
        for (int i = 0; i < banners.size(); i++) {
            View flag = new View(_mActivity);
            // The margins use size / 2 on each side, so neighbouring dots are one full size apart.
            // For example, a size of 12 px gives 6 px on each side and a 12 px gap.
            int size = getResources().getDimensionPixelSize(R.dimen.home_banner_flag_size);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            flag.setBackgroundResource(R.drawable.home_banner_flag);
            imgFlagListView.addView(flag, params);
        }
        // Listeners from earlier calls are removed. Otherwise each reload would add another
        // listener that still holds an older list.
        home_bottom_banner_pager.clearOnPageChangeListeners();
        home_bottom_banner_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Maps the endless pager position to a dot index in the range 0 to size-1, the
                // same way pages map to banners.
                selectFlag(position % banners.size());
            }
        });
        // Starts in the middle of the endless range, on the first banner.
        int start = NoLimitPagerAdapter.MAX_COUNT / 2 - (NoLimitPagerAdapter.MAX_COUNT / 2) % banners.size();
        // Worked example: if MAX_COUNT / 2 were 500 with three banners, start is 500 - 2 = 498.
        // 498 % 3 is 0, which is why selectFlag(0) follows. Passing false jumps to that page
        // without animating across the pages.
        home_bottom_banner_pager.setCurrentItem(start, false);
        selectFlag(0);
    }

    private void selectFlag(int index) {
        // Only the dot at the given index is selected. All the others are cleared, so exactly one
        // dot is marked when the index is in range.
        for (int i = 0; i < imgFlagListView.getChildCount(); i++) {
            imgFlagListView.getChildAt(i).setSelected(i == index);
        }
    }
}
