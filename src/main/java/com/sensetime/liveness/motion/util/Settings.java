/*
 * Reads liveness-check preferences and turns the stored strings into the integer codes listed
 * below, by comparing them with localized string resources.
 */
package com.sensetime.liveness.motion.util;

import android.content.Context;
import android.preference.PreferenceManager;

import com.sensetime.sample.common.R;

/**
 * 策略管理类 <br>
 * <strong>参数说明：</strong><br>
 * 动作类顺序  0：眨眼，1：嘴巴，2：摇头，3：点头 <br>
 * 活体难度类 1： 容易 2：一般 3：困难 4.地狱 <br>
 */
public enum  Settings {

    /**
     * 单例
     */
    INSTANCE;

    /**
     * 获取活体难度等级
     * 1：容易  2：正常  3：困难  4：地狱，未知配置返回 -1
     */
    public int getDifficulty(Context context) {
        // The key is read as spelled. When nothing is stored, the normal string is the default, so
        // a fresh install yields 2; a value matching none of the four strings yields -1.
        final String difficult = PreferenceManager.getDefaultSharedPreferences(context).getString(
                "comlexity", context.getString(R.string.normal));
        if (context.getString(R.string.easy).equals(difficult)) {
            return 1;
        } else if (context.getString(R.string.normal).equals(difficult)) {
            return 2;
        } else if (context.getString(R.string.hard).equals(difficult)) {
            return 3;
        } else if (context.getString(R.string.hell).equals(difficult)) {
            return 4;
        }
        return -1;
    }

    public int[] getSequencesInt(Context context) {
        // Reads a separate private preferences file, not the default one used by getDifficulty.
        final String sequencesString = context.getSharedPreferences("detectList", Context.MODE_PRIVATE)
                .getString("detectList", "BLINK MOUTH NOD YAW");
        final String[] sequences = sequencesString.split("\\s+");
        int[] sequencesInt = new int[sequences.length];

        // The output keeps the order of the stored tokens. A token matching none of the four
        // strings leaves the array's default 0, the same code as blink.
        for (int i = 0; i < sequences.length; i++) {
            if (context.getString(R.string.blink).equals(sequences[i])) {
                sequencesInt[i] = 0;
            } else if (context.getString(R.string.mouth).equals(sequences[i])) {
                sequencesInt[i] = 1;
            } else if (context.getString(R.string.yaw).equals(sequences[i])) {
                sequencesInt[i] = 2;
            } else if (context.getString(R.string.nod).equals(sequences[i])) {
                sequencesInt[i] = 3;
            }
        }
        return sequencesInt;
    }
}
