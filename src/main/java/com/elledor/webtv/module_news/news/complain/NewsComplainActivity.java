/*
 * Lets a reader report a news item: the intent supplies the item's type, id and title, seven check
 * boxes mark complaint categories, and a text box adds detail. setupViews maps the type to a label
 * and builds checkOptions, one entry per category, and each box's listener copies its state into
 * that list. Tapping commit joins the checked names and any text into complainContent.
 * submitComplain then posts it with the user's phone, name and site id, and closes the screen on a
 * 200 result code. No presenter is used; the network call lives in this activity.
 */
package com.elledor.webtv.module_news.news.complain;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.cloud.webtv.module_news.R;
import com.elledor.cloud.webtv.module_news.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.basiclib.utils.network.EasyHttp;
import com.elledor.webtv.basiclib.utils.network.callback.SimpleCallBack;
import com.elledor.webtv.basiclib.utils.network.exception.ApiException;
import com.elledor.webtv.basiclib.utils.network.model.ApiResult;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.module_news.common.NewsUrl;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 新闻举报
 */
@Route(path = "/news/newsComplain")
public class NewsComplainActivity extends BaseActivity {

    @BindView(R2.id.complain_title)
    public TextView complainTitle;

    @BindView(R2.id.complain_toolbar)
    public Toolbar complainToolbar;

    @BindView(R2.id.btn_pornographic)
    public CheckBox btnPornographic;

    @BindView(R2.id.btn_advertisement)
    public CheckBox btnAdvertisement;

    @BindView(R2.id.btn_title_faker)
    public CheckBox btnTitleFaker;

    @BindView(R2.id.btn_old_content)
    public CheckBox btnOldContent;

    @BindView(R2.id.btn_wrongly_written)
    public CheckBox btnWronglyWritten;

    @BindView(R2.id.btn_type_setting)
    public CheckBox btnTypeSetting;

    @BindView(R2.id.btn_other)
    public CheckBox btnOther;

    @BindView(R2.id.content)
    public EditText content;

    @BindView(R2.id.commit)
    public TextView commit;

    /**
     * Request text built by the commit handler and read by submitComplain; rebuilt on every tap.
     */
    public String complainContent;
    /**
     * Scratch buffer for the checked category names, each followed by a "|" separator.
     */
    public StringBuffer selectedTypes;
    /**
     * Readable label for the intent's type value, chosen in setupViews and sent as the source
     * parameter.
     */
    public String source;
    /**
     * Taken from the intent's "id" and "title" extras; null when the caller left them out, since
     * getStringExtra returns null for a missing key.
     */
    public String sourceId;
    public String sourceTitle;
    /**
     * Kept as a builder and shown or dismissed directly around the request.
     */
    public LoadingDialog.Builder loadingDialog;
    /**
     * Order matches the adds in setupViews; the listeners address entries by index, so inserting
     * or reordering entries changes which box updates which entry.
     */
    public List<CheckOption> checkOptions;

    @Override
    public int getLayoutId() {
        return R.layout.news_activity_news_complain;
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter; the complaint is submitted directly from this activity.
        return null;
    }

    @Override
    public void initView() {

        setupViews();

    }

    private void setupViews() {
        setSupportActionBar(complainToolbar);

        // A missing "type" extra reads as 0, which falls to the default label.
        int type = getIntent().getIntExtra("type", 0);
        sourceTitle = getIntent().getStringExtra("title");
        sourceId = getIntent().getStringExtra("id");
        // Only 1 to 5, 8 and 16 have labels; any other value, for example 6, gives the
        // unknown-type label.
        switch (type) {
            case 1:
                source = "普通新闻";
                break;
            case 2:
                source = "图片新闻";
                break;
            case 3:
                source = "REC新闻";
                break;
            case 4:
                source = "小视频";
                break;
            case 5:
                source = "电商新闻";
                break;
            case 8:
                source = "标题新闻";
                break;
            case 16:
                source = "视频新闻";
                break;
            default:
                source = "未知类型";
        }

        complainTitle.setText("我要报错");

        // All entries start unchecked. The commit handler reads only this list and never the check
        // boxes, so a box without a listener would not count.
        checkOptions = new ArrayList<>();
        checkOptions.add(new CheckOption(false, "低俗色情"));
        checkOptions.add(new CheckOption(false, "广告"));
        checkOptions.add(new CheckOption(false, "标题党"));
        checkOptions.add(new CheckOption(false, "老旧重复内容"));
        checkOptions.add(new CheckOption(false, "有错别字"));
        checkOptions.add(new CheckOption(false, "内容排版有误"));
        checkOptions.add(new CheckOption(false, "其他"));

        // Not cancelable, so the user cannot dismiss the dialog while the request is in flight;
        // only the callbacks dismiss it.
        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        // 初始化沉浸式
        setupImmersionBar();
    }

