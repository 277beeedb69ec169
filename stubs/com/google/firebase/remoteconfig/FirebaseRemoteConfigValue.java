// Stand-in for a Firebase Remote Config value (not served): a missing key reads as false.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigValue {
    private final String value;

    FirebaseRemoteConfigValue(String value) {
        this.value = value;
    }

    public boolean asBoolean() {
        return value != null && value.matches("(?i)1|true|t|yes|y|on");
    }
}
