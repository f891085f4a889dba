/*
 * Runs a form for posting a picture scoop: a title, body text, contact, optional location, up to
 * nine pictures and a public or private choice are collected and sent through ScoopAddPresenter.
 * initViews creates the presenter, then wires the views and listeners and asks for an upload
 * token, which setUpToken stores and submitScoop needs. Picture state lives in two parallel lists,
 * mediaList for the grid adapter and imageUrls for the file paths sent on submit. These are kept
 * index-aligned, with a placeholder entry whose path is "1" at the end of mediaList. The canSubmit
 * flag, the commit button state and the loading dialog are set together so that only one
 * submission runs at a time.
 */
package com.elledor.webtv.module_broke.scoop.addscoop;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.StringUtils;
import com.elledor.webtv.basiclib.utils.dialog.LoadingDialog;
import com.elledor.webtv.commonlib.common.CommonUtils;
import com.elledor.webtv.commonlib.entity.UpTokenBean;
import com.elledor.webtv.commonlib.entity.broke.ScoopTopicBean;
import com.elledor.webtv.commonlib.service.UserService;
import com.elledor.webtv.commonlib.utils.AddPictureView.GridImageView;
import com.elledor.webtv.commonlib.utils.inter.HomeActivityInterface;
import com.elledor.webtv.commonlib.utils.router.RouterManager;
import com.elledor.webtv.commonlib.utils.view.imagebrowser.MNImageBrowser;
import com.elledor.webtv.module_broke.R;
import com.elledor.webtv.module_broke.R2;
import com.elledor.webtv.module_broke.utils.view.RulePopup;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import es.dmoral.toasty.Toasty;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import razerdp.basepopup.BasePopupWindow;

/**
 * Fragment that implements the presenter's view contract; the presenter calls back into
 * showSubmitSuccess, showSubmitError, resetSubmit, setUpToken and onUploadProgress.
 */
public class ScoopAddPictureFragment extends BaseFragment implements ScoopAddContract.ScoopAddView {
    @BindView(R2.id.column_title)
    public TextView columnTitle;
    @BindView(R2.id.scoop_type)
    public LinearLayout scoopType;

    @BindView(R2.id.content_recycler_view)
    public RecyclerView mContentRecyclerView;
    @BindView(R2.id.contact)
    public EditText contact;
    @BindView(R2.id.scoop_grid)
    public GridImageView mGridView;
    @BindView(R2.id.location)
    public TextView mLocation;
    @BindView(R2.id.scoop_flowlayout)
    public TagFlowLayout mTagFlowLayout;
    @BindView(R2.id.scoop_anonymous)
    public ToggleButton scoopAnonymous;
    @BindView(R2.id.scoop_content)
    public EditText scoopContent;
    @BindView(R2.id.scoop_content_title)
    public TextView scoopContentTitle;
    @BindView(R2.id.current_num)
    public TextView currentNum;
    @BindView(R2.id.scoop_title)
    public EditText scoopTitle;
    @BindView(R2.id.rule)
    public TextView rule;

