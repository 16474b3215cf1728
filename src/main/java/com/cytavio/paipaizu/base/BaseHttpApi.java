/*
 * Base for the app's HTTP calls, built on BaseApi and OkHttp. It supplies two interceptors: one
 * stamps account, signature, timestamp and user-token headers, and one appends device, channel,
 * location and version fields to the form body. The apply method checks each result entity: a
 * non-negative error code passes through, and anything else becomes an HttpTimeException, with
 * three session codes also sending the user to login. Request values arrive in setRequestParams
 * when members are injected, and each getter falls back to a live lookup when its injected value
 * is empty. A call runs through start, which sets the listener and then calls execute.
 */
package com.cytavio.paipaizu.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lanlevan.tools.DeviceCollector;
import com.lanlevan.tools.location.BaiduLocationHelper;
import com.igexin.sdk.PushManager;
import com.cytavio.paipaizu.ApplicationController;
import com.cytavio.paipaizu.activity.BaseActivityF;
import com.cytavio.paipaizu.business.login.LoginEvent;
import com.cytavio.paipaizu.business.login.LoginRegistMainFragment;
import com.cytavio.paipaizu.business.mainF.MainFragment;
import com.cytavio.paipaizu.common.Constants;
import com.cytavio.paipaizu.common.utils.CommonUtils;
import com.cytavio.paipaizu.common.utils.HashUtils;
import com.cytavio.paipaizu.dialog.LoadingDialog;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.request.HttpPostService;
import com.cytavio.paipaizu.http.subscriber.HttpSubscriber;
import com.zealfi.common.BaseActivity;
import com.zealfi.common.fragment.BaseFragmentF;
import com.zealfi.common.retrofit_rx.Api.BaseApi;
import com.zealfi.common.retrofit_rx.Api.BaseResultEntity;
import com.zealfi.common.retrofit_rx.http.exception.HttpTimeException;
import com.zealfi.common.retrofit_rx.utils.AppSession;
import com.zealfi.common.tools.NetWorkUtils;
import com.zealfi.common.tools.StringUtils;
import com.zealfi.common.tools.ToastUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Named;

import me.yokeyword.fragmentation.SupportActivity;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;

public abstract class BaseHttpApi extends BaseApi{

    /**
     * The account is sent as a header, and it is also hashed together with SIGN_KEY and the
     * timestamp to build the sign header in headerInterceptor.
     */
    public static final String ACCOUNT = "YOUR_ACCOUNT";
    public static final String SIGN_KEY = "YOUR_SIGN_KEY";
    /**
     * Package-private so the members injector in this package can assign it; getUserToken reads
     * the stored User from it on every request.
     */
    @Inject ApiService storage;

    /**
     * Filled by setRequestParams; when one of these is empty, the matching getter computes a value
     * from the device, the package info or the location helper instead.
     */
    protected String deviceId;
    protected String channelId;
    protected String versionName;
    protected String versionCode;
    protected String latitude;
    protected String longitude;
    protected String userToken;
    protected String pushClientId;

    private Callback callback;

    protected HttpPostService postService;

    protected HttpSubscriber requestListener;

    /**
     * Casts the context to BaseActivity, so passing any other Activity throws ClassCastException
     * before the dialog is built; no listener is set on this path.
     */
    public BaseHttpApi(Activity context) {
        super(null, (BaseActivity)context);
        initProgressDialog(context);
    }

