// Stand-in for the Google Mobile Ads SDK (not served): the value of a paid event, in micros of USD.
package com.google.android.gms.ads;

public class AdValue {
    private final long valueMicros;

    public AdValue(long valueMicros) {
        this.valueMicros = valueMicros;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    /**
     * Always USD here.
     */
    public String getCurrencyCode() {
        return "USD";
    }
}
