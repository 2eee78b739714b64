/*
 * Adds one item with id 1 in group 0, labelled with the delete string resource, to a view's
 * context menu; a null menu gets nothing.
 */
package com.garroro.android.ui.fragment.editor.section;

import android.view.ContextMenu;
import android.view.View;

import com.garroro.android.R;

public final class SectionContextMenuListener implements View.OnCreateContextMenuListener {
    @Override
    public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        if (contextMenu != null) {
            contextMenu.add(0, 1, 0, R.string.delete);
        }
    }
}
