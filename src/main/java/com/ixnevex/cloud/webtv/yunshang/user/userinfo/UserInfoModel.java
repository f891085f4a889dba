/*
 * Talks to the config server with plain form posts and a GET, without encryption, to upload a head
 * image, edit profile fields and fetch a profile. Each request is tagged with the shared context
 * object, and GenericsCallback parses the reply into a typed object. Code 200 goes to the
 * presenter's success method. Any other code, or a failure of a call that was not canceled, goes
 * to its error method with a fixed message.
 */
package com.ixnevex.cloud.webtv.yunshang.user.userinfo;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.GenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonString;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonUserInfo;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.Call;

public class UserInfoModel implements UserInfoContract.UserInfoModel {

    private UserInfoPresenter mPresenter;

    public UserInfoModel(UserInfoPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void upLoadHead(String head) {
        // trim() applies only to the path literal, not the joined URL. The head value is sent
        // as-is in the logo field, next to the user name from MyConfig.
        OkHttpUtils.post().url("http://config.example" + "/App_Config/user/uploadHead".trim())
                .addParams("username", MyConfig.userName)
                .addParams("logo", head)
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A canceled call also reaches onError; skipping it keeps a cancellation from
                // being reported as a network failure.
                if (!call.isCanceled()) {
                    mPresenter.headError("网络异常，头像上传失败！");
                }
            }

            @Override
            public void onResponse(JsonString response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.headSuccess();
                } else {
                    // A non-200 code gets a fixed message; the server's code is not passed on.
                    mPresenter.headError("解析出错，头像上传失败！");
                }
            }
        });
    }

    /**
     * sex, email and nickName are sent as separate form fields alongside the current user name.
     */
    @Override
    public void changeInfo(String sex, String email, String nickName) {
        OkHttpUtils.post().url("http://config.example" + "/App_Config/user/editUserInfo".trim())
                .addParams("username", MyConfig.userName)
                .addParams("sex", sex)
                .addParams("email", email)
                .addParams("nickname", nickName)
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new GenericsCallback<JsonString>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    mPresenter.changeError("网络异常，修改信息失败！");
                }
            }

            @Override
            public void onResponse(JsonString response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.changeSuccess();
                } else {
                    // Both failure paths show the same text, so the presenter cannot tell a
                    // network error from a refused edit.
                    mPresenter.changeError("网络异常，修改信息失败！");
                }
            }
        });
    }

    @Override
    public void getUserInfo(String userName) {
        // Unlike the two posts, this call uses the userName argument instead of MyConfig.userName,
        // so any user's profile can be requested. As a GET, both params are appended to the query
        // string.
        OkHttpUtils.get().url("http://config.example" + "/App_Config/user/getUserInfo".trim())
                .addParams("username", userName)
                .addParams("siteId", String.valueOf(131))
                .tag(ContextUtilts.getInstance().getmContext())
                .build().execute(new GenericsCallback<JsonUserInfo>(new JsonGenericsSerializator()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    Log.e("http_error", e.getMessage() + "");
                    mPresenter.userInfoError("网络异常，用户信息更新失败！");
                }
            }

            @Override
            public void onResponse(JsonUserInfo response, int id) {
                if (response.getCode() == 200) {
                    // response.getData() is passed straight to the presenter.
                    mPresenter.userInfoSuccess(response.getData());
                } else {
                    mPresenter.userInfoError("解析出错，用户信息更新失败！");
                }
            }
        });
    }
}
