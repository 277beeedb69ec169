// Stand-in for Google Mobile Ads (not served); README names it. No ad is ever served: every load
// answers "no fill" on the main thread, through the callbacks the real SDK uses.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import aderrors.AdLoadFailure;

public final class MobileAds {
    /** Every ad unit asked for so far, in order. */
    public static final java.util.List<String> requests = new java.util.ArrayList<>();

    public static void initialize(Context context) {
        Log.d("ads", "initialized (stand-in: no ads are served)");
    }

    /** Records the request and answers it with "no fill" on the main thread. */
    public static void noFill(String adUnitId, java.util.function.Consumer<AdLoadFailure> onFailed) {
        requests.add(adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> onFailed.accept(new AdLoadFailure(3, "No fill.")));
    }
}
