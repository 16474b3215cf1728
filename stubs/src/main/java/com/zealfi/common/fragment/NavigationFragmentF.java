// Stand-in for the maker's common library com.zealfi.common (not published): a base page with a
// navigation header; the app's subclass builds its own layout, so nothing is added here.
package com.zealfi.common.fragment;

public class NavigationFragmentF extends BaseFragmentF {
}
