/*
 * Runnable that calls the stored listener's onInitializationComplete when run; every type value,
 * including 0, takes the default branch.
 */
package com.unity3d.mediation;

public final class InitCompleteRunnable implements Runnable {
    public final IInitializationListener listener;
    public final int type;

    public InitCompleteRunnable(IInitializationListener initCompleteListener, int type) {
        this.type = type;
        listener = initCompleteListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                this.listener.onInitializationComplete();
        }
    }
}
