/*
 * Takes an AdInteractor and a StateMachine.Listener from the argument list, hands both to
 * SmaatoBridge.bindInteractorListener, and returns null instead of a value.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.ad.AdInteractor;
import com.smaato.sdk.core.util.StateMachine;

import java.util.List;

final class AdInteractorListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Order is fixed: index 0 must hold the interactor and index 1 the listener, or the cast
        // throws ClassCastException.
        final AdInteractor interactor = (AdInteractor) list.get(0);
        final StateMachine.Listener realListener = (StateMachine.Listener) list.get(1);


        SmaatoBridge.bindInteractorListener(interactor, realListener);

        return null;
    }
}
