/*
 * Upload item for phone data, pairing a type label with its content as json text.
 */
package com.cytavio.paipaizu.http.model.upload;

import java.io.Serializable;

import lombok.Data;

/**
 * 手机数据上传内容（通讯录等，json）
 */
@Data
public class UserPhoneData implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     *  数据类型
     */
    private String dataType;

    /**
     *  数据内容
     */
    private String data;
}
