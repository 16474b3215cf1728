/*
 * Base callback for HTTP responses: it either hands the result straight to onData, or first sends
 * the user through a web page described by the response's Page. onNext(Object) stamps the response
 * time and copies the Page fields into url, storeWebPage, firstSuccessAction and a Bundle. It then
 * posts WebPageArgs over EventBus, after downloading the page on a new thread when storeWebPage is
 * 1. When firstSuccessAction is not 1, onData is deferred: the instance registers on EventBus, and
 * continueNextAction delivers the stored result once a LongHolder with the same timestamp arrives,
 * then unregisters. Subclasses must implement onData.
 */
package com.cytavio.paipaizu.http.subscriber;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import com.lanlevan.tools.TimeUtils;
import com.google.gson.Gson;
import com.cytavio.paipaizu.SessionTimer;
import com.cytavio.paipaizu.base.DataCache;
import com.cytavio.paipaizu.event.BoxedBooleanHolder;
import com.cytavio.paipaizu.event.BundleHolder;
import com.cytavio.paipaizu.events.LongHolder;
import com.cytavio.paipaizu.event.WebPageArgs;
import com.cytavio.paipaizu.common.utils.HtmlDownloader;
import com.cytavio.paipaizu.http.model.base.BaseEntity;
import com.cytavio.paipaizu.http.model.base.BaseResult;
import com.cytavio.paipaizu.http.model.base.Page;
import com.zealfi.common.retrofit_rx.Api.BaseResultEntity;
import com.zealfi.common.retrofit_rx.listener.HttpOnNextListener;
import com.zealfi.common.tools.JsonUtils;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class HttpSubscriber<T> extends HttpOnNextListener {

    /**
     * Set from the response Page and not cleared here, so a later response without a Page reuses
     * the earlier URL.
     */
    private String url;
    /**
     * 是否保存网页
     */
    private Integer storeWebPage;
    /**
     * 根节点处的第一个成功的下一步操作
     */
    private Integer firstSuccessAction;

    private Dialog dialog;

    private boolean showProgress = true;

    /**
     * Held so that continueNextAction can deliver it after the web-page step.
     */
    private T result;

    /**
     * Written into the bundle as onNextTime; continueNextAction matches the LongHolder reply
     * against it.
     */
    private long requestTime = 0;

    private Bundle bundle = new Bundle();

    public abstract void onData(T data);

    @Override
    public void onNext(BaseResultEntity baseResultEntity) {
        // Any entity that is not a BaseResult throws ClassCastException here.
        BaseResult baseResult = (BaseResult) baseResultEntity;
        handleResult(baseResult);
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public Integer getStoreWebPage() {
        return storeWebPage;
    }

    public void setStoreWebPage(Integer storeWebPage) {
        this.storeWebPage = storeWebPage;
    }

    public Integer getFirstSuccessAction() {
        return firstSuccessAction;
    }

    public void setFirstSuccessAction(Integer firstSuccessAction) {
        this.firstSuccessAction = firstSuccessAction;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    public final void handleResult(BaseResult<T> data) {
        // Passes the result to the superclass's onNext; the method is final, so subclasses cannot
        // replace this step.
        super.onNext(data);
    }

    @Override
    public void onNext(Object o) {
        // The cast is erased, so a wrong type only fails where onData uses the value.
        result = (T) o;
        if (showProgress) {
            SessionTimer.getInstance().startSession();
        }
        requestTime = TimeUtils.currentTime();
        if (o != null && o instanceof BaseEntity) {
            Page page = ((BaseEntity) o).getPage();
            if (page != null) {
                setUrl(page.getWebUrl());
                setStoreWebPage(page.getIsStorgeWebPage());
                setFirstSuccessAction(page.getFirstSuccessAction());
                // The Page is serialised to JSON and flattened into the bundle; its raw
                // expandJsonParams string is then replaced by the parsed entries of that string.
                bundle = JsonUtils.getBundleFromJsonString(bundle, new Gson().toJson(page));
                bundle.remove("expandJsonParams");
                bundle.putAll(JsonUtils.getBundleFromJsonString(new Bundle(), page.getExpandJsonParams()));
            }
        }
        // Guards against the JSON conversion returning null.
        if (bundle == null) {
            bundle = new Bundle();
        }

        if (!TextUtils.isEmpty(url)) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // A value of 1 delivers the data at once; null or any other value waits for a matching
            // LongHolder through continueNextAction.
            if (firstSuccessAction != null && firstSuccessAction == 1) {
                // 只有当firstSuccessAction标志为1的时候才能够执行的
                onData((T) o);
            } else {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            }
            EventBus.getDefault().postSticky(new BoxedBooleanHolder(false));
            EventBus.getDefault().post(new BundleHolder(null));
            bundle.putLong("onNextTime", requestTime);
            // A missing storeWebPage is sent as 0.
            bundle.putInt("isStorgeWebPage", storeWebPage != null ? storeWebPage : 0);
            if (storeWebPage != null && storeWebPage == 1) {
                // The download runs on a plain thread, and WebPageArgs is posted from that thread
                // after download returns; htmlParam is the query after the first '?', e.g.
                // "page?a=1" gives "a=1".
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        String htmlParam = "";
                        // 存参数用
                        if (url.contains("?")) {
                            try {
                                htmlParam = url.substring(url.indexOf("?") + 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // 下载文件，并且将文件保存成 showWebPage.html
                        File file = new File(DataCache.getCacheRoot() + "showWebPage.html");
                        // Only a non-empty existing file is deleted before the download.
                        if (file.exists() && file.length() != 0) {
                            file.delete();
                        }
                        new HtmlDownloader().download("GET", url, "showWebPage.html");

                        bundle.putString("htmlParam", htmlParam);
                        EventBus.getDefault().post(new WebPageArgs(bundle));
                    }
                }).start();
            } else {
                // Without storing, the page is identified by webUrl instead of htmlParam.
                bundle.putString("webUrl", url);
                EventBus.getDefault().post(new WebPageArgs(bundle));
            }
        } else {
            onData((T) o);
        }
    }

    /**
     * 只处理与保存的请求时间相同的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void continueNextAction(LongHolder requestTime) {
        // 当同意执行下一步操作的时候，我们还得改变进度条
        if (firstSuccessAction == null || firstSuccessAction != 1) {
            // Compares against the timestamp stored in onNext, so replies meant for an earlier
            // response are ignored.
            if (requestTime != null && requestTime.value == this.requestTime) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                onData(result);
                // After delivery this instance no longer receives events, so a second matching
                // LongHolder is not handled.
                EventBus.getDefault().unregister(this);
            }
        }
    }
}
