/*
 * Shows a spinning loading image. Every constructor inflates the dialog_loading layout, makes it
 * the only child of this frame and sets its image turning around its own centre without end. Any
 * exception, such as a missing view id, is caught and printed, so building the view never fails
 * because of it.
 */
package com.cytavio.paipaizu.views.loadingView;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cytavio.paipaizu.R;

/**
 * 封装LoadingView
 */

public class MyLoadingView extends FrameLayout {

    public MyLoadingView(Context context) {
        super(context);
        startLoadingAnimation(context);
    }

    public MyLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        startLoadingAnimation(context);
    }

    public MyLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        startLoadingAnimation(context);
    }

    /**
     * 初始化LoadingView
     */
    private void startLoadingAnimation(Context mContext) {
        try {
            // Inflating with a null parent drops the root's own layout_ attributes, so addView
            // gives it this frame's default layout parameters.
            View loadingLayout = View.inflate(mContext, R.layout.dialog_loading, null);
            ImageView loadingImg = (ImageView) loadingLayout.findViewById(R.id.loading_progress_img);
            // Clearing first keeps a single spinner even if this setup runs again.
            removeAllViews();
            addView(loadingLayout);
            // With linear interpolation and a 500 ms period the image turns at a constant two
            // turns per second around its centre.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 359,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            LinearInterpolator linearInterpolator = new LinearInterpolator();
            rotateAnimation.setInterpolator(linearInterpolator);
            rotateAnimation.setDuration(500);// 设置动画持续周期
            rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);// 设置重复次数
            rotateAnimation.setFillAfter(true);
            loadingImg.setAnimation(rotateAnimation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
