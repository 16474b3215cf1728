package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.util.UUID;

/**
 * 设备标识: ANDROID_ID, or, where the system gives none, a random id kept in this SDK's preferences.
 */
public class DeviceUtils {

  public static String getDeviceId(Context context) {
    String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (StringUtils.isNotEmpty(id)) {
      return id;
    }
    SharedPreferences prefs = context.getSharedPreferences("evtaro_sdk_device", Context.MODE_PRIVATE);
    id = prefs.getString("device_id", null);
    if (!StringUtils.isNotEmpty(id)) {
      id = UUID.randomUUID().toString().replace("-", "");
      prefs.edit().putString("device_id", id).apply();
    }
    return id;
  }
}