    /**
     * Keeps the fragment in mBaseFragmentF as well. The try stops a failure while building the
     * dialog from the fragment's activity from escaping the constructor.
     */
    public BaseHttpApi(HttpSubscriber listener, BaseFragmentF fragmentF) {
        super(listener, fragmentF);
        requestListener = listener;
        mBaseFragmentF = fragmentF;
        try {
            initProgressDialog(fragmentF.getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public BaseHttpApi(HttpSubscriber listener, BaseActivityF activityF) {
        super(listener, activityF);
        requestListener = listener;
        initProgressDialog(activityF);
    }

    /**
     * Exceptions are printed and dropped, so the API can go on without a progress dialog.
     */
    private void initProgressDialog(Activity activity) {
        try {
            setProgressDialog(new LoadingDialog(activity));
        } catch (Exception e) {e.printStackTrace();}
    }

    /**
     * Called once by the members injector, right after storage is assigned, with one value from
     * each named provider in this parameter order.
     */
    @Inject public void setRequestParams(
                              @Named("deviceId") String deviceId,
                              @Named("channelId") String channelId,
                              @Named("versionName") String versionName,
                              @Named("versionCode") String versionCode,
                              @Named("latitude") String latitude,
                              @Named("longitude") String longitude,
                              @Named("userToken") String userToken,
                              @Named("msgPushId") String pushId) {
        this.deviceId = deviceId;
        this.channelId = channelId;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.userToken = userToken;
        this.pushClientId = pushId;
    }

    /**
     * Only stores the callback; it does not start a request.
     */
    public void request(Callback callback) {
        this.callback = callback;
    }

    public void request(HttpSubscriber listener) {
        start(listener);
    }

    @Override
    public Interceptor headerInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Response response = null;
                Request request = chain.request();
                // When there is no network, nothing is sent. A toast is posted to the UI thread,
                // because toasts must be shown there, and the response stays null so the check at
                // the end fails the call with IOException.
                if (!NetWorkUtils.isNetworkEnable(AppSession.getInstance().getAppContext())) {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override public void run() {
                                ToastUtils.toastShort(getActivity(),
                                        com.cytavio.paipaizu.R.string.auth_get_open_acc_ing);}
                        });
                    }
                } else {
                    // The sign is the upper-cased HashUtils.hash of ACCOUNT + timestamp +
                    // SIGN_KEY; for timestamp T it hashes "YOUR_ACCOUNT" + T + "YOUR_SIGN_KEY".
                    // The same T goes into the timestamp header, so both sides hash the same
                    // input.
                    String timeStamp = String.valueOf(System.currentTimeMillis());
                    request = request.newBuilder()
                            .header("account", ACCOUNT)
                            .header("sign", HashUtils.hash(String.format("%s%s%s",
                                    ACCOUNT, timeStamp, SIGN_KEY)).toUpperCase())
                            .header("timestamp", timeStamp)
                            .header("X_UserToken", getUserToken())
                            .build();
                    // An IOException from proceed is printed and swallowed, so a network failure
                    // also surfaces as the single "no network" IOException below.
                    try {
                        response = chain.proceed(request);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Both the offline branch and the failed proceed leave response null; throwing
                // here hands OkHttp an error instead of a null response.
                if (response == null) throw new IOException("no network"); return response;
            }
        };
    }

    @Override
    public Interceptor bodyInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(@NonNull Chain chain) throws IOException {
                Response response = null;
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();

                // These common fields are added to every request that passes through this
                // interceptor.
                FormBody addRequestBody =  new FormBody.Builder()
                        .add("versionFlag", Constants.APP_FLAG_ONE)
                        .add("realSend","true")
                        .add("realCheck","true")
                        .add("deviceType", "1")
                        .add("deviceId", getDeviceId())
                        .add("channelId", getChannelId())
                        .add("appId", "11")
                        .add("lng", getLongitude())
                        .add("lat", getLatitude())
                        .add("appVer", getVersionCode())   //APP 版本号 int
                        .add("appVerText", getVersionName())    //APP版本号text
                        .build();

                // The old body is serialized and the common fields are joined after it, with "&"
                // only when the old body is non-empty. For example, "a=1" becomes
                // "a=1&versionFlag=…", while an empty or null body becomes just the common fields.
                String oldParamsString = bodyToString(request.body());
                StringBuilder stringBuilder = new StringBuilder(oldParamsString);
                String newParamsString = stringBuilder
                        .append(oldParamsString.length() > 0 ? "&" : "")
                        .append(bodyToString(addRequestBody))
                        .toString();
                // builder.post turns every request into a POST with a form-urlencoded UTF-8 body,
                // whatever its original method.
                Request newRequest = builder.post(RequestBody.create(MediaType.parse(
                        "application/x-www-form-urlencoded;charset=UTF-8"), newParamsString)).build();

                try {
                    response = chain.proceed(newRequest);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (response == null) throw new IOException("no response"); return response;
            }
        };
    }

    /**
     * Writes the body into an okio Buffer and reads it back as UTF-8. A null body gives "" because
     * the buffer stays empty. If writeTo throws, the result stays "did not work".
     */
    protected static String bodyToString(final RequestBody request){
        String res = "did not work";
        try {
            final RequestBody copy = request;
            final Buffer buffer = new Buffer();
            if(copy != null)
                copy.writeTo(buffer);
            else
                res = "";
            res = buffer.readUtf8();
        } catch (final IOException e) {

        }
        return res;
    }

    /**
     * Trace: code 0 or above is returned unchanged. Code -9982 first calls restartLogin and then
     * throws HttpTimeException with the entity's message. Code -5 throws with its message. A null
     * entity or null code throws the server-error string when both a listener and an activity
     * exist; otherwise it falls through to a throw with "".
     */
    @Override
    public BaseResultEntity apply(BaseResultEntity resultEntity) {
        if (resultEntity != null && resultEntity.getErrorCode() != null) {
            if (resultEntity.getErrorCode() >= 0) {
                return resultEntity;
            }
            switch (resultEntity.getErrorCode()) {
                // these codes send the user back to the login page
                case -9981:
                case -9982:
                case -9983:
                    if (getActivity() != null) {
                        restartLogin(getActivity(), resultEntity.getErrorCode(),
                                resultEntity.getErrorMsg());
                    }
                    break;
                default:
                    break;
            }
        } else if (requestListener != null && getActivity() != null){
            throw new HttpTimeException(getActivity().getString(com.cytavio.paipaizu.R.string.common_server_error));
        }
        if (resultEntity != null && resultEntity.getErrorMsg() != null) {
            throw new HttpTimeException(StringUtils.getStringWithEmpty(resultEntity.getErrorMsg()));
        } else {
            throw new HttpTimeException("");
        }
    }

    /**
     * Posts a logout LoginEvent carrying the reason on the default EventBus. If the context is a
     * SupportActivity, it opens the login fragment from the MainFragment when one is found, or
     * starts a new LoginRegistMainFragment on the activity otherwise.
     */
    @Override
    public void restartLogin(Context context, int code, String reason) {
        LoginEvent le = new LoginEvent(LoginEvent.LoginStatus.Loginout);
        le.setMsg(reason);
        EventBus.getDefault().post(le);

        if (context != null && context instanceof SupportActivity) {
            if (((SupportActivity) context)
                    .findFragment(MainFragment.class) != null) {
                ((SupportActivity) context)
                    .findFragment(MainFragment.class)
                    .startFragment(LoginRegistMainFragment.class);
            } else {
                ((SupportActivity) context).start(
                        LoginRegistMainFragment.newInstance(context,
                                LoginRegistMainFragment.class));
            }
        }
    }

    /**
     * 获取原始的deviceId参数.
     */
    public String getDeviceId() {
        // Each getter below follows the same pattern: it returns the injected field when that
        // field is non-empty, and computes a value from the device or location helpers when it is
        // empty.
        return TextUtils.isEmpty(deviceId) ? DeviceCollector.getDeviceId(ApplicationController.getAppContext())
                : deviceId;
    }

    /**
     * 获得渠道Id
     */
    public String getChannelId() {
        return TextUtils.isEmpty(channelId) ?
                CommonUtils.getChannelCode(ApplicationController.getAppContext()) : channelId;
    }

    /**
     * 获得应用版本名称
     */

    public String getVersionName() {
        // Package info is read on every call, even when versionName was injected; a null
        // PackageInfo yields "".
        PackageInfo manager = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
        String version = manager == null ? "" : manager.versionName;
        return TextUtils.isEmpty(versionName) ? version : versionName;
    }

    /**
     * 获取版本号
     */
    public String getVersionCode() {
        PackageInfo packageInfo = DeviceCollector.getPackageInfo(ApplicationController.getAppContext());
        String versionCode = packageInfo == null ? "" : String.valueOf(packageInfo.versionCode);
        return TextUtils.isEmpty(this.versionCode) ? versionCode : this.versionCode;
    }

    /**
     * 获取位置信息纬度
     */
    public String getLatitude() {
        return  TextUtils.isEmpty(latitude) ?
                BaiduLocationHelper.getInstance().getLastLatitude() : latitude;
    }

    /**
     * 获取位置信息经度
     */
    public String getLongitude() {
        return TextUtils.isEmpty(longitude) ?
                BaiduLocationHelper.getInstance().getLastLongitude() : longitude;
    }

    /**
     * 获得用户的tokenId
     */
    public String getUserToken() {
        // Reads the token from the stored User on each call rather than from the userToken field.
        // A missing user or token gives "", so the header value is never null, which OkHttp would
        // reject.
        User userVo = storage.get(User.class);
        return userVo != null ? (userVo.getX_UserToken() != null ? userVo.getX_UserToken() : ""): "";
    }

    public String getPushClientId() {
        // Resolution order: the injected value, then the DataCache entry "push client id", then
        // the push SDK's client id.
        String cachedClientId = TextUtils.isEmpty(pushClientId) ?
                DataCache.getInstance().readCache("push client id") : pushClientId;
        return TextUtils.isEmpty(cachedClientId) ?
                PushManager.getInstance().getClientid(ApplicationController.getAppContext())
                : cachedClientId;
    }

    /**
     * The listener must be set before execute so that results reach it.
     */
    public void start(HttpSubscriber listener) {
        setListener(listener);
        execute();
    }

    @Override
    public Observable getObservable() {
        return createObservable(retrofit);
    }

    /**
     * Created lazily from retrofit on first use and reused afterwards; setHttpService can replace
     * it, for example with a stub.
     */
    public HttpPostService getHttpService() {
        if (postService == null) postService = retrofit.create(HttpPostService.class);
        return postService;
    }

    public void setHttpService(HttpPostService httpService) {
        postService = httpService;
    }

    /**
     * Never returns null, so callers can put entries into the map without checking.
     */
    @Override public HashMap getParams() {
        HashMap params = super.getParams();
        return  params == null ? new HashMap() : params;
    }

    public Observable createObservable(Retrofit retrofit) { return getObservable(retrofit); }

    /**
     * Stored by request(Callback).
     */
    public interface Callback {
        void call();
    }
}
