/*
 * Carries app version data for a device type and channel, with Lombok-generated accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 应用版本实体
 */
@Data
public class AppVersion extends BaseEntity {

    private static final long serialVersionUID = -4261626735064339483L;
    /**
     * 设备类型
     */
    private Integer deviceType;

    private String deviceTypeText;

    private Integer channelId;

    /**
     * Each version appears both as an Integer id and as display text, for example currVerId
     * alongside currVerText.
     */
    private Integer currVerId;

    private String currVerText;

    private Integer lowestVerId;

    private String downloadUrl;

    private String updateRemark;


}
