// Stand-in for LikeButton (com.like.OnLikeListener): told when the user likes or unlikes a LikeButton.
package com.like;

public interface OnLikeListener {

    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
