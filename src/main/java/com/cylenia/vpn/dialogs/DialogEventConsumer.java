/*
 * Applies one small effect, chosen by mode, to a value such as one delivered by
 * Optional.ifPresent. It can focus a Button, pass an Action to React.runAsync, throw
 * ApiActionException with a String message, or tell an UpdateReadyStatusListener that an update
 * started or the user cancelled. The value must match the mode's type, or the cast throws
 * ClassCastException.
 */
package com.cylenia.vpn.dialogs;

import android.widget.Button;

import com.cylenia.vpn.action.reponse.ApiResponse;
import com.cylenia.vpn.utils.React;
import com.cylenia.vpn.utils.exceptions.api.ApiActionException;
import com.cylenia.vpn.utils.update.models.UpdateReadyStatusListener;

import io.reactivex.rxjava3.functions.Action;

import java.util.function.Consumer;

public final class DialogEventConsumer implements Consumer {
    public final int mode;

    public DialogEventConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.mode) {
            case 0:
                ((Button) obj).requestFocus();
                return;
            // Modes 1, 2 and 3 behave the same, and ActionClickListener uses each of them for one
            // of its own modes.
            case 1:
                React.runAsync((Action) obj);
                return;
            case 2:
                React.runAsync((Action) obj);
                return;
            case 3:
                React.runAsync((Action) obj);
                return;
            case 4:
                ApiResponse apiResponse = (ApiResponse) obj;
                return;
            case 5:
                // Mode 5 always throws, so a present String becomes an ApiActionException in the
                // caller.
                String str = (String) obj;
                throw new ApiActionException(str);
            case 6:
                ((UpdateReadyStatusListener) obj).onUpdateStarted();
                return;
            default:
                ((UpdateReadyStatusListener) obj).onUserCancelled();
                return;
        }
    }
}
