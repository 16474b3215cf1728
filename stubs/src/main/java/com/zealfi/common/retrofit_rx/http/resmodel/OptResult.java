// Stand-in for the maker's common library com.zealfi.common (not published): the "reqResult" part
// of a server answer, {"code":N,"msg":".."}; code >= 0 is success.
package com.zealfi.common.retrofit_rx.http.resmodel;

public class OptResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
