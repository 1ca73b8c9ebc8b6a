package com.obrorex.bamboo.Livebroadcast.liveroom.roomutil.commondef;

/**
 * An anchor in a live room, as room events pass it.
 */
public class AnchorInfo {
}
