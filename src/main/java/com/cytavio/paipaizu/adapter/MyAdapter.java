/*
 * Pages a ViewPager over a fixed list of ready-made Views, one per position. Each View is added to
 * the container when its page is instantiated and removed when dropped, and the View itself serves
 * as the page key.
 */
package com.cytavio.paipaizu.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 封装一个view中得adapter  不带fragment的
 */
public class MyAdapter extends PagerAdapter {

    private List<View> views;
    private Context context;

    public MyAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    /**
     * Adds the view for the given position as the page.
     */
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return addPage(container, position);
    }

    /**
     * Add view to ViewPager
     */
    @NonNull
    public View addPage(@NonNull ViewGroup container, int position) {
        // The list's View is added directly, so it must have no parent when its page is
        // instantiated.
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count follows the list's size each time it is read.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
