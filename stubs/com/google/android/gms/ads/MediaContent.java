// Stand-in for Google Mobile Ads (not served); README names it.
package com.google.android.gms.ads;

public interface MediaContent {
}
