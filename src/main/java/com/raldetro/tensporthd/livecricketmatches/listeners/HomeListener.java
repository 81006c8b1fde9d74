/*
 * Forwards a signal with no data from changeState to the one listener that setListener stores on a
 * lazily created shared instance.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class HomeListener {
    private static HomeListener mInstance = null;

    private HomeListener() {
    }

    public static HomeListener getInstance() {
        if (mInstance == null) {
            mInstance = new HomeListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedHome();
    }

    public void changeState() {
        if (mListener != null) {
            notifyStateChange();
        }
    }

    /**
     * Each call replaces the previous listener; passing null turns every later changeState call
     * into a no-op.
     */
    public void setListener(CustomStateHomeListener listener) {
        mListener = listener;
    }

    public String getState() {
        return "";
    }

    private CustomStateHomeListener mListener;

    public interface CustomStateHomeListener {
        void stateChangedHome();
    }

}
