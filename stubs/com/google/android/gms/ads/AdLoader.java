// Stand-in for the Google Mobile Ads SDK (not served here): answers at once with a plain ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {

    private final String mAdUnitId;
    private final NativeAd.OnNativeAdLoadedListener mListener;

    public AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener listener) {
        mAdUnitId = adUnitId;
        mListener = listener;
    }

    public void loadAd() {
        mListener.onNativeAdLoaded(new NativeAd("Ad for " + mAdUnitId));
    }
}
