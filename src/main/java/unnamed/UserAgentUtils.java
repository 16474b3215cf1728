package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * User-Agent of the SDK's requests: system, model, SDK name and the device id (the partner service pairs the
 * session key with the device by it).
 */
public class UserAgentUtils {

  public static String getUserAgent(Context context) {
    return "Android/" + Build.VERSION.RELEASE + " (" + Build.MODEL + ") BudingSdk/1.0 DeviceId/"
        + DeviceUtils.getDeviceId(context);
  }
}
