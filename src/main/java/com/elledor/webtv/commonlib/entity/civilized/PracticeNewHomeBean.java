/*
 * Carries four int totals, the strings cover, serTime and catalogId, and lists of team, news and
 * activity beans, each exposed both as a public field and through a getter and setter. Only
 * getSerTime transforms its value; every other accessor returns or stores the field unchanged.
 */
package com.elledor.webtv.commonlib.entity.civilized;

import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.entity.news.NewsBean;

import java.io.Serializable;
import java.util.List;

public class PracticeNewHomeBean implements Serializable {

    /**
     * The counts are plain ints that default to 0, and nothing ties them to the sizes of org, news
     * or recAct.
     */
    public int orgCount;
    public int insCount;
    public int volCount;
    public int actCount;
    public String cover;
    public String serTime;
    /**
     * catalogId is a String, so any numeric comparison needs parsing by the caller.
     */
    public String catalogId;
    public List<PracticeTeamBean> org;
    public List<NewsBean> news;
    public List<PracticeAcitivityBean> recAct;

    public int getActCount() {
        return actCount;
    }

    public String getCatalogId() {
        return catalogId;
    }

    public String getCover() {
        return cover;
    }

    public int getInsCount() {
        return insCount;
    }

    public List<NewsBean> getNews() {
        return news;
    }

    public List<PracticeTeamBean> getOrg() {
        return org;
    }

    public int getOrgCount() {
        return orgCount;
    }

    public List<PracticeAcitivityBean> getRecAct() {
        return recAct;
    }

    /**
     * When StringUtils.isEmpty reports true for serTime, "0" is returned instead of the stored value, so
     * callers get a string in that case. The public field serTime still holds the raw value, so
     * direct field reads skip this fallback.
     */
    public String getSerTime() {
        // What counts as empty is decided entirely by StringUtils.isEmpty. For example, after
        // setSerTime("1200") this getter returns "1200" unchanged, and only inputs that isEmpty
        // accepts turn into "0".
        if(StringUtils.isEmpty(serTime)){
            return "0";
        }else{
            return serTime;
        }
    }

    public int getVolCount() {
        return volCount;
    }

    public void setActCount(int actCount) {
        this.actCount = actCount;
    }

    public void setCatalogId(String catalogId) {
        this.catalogId = catalogId;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setInsCount(int insCount) {
        this.insCount = insCount;
    }

    public void setNews(List<NewsBean> news) {
        this.news = news;
    }

    public void setOrg(List<PracticeTeamBean> org) {
        this.org = org;
    }

    public void setOrgCount(int orgCount) {
        this.orgCount = orgCount;
    }

    public void setRecAct(List<PracticeAcitivityBean> recAct) {
        this.recAct = recAct;
    }

    /**
     * Stores the value as given, including null or empty, so the fallback happens only when the
     * value is read back through getSerTime.
     */
    public void setSerTime(String serTime) {
        this.serTime = serTime;
    }

    public void setVolCount(int volCount) {
        this.volCount = volCount;
    }
}
