// Stand-in for the maker's common library com.zealfi.common (not published): a decoded server
// answer, its result code and message and its data (the app's BaseResult implements it).
package com.zealfi.common.retrofit_rx.Api;

public abstract class BaseResultEntity {

    public abstract Integer getErrorCode();

    public abstract String getErrorMsg();

    public abstract Object getData();
}
