/*
 * Builds a settings row with a title, an optional description and a checkbox, where a tap on the
 * clickable area flips the checkbox. Each change of the checked state, whether from a tap or from
 * setChecked, is forwarded to the single registered listener, so callers observe one stream of
 * values.
 */
package com.cylenia.vpn.views.settingtoggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import zerahide.vpn.R;

public class SettingsToggle extends FrameLayout {

    public static final int DEFAULT_FLAG = 0;

    public View rootView;
    /**
     * Null until setOnSettingValueChangedListener is called; changes before that are dropped, and
     * a new listener replaces the old one.
     */
    public OnSettingValueChangedListener valueChangedListener;

    public SettingsToggle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.item_settings_toggle, this, true);

        // The tap reads the current state and sets its inverse, so checked becomes unchecked, and
        // that change then fires the checkbox listener below.
        getClickableView().setOnClickListener(view -> toggleChecked(this));
        getCheckbox().setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (valueChangedListener != null) {
                valueChangedListener.onValueChanged(isChecked);
            }
        });

        TypedArray values = rootView.getContext().getTheme().obtainStyledAttributes(attrs, com.cylenia.vpn.R.styleable.secondStyleableIds, 0, 0);
        if (values != null) {
            try {
                // Indices into the styleable attribute array
                setTitle(values.getString(2));
                setDescription(values.getString(0));

                boolean isDescriptionViewVisible = values.getBoolean(1, true);
                // Defaults to true when the attribute is absent; GONE removes the description's
                // space entirely.
                getDescriptionView().setVisibility(isDescriptionViewVisible ? VISIBLE : GONE);
            } finally {
                values.recycle();
            }
        }
    }
    private View getClickableView() {
        return rootView.findViewById(R.id.settings_toggle_item_clickable_view);
    }

    private TextView getTitleView() {
        return rootView.findViewById(R.id.settings_toggle_item_title);
    }

    private TextView getDescriptionView() {
        return rootView.findViewById(R.id.settings_toggle_item_description);
    }

    private CheckBox getCheckbox() {
        return rootView.findViewById(R.id.settings_toggle_item_checkbox);
    }

    /**
     * Static and takes the toggle to flip, so the tap lambda and outside callers share one path;
     * because it always passes the opposite value, the checkbox listener always fires.
     */
    public static void toggleChecked(SettingsToggle settingToggle) {
        boolean isChecked = settingToggle.getCheckbox().isChecked();
        settingToggle.setChecked(!isChecked);
    }

    public void setTitle(String title) {
        getTitleView().setText(title);
    }

    public void setDescription(String description) {
        getDescriptionView().setText(description);
    }

    public void setChecked(boolean isChecked){
        getCheckbox().setChecked(isChecked);
    }

    public void setOnSettingValueChangedListener(OnSettingValueChangedListener listener) {
        valueChangedListener = listener;
    }
}
