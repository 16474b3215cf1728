// Stand-in for TwinklingRefreshLayout (com.lcodecore:tkrefreshlayout, not on Maven Central), written
// from the app's callers: what a TwinklingRefreshLayout calls when a refresh or
// a load-more starts; both do nothing unless overridden.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
