package com.obrorex.bamboo.login.m;

import com.obrorex.bamboo.base.BaseEntity;

import java.util.List;

/**
 * WeChat user info response. Field names must match the JSON keys shown above. privilege is an
 * untyped list, so its items must be cast by the reader. language is mapped too, though the sample
 * omits it.
 */
public class WxInfoEntity extends BaseEntity{

    /**
     * openid : OPENID
     * nickname : NICKNAME
     * sex : 1
     * province : 中国
     * city : 广州
     * country : 中国香港
     * headimgurl : http://wx.qlogo.cn/mmopen/g3MonUZtNHkdmzicIlibx6iaFqAc56vxLSUfpb6n5WKSYVY0ChQKkiaJSgQ1dZuTOgvLLrhJbERQQ4eMsv84eavHiaiceqxibJxCfHe/46
     * privilege : ["PRIVILEGE1","PRIVILEGE2"]
     * unionid : o6_bmasdasdsad6_2sgVt7hMZOPfL
     */

    public String openid;
    public String nickname;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    public String unionid;
    public String language;
    public List<?> privilege;
}