    @Override
    public void initData() {
        initListeners();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Wires the commit button and the check boxes; the handlers use checkOptions, so setupViews
     * must have built it before any of them fires.
     */
    private void initListeners() {

        commit.setOnClickListener(v -> {

            // A fresh buffer on each tap, so earlier selections do not pile up.
            selectedTypes = new StringBuffer();
            for (int i = 0; i < checkOptions.size(); i++) {
                if (checkOptions.get(i).isCheck()) {
                    selectedTypes.append(checkOptions.get(i).getName()).append("|");
                }
            }

            // At least one category is required, and the buffer is non-empty only if some entry is
            // checked. Example: entries 1 and 6 checked with text "abc" give "广告|其他|abc"; with no
            // text the trailing bar is cut, giving "广告|其他".
            if (StringUtils.isNotEmpty(selectedTypes.toString())) {
                if (StringUtils.isNotEmpty(content.getText().toString())) {
                    // The text goes after the last bar, so that separator stays between the
                    // categories and the detail.
                    complainContent = selectedTypes.append(content.getText().toString()).toString();
                } else {
                    // 去掉末尾的分隔符
                    complainContent = selectedTypes.substring(0, selectedTypes.length() - 1);
                }
                // 提交举报
                submitComplain();
            } else {
                Toasty.normal(this, "请选择举报类型！").show();
            }
        });

        btnWronglyWritten.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(0).setCheck(true);
            } else {
                checkOptions.get(0).setCheck(false);
            }
        });

        // Each listener copies its box's checked state into the checkOptions entry at the given
        // index.
        btnPornographic.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(0).setCheck(true);
            } else {
                checkOptions.get(0).setCheck(false);
            }
        });

        btnAdvertisement.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(1).setCheck(true);
            } else {
                checkOptions.get(1).setCheck(false);
            }
        });

        btnTitleFaker.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(2).setCheck(true);
            } else {
                checkOptions.get(2).setCheck(false);
            }
        });

        btnOldContent.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(3).setCheck(true);
            } else {
                checkOptions.get(3).setCheck(false);
            }
        });

        btnWronglyWritten.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(4).setCheck(true);
            } else {
                checkOptions.get(4).setCheck(false);
            }
        });

        btnTypeSetting.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(5).setCheck(true);
            } else {
                checkOptions.get(5).setCheck(false);
            }
        });

        btnOther.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                checkOptions.get(6).setCheck(true);
            } else {
                checkOptions.get(6).setCheck(false);
            }
        });


    }

    /**
     * Shows the blocking dialog, then posts the form; both callbacks dismiss it on every branch.
     */
    private void submitComplain() {
        loadingDialog.show();
        String userPhone = CommonUtils.getInstance().getUserPhone();
        String userName = CommonUtils.getInstance().getUserName();
        // All seven fields go as form parameters; complainContent must already be set by the
        // commit handler.
        EasyHttp.post(NewsUrl.SUBMIT_COMPLAIN)
                .params("siteId", CommonUtils.getInstance().getSiteId() + "")
                .params("content", complainContent)
                .params("userPhone", userPhone)
                .params("userName", userName)
                .params("source", source)
                .params("sourceTitle", sourceTitle)
                .params("sourceId", sourceId)
                .execute(new SimpleCallBack<String>() {
                    @Override
                    public void onError(ApiException e) {
                        // On a transport or API failure the screen stays open so the user can
                        // submit again.
                        Toasty.normal(NewsComplainActivity.this, "提交失败1！").show();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(String s) {
                        Gson gson = new Gson();
                        // The body is parsed as ApiResult and only a code of 200 counts as
                        // success; any other code keeps the screen open.
                        ApiResult apiResult = gson.fromJson(s, ApiResult.class);
                        if (apiResult.getCode() == 200) {
                            Toasty.normal(NewsComplainActivity.this, "提交成功！").show();
                            finish();
                        } else {
                            Toasty.normal(NewsComplainActivity.this, "提交失败2！").show();
                        }
                        // Reached on both branches, including after finish().
                        loadingDialog.dismiss();
                    }
                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, set as the action bar in setupViews, acts as back.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Mutable check state plus display name for one category; the name is what gets joined into
     * the complaint text.
     */
    public class CheckOption implements Serializable {
        public boolean isCheck;
        public String name;

        public CheckOption(boolean isCheck, String name) {
            this.isCheck = isCheck;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
