package com.garroro.android.generated.callback;

import android.widget.CompoundButton;

/**
 * Checked-change listener that a binding sets on a switch. It passes the new state on to the
 * binding with the source id it was created with.
 */
public final class CheckedCallback implements CompoundButton.OnCheckedChangeListener {

    private final CheckedHandler listener;
    private final int sourceId;

    public CheckedCallback(CheckedHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        listener.onCheckedChanged(sourceId, isChecked);
    }

    public interface CheckedHandler {
        void onCheckedChanged(int sourceId, boolean checked);
    }
}
