// Stand-in for the maker's com.zealfi.common library (not published): a tagged countdown driven by
// a main-looper Handler (so Robolectric's looper clock advances it). A timer that is not running
// (never started, cancelled, stopped or finished) reports isCancelled() == true.
package com.zealfi.common.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class CountDownTimer {

    private final String tag;
    private final long millisInFuture;
    private final long countDownInterval;
    private final TimerListener listener;
    private final boolean tickInSeconds;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;
    private boolean cancelled = true;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            long millisLeft = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (millisLeft <= 0) {
                cancelled = true;
                if (listener != null) {
                    listener.onFinish(tag);
                }
                return;
            }
            if (listener != null) {
                listener.onTick(tag, tickInSeconds ? (millisLeft + 500) / 1000 : millisLeft);
            }
            if (!cancelled) {
                handler.postDelayed(this, Math.min(countDownInterval, millisLeft));
            }
        }
    };

    CountDownTimer(String tag, long millisInFuture, long countDownInterval, TimerListener listener,
                   boolean tickInSeconds) {
        this.tag = tag;
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
        this.listener = listener;
        this.tickInSeconds = tickInSeconds;
    }

    /** Starts the countdown from its full length; the first tick comes through the looper. */
    public synchronized CountDownTimer start() {
        handler.removeCallbacks(tick);
        cancelled = false;
        if (millisInFuture <= 0) {
            cancelled = true;
            if (listener != null) {
                listener.onFinish(tag);
            }
            return this;
        }
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
        return this;
    }

    /** Stops the countdown without calling onFinish. */
    public synchronized void cancel() {
        cancelled = true;
        handler.removeCallbacks(tick);
    }

    /** Same as cancel: the next start() begins again from the full length. */
    public void stop() {
        cancel();
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
