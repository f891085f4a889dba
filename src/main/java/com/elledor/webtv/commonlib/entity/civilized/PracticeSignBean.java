/*
 * Bundles a list of tag beans with a list of PracticeSignOrgBean groups; the fields are public,
 * and the getters and setters pass the list references through unchanged.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeSignBean implements Serializable {

    public List<PracticeSignTagBean> tagList;
    public List<PracticeSignOrgBean> orgList;

    public List<PracticeSignOrgBean> getOrgList() {
        return orgList;
    }

    public List<PracticeSignTagBean> getTagList() {
        return tagList;
    }

    public void setOrgList(List<PracticeSignOrgBean> orgList) {
        this.orgList = orgList;
    }

    public void setTagList(List<PracticeSignTagBean> tagList) {
        this.tagList = tagList;
    }
}
