package com.garroro.android.ui.viewholders;

import android.content.DialogInterface;

public final class ViewHolderDialogListener implements DialogInterface.OnClickListener {
    /**
     * Whichever button is pressed, the only effect is loading ColorPickerViewHolder's class.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // Only reads a static field, which initializes the owning class.
    }
}
