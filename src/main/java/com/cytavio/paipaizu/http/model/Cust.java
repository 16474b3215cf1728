/*
 * Customer data model extending BaseEntity, holding contact, login, credit and points, channel,
 * device, region and last-login fields plus a nested extension object. Lombok's @Data generates
 * getters, setters and toString. Because callSuper = false, equals and hashCode compare only the
 * fields declared here, so two customers differing only in BaseEntity fields compare equal.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class Cust extends BaseEntity {

    /**
     * Fixed serialization version, so previously serialized instances stay readable while the
     * fields remain compatible; changing it breaks deserialization of those stored forms.
     */
    private static final long serialVersionUID = -5276048962542657928L;

    /**
     *  手机号
     */
    private String telNo;

    /**
     *  头像
     */
    private String headImg;

    /**
     *  微信openId
     */
    private String wxOpenId;

    /**
     *  扩展属性
     */
    private CustExtInfo custExtInfo;

    /**
     *  邮箱
     */
    private String email;

    /**
     *  登陆密码
     */
    private String loginPwd;

    /**
     *  信用分
     */
    private Integer creditScore;

    /**
     *  总积分
     */
    private Integer totalIntegral;

    /**
     *  剩余积分
     */
    private Integer curIntegral;

    /**
     *  推荐码
     */
    private String invitationCode;

    /**
     *  渠道id
     */
    private Integer channelId;

    /**
     *  设备ID
     */
    private String deviceId;

    /**
     *  app版本编号
     */
    private Integer appVer;

    /**
     *  通讯录数量
     */
    private Integer contactCount;

    /**
     *  通话记录数量
     */
    private Integer callRecordCount;

    /**
     *  省id
     */
    private Long provinceId;

    /**
     *  省名称
     */
    private String provinceName;

    /**
     * 市id
     */
    private Long cityId;

    /**
     *  市名称
     */
    private String cityName;

    /**
     *  县id
     */
    private Long countyId;

    /**
     *  县名称
     */
    private String countyName;

    /**
     *  详细地址
     */
    private String address;

    /**
     *  最后登录时间
     */
    private Long lastLoginTime;

    /**
     * 是否有手势密码
     */
    private Integer hasGesturePwd;

    @Data
    public static final class CustExtInfo implements Serializable {

        private Integer sex;

        private String sexText;

        private String birthday;

    }
}
