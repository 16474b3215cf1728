// Stand-in for an unserved logging utility (logging.core.Logger): formats the message and writes it to the log.
package logging.core;

import android.util.Log;

public class Logger {

    public static void log(String format, Object... args) {
        Log.d("Logger", args == null || args.length == 0 ? format : String.format(format, args));
    }
}
