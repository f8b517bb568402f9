/*
 * Runs one dialog step chosen by mode. Mode 0 calls applyArguments on a CustomDialog, and mode 1
 * dismisses a CustomDialog's underlying Dialog if it has one. Any other mode treats the target as
 * a DialogFactory and thins out its fragment manager's dialogs by priority. That pass scans the
 * fragments twice: first to find the highest arg_dialog_priority, then to feed each prioritized
 * fragment to DialogPriorityConsumer, whose shared AtomicBoolean lets only the first fragment at
 * that priority stay.
 */
package com.cylenia.vpn.dialogs;

import android.app.Dialog;

import androidx.fragment.app.FragmentManager;

import com.cylenia.vpn.utils.AppLogger;

import io.reactivex.rxjava3.functions.Action;


import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogCleanupAction implements Action {
    /**
     * The real type of target depends on mode, and a mismatch throws ClassCastException in run().
     */
    public final Object target;
    public final int mode;

    public DialogCleanupAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                ((CustomDialog) target).applyArguments();
                return;
            case 1:
                CustomDialog dialog =  (CustomDialog) target;
                Dialog dialog1 = dialog.getDialog();
                if (dialog1 != null) {
                    dialog1.dismiss();
                }
                return;
            default:
                DialogFactory factory = (DialogFactory) target;
                FragmentManager manager = factory.fragmentManager();

                AppLogger.logDebug("Cleanup dialogs");

                // Fragments with no arguments or no priority key are ignored, and with none left
                // the result falls back to 0. Example: priorities 1, 3, 3 give 3.
                Integer max_priority = (Integer) manager.getFragments().stream()
                        .filter(f -> f.getArguments() != null)
                        .map(f -> f.getArguments())
                        .filter(b -> b.containsKey("arg_dialog_priority"))
                        .map(b -> b.getInt("arg_dialog_priority"))
                        .max(Integer::compare)
                        .or(() -> Optional.of(0))
                        .get();

                AppLogger.logDebug("Max priority: " + max_priority);

                // One flag is shared by every consumer call in this pass, so the keep decision is
                // made only once.
                final AtomicBoolean cancelled = (new AtomicBoolean(false));

                // Keeps one dialog of the highest priority and dismisses the others
                manager.getFragments().stream()
                        .filter(f -> f.getArguments() != null)
                        .filter(f -> f.getArguments().containsKey("arg_dialog_priority"))
                        .forEach(new DialogPriorityConsumer(max_priority, cancelled));
                return;
        }
    }
}
