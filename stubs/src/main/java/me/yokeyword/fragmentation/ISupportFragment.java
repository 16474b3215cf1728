// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the page contract the
// fragment stack works with; written from the app's callers.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();

    /**
     * True when the page handled the back press itself.
     */
    boolean onBackPressedSupport();
}
