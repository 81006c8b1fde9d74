/*
 * Passes a position and a category number from changeState to the one listener set by setListener.
 * A lazily created shared instance holds that listener and keeps the last delivered pair.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class MainScreenClickListener {
    private static MainScreenClickListener mInstance = null;
    private int position, whichCat;

    private MainScreenClickListener() {
    }

    public static MainScreenClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new MainScreenClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedCategoryVideos(position, whichCat);
    }

    /**
     * Both values are stored only when a listener is present.
     */
    public void changeState(int position, int whichCat) {
        if (mListener != null) {
            this.position = position;
            this.whichCat = whichCat;
            notifyStateChange();
        }
    }

    public String getState() {
        // Returns their sum as text, so position 3 with category 2 gives "5", as would 1 and 4.
        return "" + (position + whichCat);
    }

    public void setListener(CustomStateCategoryClickListener listener) {
        mListener = listener;
    }

    private CustomStateCategoryClickListener mListener;

    public interface CustomStateCategoryClickListener {
        void stateChangedCategoryVideos(int position, int whichCat);
    }

}
