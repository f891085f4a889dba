/*
 * Shows the introduction area of a short-video detail screen: a cover image, a title, a
 * participant count and an HTML description rendered in a web view. initViews builds the presenter
 * and shows the loading mask, then initData resolves the activity id and asks the presenter to
 * load. The result comes back through showIntroduction or showError, which switch the mask to
 * success or error. The share button opens a share board only once an introduction has arrived.
 * Its text option lets the user pick one of five font levels, which is stored under the "fontSize"
 * preference and applied as the web view's text zoom.
 */
package com.elledor.webtv.module_microvideo.shortvideo.introduction;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.elledor.webtv.basiclib.base.BaseFragment;
import com.elledor.webtv.basiclib.utils.MPermissionUtils;
import com.elledor.webtv.basiclib.utils.dialog.OtherDialog;
import com.elledor.webtv.commonlib.entity.microvideo.ShortVideoIntroductionBean;
import com.elledor.webtv.commonlib.utils.MShareBoard;
import com.elledor.webtv.commonlib.utils.ResizableImageView;
import com.elledor.webtv.commonlib.utils.cache.SpfManager;
import com.elledor.webtv.commonlib.utils.view.MyScrollView;
import com.elledor.webtv.commonlib.utils.view.MyWebView;
import com.elledor.webtv.module_microvideo.R;
import com.elledor.webtv.module_microvideo.R2;
import com.elledor.webtv.module_microvideo.shortvideo.ShortVideoActivity;
import com.weavey.loading.lib.LoadingLayout;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 短视频详情页的视频详情区
 */
public class ShortVideoIntroductionFragment extends BaseFragment implements ShortVideoIntroductionContract.ShortVideoIntroductionView {

