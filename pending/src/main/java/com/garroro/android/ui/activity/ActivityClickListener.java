/*
 * Click handler whose behaviour is picked by the id given at construction: 0 selects the
 * StartScreenActivity branch and any other value the BaseActivity branch. Neither branch uses the
 * clicked view or produces a result.
 */
package com.garroro.android.ui.activity;

import android.view.View;

import com.garroro.android.ui.base.BaseActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final int $id;

    public ActivityClickListener(int id) {
        this.$id = id;
    }

    @Override
    public final void onClick(View view) {
        // Only reads a static field, which initializes the owning class.
        switch (this.$id) {
            case 0: {
                int stable = StartScreenActivity.$stable;
                return;
            }
            default: {
                int stable = BaseActivity.$stable;
                return;
            }
        }
    }
}
