package app.ui;

import com.belroTro.eBooks.SplashScreenActivity;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Settings callback for the splash screen's remote config: the block that remoteConfigSettings
 * runs on its builder.
 */
public final class RemoteConfigSettingsInitializer extends Lambda<Unit> implements Function1<FirebaseRemoteConfigSettings.Builder, Unit> {
    public final SplashScreenActivity activity;

    public RemoteConfigSettingsInitializer(SplashScreenActivity splashScreenActivity) {
        super(1);
        this.activity = splashScreenActivity;

    }

    @Override
    public final Unit invoke(FirebaseRemoteConfigSettings.Builder remoteConfigSettings) {
        // minimum fetch interval, in seconds
        remoteConfigSettings.setMinimumFetchIntervalInSeconds(100);
        return Unit.INSTANCE;
    }

}
