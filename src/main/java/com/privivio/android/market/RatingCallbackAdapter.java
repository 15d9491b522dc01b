package com.privivio.android.market;

/**
 * Callback to react on rating events; every event calls onAction.
 *
 */
public abstract class RatingCallbackAdapter implements RatingCallback {

    /**
     * All four events land here alike; the overrides are final, so subclasses cannot tell them
     * apart.
     */
    public abstract void onAction();

    @Override
    public final void onRate() {
        onAction();
    }

    @Override
    public final void onLater() {
        onAction();
    }

    @Override
    public final void onNever() {
        onAction();
    }

    @Override
    public final void onNotShown() {
        onAction();
    }
}
