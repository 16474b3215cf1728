/*
 * Holds a list of Notice records, each with ids, title, content, image URL, type, status and time
 * or count fields, all boxed and null until set; Lombok supplies accessors.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class SysNotice extends BaseEntity {

    private List<Notice> notices;

    /**
     * Static nested, so a Notice can be built without a SysNotice.
     */
    @Data
    @NoArgsConstructor
    public static final class Notice implements Serializable {

        private Long id;

        private Long appId;

        private String title;

        private String content;

        private String imgUrl;

        private Integer type;

        private Long topTime;

        private Long pubTime;

        private Long readTimes;

        private Integer status;

    }

}
