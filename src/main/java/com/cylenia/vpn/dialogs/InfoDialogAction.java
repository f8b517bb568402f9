package com.cylenia.vpn.dialogs;

import android.os.Bundle;

import androidx.fragment.app.FragmentTransaction;

import com.cylenia.vpn.utils.React;

import io.reactivex.rxjava3.functions.Action;

import java.util.Optional;

import java.util.ArrayList;

public final class InfoDialogAction implements Action {
    public final Bundle arguments;
    public final Action positiveAction;
    public final Action neutralAction;
    public final Action negativeAction;
    public final DialogFactory factory;
    public final String tag;

    public InfoDialogAction(
            DialogFactory factory,
            String tag,
            Bundle arguments,
            Action positiveAction,
            Action negativeAction) {

        this.factory = factory;
        this.tag = tag;
        this.arguments = arguments;
        this.positiveAction = positiveAction;
        // neutralAction is always null here, so the secondary callback's ActionClickListener does
        // nothing on click.
        this.neutralAction = null;
        this.negativeAction = negativeAction;
    }

    @Override
    public final void run() {

        final DialogFactory factory = this.factory;
        String tag = this.tag;
        factory.removeDialog(tag);

        final InfoDialog dialog = new InfoDialog();

        // Arguments are optional; a null bundle skips the setArguments call.
        Optional.ofNullable(this.arguments)
                .ifPresent(new InfoDialogConsumer(dialog, 0));

        // CustomDialog shows the arg_right text on left_button (rootClickListener), arg_left on
        // middle_button (secondaryCallback) and arg_middle on right_button (primaryCallback).
        dialog.primaryCallback = new ActionClickListener(this.neutralAction, 1);
        dialog.secondaryCallback = new ActionClickListener(this.negativeAction, 2);
        dialog.rootClickListener = new ActionClickListener(this.positiveAction, 0);

            FragmentTransaction transaction = factory.fragmentManager().beginTransaction();
            DialogFactory.showDialog(dialog, transaction, tag);
            transaction.disallowAddToBackStack();

            // Runs once the transaction is committed
            final Runnable callback =
                    () -> React.runAsync(new DialogCleanupAction(factory, 2));
        // The list is created on first use, so adding the callback never meets a null list.
        // The callback is added after g() has been called on the transaction.
        transaction.runOnCommit(callback);
    }
}
