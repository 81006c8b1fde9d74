/*
 * Passes a fav/unfav string, a position and an option number from changeState to the single
 * listener set through setListener. A lazily created shared instance holds that listener and keeps
 * the last delivered values.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class CategoryFavUnFavListener {
    private static CategoryFavUnFavListener mInstance = null;
    private String _favOrUnfav;
    private int _whichOption,_position;

    private CategoryFavUnFavListener() {
    }

    public static CategoryFavUnFavListener getInstance() {
        if (mInstance == null) {
            mInstance = new CategoryFavUnFavListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedFavUnFav(_favOrUnfav, _position,_whichOption);
    }

    /**
     * All three values are stored only when a listener exists; otherwise the call changes nothing.
     */
    public void changeState(String favOrUnfav, int position, int whichOption) {
        if (mListener != null) {
            _favOrUnfav = favOrUnfav;
            _position = position;
            _whichOption = whichOption;
            notifyStateChange();
        }
    }

    /**
     * Returns only the string part, which is null until the first delivered change.
     */
    public String getState() {
        return _favOrUnfav;
    }

    public void setListener(CustomStateCategoryFavListener listener) {
        mListener = listener;
    }

    private CustomStateCategoryFavListener mListener;

    public interface CustomStateCategoryFavListener {
        void stateChangedFavUnFav(String favOrUnfav, int position, int whichOption);
    }

}
