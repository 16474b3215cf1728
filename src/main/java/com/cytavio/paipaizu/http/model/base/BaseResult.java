/*
 * The JSON fields reqResult and data fill the two fields through the no-argument constructor and
 * the setters, and the two overrides hand reqResult's code and message to BaseResultEntity's error
 * accessors.
 */
package com.cytavio.paipaizu.http.model.base;

import com.zealfi.common.retrofit_rx.Api.BaseResultEntity;
import com.zealfi.common.retrofit_rx.http.resmodel.OptResult;

/**
 * The response envelope {"reqResult":{"code":N,"msg":"..."},"data":...}. The error code and
 * message are read from reqResult.
 */
public class BaseResult<T> extends BaseResultEntity {

    private OptResult reqResult;

    private T data;

    public BaseResult() {
    }

    public OptResult getReqResult() {
        return reqResult;
    }

    public void setReqResult(OptResult reqResult) {
        this.reqResult = reqResult;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public Integer getErrorCode() {
        // Null rather than a code when the body had no reqResult, so don't unbox it blindly.
        return reqResult == null ? null : reqResult.getCode();
    }

    @Override
    public String getErrorMsg() {
        return reqResult == null ? null : reqResult.getMsg();
    }
}
