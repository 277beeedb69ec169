// Stand-in for Google Mobile Ads (not served); README names it. A failed ad load.
package aderrors;

import com.google.android.gms.ads.AdError;

public class AdLoadFailure extends AdError {
    public AdLoadFailure(int code, String message) {
        super(code, message);
    }
}
