/*
 * Holds one record with a name, address, coordinates, contact details, status, score and level,
 * plus aggregate counts, nested team, activity, album, news and catalog collections, and two
 * selection flags. Every field is public, and each getter and setter reads or writes that same
 * field directly, so field access and accessors are interchangeable and nothing is validated or
 * derived. The streetList field nests further PracticeListBean instances, so one record can head a
 * tree of any depth. For Java serialization to succeed, the nested list elements must also be
 * serializable at runtime.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.io.Serializable;
import java.util.List;

public class PracticeListBean implements Serializable {
    public int id;
    public int siteId;
    public String name;
    public String logo;
    public String address;
    /**
     * Longitude and latitude are kept as strings; nothing here parses or range-checks them, so any
     * conversion to numbers is left to the reader of the bean.
     */
    public String longitude;
    public String latitude;
    public String telephoneNum;
    public String information;
    public String createDate;
    /**
     * status and type are plain strings, and the class defines no set of allowed values for
     * either.
     */
    public String status;
    public int score;
    public int level;
    public String type;
    /**
     * Self-typed list: each child is a full PracticeListBean with its own streetList, so a
     * recursive walk must stop when a child's list is null or empty.
     */
    public List<PracticeListBean> streetList;
    //接口返回值
    public int orgTotal;

    /**
     * insTotal, volTotal and actTotal, like orgTotal, are standalone counters with no link to the
     * sizes of orgs, albums or newsList, and setting one never changes another.
     */
    public int insTotal;

    public int volTotal;

    public int actTotal;

    public List<PracticeTeamBean> orgs;

    /**
     * act holds a single activity object, unlike the list-valued collections beside it, and it
     * stays null until set.
     */
    public PracticeAcitivityBean act;

    public List<PracticeAlbumBean> albums;

    public List<NewsBean> newsList;

    /**
     * integral, actTimes, actNums and actScore are independent ints; for example, setting actNums
     * to 5 leaves actTotal and actScore unchanged.
     */
    public int integral;
    public int actTimes;
    public int actNums;
    public int actScore;
    public List<PracticeCatalogBean> catalogs;
    /**
     * isOpenContent is an int rather than a boolean, and the class gives no meaning to particular
     * values, so callers decide which numbers count as open.
     */
    public int isOpenContent;
    public String contentName;
    /**
     * Two independent selection flags: setChecked writes isChecked and setSelected writes
     * selected, and nothing keeps them in step.
     */
    public boolean isChecked;
    public boolean selected;
    /**
     * Only constructor. Because it is declared, Java supplies no no-argument constructor, so every
     * instance is created with a name and address (either may be null), and all other fields start
     * at 0, false or null.
     */
    public PracticeListBean(String name, String address) {
        this.name = name;
        this.address = address;
    }

    public PracticeAcitivityBean getAct() {
        return act;
    }

    public void setAct(PracticeAcitivityBean act) {
        this.act = act;
    }

    public int getActNums() {
        return actNums;
    }

    public int getActScore() {
        return actScore;
    }

    public int getActTimes() {
        return actTimes;
    }

    public int getActTotal() {
        return actTotal;
    }

    public String getAddress() {
        return address;
    }

    public List<PracticeAlbumBean> getAlbums() {
        return albums;
    }

    public List<PracticeCatalogBean> getCatalogs() {
        return catalogs;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public int getId() {
        return id;
    }

    public String getInformation() {
        return information;
    }

    public int getInsTotal() {
        return insTotal;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIsOpenContent() {
        return isOpenContent;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLevel() {
        return level;
    }

    public String getLogo() {
        return logo;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public List<NewsBean> getNewsList() {
        return newsList;
    }

    public int getOrgTotal() {
        return orgTotal;
    }

    public List<PracticeTeamBean> getOrgs() {
        return orgs;
    }

    public int getScore() {
        return score;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller are visible
     * through this bean.
     */
    public List<PracticeListBean> getStreetList() {
        return streetList;
    }

    public String getTelephoneNum() {
        return telephoneNum;
    }

    public String getType() {
        return type;
    }

    public int getVolTotal() {
        return volTotal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setActNums(int actNums) {
        this.actNums = actNums;
    }

    public void setActScore(int actScore) {
        this.actScore = actScore;
    }

    public void setActTimes(int actTimes) {
        this.actTimes = actTimes;
    }

    public void setActTotal(int actTotal) {
        this.actTotal = actTotal;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAlbums(List<PracticeAlbumBean> albums) {
        this.albums = albums;
    }

    public void setCatalogs(List<PracticeCatalogBean> catalogs) {
        this.catalogs = catalogs;
    }

    /**
     * The parameter is named checked but writes the isChecked field that isChecked() returns.
     */
    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInformation(String information) {
        this.information = information;
    }

    public void setInsTotal(int insTotal) {
        this.insTotal = insTotal;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setIsOpenContent(int isOpenContent) {
        this.isOpenContent = isOpenContent;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewsList(List<NewsBean> newsList) {
        this.newsList = newsList;
    }

    public void setOrgTotal(int orgTotal) {
        this.orgTotal = orgTotal;
    }

    public void setOrgs(List<PracticeTeamBean> orgs) {
        this.orgs = orgs;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreetList(List<PracticeListBean> streetList) {
        this.streetList = streetList;
    }

    public void setTelephoneNum(String telephoneNum) {
        this.telephoneNum = telephoneNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVolTotal(int volTotal) {
        this.volTotal = volTotal;
    }
}
