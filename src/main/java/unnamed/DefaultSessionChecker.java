/*
 * Reacts to session outcomes by clearing SessionState and resending the request, with failures
 * capped by a per-instance counter.
 */
package unnamed;

import android.content.Context;

public class DefaultSessionChecker extends SessionChecker {

  private static int maxRetries = 3;

  private int retryCount = 0;

  @Override
  public void onSuccess(Context context, BaseRequest request) {
    SessionState.clear();
    // 重试请求
    request.send();
  }

  @Override
  public void onFailure(Context context, BaseRequest request) {
    SessionState.clear();
    // With maxRetries 3, failures one to three resend and the fourth resets the count to 0 without
    // sending; success never resets it.
    if (retryCount < maxRetries) {
      retryCount++;
      // 重试请求
      request.send();
    } else {
      retryCount = 0;
    }
  }
}