    @BindView(R2.id.add_cancel)
    public TextView addCancel;
    @BindView(R2.id.add_commit)
    public TextView addCommit;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.radioGroup)
    public RadioGroup radioGroup;
    @BindView(R2.id.top_layout)
    public RelativeLayout topLayout;

    public ScoopAddPresenter presenter;
    public String titleText;
    /**
     * File paths of the chosen pictures, rebuilt in onActivityResult, where entry i belongs to
     * mediaList entry i; the delete handler removes the same index from both lists.
     */
    public List<String> imageUrls;
    /**
     * Stays null until the presenter delivers a token through setUpToken; submitScoop refuses to
     * send while it is null.
     */
    public UpTokenBean upToken;
    public List<ScoopTopicBean> topics;

    /**
     * Backing list of the grid adapter: the chosen pictures followed by one placeholder entry
     * whose path is "1", which renders as the add-picture tile.
     */
    public List<LocalMedia> mediaList = new ArrayList<>();

    /**
     * Latest raw result from the picture selector, copied into mediaList only when it is non-empty
     * or mediaList is empty.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public HomeActivityInterface homeInterface;
    public LoadingDialog.Builder loadingDialog;

    public int typeIndex = 0;
    public RecyclerViewAdatper adapter;
    /**
     * The single placeholder object re-appended to mediaList by several handlers; each append
     * checks the last entry's path first so that only one placeholder is kept at the end.
     */
    public LocalMedia addMedia;
    /**
     * Sent to the presenter as a string in submitScoop; nothing in this class changes it.
     */
    public int categoryId=62;

    /**
     * Snapshot of the form taken in submitScoop right before commitScoop; anonymousFlag is "0"
     * when the toggle is checked and "1" otherwise.
     */
    public String scoopTitleText,contactText, locationText, contentText, anonymousFlag;
    public String userId, userAccount, userName;

    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;

    /**
     * Choices for the location dialog; index 0 is the only one that starts locating.
     */
    public String[] yesNoOptions = new String[]{"是", "否"};
    /**
     * Kept across dialogs, so the next location dialog opens with the last choice preselected.
     */
    public int selectedIndex=0;

    /**
     * Guard against double submission: the commit click clears it, and every path that ends a
     * submission (validation failure, missing token, login failure or error, success, error,
     * resetSubmit) sets it back.
     */
    public boolean canSubmit=true;

    /**
     * Receives the fix started from the location dialog; the client is stopped after every
     * callback, including a null one, so each dialog confirmation yields at most one address
     * update.
     */
    public AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    // The address is the plain concatenation of district, street, street number,
                    // AOI name and building id, with no separators.
                    String address = aMapLocation.getDistrict()+aMapLocation.getStreet()+aMapLocation.getStreetNum()+aMapLocation.getAoiName()+aMapLocation.getBuildingId();


                    mLocation.setText(address);
                } else {
                    //定位失败
                    Toasty.normal(getContext(), "定位失败！", Toast.LENGTH_SHORT).show();
                    mLocation.setText("所在地址");
                    String strLog = "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo();

                }
            }
            // Stopping here turns the 2000 ms repeating interval set in initView into a single
            // request.
            locationClient.stopLocation();
        }
    };

    @Override
    public void initViews() {
        // The presenter must exist first, because initView calls presenter.getUpToken straight
        // away.
        createPresenter();
        setup();
    }

    private void initView() {
        // Starts the token request early, so the token is usually present by the time the user
        // commits; submitScoop asks again if it is still missing.
        presenter.getUpToken();
        title.setText(titleText);
        // Site id 174 gets its own set of labels and hint; every other site gets the other set.
        if (CommonUtils.getInstance().getSiteId()==174){
            columnTitle.setText("类型");
            scoopTitle.setHint("标题");
            scoopContentTitle.setText("内容  (");
            rule.setText("《协议》");
        }else {
            columnTitle.setText("内容类型");
            scoopTitle.setHint("内容标题");

            scoopContentTitle.setText("内容  (");
            rule.setText("《问答协议》");

        }

        // setMargins takes pixels, so the 46 top margin is in raw pixels and is not scaled by
        // density.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)topLayout.getLayoutParams();
        //setMargins方法参数依次为左上右下
        params.setMargins(0, 46, 0, 0);
        topLayout.setLayoutParams(params);
        imageUrls = new ArrayList<>();

        // Starts the grid with only the placeholder, so the first row shown is the add-picture
        // tile.
        defaultPics();

        scoopType.setVisibility(View.GONE);

        // The dialog is not cancelable, so a user cannot dismiss it while a submission is in
        // flight; only the code paths that end a submission dismiss it.
        loadingDialog = new LoadingDialog.Builder(getActivity());
        loadingDialog.setTitle("提交中...");
        loadingDialog.setCancelable(false);
        loadingDialog.setShowMessage(true);

        // Allows at most one topic tag to be selected; each topic is shown as "#name#".
        mTagFlowLayout.setMaxSelectCount(1);
        mTagFlowLayout.setAdapter(new TagAdapter<ScoopTopicBean>(topics) {
            @Override
            public View getView(FlowLayout parent, int position, ScoopTopicBean item) {
                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.broke_item_scoop_add_tag, mTagFlowLayout, false);
                tv.setText("#" + item.getName() + "#");
                return tv;
            }
        });

        // Battery-saving mode with address lookup and a 15 s HTTP timeout; the client is only
        // created here and is started later from the location dialog.
        locationOption = new AMapLocationClientOption();
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        locationOption.setNeedAddress(true);
        locationOption.setHttpTimeOut(15000);
        locationOption.setInterval(2000);
        locationClient = new AMapLocationClient(getContext().getApplicationContext());
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);



        // 每行3列的网格布局
        mContentRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        mContentRecyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new RecyclerViewAdatper();
        // 设置适配器
        mContentRecyclerView.setAdapter(adapter);

    }

    /**
     * Opens the gallery with camera capture, preview and zoom, at most 9 images in 4 columns and
     * no compression. mediaList is passed as the current selection, which is why the grid click
     * removes the placeholder before calling this.
     */
    private void selectPictures() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(PictureAppMaster.getInstance().getPictureSelectorEngine().createEngine())
                .imageSpanCount(4)
                .maxSelectNum(9)
                .selectionMode(2)
                .previewImage(true)
                .isZoomAnim(true)
                .isCamera(true)
                .compress(false)
                .selectionMedia(mediaList)
                .minimumCompressSize(100)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    //初始化图片列表，只含添加图片的占位项
    private void defaultPics() {
        // A fresh list and a fresh placeholder object, so mediaList holds exactly one entry after
        // this call.
        mediaList = new ArrayList<>();
        addMedia = new LocalMedia();
        addMedia.setPath("1");
        mediaList.add(addMedia);

    }

    /**
     * Runs only after checkLogin reports a logged-in user and the button has been disabled. Each
     * early exit restores the button, the dialog and canSubmit itself.
     */
    private void submitScoop() {

        // The title is the only required field; empty content and contact become "" rather than
        // failing.
        scoopTitleText = scoopTitle.getText().toString();
        if (StringUtils.isEmpty(scoopTitleText)) {
            Toasty.normal(getActivity(), "标题不能为空！", Toast.LENGTH_SHORT).show();
            enableCommit();
            loadingDialog.dismiss();
            canSubmit=true;
            return;
        }

        contentText = scoopContent.getText().toString();
        if (StringUtils.isEmpty(contentText)) {
            contentText = "";
        }
        // pendingImagePaths is rebuilt from the pictures the grid shows now, none for a text-only scoop.
        pendingImagePaths = new ArrayList<>();
        // Copies imageUrls, so later edits to the grid do not change the list handed to the
        // presenter.
        pendingImagePaths.addAll(imageUrls);

        contactText = contact.getText().toString();
        if (StringUtils.isEmpty(contactText)) {
            contactText = "";
        }

        locationText = mLocation.getText().toString();
        // The location placeholder text counts as no location and is sent as "".
        if ("所在地址".equals(locationText)||StringUtils.isEmpty(locationText)){
            locationText = "";
        }

        String name = CommonUtils.getInstance().getUserName();
        String headIcon = CommonUtils.getInstance().getHeadIcon();
        // userId is filled from the stored user name and userAccount from the stored head icon,
        // and both are passed in those argument positions to commitScoop.
        userId = name;
        userAccount = headIcon;
        userName = CommonUtils.getInstance().getNickName();


        if (scoopAnonymous.isChecked()) {
            anonymousFlag = "0";
        } else {
            anonymousFlag = "1";
        }

        // Submission needs the upload token from getUpToken in initView. If it has not arrived,
        // a toast is shown, the form is released and the token is requested again.
        if (upToken != null) {
            // The visibility argument is 1 when the private radio button is checked and 0
            // otherwise; the token string and its prefix come from the UpTokenBean received in
            // setUpToken.
            presenter.commitScoop(anonymousFlag, scoopTitleText,
                    contentText, "0", userName, "" + categoryId,
                    userId, userAccount, "", contactText, locationText,
                    pendingImagePaths, radioGroup.getCheckedRadioButtonId() == R.id.private_button ? 1 : 0, upToken.getUptoken(), upToken.getPrefix());
        } else {
            Toast.makeText(getContext(), "token错误", Toast.LENGTH_SHORT).show();
            enableCommit();
            loadingDialog.dismiss();
            canSubmit=true;
            presenter.getUpToken();
        }


    }

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        rootView = layoutInflater.inflate(R.layout.broke_activity_scoop_add_pic, null);
        return rootView;
    }

    private void setup() {
        initView();
        setListeners();

    }

    /**
     * Inflated in createView without a parent, so the layout's root layout params are not applied
     * from a container.
     */
    public View rootView;
    /**
     * Set only in submitScoop and passed straight to commitScoop.
     */
    public List<String> pendingImagePaths;

    private String generateImageName() {
        return UUID.randomUUID().toString() + ".png";
    }

    /**
     * Disables the button and switches to the gray text and off background; enableCommit is its
     * exact counterpart.
     */
    private void disableCommit() {
        addCommit.setEnabled(false);
        addCommit.setTextColor(getResources().getColor(R.color.global_gray_lv2));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_off);
    }

    private void enableCommit() {
        addCommit.setEnabled(true);
        addCommit.setTextColor(getResources().getColor(R.color.global_base));
        addCommit.setBackgroundResource(R.drawable.scoop_commit_on);
    }

    /**
     * 监听器
     */
    @SuppressLint("ClickableViewAccessibility")
    private void setListeners() {
        // Requests focus on the down event and returns false, so the normal click still fires and
        // reaches homeInterface.onEditTextClick below. The title and content fields repeat this
        // pattern.
        contact.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    contact.requestFocus();
                }
                return false;
            }
        });

        // homeInterface is supplied through newInstance; the three edit-text click handlers call
        // it without a null check.
        contact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeInterface.onEditTextClick();
            }
        });


        scoopTitle.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scoopTitle.requestFocus();
                }
                return false;
            }
        });

        scoopTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeInterface.onEditTextClick();
            }
        });


        scoopContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    scoopContent.requestFocus();
                }
                return false;
            }
        });

        scoopContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeInterface.onEditTextClick();
            }
        });

        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BasePopupWindow popup = new RulePopup(getActivity());
                popup.setBackPressEnable(true);
                popup.showPopupWindow();
            }
        });


        // Cancel does not leave the screen; it only clears the form through resetForm.
        addCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                resetForm();

            }
        });

        addCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap while a submission is pending is ignored, because canSubmit is
                // false until one of the completion paths sets it back.
                if (canSubmit){
                    canSubmit=false;
                    loadingDialog.show();
                    // Login is checked asynchronously before anything is read from the form; only
                    // a positive result proceeds to submitScoop.
                    CommonUtils.getInstance().checkLogin(new UserService.LoginCallBack() {
                        @Override
                        public void onLoginResult(boolean b) {
                            if (b) {
                                // The button is disabled only after login succeeds, so the
                                // login-failure paths below do not need to re-enable it.
                                disableCommit();
                                submitScoop();

                            } else {
                                // Sends the user to the login route and releases the guard so that
                                // they can try again after logging in.
                                loadingDialog.dismiss();
                                RouterManager.routerLogin(getContext(), 0);

                                Toasty.normal(getActivity(), "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                canSubmit=true;

                            }
                        }

                        @Override
                        public void onLoginError(String s) {
                            // A login check error just releases the dialog and the guard, with no
                            // message.
                            loadingDialog.dismiss();
                            canSubmit=true;
                        }
                    });


                }

            }
        });

        mLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否有权限
                MPermissionUtils.requestPermissions(getActivity(), 1,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        new MPermissionUtils.OnPermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                // The yes/no dialog appears only after fine location permission is
                                // granted (request code 1); a denial shows the permission tips
                                // dialog instead.
                                AlertDialog.Builder genderDialog = new AlertDialog.Builder(getActivity());
                                genderDialog.setTitle("是否显示当前所在地理位置？");
                                // Picking an item only records its index; nothing happens until
                                // the positive button is pressed.
                                genderDialog.setSingleChoiceItems(yesNoOptions, selectedIndex, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        selectedIndex = which;//记录点中的是哪个

                                    }
                                });
                                genderDialog.setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                        // Choosing the first option starts one location request,
                                        // whose result is written to mLocation by
                                        // locationListener; choosing the other restores the
                                        // placeholder text.
                                        if (("是").equalsIgnoreCase(yesNoOptions[selectedIndex])) {

                                            locationClient.startLocation();

                                        } else {
                                            mLocation.setText("所在地址");
                                        }
                                        dialog.dismiss();
                                    }
                                }).show();

                            }

                            @Override
                            public void onPermissionDenied() {
                                MPermissionUtils.showTipsDialog(getActivity());
                            }
                        });

            }
        });

        scoopContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates the counter with the full content length on every change, not with the
                // size of the change.
                currentNum.setText(scoopContent.getText().toString().length() + "");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        scoopTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty title disables the commit button and any non-empty title enables it.
                // The two strings are only local markers for that choice.
                String a = StringUtils.isEmpty(s.toString()) ? "null" : "nothing";
                if ("null".equalsIgnoreCase(a)) {
                    disableCommit();
                } else {

                    enableCommit();
                }

            }
        });

        loadingDialog.getDialog().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {

            }
        });

    }

    /**
     * Preferred way to create the fragment, because it also sets the homeInterface needed by the
     * edit-text click handlers.
     */
    public static ScoopAddPictureFragment newInstance(String title, HomeActivityInterface homeInterface) {
        ScoopAddPictureFragment fragment = new ScoopAddPictureFragment();
        fragment.setTitleText(title);
        fragment.setHomeInterface(homeInterface);
        return fragment;
    }

    public void createPresenter() {
        presenter = new ScoopAddPresenter(this);
    }

    public void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    @Override
    public void showSubmitSuccess(String msg) {
        //关闭指示器
        loadingDialog.dismiss();
        Toasty.normal(getActivity(), msg, Toast.LENGTH_SHORT).show();
        canSubmit=true;

        // Clears the form after a successful post, once the dialog is dismissed and the guard
        // released.
        resetForm();

    }

    @Override
    public void showSubmitError(String msg) {
        //关闭指示器
        loadingDialog.dismiss();

        Toasty.normal(getActivity(), msg, Toast.LENGTH_SHORT).show();
        // Unlike success, an error keeps the form contents so that the user can retry. The
        // button's enabled state is left unchanged here.
        canSubmit=true;

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarDarkFont(true).statusBarColor(R.color.white).init();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // The request code passed to the picker in selectPictures; any other code
            // is ignored.
            case PictureConfig.CHOOSE_REQUEST:

                // Because the grid click removed the placeholder before opening the picker,
                // mediaList holds only real pictures here. A non-empty result replaces them; an
                // empty result keeps the earlier pictures unless the list is already empty.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                if (selectedMedia.size() >= 1 || mediaList.size() <= 0) {
                    mediaList.clear();
                    mediaList.addAll(selectedMedia);
                }

                // imageUrls is rebuilt from mediaList so that its indexes match. For example, a
                // cropped, uncompressed picture gives its crop path; a plain picture gives its
                // original path; any compressed picture gives its compressed path.
                if (mediaList != null && mediaList.size() > 0) {
                    imageUrls.clear();
                    for (int i = 0; i < mediaList.size(); i++) {
                        LocalMedia media = mediaList.get(i);
                        String path;
                        // The else-if reduces to "neither cut nor compressed" once the first
                        // branch has failed, so every compressed item, cropped or not, falls to
                        // the compressed path.
                        if (media.isCut() && !media.isCompressed()) {
                            path = media.getCutPath();
                        } else if (!media.isCompressed() && !(media.isCut() && media.isCompressed())) {
                            path = media.getPath();
                        } else {
                            path = media.getCompressPath();

                        }
                        {
                            imageUrls.add(path);
                        }
                    }
                }
                // Re-appends the placeholder, so the grid again ends with the add tile after a
                // return from the picker.
                mediaList.add(addMedia);
                adapter.notifyDataSetChanged();
                mContentRecyclerView.invalidate();
                break;
            default:
                break;
        }
    }

    /**
     * This restores the initial form: the placeholder-only list, cleared fields, location
     * placeholder and an enabled button, and no picture paths.
     */
    private void resetForm() {
        enableCommit();
        scoopTitle.setText("");
        scoopContent.setText("");
        contact.setText("");
        mLocation.setText("所在地址");
        selectedMedia.clear();
        imageUrls.clear();
        mediaList.clear();
        // A new placeholder object replaces the old reference, and later re-appends use this one.
        addMedia = new LocalMedia();
        addMedia.setPath("1");
        mediaList.add(addMedia);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onUploadProgress(float progress) {

        // Converts a 0–1 fraction to a whole percentage; for example, 0.457 becomes 45.
        int per = (int) (progress * 100);
        if (per % 1 == 0) {
            // The percentage travels as the message's what value; the handler forwards it to the
            // loading dialog on the looper of the thread that created the fragment.
            handler.sendEmptyMessage(per);
        }
    }

    @Override
    public void resetSubmit() {
        // Re-enables the button and the guard without touching the dialog or the form.
        enableCommit();
        canSubmit=true;

    }

    @Override
    public void initData() {
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void setUpToken(UpTokenBean upToken) {
        // Also fills the token after a retry started by submitScoop; the user has to tap commit
        // again to send.
        this.upToken = upToken;

    }
    /**
     * Created when the fragment is constructed and bound to that thread's looper; it holds the
     * fragment only weakly.
     */
    public final Handler handler = new MyHandler(this);

    /**
     * Grid adapter over mediaList, so mediaList must be changed before notifyDataSetChanged is
     * called and never during a layout pass.
     */
    public class RecyclerViewAdatper extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.broke_item_content_img_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // A row counts as the "add picture" placeholder when its g() value equals "1"; such a
            // row shows the add icon and no delete button.
            if ("1".equals(mediaList.get(position).getPath())) {
                holder.deleteImage.setVisibility(View.GONE);
                holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                holder.contentImage.setOnTouchListener(null);
            } else {
                holder.deleteImage.setVisibility(View.VISIBLE);
                // The row's position at bind time is stored as the tag; notifyDataSetChanged after
                // each removal rebinds all rows, so the tags follow the shifted positions.
                holder.deleteImage.setTag(position);
                holder.deleteImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Makes sure the placeholder is present before removing, so that removing
                        // a picture never removes the add tile.
                        if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                            mediaList.add(addMedia);
                        }
                        // The same index is removed from mediaList and imageUrls, which relies on
                        // both lists keeping the same order; for example, deleting tag 1 of three
                        // pictures leaves pictures 0 and 2 in both lists.
                        int index = (int) v.getTag();
                        //删除本地数据和界面
                        mediaList.remove(index);
                        imageUrls.remove(index);
                        adapter.notifyDataSetChanged();
                        mContentRecyclerView.invalidate();

                    }
                });

                // The last row always shows the add icon, even when its entry is not the "1"
                // placeholder.
                if (position == mediaList.size() - 1) {
                    holder.contentImage.setImageResource(R.drawable.icon_add_iamge);
                    holder.contentImage.setOnTouchListener(null);
                } else {

                    // Picture rows load their original path with Glide, which can differ from the
                    // cropped or compressed path kept in imageUrls.
                    Glide.with(getActivity()).load(mediaList.get(position).getPath()).into(holder.contentImage);
                    holder.contentImage.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            // Re-adds the placeholder on touch-down if it is missing; returning
                            // false lets the row's click handler still run.
                            if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                                if (!"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                                    mediaList.add(addMedia);
                                }
                            }
                            return false;
                        }
                    });
                }
            }
        }

        @Override
        public int getItemCount() {

            // Counts the placeholder too, so the grid shows one more cell than there are pictures.
            return mediaList.size();
        }


    }

    /**
     * Holds the image and delete views of a grid cell; its click handler decides between adding
     * pictures and previewing them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView contentImage;
        public ImageView deleteImage;


        public ViewHolder(View view) {

            super(view);
            //定义点击事件
            contentImage = view.findViewById(R.id.content_img);
            deleteImage = view.findViewById(R.id.image_delete);
            // The click targets the whole cell. The placeholder is first restored if it is
            // missing, and the clicked position is then compared with the last index.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaList.size() == 0 || !"1".equals(mediaList.get(mediaList.size() - 1).getPath())) {
                        mediaList.add(addMedia);
                    }
                    // A click on the last cell removes the placeholder and opens the picker, so it
                    // is not passed as a preselected picture; onActivityResult puts it back.
                    if (getLayoutPosition() == mediaList.size() - 1) {
                        mediaList.remove(mediaList.size() - 1);
                        selectPictures();
                    } else {
                        ArrayList<String> photos = new ArrayList<>();
                        // Builds the preview list from every entry except the trailing
                        // placeholder. For example, with three pictures and a placeholder (size
                        // 4), tapping cell 1 shows picture 1 of 3.
                        for (int i = 0; i < mediaList.size() - 1; i++) {

                            photos.add(mediaList.get(i).getPath());

                        }
                        // The clicked cell's position is used directly as the start index, which
                        // holds because picture cells come before the placeholder.
                        MNImageBrowser.showImageBrowser(getContext(), view, getLayoutPosition(), photos);
                    }

                }
            });
        }
    }

    ;

    public void setHomeInterface(HomeActivityInterface homeInterface) {
        this.homeInterface = homeInterface;
    }

    /**
     * Static nested class with a weak reference, so a queued progress message does not keep a
     * closed fragment alive.
     */
    public static class MyHandler extends Handler {
        public final WeakReference<ScoopAddPictureFragment> mActivity;

        public MyHandler(ScoopAddPictureFragment activity) {
            mActivity = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            ScoopAddPictureFragment fragment = mActivity.get();
            // 页面已被回收时忽略进度消息
            if (fragment == null) {
                return;
            }
            // Hands the upload percentage to the loading dialog as a message.
            fragment.loadingDialog.sendMessage(msg.what);
        }
    }


}
