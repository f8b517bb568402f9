/*
 * Handles two clicks, chosen by mode. With 0, a product row in PurchasableItemsAdapter reports its
 * ProductDetails, offer token and web flag. With any other value, a VpnRegionsAdapter row's
 * favourite button reports its regionId. Adapter and holder are stored as base types and cast in
 * onClick, so the mode must match the pair passed in or the cast throws ClassCastException.
 */
package com.cylenia.vpn.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.cylenia.vpn.items.PurchasableItem;

public final class RegionOrProductClickListener implements View.OnClickListener {
    private final int mode;
    private final RecyclerView.Adapter adapter;
    private final RecyclerView.ViewHolder holder;

    public RegionOrProductClickListener(RecyclerView.Adapter baseAdapter, RecyclerView.ViewHolder vh, int mode) {
        this.mode = mode;
        adapter = baseAdapter;
        holder = vh;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                onProductClicked((PurchasableItemsAdapter) adapter, (PurchasableItemsAdapter.ProductView) holder, v);
                break;
            default:
                onFavouritesButtonClicked((VpnRegionsAdapter) adapter, (VpnRegionsAdapter.VpnRegionViewHolder) holder, v);
                break;
        }
    }

    private void onProductClicked(PurchasableItemsAdapter adapter, PurchasableItemsAdapter.ProductView holder, View v) {
        PurchasableItemsAdapter.ItemClickListener listener = adapter.listener;
        // Without a listener the click is dropped before any list access.
        if (listener != null) {
            // The item is looked up through holder.getAdapterPosition() at click time.
            PurchasableItem item = (PurchasableItem) adapter.items.get(holder.getAdapterPosition());
            final ProductDetails productDetails = item.productDetails;
            // Falls back to an empty token when the item has no subscription offer details. For
            // example, a non-subscription item yields "".
            final String selectedOfferToken = item.getSubscriptionOfferDetails() != null
                    ? item.getSubscriptionOfferDetails().getOfferToken()
                    : "";
            // The last argument is true only for items whose purchaseType is WEB.
            listener.onItemClick(productDetails, selectedOfferToken, item.purchaseType == PurchasableItem.Type.WEB);
        }
    }

    private void onFavouritesButtonClicked(VpnRegionsAdapter adapter, VpnRegionsAdapter.VpnRegionViewHolder holder, View v) {
        VpnRegionsAdapter.OnRegionClickedListener listener = adapter.clickListener;
        // Skips the toggle when there is no listener or holder.getAdapterPosition() is negative, the same rule as
        // the inline favourite listener in VpnRegionsAdapter.
        if (listener == null || holder.getAdapterPosition() < 0)
            return;
        // Reports regionId rather than id, matching what onFavouriteToggled expects.
        listener.onFavouriteToggled(adapter.regions.get(holder.getAdapterPosition()).regionId);
    }
}
