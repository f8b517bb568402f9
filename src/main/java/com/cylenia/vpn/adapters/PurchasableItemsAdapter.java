/*
 * Renders store products as rows with a title, a price-and-offer line and a recurring price, and
 * forwards taps through RegionOrProductClickListener to an ItemClickListener. Google Play items
 * take their title from ProductDetails and other items from their own title field. The billing
 * period and offer text come from PurchasableItem and are fetched with the row's Context.
 */
package com.cylenia.vpn.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.cylenia.vpn.fragment.FragmentEventListener;
import com.cylenia.vpn.items.PurchasableItem;

import java.util.LinkedList;
import java.util.List;

import zerahide.vpn.R;

public class PurchasableItemsAdapter extends RecyclerView.Adapter<PurchasableItemsAdapter.ProductView> {
    public final ItemClickListener listener;
    /**
     * Replaceable list; callers swap it and trigger redraws themselves.
     */
    public List items = new LinkedList();

    public interface ItemClickListener {
        void onItemClick(ProductDetails productDetails, String productId, boolean isSubscription);
    }

    public static class ProductView extends RecyclerView.ViewHolder {
        public final TextView description;
        public final TextView name;
        public final TextView price;
        public final View root;
        public final View separatorLine;

        public ProductView(View view) {
            super(view);
            this.root = view;
            this.name = (TextView) view.findViewById(R.id.name);
            this.description = (TextView) view.findViewById(R.id.description);
            this.price = (TextView) view.findViewById(R.id.price);
            this.separatorLine = view.findViewById(R.id.separator_line);
        }
    }

    /**
     * The FragmentEventListener is stored as the ItemClickListener, so it must implement that
     * interface.
     */
    public PurchasableItemsAdapter(FragmentEventListener fragmentEventListener) {
        this.listener = fragmentEventListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(ProductView viewHolder, int i) {
        ProductView productView = viewHolder;
        View view = productView.root;
        Context context = view.getContext();
        PurchasableItem purchasableItem = (PurchasableItem) this.items.get(i);
        Object[] objArr = new Object[2];
        // Title choice: a GOOGLE_PLAY item uses productDetails.getName(), or "" when the details
        // are null; any other type uses title.
        objArr[0] = purchasableItem.purchaseType == PurchasableItem.Type.GOOGLE_PLAY ? purchasableItem.productDetails != null ? purchasableItem.productDetails.getName() : "" : purchasableItem.title;
        // A non-empty billing period is wrapped in parentheses, so a title "Pro" with period "1
        // month" reads "Pro (1 month)".
        objArr[1] = !purchasableItem.getBillingPeriod(context).isEmpty() ? "(" + purchasableItem.getBillingPeriod(context) + ")" : "";
        TextView textView = productView.name;
        textView.setText(String.format("%s %s", objArr));
        String offerDescription = purchasableItem.getOfferDescription(context);
        TextView textView2 = productView.description;
        // The offer text is appended straight after the price with no separator; String.format
        // with a lone "%s" returns the text unchanged.
        textView2.setText(purchasableItem.price + (!offerDescription.isEmpty() ? String.format("%s", new Object[]{offerDescription}) : ""));
        TextView textView3 = productView.price;
        textView3.setText(purchasableItem.getRecurringPrice());
        view.setOnClickListener(new RegionOrProductClickListener(this, productView, 0));
        View view2 = productView.separatorLine;
        // The last row's divider is View.INVISIBLE, so it keeps its space.
        view2.setVisibility(i == getItemCount() - 1 ? 4 : 0);
    }

    @Override
    public final ProductView onCreateViewHolder(ViewGroup recyclerView, int i) {
        return new ProductView(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_gbilling_product, recyclerView, false));
    }
}
