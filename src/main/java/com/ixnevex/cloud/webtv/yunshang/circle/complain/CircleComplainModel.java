/*
 * Sends a report about a topic or user to the circle API and passes the outcome to the presenter
 * given at construction. doComplain formats one millisecond timestamp and uses it in both the
 * request URL and a per-request key. It encrypts a siteId=131 query string with that key, posts
 * the bytes, and decodes the reply through a callback built with the same key. Success goes to
 * complainSuccess, and every failure goes to complainError.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import android.util.Log;

import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Call;
import okhttp3.MediaType;

public class CircleComplainModel implements CircleComplainContract.ComplainModel{
    /**
     * Receives every result of this model; it is set once in the constructor and is not checked
     * for null before use.
     */
    private CircleComplainPresenter mPresenter;
    public CircleComplainModel(CircleComplainPresenter presenter){
        mPresenter = presenter;
    }
    @Override
    public void doComplain(String topicId,String dstUserName,String type, String content){
        // A new formatter per call means no SimpleDateFormat instance is shared between requests;
        // the pattern yields a 17-digit value such as yyyy…SSS, which ties the URL timestamp to
        // the key.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        String time = formatter.format(new Date());
        // The same key encrypts the request body and is handed to DeCodeGenericsCallback, so the
        // request and its reply handling always use a matching timestamp.
        String key = "KEY_PREFIX" + time + "KEY_SUFFIX";
        String url = "http://api.circle.example/api?timestamp=" + time;
        OkHttpUtils.postByte()
                .url(url)
                .tag(ContextUtilts.getInstance().getmContext())
                .content(DESedeUtil.encryptMode(key,"siteId=131&method=report&username=" + MyConfig.userName + "&objectId=" +topicId+"&type="+type+"&content="+content+"&dstUsername="+dstUserName))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build()
                .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(),key) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call, such as one cancelled through its context tag, gives
                        // the user no message.
                        if (!call.isCanceled()){
                            Log.e("error_http",e.getMessage()==null?"null":e.getMessage());
                            mPresenter.complainError("网络异常，请稍后再试！");
                        }
                    }

                    @Override
                    public void onResponse(BaseBean response, int id) {
                        // Only code 200 counts as success; any other code is turned into user text
                        // by LoginUtils.getCircleMessage.
                        if (response.getCode()== 200){
                            mPresenter.complainSuccess("举报成功！");
                        }
                        else{
                    mPresenter.complainError(LoginUtils.getCircleMessage(response.getCode()));
                        }
                    }
                });

    }

}
