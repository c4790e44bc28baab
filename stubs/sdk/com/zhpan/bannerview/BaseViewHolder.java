// Replacement for the BannerViewPager library (not served): a holder over one page's root view.
package com.zhpan.bannerview;

import android.view.View;

public class BaseViewHolder<T> {
    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }
}
