// Stand-in for Fragmentation (me.yokeyword.fragmentation, not served): the "slide up / down" page
// animation. No animation resources come with the stand-in, so the set is empty (instant switch).
package me.yokeyword.fragmentation.anim;

public class DefaultVerticalAnimator extends FragmentAnimator {
}
