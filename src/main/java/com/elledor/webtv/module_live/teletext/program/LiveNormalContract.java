/*
 * Declares the view, presenter and model roles for the live program screen. The presenter sits
 * between the other two. Its load methods go to the model, and its show methods carry model
 * results on to the view. The model reports back only through presenter methods, never to the view
 * directly.
 */
package com.elledor.webtv.module_live.teletext.program;

import com.elledor.webtv.commonlib.entity.live.ProgramDetailBean;

public interface LiveNormalContract {
    interface LiveNormalView {
        void showPlayUrl(String url); //加载播放地址

        void showProgramDetail(ProgramDetailBean bean);    //展示当前节目

        void showParseError(String message);       //数据解析错误

        void showHint(String message);              //展示提示信息

        void showNoProgram(String message);        //暂无节目

        void cancel();

        void showNetworkError(String message);             //获取播放url失败
    }


    interface LiveNormalPresenter {
        void showPlayUrl(String url); //加载播放地址

        void loadPlayUrl(String sitename, String startTime, String endTime); //加载播放地址

        void loadProgramDetail(String channelId);   //加载节目

        void loadProgramList(String channelId);

        void showProgramDetail(ProgramDetailBean bean);    //展示当前节目

        /**
         * Takes a numeric status rather than one method per outcome; the presenter implementation
         * maps each status to one of the view's message methods.
         */
        void showStatus(int status, String message);        //展示状态提示

        void recordView(String siteId);

        void cancel();

        void showNetworkError(String message);             //获取播放url失败
    }

    interface LiveNormalModel {
        void loadPlayUrl(String sitename, String startTime, String endTime); //加载播放地址

        void loadProgramDetail(String channelId);

        void loadProgramList(String channelId);

        void recordView(String siteId);
    }
}
