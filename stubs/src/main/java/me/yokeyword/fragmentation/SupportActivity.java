// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): an AppCompatActivity that
// hosts a stack of pages in its support FragmentManager. The back press goes to the top page
// (its visible children first), then pops the stack, then finishes. Written from the app's callers.
package me.yokeyword.fragmentation;

import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    private int containerId;

    private boolean rootInBackStack;

    /**
     * Makes the page the root of the container: pages stacked so far are popped and replaced.
     */
    public void loadRootFragment(int containerId, ISupportFragment toFragment,
                                 boolean addToBackStack, boolean allowAnimation) {
        this.containerId = containerId;
        this.rootInBackStack = addToBackStack;
        FragmentManager fm = getSupportFragmentManager();
        FragmentStack.exec(fm);
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        Fragment fragment = (Fragment) toFragment;
        String tag = fragment.getClass().getName();
        FragmentTransaction ft = fm.beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            ft.addToBackStack(tag);
        }
        ft.commitAllowingStateLoss();
        FragmentStack.exec(fm);
    }

    /**
     * Opens the page on top of the current top page.
     */
    public void start(ISupportFragment toFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentStack.exec(fm);
        Fragment top = FragmentStack.top(fm);
        FragmentStack.start(fm, top != null ? top.getId() : containerId, top, toFragment);
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    @Override
    public void onBackPressed() {
        if (!FragmentStack.dispatchBackPressed(FragmentStack.top(getSupportFragmentManager()))) {
            onBackPressedSupport();
        }
    }

    /**
     * No page kept the back press: pop the top page, or leave when only the root is left.
     */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > (rootInBackStack ? 1 : 0)) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }
}
