/*
 * A bare Dialog with no content view set, so the caller supplies the content before showing it.
 */
package qiji.lz.ui.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * A plain dialog; MainActivity's hidden code shows it, its listeners dismiss it.
 */
public class SimpleDialog extends Dialog {

    public SimpleDialog(Context context) {
        super(context);
    }
}
