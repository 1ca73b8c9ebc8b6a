/*
 * Holds one chat message as a plain object that does not extend BaseEntity. It stores a
 * client-side id, a time, receiver and sender, the recipient's name and head image, content,
 * message type, a send state and two more ids. The fields are public and also have getters and
 * setters, and both routes read and write the same field.
 */
package com.obrorex.bamboo.bamboo.m;

public class MsgEntity {
    public String uuidFromClint;

    /**
     * A boxed Long, so it can be null, unlike the primitive sendstate.
     */
    public Long st;
    public String Receiver;
    public String Sender;
    public String Tousername;
    public String Toheadurl;
    public String Content;
    public String MessageType;
    /**
     * Starts at 0 unless the full constructor sets another value.
     */
    public int sendstate = 0;
    public String sid;
    public String storeid;


    /**
     * Leaves every reference field null and sendstate 0, so the fields can be set one at a time.
     */
    public MsgEntity() {
    }

    /**
     * Stores each argument unchanged. The capitalized fields are assigned without "this." because
     * their names differ in case from the parameters.
     */
    public MsgEntity(String uuidFromClint, Long st, String receiver, String sender, String tousername, String toheadurl, String content, String messageType, int sendstate, String sid, String storeid) {
        this.uuidFromClint = uuidFromClint;
        this.st = st;
        Receiver = receiver;
        Sender = sender;
        Tousername = tousername;
        Toheadurl = toheadurl;
        Content = content;
        MessageType = messageType;
        this.sendstate = sendstate;
        this.sid = sid;
        this.storeid = storeid;
    }

    public String getUuidFromClint() {
        return uuidFromClint;
    }

    public void setUuidFromClint(String uuidFromClint) {
        this.uuidFromClint = uuidFromClint;
    }

    /**
     * Returns the boxed value. Unboxing a null result into a long throws NullPointerException.
     */
    public Long getSt() {
        return st;
    }

    public void setSt(Long st) {
        this.st = st;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getSender() {
        return Sender;
    }

    public void setSender(String sender) {
        Sender = sender;
    }

    public String getTousername() {
        return Tousername;
    }

    public void setTousername(String tousername) {
        Tousername = tousername;
    }

    public String getToheadurl() {
        return Toheadurl;
    }

    public void setToheadurl(String toheadurl) {
        Toheadurl = toheadurl;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMessageType() {
        return MessageType;
    }

    public void setMessageType(String messageType) {
        MessageType = messageType;
    }

    /**
     * Returns the int state, 0 by default.
     */
    public int getSendstate() {
        return sendstate;
    }

    public void setSendstate(int sendstate) {
        this.sendstate = sendstate;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getStoreid() {
        return storeid;
    }

    public void setStoreid(String storeid) {
        this.storeid = storeid;
    }
}
