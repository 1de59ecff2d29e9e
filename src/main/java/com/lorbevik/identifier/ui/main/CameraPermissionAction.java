/*
 * Opens the camera for MainActivity when the CAMERA permission is already held, and otherwise
 * requests it with code 101.
 */
package com.lorbevik.identifier.ui.main;

import android.content.Context;

import com.base.billing.BillingPref;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MediaPicker;
import unnamed.PurchaseUtils;

public final class CameraPermissionAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        openCamera();
        return Unit.INSTANCE;
    }

    public final void openCamera() {
        Context context = BillingPref.INSTANCE.getContext();
        ArrayList permissions = CollectionsKt.arrayListOf(new String[]{"android.permission.CAMERA"});
        // On a grant, MainActivity's onRequestPermissionsResult handles 101 and opens the camera.
        if (PurchaseUtils.hasPermissions(context, permissions)) {
            MediaPicker.openCamera(this.activity);
        } else {
            MediaPicker.requestPermission(this.activity, "android.permission.CAMERA", 101);
        }
    }

    public CameraPermissionAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }
}
