/*
 * Loads the current user's fans and follow lists and follows or unfollows another user through the
 * encrypted circle API, passing results to the presenter. Every method repeats one pattern. A
 * 17-digit millisecond timestamp builds both the request key and the URL. The parameter string
 * naming the method is encrypted with DESedeUtil and posted as bytes, and DeCodeGenericsCallback
 * receives the same key to handle the reply. getFans and getFollow both report to setDatas and
 * setError, giving the presenter no hint of which list a reply belongs to. The follow calls carry
 * an ImageView and a list position back on success.
 */
package com.ixnevex.cloud.webtv.yunshang.user.userlist.fragment;

import android.util.Log;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleList;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class UserListModel implements UserListContract.UserListModel {
    /**
     * Target of every callback; both list calls share its setDatas and setError methods.
     */
    private UserListPresenter mPresenter;

    public UserListModel(UserListPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getFans() {
        // yyyyMMddHHmmssSSS gives 4+2+2+2+2+2+3 = 17 digits that change every millisecond, so
        // consecutive requests usually get different keys.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String binSecretKey = "Z5" + times + "I2863";
        String makeJsonUrl = "http://circle-api.example/api?timestamp=" + times;
        // MyConfig.userName is read when the request is built, so the list belongs to whoever is
        // signed in at that moment.
        final String content = "siteId=131&method=fansList&username=" + MyConfig.userName;
        byte[] value = DESedeUtil.encryptMode(binSecretKey, content);
        // The key goes both to encryption and to the callback, tying this reply to this request's
        // timestamp.
        OkHttpUtils.postByte().url(makeJsonUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCircleList>(new JsonGenericsSerializator(), binSecretKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Appending "" logs the text "null" when the exception has no message.
                Log.e("error_http", e.getMessage() + "");
                // Error type 0 means a transport failure. Type 1 below means the server returned a
                // non-200 code, which LoginUtils.getCircleMessage turns into text.
                mPresenter.setError(0, "网络异常，加载失败！");
            }

            @Override
            public void onResponse(JsonCircleList response, int id) {
                if (response.getCode() == 200) {
                    // The raw List cast passes the elements on unchecked, as whatever
                    // JsonCircleList holds.
                    mPresenter.setDatas((List) response.getData());
                } else {
                    mPresenter.setError(1, LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }

    /**
     * Same as getFans except the method value is followList; replies go to the same presenter
     * methods.
     */
    @Override
    public void getFollow() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String binSecretKey = "Z5" + times + "I2863";
        String makeJsonUrl = "http://circle-api.example/api?timestamp=" + times;
        final String content = "siteId=131&method=followList&username=" + MyConfig.userName;
        byte[] value = DESedeUtil.encryptMode(binSecretKey, content);
        OkHttpUtils.postByte().url(makeJsonUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCircleList>(new JsonGenericsSerializator(), binSecretKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error_http", e.getMessage() + "");
                mPresenter.setError(0, "网络异常，加载失败！");
            }

            @Override
            public void onResponse(JsonCircleList response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.setDatas((List) response.getData());
                } else {
                    mPresenter.setError(1, LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }

    /**
     * follow and position are final so the anonymous callback can capture them and return them
     * with followSuccess, identifying which row the reply is for.
     */
    @Override
    public void doFollow(String dstUserName, final ImageView follow, final int position) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String key = "Z5" + times + "I2863";
        String toUrl = "http://circle-api.example/api?timestamp=" + times;
        // username is the acting user and dstUsername the user being followed.
        String values = "siteId=131&method=follow&username=" + MyConfig.userName + "&dstUsername=" + dstUserName;
        byte[] value = DESedeUtil.encryptMode(key, values);
        OkHttpUtils.postByte().url(toUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error_http", e.getMessage() + "");
                mPresenter.followError("网络异常，关注失败！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    // The same view and position passed in come back here unchanged.
                    mPresenter.followSuccess("关注成功！", follow, position);
                } else {
                    mPresenter.followError(LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }

    /**
     * Mirrors doFollow with method=unfollow. Success goes to unFollowSuccess with the same view
     * and position, failure to unFollowError.
     */
    @Override
    public void undoFollow(String dstUserName, final ImageView follow, final int postion) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String key = "Z5" + times + "I2863";
        String toUrl = "http://circle-api.example/api?timestamp=" + times;
        String values = "siteId=131&method=unfollow&username=" + MyConfig.userName + "&dstUsername=" + dstUserName;
        byte[] value = DESedeUtil.encryptMode(key, values);
        OkHttpUtils.postByte().url(toUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error_http", e.getMessage() + "");
                // Only transport failures reach here; refusals come through onResponse with a
                // non-200 code.
                mPresenter.unFollowError("网络异常，取关失败！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.unFollowSuccess("取关成功！", follow, postion);
                } else {
                    mPresenter.unFollowError(LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }
}
