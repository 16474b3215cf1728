/*
 * Binds HomeFragmentF's views with Butter Knife. The constructor looks up each view by resource id
 * in the given root view, stores it in the fragment's fields and attaches click listeners, and
 * unbind() reverses all of that. Four views forward clicks to the fragment's single onClick
 * method, and their references are kept here so their listeners can be removed later. Each binding
 * can be released once; a second unbind() throws.
 */
package com.cytavio.paipaizu.business.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytavio.paipaizu.R;
import com.cytavio.paipaizu.views.textBannerView.VerticalScrollTextSwicher;

@SuppressWarnings("all")
public class HomeFragmentF_ViewBinding<T extends HomeFragmentF> implements Unbinder {
    /**
     * Set to null by unbind(); a null value marks the bindings as already released.
     */
    protected T target;

    /**
     * Views that carry click listeners are kept here so unbind() can remove those listeners.
     */
    private View authingHomeCenterView;
    private View homeLeftView;
    private View homeRightView;
    /**
     * The header title is bound only for its click and has no field on the fragment, so this is
     * its only reference.
     */
    private View headerTitleView;

    @UiThread
    public HomeFragmentF_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookups throw if the id is missing from the layout, and the quoted string names
        // the field in the message. The typed variants also check the view's class.
        target.home_business_view = Utils.findRequiredView(source, R.id.home_business_view, "field 'home_business_view'");
        // One lookup serves both the field and the listener; castView checks that the view is a
        // TextView before it is stored.
        View view = Utils.findRequiredView(source, R.id.authing_home_center_btn, "field 'authing_home_center_btn' and method 'onClick'");
        target.authing_home_center_btn = Utils.castView(view, R.id.authing_home_center_btn, "field 'authing_home_center_btn'", TextView.class);
        authingHomeCenterView = view;
        // Every listener calls the same target.onClick with the clicked view, so onClick must tell
        // the views apart by the view it receives. The debouncing listener drops a click that
        // follows too closely on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.home_center_btn = Utils.findRequiredViewAsType(source, R.id.home_center_btn, "field 'home_center_btn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_left_btn, "field 'home_left_btn' and method 'onClick'");
        // home_left_btn is stored as a plain View, with no type check.
        target.home_left_btn = view;
        homeLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.home_right_btn, "field 'home_right_btn' and method 'onClick'");
        target.home_right_btn = view;
        homeRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        // The remaining views are fields only and get no listener, so unbind() just nulls them.
        target.home_top_broadcast = Utils.findRequiredView(source, R.id.home_top_broadcast, "field 'home_top_broadcast'");
        target.noticeScrollTextSwicher = Utils.findRequiredViewAsType(source, R.id.noticeScrollTextSwicher, "field 'noticeScrollTextSwicher'", VerticalScrollTextSwicher.class);
        target.fragment_home_top_img = Utils.findRequiredViewAsType(source, R.id.fragment_home_top_img, "field 'fragment_home_top_img'", ImageView.class);
        target.fragment_home_right_text = Utils.findRequiredViewAsType(source, R.id.fragment_home_right_text, "field 'fragment_home_right_text'", TextView.class);

        target.home_bottom_banner_view = Utils.findRequiredView(source, R.id.home_bottom_banner_view, "field 'home_bottom_banner_view'");
        target.home_bottom_banner_pager = Utils.findRequiredViewAsType(source, R.id.home_bottom_banner_pager, "field 'home_bottom_banner_pager'", ViewPager.class);
        target.imgFlagListView = Utils.findRequiredViewAsType(source, R.id.imgFlagListView, "field 'imgFlagListView'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.header_title_text_view, "method 'onClick'");
        headerTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Works on a local copy of target; a second call finds it null and throws
        // IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Every field set in the constructor is nulled so the fragment no longer holds these views
        // after release.
        target.home_business_view = null;
        target.authing_home_center_btn = null;
        target.home_center_btn = null;
        target.home_left_btn = null;
        target.home_right_btn = null;
        target.home_top_broadcast = null;
        target.noticeScrollTextSwicher = null;
        target.fragment_home_top_img = null;
        target.fragment_home_right_text = null;

        target.home_bottom_banner_view = null;
        target.home_bottom_banner_pager = null;
        target.imgFlagListView = null;

        // Listeners are removed before the references are dropped, so a later click on these views
        // no longer reaches the fragment.
        authingHomeCenterView.setOnClickListener(null);
        authingHomeCenterView = null;
        homeLeftView.setOnClickListener(null);
        homeLeftView = null;
        homeRightView.setOnClickListener(null);
        homeRightView = null;
        headerTitleView.setOnClickListener(null);
        headerTitleView = null;

        // Clearing target last marks this binding as used up.
        this.target = null;
    }
}
