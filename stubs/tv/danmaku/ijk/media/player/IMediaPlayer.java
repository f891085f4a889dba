// Stand-in for ijkplayer's player interface (video decoding is not rebuilt): the info and error listeners
// and the info codes the app reads.
package tv.danmaku.ijk.media.player;

/**
 * Unlike ijkplayer's interface, which also declares playback control and more listeners, this stub
 * declares only these two setters.
 */
public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    int MEDIA_INFO_VIDEO_ROTATION_CHANGED = 10001;

    void setOnInfoListener(OnInfoListener listener);

    void setOnErrorListener(OnErrorListener listener);

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }
}
