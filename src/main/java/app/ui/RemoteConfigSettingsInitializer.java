package app.ui;

import com.belroTro.eBooks.SplashScreenActivity;

import mb.l_2;

import nb.i_2;

/**
 * Settings callback for the splash screen's remote config. invoke casts its argument to
 * va.h_2.a_2, so any other type throws ClassCastException.
 */
public final class RemoteConfigSettingsInitializer extends i_2 implements l_2 {
    public final SplashScreenActivity activity;

    public RemoteConfigSettingsInitializer(SplashScreenActivity splashScreenActivity) {
        super(1);
        this.activity = splashScreenActivity;

    }

    @Override
    public final Object invoke(Object obj) {
        va.h_2.a_2 remoteConfigSettings = (va.h_2.a_2) obj;
        // minimum fetch interval, in seconds
        remoteConfigSettings.b = 100;
        return db.h_2.a;
    }

}
