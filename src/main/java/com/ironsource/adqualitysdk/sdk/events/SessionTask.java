package com.ironsource.adqualitysdk.sdk.events;

final class SessionTask extends Task3 {
    public final SessionHolder holder;

    public SessionTask(SessionHolder sessionHolder) {
        this.holder = sessionHolder;
    }

    @Override
    public final void run() {
        SessionHolder sessionHolder = this.holder;
        sessionHolder.parent.process(sessionHolder.first, sessionHolder.second, false);
    }
}
