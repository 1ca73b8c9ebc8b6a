/*
 * Holds a message id and event name for a chat reply.
 */
package com.obrorex.bamboo.ws;

public class MsgRespEntity {
    public String MessId;//消息id
    public String Event;//消息事件,resp后台返回
}
