/*
 * Returns SuperAwesomeBridge.getCurrentInterface() instead of anything from the argument list,
 * after updating SuperAwesomeBridge.flowState twice.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

import tv.superawesome.sdk.publisher.SAInterface;

final class SAInterfaceFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Counter bookkeeping around the call; the odd branch fails with a null throw.
        int step = SuperAwesomeBridge.flowSeed + 71;
        // flowState is kept in 0..127 for a non-negative seed; for example, flowSeed 10 gives step
        // 81, so flowState becomes 81.
        SuperAwesomeBridge.flowState = step % 128;
        int parity = step % 2;
        SAInterface currentInterface = SuperAwesomeBridge.getCurrentInterface();
        int nextStep = SuperAwesomeBridge.flowSeed + 83;
        SuperAwesomeBridge.flowState = nextStep % 128;
        // Only an even nextStep returns; flowSeed 1 gives 84 and returns, while flowSeed 2 gives
        // 85 and throw null raises NullPointerException.
        if ((nextStep % 2 != 0 ? 41 : 65) != 65) {
            throw null;
        }
        return currentInterface;
    }
}
