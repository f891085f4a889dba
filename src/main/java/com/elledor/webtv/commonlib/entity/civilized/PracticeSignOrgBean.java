/*
 * Groups a list of PracticeSignOrgList entries under one insName string. Each entry carries ids, a
 * name, creation and modification date strings, and an isChecked flag that setChecked updates in
 * place. Toggling an entry therefore changes the shared object seen by any list that holds it.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import java.io.Serializable;
import java.util.List;

public class PracticeSignOrgBean implements Serializable {

    public String insName;
    public List<PracticeSignOrgList> orgList;

    public String getInsName() {
        return insName;
    }

    public List<PracticeSignOrgList> getOrgList() {
        return orgList;
    }

    public void setInsName(String insName) {
        this.insName = insName;
    }

    public void setOrgList(List<PracticeSignOrgList> orgList) {
        this.orgList = orgList;
    }

    /**
     * Non-static inner class: each entry is tied to an enclosing PracticeSignOrgBean, is built as
     * group.new PracticeSignOrgList(), and is serialized together with that outer bean.
     */
    public class PracticeSignOrgList implements Serializable{

        public int id;
        public int siteId;
        /**
         * institutionId is stored per entry and is not checked against the enclosing group, which
         * carries only insName and no id.
         */
        public int institutionId;
        public String name;
        public String createDate;
        public String modifyDate;
        /**
         * isChecked defaults to false for every new entry until setChecked or direct assignment
         * changes it.
         */
        public boolean isChecked;

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public String getCreateDate() {
            return createDate;
        }

        public int getId() {
            return id;
        }

        public int getInstitutionId() {
            return institutionId;
        }

        public String getModifyDate() {
            return modifyDate;
        }

        public String getName() {
            return name;
        }

        public int getSiteId() {
            return siteId;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInstitutionId(int institutionId) {
            this.institutionId = institutionId;
        }

        public void setModifyDate(String modifyDate) {
            this.modifyDate = modifyDate;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSiteId(int siteId) {
            this.siteId = siteId;
        }
    }
}
