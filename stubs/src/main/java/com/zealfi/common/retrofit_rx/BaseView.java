// Stand-in for the maker's common library com.zealfi.common (not published): MVP view marker
// interface typed by its presenter (the app's views carry setPresenter/getPresenter themselves).
package com.zealfi.common.retrofit_rx;

public interface BaseView<T> {
}
