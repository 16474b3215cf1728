// Stand-in for the maker's com.zealfi.common library (not published): the callback of a tagged
// countdown made by TimerManager.
package com.zealfi.common.tools;

public interface TimerListener {

    /** Called every interval while the countdown runs, with the time left (in seconds when the timer was made so). */
    void onTick(String tag, long millisUntilFinished);

    void onFinish(String tag);
}
