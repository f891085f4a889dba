/*
 * Opens a full-screen dialog whose ViewPager shows the given image strings, loaded with Glide,
 * starting at position. Each page is a new ImageView, made when the pager asks for it and removed
 * when the pager drops it. Tapping any image dismisses the dialog.
 */
package com.elledor.webtv.commonlib.utils.view.imagebrowser;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Full-screen image browser: swipe through the images from the one tapped; a tap closes it.
 */
public class MNImageBrowser {

    public static void showImageBrowser(Context context, View view, int position, final ArrayList<String> images) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ViewPager pager = new ViewPager(context);
        pager.setBackgroundColor(Color.BLACK);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View v, @NonNull Object o) {
                // The page object is the ImageView itself, because instantiateItem returns it.
                return v == o;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int i) {
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> dialog.dismiss());
                // Glide loads into the view asynchronously, so the page stays empty until the
                // image arrives.
                Glide.with(container.getContext()).load(images.get(i)).into(image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int i, @NonNull Object o) {
                // Removes exactly the view instantiateItem added, so dropped pages hold no views.
                container.removeView((View) o);
            }
        });
        // Called after setAdapter so the pager has pages to move to.
        pager.setCurrentItem(position);
        dialog.setContentView(pager);
        dialog.show();
    }
}
