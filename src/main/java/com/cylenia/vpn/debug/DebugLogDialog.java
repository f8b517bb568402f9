package com.cylenia.vpn.debug;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

public class DebugLogDialog extends DialogFragment {
    /**
     * Makes the dialog window match the parent in both directions after super.T(). getDialog()
     * must be non-null at this point.
     */
    @Override
    public final void T() {
        super.T();
        getDialog().getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout contentLayout = new LinearLayout(s());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Building the view always ends in a NullPointerException.
        throw null;
    }
}
