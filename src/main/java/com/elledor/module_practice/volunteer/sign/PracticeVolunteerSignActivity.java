/*
 * Runs a volunteer sign-up form. It asks a presenter for sign info (service tags and team groups),
 * a second tag group and an institution list, and shows each tag group as a three-column grid that
 * starts folded to six entries. It collects name, gender, phone, political status and team choice,
 * plus either an ID number or an address and workplace, depending on the site id. Submitting
 * checks the fields in a fixed order, uploads the picked avatar to Qiniu with an upload token, and
 * passes the image URLs with the joined tag and team ids to the presenter's commit. If no token is
 * cached, one is fetched first and the submit runs again from onTokenReceived. Results from the
 * image picker and the team search screen come back through onActivityResult and update the avatar
 * and the selected teams.
 */
package com.elledor.module_practice.volunteer.sign;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.elledor.module_practice.R;
import com.elledor.module_practice.R2;
import com.elledor.webtv.basiclib.base.BaseActivity;
import com.elledor.webtv.basiclib.base.BaseIViewPresenter;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.act.UploadBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeListBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignOrgBean;
import com.elledor.webtv.commonlib.entity.civilized.PracticeSignTagBean;
import com.elledor.webtv.commonlib.service.ChannelConfigService;
import com.elledor.webtv.commonlib.utils.eventbus.BusFactory;
import com.elledor.webtv.commonlib.utils.eventbus.Event;
import com.elledor.webtv.commonlib.utils.qiniu.QiniuUpload;
import com.elledor.webtv.commonlib.utils.qiniu.UploadResultListener;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this ARouter path; initView reads the optional "instId" and "title" string
 * extras from the launching intent.
 */
@Route(path = "/practice/practice_volunteer_sign")
public class PracticeVolunteerSignActivity extends BaseActivity implements PracticeVolunteerSignContract.PracticeVolunteerSignView { // 志愿者报名页面
    public static final int REQUEST_HEAD = 200;// 用于图像选择的请求码
    public static final int REQUEST_TEAM = 202;// 用于标识组织列表的请求码
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;// 用于显示加载指示器或覆盖层的加载布局
    @BindView(R2.id.load_mask2)
    public LoadingLayout loadMask2;// 第二组标签的加载布局
    @BindView(R2.id.political)
    public Spinner politicalSpinner;// 用于政治面貌的下拉菜单
    @BindView(R2.id.recycle_view)
    public RecyclerView recycleView;// 用于显示标签列表的回收视图
    @BindView(R2.id.recycle_view2)
    public RecyclerView recycleView2;// 用于显示第二组标签的回收视图
    @BindView(R2.id.title)
    public TextView title;// 标题文本视图
    @BindView(R2.id.sex)
    public RadioGroup sex;
    @BindView(R2.id.address_layout)
    public LinearLayout addressLayout;
    @BindView(R2.id.identity_layout)
    public LinearLayout identityLayout;
    @BindView(R2.id.name)
    public EditText name;
    @BindView(R2.id.address)
    public EditText address;
    @BindView(R2.id.work_place)
    public EditText workPlace;
    @BindView(R2.id.identity)
    public EditText identity;
    @BindView(R2.id.phone)
    public TextView phone;// 电话号码文本视图
    @BindView(R2.id.head_layout)
    public RelativeLayout headLayout;// 头像布局
    @BindView(R2.id.table2)
    public LinearLayout table2;
    @BindView(R2.id.team_rg)
    public RadioGroup teamRg;// 是否加入队伍的单选按钮组
    @BindView(R2.id.table3)
    public CardView table3;
    @BindView(R2.id.more)
    public TextView more;// 文本视图，用于显示“更多”按钮
    @BindView(R2.id.head_icon)
    public RoundedImageView headIcon;// 用于显示用户头像
    @BindView(R2.id.table5)
    public CardView table5;
    @BindView(R2.id.more2)
    public TextView more2;
    @BindView(R2.id.workplace_layout)
    public LinearLayout workplaceLayout;
    @BindView(R2.id.team)
    public TextView team;
    public CommonAdapter<PracticeSignTagBean> tagAdapter;// 用于显示主标签的适配器
    public CommonAdapter<PracticeSignTagBean> tagAdapter2;// 第二组标签的适配器
    /**
     * Holds the picked avatar. It is handed back to the picker as the earlier selection and read
     * by submitForm to build the upload list.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();
    public PracticeVolunteerSignPresenter presenter;
    /**
     * The visible part of the first tag group. It is always a prefix of allTags holding the same
     * bean objects, so an adapter position indexes both lists alike.
     */
    public List<PracticeSignTagBean> displayedTags = new ArrayList<>();
    /**
     * Every tag of the first group as last received. submitForm reads checked states from here, so
     * ticks on hidden tags survive folding the grid.
     */
    public List<PracticeSignTagBean> allTags = new ArrayList<>();
    /**
     * Second-group counterpart of displayedTags, kept as a prefix of allTags2 in the same way.
     */
    public List<PracticeSignTagBean> displayedTags2 = new ArrayList<>();
    public List<PracticeSignTagBean> allTags2 = new ArrayList<>();
    public String gender = "女";// 用户的性别
    public String userName;// 用户姓名
    public String userPhone;// 用户电话
    public String serviceTypeIds;// 服务类型的ID列表
    public String teamIds;// 团队ID列表
    public String userAddress;// 用户地址
    public String workPlaceText;// 工作地点文本
    public String politicalStatus;// 政治面貌
    public String identityNumber;// 身份证号码
    public UpTokenBean upToken;// 用于上传的令牌
    /**
     * Team groups for the team picker. showSignInfo replaces this list with the bean's own list,
     * and the team search screen replaces its contents with an edited copy whose nested entries
     * carry checked flags.
     */
    public List<PracticeSignOrgBean> orgList = new ArrayList<>();// 组织列表
    public List<PracticeListBean> instList = new ArrayList<>();// 机构列表
    /**
     * Rebuilt from the checked entries each time the team screen returns; submitForm joins their
     * ids only when joining a team is chosen.
     */
    public List<PracticeSignOrgBean.PracticeSignOrgList> selectedTeams = new ArrayList<>();// 已选择的团队列表
    /**
     * Created in showInstList and null until then, which is why selectInstance notifies it only
     * when asked to.
     */
    public CommonAdapter instAdapter;// 机构适配器
    /**
     * Starts folded, matching the six-item cut that showSignInfo makes.
     */
    public Status moreStatus = Status.COLLAPSED;// 更多标签的内部状态
    public Status moreStatus2 = Status.COLLAPSED;
    /**
     * Index of the checked institution; set on item click, with the first entry checked by
     * showInstList.
     */
    public int selectedInstIndex = 0;

