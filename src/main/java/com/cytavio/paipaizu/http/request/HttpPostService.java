/*
 * Declares the server endpoints for Retrofit, which builds the implementation at runtime and turns
 * each call into a cold RxJava Observable: no request is sent until it is subscribed, and each new
 * subscription sends it again. Form calls take their fields from a Map; Retrofit rejects a null
 * map, key or value, and sends each value in its string form. The data type in each envelope says
 * what the caller gets back, and calls typed Object carry no useful data, so their outcome is read
 * from reqResult alone. The two uploads take one file part plus named text parts.
 */
package com.cytavio.paipaizu.http.request;

import com.cytavio.paipaizu.http.model.AliPayOrderInfo;
import com.cytavio.paipaizu.http.model.AppVersion;
import com.cytavio.paipaizu.http.model.ApplyWill;
import com.cytavio.paipaizu.http.model.BankCard;
import com.cytavio.paipaizu.http.model.CustBankCard;
import com.cytavio.paipaizu.http.model.CustDetail;
import com.cytavio.paipaizu.http.model.CustIdCard;
import com.cytavio.paipaizu.http.model.CustLoanInfo;
import com.cytavio.paipaizu.http.model.CustVideo;
import com.cytavio.paipaizu.http.model.PersonalMessage;
import com.cytavio.paipaizu.http.model.SysBankCard;
import com.cytavio.paipaizu.http.model.SysNotice;
import com.cytavio.paipaizu.http.model.SysRegion;
import com.cytavio.paipaizu.http.model.SysResource;
import com.cytavio.paipaizu.http.model.User;
import com.cytavio.paipaizu.http.model.UserInfoBean;
import com.cytavio.paipaizu.http.model.VerifCode;
import com.cytavio.paipaizu.http.model.base.BaseResult;
import com.cytavio.paipaizu.http.model.upload.UploadNumRes;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

/**
 * The server API. Every call is a POST to the method's own name under the base URL. The request
 * params go in a form body, to which BaseHttpApi's body interceptor appends the device and app
 * fields; uploads are multipart. Every answer is the envelope {"reqResult":{...},"data":...}
 * whose data is the type named here.
 */
public interface HttpPostService {

    /**
     * The path string, not the method name, sets the URL, so renaming the method leaves the
     * endpoint unchanged. The data is a SysResource of categories and their entries.
     */
    @FormUrlEncoded
    @POST("getSysResouces")
    Observable<BaseResult<SysResource>> getSysResouces(@FieldMap Map<String, Object> params);

    /**
     * Reading the loan and submitting it both answer with a CustLoanInfo.
     */
    @FormUrlEncoded
    @POST("getLoanInfo")
    Observable<BaseResult<CustLoanInfo>> getLoanInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("submitLoanApply")
    Observable<BaseResult<CustLoanInfo>> submitLoanApply(@FieldMap Map<String, Object> params);

