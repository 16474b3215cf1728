/*
 * Groups the order-intention questions, with one Will per question giving a default selection and
 * the choices to list. Lombok @Data supplies the accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 订单意愿信息字段合集
 */
@Data
public class ApplyWill extends BaseEntity {


    /**
     * 您的婚姻状况：
     */
    private Will marriage;

    /**
     * 您想申请的分期：
     */
    private Will periods;

    /**
     * 您的发薪日：
     */
    private Will comPayrollDate;

    /**
     * 您的学位：
     */
    private Will education;

    /**
     * 您的月工资（税后）：
     */
    private Will salarys;

    /**
     * defaultText is a plain String rather than an index, so nothing in this class ties it to an
     * entry of list.
     */
    @Data
    public static final class Will implements Serializable {

        /**
         * 默认选中文本
         */
        private String defaultText;

        /**
         * 显示列表
         */
        private List<String> list;

    }


}
