/*
 * Holds one chat session row: the peer's id, name and avatar link, the type and text of the last
 * message, its receiver and time, an unread count, and two further ids. Fields are public and also
 * have plain getters and setters. The no-argument constructor leaves every field at its default,
 * and the full constructor sets all eleven in parameter order.
 */
package com.obrorex.bamboo.bamboo.m;

/**
 * A chat session row (greenDAO table SESSION_ENTITY): the peer, the last message and the unread count.
 */
public class SessionEntity {
    public String uuidFromClint;
    public String fromUser;
    public String fromUserName;
    public String fromHeadUrl;
    public String messgaeType;
    public String Content;
    public String Receiver;
    /**
     * The primitive fields default to 0 under the empty constructor, so such a session has no time
     * and no unread messages until they are set.
     */
    public long lastTimeSpan;
    public int count;
    public String sid;
    public String storeid;

    /**
     * Leaves the strings null and the numbers 0, for filling the row through the setters.
     */
    public SessionEntity() {
    }

    /**
     * Arguments follow the field order from uuidFromClint to storeid; most are Strings, so swapped
     * arguments still compile, and the order needs care.
     */
    public SessionEntity(String uuidFromClint, String fromUser, String fromUserName, String fromHeadUrl, String messgaeType, String Content, String Receiver, long lastTimeSpan, int count, String sid, String storeid) {
        this.uuidFromClint = uuidFromClint;
        this.fromUser = fromUser;
        this.fromUserName = fromUserName;
        this.fromHeadUrl = fromHeadUrl;
        this.messgaeType = messgaeType;
        this.Content = Content;
        this.Receiver = Receiver;
        this.lastTimeSpan = lastTimeSpan;
        this.count = count;
        this.sid = sid;
        this.storeid = storeid;
    }

    public String getUuidFromClint() {
        return uuidFromClint;
    }

    public void setUuidFromClint(String uuidFromClint) {
        this.uuidFromClint = uuidFromClint;
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getFromUserName() {
        return fromUserName;
    }

    public void setFromUserName(String fromUserName) {
        this.fromUserName = fromUserName;
    }

    public String getFromHeadUrl() {
        return fromHeadUrl;
    }

    public void setFromHeadUrl(String fromHeadUrl) {
        this.fromHeadUrl = fromHeadUrl;
    }

    public String getMessgaeType() {
        return messgaeType;
    }

    public void setMessgaeType(String messgaeType) {
        this.messgaeType = messgaeType;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public long getLastTimeSpan() {
        return lastTimeSpan;
    }

    public void setLastTimeSpan(long lastTimeSpan) {
        this.lastTimeSpan = lastTimeSpan;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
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
