/*
 * Waits out the splash delay, then tries the app-open ad. When the timer ends, onFinish looks up
 * the BaseApp, reads the ad unit id from admob_app_open_id, and shows it through OpenAdLoader with
 * a SplashAdCallback that routes onward. Ticks are ignored.
 */
package com.lorbevik.identifier.ui.splash;

import android.app.Application;
import android.os.CountDownTimer;

import com.lanvazo.stampsnap.R;
import com.lorbevik.identifier.BaseApp;

import kotlin.jvm.internal.Intrinsics;
import unnamed.OpenAdLoader;

public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity splashActivity, long millisInFuture) {
        // millisInFuture is the total duration in milliseconds, with a tick every 1000 ms.
        super(millisInFuture, 1000L);
        this.activity = splashActivity;
    }

    @Override
    public final void onFinish() {
        Application application = this.activity.getApplication();
        // Any Application that is not a BaseApp yields null here.
        BaseApp baseApp = application instanceof BaseApp ? (BaseApp) application : null;
        // Without the app instance, skip the open ad and move on
        if (baseApp == null) {
            SplashActivity.routeNext(this.activity);
            return;
        }
        SplashActivity splashActivity = this.activity;
        SplashAdCallback callback = new SplashAdCallback(splashActivity);
        Intrinsics.checkNotNullParameter(splashActivity, "activity");
        // The ad unit id comes from a string resource read through the application.
        String adUnitId = baseApp.getString(R.string.admob_app_open_id);
        Intrinsics.checkNotNullExpressionValue(adUnitId, "getString(...)");
        OpenAdLoader.Factory.forAdUnit(adUnitId).show(splashActivity, callback);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
