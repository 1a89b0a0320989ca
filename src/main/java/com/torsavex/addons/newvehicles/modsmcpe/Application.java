/*
 * Keeps the running application in a static field, which getInstance returns and which stays null
 * until onCreate runs, and fills supplied views with loaded native ads.
 */
package com.torsavex.addons.newvehicles.modsmcpe;

import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

public class Application extends android.app.Application {

    private static Application mInstance;

    public static Application getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public void loadAd(NativeAd nativeAd, NativeAdView adView, int i) {
        // Once the ad loads, its headline is written into the view's ad_headline text before the
        // ad is attached to the view.
        new AdLoader(getString(R.string.native_ad_unit_id), ad -> {
            ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
            adView.setNativeAd(ad);
        }).loadAd();
    }
}
