/*
 * Holds the process-wide session. OkHttpRequest.ensureSession fills skey and token, clear()
 * empties them so a later check fetches again, and init must run before getDeviceId returns
 * anything but null.
 */
package unnamed;

import android.content.Context;

/**
 * 会话状态信息.
 */
public class SessionState {
	public static String skey = null;
	public static String token = null;
	public static boolean sessionValid = false;
	private static String deviceId = null;
	private static Context context = null;

	/**
	 * 清空会话信息
	 */
	public static void clear() {
		skey = null;
		token = null;
	}

	public static void init(Context modelCaseActivity) {
		deviceId = DeviceUtils.getDeviceId(modelCaseActivity);
		context = modelCaseActivity;
	}

	public static String getDeviceId() {
		return deviceId;
	}
}
