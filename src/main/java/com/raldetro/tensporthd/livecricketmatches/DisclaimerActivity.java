/*
 * Shows a fixed disclaimer screen, doing nothing beyond inflating its layout.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DisclaimerActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.disclaimeractivity);
    }
}
