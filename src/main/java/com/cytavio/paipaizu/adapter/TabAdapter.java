/*
 * Backs a ViewPager with a fixed list of Fragments and switches pages by hide and show rather than
 * by removal. instantiateItem and destroyItem queue work on one shared transaction, which
 * finishUpdate commits at once and clears. Fragments are found again by a tag built from the
 * container id, and setPrimaryItem moves the menu and visible hint to the current fragment.
 */
package com.cytavio.paipaizu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class TabAdapter extends PagerAdapter {

    private static final String TAG = "FragmentPagerAdapter";
    private static final boolean DEBUG = false;
    private final FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private Context context;
    /**
     * This transaction is shared by instantiateItem and destroyItem until finishUpdate commits it;
     * null means nothing is pending.
     */
    private FragmentTransaction curTransaction = null;
    /**
     * The fragment last made primary, compared by identity in setPrimaryItem.
     */
    private Fragment curFragment = null;

    public TabAdapter(FragmentManager paramFragmentManager, List<Fragment> paramList, Context paramContext) {
        this.fragmentManager = paramFragmentManager;
        this.fragments = paramList;
        this.context = paramContext;
    }

    public List<Fragment> getFragments() {
        return this.fragments;
    }

    public Fragment getItem(int paramInt) {
        return this.fragments.get(paramInt);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    @SuppressLint({"CommitTransaction"})
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup paramViewGroup, int paramInt) {
        if (this.curTransaction == null)
            this.curTransaction = this.fragmentManager.beginTransaction();
        // For example, container id 7 at position 2 gives the tag android:switcher:7:2, so the
        // same fragment is found on later calls.
        long l = getItemId(paramInt);
        String str = makeFragmentName(paramViewGroup.getId(), l);
        Fragment fragment = this.fragmentManager.findFragmentByTag(str);
        // A fragment already tagged in the manager is only shown again; otherwise the list's
        // fragment is added under that tag.
        if (fragment != null) {
            this.curTransaction.show(fragment);
        } else {
            fragment = getItem(paramInt);
            this.curTransaction.add(paramViewGroup.getId(), fragment, makeFragmentName(paramViewGroup.getId(), l));
        }

        // New or reshown pages stay hidden from the menu and user hint until setPrimaryItem
        // selects them.
        if (fragment != this.curFragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    @SuppressLint({"CommitTransaction"})
    public void destroyItem(@NonNull ViewGroup paramViewGroup, int paramInt, @NonNull Object paramObject) {
        if (this.curTransaction == null)
            this.curTransaction = this.fragmentManager.beginTransaction();
        // Hiding instead of removing keeps the fragment alive, so instantiateItem can show it
        // again.
        this.curTransaction.hide((Fragment) paramObject);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup paramViewGroup, int paramInt, @NonNull Object paramObject) {
        Fragment localFragment = (Fragment) paramObject;
        if (localFragment != this.curFragment) {
            if (this.curFragment != null) {
                this.curFragment.setMenuVisibility(false);
                this.curFragment.setUserVisibleHint(false);
            }
            localFragment.setMenuVisibility(true);
            localFragment.setUserVisibleHint(true);
            this.curFragment = localFragment;
        }
    }

    @Override
    public void startUpdate(@NonNull ViewGroup paramViewGroup) {
        // An id is required because fragments are added to the container by id and their tags
        // embed it.
        if (paramViewGroup.getId() == View.NO_ID)
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
    }

    @Override
    public void finishUpdate(@NonNull ViewGroup paramViewGroup) {
        if (this.curTransaction != null) {
            // The queued operations run immediately, and the commit does not throw if state was
            // already saved.
            this.curTransaction.commitNowAllowingStateLoss();
            this.curTransaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(@NonNull View paramView, @NonNull Object paramObject) {
        return ((Fragment) paramObject).getView() == paramView;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }

    @Override
    public void restoreState(Parcelable paramParcelable, ClassLoader paramClassLoader) {
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    private static String makeFragmentName(int paramInt, long paramLong) {
        return "android:switcher:" + paramInt + ":" + paramLong;
    }
}


/*
 * 可放ViewPager适配  Fragment形式的adapter
 */
