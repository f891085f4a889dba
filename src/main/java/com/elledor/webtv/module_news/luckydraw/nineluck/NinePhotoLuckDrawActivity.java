/*
 * Shows a lottery page in an embedded web view: it asks a server for the page address, then loads
 * that address with AgentWeb inside advWebLayout. initView calls initLuckDraw, which reads the
 * activity id from the intent and starts loadLotteryUrl. The LoadingLayout mask stays in Loading
 * until the reply arrives, then switches to Success or Error, and its reload button repeats the
 * same request. agentWeb stays null until a reply carries a URL. Before then, the back key and the
 * toolbar home button close the screen directly; afterwards they first step back through web
 * history.
 */
package com.elledor.webtv.module_news.luckydraw.nineluck;

import android.os.Bundle;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.just.library.AgentWeb;
import com.just.library.WebDefaultSettingsManager;
import com.just.library.WebSettings;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.DESedeUtil;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.news.LuckDrawUrlBean;
import com.elledor.webtv.commonlib.utils.action.ActionLogUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.io.File;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/news/nineLuckDraw")
public class NinePhotoLuckDrawActivity extends BaseActivity {

    @BindView(R2.id.adv_toolbar)
    public Toolbar advToolbar;
    @BindView(R2.id.adv_web_layout)
    public LinearLayout advWebLayout;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.title)
    public TextView title;
    public AgentWeb agentWeb;
    /**
     * Read from the intent extra "id", 0 when the extra is absent, and sent to the server as
     * actId.
     */
    public int activityId;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_nine_luck_draw;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }

    @Override
    public void initImmersionBar(ImmersionBar bar) {
        setupImmersionBar();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initLuckDraw();
    }

    public void initLuckDraw() {
        loadMask.setStatus(LoadingLayout.Loading);
        activityId = getIntent().getIntExtra("id", 0);
        // Makes the toolbar the action bar, so its item selections, such as home, reach
        // onOptionsItemSelected.
        setSupportActionBar(advToolbar);
        loadLotteryUrl();
        // A retry shows "加载中..." (loading) on the reload button and repeats the whole request with
        // the same activityId.
        loadMask.setOnReloadListener(v -> {
            loadMask.setReloadButtonText("加载中...");
            loadLotteryUrl();
        });
    }

    private void loadLotteryUrl() {
        String userName = CommonUtils.getInstance().getUserName();
        // parseUrl splits the configured integral URL into a map: its "url" entry is the endpoint
        // and its "codeKey" entry is the key used to encrypt the body.
        Map<String, String> stringMap = DESedeUtil.parseUrl(CommonUtils.getInstance().getIntegralUrl());
        JSONObject object = new JSONObject();
        try {
            object.put("siteId", CommonUtils.getInstance().getSiteId());
            object.put("version", 1);
            object.put("name", "getLotteryUrl");
            object.put("username", userName);
            object.put("actId", activityId);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // The JSON body is encrypted with codeKey before posting, and the call is flagged
        // encrypted with the same codeKey as its secret key.
        EasyHttp.post(stringMap.get("url"))
                .upString(DESedeUtil.encrypt(stringMap.get("codeKey"), object.toString()))
                .encrypted(true)
                .secretKey(stringMap.get("codeKey"))
                .execute(new SimpleCallBack<LuckDrawUrlBean>() {
                    @Override
                    public void onError(ApiException e) {
                        // A request failure leaves agentWeb as it was and shows the error mask
                        // with "点击重试~" (tap to retry) on its button.
                        loadMask.setReloadButtonText("点击重试~");
                        loadMask.setStatus(LoadingLayout.Error);
                    }

                    @Override
                    public void onSuccess(LuckDrawUrlBean luckDrawUrlBean) {
                        // A reply without a URL gets the same error mask as a request failure.
                        if (luckDrawUrlBean.getUrl() != null) {
                            loadMask.setStatus(LoadingLayout.Success);
                            loadMask.setReloadButtonText("点击重试~");
                            // An empty or missing title clears the header text.
                            title.setText(StringUtils.isEmpty(luckDrawUrlBean.getTitle()) ? "" : luckDrawUrlBean.getTitle());
                            // The web view fills advWebLayout, uses CustomSettings and loads the
                            // returned URL; from here on agentWeb is non-null, which the back
                            // handlers rely on.
                            agentWeb = AgentWeb.with(NinePhotoLuckDrawActivity.this)
                                    .setAgentWebParent(advWebLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                                    .useDefaultIndicator()
                                    .defaultProgressBarColor()
                                    .setWebSettings(new CustomSettings())
                                    .createAgentWeb()
                                    .ready()
                                    .go(luckDrawUrlBean.getUrl());
                        } else {
                            loadMask.setReloadButtonText("点击重试~");
                            loadMask.setStatus(LoadingLayout.Error);
                        }
                    }
                });
    }

    /**
     * 自定义WebSettings
     */
    public class CustomSettings extends WebDefaultSettingsManager {

        @Override
        public WebSettings toSetting(WebView webView) {
            // super.toSetting runs first so the library defaults are in place; the lines below
            // then override selected values on the same settings object.
            super.toSetting(webView);
            // The geolocation database goes in a fixed folder under external storage, which is
            // created when it does not exist yet.
            String dir = Environment.getExternalStorageDirectory().getPath() + "/baidudata";
            File file = new File(dir);
            if (!file.exists()) {
                file.mkdirs();
            }
            this.getWebSettings().setGeolocationDatabasePath(dir);
            this.getWebSettings().setDomStorageEnabled(true);
            this.getWebSettings().setBlockNetworkImage(false);
            // For pages in this view, file access is off, and so is access from file URLs to other
            // files or to any origin.
            this.getWebSettings().setAllowFileAccess(false);
            this.getWebSettings().setAllowFileAccessFromFileURLs(false);
            this.getWebSettings().setAllowUniversalAccessFromFileURLs(false);
            this.getWebSettings().setUseWideViewPort(true);
            this.getWebSettings().setSupportZoom(true);
            this.getWebSettings().setBuiltInZoomControls(true);
            // Returns the manager itself as the WebSettings result.
            return this;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first walks back through web history. Only when no page is loaded yet, or
                // there is nothing left to go back to, does it finish the activity. Returning true
                // consumes the key in every case.
                if (agentWeb == null || !agentWeb.back()) {
                    finish();
                }
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            // Uses the same rule as the back key, so the toolbar home button and the hardware back
            // key behave alike.
            if (agentWeb == null || !agentWeb.back()) {
                finish();
            }
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // logPageVisit here pairs with onPageStart in onResume, both under the page name
        // "lottery", bracketing each stretch the screen spends in the foreground.
        ActionLogUtils.getInstance().logPageVisit(this, "lottery");
    }

    @Override
    public void onResume() {
        super.onResume();
        ActionLogUtils.getInstance().onPageStart(this, "lottery");
    }
}
