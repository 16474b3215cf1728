/*
 * System resources returned by getSysResouces, grouped in two levels: each Resource pairs a
 * category code with its ResourceDetail entries, and each entry holds a code, title, image url,
 * link url and page content. The nested classes are static, so they can be built without an outer
 * instance.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 系统资源（横幅、标题文字、资源页面），按分类编号分组
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysResource extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *  资源版本号
     */
    private String resVer;

    /**
     * One Resource per category; finding a category means scanning this list.
     */
    private List<Resource> resources;

    @Data
    public static class Resource implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         *  分类编号
         */
        private String resourceCategory;

        /**
         * Entries keep the order in which the server listed them.
         */
        private List<ResourceDetail> resourceList;
    }

    @Data
    public static class ResourceDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         *  资源编号
         */
        private String resourceCode;

        /**
         *  标题/文字
         */
        private String title;

        /**
         *  图片地址
         */
        private String imgUrl;

        /**
         *  链接地址
         */
        private String linkUrl;

        /**
         *  网页内容
         */
        private String content;
    }
}
