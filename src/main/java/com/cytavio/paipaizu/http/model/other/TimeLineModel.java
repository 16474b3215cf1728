/*
 * One step of the authentication timeline; @AllArgsConstructor gives a (name, currStatus)
 * constructor.
 */
package com.cytavio.paipaizu.http.model.other;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * 认证步骤：名称与状态（0未到，1已完成，2出错，3当前）
 */
@Data
@AllArgsConstructor
public class TimeLineModel {

    private String name;

    private int currStatus;
}
