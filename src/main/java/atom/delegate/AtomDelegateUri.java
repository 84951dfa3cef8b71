/*
 * Holds a single content-provider URI constant for content resolver calls.
 */
package atom.delegate;

import android.net.Uri;

public final class AtomDelegateUri {
    /**
     * Parsed once when the class loads.
     */
    public static final Uri contentUri = Uri.parse("content://com.oplus.atom.db_sys/atom_delegate");
}
