/*
 * Declares an availability check plus seven member-free final classes that all extend one abstract
 * base, so they differ only by type. The base's static initializer runs once, when the first of
 * them is initialized.
 */
package accessibility;

import android.os.Bundle;

public interface AccessibilityActions {
    boolean isAvailable();

    /**
     * None of these subclasses declares members, so each behaves exactly like ActionSpanBase apart
     * from its type.
     */
    final class FocusAction extends ActionSpanBase {
    }

    final class SecondActionSpan extends ActionSpanBase {
    }

    final class ThirdActionSpan extends ActionSpanBase {
    }

    final class FourthActionSpan extends ActionSpanBase {
    }

    final class FifthActionSpan extends ActionSpanBase {
    }

    final class SixthActionSpan extends ActionSpanBase {
    }

    final class SeventhActionSpan extends ActionSpanBase {
    }

    abstract class ActionSpanBase {
        // Creates an unused Bundle when the class is loaded.
        static {
            new Bundle();
        }
    }
}
