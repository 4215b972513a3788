/*
 * Immutable pair of a message id and a list position, both set once by the constructor.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 一条消息已读：消息id及其在列表中的位置。
 */
public class MessageEvent {

    private String messageId;
    private int position;

    public MessageEvent(String messageId, int position) {
        this.messageId = messageId;
        this.position = position;
    }
}
