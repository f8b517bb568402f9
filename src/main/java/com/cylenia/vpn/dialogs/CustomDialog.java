/*
 * Full-screen dialog fragment whose title, up to three buttons and cancelability come from its
 * argument bundle, with an optional extra layout placed in a fixed content container. onCreateView
 * inflates the frame, and applyArguments hands each supplied value to a consumer. The set-button
 * methods show a button, set its text and attach a click listener tagged with that button's index.
 * Anything calling getView() needs the view created first.
 */
package com.cylenia.vpn.dialogs;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.cylenia.vpn.common.AppDialogFragment;
import com.cylenia.vpn.utils.React;

import java.util.Optional;
import java.util.stream.Stream;

import zerahide.vpn.R;

public class CustomDialog extends AppDialogFragment {
    public static final int NO_CONTENT_LAYOUT = 0;
    public View.OnClickListener rootClickListener = null;
    public ActionClickListener primaryCallback = null;
    public ActionClickListener secondaryCallback = null;
    /**
     * Resource id of a layout added to the content container, where NO_CONTENT_LAYOUT (0) adds
     * nothing; it must be set before onCreateView runs.
     */
    public int contentLayoutRes = NO_CONTENT_LAYOUT;

    /**
     * getInt returns 0 for a missing key, so the Optionals for resource ids are always present and
     * the filter on 0 is what skips absent values. String arguments are skipped when getString
     * returns null. For each button the resource text is handed over before the string text, and
     * cancelable defaults to true.
     */
    public void applyArguments() {
        Optional.of(getArguments().getInt("arg_title")).filter(v -> v != 0).ifPresent(new CustomDialogConsumer(this, 2));
        Optional.ofNullable(getArguments().getInt("arg_right_button_res_text")).filter(v -> v != 0).ifPresent(new CustomDialogConsumer(this, 3));
        Optional.ofNullable(getArguments().getString("arg_right_button_string_text")).ifPresent(new CustomDialogConsumer(this, 4));
        Optional.ofNullable(getArguments().getInt("arg_middle_button_res_text")).filter(v -> v != 0).ifPresent(new CustomDialogConsumer(this, 5));
        Optional.ofNullable(getArguments().getString("arg_middle_button_string_text")).ifPresent(new CustomDialogConsumer(this, 6));
        Optional.ofNullable(getArguments().getInt("arg_left_button_res_text")).filter(v -> v != 0).ifPresent(new CustomDialogConsumer(this, 7));
        Optional.ofNullable(getArguments().getString("arg_left_button_string_text")).ifPresent(new CustomDialogConsumer(this, 0));
        Optional.ofNullable(getArguments().getBoolean("arg_cancelable", true)).ifPresent(new CustomDialogConsumer(this, 1));
        // When enabled, the first visible button in the order right, middle, left is passed to
        // DialogEventConsumer. If none is visible, nothing is passed.
        if (isDeviceInfoEnabled()) {
            Stream.of(new Button[]{(Button) getView().findViewById(R.id.right_button), (Button) getView().findViewById(R.id.middle_button), (Button) getView().findViewById(R.id.left_button)}).filter(b -> b.getVisibility() == View.VISIBLE).findFirst().ifPresent(new DialogEventConsumer(0));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_custom, container, false);
        if (contentLayoutRes != NO_CONTENT_LAYOUT) {
            ((LinearLayout) rootView.findViewById(R.id.custom_dialog_content_container)).addView(LayoutInflater.from(requireActivity()).inflate(contentLayoutRes, null, false));
        }
        // The root view uses listener index 0, and the left, middle and right buttons use 1, 2 and
        // 3.
        rootView.findViewById(R.id.dialog_root_view).setOnClickListener(new CustomDialogClickListener(this, 0));
        return rootView;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Cleanup runs asynchronously after super.onStart(), so it may finish after this returns.
        React.runAsync(new DialogCleanupAction(this, 0));
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public final int getTheme() {
        return R.style.FullScreenDialog;
    }

    public final void setLeftButton(String text) {
        getView().findViewById(R.id.left_button).setVisibility(View.VISIBLE);
        ((Button) getView().findViewById(R.id.left_button)).setText(text);
        ((Button) getView().findViewById(R.id.left_button)).setOnClickListener(new CustomDialogClickListener(this, 1));
    }

    public final void setMiddleButton(String text) {
        getView().findViewById(R.id.middle_button).setVisibility(View.VISIBLE);
        ((Button) getView().findViewById(R.id.middle_button)).setText(text);
        ((Button) getView().findViewById(R.id.middle_button)).setOnClickListener(new CustomDialogClickListener(this, 2));
    }

    public final void setRightButton(String text) {
        getView().findViewById(R.id.right_button).setVisibility(View.VISIBLE);
        ((Button) getView().findViewById(R.id.right_button)).setText(text);
        ((Button) getView().findViewById(R.id.right_button)).setOnClickListener(new CustomDialogClickListener(this, 3));
    }
}
