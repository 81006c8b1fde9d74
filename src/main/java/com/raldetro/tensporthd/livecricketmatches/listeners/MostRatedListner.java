/*
 * Sends a rated-video position from changeState to the single listener set by setListener. A
 * lazily created shared instance holds that listener and keeps the last delivered value.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class MostRatedListner {
    private static MostRatedListner mInstance = null;
    private int position;

    private MostRatedListner() {
    }

    public static MostRatedListner getInstance() {
        if (mInstance == null) {
            mInstance = new MostRatedListner();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedRatedVideos(position);
    }

    /**
     * The position is recorded only when a listener receives it; otherwise the call has no effect.
     */
    public void changeState(int position) {
        if (mListener != null) {
            this.position = position;
            notifyStateChange();
        }
    }

    /**
     * Returns "0" until the first delivery, and "7" after changeState(7).
     */
    public String getState() {
        return "" + position;
    }

    public void setListener(CustomStateRatedClickListener listener) {
        mListener = listener;
    }

    private CustomStateRatedClickListener mListener;

    public interface CustomStateRatedClickListener {
        void stateChangedRatedVideos(int position);
    }

}
