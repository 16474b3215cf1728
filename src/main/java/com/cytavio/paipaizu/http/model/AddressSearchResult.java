/*
 * Holds an address-search response as string fields plus a list of AddressTip entries. Lombok's
 * @Data generates the accessors, equals, hashCode and toString, and both classes implement
 * Serializable. The count arrives as a String, so callers must parse it to use it as a number.
 */
package com.cytavio.paipaizu.http.model;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 地址搜索结果
 */
@Data
public class AddressSearchResult implements Serializable {

    /**
     * 状态
     */
    private String status;

    /**
     * 信息
     */
    private String info;

    /**
     * 信息码
     */
    private String infoCode;

    /**
     * 数量
     */
    private String count;

    /**
     * 地址
     */
    private List<AddressTip> tips;

    /**
     * Each tip stores its coordinates as the single String location rather than as numeric fields,
     * so callers must split and parse it themselves.
     */
    @Data
    public static final class AddressTip implements Serializable {

        /**
         * id
         */
        private String id;

        /**
         * 名称
         */
        private String name;

        /**
         * 城市区域
         */
        private String district;

        /**
         * 区域代码
         */
        private String adcode;

        /**
         * 经纬度
         */
        private String location;

        /**
         * 地址
         */
        private String address;

        /**
         * 类型
         */
        private String typecode;
    }


}
