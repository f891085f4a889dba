/*
 * Carries one live event's data: title and text, pictures, stream, push and playback addresses,
 * feature switches held as ints, an optional chat room and a list of alternative stream addresses.
 * Every field is public and also has a plain getter and setter, so both routes read and write the
 * same value. The only constructor takes the id, and every other field starts as null or 0.
 * ChatRoom and MutiAdressList are non-static inner classes, so each instance is created through,
 * and serialized along with, a TeleTextBean.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * @Description:图文直播的实体
 */
public class TeleTextBean implements Serializable {
    /**
     * actId with actName, and surveyActId with surveyActName further down, are stored as separate
     * int and String fields; nothing here checks that a name matches its id.
     */
    public int actId;
    public String actName;
    public String advPic;
    public String advUrl;
    /**
     * The chatRoom object and the chatroomId string below are independent; setting one leaves the
     * other unchanged, so either can be null or 0-like while the other is filled.
     */
    public ChatRoom chatRoom;
    public String chatroomId;
    public String contentRule;
    public String coverPic;
    public String createtime;
    public String digest;
    /**
     * hits and love are kept as strings, unlike number, which is an int; no conversion between
     * them happens here.
     */
    public String hits;
    /**
     * hlsUrl, playBackUrl, pushUrl and rtmpUrl are separate addresses for the whole event; each
     * streamAdress entry carries its own hlsUrl and playbackUrl that are not derived from these.
     */
    public String hlsUrl;
    public int id;
    /**
     * The is-prefixed ints from here to isMultiAdress are switches stored as numbers; the class
     * never reads them itself, each defaults to 0 when never set, and which values count as on is
     * not fixed here.
     */
    public int isChatRoom;
    public int isContent;
    public int isDescription;
    public int isFollow;
    public int isLink;
    public int isMultiAdress;
    public String linkUrl;
    public String love;
    public int number;
    public String playBackUrl;
    public String pushUrl;
    public String rtmpUrl;
    public String siteId;
    /**
     * starttime and createtime are plain strings; the class neither parses nor orders them.
     */
    public String starttime;
    public String status;
    public String streamAddressName;
    /**
     * Nothing ties this list to isMultiAdress, so the list can be null or filled whatever that
     * flag holds, and a reader should check the list itself before walking it.
     */
    public List<MutiAdressList> streamAdress;
    public int surveyActId;
    public String surveyActName;
    public String title;
    public String type;

    /**
     * Only the id is set here; for example new TeleTextBean(5) gives getId() 5, getIsChatRoom() 0
     * and getTitle() null.
     */
    public TeleTextBean(int id) {
        this.id = id;
    }

    public int getActId() {
        return actId;
    }

    public String getActName() {
        return actName;
    }

    public String getAdvPic() {
        return advPic;
    }

    public String getAdvUrl() {
        return advUrl;
    }

    public ChatRoom getChatRoom() {
        return chatRoom;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public String getContentRule() {
        return contentRule;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getDigest() {
        return digest;
    }

    public String getHits() {
        return hits;
    }

    public String getHlsUrl() {
        return hlsUrl;
    }

    public int getId() {
        return id;
    }

    public int getIsChatRoom() {
        return isChatRoom;
    }

    public int getIsContent() {
        return isContent;
    }

    public int getIsDescription() {
        return isDescription;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public int getIsLink() {
        return isLink;
    }

    public int getIsMultiAdress() {
        return isMultiAdress;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLove() {
        return love;
    }

    public int getNumber() {
        return number;
    }

    public String getPlayBackUrl() {
        return playBackUrl;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getStarttime() {
        return starttime;
    }

    public String getStatus() {
        return status;
    }

    public String getStreamAddressName() {
        return streamAddressName;
    }

    public List<MutiAdressList> getStreamAdress() {
        return streamAdress;
    }

    public int getSurveyActId() {
        return surveyActId;
    }

    public String getSurveyActName() {
        return surveyActName;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public void setActId(int actId) {
        this.actId = actId;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }

    public void setAdvPic(String advPic) {
        this.advPic = advPic;
    }

    public void setAdvUrl(String advUrl) {
        this.advUrl = advUrl;
    }

    public void setChatRoom(ChatRoom chatRoom) {
        this.chatRoom = chatRoom;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public void setContentRule(String contentRule) {
        this.contentRule = contentRule;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setDigest(String digest) {
        this.digest = digest;
    }

    public void setHits(String hits) {
        this.hits = hits;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsChatRoom(int isChatRoom) {
        this.isChatRoom = isChatRoom;
    }

    public void setIsContent(int isContent) {
        this.isContent = isContent;
    }

    public void setIsDescription(int isDescription) {
        this.isDescription = isDescription;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public void setIsLink(int isLink) {
        this.isLink = isLink;
    }

    public void setIsMultiAdress(int isMultiAdress) {
        this.isMultiAdress = isMultiAdress;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLove(String love) {
        this.love = love;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPlayBackUrl(String playBackUrl) {
        this.playBackUrl = playBackUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public void setSiteId(String siteId) {
        this.siteId = siteId;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreamAddressName(String streamAddressName) {
        this.streamAddressName = streamAddressName;
    }

    public void setStreamAdress(List<MutiAdressList> streamAdress) {
        this.streamAdress = streamAdress;
    }

    public void setSurveyActId(int surveyActId) {
        this.surveyActId = surveyActId;
    }

    public void setSurveyActName(String surveyActName) {
        this.surveyActName = surveyActName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Created through a TeleTextBean, as in bean.new ChatRoom(); its id and chatRoomId are both
     * strings and are separate from the outer int id and from the outer chatroomId.
     */
    public class ChatRoom implements Serializable {

        public String chatRoomId;
        public String id;
        public String sceneId;
        public String type;

        public String getChatRoomId() {
            return chatRoomId;
        }

        public String getId() {
            return id;
        }

        public String getSceneId() {
            return sceneId;
        }

        public String getType() {
            return type;
        }

        public void setChatRoomId(String chatRoomId) {
            this.chatRoomId = chatRoomId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSceneId(String sceneId) {
            this.sceneId = sceneId;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * One entry of streamAdress. isMain is a plain int with no check that exactly one entry has it
     * set, so a reader choosing the main address must cope with none or several.
     */
    public class MutiAdressList implements Serializable {
        public String encodeHlsUrl;
        /**
         * The encoded URLs are stored beside the plain hlsUrl and playbackUrl; this class never
         * derives one form from the other.
         */
        public String encodePlayBackUrl;
        public String hlsUrl;
        public int isMain;
        public String playbackUrl;
        public String title;

        public String getEncodeHlsUrl() {
            return encodeHlsUrl;
        }

        public String getEncodePlayBackUrl() {
            return encodePlayBackUrl;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public int getIsMain() {
            return isMain;
        }

        /**
         * Spelled getPlaybackUrl here but getPlayBackUrl on the outer bean, so code moving between
         * the two levels must use each exact name.
         */
        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setEncodeHlsUrl(String encodeHlsUrl) {
            this.encodeHlsUrl = encodeHlsUrl;
        }

        public void setEncodePlayBackUrl(String encodePlayBackUrl) {
            this.encodePlayBackUrl = encodePlayBackUrl;
        }

        public void setHlsUrl(String hlsUrl) {
            this.hlsUrl = hlsUrl;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
