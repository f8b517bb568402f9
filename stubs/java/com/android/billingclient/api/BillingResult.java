// Stand-in for Google Play Billing (com.android.billingclient.api): only the members the app calls,
// under the library's public names. It answers unpaid: it connects, lists no purchases, lists
// product details, and the purchase flow never completes a purchase (the user cancels it).
// Its state is kept in plain fields.
package com.android.billingclient.api;

public final class BillingResult {
    int responseCode;
    String debugMessage = "";

    public int getResponseCode() {
        return responseCode;
    }

    public String getDebugMessage() {
        return debugMessage;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private int responseCode;
        private String debugMessage = "";

        public Builder setResponseCode(int responseCode) {
            this.responseCode = responseCode;
            return this;
        }

        public Builder setDebugMessage(String debugMessage) {
            this.debugMessage = debugMessage;
            return this;
        }

        public BillingResult build() {
            BillingResult result = new BillingResult();
            result.responseCode = responseCode;
            result.debugMessage = debugMessage;
            return result;
        }
    }
}
