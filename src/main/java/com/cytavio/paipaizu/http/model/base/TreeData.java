package com.cytavio.paipaizu.http.model.base;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds toString, equals and hashCode from every field, children included. Printing or
 * comparing a node therefore walks its whole subtree, and a node reachable from its own children
 * would recurse without end.
 */
@ToString
@EqualsAndHashCode
public class TreeData implements Serializable {

    /**
     * A fixed serialVersionUID keeps streams written before compatible field changes readable;
     * changing it rejects them.
     */
    private static final long serialVersionUID = 8393433166302520470L;

    //本树节点的id
    private Long id;
    //名称
    private String name;
    //是否失效
    private Boolean invalid;
    //父节点id
    private Long parentId;
    //节点层级
    private Integer level;
    //排序id
    private Integer orderId;
    //子节点
    private ArrayList<TreeData> children;


    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Boolean getInvalid() {
        return invalid;
    }

    public Long getParentId() {
        return parentId;
    }

    public Integer getLevel() {
        return level;
    }

    public Integer getOrderId() {
        return orderId;
    }

    /**
     * Returns the stored list itself, so edits by callers change this node; null until set.
     */
    public ArrayList<TreeData> getChildren() {
        return children;
    }

    public void setId(Long ids) {
        id = ids;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInvalid(Boolean invalid) {
        this.invalid = invalid;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public void setLevel(Integer level) {
        this.level = level;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setChildren(ArrayList<TreeData> children) {
        this.children = children;
    }
}
