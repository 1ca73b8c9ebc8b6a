/*
 * Gson payload for market channel subscribe and remove messages.
 */
package com.obrorex.bamboo.ws;

import java.util.ArrayList;

public class CurrentSpotsServerEntity {
    public String event;
    public ArrayList<String> channel;
    public String unit;
    public String server;
    public String span;
}
