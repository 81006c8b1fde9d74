/*
 * Forwards one int value from changeState to the one listener set via setListener. A lazily
 * created shared instance holds that listener and keeps the last delivered value.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class ViewAllClickListener {
    private static ViewAllClickListener mInstance = null;
    private int viewAllNewOrTrending;

    private ViewAllClickListener() {
    }

    public static ViewAllClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new ViewAllClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedViewAllVideos(viewAllNewOrTrending);
    }

    /**
     * The value is stored only when a listener exists, so getState keeps the old value after a
     * dropped call.
     */
    public void changeState(int viewAllNewOrTrending) {
        if (mListener != null) {
            this.viewAllNewOrTrending = viewAllNewOrTrending;
            notifyStateChange();
        }
    }

    /**
     * Returns the value as text, or "0" before any delivery.
     */
    public String getState() {
        return "" + viewAllNewOrTrending;
    }

    public void setListener(CustomStateViewAllClickListener listener) {
        mListener = listener;
    }

    private CustomStateViewAllClickListener mListener;

    public interface CustomStateViewAllClickListener {
        void stateChangedViewAllVideos(int viewAllNewOrTrending);
    }

}
