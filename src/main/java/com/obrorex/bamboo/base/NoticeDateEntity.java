package com.obrorex.bamboo.base;

/**
 * One system notice from the socket ("Data" of a notice push), also stored as a greenDAO row
 * tagged with the signed-in user's sub. id is the local auto-increment key; the server sends none.
 */
public class NoticeDateEntity {

    /**
     * Null until inserted. The DAO then sets it to the new rowid.
     */
    public Long id;
    public int Type;
    public String UserId;
    public String Title;
    public String Content;
    public String VoiceContent;
    public String MessageType;
    public String Source;
    public String OrderId;
    public String Remark;
    /**
     * Both flags are stored as 1/0 in NOT NULL columns.
     */
    public boolean IsShow;
    public boolean IsPlay;
    /**
     * Seconds, like the other server times.
     */
    public int SetUpTimeLong;
    public String sub;

    public NoticeDateEntity() {
    }

    /**
     * Argument order follows column ordinals 0 to 13, and NoticeDateEntityDao.readEntity calls
     * this constructor positionally.
     */
    public NoticeDateEntity(Long id, int Type, String UserId, String Title, String Content, String VoiceContent, String MessageType, String Source, String OrderId, String Remark, boolean IsShow, boolean IsPlay, int SetUpTimeLong, String sub) {
        this.id = id;
        this.Type = Type;
        this.UserId = UserId;
        this.Title = Title;
        this.Content = Content;
        this.VoiceContent = VoiceContent;
        this.MessageType = MessageType;
        this.Source = Source;
        this.OrderId = OrderId;
        this.Remark = Remark;
        this.IsShow = IsShow;
        this.IsPlay = IsPlay;
        this.SetUpTimeLong = SetUpTimeLong;
        this.sub = sub;
    }
}
