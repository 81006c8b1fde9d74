/*
 * Forwards a signal with no data from changeState to stateChangedMOP on the single listener that
 * setListener stores in a lazily created shared instance.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class MOPListener {
    private static MOPListener mInstance = null;

    private MOPListener() {
    }

    public static MOPListener getInstance() {
        if (mInstance == null) {
            mInstance = new MOPListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedMOP();
    }

    /**
     * With no listener set the signal is lost, not deferred, so setListener must be called first.
     */
    public void changeState() {
        if (mListener != null) {
            notifyStateChange();
        }
    }

    public void setListener(CustomStateMOPListener listener) {
        mListener = listener;
    }

    public String getState() {
        return "";
    }

    private CustomStateMOPListener mListener;

    public interface CustomStateMOPListener {
        void stateChangedMOP();
    }

}
