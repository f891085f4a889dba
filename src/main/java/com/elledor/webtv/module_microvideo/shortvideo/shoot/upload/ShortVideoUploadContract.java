package com.elledor.webtv.module_microvideo.shortvideo.shoot.upload;

import com.elledor.webtv.commonlib.entity.UpTokenBean;

/**
 * Contract grouping the view, model and presenter roles of the short-video upload screen, so each
 * layer only depends on the interface of the next.
 */
public interface ShortVideoUploadContract {
    /**
     * The agent flag is passed through unchanged from requestUpToken to both token callbacks, so
     * the caller can tell which request a reply belongs to.
     */
    interface ShortVideoUploadView {
        /**
         * 成功反馈
         *
         * @param message 消息
         */
        void showSuccess(String message);

        /**
         * 错误反馈
         *
         * @param message 消息
         */
        void showFailure(String message);

        /**
         * 接收到UpToken
         *
         * @param bean  {@link UpTokenBean} 已解析UpToken
         */
        void onUpTokenReceived(UpTokenBean bean, boolean agent);

        /**
         * 获取UpToken失败，触发失败流程
         */
        void onUpTokenError(boolean agent);
    }

    /**
     * Model side: performs the network calls and reports results back only through the presenter.
     */
    interface ShortVideoUploadModel {
        /**
         * 获取 上传凭证token
         */
        void requestUpToken(boolean agent);

        /**
         * 提交 短视频数据
         */
        void submitVideo(String title, String videoUrl, String logo, String phone, String tag, String id);
    }

    /**
     * Presenter side: mirrors the view callbacks and forwards requests to the model without
     * changing any argument.
     */
    interface ShortVideoUploadPresenter {
        /**
         * 成功反馈
         *
         * @param message 消息
         */
        void showSuccess(String message);

        /**
         * 错误反馈
         *
         * @param message 消息
         */
        void showFailure(String message);

        /**
         * 获取 上传凭证token
         */
        void requestUpToken(boolean agent);

        /**
         * 获取UpToken失败，触发失败流程
         */
        void onUpTokenError(boolean agent);

        /**
         * 接收到UpToken
         *
         * @param bean  {@link UpTokenBean} 已解析UpToken
         */
        void onUpTokenReceived(UpTokenBean bean, boolean agent);

        /**
         * 提交 短视频数据
         */
        void submitVideo(String title, String videoUrl, String logo, String phone, String tag, String id);
    }
}
