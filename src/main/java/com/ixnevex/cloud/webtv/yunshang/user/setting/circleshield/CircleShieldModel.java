/*
 * Sends the shield-list, block and unblock requests for the signed-in user to the circle API and
 * reports each outcome to the presenter. Each method formats the current time to the millisecond
 * and builds a per-request key from it. It encrypts a form-style parameter string with DESedeUtil
 * and posts the bytes to a URL that carries the same timestamp. Replies come back through
 * DeCodeGenericsCallback, which is given that same key. A code of 200 goes to the presenter's
 * success method; any other code, or a transport failure, goes to its error method.
 * MyConfig.userName is read at call time, so it must be set before any call.
 */
package com.ixnevex.cloud.webtv.yunshang.user.setting.circleshield;

import android.util.Log;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonCircleShield;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleShieldModel implements CircleShieldContract.CircleShieldModel {
    /**
     * Receives every result; set once in the constructor and called from the network callbacks.
     */
    private CircleShieldPresenter mPresenter;

    public CircleShieldModel(CircleShieldPresenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void getShieldList() {
        //执行网络请求
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        // Key and URL use the same timestamp string, so the receiving side can rebuild the key
        // from the query parameter. Two calls in the same millisecond get the same key.
        String binSecretKey = "Z5" + times + "I2863";
        String makeJsonUrl = "http://circle-api.example/api?timestamp=" + times;
        final String content = "siteId=131&method=defriendList&username=" + MyConfig.userName;
        // The whole parameter string is encrypted, so method and username travel only inside the
        // body, never in the URL.
        byte[] value = DESedeUtil.encryptMode(binSecretKey, content);
        // Posted as raw bytes under a JSON media type. The callback also gets binSecretKey, so the
        // reply is handled with the key that built this request.
        OkHttpUtils.postByte().url(makeJsonUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonCircleShield>(new JsonGenericsSerializator(), binSecretKey) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Appending "" turns a null exception message into the text "null" before logging.
                Log.e("error_http", e.getMessage() + "");
                // Type 0 marks a transport failure, while type 1 below marks a non-200 code from
                // the server.
                mPresenter.getListError(0, "网络异常，加载失败！");
            }

            @Override
            public void onResponse(JsonCircleShield response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.getListSuccess((List) response.getData());
                } else {
                    // LoginUtils.getCircleMessage maps the server's code to the text shown.
                    mPresenter.getListError(1, LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }

    /**
     * Blocks dstUserName for the current user. block is final so the anonymous callback can
     * capture it and hand the same view back with blockSuccess.
     */
    @Override
    public void doBlock(String dstUserName, final ImageView block) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String key = "Z5" + times + "I2863";
        String toUrl = "http://circle-api.example/api?timestamp=" + times;
        String values = "siteId=131&method=block&username=" + MyConfig.userName + "&dstUsername=" + dstUserName;
        byte[] value = DESedeUtil.encryptMode(key, values);
        OkHttpUtils.postByte().url(toUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error_http", e.getMessage() + "");
                mPresenter.blockError("网络异常，屏蔽失败！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.blockSuccess("您已屏蔽该用户！", block);
                } else {
                    mPresenter.blockError(LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }

    /**
     * Mirrors doBlock with method=unblock; only the messages and presenter methods differ.
     */
    @Override
    public void undoBlock(String dstUserName, final ImageView unBlock) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String times = simpleDateFormat.format(new Date());
        String key = "Z5" + times + "I2863";
        String toUrl = "http://circle-api.example/api?timestamp=" + times;
        String values = "siteId=131&method=unblock&username=" + MyConfig.userName + "&dstUsername=" + dstUserName;
        byte[] value = DESedeUtil.encryptMode(key, values);
        OkHttpUtils.postByte().url(toUrl).tag(ContextUtilts.getInstance().getmContext()).content(value)
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("error_http", e.getMessage() + "");
                mPresenter.unBlockError("网络异常，取消失败！");
            }

            @Override
            public void onResponse(BaseBean response, int id) {
                if (response.getCode() == 200) {
                    mPresenter.unBlockSuccess("解除屏蔽成功！", unBlock);
                } else {
                    mPresenter.unBlockError(LoginUtils.getCircleMessage(response.getCode()));
                }
            }
        });
    }
}
