/*
 * Parsed update-check reply; data carries the version code, APK URL and change text that
 * SettingPresenter reads.
 */
package com.obrorex.bamboo.setting.m;

import com.obrorex.bamboo.base.BaseEntity;

public class CheckUpdateEntity extends BaseEntity {

    public DataBean data;
    public String message;

    public static class DataBean {
        public String version;
        public String version_code;
        public String apk_url;
        public String update_content;
    }
}
