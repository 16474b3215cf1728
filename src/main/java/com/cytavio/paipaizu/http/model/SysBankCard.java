/*
 * Describes a versioned bank list: a latest version number, a resource root URL and Bank entries
 * each with id, name and logo URL; Lombok generates accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SysBankCard extends BaseEntity {

    /**
     * 最新版本号
     */
    private long lastVer;

    /**
     * 资源的根URL
     */
    private String resRootUrl;

    /**
     * 银行列表
     */
    private List<Bank> bankList;

    /**
     * Static nested, so a Bank can be built without a SysBankCard.
     */
    @Data
    @NoArgsConstructor
    public static final class Bank implements Serializable {

        /**
         * 银行主键ID
         */
        private Long id;

        /**
         * 银行名称
         */
        private String name;

        /**
         * 银行LOGO的URL地址
         */
        private String logoUrl;
    }

}
