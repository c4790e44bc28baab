// Replacement for the Toasty library (not served): info() gives a plain short Toast with the text;
// the caller shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {}

    public static Toast info(Context context, CharSequence message) {
        // A plain toast, without Toasty's info icon and colours.
        return Toast.makeText(context, message, Toast.LENGTH_SHORT);
    }
}
