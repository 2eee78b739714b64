package com.garroro.android.generated.callback;

import android.view.View;

/**
 * Click listener that a binding sets on a view. It passes the click on to the binding with the
 * source id it was created with, so one handler can tell the views apart.
 */
public final class ClickCallback implements View.OnClickListener {

    private final ClickHandler listener;
    private final int sourceId;

    public ClickCallback(ClickHandler listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(sourceId);
    }

    public interface ClickHandler {
        void onClick(int sourceId);
    }
}
