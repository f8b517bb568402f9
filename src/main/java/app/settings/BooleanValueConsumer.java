/*
 * Delivers one fixed boolean to a listener passed to accept, with mode picking which listener
 * interface obj is cast to and called.
 */
package app.settings;

import com.cylenia.vpn.utils.update.models.UpdateReadyStatusListener;
import com.cylenia.vpn.views.settingtoggle.OnSettingValueChangedListener;


import java.util.function.Consumer;

public final class BooleanValueConsumer implements Consumer {
    public final int mode;
    public final boolean value;

    public BooleanValueConsumer(int mode, boolean value) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        boolean value = this.value;
        // Mode 0 casts obj to UpdateReadyStatusListener and calls onUpdateAvailable; any other
        // mode, such as 1 or -1, casts to OnSettingValueChangedListener; a mismatched type throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((UpdateReadyStatusListener) obj).onUpdateAvailable(value);
                return;
            default:
                OnSettingValueChangedListener onSettingValueChangedListener = (OnSettingValueChangedListener) obj;
                onSettingValueChangedListener.onValueChanged(value);
                return;
        }
    }

    public final Consumer andThen(Consumer consumer) {
        // Both branches use the default composition: this consumer runs first, then the given one.
        switch (this.mode) {
            case 0:
                return Consumer.super.andThen(consumer);
            default:
                return Consumer.super.andThen(consumer);
        }
    }
}
