package app.ads;

import android.util.Log;

import admodels.NativeAdModel;

import java.util.concurrent.CountDownLatch;

import listener.AdStateListener;

// holds either the native ad listener or a latch, depending on which callback is used
public final class NativeAdCallback
        implements NativeAdModel.OnNativeAdLoadedListener,
                   com.google.android.gms.tasks.Continuation<Object, Object>
{

    /**
     * onNativeAdLoaded casts this to AdStateListener and then() casts it to CountDownLatch, so calling the other
     * one throws ClassCastException.
     */
    public final Object wrapped;

    public NativeAdCallback(final Object value) {
        wrapped = value;
    }

    @Override
    public final void onNativeAdLoaded(final NativeAdModel w) {
        AdStateListener it = (AdStateListener) wrapped;

        NativeAdModel v = NativeAdsManager.loadedNativeAd;
        // destroy() is called on the previous ad before it is replaced, and only when one exists.
        if(v != null) {
            v.destroy();
        }

        // The loading flag is cleared before the listener runs, so the listener may start another
        // load.
        NativeAdsManager.isLoading = false;
        NativeAdsManager.loadedNativeAd = w;
        Log.d("native_log", "   loaded native Ad");
        it.showNativeAd(NativeAdsManager.loadedNativeAd);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task<Object> i) {
        CountDownLatch c = (CountDownLatch) wrapped;
        // Releases one waiting thread per call.
        c.countDown();
        return null;
    }

}
