// Stand-in for Firebase Remote Config's fetch handler (not served), under the name the app's
// files use: a fetch response (a_3) with the time of the fetch.
package com.google.firebase.remoteconfig.internal;

public final class a_2 {
    public static final class a_3 {
        public final long fetchTime;

        public a_3(long fetchTime) {
            this.fetchTime = fetchTime;
        }
    }
}
