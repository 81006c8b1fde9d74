/*
 * Forwards a clicked position from changeState to the single listener set through setListener. A
 * lazily created shared instance holds that listener and keeps the last delivered position.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class MoreAppsClickListener {
    private static MoreAppsClickListener mInstance = null;
    private int position;

    private MoreAppsClickListener() {
    }

    public static MoreAppsClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new MoreAppsClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedMore(position);
    }

    /**
     * When no listener is set the whole call is skipped, and the position is not stored.
     */
    public void changeState(int position) {
        if (mListener != null) {
            this.position = position;
            notifyStateChange();
        }
    }

    /**
     * The last delivered position as text, or "0" before any delivery.
     */
    public String getState() {
        return "" + position;
    }

    public void setListener(CustomStateMoreAppsListener listener) {
        mListener = listener;
    }

    private CustomStateMoreAppsListener mListener;

    public interface CustomStateMoreAppsListener {
        void stateChangedMore(int position);
    }

}
