/*
 * Turns a click into running a stored RxJava Action. Modes 0, 1 and 2 hand the action to
 * DialogEventConsumer only when it is non-null, and that consumer passes it to React.runAsync, so
 * a null action is skipped. Any other mode passes the action to React.runAsync directly, even when
 * it is null.
 */
package com.cylenia.vpn.dialogs;

import android.view.View;

import com.cylenia.vpn.utils.React;

import io.reactivex.rxjava3.functions.Action;

import java.util.Optional;

public final class ActionClickListener implements View.OnClickListener {
    public final Action action;
    public final int mode;

    public ActionClickListener(Action action, int mode) {
        this.mode = mode;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        int mode = this.mode;
        Action action = this.action;
        // Modes 0 to 2 differ only in the DialogEventConsumer mode they pick (1, 2, 3), and those
        // three consumer modes behave the same.
        switch (mode) {
            case 0:
                Optional.ofNullable(action)
                        .ifPresent(new DialogEventConsumer(1));
                return;
            case 1:
                Optional.ofNullable(action)
                        .ifPresent(new DialogEventConsumer(2));
                return;
            case 2:
                Optional.ofNullable(action)
                        .ifPresent(new DialogEventConsumer(3));
                return;
            default:
                React.runAsync(action);
                return;
        }
    }
}
