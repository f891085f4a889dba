package com.elledor.webtv.commonlib.entity.circle;

import java.io.Serializable;

/**
 * The comment the circle just created.
 */
public class CircleCommentBean implements Serializable {
    /**
     * A primitive, so it is 0 when the answer has no postId.
     */
    public int postId;

    public int getPostId() {
        return postId;
    }
}
