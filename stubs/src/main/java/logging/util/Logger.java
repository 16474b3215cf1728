// Stand-in for an unserved logging utility (logging.util.Logger): writes the message to the log.
package logging.util;

import android.util.Log;

public class Logger {

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
