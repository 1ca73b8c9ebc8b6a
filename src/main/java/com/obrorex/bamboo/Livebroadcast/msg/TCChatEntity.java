/*
 * Holds one chat message as a sender name, a content string and an integer type. equals and
 * hashCode are both built from those same three fields, so two equal messages also hash alike.
 */
package com.obrorex.bamboo.Livebroadcast.msg;

public class TCChatEntity {

    private String grpSendName;
    private String content;
    private int type;

    /**
     * Turns a missing sender into an empty string, so callers never get null from this getter.
     */
    public String getSenderName() {
        return grpSendName != null ? grpSendName : "";
    }

    public void setSenderName(String senderName) {
        grpSendName = senderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String context) {
        content = context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        // Equality reads the raw sender field, not getSenderName, so a message with a null sender
        // and one with an empty sender name are not equal.
        if (this != obj) {

            if (obj instanceof TCChatEntity) {
                TCChatEntity tcChatEntity = (TCChatEntity) obj;
                return getType() == tcChatEntity.getType() &&
                        (grpSendName != null ? grpSendName.equals(tcChatEntity.grpSendName) : tcChatEntity.grpSendName == null)
                        && (getContent() != null ? getContent().equals(tcChatEntity.getContent()) : tcChatEntity.getContent() == null);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example with a null sender, null content and type 2: the steps give 0, then 31*0+0 = 0,
        // then 31*0+2 = 2.
        int result = grpSendName != null ? grpSendName.hashCode() : 0;
        result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
        result = 31 * result + getType();
        return result;
    }
}
