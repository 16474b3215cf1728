package com.cytavio.paipaizu.http.model.base;

import java.io.Serializable;

import lombok.Data;

/**
 * One item of a server error list: the UI code of the item it belongs to and the hint to show.
 */
@Data
public class ItemErrMsg implements Serializable {

    private static final long serialVersionUID = 1L;

    private String appUICode;

    private String hint;
}
