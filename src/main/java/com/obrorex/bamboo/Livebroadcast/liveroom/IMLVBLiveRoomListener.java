package com.obrorex.bamboo.Livebroadcast.liveroom;

import android.os.Bundle;

import com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef.AnchorInfo;
import com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef.AudienceInfo;

/**
 * Events of a live room: anchors and audience coming and going, link and PK requests, room
 * messages, the room closing, errors (-7: logged in elsewhere), warnings and debug logs.
 */
public interface IMLVBLiveRoomListener {

    /**
     * AnchorInfo and AudienceInfo carry no fields, so these calls tell only that an anchor or
     * viewer came or left.
     */
    void onAnchorEnter(AnchorInfo anchorInfo);

    void onAnchorExit(AnchorInfo anchorInfo);

    void onAudienceEnter(AudienceInfo audienceInfo);

    void onAudienceExit(AudienceInfo audienceInfo);

    void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason);

    void onKickoutJoinAnchor();

    void onRequestRoomPK(AnchorInfo anchorInfo);

    void onQuitRoomPK(AnchorInfo anchorInfo);

    void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message);

    void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message);

    void onRoomDestroy(String roomID);

    /**
     * errorCode -7 is the logged-in-elsewhere case named above.
     */
    void onError(int errorCode, String errorMessage, Bundle extraInfo);

    void onWarning(int warningCode, String warningMsg, Bundle extraInfo);

    void onDebugLog(String log);
}
