/*
 * Data of an uploadAvatar answer, carrying the address of the new avatar; Lombok supplies the
 * accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 头像上传结果
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class UserInfoBean extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *  头像地址
     */
    private String headImg;
}
