/*
 * Hands an API response string and an option tag from changeState to the one listener set through
 * setListener. A lazily created shared instance holds that listener and remembers the last
 * delivered pair.
 */
package com.raldetro.tensporthd.livecricketmatches.listeners;

public class CallBackOfAPIsListener {
    private static CallBackOfAPIsListener mInstance = null;
    private String _returnResponse, _whichOption;

    private CallBackOfAPIsListener() {
    }

    public static CallBackOfAPIsListener getInstance() {
        if (mInstance == null) {
            mInstance = new CallBackOfAPIsListener();
        }
        return mInstance;
    }

    private void notifyStateChange() {
        mListener.stateChangedAPICall(_returnResponse, _whichOption);
    }

    /**
     * With no listener set, the pair is dropped rather than stored or queued.
     */
    public void changeState(String retResponse, String whichOption) {
        if (mListener != null) {
            _returnResponse = retResponse;
            _whichOption = whichOption;
            notifyStateChange();
        }
    }

    public String getState() {
        // Concatenates both, so "ok" and "2" give "ok2"; before any delivery the result is
        // "nullnull".
        return _returnResponse + _whichOption;
    }

    public void setListener(CustomStateAPIListener listener) {
        mListener = listener;
    }

    private CustomStateAPIListener mListener;

    public interface CustomStateAPIListener {
        void stateChangedAPICall(String returnResponse, String whichOption);
    }

}