    /**
     * Answers with a SysRegion whose lastVer is the version of the tree it carries.
     */
    @FormUrlEncoded
    @POST("getRegionTreeData")
    Observable<BaseResult<SysRegion>> getRegionTreeData(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAppVersion")
    Observable<BaseResult<AppVersion>> getAppVersion(@FieldMap Map<String, Object> params);

    /**
     * No typed data: success shows only in reqResult's code.
     */
    @FormUrlEncoded
    @POST("updateLoginPwd")
    Observable<BaseResult<Object>> updateLoginPwd(@FieldMap Map<String, Object> params);

    /**
     * Reads the customer details as a CustDetail; the commit call below answers with no typed
     * data.
     */
    @FormUrlEncoded
    @POST("getUserDetail")
    Observable<BaseResult<CustDetail>> getUserDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getDetailPullInfo")
    Observable<BaseResult<ApplyWill>> getDetailPullInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("commitUserDetail")
    Observable<BaseResult<Object>> commitUserDetail(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("commitUserPhone")
    Observable<BaseResult<Object>> commitUserPhone(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getAliPayOrder")
    Observable<BaseResult<AliPayOrderInfo>> getAliPayOrder(@FieldMap Map<String, Object> params);

    /**
     * Login, register and user info all answer with a User, whose X_UserToken is the session token
     * and whose sessionExp is the session length in minutes.
     */
    @FormUrlEncoded
    @POST("getUserInfo")
    Observable<BaseResult<User>> getUserInfo(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userLogin")
    Observable<BaseResult<User>> userLogin(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userLoginOut")
    Observable<BaseResult<Object>> userLoginOut(@FieldMap Map<String, Object> params);

    /**
     * Each code request answers with a VerifCode, whose verificationCode may hold the code; the
     * calls that check or use a code answer with Object.
     */
    @FormUrlEncoded
    @POST("getCaptchaForRegedit")
    Observable<BaseResult<VerifCode>> getCaptchaForRegedit(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("userRegist")
    Observable<BaseResult<User>> userRegist(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getVerifCodeForForgetLoginPwd")
    Observable<BaseResult<VerifCode>> getVerifCodeForForgetLoginPwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("resetPwdForForgetLoginPwd")
    Observable<BaseResult<Object>> resetPwdForForgetLoginPwd(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getCheckTelAuthCode")
    Observable<BaseResult<VerifCode>> getCheckTelAuthCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("checkTelAuthCodeIdCard")
    Observable<BaseResult<Object>> checkTelAuthCodeIdCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUpdateTelAuthCode")
    Observable<BaseResult<VerifCode>> getUpdateTelAuthCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("updateTel")
    Observable<BaseResult<Object>> updateTel(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("collectUserInfoStatus")
    Observable<BaseResult<UploadNumRes>> collectUserInfoStatus(@FieldMap Map<String, Object> params);

    /**
     * The data is a bare JSON array, read as a list of strings.
     */
    @FormUrlEncoded
    @POST("getNoticeTop")
    Observable<BaseResult<List<String>>> getNoticeTop(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getNotices")
    Observable<BaseResult<SysNotice>> getNotices(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getPersonMsg")
    Observable<BaseResult<PersonalMessage>> getPersonMsg(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("commitRealName")
    Observable<BaseResult<Object>> commitRealName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUserRealName")
    Observable<BaseResult<CustIdCard>> getUserRealName(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getBindBankCardCode")
    Observable<BaseResult<VerifCode>> getBindBankCardCode(@FieldMap Map<String, Object> params);

    /**
     * Answers with BankCard, a type distinct from the CustBankCard of getUserBankCard and the
     * SysBankCard of getBankInfo.
     */
    @FormUrlEncoded
    @POST("getBankCardForCode")
    Observable<BaseResult<BankCard>> getBankCardForCode(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("bindBankCard")
    Observable<BaseResult<Object>> bindBankCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getUserBankCard")
    Observable<BaseResult<CustBankCard>> getUserBankCard(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("getBankInfo")
    Observable<BaseResult<SysBankCard>> getBankInfo(@FieldMap Map<String, Object> params);

    /**
     * Reads the media status as a CustVideo; the upload below answers with no typed data.
     */
    @FormUrlEncoded
    @POST("getUserMediaStatus")
    Observable<BaseResult<CustVideo>> getUserMediaStatus(@FieldMap Map<String, Object> params);

    @Multipart
    @POST("uploadMediaInfo")
    Observable<BaseResult<Object>> uploadMediaInfo(@Part MultipartBody.Part file,
                                                   @PartMap Map<String, RequestBody> params);

    /**
     * Same multipart shape; the data is a UserInfoBean carrying the new headImg.
     */
    @Multipart
    @POST("uploadAvatar")
    Observable<BaseResult<UserInfoBean>> uploadAvatar(@Part MultipartBody.Part file,
                                                      @PartMap Map<String, RequestBody> params);
}
