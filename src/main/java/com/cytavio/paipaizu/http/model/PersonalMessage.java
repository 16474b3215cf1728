/*
 * Models one fetch of personal messages: a list of MsgContent entries, the total row count and the
 * last fetch time, with Lombok generating accessors and a no-arg constructor.
 */
package com.cytavio.paipaizu.http.model;

import com.cytavio.paipaizu.http.model.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *  个人消息列表
 */

@Data
@NoArgsConstructor
public class PersonalMessage extends BaseEntity {


    /**
     * msgList : 消息列表
     * totalRows : 总条数
     * lastGetTime : 上次获取时间
     */

    private List<MsgContent> msgList;
    private Integer totalRows;
    private Long lastGetTime;


    /**
     * Non-static inner class, so creating one requires an enclosing PersonalMessage instance.
     */
    @Data
    public class MsgContent implements Serializable {
        /**
         * 单条消息内容
         */

        private Long id;
        private Long toCustId;
        private String msgPushId;
        private String type;
        private String title;
        private String content;
        private Integer isRead;
        private Long createTime;
        private String event;
        private Long readTime;
    }
}
