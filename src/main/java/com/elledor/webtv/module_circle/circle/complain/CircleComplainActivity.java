/*
 * Lets the user report the item named by topicId. The user ticks one or more reason check boxes,
 * may add free text, and taps commit. Each check box listener copies its state into the options
 * list at a fixed index. The commit handler builds one reason string from that list, shows the
 * loading dialog and passes everything to the presenter. The presenter later calls showSuccess,
 * which closes the screen, or showError, which leaves it open; both dismiss the dialog and show a
 * toast.
 */
package com.elledor.webtv.module_circle.circle.complain;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.module_circle.R;
import com.elledor.webtv.module_circle.R2;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Callers open this screen by this route path; the id, username and type extras they pass fill the
 * autowired fields below.
 */
@Route(path = "/circle/complain")
public class CircleComplainActivity extends BaseActivity implements CircleComplainContract.ComplainView {

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.content)
    public EditText content;
    @BindView(R2.id.commit)
    public TextView commit;
    @BindView(R2.id.btn_rumour)
    public CheckBox btnRumour;
    @BindView(R2.id.btn_illegal)
    public CheckBox btnIllegal;
    @BindView(R2.id.btn_violence)
    public CheckBox btnViolence;
    @BindView(R2.id.btn_pornographic)
    public CheckBox btnPornographic;
    @BindView(R2.id.btn_adv)
    public CheckBox btnAdv;
    @BindView(R2.id.btn_other)
    public CheckBox btnOther;

    /**
     * Created in initView; the commit handler calls it, so it must exist before the first tap.
     */
    private CircleComplainPresenter presenter;

    /**
     * Built in initViews; showError and showSuccess dismiss it, so they rely on initViews having
     * run.
     */
    private LoadingDialog.Builder loadingDialog;

    /**
     * Rebuilt on every commit tap, so a failed attempt leaves nothing behind for the next one.
     */
    private StringBuffer selectedReasons;
    private String reasonText;
    /**
     * Six entries whose list order is the index each check box listener writes to; changing the
     * order means changing those indices too.
     */
    private List<CheckOption> options;

    @Autowired(name = "id")
    public String topicId = "";
    @Autowired(name = "username")
    public String dstUserName = "";
    @Autowired(name = "type")
    public String type = "";


    @Override
    public int getLayoutId() {
        return R.layout.circle_activity_circle_complain;
    }

    @Override
    public void showError(String string) {
        loadingDialog.dismiss();
        Toasty.normal(this, string).show();
    }

    @Override
    public void initView() {
        presenter = new CircleComplainPresenter(this);
        initViews();
    }

    @Override
    public void initData() {
        // The listeners index into options, so initViews must fill it before any click or check
        // change arrives.
        setListeners();
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();
    }

    private void initViews() {
        title.setText("举报");

        // Every entry starts unticked, matching check boxes that have not fired a change yet.
        options = new ArrayList<>();
        options.add(new CheckOption(false, "造谣传谣"));
        options.add(new CheckOption(false, "违法违规"));
        options.add(new CheckOption(false, "血腥暴力"));
        options.add(new CheckOption(false, "涉黄信息"));
        options.add(new CheckOption(false, "垃圾广告"));
        options.add(new CheckOption(false, "其它"));

        loadingDialog = new LoadingDialog.Builder(this);
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCanceledOnTouchOutside(false);
        // Back can close the dialog while the request is still running, though outside touches
        // cannot.
        loadingDialog.setCancelable(true);
    }

    private void setListeners() {
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReasons = new StringBuffer();
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).isCheck()) {
                        // Each chosen name gets a trailing comma. Ticking the first and last boxes
                        // and typing "spam link" gives "造谣传谣,其它,spam link"; with no text the
                        // string ends in a comma.
                        selectedReasons.append(options.get(i).getName() + ",");
                    }
                }
                // An empty buffer means no box is ticked; free text alone never submits a report.
                if (StringUtils.isNotEmpty(selectedReasons.toString())) {
                    if (StringUtils.isNotEmpty(content.getText().toString())) {
                        // append also changes selectedReasons itself, which is harmless because
                        // the buffer is replaced on the next tap.
                        reasonText = selectedReasons.append(content.getText().toString()).toString();
                    } else {
                        reasonText = selectedReasons.toString();
                    }
                    // The dialog stays up until the presenter calls showSuccess or showError, or
                    // the user presses back.
                    loadingDialog.show();
                    presenter.report(topicId, dstUserName, type, reasonText);
                } else {
                    Toasty.normal(CircleComplainActivity.this, "请选择举报类型！").show();
                }
            }
        });

        // Each of the six listeners sets only the option whose index matches its box's place in
        // options.
        btnRumour.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    options.get(0).setCheck(true);
                } else {
                    options.get(0).setCheck(false);
                }
            }
        });

        btnIllegal.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                options.get(1).setCheck(true);
            } else {
                options.get(1).setCheck(false);
            }
        });

        btnViolence.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                options.get(2).setCheck(true);
            } else {
                options.get(2).setCheck(false);
            }
        });

        btnPornographic.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                options.get(3).setCheck(true);
            } else {
                options.get(3).setCheck(false);
            }
        });

        btnAdv.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                options.get(4).setCheck(true);
            } else {
                options.get(4).setCheck(false);
            }
        });

        btnOther.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                options.get(5).setCheck(true);
            } else {
                options.get(5).setCheck(false);
            }
        });
    }

    /**
     * Unlike showError, this also finishes the activity, so a successful report cannot be sent
     * twice from the same screen.
     */
    @Override
    public void showSuccess(String string) {
        loadingDialog.dismiss();
        Toasty.normal(this, string).show();
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //android6.0以后可以对状态栏文字颜色和图标进行修改
        if (Build.VERSION.SDK_INT >= 23) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // A white status bar needs the light-status-bar flag below so its icons are drawn dark
            // and stay visible.
            window.setStatusBarColor(Color.WHITE);
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Returns null; the screen makes its own CircleComplainPresenter in initView instead.
     */
    @Override
    public BaseIViewPresenter createPresenter() {
        return null;
    }


    @Override
    public void onPause() {
        super.onPause();
        // Uses the same page name as onResume so Umeng can pair the start and end of each visit.
        MobclickAgent.onPageEnd("圈子举报");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("圈子举报");
        MobclickAgent.onResume(this);
    }

    /**
     * Holds one reason's label and whether its box is ticked; it is a non-static inner class, so
     * each instance refers to its activity.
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
