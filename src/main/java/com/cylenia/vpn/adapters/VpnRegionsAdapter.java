/*
 * Binds VpnRegion rows for a RecyclerView, with section titles, a flag, selection styling, an
 * enabled colour, a VIP tag and a favourite button. Row clicks and favourite clicks both go to the
 * one OnRegionClickedListener given at construction. Callers replace regions and set displayMode
 * or pendingFocusId directly, then trigger a rebind. Every header decision compares a row only
 * with the one before it, so grouping is correct only if the list already keeps favourites
 * together and names in letter order.
 */
package com.cylenia.vpn.adapters;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylenia.vpn.database.items.VpnRegion;
import com.cylenia.vpn.utils.FlagLoader;
import com.cylenia.vpn.utils.Statics;

import java.util.ArrayList;
import java.util.List;

import zerahide.vpn.R;

public class VpnRegionsAdapter extends RecyclerView.Adapter<VpnRegionsAdapter.VpnRegionViewHolder> {
    public final OnRegionClickedListener clickListener;
    /**
     * Public and swapped wholesale by callers; rows read it on every bind and click.
     */
    public List<VpnRegion> regions = new ArrayList<>();
    /**
     * When 1, the VIP tag is hidden on every row; any other value shows it for VIP regions.
     */
    public int displayMode = 0;
    /**
     * A regionId whose favourite button should take focus at its next bind. It is reset to -1
     * after use, so focus is requested once.
     */
    public int pendingFocusId = -1;

    public VpnRegionsAdapter(OnRegionClickedListener listener) {
        clickListener = listener;
    }

