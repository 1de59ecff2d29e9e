/*
 * Opens the detail screen for one grid item. invoke reads the stamp at the captured position from
 * the activity's shared stamps list, builds a DetailActivity intent from its cId and starts it.
 * When cId is null, nothing is started.
 */
package com.lorbevik.identifier.ui.result;

import android.content.Intent;

import com.lorbevik.identifier.data.model.StampResult;
import com.lorbevik.identifier.ui.detail.DetailActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DetailNavigator extends Lambda implements Function0 {
    public final int position;
    public final ResultActivity resultActivity;

    public DetailNavigator(ResultActivity resultActivity, int position) {
        super(0);
        this.resultActivity = resultActivity;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        Intent intent;
        ResultActivity resultActivity = this.resultActivity;
        // ArrayList.get throws IndexOutOfBoundsException when position is not below the list's
        // current size.
        Number cId = resultActivity.stamps.get(this.position).getCId();
        if (cId != null) {
            ResultActivity context = this.resultActivity;
            int stampId = cId.intValue();
            intent = DetailActivity.Companion.createIntent(context, stampId);
        } else {
            intent = null;
        }
        if (intent != null) {
            resultActivity.startActivity(intent);
        }
        // Function0 must return something, so Unit stands in for a void result.
        return Unit.INSTANCE;
    }
}
