// Stand-in for Google Mobile Ads' NativeAdView: holds the ad's views; a tap on the call to action
// reports a click (t()) to the ad's listener.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.bridge.my;

public class NativeAdView extends FrameLayout {
    private View headline, advertiser, body, starRating, callToAction, icon;
    private MediaView media;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeadlineView(View v) { headline = v; }
    public View getHeadlineView() { return headline; }
    public void setAdvertiserView(View v) { advertiser = v; }
    public View getAdvertiserView() { return advertiser; }
    public void setBodyView(View v) { body = v; }
    public View getBodyView() { return body; }
    public void setStarRatingView(View v) { starRating = v; }
    public View getStarRatingView() { return starRating; }
    public void setCallToActionView(View v) { callToAction = v; }
    public View getCallToActionView() { return callToAction; }
    public void setIconView(View v) { icon = v; }
    public View getIconView() { return icon; }
    public void setMediaView(MediaView v) { media = v; }

    /**
     * Wires only the call-to-action view to report clicks, and only for my ads; Google Mobile Ads
     * tracks clicks on every registered asset view.
     */
    public void setNativeAd(u4.b_2 ad) {
        if (callToAction != null && ad instanceof my) {
            callToAction.setOnClickListener(v -> {
                if (((my) ad).listener != null) {
                    ((my) ad).listener.t();
                }
            });
        }
    }
}
