// Stand-in for the maker's common library com.zealfi.common (not published): one server request.
// execute() builds OkHttp with the subclass's header and body interceptors and Retrofit (Gson with
// the app's BaseResultTypeAdapter for the {"reqResult":{..},"data":..} envelope, RxJava2 calls) on
// the AppSession base URL, fills the parameters (setParams()), runs getObservable(retrofit) on the
// io scheduler through apply() (this Function), and delivers on the main thread to the listener,
// showing the progress dialog meanwhile and a toast with the failure message unless
// hideErrorToast. Written from the app's callers.
package com.zealfi.common.retrofit_rx.Api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.cytavio.paipaizu.base.BaseResultTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zealfi.common.BaseActivity;
import com.zealfi.common.fragment.BaseFragmentF;
import com.zealfi.common.retrofit_rx.RxRetrofitApp;
import com.zealfi.common.retrofit_rx.listener.HttpOnNextListener;
import com.zealfi.common.retrofit_rx.utils.AppSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class BaseApi implements Function<BaseResultEntity, BaseResultEntity> {

    private static final int TIMEOUT_SECONDS = 30;

    protected BaseFragmentF mBaseFragmentF;
    protected Retrofit retrofit;
    protected boolean hideErrorToast;

    private BaseActivity activity;
    private HttpOnNextListener listener;
    private Dialog progressDialog;
    private boolean showProgress = true;
    private boolean cache;
    private HashMap params;

    public BaseApi(HttpOnNextListener listener, BaseActivity activity) {
        this.listener = listener;
        this.activity = activity;
    }

    public BaseApi(HttpOnNextListener listener, BaseFragmentF fragment) {
        this.listener = listener;
        this.mBaseFragmentF = fragment;
    }

    /**
     * The call to make, built from the shared retrofit (after setParams()).
     */
    public abstract Observable getObservable(Retrofit retrofit);

    public Observable getObservable() {
        return getObservable(retrofit);
    }

    /**
     * Fills the request parameters (through setParams(Map)) before each call.
     */
    protected abstract void setParams();

    public void setParams(Map params) {
        this.params = params == null ? null : new HashMap(params);
    }

    public HashMap getParams() {
        return params;
    }

    public Interceptor headerInterceptor() {
        return null;
    }

    public Interceptor bodyInterceptor() {
        return null;
    }

    /**
     * Called for server codes that end the session; the subclass sends the user to log in.
     */
    public void restartLogin(Context context, int code, String reason) {
    }

    public Activity getActivity() {
        return mBaseFragmentF != null ? mBaseFragmentF.getActivity() : activity;
    }

    public void setListener(HttpOnNextListener listener) {
        this.listener = listener;
    }

    public void setProgressDialog(Dialog progressDialog) {
        this.progressDialog = progressDialog;
    }

    public void setShowProgress(boolean showProgress) {
        this.showProgress = showProgress;
    }

    /**
     * Whether answers may be served from a cache; this stand-in always asks the server.
     */
    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void execute(HttpOnNextListener listener) {
        setListener(listener);
        execute();
    }

    @SuppressWarnings("unchecked")
    public void execute() {
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
        Interceptor header = headerInterceptor();
        if (header != null) {
            client.addInterceptor(header);
        }
        Interceptor body = bodyInterceptor();
        if (body != null) {
            client.addInterceptor(body);
        }
        Gson gson = new GsonBuilder()
                .registerTypeHierarchyAdapter(BaseResultEntity.class, new BaseResultTypeAdapter())
                .create();
        String baseUrl = AppSession.getInstance().getBaseUrl();
        retrofit = new Retrofit.Builder()
                .client(client.build())
                .baseUrl(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/")
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        setParams();
        final HttpOnNextListener target = listener;
        Observable<BaseResultEntity> call = getObservable(retrofit);
        call.subscribeOn(Schedulers.io())
                .map(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResultEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        showProgressDialog();
                    }

                    @Override
                    public void onNext(BaseResultEntity resultEntity) {
                        if (target != null) {
                            target.onNext(resultEntity);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        if (RxRetrofitApp.isDebug()) {
                            e.printStackTrace();
                        }
                        Activity activity = getActivity();
                        if (!hideErrorToast && activity != null && !TextUtils.isEmpty(e.getMessage())) {
                            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        if (target != null) {
                            target.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }
                });
    }

    private void showProgressDialog() {
        if (!showProgress || progressDialog == null) {
            return;
        }
        Runnable show = new Runnable() {
            @Override
            public void run() {
                Activity activity = getActivity();
                if (activity != null && !activity.isFinishing() && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
