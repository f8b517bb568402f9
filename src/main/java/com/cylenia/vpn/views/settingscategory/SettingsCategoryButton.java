/*
 * Builds a settings row from an inflated layout with a title, description, leading icon,
 * separator, and a value area holding text and an icon. The constructor reads the XML attributes
 * once and pushes each one through the public setters, so XML and later code calls configure the
 * row the same way. Each setter looks up its child view in rootView on every call instead of
 * caching it. Clicks are routed to the inner layout root rather than this frame.
 */
package com.cylenia.vpn.views.settingscategory;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cylenia.vpn.R;

public class SettingsCategoryButton extends FrameLayout {

    /**
     * Holds the view returned by inflate with attachToRoot true, which is this frame itself; every
     * child lookup goes through it.
     */
    public View rootView;

    public SettingsCategoryButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(zerahide.vpn.R.layout.item_settings_category_button, this, true);

        TypedArray values = rootView.getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.firstStyleableIds, 0, 0);
        if (values != null) {
            try {
                // Indices into the styleable attribute array
                setTitle(values.getString(4));
                setDescription(values.getString(0));
                // Missing boolean attributes default to true, so the description, icon and
                // separator show unless the XML turns them off; missing drawables give resource id
                // 0.
                setDescriptionVisible(values.getBoolean(1, true));
                setIcon(values.getResourceId(2, 0));
                setIconVisible(values.getBoolean(3, true));
                setSeparatorVisible(values.getBoolean(8, true));
                setValueText(values.getString(5));
                setValueIcon(values.getResourceId(6, 0));
                // When the size attribute is absent, the dimension resource is the fallback, so
                // the value icon always gets an explicit size.
                setValueIconSize(values.getDimensionPixelSize(7,
                        getResources().getDimensionPixelSize(zerahide.vpn.R.dimen.setting_category_button_value_icon_size)));
            } finally {
                values.recycle();
            }
        }
    }

    private View getSeparatorView() {
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_separator);
    }

    private TextView getTitleTextView(){
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_title);
    }

    private TextView getDescriptionTextView(){
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_description);
    }

    private ImageView getIconView() {
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_icon);
    }

    private TextView getValueTextView() {
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_value);
    }

    private ImageView getValueIconView() {
        return rootView.findViewById(zerahide.vpn.R.id.settings_button_value_icon);
    }

    private View getLayoutRootView() {
        return rootView.findViewById(zerahide.vpn.R.id.settings_settings_button_root);
    }

    public void setTitle(String title) {
        getTitleTextView().setText(title);
    }

    public void setDescription(String description) {
        getDescriptionTextView().setText(description);
    }

    public void setDescriptionVisible(boolean visible) {
        getDescriptionTextView().setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIcon(int drawableId) {
        getIconView().setImageResource(drawableId);
    }

    public void setIconVisible(boolean visible) {
        getIconView().setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes on the inner root view, not on this frame, so taps on the row reach it
        // while the frame's own listener stays unset.
        getLayoutRootView().setOnClickListener(l);
    }

    public void setSeparatorVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the separator's space, so hiding it does not change the
        // row's height, unlike the description and icon, which collapse.
        getSeparatorView().setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setValueText(String text) {
        // Null and empty both count as no text. The weights then move the title-to-value split
        // between these two containers from 4:1 to 3:2; for example, with value text the title
        // gets 3 of 5 weight units instead of 4 of 5.
        boolean hasText = text != null && !text.isEmpty();

        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) rootView.findViewById(zerahide.vpn.R.id.settings_button_title_container).getLayoutParams();
        titleParams.weight = hasText ? 3 : 4;

        LinearLayout.LayoutParams valueParams = (LinearLayout.LayoutParams) rootView.findViewById(zerahide.vpn.R.id.settings_button_value_container).getLayoutParams();
        valueParams.weight = hasText ? 2 : 1;

        getValueTextView().setText(text);
    }

    public void setValueIcon(int drawableId) {
        getValueIconView().setImageResource(drawableId);
    }

    public void setValueIconSize(int iconSizePx) {
        // Both sides get the same pixel count, so the icon stays square; the existing params are
        // edited in place rather than replaced.
        getValueIconView().getLayoutParams().width = iconSizePx;
        getValueIconView().getLayoutParams().height = iconSizePx;
    }
}
