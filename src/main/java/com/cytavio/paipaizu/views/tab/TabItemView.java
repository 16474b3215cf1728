/*
 * Builds one bottom-bar tab in code: the constructors take an icon resource and a title, inflate
 * tab_layout, fill its icon and text views and add that layout as the only child. setSelected then
 * restyles the tab, switching the title between the selected and unselected colours and
 * brightening the icon through a colour matrix. The size, measure and layout overrides only call
 * through to RelativeLayout.
 */
package com.cytavio.paipaizu.views.tab;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cytavio.paipaizu.R;

/**
 * 底部导航条的选项卡。
 */
@SuppressLint("ViewConstructor")
public class TabItemView extends RelativeLayout {

    /**
     * Kept for the colour lookups in setSelected.
     */
    private Context context;
    // 图标控件
    private ImageView iconView;
    // 文字控件
    private TextView titleView;
    // 根View
    private View rootView;

    /**
     * There is no (Context, AttributeSet) constructor, which is why the ViewConstructor lint
     * warning is suppressed; the tab cannot be declared in layout XML and must be created in code.
     */
    public TabItemView(Context context, @DrawableRes int drawableRes, String text) {
        this(context, null, drawableRes, text);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, @DrawableRes int drawableRes, String text) {
        this(context, attrs, 0, drawableRes, text);
    }

    public TabItemView(Context context, @Nullable AttributeSet attrs, int defStyle, @DrawableRes int drawableRes, String text) {
        super(context, attrs, defStyle);
        initView(context, drawableRes, text);
    }

    private void initView(Context context, @DrawableRes int drawableRes, String text) {
        this.context = context;
        // 加载布局
        rootView = View.inflate(context, R.layout.tab_layout, null);
        iconView = (ImageView) rootView.findViewById(R.id.tab_icon_view);
        titleView = (TextView) rootView.findViewById(R.id.tab_text_view);
        // 设置属性
        iconView.setImageResource(drawableRes);
        titleView.setText(text);
        // The inflated root has no parent, so its own layout_ attributes are dropped and it gets
        // RelativeLayout's default parameters.
        addView(rootView);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Styling is applied only here, so a new tab keeps its unfiltered icon and the title
        // colour from the layout until setSelected is first called.
        if (selected) {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.main_tab_selected));
            adjustIconBrightness(iconView, 40);

        } else {
            titleView.setTextColor(ContextCompat.getColor(context, R.color.main_tab_not_select));
            adjustIconBrightness(iconView, 0);
        }
    }

    /**
     * 调整亮度
     */
    private void adjustIconBrightness(ImageView iv,int brightness) {
        // The matrix is identity plus an offset added to red, green and blue on the 0 to 255
        // scale, with results clamped: with 40, a pixel (100, 150, 200) becomes (140, 190, 240)
        // and 240 becomes 255; alpha is unchanged and 0 gives back the original colours.
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.set(new float[]{ 1, 0, 0, 0, brightness,
                0, 1, 0, 0, brightness,
                0, 0, 1, 0, brightness,
                0, 0, 0, 1, 0,});
        // 设置亮度
        iv.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
    }
}
