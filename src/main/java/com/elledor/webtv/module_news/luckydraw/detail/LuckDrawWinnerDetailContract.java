package com.elledor.webtv.module_news.luckydraw.detail;

import com.elledor.webtv.commonlib.entity.news.LuckDrawInfoBean;

import java.util.List;

/**
 * View, presenter and model contracts for the paged winner list. Paging uses lastId, where "0"
 * requests the first page.
 */
public interface LuckDrawWinnerDetailContract {
    interface LuckDrawWinnerDetailView {
        /**
         * 显示列表
         *
         * @param refresh 为true时追加到现有数据，为false时替换所有数据
         * @param list    集合
         */
        void showList(boolean refresh, List<LuckDrawInfoBean> list);

        /**
         * 刷新错误
         *
         * @param msg 异常信息
         */
        void showErrorView(String msg);

        /**
         * 数据为空
         *
         * @param msg 异常信息
         */
        void showDataError(String msg);

        /**
         * 网络异常
         *
         * @param msg 异常信息
         */
        void showNetworkError(String msg);

        /**
         * 加载完成
         */
        void finishLoadMore(String msg);

        /**
         * 显示异常信息提示
         *
         * @param msg 提示
         */
        void showToast(String msg);
    }

    interface LuckDrawWinnerDetailPresenter {
        /**
         * 开始加载
         *
         * @param phone     手机号
         * @param lastId 上一页列表的最后一项，默认0，加载第一页
         */
        void loadData(String phone, String lastId);

        /**
         * 获取数据完成
         *
         * @param discoverList 数据集合
         * @param isRefresh    为true时追加到现有数据，为false时替换所有数据
         */
        void onDataLoaded(boolean isRefresh, List<LuckDrawInfoBean> discoverList);

        /**
         * 提示信息
         *
         * @param state 状态
         * @param msg   异常信息
         */
        void showMessage(int state, String msg);
    }

    interface LuckDrawWinnerDetailModel {
        /**
         * @param phone     手机号
         * @param lastId 上一页列表的最后一项，默认0，加载第一页
         */
        void loadData(String phone, String lastId);
    }
}
