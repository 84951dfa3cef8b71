/*
 * A clickable span that turns a click into an accessibility action. onClick puts spanId into a
 * fresh Bundle and passes it, along with actionId, to performAction on the provider's delegate.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final ActionProvider nodeProvider;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, ActionProvider nodeProvider, int actionId) {
        this.spanId = spanId;
        this.nodeProvider = nodeProvider;
        this.actionId = actionId;
    }

    @Override
    public final void onClick(View widget) {
        Bundle arguments = new Bundle();
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        // The constructor stores nodeProvider without a check, so a null provider or delegate
        // makes each click throw NullPointerException here.
        this.nodeProvider.delegate.performAction(this.actionId, arguments);
    }
}
