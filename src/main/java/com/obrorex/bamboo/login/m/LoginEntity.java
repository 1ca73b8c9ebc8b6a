/*
 * Token response fields: access and refresh tokens, token_type, int expires_in, and ApiId.
 */
package com.obrorex.bamboo.login.m;

public class LoginEntity {

    public String access_token;
    public int expires_in;
    public String token_type;
    public String refresh_token;
    public String ApiId;
}
