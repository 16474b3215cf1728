/*
 * Receives a request's raw text, status code, or typed result.
 */
package unnamed;

public abstract class RequestCallback<T> {

  public void handleText(String response) {
  }

  public abstract void handleCode(int code, String desc);

  public abstract void handleResult(T response);

}
