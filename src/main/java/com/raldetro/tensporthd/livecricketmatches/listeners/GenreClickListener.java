/*
 * Delivers a genre string from changeState to the one listener set via setListener. A lazily
 * created shared instance holds that listener and keeps the last delivered genre for getState.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class GenreClickListener {
    private static GenreClickListener mInstance = null;
    private String genreMovie;

    private GenreClickListener() {
    }

    public static GenreClickListener getInstance() {
        if (mInstance == null) {
            mInstance = new GenreClickListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedGenre(genreMovie);
    }

    /**
     * The string is stored only if a listener is present, so getState stays null until one
     * delivery succeeds.
     */
    public void changeState(String genreMovie) {
        if (mListener != null) {
            this.genreMovie = genreMovie;
            notifyStateChange();
        }
    }

    public String getState() {
        return genreMovie;
    }

    public void setListener(CustomStateGenreListener listener) {
        mListener = listener;
    }

    private CustomStateGenreListener mListener;

    public interface CustomStateGenreListener {
        void stateChangedGenre(String genreMovie);
    }

}
