/*
 * Lists the request methods; send proceeds only for POST.
 */
package unnamed;

/**
 * 支持的请求方法.
 */
public enum HttpMethod {
	POST
}
