package com.elledor.webtv.basiclib.base;

/**
 * Marker for the presenter an activity creates in createPresenter(); the screens return null and
 * build their own presenters.
 */
public interface BaseIViewPresenter {
}
