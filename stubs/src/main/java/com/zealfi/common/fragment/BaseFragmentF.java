// Stand-in for the maker's common library com.zealfi.common (not published): the base page, a
// Fragmentation SupportFragment that opens pages by class. Written from the app's callers.
package com.zealfi.common.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportFragment;

public class BaseFragmentF extends SupportFragment {

    /**
     * A new page of that class (public no-argument constructor).
     */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T newInstance(Context context, Class<T> fragmentClass) {
        return (T) Fragment.instantiate(context, fragmentClass.getName());
    }

    public void startFragment(Class<? extends Fragment> fragmentClass) {
        startFragment(fragmentClass, null);
    }

    /**
     * Creates the page with the arguments and starts it as a full page: from a child page (a tab)
     * it is started from the outermost page, so it covers the whole screen.
     */
    public void startFragment(Class<? extends Fragment> fragmentClass, Bundle args) {
        Fragment fragment = Fragment.instantiate(getActivity(), fragmentClass.getName(), args);
        SupportFragment from = this;
        while (from.getParentFragment() instanceof SupportFragment) {
            from = (SupportFragment) from.getParentFragment();
        }
        from.start((ISupportFragment) fragment);
    }
}
