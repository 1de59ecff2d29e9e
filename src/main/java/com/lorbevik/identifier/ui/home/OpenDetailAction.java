package com.lorbevik.identifier.ui.home;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.lorbevik.identifier.data.model.MostValuableData;
import com.lorbevik.identifier.ui.detail.DetailActivity;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenDetailAction extends Lambda implements Function0 {
    public final HomeFragment fragment;
    public final int position;

    @Override
    public Object invoke() {
        openDetail();
        return Unit.INSTANCE;
    }

    /**
     * The position is looked up in mostValuable when the action runs, not when the row was tapped.
     * If the list no longer holds that index, get throws IndexOutOfBoundsException. A row with a
     * null stampId, or a fragment without a context, leaves intent null, and nothing is opened.
     */
    public final void openDetail() {
        Fragment host = fragment;
        Context context = host.getContext();
        Intent intent;
        if (context != null) {
            HomeFragment homeFragment = fragment;
            int index = position;
            Number stampId = homeFragment.mostValuable.get(index).getStampId();
            if (stampId != null) {
                int intValue = stampId.intValue();
                intent = DetailActivity.Companion.createIntent(context, intValue);
            } else {
                intent = null;
            }
        } else {
            intent = null;
        }
        if (intent != null) {
            host.startActivity(intent);
        }
    }

    public OpenDetailAction(HomeFragment homeFragment, int position) {
        super(0);
        this.fragment = homeFragment;
        this.position = position;
    }
}
