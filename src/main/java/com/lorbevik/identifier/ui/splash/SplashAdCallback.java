/*
 * Forwards the end of the splash open-ad flow to SplashActivity.routeNext for the held activity.
 */
package com.lorbevik.identifier.ui.splash;

import unnamed.AdCallback;

public final class SplashAdCallback implements AdCallback {
    public final SplashActivity activity;

    public SplashAdCallback(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final void onFinished() {
        SplashActivity.routeNext(this.activity);
    }
}
