// Stand-in for the TopOn (AnyThink) SDK (not served): what a shown ad earned.
package com.anythink.core.api;

public class ATAdInfo {
    private final double publisherRevenue;
    private final String currency;

    public ATAdInfo(double publisherRevenue, String currency) {
        this.publisherRevenue = publisherRevenue;
        this.currency = currency;
    }

    public double getPublisherRevenue() {
        return publisherRevenue;
    }

    public String getCurrency() {
        return currency;
    }

    @Override
    public String toString() {
        return "ATAdInfo(" + publisherRevenue + " " + currency + ")";
    }
}
