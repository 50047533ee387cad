// Stand-in for Google Mobile Ads' video controller: an ad service is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Controls the video of a native ad. The placeholder ad carries no video, so no video event is
 * ever reported to the callbacks.
 */
public class VideoController {

    public boolean hasVideoContent() {
        return false;
    }

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
    }

    /**
     * Told about the video's playback.
     */
    public abstract static class VideoLifecycleCallbacks {

        public void onVideoEnd() {
        }
    }
}
