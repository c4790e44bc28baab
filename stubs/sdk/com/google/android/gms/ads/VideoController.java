// Stand-in for the Google Mobile Ads SDK (not served): stand-in ads carry no video.
package com.google.android.gms.ads;

public class VideoController {
    private VideoLifecycleCallbacks videoLifecycleCallbacks;

    /**
     * Always false in this stub.
     */
    public boolean hasVideoContent() {
        return false;
    }

    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        return videoLifecycleCallbacks;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        videoLifecycleCallbacks = callbacks;
    }

    public abstract static class VideoLifecycleCallbacks {
    }
}
