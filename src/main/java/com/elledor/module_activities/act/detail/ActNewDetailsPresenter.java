/*
 * Prepares loaded activity details for the screen and forwards model results to the view.
 * onDetailsLoaded zero-fills null number fields, rewrites times for display, and builds a title
 * from a status icon and the activity name. It also builds one pager page for each feature the
 * activity enables. The view must be a FragmentActivity, because it is cast to Context for the
 * title and to FragmentActivity for the fragment manager.
 */
package com.elledor.module_activities.act.detail;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elledor.module_activities.R;
import com.elledor.module_activities.act.album.ActAlbumFragment;
import com.elledor.module_activities.act.comment.CommentListFragment;
import com.elledor.module_activities.act.player.list.PlayerListFragment;
import com.elledor.module_activities.common.ActivityConstant;
import com.elledor.webtv.basiclib.utils.SpanUtils;
import com.elledor.webtv.commonlib.entity.act.ActDetailsBean;
import com.elledor.webtv.commonlib.entity.act.ActivityBean;
import com.elledor.webtv.commonlib.entity.act.ActivityListTempBean;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class ActNewDetailsPresenter implements ActNewDetailsContract.ActDetailsPresenter {
    public ActNewDetailsContract.ActDetailsView view;
    public ActNewDetailsContract.ActDetailsModel model;

    public ActNewDetailsPresenter(ActNewDetailsContract.ActDetailsView view) {
        this.view = view;
        this.model = new ActNewDetailsModel(this);
    }

    @Override
    public void loadDetails(int actId, int type) {
        model.loadDetails(actId, type);
    }

    @Override
    public void onLoadError(int type, String msg) {
        view.showErrorState(type, msg);
    }

    @Override
    public void onSignUpError(int msgCode) {
        view.onSignUpError(msgCode);
    }

    @Override
    public void onSignUpSuccess() {
        view.onSignUpSuccess();
    }

    @Override
    public void showMessage(String message) {
        view.showMessage(message);
    }

    @Override
    public void signUp(Integer actId) {
        // Concatenating with an empty string gives the decimal form; for example, 42 becomes "42".
        model.signUp(""+actId);
    }

    @Override
    public void onDetailsLoaded(ActDetailsBean data) {
        // Each nested object is filled in its own call because fillNullNumbers does not descend
        // into fields. This has to happen before the status text and pages read values such as
        // actStatus and isVote as ints.
        fillNullNumbers(data);
        fillNullNumbers(data.getActivityLive());
        fillNullNumbers(data.getActivity());
        fillNullNumbers(data.getActivity().getActivity());
        fillNullNumbers(data.getActivity().getImages());
        fillNullNumbers(data.getActivity().getVote());
        // Times are rewritten in place, so the beans handed to showDetails carry display strings
        // rather than raw timestamps.
        formatTimes(data.getActivity());
        // 获取详情活动报名等状态，返回标题显示文字资源
        CharSequence status = buildStatusText(data.getActivity());
        view.showDetails(data, status, buildPages(data));
    }

    @Override
    public void onStart() {
        view.onActionSuccess();
    }

    @Override
    public void loadStatus(int momentId, String flag) {
        model.loadStatus(String.valueOf(momentId), flag);
    }

    // 为空的Integer、Long字段替换为0
    private void fillNullNumbers(final Object data) {
        // Only fields declared by the object's own runtime class are visited; inherited fields are
        // left alone. A field matches when the simple name of its type is Integer or Long, so
        // primitive int and long fields are skipped. The whole pass stops at the first
        // IllegalAccessException, and fields already set stay set.
        if (data != null) {
            try {
                Field[] fields = data.getClass().getDeclaredFields();
                if (fields != null) {
                    for (Field field : fields) {
                        field.setAccessible(true);
                        Object value = field.get(data);
                        if (value == null) {
                            if (field.getType().getSimpleName().equals(Integer.class.getSimpleName())) {
                                field.set(data, 0);
                            }
                            if (field.getType().getSimpleName().equals(Long.class.getSimpleName())) {
                                field.set(data, (long) 0);
                            }
                        }
                    }
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void formatTimes(ActivityListTempBean actData) {
        // Each time changes from yyyy-MM-dd HH:mm:ss to MM.dd HH:mm, dropping the year and
        // seconds. Vote times are handled only when a vote object exists.
        SimpleDateFormat inputSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat outputSdf = new SimpleDateFormat("MM.dd HH:mm", Locale.US);
        String startDate = formatDate(outputSdf, inputSdf, actData.getActivity().getStartTime());
        actData.getActivity().setStartTime(startDate);
        String endDate = formatDate(outputSdf, inputSdf, actData.getActivity().getEndTime());
        actData.getActivity().setEndTime(endDate);
        String signEndDate = formatDate(outputSdf, inputSdf, actData.getActivity().getApplyEndTime());
        actData.getActivity().setApplyEndTime(signEndDate);
        if (actData.getVote() != null) {
            String voteEndDate = formatDate(outputSdf, inputSdf, actData.getVote().getEndTime());
            actData.getVote().setEndTime(voteEndDate);
            String voteStartDate = formatDate(outputSdf, inputSdf, actData.getVote().getStartTime());
            actData.getVote().setStartTime(voteStartDate);
        }
    }

    private String formatDate(SimpleDateFormat sdf1, SimpleDateFormat sdf2, String date) {
        // sdf1 is the output pattern and sdf2 the input one. An empty or null time becomes -, and
        // a time that fails to parse is returned as it came.
        if (TextUtils.isEmpty(date)) {
            date = "-";
        } else {
            try {
                date = sdf1.format(sdf2.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return date;
    }

    private SpannableStringBuilder buildStatusText(ActivityListTempBean bean) {
        int actStatus = bean.getActStatus();
        int signupStatus = bean.getApplyStatus();
        int voteStatus = bean.getVoteStatus();
        SpanUtils spanUtils = new SpanUtils((Context) view);
        // While ongoing, the signup badge takes priority over the vote badge, which takes priority
        // over the processing badge. An ended activity gets the end badge. Any other status gets
        // no badge, leaving only the trimmed name.
        if (actStatus == ActivityConstant.ACT_STATUS_ONGOING) { // 进行中
            if (signupStatus == 1) { // 报名中
                spanUtils.appendImage(R.drawable.img_status_singup);
            } else if (voteStatus == ActivityConstant.VOTE_STATUS_ONGOING) {
                spanUtils.appendImage(R.drawable.img_status_voteon);
            } else {
                spanUtils.appendImage(R.drawable.img_status_processing);
            }
        } else if (actStatus == ActivityConstant.ACT_STATUS_ENDED) { // 已结束
            spanUtils.appendImage(R.drawable.img_status_end);
        }
        spanUtils.append((CharSequence) bean.getActivity().getActName().trim());
        return spanUtils.create();
    }

    private ViewPageAdapter buildPages(ActDetailsBean data) {
        // 活动元素：投票（选手）、详情、相册、评论、结果公布
        // 根据当前活动所具有元素动态加入FragmentList和Menu
        ActivityBean actBean = data.getActivity().getActivity();
        // fragments and menu are filled in step, so the title at each index labels the fragment at
        // the same index.
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> menu = new ArrayList<>();
        // Tab order is fixed: vote, introduction, album, comment, result. Only the introduction is
        // always added, so the pager never has zero pages.
        if (actBean.getIsVote() == 1) { // 投票
            menu.add("活动投票");

            fragments.add(PlayerListFragment.newInstance(actBean.getId(), actBean.getPageViews(), data.getSumPlayer(), data.getSumVote(),data.getActivity().getVoteStatus(),data.getActivity().getActStatus()));
        }
        // 详情
        menu.add("活动介绍");
        fragments.add(ActivityDetailsFragment.newInstance(actBean.getDetail()));
        if (actBean.getIsAlbum() == 1) { // 相册
            menu.add("活动相册");
            fragments.add(ActAlbumFragment.newInstance((ArrayList) data.getImages(), actBean.getId()));
        }
        if (actBean.getIsComment() == 1) { // 评论
            menu.add("活动评论");
            fragments.add(CommentListFragment.newInstance(actBean.getId()));
        }
        // The result tab needs both non-empty result HTML and showResult equal to 1. It renders
        // through the same fragment type as the introduction.
        if (!TextUtils.isEmpty(actBean.getResult()) && actBean.getShowResult() == 1) { // 结果公布
            menu.add("结果公布");
            fragments.add(ActivityDetailsFragment.newInstance(actBean.getResult()));
        }
        // Because menu always holds at least one title, the resulting array has exactly one title
        // per fragment.
        ViewPageAdapter adapter = new ViewPageAdapter(((FragmentActivity) view).getSupportFragmentManager(), fragments, menu.toArray(new String[1]));
        return adapter;
    }

    /**
     * Serves the prepared fragments as pager pages, with titles from the parallel titles array;
     * the two must stay the same length.
     */
    public class ViewPageAdapter extends FragmentStatePagerAdapter {
        public String[] titles;
        public ArrayList<Fragment> fragments;

        public ViewPageAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        /**
         * 获取评论Fragment位置
         */
        public int getCommentPosition() {
            // Finds the comment tab by its title text. With tabs vote, introduction and comment it
            // returns 2. Without a comment tab it returns 0, the index of the first tab.
            int pos = 0;
            for (int i = 0; i < titles.length; i++) {
                if (titles[i].equals("活动评论")) {
                    pos = i;
                    break;
                }
            }
            return pos;
        }
    }
}
