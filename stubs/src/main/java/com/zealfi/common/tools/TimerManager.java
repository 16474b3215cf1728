// Stand-in for the maker's com.zealfi.common library (not published): a registry of tagged
// countdowns. Making a timer under a tag that is in use cancels and replaces the old one.
package com.zealfi.common.tools;

import java.util.HashMap;
import java.util.Map;

public class TimerManager {

    private static final TimerManager INSTANCE = new TimerManager();

    private final Map<String, CountDownTimer> timers = new HashMap<>();

    public static TimerManager getInstance() {
        return INSTANCE;
    }

    /**
     * Makes a stopped countdown of totalMillis that ticks every intervalMillis; with tickInSeconds
     * the listener gets the time left in whole seconds (60, 59 ... 1), otherwise in milliseconds.
     */
    public synchronized CountDownTimer createTimer(String tag, long totalMillis, long intervalMillis,
                                                   TimerListener listener, boolean tickInSeconds) {
        destroyTimerByTag(tag);
        CountDownTimer timer = new CountDownTimer(tag, totalMillis, intervalMillis, listener, tickInSeconds);
        timers.put(tag, timer);
        return timer;
    }

    /** Cancels the countdown under this tag and forgets it. */
    public synchronized void destroyTimerByTag(String tag) {
        CountDownTimer timer = timers.remove(tag);
        if (timer != null) {
            timer.cancel();
        }
    }
}
