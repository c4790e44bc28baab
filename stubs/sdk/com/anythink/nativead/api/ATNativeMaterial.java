// Stand-in for the TopOn (AnyThink) SDK (not served): the texts of a self-render native ad
// (from ATSDK.setStandInFill); no images.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    private final String title;
    private final String callToActionText;

    ATNativeMaterial(String title, String callToActionText) {
        this.title = title;
        this.callToActionText = callToActionText;
    }

    public String getTitle() {
        return title;
    }

    public String getDescriptionText() {
        return title == null ? null : "Sponsored: " + title;
    }

    public String getCallToActionText() {
        return callToActionText;
    }

    /**
     * Every image getter returns null in this stub, unlike the SDK's material, which returns the
     * ad's image URLs.
     */
    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public String getAdChoiceIconUrl() {
        return null;
    }

    public String getAdFrom() {
        return null;
    }

    public String getDomain() {
        return null;
    }

    public String getWarning() {
        return null;
    }
}
