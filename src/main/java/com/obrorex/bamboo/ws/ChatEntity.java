package com.obrorex.bamboo.ws;

/**
 * Chat message serialized with Gson; field names are kept as written, including MesageType and
 * TiemSpan, because they are the JSON keys.
 */
public class ChatEntity {
    public String MessId;//消息id
    public String FromUser;//发方id
    public String ToUser;//收方id
    public String FromUserName;//发方名称
    public String ToUserName;//收方名称
    public String Event;//消息事件,

    public String MesageType;//消息类型  私聊时为USER，聊天室消息时为CHANNEL
    public String ToUserRole;//接收方角色
    public String FromUserRole;//消息的发送者角色

    public String FromHeadUrl;//发方头像
    public String ToHeadUrl;//收方头像
    public long TiemSpan;//时间戳

    public String Content;//内容
}
