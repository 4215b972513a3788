/*
 * Describes an available app update with version, download URL, a needsUpdate value and a download
 * note as strings, plus a nested UpdateDetail carrying the same four fields. The outer and nested
 * copies are independent, so callers must choose which to read.
 */
package com.solvivo.chaoshimerchants.bean;

public class AppUpdateBean {
    private String version;
    private String downloadUrl;
    private String needsUpdate;
    private String downNote;
    private UpdateDetail detail; //更新信息

    public UpdateDetail getDetail() {
        return detail;
    }

    public void setDetail(UpdateDetail detail) {
        this.detail = detail;
    }

    public String getDownNote() {
        return downNote;
    }

    public void setDownNote(String downNote) {
        this.downNote = downNote;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * The property is exposed as downUrl while the field is named downloadUrl; reflection over
     * fields sees downloadUrl, while getter-based access sees downUrl.
     */
    public String getDownUrl() {
        return downloadUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downloadUrl = downUrl;
    }

    /**
     * needsUpdate is kept as text and nothing here interprets it.
     */
    public String getNeedsUpdate() {
        return needsUpdate;
    }

    public void setNeedsUpdate(String needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    /**
     * Non-static inner class: building one outside this class needs an enclosing AppUpdateBean
     * instance.
     */
    public class UpdateDetail {
        private String version;
        private String downloadUrl;
        private String needsUpdate;
        private String downNote;

        public String getDownNote() {
            return downNote;
        }

        public void setDownNote(String downNote) {
            this.downNote = downNote;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDownUrl() {
            return downloadUrl;
        }

        public void setDownUrl(String downUrl) {
            this.downloadUrl = downUrl;
        }

        public String getNeedsUpdate() {
            return needsUpdate;
        }

        public void setNeedsUpdate(String needsUpdate) {
            this.needsUpdate = needsUpdate;
        }
    }
}
