package com.sysazo.flix.player.mob

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.anythink.nativead.api.ATNativeMaterial
import com.anythink.nativead.api.ATNativePrepareInfo
import com.bumptech.glide.Glide
import com.sysazo.flix.player.R

/**
 * Fills a TopOn self-render layout (layout_native_self or layout_native_self_mix) from the ad
 * material and registers its views in prepareInfo. Views a layout lacks are skipped.
 */
object SelfRenderViewUtil {

    /**
     * Only title, description, call to action and the two image views become click views; the logo
     * is registered but not clickable.
     */
    fun bindSelfRenderView(
        context: Context,
        adMaterial: ATNativeMaterial,
        selfRenderView: View,
        prepareInfo: ATNativePrepareInfo
    ) {
        val clickViews = mutableListOf<View>()

        selfRenderView.findViewById<TextView>(R.id.native_ad_title)?.let {
            setText(it, adMaterial.title)
            prepareInfo.titleView = it
            clickViews.add(it)
        }
        selfRenderView.findViewById<TextView>(R.id.native_ad_desc)?.let {
            setText(it, adMaterial.descriptionText)
            prepareInfo.descView = it
            clickViews.add(it)
        }
        selfRenderView.findViewById<TextView>(R.id.native_ad_install_btn)?.let {
            setText(it, adMaterial.callToActionText)
            prepareInfo.ctaView = it
            clickViews.add(it)
        }
        selfRenderView.findViewById<TextView>(R.id.native_ad_from)?.let { setText(it, adMaterial.adFrom) }
        selfRenderView.findViewById<TextView>(R.id.native_ad_domain)?.let { setText(it, adMaterial.domain) }
        selfRenderView.findViewById<TextView>(R.id.native_ad_warning)?.let { setText(it, adMaterial.warning) }
        // A text stand-in for the advertiser's icon: the first letter of the title.
        selfRenderView.findViewById<TextView>(R.id.native_advertiser_icon)?.let {
            // A null or empty title leaves this view hidden.
            setText(it, adMaterial.title?.take(1))
        }

        // The small image frame shows the icon (or the main image when there is no icon); the large
        // content area, which only layout_native_self has, shows the main image.
        imageInto(context, selfRenderView.findViewById(R.id.native_ad_image),
            adMaterial.iconImageUrl ?: adMaterial.mainImageUrl)?.let {
            // Only a frame that received an image is registered; a hidden frame adds nothing.
            prepareInfo.iconView = it
            clickViews.add(it)
        }
        imageInto(context, selfRenderView.findViewById(R.id.native_ad_content_image_area),
            adMaterial.mainImageUrl)?.let {
            prepareInfo.mainImageView = it
            clickViews.add(it)
        }
        selfRenderView.findViewById<ImageView>(R.id.native_ad_logo)?.let {
            val url = adMaterial.adChoiceIconUrl
            if (url.isNullOrEmpty()) it.visibility = View.GONE
            else Glide.with(context).load(url).into(it)
            // Registered even when hidden for lack of a URL.
            prepareInfo.adLogoView = it
        }

        prepareInfo.parentView = selfRenderView
        // A fresh list on each call, so views from an earlier binding don't carry over.
        prepareInfo.clickViewList = clickViews
    }

    // Empty text hides the view, so a material without that field leaves no gap.
    private fun setText(view: TextView, text: String?) {
        // Text is set even when empty, so a rebind clears the old value.
        view.text = text
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    // Puts one image, loaded with Glide, into the frame; nothing (and the frame hidden) without a URL.
    private fun imageInto(context: Context, frame: FrameLayout?, url: String?): ImageView? {
        if (frame == null) return null
        // Cleared first so a rebind replaces the earlier image instead of stacking a second one.
        frame.removeAllViews()
        if (url.isNullOrEmpty()) {
            frame.visibility = View.GONE
            return null
        }
        // Shown again because an earlier binding may have hidden it.
        frame.visibility = View.VISIBLE
        val image = ImageView(context)
        image.scaleType = ImageView.ScaleType.CENTER_CROP
        frame.addView(image, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        Glide.with(context).load(url).into(image)
        return image
    }
}
