/*
 * Takes an InterstitialVideoAdPresenter and an InterstitialAdPresenter.Listener from the argument
 * list, passes both to SmaatoBridge.bindInterstitialPresenterListener, and returns null.
 */
package com.ironsource.adqualitysdk.sdk.events;

import com.smaato.sdk.core.ad.InterstitialAdPresenter;
import com.smaato.sdk.video.ad.InterstitialVideoAdPresenter;

import java.util.List;

final class InterstitialPresenterListenerBinding implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // The presenter must be the video type at index 0; other InterstitialAdPresenter types
        // throw ClassCastException here.
        final InterstitialVideoAdPresenter presenter = (InterstitialVideoAdPresenter) list.get(0);
        final InterstitialAdPresenter.Listener realListener = (InterstitialAdPresenter.Listener) list.get(1);


        SmaatoBridge.bindInterstitialPresenterListener(presenter, realListener);

        return null;
    }
}
