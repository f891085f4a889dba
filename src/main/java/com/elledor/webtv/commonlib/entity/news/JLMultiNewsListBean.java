/*
 * Holds one entry of a multi-section news list: section name, cover text, brief, index picture,
 * string IDs and a micro-site link. Field names use underscores, and the accessors repeat them
 * exactly (getSort_id, setIs_outlink). The nested Indexpic splits the picture into a host and a
 * filename, and no method here combines or checks any value.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

public class JLMultiNewsListBean implements Serializable {
    public String cover;//使用板块名字作为封面
    /**
     * Both IDs are Strings, not ints, so numeric comparison needs Integer.parseInt, which throws
     * NumberFormatException on empty or non-numeric text.
     */
    public String sort_id;
    public String site_id;
    public Indexpic indexpic;
    public String brief;//板块简介
    public String name;
    /**
     * An int whose codes are not defined in this class. Unset, it reads 0.
     */
    public int is_outlink;
    public String mcrosite_url;//板块网址地址

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSort_id() {
        return sort_id;
    }

    public void setSort_id(String sort_id) {
        this.sort_id = sort_id;
    }

    public String getSite_id() {
        return site_id;
    }

    public void setSite_id(String site_id) {
        this.site_id = site_id;
    }

    public Indexpic getIndexpic() {
        return indexpic;
    }

    public void setIndexpic(Indexpic indexpic) {
        this.indexpic = indexpic;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIs_outlink() {
        return is_outlink;
    }

    public void setIs_outlink(int is_outlink) {
        this.is_outlink = is_outlink;
    }

    public String getMcrosite_url() {
        return mcrosite_url;
    }

    public void setMcrosite_url(String mcrosite_url) {
        this.mcrosite_url = mcrosite_url;
    }

    /**
     * Indexpic is an inner (non-static) class, so an instance can only be created through an outer
     * bean, as in entry.new Indexpic(), and it keeps that bean as its enclosing instance.
     * Serializing an Indexpic therefore writes the enclosing JLMultiNewsListBean too.
     */
    public class Indexpic implements Serializable {
        /**
         * Host and filename are kept apart; nothing here joins them, so a caller that needs a full
         * address must combine the two itself.
         */
        public String filename;
        public String host;

        public String getFilename() {
            return filename;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }
    }




}
