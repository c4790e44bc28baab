// Stand-in for the Google Mobile Ads SDK (not served): told when an ad earns (its impression).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
