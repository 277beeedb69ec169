package app.ads;

import android.util.Log;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

import l7.yx;

import listener.AdStateListener;

import v9.r0_2;

// holds either the native ad listener or a latch, depending on which callback is used
public final class NativeAdCallback
        implements p6.b_2.c_2,
                   b8.a_2
{

    /**
     * a() casts this to AdStateListener and d() casts it to CountDownLatch, so calling the other
     * one throws ClassCastException.
     */
    public final Object wrapped;

    public NativeAdCallback(final Object value) {
        wrapped = value;
    }

    @Override
    public final void a(final yx w) {
        AdStateListener it = (AdStateListener) wrapped;

        p6.b_2 v = NativeAdsManager.loadedNativeAd;
        // a() is called on the previous ad before it is replaced, and only when one exists.
        if(v != null) {
            v.a();
        }

        // The loading flag is cleared before the listener runs, so the listener may start another
        // load.
        NativeAdsManager.isLoading = false;
        NativeAdsManager.loadedNativeAd = w;
        Log.d("native_log", "   loaded native Ad");
        it.onNativeAdLoaded(NativeAdsManager.loadedNativeAd);
    }

    @Override
    public final Object d(b8.i_2 i) {
        CountDownLatch c = (CountDownLatch) wrapped;
        ExecutorService executor = r0_2.a;
        // Releases one waiting thread per call.
        c.countDown();
        return null;
    }

}
