package com.elledor.webtv.commonlib.entity;

import java.io.Serializable;

/**
 * Answer of the version check: data describes the newest release.
 */
public class VersionBean implements Serializable {

    /**
     * Null when the answer carries no data, so check it before reading the release.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The newest release: code is its version code, isForceUpgrade 1 when it must be installed.
     */
    public static class DataBean implements Serializable {

        public int code;
        /**
         * Only 1 forces the upgrade. Any other value leaves it optional.
         */
        public int isForceUpgrade;
        public String versionName;
        public String downloadLead;
        public String detail;
        public String url;

        public int getCode() {
            return code;
        }

        public int getIsForceUpgrade() {
            return isForceUpgrade;
        }

        public String getVersionName() {
            return versionName;
        }

        public String getDownloadLead() {
            return downloadLead;
        }

        public String getDetail() {
            return detail;
        }

        public String getUrl() {
            return url;
        }
    }
}
