// Stand-in for the TopOn (AnyThink) SDK (not served): the views of a self-rendered native ad.
package com.anythink.nativead.api;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ATNativePrepareInfo {
    private View parentView;
    private View titleView;
    private View descView;
    private View ctaView;
    private View iconView;
    private View mainImageView;
    private View adLogoView;
    private List<View> clickViewList = new ArrayList<>();

    public View getParentView() {
        return parentView;
    }

    public void setParentView(View view) {
        parentView = view;
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public View getDescView() {
        return descView;
    }

    public void setDescView(View view) {
        descView = view;
    }

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View view) {
        ctaView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public View getMainImageView() {
        return mainImageView;
    }

    public void setMainImageView(View view) {
        mainImageView = view;
    }

    public View getAdLogoView() {
        return adLogoView;
    }

    public void setAdLogoView(View view) {
        adLogoView = view;
    }

    public List<View> getClickViewList() {
        return clickViewList;
    }

    public void setClickViewList(List<View> views) {
        clickViewList = views;
    }
}
