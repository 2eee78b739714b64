package com.garroro.android.ui.viewholders;

import listener.Callback;

public final class ViewHolderCallback implements Callback {
    /**
     * Has no effect beyond loading ColorPickerViewHolder's class.
     */
    @Override
    public final void onEvent() {
        // Only reads a static field, which initializes the owning class.
        int stable = ColorPickerViewHolder.$stable;
    }
}
