/*
 * Holds one AccessibilityNodeInfo in a final public field that is set when the object is
 * constructed and never replaced; a null node is stored as given.
 */
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Gives a clickable span the node that performs its accessibility action.
 */
public final class ActionProvider {
    public final AccessibilityNodeInfo delegate;

    public ActionProvider(AccessibilityNodeInfo delegate) {
        this.delegate = delegate;
    }
}
