/*
 * Sends a category position from changeState to stateChangedCatVideos on the single listener set
 * by setListener. A lazily created shared instance holds that listener and the last delivered
 * position.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class ViewAllCatClickListener {
    private static ViewAllCatClickListener mInstance = null;
    private int position;

    private ViewAllCatClickListener() {
    }

    public static ViewAllCatClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new ViewAllCatClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedCatVideos(position);
    }

    /**
     * The position is stored only when it is delivered; without a listener the call is a no-op.
     */
    public void changeState(int position) {
        if (mListener != null) {
            this.position = position;
            notifyStateChange();
        }
    }

    /**
     * Text of the last delivered position, "0" at first.
     */
    public String getState() {
        return "" + position;
    }

    public void setListener(CustomStateViewAllCatClickListener listener) {
        mListener = listener;
    }

    private CustomStateViewAllCatClickListener mListener;

    public interface CustomStateViewAllCatClickListener {
        void stateChangedCatVideos(int position);
    }

}
