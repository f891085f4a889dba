/*
 * Holds the detail record of one news item: title, brief, rich-text body or a content URL,
 * counters, timestamps, keywords, type and links. Fields are public with snake_case pass-through
 * accessors, and nothing here checks, parses or derives a value. Counters come in mixed types:
 * clicks, comments and praise are ints, while shares is a String.
 */
package com.elledor.webtv.commonlib.entity.news;

import java.io.Serializable;

public class JLNewDetailBean implements Serializable {
    public String brief;//概述
    public int clicks;//点击数
    public String column_name;//板块名称
    public int comments;//评论数
    public int praise;//点赞数

    public String content;//富文本的主要内容
    /**
     * content and content_url sit side by side. The class never picks one, so a caller must decide
     * which to show when both are set or both are null.
     */
    public String content_url;
    /**
     * created_at and updated_at stay raw strings. No parsing or ordering check happens here, so
     * their format is whatever the source sent.
     */
    public String created_at;//创建时间
    /**
     * id is the only numeric identifier. index_pic, outlink and url are plain strings, left null
     * when absent and unchecked.
     */
    public int id;
    public String index_pic;
    public String keywords;
    /**
     * The possible type values are not listed anywhere in this class; it stores whatever string
     * arrives.
     */
    public String newsType;
    public String outlink;
    /**
     * Unlike clicks, comments and praise, shares is a String. Summing or comparing it means
     * calling Integer.parseInt first, which throws on null, empty or non-numeric text such as
     * "1k".
     */
    public String shares;
    public String title;//标题
    public String updated_at;
    public String url;

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getColumn_name() {
        return column_name;
    }

    public void setColumn_name(String column_name) {
        this.column_name = column_name;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent_url() {
        return content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIndex_pic() {
        return index_pic;
    }

    public void setIndex_pic(String index_pic) {
        this.index_pic = index_pic;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getNewsType() {
        return newsType;
    }

    public void setNewsType(String newsType) {
        this.newsType = newsType;
    }

    public String getOutlink() {
        return outlink;
    }

    public void setOutlink(String outlink) {
        this.outlink = outlink;
    }

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public String getShares() {
        return shares;
    }

    public void setShares(String shares) {
        this.shares = shares;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
