package com.cytavio.paipaizu.http.model.base;

import java.io.Serializable;

import lombok.Data;

/**
 * Base of the server models: the record id, and the optional web page the server asks the app to
 * show before going on (read by HttpSubscriber).
 */
@Data
public class BaseEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 主键
     */
    private Long id;

    /**
     * 服务端要求展示的网页
     */
    private Page page;
}
