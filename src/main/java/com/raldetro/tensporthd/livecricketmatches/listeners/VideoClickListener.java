/*
 * Delivers a video position from changeState to the one listener set through setListener. A lazily
 * created shared instance holds that listener and keeps the last delivered position.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class VideoClickListener {
    private static VideoClickListener mInstance = null;
    private int position;

    private VideoClickListener() {
    }

    public static VideoClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new VideoClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedVideos(position);
    }

    /**
     * No listener means no effect: the position is neither stored nor queued.
     */
    public void changeState(int position) {
        if (mListener != null) {
            this.position = position;
            notifyStateChange();
        }
    }

    /**
     * Returns "4" after changeState(4), and "0" before any delivery.
     */
    public String getState() {
        return "" + position;
    }

    public void setListener(CustomStateVideoClickListener listener) {
        mListener = listener;
    }

    private CustomStateVideoClickListener mListener;

    public interface CustomStateVideoClickListener {
        void stateChangedVideos(int position);
    }

}
