// Stand-in for the maker's common library com.zealfi.common (not published): a failed request with
// the message shown to the user.
package com.zealfi.common.retrofit_rx.http.exception;

public class HttpTimeException extends RuntimeException {

    public HttpTimeException(String message) {
        super(message);
    }
}
