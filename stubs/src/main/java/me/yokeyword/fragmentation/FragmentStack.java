// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the page stack operations
// shared by SupportActivity and SupportFragment, done with the support FragmentManager. Every page
// is added with its class name as tag and back-stack entry name; starting a page hides the one it
// starts from, popping shows it again. Transactions are run at once so results are seen directly.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    /**
     * Runs what is pending. Called while the manager is already running transactions (e.g. from a
     * lifecycle callback), it leaves them to that run.
     */
    static void exec(FragmentManager fm) {
        try {
            fm.executePendingTransactions();
        } catch (IllegalStateException e) {
            // already executing: the running pass picks the new transaction up
        }
    }

    /**
     * The page on top: the last added page that is not hidden.
     */
    static Fragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    /**
     * The most recently added page of exactly that class, or null.
     */
    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> fragmentClass) {
        exec(fm);
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f != null && f.getClass() == fragmentClass) {
                return (T) f;
            }
        }
        return null;
    }

    static void start(FragmentManager fm, int containerId, Fragment from, ISupportFragment to) {
        Fragment toFragment = (Fragment) to;
        String tag = toFragment.getClass().getName();
        // reordering lets a multi-page pop skip the pages in between (no visible flash for them)
        FragmentTransaction ft = fm.beginTransaction().setReorderingAllowed(true).add(containerId, toFragment, tag);
        if (from != null && from != toFragment) {
            ft.hide(from);
        }
        ft.addToBackStack(tag).commitAllowingStateLoss();
        exec(fm);
    }

    static void pop(FragmentManager fm) {
        if (fm == null) {
            // the page was removed already (e.g. popped with the pages above another one)
            return;
        }
        fm.popBackStack();
        exec(fm);
    }

    /**
     * Pops the pages above the latest page of that class; includeTarget pops that page too.
     */
    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        Fragment targetFragment = (Fragment) find(fm, target);
        if (targetFragment == null) {
            return;
        }
        int count = fm.getBackStackEntryCount();
        for (int i = count - 1; i >= 0; i--) {
            FragmentManager.BackStackEntry entry = fm.getBackStackEntryAt(i);
            if (target.getName().equals(entry.getName())) {
                fm.popBackStack(entry.getId(), includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                exec(fm);
                return;
            }
        }
        // the target is a root page (loaded without a back-stack entry): pop everything above it
        if (count > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (includeTarget) {
            fm.beginTransaction().remove(targetFragment).commitAllowingStateLoss();
        }
        exec(fm);
    }

    /**
     * Gives the back press to the deepest visible page first, then to its parents.
     */
    static boolean dispatchBackPressed(Fragment fragment) {
        if (fragment == null) {
            return false;
        }
        if (fragment.isAdded() && dispatchBackPressed(top(fragment.getChildFragmentManager()))) {
            return true;
        }
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }
}
