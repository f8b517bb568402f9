/*
 * Thread that sleeps out what remains of five seconds from its own start, stopping early on
 * interrupt.
 */
package com.cylenia.vpn.utils;

class PingTool$1 extends Thread {
    public boolean interrupted;

    @Override
    public final void interrupt() {
        super.interrupt();

        // The flag is set after super.interrupt, and an interrupt that lands before sleep still
        // ends that sleep at once.
        this.interrupted = true;
    }

    @Override
    public final void run() {
        long starttime = System.currentTimeMillis();

        if ((System.currentTimeMillis() - starttime) < 5000L) {
            if (!this.interrupted) {
                try {
                    Thread.sleep(5000L - (System.currentTimeMillis() - starttime));
                } catch (InterruptedException e) {
                    return;
                }
            }
            return;
        }
    }
}
