// Replacement for the BannerViewPager library (not served): a swipeable pager with one page per item,
// built from the adapter's layout, and a row of dots over its bottom edge marking the current page.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import java.util.ArrayList;
import java.util.List;

public class BannerViewPager<T> extends RelativeLayout {
    private final ViewPager pager;
    private final Dots dots;
    private BaseBannerAdapter<T> adapter;
    private int gap;
    private int radius;
    private int normalColor = Color.GRAY;
    private int checkedColor = Color.WHITE;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        gap = Math.round(4 * density);
        radius = Math.round(3 * density);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new Dots(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        lp.bottomMargin = Math.round(8 * density);
        addView(dots, lp);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                dots.invalidate();
            }
        });
    }

    /** Ties the banner to the lifecycle; with no auto-play there is nothing to pause or resume. */
    public BannerViewPager<T> registerLifecycleObserver(Lifecycle lifecycle) {
        lifecycle.addObserver(new DefaultLifecycleObserver() {});
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        this.gap = gap;
        dots.requestLayout();
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderRadius(int radius) {
        this.radius = radius;
        dots.requestLayout();
        return this;
    }

    public BannerViewPager<T> setAdapter(BaseBannerAdapter<T> adapter) {
        this.adapter = adapter;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        dots.invalidate();
        return this;
    }

    /** Shows one page per item, bound by the adapter set before. */
    public void create(List<T> data) {
        final List<T> items = new ArrayList<>(data);
        final BaseBannerAdapter<T> bannerAdapter = adapter;
        // Pages run once from the first item to the last with no wrap-around, unlike the library,
        // which loops the banner by default.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Every page is inflated from the layout for view type 0, whereas the library asks
                // the adapter for each position's view type before it picks the layout.
                View page = LayoutInflater.from(container.getContext())
                        .inflate(bannerAdapter.getLayoutId(0), container, false);
                bannerAdapter.bindData(new BaseViewHolder<T>(page), items.get(position), position, items.size());
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        dots.requestLayout();
        dots.invalidate();
    }

    /** The page indicator: one dot per page, the current one in the checked colour. */
    private class Dots extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Dots(Context context) {
            super(context);
        }

        private int count() {
            PagerAdapter a = pager.getAdapter();
            return a == null ? 0 : a.getCount();
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int n = count();
            int width = n == 0 ? 0 : n * 2 * radius + (n - 1) * gap;
            setMeasuredDimension(width, 2 * radius);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int n = count();
            if (n < 2) return;
            int current = pager.getCurrentItem();
            for (int i = 0; i < n; i++) {
                paint.setColor(i == current ? checkedColor : normalColor);
                canvas.drawCircle(radius + i * (2 * radius + gap), radius, radius, paint);
            }
        }
    }
}
