package app.ads;

import com.google.android.gms.ads.InterstitialAd;

/**
 * The home screen's second full-screen ad, shown every tenth question; the ad itself is the
 * delegate.
 */
public class NativeAd {

    public final InterstitialAd delegate;

    public NativeAd(InterstitialAd delegate) {
        this.delegate = delegate;
    }
}
