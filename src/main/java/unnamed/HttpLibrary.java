/*
 * Lists the HTTP client implementations that BaseRequest.create can choose from.
 */
package unnamed;

/**
 * 使用的网络请求库.
 */
public enum HttpLibrary {
	OK_HTTP
}
