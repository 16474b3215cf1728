/*
 * Singleton that raises a re-login event after a session goes idle. startSession, when DataCache
 * holds a user, sets the logged-in flag and posts one delayed message due at sessionTimeout minus
 * warningOffset; calling it again restarts that countdown. When the message arrives while still
 * logged in and a user is still cached, a NamedValue carrying the re-login prompt is posted on the
 * default EventBus. stopSession clears the flag and drops the pending message. The handler binds
 * to the Looper of the thread that first calls getInstance, so that thread must have one.
 */
package com.cytavio.paipaizu;

import android.os.Handler;
import android.os.Message;

import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.business.login.NamedValue;

import org.greenrobot.eventbus.EventBus;

/**
 * 会话超时判断
 */
public class SessionTimer {
    private static SessionTimer instance = null;
    /**
     * Static, unlike the other fields, and written through setLoggedIn, so the flag belongs to the
     * class.
     */
    private static boolean loggedIn = false;
    /**
     * 30 × 60 × 1000 = 1,800,000 ms; with the 10,000 ms offset the message fires after 1,790,000
     * ms, 29 min 50 s after scheduling.
     */
    private long sessionTimeout = 30 * 60 * 1000;
    private long timestamp;
    private long warningOffset = 10 * 1000; // 10 second warning
    private final int timeoutMessage = 0x32;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Drops the message if the session was stopped; the user check also skips the event
            // once DataCache has no user.
            if (loggedIn && msg != null) {
                switch (msg.what) {
                    case timeoutMessage:
                        if (DataCache.getInstance().getUser() != null) {
                            EventBus.getDefault().post(new NamedValue("登录超时，请重新登录"));
                        }
                        break;
                    default:
                        break;
                }
            }
            // Returning false lets Handler also run its own handleMessage after this callback.
            return false;
        }
    });


    private SessionTimer() {

    }

    public static synchronized SessionTimer getInstance() {
        if (instance == null) {
            instance = new SessionTimer();
        }

        return instance;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        SessionTimer.loggedIn = loggedIn;
    }

    public long getWarningOffset() {
        return warningOffset;
    }

    public void setWarningOffset(long warningOffset) {
        this.warningOffset = warningOffset;
    }

    /**
     * Applies the new length at once by restarting the countdown, but only when a user is cached.
     */
    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
        startSession();
    }

    public long getSessionTimeout() {
        return this.sessionTimeout;
    }

    /**
     * With no cached user nothing changes: the flag stays as it was and any message already
     * scheduled stays pending.
     */
    public void startSession() {
        if (DataCache.getInstance().getUser() != null) {
            setLoggedIn(true);
            scheduleTimeout();
        }
    }

    public void stopSession() {
        setLoggedIn(false);
        cancelTimeout();
    }

    private void cancelTimeout() {
        handler.removeMessages(timeoutMessage);
    }

    private void scheduleTimeout() {
        // Cancels first so that at most one timeout is pending. If sessionTimeout is smaller than
        // warningOffset the delay is negative, which Handler treats as 0, so the message is
        // delivered right away.
        cancelTimeout();
        handler.sendEmptyMessageDelayed(timeoutMessage, sessionTimeout - warningOffset);
    }

}