    @NonNull
    @Override
    public VpnRegionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VpnRegionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vpn_region, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull VpnRegionViewHolder viewHolder, int position) {
        // Cleared first because holders are recycled and the letter header below appends to
        // whatever text is already here.
        viewHolder.groupNameView.setText("");
        // Rows with id 0 (the unsaved "Auto" row) never get a favourites/locations title. Otherwise a title appears on
        // the first row if it is a favourite, and wherever isFavourite differs from the previous
        // row.
        if (regions.get(position).id == 0)
            viewHolder.groupNameView.setVisibility(View.GONE);
        else if ((position == 0 && regions.get(position).isFavourite)
                || (position > 0 && regions.get(position).isFavourite != regions.get(position - 1).isFavourite)) {
            viewHolder.groupNameView.setVisibility(View.VISIBLE);
            viewHolder.groupNameView.setText(regions.get(position).isFavourite ? R.string.favorites : R.string.locations);
        } else {
            viewHolder.groupNameView.setVisibility(View.GONE);
        }
        // Non-favourite rows get a first-letter header when the initial changes, at position 0, or
        // on entering the non-favourite block, all only for non-zero regionId and id. Because
        // && binds tighter than ||, a row right after one with regionId and id both 0 gets it
        // regardless. Names must be non-empty for substring(0, 1).
        if (!regions.get(position).isFavourite) {
            // First-letter section header for non-favourite rows
            if ((position == 0
                    || !regions.get(position).name.substring(0, 1)
                    .equals(regions.get(position - 1).name.substring(0, 1))
                    || regions.get(position).isFavourite != regions.get(position - 1).isFavourite)
                    && regions.get(position).regionId != 0
                    && regions.get(position).id != 0
                    || (position > 0 && regions.get(position - 1).regionId == 0
                    && regions.get(position - 1).id == 0)
            ) {
                // A row can carry both headers. The first non-favourite row after favourites gets
                // the locations title, a blank line, then its initial, such as "Locations\n\nB".
                String currentGroupText = viewHolder.groupNameView.getText().toString();
                String newGroupText = currentGroupText.isEmpty()
                        ? regions.get(position).name.substring(0, 1)
                        : currentGroupText + "\n\n" + regions.get(position).name.substring(0, 1);
                viewHolder.groupNameView.setVisibility(View.VISIBLE);
                viewHolder.groupNameView.setText(newGroupText);
            }
        }
        viewHolder.nameView.setText(regions.get(position).name);
        // The flag image is chosen by countryCode, not by name or regionId.
        String flagCode = regions.get(position).countryCode;

        FlagLoader.loadFlag(viewHolder.flagView, flagCode);

        // Bold only when selected and its preferVip and VIP flags agree (both true or both false).
        if (regions.get(position).isSelected
                && (
                regions.get(position).preferVip && regions.get(position).isVip
                        || !regions.get(position).preferVip && !regions.get(position).isVip
        ))
            viewHolder.nameView.setTypeface(null, Typeface.BOLD);
        else
            viewHolder.nameView.setTypeface(null, Typeface.NORMAL);

        // Enabled rows use gray_100 text and disabled ones gray_40, as decided by
        // Statics.isRegionEnabled.
        if (Statics.isRegionEnabled(regions.get(position)))
            viewHolder.nameView.setTextColor(viewHolder.itemView.getContext().getColor(R.color.gray_100));
        else
            viewHolder.nameView.setTextColor(viewHolder.itemView.getContext().getColor(R.color.gray_40));
        // Pairs the row and its favourite button for left/right focus movement, such as D-pad
        // navigation.
        viewHolder.itemView.setNextFocusRightId(viewHolder.favouriteView.getId());
        viewHolder.favouriteView.setNextFocusLeftId(viewHolder.itemView.getId());
        // Uses viewHolder.getAdapterPosition() at click time rather than the bound position, and ignores values
        // outside regions.
        viewHolder.itemView.setOnClickListener(v -> {
                    int pos = viewHolder.getAdapterPosition();
                    if (pos >= 0 && pos < regions.size() && clickListener != null) {
                        clickListener.onRegionClicked(regions.get(pos), regions.get(pos).isVip);
                    }
                }
        );

        // INVISIBLE rather than GONE keeps the tag's space, so names line up whether or not a row
        // is VIP.
        viewHolder.vipTagView.setVisibility(regions.get(position).isVip && displayMode != 1 ? View.VISIBLE : View.INVISIBLE);
        // Rows with id 0 cannot be favourited.
        viewHolder.favouriteView.setVisibility(regions.get(position).id != 0 ? View.VISIBLE : View.INVISIBLE);
        // The icon reflects the bound isFavourite; a toggle shows only after the caller updates
        // regions and rebinds.
        viewHolder.favouriteView.setImageResource(regions.get(position).isFavourite ? R.drawable.favourite_selected : R.drawable.favourite_not_selected);
        viewHolder.favouriteView.setOnClickListener((v) -> {
            if (clickListener != null && viewHolder.getAdapterPosition() >= 0)
                clickListener.onFavouriteToggled(regions.get(viewHolder.getAdapterPosition()).regionId);
        });
        // Every row except the last shows a separator; a one-row list shows none.
        viewHolder.separatorView.setVisibility(position != regions.size() - 1 ? View.VISIBLE : View.GONE);

        // Matched against regionId; the -1 default matches no row unless some region has regionId
        // -1.
        if (pendingFocusId == regions.get(position).regionId) {
            viewHolder.favouriteView.requestFocus();
            pendingFocusId = -1;
        }
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    /**
     * onRegionClicked gets the region and its isVip flag; onFavouriteToggled gets regionId, not
     * the row id.
     */
    public interface OnRegionClickedListener {
        void onRegionClicked(VpnRegion region, boolean isVip);

        void onFavouriteToggled(int regionId);
    }

    public static class VpnRegionViewHolder extends RecyclerView.ViewHolder {
        public final TextView groupNameView;
        public final TextView nameView;
        public final ImageView flagView;
        public final ImageView favouriteView;
        public final View vipTagView;
        public final View separatorView;
        /**
         * Holds the same view passed to the base ViewHolder constructor.
         */
        public final View itemView;

        public VpnRegionViewHolder(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.flagView = itemView.findViewById(R.id.region_flag);
            this.groupNameView = itemView.findViewById(R.id.region_group_name);
            this.nameView = itemView.findViewById(R.id.region_name);
            this.vipTagView = itemView.findViewById(R.id.region_vip_tag);
            this.separatorView = itemView.findViewById(R.id.region_item_separator);
            this.favouriteView = itemView.findViewById(R.id.region_favourite_indicator);
        }
    }


}
