// Replacement for the BannerViewPager library (not served): the page adapter apps subclass; it
// names each page's layout and binds one item to it.
package com.zhpan.bannerview;

public abstract class BaseBannerAdapter<T> {
    public BaseBannerAdapter() {}

    public abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);
}
