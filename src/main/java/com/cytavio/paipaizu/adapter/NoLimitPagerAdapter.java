/*
 * Feeds a ViewPager an effectively endless run of pages. getCount reports Integer.MAX_VALUE, each
 * page View comes from an optional ViewProvider keyed by position, and the View itself is the page
 * key.
 */
package com.cytavio.paipaizu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import javax.annotation.Nonnull;

/**
 * 无限滚动的适配器
 */
public class NoLimitPagerAdapter extends PagerAdapter {

  public static final Integer MAX_COUNT = Integer.MAX_VALUE;
  @Nonnull
  private Context context;
  private NoLimitPagerAdapter.ViewProvider viewProvider;

  public NoLimitPagerAdapter(@Nonnull Context paramContext) {
    this.context = paramContext;
  }

  @Override
  public int getCount() {
    return MAX_COUNT;
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup paramViewGroup, int paramInt) {
    // With no provider set, or a provider that returns null, a blank View is added so the pager
    // always receives a page.
    View views = null;
    if (this.viewProvider != null) {
      views = this.viewProvider.getView(paramInt);
    }
    if (views == null) {
      views = new View(this.context);
    }
    paramViewGroup.addView(views);
    return views;
  }

  @Override
  public boolean isViewFromObject(@NonNull View paramView, @NonNull Object paramObject) {
    return paramView == paramObject;
  }

  public void setViewProvider(@Nonnull NoLimitPagerAdapter.ViewProvider paramViewProvider) {
    this.viewProvider = paramViewProvider;
  }

  @Override
  public void destroyItem( @NonNull ViewGroup paramViewGroup, int paramInt, @NonNull Object paramObject) {
    paramViewGroup.removeView((View) paramObject);
  }

  /**
   * Receives the raw pager position, anywhere from 0 to Integer.MAX_VALUE - 1, so the implementer
   * decides how to map it onto real content.
   */
  public interface ViewProvider {
    View getView(int paramInt);
  }
}
