// Stand-in for Google's User Messaging Platform (not served): no consent form is ever shown here.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
