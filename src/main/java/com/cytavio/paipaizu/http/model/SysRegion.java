/*
 * Region tree returned by getRegionTreeData, holding a version number and the root TreeData node.
 * lastVer is a primitive long, so an absent value reads as 0.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;
import com.cytavio.paipaizu.http.model.base.TreeData;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 地区树（按版本号增量更新）
 */
@Data
@EqualsAndHashCode(callSuper = false)
public class SysRegion extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     *  版本号
     */
    private long lastVer;

    /**
     *  地区树根节点
     */
    private TreeData regionTree;
}
