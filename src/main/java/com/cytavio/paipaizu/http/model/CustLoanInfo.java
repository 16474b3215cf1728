package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;

/**
 * 附属基本信息实体
 */
@Data
public class CustLoanInfo extends BaseEntity {

    /**
     * 申请状态代码
     */
    private Integer currentStatus;
    /**
     * 审核备注
     */
    private String audtRemark;
    /**
     * 失效标记
     */
    private Integer expireFlag;
    /**
     * 放款结果
     */
    private Integer bankStatus;

    /**
     * 申请信息
     */
    private CustAuthInfo applyInfo;

}
