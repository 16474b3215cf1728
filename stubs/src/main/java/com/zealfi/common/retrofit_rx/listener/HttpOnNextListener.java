// Stand-in for the maker's common library com.zealfi.common (not published): receives the outcome
// of a BaseApi request: the answer's data, or the failure.
package com.zealfi.common.retrofit_rx.listener;

import com.zealfi.common.retrofit_rx.Api.BaseResultEntity;

public abstract class HttpOnNextListener {

    /**
     * The data of a successful answer.
     */
    public abstract void onNext(Object data);

    /**
     * The whole answer; hands its data on to onNext(Object).
     */
    public void onNext(BaseResultEntity resultEntity) {
        onNext(resultEntity == null ? null : resultEntity.getData());
    }

    public void onError(Throwable e) {
    }
}
