/*
 * Rotates through a list of strings by sliding each new line up into view, showing each line in a
 * MarqueeText that scrolls sideways when needed. After setData supplies the list and Activity,
 * reset installs the MarqueeText factory and default animations and calls scrollCallback.schedule
 * to start. The callback fires a one-shot Timer whose task posts the next string to the handler;
 * the handler switches children and calls setupText, which later calls schedule again and closes
 * the loop. The style setters only affect views and animations created afterwards, so they must be
 * called before reset.
 */
package com.cytavio.paipaizu.views.textBannerView;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextSwitcher;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class VerticalScrollTextSwicher extends TextSwitcher {

    private List<String> texts;
    private Activity activity;
    private int animDuration = 800;

    private int textSize = 12;
    private int textColor = Color.parseColor("#4A4A4A");
    /**
     * Starts at 1, so the first line shown is texts[1 % size]. With three strings the order is 1,
     * 2, 0, 1 and so on; with one string it is always 0.
     */
    private int currentIndex = 1;

    /**
     * started lets only one pending request through. The timer task re-checks it under the lock,
     * so if several schedule calls race, only the first task to run sends a message until
     * schedule(true, ...) clears the flag again.
     */
    ScrollCallback scrollCallback = new ScrollCallback() {
        private boolean started = false;
        private final Object lock = new Object();

        public void schedule(boolean restart, int delay) {
            synchronized (lock) {
                if (restart) {
                    started = false;
                }
            }
            if (!started) {
                // A new Timer is made for each request, and cancelling it after the task ends its
                // background thread.
                final Timer timer = new Timer("start");
                timer.schedule(new TimerTask() {
                    public void run() {
                        synchronized (lock) {
                            if (!started) {
                                started = true;
                                // With no children yet the flag is still set but no message is
                                // sent, so the rotation waits for another schedule(true, ...).
                                if (getCurrentView() != null) {
                                    Message message = Message.obtain();
                                    message.obj = texts.get(currentIndex % texts.size()); //取下一条文字去显示
                                    handler.sendMessage(message);
                                    currentIndex++;
                                }
                            }
                        }
                        timer.cancel();
                    }
                }, delay);
            }
        }
    };
    private Handler handler;

    public interface ScrollCallback {
        void schedule(boolean restart, int delay);
    }

    public VerticalScrollTextSwicher(Context context) {
        this(context, null);
    }

    @SuppressLint("HandlerLeak")
    public VerticalScrollTextSwicher(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Created in the constructor, so messages are handled on the thread that built the view.
        // The Handler inside setupText therefore also binds to that thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The cast relies on the factory installed by setFactory, which makes only
                // MarqueeText children.
                MarqueeText curView = (MarqueeText) getCurrentView();
                curView.stopScroll();
                showNext();
                curView = (MarqueeText) getCurrentView();
                String text = (String) msg.obj;
                // Without an Activity the new child gets no text and setupText never runs, so no
                // further schedule call follows and the rotation stops.
                if (activity != null) {
                    curView.setupText(activity.getWindowManager(), text, textColor, textSize, scrollCallback);
                }
            }
        };
    }

    @Override
    public void setOutAnimation(Animation outAnimation) {
        if (outAnimation == null) {
            // The default exit slides the old line up from its place by one parent height.
            TranslateAnimation translateAnimationOut = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_PARENT, -1.0f);
            translateAnimationOut.setDuration(animDuration);
            super.setOutAnimation(translateAnimationOut);
            outAnimation = translateAnimationOut;
        }
        super.setOutAnimation(outAnimation);
    }

    public void reset() {
        setFactory(null);
        setInAnimation(null);
        setOutAnimation(null);
        // A delay of 0 with restart true sends the first string as soon as the timer thread runs.
        scrollCallback.schedule(true, 0);
    }

    @Override
    public void setInAnimation(Animation inAnimation) {
        if (inAnimation == null) {
            // The default entry slides the new line from one of its own heights below into place,
            // using animDuration as it is at the time of the call.
            TranslateAnimation translateAnimationIn = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_PARENT, 0.0f);
            translateAnimationIn.setDuration(animDuration);
            translateAnimationIn.setFillAfter(true);
            super.setInAnimation(translateAnimationIn);
            inAnimation = translateAnimationIn;
        }
        super.setInAnimation(inAnimation);
    }

    @Override
    public void setFactory(ViewFactory factory) {
        // The factory argument is ignored: the old children are removed and a MarqueeText factory
        // is installed, which reads textColor and textSize each time it makes a child.
        removeAllViews();
        super.setFactory(new ViewFactory() {

            @Override
            public View makeView() {
                MarqueeText textView = new MarqueeText(getContext());
                textView.setTextColor(textColor);
                textView.setTextSize(textSize);
                textView.setLayoutParams(new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                return textView;
            }
        });
    }

    public void setData(Activity activity, List<String> data) {
        this.activity = activity;
        // Only the first list is kept; later calls replace the Activity but not the texts.
        if (this.texts == null) {
            this.texts = data;
        }
    }

    public void setContentTextColor(int color) {
        textColor = color;
    }

    public void setContentTextSize(int size) {
        this.textSize = size;
    }

    public void setAnimDuration(int duration) {
        animDuration = duration;
    }

}
