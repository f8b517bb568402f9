/*
 * Caches the views of one protocol row (group header, title, description, checkbox and separator),
 * looked up once so VpnProtocolsAdapter can rebind them without repeated findViewById calls.
 */
package com.cylenia.vpn.fragment.protocolselect;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import zerahide.vpn.R;

public class VpnProtocolView extends RecyclerView.ViewHolder {
    public final View rootView;
    public final CheckBox checkBox;
    public final TextView descriptionText;
    public final TextView titleText;
    public final TextView groupNameText;
    public final View separatorLine;
    public static final int DEFAULT_VIEW_TYPE = 0;

    /**
     * rootView is the whole row; the adapter puts the click listener on it rather than on the
     * checkbox.
     */
    public VpnProtocolView(@NonNull View itemView) {
        super(itemView);
        rootView = itemView;
        groupNameText = itemView.findViewById(R.id.group_name);
        titleText = itemView.findViewById(R.id.item_title);
        descriptionText = itemView.findViewById(R.id.item_description);
        checkBox = itemView.findViewById(R.id.item_checkbox);
        separatorLine = itemView.findViewById(R.id.separator_line);
    }
}
