package com.garroro.android.ui.viewholders;

import com.flask.colorpicker.OnColorSelectedListener;

public final class ViewHolderCallback implements OnColorSelectedListener {
    /**
     * Ignores taps on the wheel; the chosen colour reaches the holder through the OK button.
     */
    @Override
    public final void onColorSelected(int selectedColor) {
    }
}
