/*
 * Holds one customer's identity-verification record: a customer id, an image id, ID-card front and
 * reverse photos each kept as a remote image field, a local file path and a boolean upload flag, a
 * live image field with a real-avatar local path and its own upload flag, plus a request result
 * code, result text and error JSON. Each accessor only reads or writes its own field, with no
 * validation, so nothing keeps a local path, its upload flag and its remote image in step; callers
 * must update each one themselves.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

/**
 * 视频认证信息
 */
public class CustVideo extends BaseEntity {

    /**
     * Fixed so serialized instances stay readable after edits to the class; changing it makes data
     * written with the old value fail to deserialize.
     */
    private static final long serialVersionUID = 7684518733715576542L;

    /**
     * 图片ID
     */
    private String imageId;

    /**
     * 用户id
     */
    private Long custId;

    /**
     * 身份证照片-URL
     */
    private String idCardFrontImg;

    /**
     * 本地身份证正面照片
     */
    private String idCardFrontLocalPath;

    /**
     * 身份证正面照片上传状态
     */
    private boolean idCardFrontUploadFlag;

    /**
     * 反面照
     */
    private String idCardReverseImg;

    /**
     * 本地身份证反面照
     */
    private String idCardReverseLocalPath;

    /**
     * 身份证反面照片上传状态
     */
    private boolean idCardReverseUploadFlag;

    /**
     * 活体图片
     */
    private String liveImg;

    /**
     * 本地活体照片
     */
    private String realAvatarLocalPath;

    /**
     * 实名认证照片上传状态
     */
    private boolean realAvatarUploadFlag;

    /**
     * 请求结果标识
     */
    private Integer flag;

    /**
     * 请求结果文字
     */
    private String flagText;

    /**
     * 错误信息JSON数据
     */
    private String errMsgJson;

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    /**
     * Boxed, so it returns null until set; unboxing that into a long throws NullPointerException.
     */
    public Long getCustId() {
        return custId;
    }

    public void setCustId(Long custId) {
        this.custId = custId;
    }


    public String getIdCardFrontImg() {
        return idCardFrontImg;
    }

    public void setIdCardFrontImg(String idCardFrontImg) {
        this.idCardFrontImg = idCardFrontImg;
    }

    public String getIdCardReverseImg() {
        return idCardReverseImg;
    }

    public void setIdCardReverseImg(String idCardReverseImg) {
        this.idCardReverseImg = idCardReverseImg;
    }

    public String getLiveImg() {
        return liveImg;
    }

    public void setLiveImg(String liveImg) {
        this.liveImg = liveImg;
    }

    /**
     * Null until a result is set; null-check or compare with equals before unboxing, since the
     * boxed value is returned as stored.
     */
    public Integer getFlag() {
        return flag;
    }

    public void setFlag(Integer flag) {
        this.flag = flag;
    }

    public String getFlagText() {
        return flagText;
    }

    public void setFlagText(String flagText) {
        this.flagText = flagText;
    }

    public String getErrMsgJson() {
        return errMsgJson;
    }

    public void setErrMsgJson(String errMsgJson) {
        this.errMsgJson = errMsgJson;
    }

    public String getIdCardFrontLocalPath() {
        return idCardFrontLocalPath;
    }

    /**
     * Storing a path here leaves idCardFrontUploadFlag untouched; that flag changes only through
     * its own setter.
     */
    public void setIdCardFrontLocalPath(String idCardFrontLocalPath) {
        this.idCardFrontLocalPath = idCardFrontLocalPath;
    }

    public String getIdCardReverseLocalPath() {
        return idCardReverseLocalPath;
    }

    public void setIdCardReverseLocalPath(String idCardReverseLocalPath) {
        this.idCardReverseLocalPath = idCardReverseLocalPath;
    }

    public String getRealAvatarLocalPath() {
        return realAvatarLocalPath;
    }

    public void setRealAvatarLocalPath(String realAvatarLocalPath) {
        this.realAvatarLocalPath = realAvatarLocalPath;
    }

    /**
     * Upload flags are primitives, so they read false until set to true, and there is no unset
     * state distinct from not uploaded.
     */
    public boolean isIdCardFrontUploadFlag() {
        return idCardFrontUploadFlag;
    }

    public void setIdCardFrontUploadFlag(boolean idCardFrontUploadFlag) {
        this.idCardFrontUploadFlag = idCardFrontUploadFlag;
    }

    public boolean isIdCardReverseUploadFlag() {
        return idCardReverseUploadFlag;
    }

    public void setIdCardReverseUploadFlag(boolean idCardReverseUploadFlag) {
        this.idCardReverseUploadFlag = idCardReverseUploadFlag;
    }

    public boolean isRealAvatarUploadFlag() {
        return realAvatarUploadFlag;
    }

    public void setRealAvatarUploadFlag(boolean realAvatarUploadFlag) {
        this.realAvatarUploadFlag = realAvatarUploadFlag;
    }
}
