/*
 * Contract for turning a request body into wire text and a raw response back into plain text.
 */
package unnamed;

public interface RequestProcessor {

  String encodeRequest(BaseRequest request, String rawBody);

  String decodeResponse(BaseRequest request, String rawRsp);

}
