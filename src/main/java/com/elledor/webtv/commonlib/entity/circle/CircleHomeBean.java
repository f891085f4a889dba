package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;
import java.util.List;

/**
 * A post of the circle: type 1 text, 2 pictures, 3 video; priority other than 1 marks a pinned post; isLocal marks a post made here and shown before the server has it.
 */
public class CircleHomeBean implements Serializable {

    public boolean isLocal;
    public boolean love;
    public boolean follow;
    public String preview;
    public String topicDate;
    public int loveCount;
    public int type;
    public String content;
    public String videoThumb;
    public String gmtCreate;
    public int siteId;
    public String position;
    public int id;
    public int priority;
    public String video;
    public int videoWidth;
    public int videoHeight;
    public List<PicList> picList;
    public List<PostList> postList;
    public User user;
    public List<User> loverUser;
    public Integer tool;
    public List<TagList> tagList;
    public int postCount;

    public CircleHomeBean() {
    }

    public CircleHomeBean(boolean isLocal, boolean love, boolean follow, String preview, String topicDate, int loveCount, int type, String content, String videoThumb, String gmtCreate, int siteId, String position, int id, int priority, String video, int videoWidth, int videoHeight, List<PicList> picList, List<PostList> postList, User user, List<User> loverUser, Integer tool, List<TagList> tagList) {
        this.isLocal = isLocal;
        this.love = love;
        this.follow = follow;
        this.preview = preview;
        this.topicDate = topicDate;
        this.loveCount = loveCount;
        this.type = type;
        this.content = content;
        this.videoThumb = videoThumb;
        this.gmtCreate = gmtCreate;
        this.siteId = siteId;
        this.position = position;
        this.id = id;
        this.priority = priority;
        this.video = video;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.picList = picList;
        this.postList = postList;
        this.user = user;
        this.loverUser = loverUser;
        this.tool = tool;
        this.tagList = tagList;
    }

    public boolean isLove() {
        return love;
    }

    public void setLove(boolean love) {
        this.love = love;
    }

    public boolean isFollow() {
        return follow;
    }

    public String getPreview() {
        return preview;
    }

    public String getTopicDate() {
        return topicDate;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getPosition() {
        return position;
    }

    public int getId() {
        return id;
    }

    public int getPriority() {
        return priority;
    }

    public String getVideo() {
        return video;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public List<PicList> getPicList() {
        return picList;
    }

    public List<PostList> getPostList() {
        return postList;
    }

    public void setPostList(List<PostList> postList) {
        this.postList = postList;
    }

    public User getUser() {
        return user;
    }

    public List<User> getLoverUser() {
        return loverUser;
    }

    public List<TagList> getTagList() {
        return tagList;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    /**
     * A user as the circle shows one; follow tells whether the current user follows them.
     */
    public static class User implements Serializable {

        public String nickName;
        public String logo;
        public String username;
        public boolean follow;
        /** both follow each other */
        public boolean both;

        public User() {
        }

        public User(String nickName, String logo, String username, boolean follow) {
            this.nickName = nickName;
            this.logo = logo;
            this.username = username;
            this.follow = follow;
        }

        public String getNickName() {
            return nickName;
        }

        public String getLogo() {
            return logo;
        }

        public String getUsername() {
            return username;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public boolean isBoth() {
            return both;
        }
    }

    /**
     * A comment: type 1 on the post, 2 a reply to reply's comment.
     */
    public static class PostList implements Serializable {

        public String gmtCreate;
        public int id;
        public int type;
        public String content;
        public User user;
        public User reply;

        public PostList() {
        }

        public PostList(String gmtCreate, int id, int type, String content, User user, User reply) {
            this.gmtCreate = gmtCreate;
            this.id = id;
            this.type = type;
            this.content = content;
            this.user = user;
            this.reply = reply;
        }

        public String getGmtCreate() {
            return gmtCreate;
        }

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }

        public User getUser() {
            return user;
        }

        public User getReply() {
            return reply;
        }
    }

    /**
     * A picture of the post and its thumbnail.
     */
    public static class PicList implements Serializable {

        public String image;
        public String thumb;
        public int width;
        public int height;

        public PicList() {
        }

        public PicList(String image, String thumb) {
            this.image = image;
            this.thumb = thumb;
        }

        public String getImage() {
            return image;
        }

        public String getThumb() {
            return thumb;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }

    /**
     * A topic the post is tagged with.
     */
    public static class TagList implements Serializable {

        public String name;
        public int id;
        public String pic;

        public TagList() {
        }

        public TagList(String name, int id) {
            this.name = name;
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }
    }
}
