/*
 * Holds one practice team record (ids, names, activity counters, scores, contact data and status
 * strings) as public fields with matching getters and setters, and carries it between Android
 * components in two ways: Java serialization or a Parcel. The Parcel route is a fixed-order round
 * trip. writeToParcel appends all 25 fields one after another, and CREATOR.createFromParcel hands
 * the Parcel to the Parcel constructor, which reads them back in the same order. A field added to
 * the class must be written and read at the same position in both methods, or it is lost or
 * misread on the way back.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Implementing both interfaces lets the same object travel as a Parcelable Intent extra or Bundle
 * value. It can also sit inside Serializable holders such as the orgs lists of the volunteer
 * beans, whose elements must be Serializable for the whole object graph to serialize.
 */
public class PracticeTeamBean implements Serializable, Parcelable {
    public int id;
    public String name;
    public String desc;
    public int institutionId;//所属机构
    public int siteId;//所属站点
    public String createDate;
    public String modifyDate;

    public int actScore;//参加活动积分
    public int catalogId;//分类Id
    public int actNums;//参加活动次数
    public int actTimes;//参加活动时长
    public String orgStatus;//认证状态
    public int volNums;//注册志愿者数
    public int totalScore;//总积分
    public String streetName;//街道名
    public String typeName;//服务分类
    public String volListName;//服务分类名
    public int userOrgId;
    public String role;
    public int isReview;

    public String contactName;
    public String contactPhone;
    public String catalogName;
    public int isOpenContent;
    public String contentName;

    /**
     * Leaves every int at 0 and every String null. The Parcel path copes with those nulls, since
     * writeString accepts null and readString gives null back.
     */
    public PracticeTeamBean() {
    }

    /**
     * A Parcel stores values untyped and in sequence, so this read order must mirror writeToParcel
     * exactly. Reading, say, name before id would take the four bytes written for id as the start
     * of a string and shift every field after it.
     */
    public PracticeTeamBean(Parcel in) {
        id = in.readInt();
        name = in.readString();
        desc = in.readString();
        institutionId = in.readInt();
        siteId = in.readInt();
        createDate = in.readString();
        modifyDate = in.readString();
        actScore = in.readInt();
        catalogId = in.readInt();
        actNums = in.readInt();
        actTimes = in.readInt();
        orgStatus = in.readString();
        volNums = in.readInt();
        totalScore = in.readInt();
        streetName = in.readString();
        typeName = in.readString();
        volListName = in.readString();
        userOrgId = in.readInt();
        role = in.readString();
        isReview = in.readInt();
        // These last five reads match the last five writes in writeToParcel. Appending any new
        // field after contentName in both methods keeps the two orders aligned.
        contactName = in.readString();
        contactPhone = in.readString();
        catalogName = in.readString();
        isOpenContent = in.readInt();
        contentName = in.readString();
    }

    /**
     * Android's unparcelling looks up a public static field named exactly CREATOR on the class.
     * Renaming it or making it non-static breaks reading the object back from an Intent, Bundle or
     * Parcel.
     */
    public static final Creator<PracticeTeamBean> CREATOR = new Creator<PracticeTeamBean>() {
        @Override
        public PracticeTeamBean createFromParcel(Parcel in) {
            return new PracticeTeamBean(in);
        }

        @Override
        public PracticeTeamBean[] newArray(int size) {
            // Returns an array of the given size with every slot null. Parcel uses it when
            // rebuilding typed arrays of this bean.
            return new PracticeTeamBean[size];
        }
    };

    public int getActNums() {
        return actNums;
    }

    public int getActScore() {
        return actScore;
    }

    public int getActTimes() {
        return actTimes;
    }

    public int getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContentName() {
        return contentName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDesc() {
        return desc;
    }

    public int getId() {
        return id;
    }

    public int getInstitutionId() {
        return institutionId;
    }

    public int getIsOpenContent() {
        return isOpenContent;
    }

    public int getIsReview() {
        return isReview;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public String getOrgStatus() {
        return orgStatus;
    }

    public String getRole() {
        return role;
    }

    public int getSiteId() {
        return siteId;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUserOrgId() {
        return userOrgId;
    }

    public String getVolListName() {
        return volListName;
    }

    public int getVolNums() {
        return volNums;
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

    public void setCatalogId(int catalogId) {
        this.catalogId = catalogId;
    }

    public void setCatalogName(String catalogName) {
        this.catalogName = catalogName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInstitutionId(int institutionId) {
        this.institutionId = institutionId;
    }

    public void setIsOpenContent(int isOpenContent) {
        this.isOpenContent = isOpenContent;
    }

    public void setIsReview(int isReview) {
        this.isReview = isReview;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrgStatus(String orgStatus) {
        this.orgStatus = orgStatus;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserOrgId(int userOrgId) {
        this.userOrgId = userOrgId;
    }

    public void setVolListName(String volListName) {
        this.volListName = volListName;
    }

    public void setVolNums(int volNums) {
        this.volNums = volNums;
    }

    @Override
    public int describeContents() {
        // Zero means the written data carries no file descriptors, which matches writeToParcel
        // writing only ints and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(desc);
        dest.writeInt(institutionId);
        dest.writeInt(siteId);
        dest.writeString(createDate);
        dest.writeString(modifyDate);
        dest.writeInt(actScore);
        dest.writeInt(catalogId);
        dest.writeInt(actNums);
        dest.writeInt(actTimes);
        dest.writeString(orgStatus);
        dest.writeInt(volNums);
        dest.writeInt(totalScore);
        dest.writeString(streetName);
        dest.writeString(typeName);
        dest.writeString(volListName);
        dest.writeInt(userOrgId);
        dest.writeString(role);
        dest.writeInt(isReview);
        dest.writeString(contactName);
        dest.writeString(contactPhone);
        dest.writeString(catalogName);
        dest.writeInt(isOpenContent);
        dest.writeString(contentName);
    }
}
