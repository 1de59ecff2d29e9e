/*
 * Opens the gallery for MainActivity when image-read permission is held, and otherwise requests it
 * with code 103. The permission name depends on the Android version.
 */
package com.lorbevik.identifier.ui.main;

import android.content.Context;
import android.os.Build;

import com.base.billing.BillingPref;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.MediaPicker;
import unnamed.PurchaseUtils;

public final class StoragePermissionAction extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        openGallery();
        return Unit.INSTANCE;
    }

    public final void openGallery() {
        Context context = BillingPref.INSTANCE.getContext();
        // API 33 and above use READ_MEDIA_IMAGES and lower versions READ_EXTERNAL_STORAGE; the
        // same split picks the permission requested below.
        ArrayList permissions = Build.VERSION.SDK_INT >= 33 ? CollectionsKt.arrayListOf(new String[]{"android.permission.READ_MEDIA_IMAGES"}) : CollectionsKt.arrayListOf(new String[]{"android.permission.READ_EXTERNAL_STORAGE"});
        if (PurchaseUtils.hasPermissions(context, permissions)) {
            MediaPicker.openGallery(this.activity);
        } else if (Build.VERSION.SDK_INT >= 33) {
            MediaPicker.requestPermission(this.activity, "android.permission.READ_MEDIA_IMAGES", 103);
        } else {
            MediaPicker.requestPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE", 103);
        }
    }

    public StoragePermissionAction(MainActivity mainActivity) {
        super(0);
        this.activity = mainActivity;
    }
}
