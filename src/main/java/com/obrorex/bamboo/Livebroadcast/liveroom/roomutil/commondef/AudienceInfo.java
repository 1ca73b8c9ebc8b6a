package com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef;

/**
 * A viewer in a live room, as room events pass it.
 */
public class AudienceInfo {
}
