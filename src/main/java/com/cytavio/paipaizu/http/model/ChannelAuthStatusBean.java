/*
 * Carries an audit status value; Lombok generates accessors, and equals/hashCode compare only
 * auditStatus, ignoring BaseEntity fields.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class ChannelAuthStatusBean extends BaseEntity{
    /**
     *   审核状态
     */
    private Integer auditStatus;
}
