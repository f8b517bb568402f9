// Stand-in for the ironSource Ad Quality SDK public API (com.ironsource.adqualitysdk.sdk): only the
// members the app calls. It keeps what it is given in plain fields and sends nothing anywhere.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityCustomMediationRevenue {
    final ISAdQualityMediationNetwork mediationNetwork;
    final ISAdQualityAdType adType;
    final String placement;
    final double revenue;

    ISAdQualityCustomMediationRevenue(Builder builder) {
        this.mediationNetwork = builder.mediationNetwork;
        this.adType = builder.adType;
        this.placement = builder.placement;
        this.revenue = builder.revenue;
    }

    public static class Builder {
        ISAdQualityMediationNetwork mediationNetwork;
        ISAdQualityAdType adType;
        String placement;
        double revenue;

        public Builder setMediationNetwork(ISAdQualityMediationNetwork network) {
            this.mediationNetwork = network;
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            this.adType = adType;
            return this;
        }

        public Builder setPlacement(String placement) {
            this.placement = placement;
            return this;
        }

        public Builder setRevenue(double revenue) {
            this.revenue = revenue;
            return this;
        }

        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(this);
        }
    }
}
