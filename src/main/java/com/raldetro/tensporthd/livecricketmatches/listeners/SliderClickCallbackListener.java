/*
 * Carries a slider click from changeState to the single listener set by setListener. The click is
 * made of an option number, a redirect Uri, a playlist code or video id, a record-count string and
 * a position. A lazily created shared instance keeps the last delivered values, and getState
 * exposes only the Uri.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

import android.net.Uri;

public class SliderClickCallbackListener {
    private static SliderClickCallbackListener mInstance = null;
    private String _playListCodeORVideoID, _maxRecords;
    private Uri _redirectionUri;
    private int _whichOption,_position;

    private SliderClickCallbackListener() {
    }

    public static SliderClickCallbackListener getInstance() {
        if (mInstance == null) {
            mInstance = new SliderClickCallbackListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedClicked(_whichOption, _redirectionUri,_playListCodeORVideoID, _maxRecords,_position);
    }

    /**
     * All five values are written together, and only when a listener exists, so a dropped call
     * leaves the previous click intact.
     */
    public void changeState(int whichOption, Uri redirectionUri,String playlistCodeVideoID, String maxRecords, int position) {
        if (mListener != null) {
            _whichOption = whichOption;
            _redirectionUri = redirectionUri;
            _playListCodeORVideoID = playlistCodeVideoID;
            _maxRecords = maxRecords;
            _position = position;
            notifyStateChange();
        }
    }

    /**
     * Only the redirection Uri is exposed here; it is null until the first delivered change.
     */
    public Uri getState() {
        return _redirectionUri;
    }

    /**
     * Replaces any earlier listener, so only one receives clicks at a time.
     */
    public void setListener(CustomStateClickListener listener) {
        mListener = listener;
    }

    private CustomStateClickListener mListener;

    public interface CustomStateClickListener {
        void stateChangedClicked(int whichOption, Uri redirectionUri,String playListCodeORVideoID, String maxrecords, int position);
    }

}
