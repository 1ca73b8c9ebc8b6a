/*
 * Plain field holder: nbf, exp and auth_time as ints, four strings, and aud, scope and amr as
 * string lists.
 */
package com.obrorex.bamboo.login.m;

import java.util.List;

public class TokenEntity {

    public int nbf;
    public int exp;
    public String iss;
    public String client_id;
    public String sub;
    public int auth_time;
    public String idp;
    public List<String> aud;
    public List<String> scope;
    public List<String> amr;
}
