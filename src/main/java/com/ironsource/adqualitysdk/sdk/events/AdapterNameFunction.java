package com.ironsource.adqualitysdk.sdk.events;

import java.util.List;

final class AdapterNameFunction implements ResolverBase.Function2 {

    @Override
    public final Object invoke(List<Object> list, CallContext callContext) {
        // Counter bookkeeping around the call; the odd branch fails on a division by zero.
        int step = SmaatoBridge.flowSeed + 103;
        // flowState always stays within 0..127 for a non-negative seed. For example, a seed of 30
        // gives a step of 133 and a state of 5.
        SmaatoBridge.flowState = step % 128;
        int parity = step % 2;
        String adapterName = SmaatoBridge.getAdapterName();
        int nextStep = SmaatoBridge.flowSeed + 51;
        SmaatoBridge.flowState = nextStep % 128;
        // The trap runs whenever flowSeed is even. For example, a seed of 0 gives 51, which is
        // odd, so this throws ArithmeticException.
        if ((nextStep % 2 != 0 ? 15 : 98) != 98) {
            int trap = 24 / 0;
        }
        return adapterName;
    }
}
