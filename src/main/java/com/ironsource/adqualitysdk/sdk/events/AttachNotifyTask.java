/*
 * Deferred task that AttachStateListener queues on TaskRunner when it is not synchronous. It calls
 * the chosen attach or detach handler with the owner's scope and context and the argument list
 * built before queuing.
 */
package com.ironsource.adqualitysdk.sdk.events;

import java.util.ArrayList;
import java.util.List;

final class AttachNotifyTask extends Task3 {

    public final List args;
    public final EventHandler handler;
    public final AttachStateListener owner;

    public AttachNotifyTask(AttachStateListener owner, EventHandler handler, ArrayList args) {
        this.owner = owner;
        this.handler = handler;
        this.args = args;
    }

    @Override
    public void execute() {
        AttachStateListener owner1 = owner;
        ExecutionScope scope = owner1.scope;
        CallContext2 context = owner1.context;
        List arguments = args;

        handler.handle(scope, context, arguments);

    }
}
