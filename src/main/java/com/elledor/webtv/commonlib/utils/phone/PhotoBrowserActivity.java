/*
 * Shows a swipeable, zoomable full-screen gallery of the image URLs passed in the launching
 * Intent, and is reached through the "/common/photo" route. onCreate reads the URL array and the
 * tapped URL, then builds a ViewPager whose adapter makes one PhotoView per page and loads it with
 * Glide, and finally jumps to the tapped page. The loadStates array records which pages have
 * finished loading. The Glide callbacks, the adapter and the page listener all share it to decide
 * whether the spinning centre indicator is shown as the user swipes. The close button finishes the
 * activity, and the save button turns the drawable of the page on screen into a bitmap and hands
 * it to FileUtils.
 */
package com.elledor.webtv.commonlib.utils.phone;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elledor.webtv.basiclib.utils.FileUtils;
import com.elledor.webtv.commonlib.R;

import es.dmoral.toasty.Toasty;

@Route(path = "/common/photo")
public class PhotoBrowserActivity extends Activity implements View.OnClickListener {
    /**
     * Centre indicator over the pager; it shows either the rotating loading image or the error
     * image, and is hidden once the page in view is loaded.
     */
    public ImageView centerIv;
    public ViewPager pager;
    /**
     * Page most recently passed to setPrimaryItem, which is the one on screen; saveImage reads it
     * and casts it to PhotoView.
     */
    public View currentView;
    public TextView orderTv;
    public TextView saveTv;
    public ImageView closeIv;
    /**
     * Created lazily on the first showLoading call and reused after that; ended in
     * stopLoadingAnimation.
     */
    public ObjectAnimator loadingAnimator;

