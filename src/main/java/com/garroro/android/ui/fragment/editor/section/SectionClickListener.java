package com.garroro.android.ui.fragment.editor.section;

import android.view.View;

public final class SectionClickListener implements View.OnClickListener {
    /**
     * The click has no effect beyond loading GallerySettingsFragment's class.
     */
    @Override
    public final void onClick(View view) {
        // Only reads a static field, which initializes the owning class.
    }
}
