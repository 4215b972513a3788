/*
 * Immutable event holding only the message type string, set once by the constructor.
 */
package com.solvivo.chaoshimerchants.event;

/**
 * 收到推送消息，携带消息类型。
 */
public class TuiMessageEvent {

    private String messageType;

    public TuiMessageEvent(String messageType) {
        this.messageType = messageType;
    }

    public String getMessageType() {
        return messageType;
    }
}
