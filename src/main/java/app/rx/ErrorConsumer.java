/*
 * Logs each Throwable that an RxJava error callback passes in, through AppLogger; all three switch
 * branches do the same thing, so the code given at construction changes nothing.
 */
package app.rx;

import com.cylenia.vpn.utils.AppLogger;
import com.cylenia.vpn.utils.rx.RxController;

import io.reactivex.rxjava3.functions.Consumer;

public final class ErrorConsumer implements Consumer {
    public final int code;
    public final RxController controller;

    public ErrorConsumer(RxController rxController, int code) {
        this.code = code;
        this.controller = rxController;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.code;
        RxController rxController = this.controller;
        // Each branch first calls getClass() on the controller, which throws NullPointerException
        // when it is null, then casts obj to Throwable; any other type throws ClassCastException.
        switch (i) {
            case 0:
                rxController.getClass();
                AppLogger.logException((Throwable) obj);
                return;
            case 1:
                rxController.getClass();
                AppLogger.logException((Throwable) obj);
                return;
            default:
                rxController.getClass();
                AppLogger.logException((Throwable) obj);
                return;
        }
    }
}
