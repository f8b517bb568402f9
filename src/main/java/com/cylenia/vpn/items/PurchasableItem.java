/*
 * Turns one purchase option into display strings. getSubscriptionOfferDetails picks the
 * subscription offer at offerIndex from the product, and each text getter walks that offer's
 * pricing phases. The infinitely recurring phase supplies the recurring price and billing period,
 * while every other phase becomes part of the offer description. A web item, or a Play item whose
 * offer cannot be found, has no offer details, so the getters fall back to "-" for the price and
 * empty strings for the rest.
 */
package com.cylenia.vpn.items;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.ProductDetails;
import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import zerahide.vpn.R;

/**
 * A purchasable item: either an offer of a Google Play {@link ProductDetails}
 * or a web purchase, which has no {@link ProductDetails} and only carries its two strings.
 */
public class PurchasableItem {
    public final ProductDetails productDetails;
    /**
     * Index into the product's subscription offers. Web items get -1 and never read it.
     */
    public final int offerIndex;
    public final Type purchaseType;
    /**
     * Set only by the web constructor; Play items keep the empty defaults.
     */
    public String title = "", price = "";

    public PurchasableItem(ProductDetails productDetails, int offerIndex) {
        this.productDetails = productDetails;
        this.offerIndex = offerIndex;
        this.purchaseType = Type.GOOGLE_PLAY;
    }

    public PurchasableItem(String price, String title) {
        this.purchaseType = Type.WEB;
        this.productDetails = null;
        this.title = price;
        this.price = title;
        this.offerIndex = -1;
    }


    @NonNull
    public final String getRecurringPrice() {
        ProductDetails.SubscriptionOfferDetails offerDetails = getSubscriptionOfferDetails();
        if (offerDetails != null) {
            for (int i = 0; i < offerDetails.getPricingPhases().getPricingPhaseList().size(); i++) {
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) offerDetails.getPricingPhases().getPricingPhaseList().get(i);
                if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                    return phase.getFormattedPrice();
                }
            }
        }
        return "-";
    }

    @NonNull
    public final String getOfferDescription(@NonNull Context context) {
        StringBuilder sb = new StringBuilder();

        ProductDetails.SubscriptionOfferDetails offerDetails = getSubscriptionOfferDetails();
        if (offerDetails != null) {
            for (int i = 0; i < offerDetails.getPricingPhases().getPricingPhaseList().size(); i++) {
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) offerDetails.getPricingPhases().getPricingPhaseList().get(i);
                // Micros are converted to units with two decimals, rounding half up. 990000 gives
                // 0.99, and 4000 gives 0.004, which rounds to 0.00 and so counts as free below.
                double price = new BigDecimal(phase.getPriceAmountMicros())
                        .divide(BigDecimal.valueOf(1_000_000), 2, RoundingMode.HALF_UP)
                        .doubleValue();
                // Only the non-recurring phases go into the description; the recurring phase is
                // shown by getRecurringPrice instead.
                if (phase.getRecurrenceMode() != ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                    sb.append(sb.length() > 0 ? ", " : "");
                    // A free phase reads as its period followed by the trial label, and a paid one
                    // as price then period. Phases are joined with commas, so the result is empty
                    // when only the recurring phase exists.
                    if (price == 0) {
                        sb.append(StringUtils.formatBillingPeriod(context, phase.getBillingPeriod())).append(" ").append(context.getString(R.string.trial));
                    } else {
                        sb.append(phase.getFormattedPrice()).append(" ").append(StringUtils.formatBillingPeriod(context, phase.getBillingPeriod()));
                    }
                }
            }
        }
        return sb.toString();
    }

    @NonNull
    public final String getBillingPeriod(@NonNull Context context) {
        ProductDetails.SubscriptionOfferDetails offerDetails = getSubscriptionOfferDetails();
        if (offerDetails != null) {
            for (int i = 0; i < offerDetails.getPricingPhases().getPricingPhaseList().size(); i++) {
                ProductDetails.PricingPhase phase = (ProductDetails.PricingPhase) offerDetails.getPricingPhases().getPricingPhaseList().get(i);
                if (phase.getRecurrenceMode() == ProductDetails.RecurrenceMode.INFINITE_RECURRING) {
                    return StringUtils.formatBillingPeriod(context, phase.getBillingPeriod());
                }
            }
        }
        return "";
    }

    public final ProductDetails.SubscriptionOfferDetails getSubscriptionOfferDetails() {
        if (purchaseType == Type.WEB) {
            return null;
        } else {
            List<ProductDetails.SubscriptionOfferDetails> offerDetails = productDetails.getSubscriptionOfferDetails();
            // An index past the end of the offer list is logged and yields null, which every
            // getter treats as having no offer.
            if (offerDetails != null && offerDetails.size() > offerIndex) {
                return offerDetails.get(offerIndex);
            } else {
                AppLogger.logMessage("Offer details null or less than index");
                return null;
            }
        }
    }

    public enum Type {
        GOOGLE_PLAY,
        WEB
    }
}
