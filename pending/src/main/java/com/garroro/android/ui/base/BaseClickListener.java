package com.garroro.android.ui.base;

import android.view.View;

/**
 * The click has no effect beyond loading BaseActivity's class.
 */
public final class BaseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Only reads a static field, which initializes the owning class.
        int stable = BaseActivity.$stable;
    }
}
