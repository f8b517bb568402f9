package com.cylenia.vpn.utils.update.providers;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.internal.i;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.Locale;

import zerahide.vpn.R;

public final class InstallStateHandler implements InstallStateUpdatedListener {
    public final GoogleAppUpdateProvider provider;

    public InstallStateHandler(final GoogleAppUpdateProvider provider){
        this.provider = provider;
    }

    /**
     * Offers a restart snackbar for status 11; for that status and for 4, 5 and 6
     * it notifies the listener and stops listening. Other states are ignored.
     */
    @Override
    public final void onStateUpdate(Object state) {
        InstallState installState = (InstallState) state;

        int status = installState.c();
        // Statuses 4, 5 and 6 skip the snackbar and go straight to the final notify and d steps;
        // 11 shows the snackbar first; every other status returns before d is called.
        if(status != 4 && status != 5 && status != 6) {
            if (status == 11) {
                // No snackbar if the activity is gone or has no main_root_view; the final steps
                // still run.
                if (provider.getActivity() != null && provider.getActivity().findViewById(R.id.main_root_view) != null) {
                    View root = provider.getActivity().findViewById(R.id.main_root_view);
                    String text = provider.getActivity().getString(R.string.update_downloaded);

                    // Find a CoordinatorLayout or the content FrameLayout to host the snackbar
                    ViewGroup viewGroup = null;
                    // Walks up the parents. A CoordinatorLayout wins at once, and the FrameLayout
                    // with the checked id ends the walk. Any other FrameLayout is only a fallback,
                    // so the outermost one seen is used.
                    View view = root;
                    while (view != null) {
                        if (view instanceof CoordinatorLayout) {
                            viewGroup = (ViewGroup) view;
                            break;
                        } else if ((view instanceof FrameLayout)) {
                            if (view.getId() == 16908290) {
                                viewGroup = (ViewGroup) view;
                                break;
                            } else {
                                viewGroup = (ViewGroup) view;
                            }
                        }

                        if (view != null) {
                            ViewParent parent = view.getParent();
                            view = parent instanceof View ? (View) parent : null;
                        }
                    }

                    if (viewGroup != null) {
                        Context context = viewGroup.getContext();
                        LayoutInflater inflater = LayoutInflater.from(context);
                        TypedArray attributes = context.obtainStyledAttributes(Snackbar.B);
                        int firstResourceId = attributes.getResourceId(0, -1);
                        int secondResourceId = attributes.getResourceId(1, -1);
                        attributes.recycle();

                        // Both styled attributes must resolve for the mtrl layout; if either is
                        // -1, the design layout is used.
                        SnackbarContentLayout contentLayout = (SnackbarContentLayout) inflater.inflate(firstResourceId != -1 && secondResourceId != -1 ? R.layout.mtrl_layout_snackbar_include : R.layout.design_layout_snackbar_include, viewGroup, false);

                        Snackbar snackbar = new Snackbar(context, viewGroup, contentLayout, contentLayout);
                        ViewGroup snackbarLayout = snackbar.i;
                        TextView textView = (TextView) ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView();

                        textView.setText(text);

                        snackbar.k = -2;

                        // Locale.ROOT keeps the upper-cased label independent of the device
                        // locale.
                        String buttonText = provider.getActivity().getString(R.string.restart).toUpperCase(Locale.ROOT);
                        i listener = new i(provider, 5);
                        Button actionTextView = (Button) ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView();
                        // An empty label hides the action button and clears its click listener.
                        if (!TextUtils.isEmpty(buttonText)) {
                            snackbar.A = true;
                            actionTextView.setVisibility(View.VISIBLE);
                            actionTextView.setText(buttonText);
                            actionTextView.setOnClickListener(new com.google.android.material.snackbar.a_2(0, snackbar, listener));
                        } else {
                            actionTextView.setVisibility(View.GONE);
                            actionTextView.setOnClickListener((View.OnClickListener) null);
                            snackbar.A = false;
                        }

                        // Despite the name, the white color is applied to the action text.
                        int backgroundColor = provider.getActivity().getColor(R.color.white);
                        ((SnackbarContentLayout) snackbarLayout.getChildAt(0)).getActionView().setTextColor(backgroundColor);
                        snackbar.h();

                    } else {
                        // Thrown out of onStateUpdate, so the notifyListener and d calls below are
                        // skipped.
                        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
                    }
                }
            } else {
                return;
            }

        }

        // Reached for statuses 4, 5, 6 and 11; the listener always hears false here.
        provider.notifyListener(false);
        provider.appUpdateManager.d(provider.installStateHandler);
    }


}
