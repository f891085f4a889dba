package com.elledor.webtv.commonlib.utils.view.video.listener;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Adapts the player's callback interface to the two events this package uses. Only i, s and c
 * forward anything; every other method does nothing.
 */
public class SampleListener implements VideoAllCallBack {
    /**
     * Must be non-null, because i, s and c call it without checking.
     */
    public CallbackInterface callback;

    public SampleListener(CallbackInterface callback) {
        this.callback = callback;
    }

    @Override
    public void h(String s, Object... objects) {

    }

    @Override
    public void i(String s, Object... objects) {
        // Forwards onLoadingChanged(true).
        callback.onLoadingChanged(true);
    }

    @Override
    public void a(String s, Object... objects) {

    }

    @Override
    public void g(String s, Object... objects) {

    }

    @Override
    public void m(String s, Object... objects) {

    }

    @Override
    public void t(String s, Object... objects) {

    }

    @Override
    public void c(String s, Object... objects) {
        // The only route to onComplete; the activity closes itself here.
        callback.onComplete();
    }

    @Override
    public void l(String s, Object... objects) {

    }

    @Override
    public void o(String s, Object... objects) {

    }

    @Override
    public void r(String s, Object... objects) {

    }

    @Override
    public void u(String s, Object... objects) {

    }

    @Override
    public void s(String s, Object... objects) {
        // Forwards onLoadingChanged(false), pairing with i.
        callback.onLoadingChanged(false);
    }

    @Override
    public void n(String s, Object... objects) {

    }

    @Override
    public void q(String s, Object... objects) {

    }

    @Override
    public void f(String s, Object... objects) {

    }

    @Override
    public void j(String s, Object... objects) {

    }

    @Override
    public void d(String s, Object... objects) {

    }

    @Override
    public void k(String s, Object... objects) {

    }

    @Override
    public void b(String s, Object... objects) {

    }

    @Override
    public void v(String s, Object... objects) {

    }

    @Override
    public void p(String s, Object... objects) {

    }

    @Override
    public void e(String s, Object... objects) {

    }

    /**
     * Narrow listener for users of this adapter. The methods are called on whatever thread the
     * player invokes the matching callbacks.
     */
    public interface CallbackInterface {
        public void onLoadingChanged(boolean isLoading);

        public void onComplete();
    }
}
