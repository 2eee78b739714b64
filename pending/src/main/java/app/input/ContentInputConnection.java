/*
 * Wraps an input connection so that committed rich content is offered to a listener first. If the
 * listener declines it, the call falls through to the wrapped connection.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentInputConnection extends InputConnectionWrapper {
    public final ContentCommitListener delegate;

    public ContentInputConnection(InputConnection inputConnection, RSVPWidgetViewHolder rSVPWidgetViewHolder) {
        // mutable is false, so setTarget cannot swap the wrapped connection later.
        super(inputConnection, false);
        this.delegate = rSVPWidgetViewHolder;
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        StartButtonBaseBinding startButtonBaseBinding;
        // With null info, or below API level 25, the listener gets null instead of a wrapped
        // content object.
        if (inputContentInfo == null || Build.VERSION.SDK_INT < 25) {
            startButtonBaseBinding = null;
        } else {
            startButtonBaseBinding = new StartButtonBaseBinding(new StartButtonBaseBinding.InputContentHolder(inputContentInfo));
        }
        if (((RSVPWidgetViewHolder) this.delegate).onCommitContent(startButtonBaseBinding, i, bundle)) {
            return true;
        }
        return super.commitContent(inputContentInfo, i, bundle);
    }
}