    public String curImageUrl = "";
    public String[] imageUrls = new String[0];
    /**
     * Index of the page being viewed; the Glide callbacks compare their page position against it,
     * so only the visible page drives the centre indicator.
     */
    public int curIndex = -1;
    /**
     * Per-page load flags: entry i holds i once page i's image is ready and -1 otherwise, so a
     * page counts as loaded only when loadStates[i] == i.
     */
    public int[] loadStates = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.news_activity_photo_browser);

        // 获取图片选择组件传来的图片和当前图片位置下标
        imageUrls = getIntent().getStringArrayExtra("imageUrls");
        curImageUrl = getIntent().getStringExtra("curImageUrl");

        // Both extras are required; without them there is nothing to show, so the activity toasts
        // and closes before any view is set up.
        if (imageUrls == null || curImageUrl == null) {
            Toasty.normal(this,"图片出错！").show();
            finish();
            return;
        }

        // 初始化各个加载状态
        loadStates = new int[imageUrls.length];
        resetLoadStates();

        // 初始化组件和组件的监听事件
        orderTv = findViewById(R.id.photoOrderTv);
        saveTv = findViewById(R.id.saveTv);
        saveTv.setOnClickListener(this);
        centerIv = findViewById(R.id.centerIv);
        closeIv = findViewById(R.id.crossIv);
        closeIv.setOnClickListener(this);
        pager = findViewById(R.id.pager);
        // A 15 dp gap between pages, converted to pixels with the display density; for example, a
        // density of 2.0 gives 30 px.
        pager.setPageMargin((int) (getResources().getDisplayMetrics().density * 15));
        pager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // 获得图片的数量
                return imageUrls.length;
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

            // When ViewPager drops a page outside its offscreen window, its flag goes back to -1,
            // so returning to it shows the loading indicator until Glide reports ready again.
            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                markUnloaded(position);
                container.removeView((View) object);
            }

            // ViewPager calls this for the page it treats as current, which keeps currentView in
            // step with swipes for saveImage.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                currentView = (View) object;
            }

            // Each page gets a new PhotoView with zoom enabled up to 4.5x, starts a Glide load for
            // its URL and is added to the container; the view itself is the key object that
            // isViewFromObject matches.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // 生成一张照片
                if (imageUrls[position] == null || "".equals(imageUrls[position])) {
                    return null;
                }

                PhotoView image = new PhotoView(PhotoBrowserActivity.this);
                // 开启图片缩放功能
                image.enable();

                // 限制照片进行缩放尺寸
                image.setMaxScale(4.5f);

                // 居中填充
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);

                // 用Glide载入图片并显示
                Glide.with(PhotoBrowserActivity.this).load(imageUrls[position]).listener(new RequestListener<Drawable>() {
                    // Only the visible page swaps the spinner for the error image; failures of
                    // neighbouring preloaded pages change nothing on screen.
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object o, Target<Drawable> target, boolean b) {
                        // 隐藏加载状态并展示加载出错状态
                        if (position == curIndex) {
                            hideLoading();
                            showLoadError();
                        }

                        // Returning false lets Glide carry on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                        // 设置代表已加载完成的状态
                        markLoaded(position);
                        if (position == curIndex) {
                            hideLoading();
                        }

                        // Returning false lets Glide still put the drawable into the PhotoView.
                        return false;
                    }
                }).into(image);
                // 把图片添加到容器中
                container.addView(image);
                return image;
            }
        });

        // 获得当前点击图片位置下标
        curIndex = findCurIndex() == -1 ? 0 : findCurIndex();
        pager.setCurrentItem(curIndex);
        // The current index is also stored as the pager's tag, and onPageSelected keeps it
        // updated.
        pager.setTag(curIndex);
        // Unless this page is already flagged as loaded, the spinner is shown; it is hidden later
        // by this page's onResourceReady, because curIndex matches its position.
        if (loadStates[curIndex] != curIndex) {
            // 如果没加载就显示加载
            showLoading();
        }
        orderTv.setText((curIndex + 1) + "/" + imageUrls.length);

        // 为pager加上切换事件
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int arg0) {
                // Chooses the indicator state from the new page's flag, so a page that loaded
                // while off screen appears without a spinner.
                if (loadStates[arg0] != arg0) {
                    // 如果没加载就显示加载
                    showLoading();
                } else {
                    hideLoading();
                }
                // 改变标签和更新位置下标
                curIndex = arg0;
                orderTv.setText((arg0 + 1) + "/" + imageUrls.length);
                pager.setTag(arg0);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    /**
     * 设置组件点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on view id; only the close cross and the save text register this listener.
        int id = v.getId();
        if (id == R.id.crossIv) {
            finish();
        } else if (id == R.id.saveTv) {
            saveImage();
        }
    }

    /**
     * Activity的销毁方法
     */
    @Override
    public void onDestroy() {
        // Ends the looping animator, which repeats indefinitely, then drops the pager's views and
        // the page reference.
        stopLoadingAnimation();
        currentView = null;
        if (pager != null) {
            pager.removeAllViews();
            pager = null;
        }
        super.onDestroy();
    }

    /**
     * 获取当前图片位置下标
     */

    private int findCurIndex() {
        // Returns the first position whose URL equals curImageUrl, or -1 when there is no match or
        // either input is null; duplicate URLs resolve to the earliest match.
        if (imageUrls == null || curImageUrl == null) {
            return -1;
        }

        for (int i = 0; i < imageUrls.length; i++) {
            if (curImageUrl.equals(imageUrls[i])) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 保存图片到手机
     */
    private void saveImage() {

        // The field is cast because every page the adapter builds is a PhotoView.
        PhotoView currentView = (PhotoView) this.currentView;
        // Nothing is saved before a page becomes current, or while its image has not yet been set.
        if (currentView == null || currentView.getDrawable() == null) {
            return;
        }

        Bitmap bitmap = drawableToBitmap(currentView.getDrawable());
        if (bitmap == null) {
            return;
        }
        // The callbacks switch to the UI thread with runOnUiThread before showing the result
        // toast, so they work whichever thread FileUtils calls them on.
        FileUtils.saveBitmap(PhotoBrowserActivity.this, bitmap, new FileUtils.SaveResultCallback() {
            @Override
            public void onSuccess() {
                PhotoBrowserActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PhotoBrowserActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onFailed() {
                PhotoBrowserActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(PhotoBrowserActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    /**
     * Drawable对象转换成Bitmap对象
     */
    public Bitmap drawableToBitmap(Drawable drawable) {

        // Draws the drawable at its intrinsic size into a new bitmap. Opaque drawables use RGB_565
        // at 2 bytes per pixel, and all others use ARGB_8888 at 4 bytes to keep alpha, so a
        // 1000x800 opaque image takes about 1.6 MB instead of 3.2 MB.
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();

        // 取drawable的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565;

        // 建立对应的bitmap
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        // 建立对应的bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so that draw fills it exactly.
        drawable.setBounds(0, 0, width, height);
        // 把drawable内容画到画布中
        drawable.draw(canvas);

        return bitmap;
    }

    /**
     * 初始化各个加载状态-1代表未加载
     */
    private void resetLoadStates() {
        // -1 marks a page as unloaded; it can never equal a valid index, so it never reads as
        // loaded.
        for (int i = 0; i < loadStates.length; i++) {
            loadStates[i] = -1;
        }
    }

    /**
     * 设置代表已加载完成的状态
     */
    private void markLoaded(int index) {
        // Storing the index itself rather than a boolean is what the loadStates[i] == i checks
        // rely on.
        loadStates[index] = index;
    }

    /**
     * 设置代表没有加载的状态
     */
    private void markUnloaded(int index) {
        loadStates[index] = -1;
    }

    /**
     * 展示加载出错加载状态到中间imageview
     */
    private void showLoadError() {
        // Ends the spinner before switching to the error image, so the error icon does not keep
        // rotating.
        centerIv.setVisibility(View.VISIBLE);
        stopLoadingAnimation();
        centerIv.setImageResource(R.drawable.load_error);
    }

    /**
     * 展示加载中加载状态到中间imageview
     */
    private void showLoading() {
        centerIv.setVisibility(View.VISIBLE);
        centerIv.setImageResource(R.drawable.loading);
        // Built once: it makes a full turn every 2000 ms and repeats forever (-1 means infinite).
        // On API 18 and later, auto-cancel stops any other animator on the same view and property
        // when this one starts.
        if (loadingAnimator == null) {
            loadingAnimator = ObjectAnimator.ofFloat(centerIv, "rotation", 0f, 360f);
            loadingAnimator.setDuration(2000);
            loadingAnimator.setRepeatCount(-1);
            if (Build.VERSION.SDK_INT >= 18) {
                loadingAnimator.setAutoCancel(true);
            }
        }
        loadingAnimator.start();
    }

    /**
     * 隐藏中间imageview加载中加载状态
     */
    private void hideLoading() {
        stopLoadingAnimation();
        // GONE rather than INVISIBLE, so the indicator takes no layout space.
        centerIv.setVisibility(View.GONE);
    }

    /**
     * 停止中间imageview加载中加载动画
     */
    private void stopLoadingAnimation() {
        // end rather than cancel jumps the rotation to its final 360 degrees, which looks the same
        // as 0; the second check cancels any view Animation attached to centerIv.
        if (loadingAnimator != null) {
            loadingAnimator.end();
        }

        if (centerIv != null && centerIv.getAnimation() != null) {
            centerIv.getAnimation().cancel();
        }
    }
}
