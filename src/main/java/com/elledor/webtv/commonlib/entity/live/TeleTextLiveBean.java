/*
 * Holds one teletext live message. The type String decides which media fields matter: images for
 * pictures, videoUrl and videoCover for video, and audioDuration for audio.
 */
package com.elledor.webtv.commonlib.entity.live;

import java.io.Serializable;
import java.util.List;

/**
 * A message of a teletext live room: type "0" pictures, "1" a video, "2" an audio clip.
 */
public class TeleTextLiveBean implements Serializable {
    public int id;
    public String type;
    public String author;
    public String content;
    /**
     * Kept as text, and no parsing happens in this class.
     */
    public String publishtime;
    /**
     * A String rather than a number, so any arithmetic on the length needs parsing first.
     */
    public String audioDuration;
    public String videoUrl;
    public String videoCover;
    public List<Images> images;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAuthor() {
        return author;
    }

    public String getContent() {
        return content;
    }

    public String getPublishtime() {
        return publishtime;
    }

    public String getAudioDuration() {
        return audioDuration;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public List<Images> getImages() {
        return images;
    }

    /**
     * Three variants of one picture: the full url, a thumbnail and a compressed copy.
     */
    public static class Images implements Serializable {
        public String url;
        public String thumbnailUrl;
        public String compressUrl;

        public String getUrl() {
            return url;
        }

        public String getThumbnailUrl() {
            return thumbnailUrl;
        }

        public String getCompressUrl() {
            return compressUrl;
        }
    }
}
