/*
 * Routes a related-video position from changeState to the one listener set by setListener. A
 * lazily created shared instance holds that listener and remembers the last delivered position.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class RelatedClickListener {
    private static RelatedClickListener mInstance = null;
    private int position;

    private RelatedClickListener() {
    }

    public static RelatedClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new RelatedClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedRelatedVideos(position);
    }

    /**
     * A call made before setListener, or after it was given null, is dropped.
     */
    public void changeState(int position) {
        if (mListener != null) {
            this.position = position;
            notifyStateChange();
        }
    }

    /**
     * Decimal text of that position, or "0" before any delivery.
     */
    public String getState() {
        return "" + position;
    }

    public void setListener(CustomStateRelatedClickListener listener) {
        mListener = listener;
    }

    private CustomStateRelatedClickListener mListener;

    public interface CustomStateRelatedClickListener {
        void stateChangedRelatedVideos(int position);
    }

}
