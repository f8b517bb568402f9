/*
 * Decides whether one prioritized fragment stays. The first fragment whose arg_dialog_priority
 * equals the given priority flips the shared AtomicBoolean and is kept, and every other fragment
 * that is a DialogFragment is dismissed. Fragments that are not DialogFragments are left alone.
 */
package com.cylenia.vpn.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.cylenia.vpn.utils.AppLogger;


import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

public final class DialogPriorityConsumer implements Consumer {
    public final Integer priority;
    /**
     * Once this flag is true, later fragments at the top priority are dismissed too. Example: with
     * priorities 3, 1, 3 and top 3, the first is kept and the other two are dismissed.
     */
    public final AtomicBoolean cancelled;

    public DialogPriorityConsumer(Integer priority, AtomicBoolean cancelled) {
        this.priority = priority;
        this.cancelled = cancelled;
    }

    @Override
    public final void accept(Object df) {
        Fragment dialog = (Fragment) df;
        // getArguments() must be non-null here, which DialogCleanupAction checks before calling.
        int fp = dialog.getArguments().getInt("arg_dialog_priority");
        AppLogger.logDebug("Dialog priority found: " + fp);

        // The first dialog with the highest priority stays shown
        if (fp == priority.intValue() && !(cancelled.get())) {
            cancelled.set(true);
            return;
        }

        if (DialogFragment.class.isAssignableFrom(dialog.getClass())) {
            ((DialogFragment) dialog).dismiss();
        }
    }

    public final Consumer andThen(Consumer invoke) {
        return Consumer.super.andThen(invoke);
    }
}
