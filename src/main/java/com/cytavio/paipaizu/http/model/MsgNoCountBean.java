/*
 * Wraps a single Long count, null until set; Lombok generates accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class MsgNoCountBean extends BaseEntity {

    private Long count;
}
