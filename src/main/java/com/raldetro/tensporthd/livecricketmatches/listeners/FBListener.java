/*
 * Carries a signal with no data: changeState calls stateChangedFB on the listener set through
 * setListener, and a lazily created shared instance holds that one listener.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class FBListener {
    private static FBListener mInstance = null;

    private FBListener() {
    }

    public static FBListener getInstance() {
        if (mInstance == null) {
            mInstance = new FBListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedFB();
    }

    /**
     * Does nothing when no listener is set; the signal is not kept for later.
     */
    public void changeState() {
        if (mListener != null) {
            notifyStateChange();
        }
    }

    public void setListener(CustomStateFBListener listener) {
        mListener = listener;
    }

    public String getState() {
        return "";
    }

    private CustomStateFBListener mListener;

    public interface CustomStateFBListener {
        void stateChangedFB();
    }

}