    @BindView(R2.id.cover)
    public ResizableImageView cover;
    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.person_num)
    public TextView personNum;
    @BindView(R2.id.load_mask)
    public LoadingLayout loadMask;
    @BindView(R2.id.webview)
    public MyWebView webview;
    @BindView(R2.id.scroll_view)
    public MyScrollView scrollView;

    public ShortVideoIntroductionPresenter presenter;
    /**
     * Id of the activity to load. newInstance sets it directly and also stores it in the
     * arguments, so initData can recover it when the field is null, as happens after the fragment
     * is re-created from its arguments.
     */
    public String activityId;
    /**
     * Last loaded introduction. It stays null until showIntroduction runs, and onViewClicked
     * treats null as nothing to share.
     */
    public ShortVideoIntroductionBean introduction;

    public static ShortVideoIntroductionFragment newInstance(String activityId) {
        ShortVideoIntroductionFragment fragment = new ShortVideoIntroductionFragment();
        Bundle args = new Bundle();
        args.putString("activityId", activityId);
        fragment.setArguments(args);
        fragment.setActivityId(activityId);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the layout root's layout_* attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.micro_fragment_short_video_introduction, null);
    }

    @Override
    public void initViews() {
        // The presenter must exist before initData calls loadIntroduction on it, so this step has
        // to run first.
        presenter = new ShortVideoIntroductionPresenter(this);
        showLoadingState();
    }

    private void showLoadingState() {
        loadMask.setStatus(LoadingLayout.Loading);
    }


    @Override
    public void initData() {
        bindListeners();
        // Falls back to the saved argument only when the field is unset, so an id given through
        // setActivityId takes precedence.
        if (activityId == null && getArguments() != null) {
            activityId = getArguments().getString("activityId");
        }
        presenter.loadIntroduction(activityId);
    }

    private void bindListeners() {
        // On retry the button shows a loading label until showIntroduction or showError puts the
        // retry label back.
        loadMask.setOnReloadListener(view -> {
            loadMask.setReloadButtonText("加载中...");
            presenter.loadIntroduction(activityId);
        });
        // Forwards each scroll offset to the host activity's bottom bar; the host has to be a
        // ShortVideoActivity for this cast to work.
        scrollView.setOnScrollListener(scrollY -> {
            ((ShortVideoActivity) getActivity()).updateBottomBar(scrollY);
        });
    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    @Override
    public void lazyLoad() {

    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    @Override
    public void showIntroduction(ShortVideoIntroductionBean introduction) {
        // Restores the retry label in case a reload replaced it with the loading text.
        loadMask.setStatus(LoadingLayout.Success);
        loadMask.setReloadButtonText("点击重试~");
        // Kept so the share button can later read the name and logo.
        this.introduction = introduction;
        // 显示封面
        Glide.with(getContext()).load(introduction.getLogo())
                .apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default))
                .into(cover);
        title.setText(introduction.getName());
        // String concatenation builds the label; for example, a count of 12 shows as "12参与".
        personNum.setText(introduction.getParticipateNumber() + "参与");
        // 显示视频详情
        initWebSettings();
        // The description first goes through wrapImages so its images are capped to the page
        // width, then it is wrapped in a minimal html/body shell.
        String html = "<html><body>" + wrapImages(introduction.getInformation()) + "</body></html>";
        // With a null base URL, relative paths in the description have nothing to resolve against,
        // so images need absolute URLs to load.
        webview.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    /**
     * 初始化设置
     */
    private void initWebSettings() {
        WebSettings settings = webview.getSettings();
        // Scripts inside the description do not run.
        settings.setJavaScriptEnabled(false);

        settings.setDefaultTextEncodingName("utf-8");
        settings.setUseWideViewPort(false);
        // 缩放至屏幕的大小
        settings.setLoadWithOverviewMode(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);  //支持内容重新布局
        // Keeps network images allowed so the description's img tags can fetch their sources.
        settings.setBlockNetworkImage(false);

        // 设置字体尺寸

        SpfManager spfManager = SpfManager.getInstance(getContext());
        // Font level 0–4 from preferences, defaulting to 2 (100% zoom) when nothing is stored. It
        // is reapplied on each showIntroduction, so a reload keeps the user's choice.
        int currentIndex = spfManager.getInt("fontSize", 2);
        applyTextZoom(currentIndex);

    }

    @Override
    public void showError(String msg) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        loadMask.setErrorText(msg);
        // The error image is picked from words in the message. A message with "网络" gets the
        // network image. One with "暂无", such as the model's empty-content message, gets the empty
        // image. Any other message, such as "请求失败，请重新获取！", gets the generic error image.
        if (msg.contains("网络")) {
            loadMask.setErrorImage(R.drawable.error_network);
        } else if (msg.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
        }
    }

    @OnClick(R2.id.share_btn)
    public void onViewClicked() {
        // Sharing needs loaded content because the share board takes the introduction's name and
        // logo; otherwise a toast says there is nothing to share.
        if (introduction != null) {
            // Storage write permission is requested first, and the board is built only in the
            // granted callback; a denial shows the tips dialog instead.
            MPermissionUtils.requestPermissions(getActivity(), 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new MPermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted() {
                    // The activity id, name and logo describe what is being shared.
                    MShareBoard mShareBoard = new MShareBoard(getActivity(), activityId, introduction.getName(), introduction.getLogo(),
                            "", 25, false, false, true);
                    mShareBoard.setShareToolListener(new MShareBoard.ShareToolListener() {
                        @Override
                        public void onShareText() {
                            SpfManager spfManager = SpfManager.getInstance(getContext());
                            // The current level picks which radio button starts checked: level 0
                            // maps to textsize_lv1 through level 4 to textsize_lv5, and any
                            // out-of-range stored value falls back to textsize_lv3.
                            int currentIndex = spfManager.getInt("fontSize", 2);
                            int checked = R.id.textsize_lv3;
                            switch (currentIndex) {
                                case 0:
                                    checked = R.id.textsize_lv1;
                                    break;
                                case 1:
                                    checked = R.id.textsize_lv2;
                                    break;
                                case 2:
                                    checked = R.id.textsize_lv3;
                                    break;
                                case 3:
                                    checked = R.id.textsize_lv4;
                                    break;
                                case 4:
                                    checked = R.id.textsize_lv5;
                                    break;
                                default:
                                    checked = R.id.textsize_lv3;
                                    break;
                            }
                            new OtherDialog.Builder(getContext())
                                    .setContentView(R.layout.micro_dialog_textsize_choice)
                                    .setWidthRatio(0.8f)
                                    .setCanceledOnTouchOutside(true)
                                    .setOnCheckedChange(R.id.dialog_radioGroup, checked, checkedId -> {
                                        // Reverse mapping from radio id to level; for example,
                                        // textsize_lv4 gives 3, and any unmatched id, including
                                        // textsize_lv3, gives 2.
                                        int level = checkedId == R.id.textsize_lv1 ? 0 : checkedId == R.id.textsize_lv2 ? 1
                                                : checkedId == R.id.textsize_lv4 ? 3 : checkedId == R.id.textsize_lv5 ? 4 : 2;
                                        // The level is stored before it is applied, so
                                        // initWebSettings picks it up the next time an
                                        // introduction is shown.
                                        SpfManager.getInstance(getContext()).putInt("fontSize", level);
                                        applyTextZoom(level);
                                    })
                                    .setDismissOnClick(R.id.dialog_cancel)
                                    .show();
                        }

                        @Override
                        public void onCollectClick(boolean isCollect) {

                        }
                    });
                    mShareBoard.showPopupWindow();
                }

                @Override
                public void onPermissionDenied() {
                    MPermissionUtils.showTipsDialog(getActivity());
                }
            });
        } else {
            showToastWithType("暂无分享内容！", 4);
        }
    }

    private void applyTextZoom(int fontLevel) {
        // Maps a font level to a text zoom percent: 0→50, 1→75, 2→100, 3→150, 4→200. Any other
        // level leaves the current zoom as it is.
        switch (fontLevel) {
            case 0:
                webview.getSettings().setTextZoom(50);
                break;
            case 1:
                webview.getSettings().setTextZoom(75);
                break;
            case 2:
                webview.getSettings().setTextZoom(100);
                break;
            case 3:
                webview.getSettings().setTextZoom(150);
                break;
            case 4:
                webview.getSettings().setTextZoom(200);
                break;
        }
    }

    /**
     * 调整网页图片大小以适应屏幕
     */
    private String wrapImages(String body) {
        // Jsoup.parse builds a whole document around the fragment, so the returned string carries
        // its own html, head and body tags inside the shell that showIntroduction adds.
        Document doc = Jsoup.parse(body);

        //get all the img label
        Elements images = doc.select("img");
        for (Element image : images) {
            image.attr("max-width", "100%").attr("max-height", "auto");
            // Setting the style attribute replaces any inline style the image already had, and
            // !important makes the width cap override other CSS rules in the description.
            image.attr("style", "max-width:100% !important;max-height:auto !important");
        }

        //toString() will get the rnewly format html
        return doc.toString();
    }

}