    /**
     * initView and submitForm both read its site id, so it has to be injected before initView
     * runs.
     */
    @Autowired(name = "/app/config")
    public ChannelConfigService channelConfigService;

    /**
     * Two-state fold flag shared by both tag grids.
     */
    public enum Status {
        EXPAND, COLLAPSED
    }

    @Override
    public int getLayoutId() {
        return R.layout.practice_activity_volunteer_sign;
    }

    @Override
    public void initView() {
        String instId = getIntent().getStringExtra("instId");// 获取传入的机构ID
        String titleStr = getIntent().getStringExtra("title");// 获取传入的标题
        presenter = new PracticeVolunteerSignPresenter(this);
        // 站点175填写身份证号，其他站点填写户籍地和工作单位
        if (channelConfigService.getSiteId() == 175) {
            addressLayout.setVisibility(View.GONE);
            workplaceLayout.setVisibility(View.GONE);
            identityLayout.setVisibility(View.VISIBLE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);
            workplaceLayout.setVisibility(View.VISIBLE);
            identityLayout.setVisibility(View.GONE);
        }
        // The stored user name becomes the phone hint. If the phone field is left empty,
        // submitForm submits this hint without the mobile number check.
        userPhone = CommonUtils.getInstance().getUserName();
        phone.setHint(userPhone);
        // Only the first mask is set to loading here; the second mask's state is set only when its
        // tags or its error arrive.
        loadMask.setStatus(LoadingLayout.Loading);
        table2.setVisibility(View.VISIBLE);
        table3.setVisibility(View.VISIBLE);
        headLayout.setVisibility(View.VISIBLE);

        // 调整标题显示
        if (StringUtils.isEmpty(titleStr)) {
            title.setText("申请志愿者");
        } else {
            title.setText(titleStr);
        }

        presenter.getSignInfo();
        presenter.getSecondTags();
        presenter.getInstList(instId);
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));// 设置回收视图的布局管理器
        tagAdapter = new CommonAdapter<PracticeSignTagBean>(this, R.layout.practice_item_sign_option, displayedTags) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeSignTagBean item, int position) {
                // On and off texts are both the tag name, so the label never changes and only the
                // checked look does.
                ToggleButton toggleButton = viewHolder.getView(R.id.option);
                toggleButton.setTextOff(item.getName());
                toggleButton.setTextOn(item.getName());
                // setChecked runs before the new listener is attached. On a recycled view it
                // therefore fires the listener from the previous binding, which holds an old
                // position.
                toggleButton.setChecked(item.isChecked());
                toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Only a real tap passes this check; the stale listener fired by binding
                        // returns here without writing to any bean.
                        if (!compoundButton.isPressed()) {
                            return;
                        }
                        // Because displayedTags is a prefix of allTags with the same objects, both
                        // writes hit one bean. For example, tapping the third visible tag sets
                        // allTags.get(2).
                        displayedTags.get(position).setChecked(b);
                        allTags.get(position).setChecked(b);
                    }
                });
            }
        };
        recycleView.setAdapter(tagAdapter);
        recycleView2.setLayoutManager(new GridLayoutManager(this, 3));
        // Same binding and stale-listener guard as the first grid, applied to the second group's
        // lists.
        tagAdapter2 = new CommonAdapter<PracticeSignTagBean>(this, R.layout.practice_item_sign_option, displayedTags2) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeSignTagBean item, int position) {
                ToggleButton toggleButton = viewHolder.getView(R.id.option);
                toggleButton.setTextOff(item.getName());
                toggleButton.setTextOn(item.getName());
                toggleButton.setChecked(item.isChecked());
                toggleButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (!compoundButton.isPressed()) {
                            return;
                        }
                        displayedTags2.get(position).setChecked(b);
                        allTags2.get(position).setChecked(b);
                    }
                });
            }
        };
        recycleView2.setAdapter(tagAdapter2);
    }

    @Override
    public void initData() {
        // These listeners only record choices in fields and views that submitForm reads later.
        this.sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any checked id other than the male button sets the other value, including -1,
                // which RadioGroup reports when cleared.
                if (i == R.id.sex_male) {
                    gender = "男";
                } else {
                    gender = "女";
                }
            }
        });
        this.teamRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The team row is shown only while joining is selected, and submitForm tests the
                // same radio id to decide whether team ids are required.
                if (i == R.id.team_join) {
                    team.setVisibility(View.VISIBLE);
                } else {
                    team.setVisibility(View.GONE);
                }
            }
        });

        // 设置政治面貌下拉菜单的选择监听器
        politicalSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Maps the spinner position to a fixed status string; any position beyond 2 falls
                // back to the value for position 0.
                switch (i) {
                    case 0:
                        politicalStatus = "群众";
                        break;
                    case 1:
                        politicalStatus = "党员";
                        break;
                    case 2:
                        politicalStatus = "团员";
                        break;
                    default:
                        politicalStatus = "群众";
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // 设置加载布局的重新加载监听器
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // A retry relabels the button as loading and repeats only the request that feeds
                // this mask.
                loadMask.setReloadButtonText("加载中...");
                presenter.getSignInfo();
            }
        });
        loadMask2.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Retries only the second tag group request.
                loadMask2.setReloadButtonText("加载中...");
                presenter.getSecondTags();
            }
        });
    }

    @Override
    public void initImmersionBar(ImmersionBar immersionBar) {
        setupImmersionBar();// 设置沉浸式状态栏
    }

    @Override
    public BaseIViewPresenter createPresenter() {
        // No presenter is handed to the base class; this screen creates and holds its own
        // presenter in initView.
        return null;
    }

    @OnClick({R2.id.back_btn, R2.id.more, R2.id.commit, R2.id.head_icon, R2.id.more2, R2.id.team})// 注解用于处理点击事件
    public void onViewClicked(View view) {
        int id = view.getId();// 获取点击的视图ID
        if (id == R.id.back_btn) {
            finish();// 点击“返回”按钮时，关闭当前活动/片段
        } else if (id == R.id.more) {
            // Expanding copies all tags into the visible list. Collapsing trims to the first six
            // only when there are more than six, since otherwise the list already holds
            // everything. With 10 tags, presses give 6, then 10, then 6 visible, and ticks persist
            // because the same beans stay in allTags.
            if (moreStatus == Status.COLLAPSED) {
                moreStatus = Status.EXPAND;
                more.setText("收起更多选项");
                // 展开所有项目
                displayedTags.clear();
                displayedTags.addAll(allTags);
                tagAdapter.notifyDataSetChanged();
            } else {
                moreStatus = Status.COLLAPSED;
                more.setText("查看更多选项");
                // 收起更多项目:显示前6个项目
                if (allTags.size() > 6) {
                    displayedTags.clear();
                    for (int i = 0; i < 6; i++) {
                        displayedTags.add(allTags.get(i));
                    }
                    tagAdapter.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.more2) {
            // Same fold logic as the first grid, using the second group's lists and fold state.
            if (moreStatus2 == Status.COLLAPSED) {
                moreStatus2 = Status.EXPAND;
                more2.setText("收起更多选项");
                // 展开所有项目
                displayedTags2.clear();
                displayedTags2.addAll(allTags2);
                tagAdapter2.notifyDataSetChanged();
            } else {
                moreStatus2 = Status.COLLAPSED;
                more2.setText("查看更多选项");
                // 收起更多项目:显示前6个项目
                if (allTags2.size() > 6) {
                    displayedTags2.clear();
                    for (int i = 0; i < 6; i++) {
                        displayedTags2.add(allTags2.get(i));
                    }
                    tagAdapter2.notifyDataSetChanged();
                }
            }
        } else if (id == R.id.commit) {
            submitForm();
        } else if (id == R.id.head_icon) {
            // 打开图片选择器
            PictureSelector.create(PracticeVolunteerSignActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                    .imageSpanCount(4)
                    .maxSelectNum(1)
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .selectionMode(2)
                    .previewImage(true)
                    .isCamera(true)
                    .compress(true)
                    .isZoomAnim(true)
                    .selectionMedia(selectedMedia)// 以前选择的图片
                    .minimumCompressSize(100)
                    .forResult(REQUEST_HEAD);// 请求码
        } else if (id == R.id.team) {
            // The team screen opens only when team groups exist. The whole list travels as a
            // serializable extra and comes back, edited, under the same key in onActivityResult.
            if (orgList != null && orgList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("list", (Serializable) orgList);
                RouterManager.routerForResult(this, "/practice/practice_tag_search", bundle, REQUEST_TEAM);
            } else {
                showToastWithType("暂无任何队伍！", 4);
            }
        }
    }

    // 在活动结果中处理
    @Override
    @SuppressLint("SetTextI18n")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch decides from the returned data alone: an empty or missing selection leaves
        // the current avatar or team state untouched.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_HEAD:// 图片选择完成时的请求码
                // The picker is opened with a limit of one and a square crop. A non-empty result
                // replaces any earlier pick and is shown at once from its original path, with the
                // default head image while loading or on error.
                List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
                if (medias != null && medias.size() > 0) {
                    selectedMedia.clear();
                    selectedMedia.addAll(medias);
                    RequestOptions options = new RequestOptions().error(R.drawable.comment_head_default)
                            .placeholder(R.drawable.comment_head_default);
                    Glide.with(this).load(selectedMedia.get(0).getPath()).apply(options).into(headIcon);
                }
                break;
            case REQUEST_TEAM:
                if (data != null && data.getExtras() != null) {
                    // The returned list has checked flags set, so it replaces orgList's contents
                    // and the next launch reopens with those ticks.
                    List<PracticeSignOrgBean> listPracticeSignOrgBean = (List<PracticeSignOrgBean>) data.getExtras().getSerializable("list");
                    if (listPracticeSignOrgBean != null && listPracticeSignOrgBean.size() > 0) {
                        orgList.clear();
                        selectedTeams.clear();
                        orgList.addAll(listPracticeSignOrgBean);
                        // The loop's local orgList is each group's own team list and hides the
                        // field of the same name. Checked entries from all groups are collected in
                        // group order.
                        for (int i = 0; i < listPracticeSignOrgBean.size(); i++) {
                            List<PracticeSignOrgBean.PracticeSignOrgList> orgList = listPracticeSignOrgBean.get(i).getOrgList();
                            for (int j = 0; j < orgList.size(); j++) {
                                if (orgList.get(j).isChecked()) {
                                    selectedTeams.add(orgList.get(j));
                                }
                            }
                        }
                        // The label names the first selected team and adds the "etc." suffix when
                        // more follow; with none selected the label is cleared.
                        if (selectedTeams.size() > 0) {
                            if (selectedTeams.size() == 1) {
                                team.setText(selectedTeams.get(0).getName() + " >");
                            } else {
                                team.setText(selectedTeams.get(0).getName() + "等 >");
                            }
                        } else {
                            team.setText("");
                        }
                    }
                }
                break;
        }
    }

    /**
     * Checks fields in a fixed order and stops at the first failure with a toast: name, gender,
     * phone, team, site-specific identity fields, political status, at least one service tag, then
     * the avatar. Every exit dismisses the loading dialog shown at the start, except the token
     * fetch, which leaves it showing until the presenter's callback arrives.
     */
    private void submitForm() {
        showSecondLoadingDialog();
        userName = name.getText().toString();
        if (StringUtils.isEmpty(userName)) {
            showToastWithType("请填写真实姓名！", 4);
            dismissLoadingDialogs();
            return;
        }
        if (StringUtils.isEmpty(gender)) {
            showToastWithType("请选择性别！", 4);
            dismissLoadingDialogs();
            return;
        }
        // An empty phone field falls back to the hint set in initView and skips the mobile number
        // check; only typed numbers are checked.
        if (StringUtils.isEmpty(phone.getText().toString())) {
            userPhone = phone.getHint().toString();
        } else {
            userPhone = phone.getText().toString();
            if (!StringUtils.isMobileNumber(userPhone)) {
                showToastWithType("请填写正确的手机号！", 4);
                dismissLoadingDialogs();
                return;
            }
        }
        // With "join team" checked, the selected team ids are joined like the tag ids, and at
        // least one team is required. With any other choice, teamIds is sent as an empty string.
        if (teamRg.getCheckedRadioButtonId() == R.id.team_join) {
            StringBuilder teamId = new StringBuilder();
            for (int i = 0; i < selectedTeams.size(); i++) {
                teamId.append(selectedTeams.get(i).getId());
                teamId.append(",");
            }
            teamIds = teamId.toString();
            if (StringUtils.isEmpty(teamIds)) {
                showToastWithType("请选择队伍！", 4);
                dismissLoadingDialogs();
                return;
            }
        } else {
            teamIds = "";
        }
        // Site 175 needs a valid ID number and sends address and workplace as empty strings. Other
        // sites need an address, send the workplace as typed (possibly empty) and send the ID
        // number as an empty string.
        if (channelConfigService.getSiteId() == 175) {
            identityNumber = identity.getText().toString();
            if (!StringUtils.isIdCard(identityNumber)) {
                showToastWithType("请填写正确的身份证号码！", 4);
                dismissLoadingDialogs();
                return;
            }
            workPlaceText = "";
            userAddress = "";
        } else {
            identityNumber = "";
            userAddress = address.getText().toString();
            if (StringUtils.isEmpty(userAddress)) {
                showToastWithType("请填写户籍地！", 4);
                dismissLoadingDialogs();
                return;
            }
            workPlaceText = workPlace.getText().toString();
        }
        // Stays null until the spinner reports a selection, and this check catches that case.
        if (StringUtils.isEmpty(politicalStatus)) {
            showToastWithType("请选择政治面貌！", 4);
            dismissLoadingDialogs();
            return;
        }
        // Both tag groups are read here. Each checked id is followed by a comma, so ids 3 and 7
        // give "3,7,". An empty result means no tag was checked.
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < allTags.size(); i++) {
            if (allTags.get(i).isChecked()) {
                buffer.append(allTags.get(i).getId());
                buffer.append(",");
            }
        }
        for (int i = 0; i < allTags2.size(); i++) {
            if (allTags2.get(i).isChecked()) {
                buffer.append(allTags2.get(i).getId());
                buffer.append(",");
            }
        }
        serviceTypeIds = buffer.toString();
        if (StringUtils.isEmpty(serviceTypeIds)) {
            showToastWithType("至少选择一个服务类型！", 4);
            dismissLoadingDialogs();
            return;
        }
        // A missing avatar ends the submit here; with one present, the upload needs a token first.
        if (selectedMedia == null || selectedMedia.size() < 1) {
            showToastWithType("请上传头像！", 4);
            dismissLoadingDialogs();
        } else {
            // The token stays cached in upToken after the first fetch, so later submits go
            // straight to the upload.
            if (upToken == null) {
                // 先获取上传令牌，获取后再次提交
                presenter.getUpToken(true);
            } else {
                // Builds one upload entry per picked image, each with type 2 and position 0. The
                // path prefers the compressed file, then the cropped one, then the original, so a
                // cropped and compressed pick uploads its compressed path.
                List<UploadBean> list = new ArrayList<>();
                for (int i = 0; i < selectedMedia.size(); i++) {
                    LocalMedia media = selectedMedia.get(i);
                    UploadBean uploadBean = new UploadBean();
                    uploadBean.setType(2);
                    uploadBean.setPath(media.isCompressed() ? media.getCompressPath() : (media.isCut() ? media.getCutPath() : media.getPath()));
                    uploadBean.setPostion(0);
                    list.add(uploadBean);
                }
                // Uses the cached token and prefix. Success leads to the presenter commit; failure
                // dismisses the dialog and shows a toast.
                QiniuUpload.getInstance().upload(list, upToken.getUptoken(), upToken.getPrefix(), new UploadResultListener() {
                    @Override
                    public void onSuccess(List<UploadBean> list) {
                        // URLs are joined with commas but, unlike the tag ids, without a trailing
                        // comma: two images give "url1,url2" and one gives just its URL.
                        StringBuilder builder = new StringBuilder();
                        for (int i = 0; i < list.size(); i++) {
                            if (i == list.size() - 1) {
                                builder.append(list.get(i).getUrl());
                            } else {
                                builder.append(list.get(i).getUrl());
                                builder.append(",");
                            }
                        }
                        // Arguments follow the presenter's parameter order, and five positions are
                        // passed as empty strings.
                        presenter.commit(gender, userAddress, politicalStatus, userName, userPhone, builder.toString(), serviceTypeIds, teamIds, "", "", "", "", "", workPlaceText, identityNumber);

                    }

                    @Override
                    public void onError() {
                        PracticeVolunteerSignActivity.this.dismissLoadingDialogs();
                        showToastWithType("上传图片出错", 2);
                    }

                    @Override
                    public void onProgress(double v) {

                    }
                });
            }
        }
    }

    @Override
    public void showError(String message) {
        // Shows presenter errors as a toast only; neither the loading dialog nor the masks change
        // here.
        showToastWithType(message, 4);
    }

    @Override
    public void showSignInfo(PracticeSignBean practiceSignBean) {
        // Assigns the bean's org list directly, so orgList may become null, which the team click
        // checks for. A non-empty tag list fills allTags in full and displayedTags with at most
        // six, and shows the more button only above six. An empty or missing list puts the mask
        // into its error state with a retry button.
        orgList = practiceSignBean.getOrgList();
        if (practiceSignBean.getTagList() != null && practiceSignBean.getTagList().size() > 0) {
            loadMask.setStatus(LoadingLayout.Success);
            more.setVisibility(View.VISIBLE);
            this.allTags.clear();
            this.displayedTags.clear();
            this.allTags.addAll(practiceSignBean.getTagList());
            if (practiceSignBean.getTagList().size() > 6) {
                for (int i = 0; i < 6; i++) {
                    displayedTags.add(practiceSignBean.getTagList().get(i));
                }
                more.setVisibility(View.VISIBLE);
            } else {
                more.setVisibility(View.GONE);
                displayedTags.addAll(practiceSignBean.getTagList());
            }
            tagAdapter.notifyDataSetChanged();
        } else {
            more.setVisibility(View.GONE);
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setReloadButtonText("点击重试~");
            loadMask.setErrorText("暂无任何类型！");
        }
    }

    @Override
    public void showSecondTags(List<PracticeSignTagBean> practiceSignTagBeans) {
        // Second-group counterpart of showSignInfo: 8 tags give 6 visible and the more button
        // shown; 4 tags are all shown with the button hidden.
        if (practiceSignTagBeans != null && practiceSignTagBeans.size() > 0) {
            loadMask2.setStatus(LoadingLayout.Success);
            more2.setVisibility(View.VISIBLE);
            this.allTags2.clear();
            this.displayedTags2.clear();
            this.allTags2.addAll(practiceSignTagBeans);
            if (practiceSignTagBeans.size() > 6) {
                for (int i = 0; i < 6; i++) {
                    displayedTags2.add(practiceSignTagBeans.get(i));
                }
                more2.setVisibility(View.VISIBLE);
            } else {
                more2.setVisibility(View.GONE);
                displayedTags2.addAll(practiceSignTagBeans);
            }
            tagAdapter2.notifyDataSetChanged();
        } else {
            more2.setVisibility(View.GONE);
            loadMask2.setStatus(LoadingLayout.Error);
            loadMask2.setReloadButtonText("点击重试~");
            loadMask2.setErrorText("暂无任何类型！");
        }
    }

    @Override
    public void showInstList(List<PracticeListBean> instList) {
        // Copies into the field list and checks the first institution without notifying, because
        // instAdapter is created only after this call. An empty list leaves nothing checked.
        this.instList.clear();
        this.instList.addAll(instList);
        selectInstance(0, false);
        // The checked institution gets the highlight colour, and tapping a row moves the check
        // there and refreshes the rows.
        instAdapter = new CommonAdapter<PracticeListBean>(this, R.layout.practice_item_dialog_inst, this.instList) {
            @Override
            public void convert(ViewHolder viewHolder, PracticeListBean item, int position) {
                viewHolder.setText(R.id.name, item.getName());
                if (item.isChecked()) {
                    viewHolder.setBackgroundRes(R.id.name, R.color.practice_dialog_inst_checked_bg);
                } else {
                    viewHolder.setBackgroundRes(R.id.name, R.color.white);
                }
            }
        };
        instAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                return false;
            }

            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                selectedInstIndex = position;
                selectInstance(selectedInstIndex, true);
            }
        });
    }

    @Override
    public void onTokenReceived(UpTokenBean upTokenBean, boolean isCommit) {
        // Caches the token for later submits. When the fetch came from submitForm, the form is
        // checked and submitted again, this time reaching the upload.
        upToken = upTokenBean;
        if (isCommit) {
            submitForm();
        }
    }

    @Override
    public void onUploadFailed(boolean isCommit) {
        // Only a failure during a submit closes the dialog and shows a toast; other token fetch
        // failures end silently here.
        if (isCommit) {
            dismissLoadingDialogs();
            showToastWithType("上传失败！", 4);
        }
    }

    @Override
    public void onSubmitSuccess(String s) {
        // Shows the returned message, posts PracticeActRefresh and PracticeCenterRefresh events
        // with argument 0, then closes the screen.
        dismissLoadingDialogs();
        showToastWithType(s, 4);
        BusFactory.getInstance().post(new Event.PracticeActRefresh(0));
        BusFactory.getInstance().post(new Event.PracticeCenterRefresh(0));
        finish();
    }

    @Override
    public void showLoadError(String message) {
        // Puts only the first mask into its error state; its reload listener repeats getSignInfo.
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(message);
    }

    @Override
    public void showSecondLoadError(String message) {
        // Error state for the second mask only; its reload listener repeats getSecondTags.
        loadMask2.setStatus(LoadingLayout.Error);
        loadMask2.setReloadButtonText("点击重试~");
        loadMask2.setErrorText(message);
    }

    @Override
    public void onContractResult(List<ContractBean> contractList, String message) {
        // Closes the loading dialog and shows the message as a toast whether or not contacts came
        // back.
        dismissLoadingDialogs();
        if (contractList == null || contractList.size() < 1) {
            showToastWithType(message, 4);
        } else {
            showToastWithType(message, 4);
        }
    }

    /**
     * Checks only the item at index and clears the rest, so an index outside the list clears all.
     * conform asks for an adapter refresh and must be false while instAdapter is still null, as in
     * the first call from showInstList.
     */
    private void selectInstance(int index, boolean conform) {
        for (int i = 0; i < instList.size(); i++) {
            if (i == index) {
                instList.get(i).setChecked(true);
            } else {
                instList.get(i).setChecked(false);
            }
        }
        if (conform) {
            instAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Name and phone pair carried by onContractResult; as a non-static inner class it can only be
     * created through an instance of this activity.
     */
    public class ContractBean implements Serializable {
        public String name;
        public String phone;

        public ContractBean(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
