/*
 * Issues the follow-list, fans-list, follow and unfollow requests to the circle server and reports
 * the results to the presenter. Each method stamps the request with the current time to the
 * millisecond and builds a key from that stamp. It encrypts a query-style parameter string with
 * DESedeUtil under the key, then posts it through EasyHttp, passing the same key as secretKey.
 * Lists go to showUsers, load failures to handleError, and follow changes to the success or
 * message methods.
 */
package com.elledor.webtv.module_circle.circle.userlist.fragment;

import android.widget.ImageView;

import com.google.gson.Gson;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.circle.CircleHomeBean;
import com.elledor.webtv.module_circle.common.CircleUrl;
import com.elledor.webtv.module_circle.common.CircleUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UserListModel implements UserListContract.UserListModel {

    private UserListPresenter presenter;

    public UserListModel(UserListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    public void loadFollows() {
        // The pattern yields 17 digits: year, month, day, hour, minute, second and milliseconds; a
        // new formatter is made on each call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        // The key wraps the timestamp in fixed text, so it changes with every millisecond; the
        // same stamp also goes into the URL.
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        // A form-style body of siteId, the method name and the current username, encrypted as one
        // string.
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=followList&username=" + username;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key,param))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
                    @Override
                    public void onError(ApiException e) {
                // Maps the error code through CircleUtils and reports it with error type 1.
                presenter.handleError(1,CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> users) {
                        presenter.showUsers(users);
                    }
                });
    }

    @Override
    public void loadFans() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        // The same request as loadFollows, with method fansList.
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=fansList&username=" + username;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key,param))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<List<CircleHomeBean.User>>() {
                    @Override
                    public void onError(ApiException e) {
              // Unlike loadFollows, failures report type 0 with a fixed message instead of a
              // code-mapped one.
              presenter.handleError(0,"网络异常，加载失败！");
                    }

                    @Override
                    public void onSuccess(List<CircleHomeBean.User> users) {
          presenter.showUsers(users);
                    }
                });
    }


    @Override
    public void unfollow(String dstUsername,final ImageView followBtn,final int position) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        // Adds dstUsername, the user being unfollowed, to the same parameter layout.
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=unfollow" +  "&username=" + username + "&dstUsername=" + dstUsername;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key,param))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
          presenter.showToast(CircleUtils.getRequestErrorMessage(e.getCode()));
                    }

                    @Override
                    public void onSuccess(String s) {
          // Any successful response counts as an unfollow, and the body is not inspected;
          // followBtn and position are passed through for the view.
          presenter.onUnfollowSuccess("取关成功！",followBtn,position);
                    }
                });
    }

    @Override
    public void follow(String dstUsername,final ImageView followBtn,final int position) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        Date curDate = new Date(System.currentTimeMillis());
        String time = formatter.format(curDate);
        String key = "Z5" + time + "I2863";
        String url = CircleUrl.baseUrl + "?timestamp=" + time;
        String username = CommonUtils.getInstance().getUserName();
        String param = "siteId=" + CommonUtils.getInstance().getSiteId() + "&method=follow" + "&username=" + username + "&dstUsername=" + dstUsername;
        EasyHttp.post(url)
                .upString(DESedeUtil.encrypt(key,param))
                .encrypted(true)
                .secretKey(key)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // Transport failures give a fixed message; refusals from the server are
                        // handled in onSuccess.
                        presenter.showMessage("网络异常，关注失败！");
                    }

                    @Override
                    public void onSuccess(String s) {
                        ApiResult apiResult = new Gson().fromJson(s,ApiResult.class);
                        // Only a body code of 200 counts as a follow; any other code is mapped
                        // through CircleUtils to a message. Example: a parsed code of 200 calls
                        // onFollowSuccess with the original button and position.
                        if (apiResult.getCode() == 200){
                            presenter.onFollowSuccess("关注成功！",followBtn,position);
                        } else{
                            presenter.showMessage(CircleUtils.getRequestErrorMessage(apiResult.getCode()));
                        }

                    }
                });
    }
}
