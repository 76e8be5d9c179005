/*
 * Drives a banner ViewPager and its dot row from a list the controller owns. updateBanners
 * replaces that list, refreshes the adapter, rebuilds the dots and returns to page 0.
 * BannerAdapter creates an ImageView page for each banner on demand, loads its image through
 * GlideUtil and opens WebActivity with the banner's url on a tap. A page listener set in the
 * constructor keeps the selected dot in step with swiping.
 */
package com.solmetec.hotcar.ui.banner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solmetec.hotcar.R;
import com.solmetec.hotcar.activity.WebActivity;
import com.solmetec.hotcar.bean.BannerBean;
import com.solmetec.hotcar.util.DensityUtil;
import com.solmetec.hotcar.util.image.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Home banner: one page per banner with a dot each in the indicator; a tap opens the banner's url.
 * The default image shows while there is no banner.
 */
public class BannerController {

    private final Context context;
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final ImageView defaultImage;
    /**
     * The adapter reads only this copy, filled by clear and addAll, so later changes to the
     * caller's list do not reach the pager.
     */
    private final List<BannerBean> banners = new ArrayList<>();
    private final BannerAdapter adapter = new BannerAdapter();

    public BannerController(ViewPager pager, LinearLayout indicator, ImageView defaultImage, List<BannerBean> banners) {
        this.context = pager.getContext();
        this.pager = pager;
        this.indicator = indicator;
        this.defaultImage = defaultImage;
        // The adapter is set before updateBanners runs, so its notifyDataSetChanged and
        // setCurrentItem act on a bound pager.
        pager.setAdapter(adapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                markDot(position);
            }
        });
        updateBanners(banners);
    }

    public void updateBanners(List<BannerBean> list) {
        banners.clear();
        banners.addAll(list);
        // With getItemPosition returning POSITION_NONE, this drops every existing page and creates
        // them again from the new list.
        adapter.notifyDataSetChanged();
        defaultImage.setVisibility(banners.isEmpty() ? View.VISIBLE : View.GONE);
        indicator.removeAllViews();
        // Dots are 6dp squares with a 3dp margin on each side, leaving 6dp between neighbours; at
        // a density of 2.0 that is 12px dots 12px apart.
        int size = DensityUtil.dpToPx(6f);
        for (int i = 0; i < banners.size(); i++) {
            View dot = new View(context);
            dot.setBackgroundResource(R.drawable.bg_home_dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicator.addView(dot, lp);
        }
        pager.setCurrentItem(0, false);
        // markDot is called directly because onPageSelected need not fire when the pager is
        // already at 0; with no banners there are no dots and this does nothing.
        markDot(0);
    }

    private void markDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so comparing identity is
            // enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Held in a final local so the click opens this page's url even after banners is
            // replaced.
            final BannerBean banner = banners.get(position);
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadCenterCrop(imageView, banner.getImage());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebActivity.start(context, banner.getUrl());
                }
            });
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages are added to the container in instantiateItem and removed here; the pager
            // decides which positions stay alive.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt when the banners change.
            return POSITION_NONE;
        }
    }
}
