/*
 * Wraps outgoing bodies and unwraps responses using the values in SessionState. Each request gets
 * a request id header and a plain prefix of the id and token before the body encrypted with skey.
 * Each response is decrypted, and any skey and token it carries replace the stored ones and are
 * removed before the JSON is returned.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

public class DefaultRequestProcessor implements RequestProcessor {

  @Override
  public String encodeRequest(BaseRequest request, String body) {
    String headId = request.attachRequestId();
    Map<String, String> headers = new HashMap<>();
    headers.put("requestHeadMsgId",headId);
    request.addHeaders(headers);
    String timestamp = headId + SessionState.token;
    return timestamp + ResponseDecryptor.encrypt(SessionState.skey, body);
  }

  @Override
  public String decodeResponse(BaseRequest request, String content) {
    // Decrypts with the current skey before any replacement below, so a new key only applies to
    // the next exchange.
    String origContent = ResponseDecryptor.decrypt(SessionState.skey, content);
    content = origContent;
    JsonObject rsp = new JsonParser().parse(content).getAsJsonObject();
    if (rsp.has("skey")) {
      SessionState.skey = rsp.get("skey").getAsString();
      rsp.remove("skey");
    }
    if (rsp.has("token")) {
      SessionState.token = rsp.get("token").getAsString();
      rsp.remove("token");
    }
    return rsp.toString();
  }
}
