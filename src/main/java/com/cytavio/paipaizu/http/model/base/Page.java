package com.cytavio.paipaizu.http.model.base;

import java.io.Serializable;

import lombok.Data;

/**
 * A web page the server attaches to a result. HttpSubscriber turns it into a Bundle with Gson, so
 * the field names are the Bundle keys.
 */
@Data
public class Page implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 网页地址
     */
    private String webUrl;

    /**
     * 是否保存网页（1保存）
     */
    private Integer isStorgeWebPage;

    /**
     * 1: 先执行成功的下一步操作
     */
    private Integer firstSuccessAction;

    /**
     * 扩展参数（json）
     */
    private String expandJsonParams;
}
