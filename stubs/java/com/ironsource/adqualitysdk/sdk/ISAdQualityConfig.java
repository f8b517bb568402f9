// Stand-in for the ironSource Ad Quality SDK public API (com.ironsource.adqualitysdk.sdk): only the
// members the app calls. It keeps what it is given in plain fields and sends nothing anywhere.
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
    final String userId;

    ISAdQualityConfig(Builder builder) {
        this.userId = builder.userId;
    }

    public static class Builder {
        String userId;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }
    }
}
