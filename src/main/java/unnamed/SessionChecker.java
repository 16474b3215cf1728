/*
 * Checks a response for session status 005 and, when it carries a RESULT code, updates
 * SessionState and posts the request to a Handler. The Handler then calls onSuccess or onFailure
 * with the saved Context. dispatchResponse returns false only when it has posted such a message.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public abstract class SessionChecker {

  /**
   * Set by each dispatchResponse call; the handler passes on whichever Context was set last.
   */
  private Context context;

  public abstract void onSuccess(Context context, BaseRequest request);

  public abstract void onFailure(Context context, BaseRequest request);

  /**
   * Created with no Looper argument, so it runs on the creating thread's Looper; 910001 goes to
   * onSuccess, 910002 and 910003 to onFailure, and any other code is ignored.
   */
  private Handler handler = new Handler() {
    @Override
    public void dispatchMessage(Message msg) {
      super.dispatchMessage(msg);

      BaseRequest request = (BaseRequest) msg.obj;
      Bundle data = msg.getData();
      String result = data.getString("result");
      if (result.equals("910001")) {
        onSuccess(context, request);
      } else if (result.equals("910002")) {
        onFailure(context, request);
      } else if (result.equals("910003")) {
        onFailure(context, request);
      }
    }
  };

  public boolean dispatchResponse(Context context, String content, BaseRequest request) {
    this.context = context;
    boolean dispatched = true;
    JsonObject jsonObject = null;
    try {
      jsonObject = new JsonParser().parse(content).getAsJsonObject();
    } catch (Exception e) {
      return dispatched;
    }
    String status = "";
    if (jsonObject.has("STATUS")) {
      status = jsonObject.get("STATUS").getAsString();
    }
    // Unparseable content and any STATUS other than 005, including a missing one, return true
    // without touching session state.
    if (!"005".equals(status)) {
      // 状态不是 005 时不处理，直接返回
      return dispatched;
    }
    String result = "";
    if (jsonObject.has("RESULT")) {
      if (jsonObject.has("skey")) {
        SessionState.skey = jsonObject.get("skey").getAsString();
        jsonObject.remove("skey");
      }
      if (jsonObject.has("token")) {
        SessionState.token = jsonObject.get("token").getAsString();
        jsonObject.remove("token");
      }
      result = jsonObject.get("RESULT").getAsString();
      // STATUS 005 without RESULT skips this block and still returns true.
      dispatched = false;
      Message message = handler.obtainMessage();
      message.obj = request;
      Bundle b = new Bundle();
      b.putString("result", result);
      message.setData(b);
      handler.sendMessage(message);
    }

    return dispatched;
  }

}
