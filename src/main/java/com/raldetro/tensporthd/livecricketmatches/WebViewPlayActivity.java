/*
 * Plays a page in a WebView and covers it with loading and error dialogs. onCreate reads the "URL"
 * string extra and hands it to webURLLoad, which installs the WebView callbacks and starts the
 * load. Page start and finish callbacks post through a Handler to show and hide one shared
 * ProgressDialog. A load error sets hasError, hides the WebView and opens an error dialog whose
 * text depends on whether Wi-Fi or mobile data is connected. The chrome client reads hasError at
 * full progress to choose visibility, and the lifecycle methods forward pauses to the WebView and
 * tear down dialogs and queued Handler work.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class WebViewPlayActivity extends AppCompatActivity implements View.OnClickListener {

	String url;

	ProgressDialog progressDialog;

	WebView webView;
	/**
	 * Only ever set to true and nothing clears it, so after one failed load every later page that
	 * reaches 100% progress also stays hidden.
	 */
	boolean hasError = false;
	private Handler handler;
	Dialog errorDialog;
	Button okButton;

	/**
	 * Reuses the single dialog built in onCreate; the later setCanceledOnTouchOutside(true) lets a
	 * touch outside close it despite setCancelable(false).
	 */
	private void createDialog() {
		if (progressDialog != null) {
			progressDialog.setTitle("Loading");
			progressDialog.setMessage("Please wait..");
			progressDialog.setCancelable(false);
			progressDialog.show();
			progressDialog.setCanceledOnTouchOutside(true);
		}
	}

	/**
	 * The isShowing check means repeated finish or error callbacks only dismiss a dialog that is
	 * actually visible.
	 */
	private void dismiss() {
		if (progressDialog != null && progressDialog.isShowing())
			progressDialog.dismiss();
	}

	/**
	 * Online means some network named WIFI or MOBILE reports connected; other network types do not
	 * count, and the result only picks which error text is shown.
	 */
	private boolean haveNetworkConnection() {
		boolean haveConnectedWifi = false;
		boolean haveConnectedMobile = false;

		ConnectivityManager cm = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo[] netInfo = cm.getAllNetworkInfo();
		for (NetworkInfo ni : netInfo) {
			if (ni.getTypeName().equalsIgnoreCase("WIFI"))
				if (ni.isConnected())
					haveConnectedWifi = true;
			if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
				if (ni.isConnected())
					haveConnectedMobile = true;
		}
		return haveConnectedWifi || haveConnectedMobile;
	}

	@Override
	public void onClick(View v) {
		// showError attaches this listener only to btnok, whose click finishes the whole activity;
		// btncancel would close just the error dialog.
		switch (v.getId()) {
		case R.id.btnok:
			WebViewPlayActivity.this.finish();
			break;
		case R.id.btncancel:
			errorDialog.dismiss();
			break;
		}
	}

	/**
	 * The ProgressDialog and Handler must exist before webURLLoad, because its callbacks use both.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webviewplayer);

		webView = (WebView) findViewById(R.id.webView);
		progressDialog = new ProgressDialog(this);
		handler = new Handler();
		Intent intent = getIntent();
		url = intent.getStringExtra("URL");
		webURLLoad();
	}

	public void onDestroy() {
		// Error and dialog work still queued for this screen is dropped with it.
		handler.removeCallbacksAndMessages(null);
		if (progressDialog != null)
			progressDialog.dismiss();
		if (errorDialog != null)
			errorDialog.dismiss();
		webView.destroy();
		super.onDestroy();
	}

	public void onPause() {
		super.onPause();
		// Dismissed on pause so the dialog does not outlive the visible activity; onPageStarted
		// shows it again on the next load. The page's playback pauses until onResume.
		if (progressDialog != null)
			progressDialog.dismiss();
		webView.onPause();
	}

	public void onResume() {
		super.onResume();
		// Resumes the page work that webView.onPause suspended.
		webView.onResume();
	}

	/**
	 * Wires the callbacks that drive the dialogs and WebView visibility, then loads the url field
	 * read in onCreate.
	 */
	public void webURLLoad() {
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// The Handler was created on the main thread in onCreate, so the dialog work runs
				// there in the order the callbacks arrived; a start then a finish shows and then
				// hides the dialog.
				handler.post(new Runnable() {

					@Override
					public void run() {
						dismiss();
					}
				});

			}

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);

				handler.post(new Runnable() {

					@Override
					public void run() {
						createDialog();
					}
				});
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				// Set before posting, so the chrome client sees it when progress reaches 100 even
				// if the posted runnable has not run yet.
				hasError = true;
				handler.post(new Runnable() {

					@Override
					public void run() {
						dismiss();
						// Hiding the page leaves only the error dialog in view.
						webView.setVisibility(View.INVISIBLE);
						if (!haveNetworkConnection()) {

							showError("No internet connection available.");
						} else {

							showError("Cannot connect to server.");
						}
					}
				});
				super.onReceivedError(view, errorCode, description, failingUrl);
			}
		});

		webView.loadUrl(url);
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

				// Visibility is decided only at full progress: a load that failed reaches 100 with
				// hasError true and stays INVISIBLE, while a clean load becomes VISIBLE.
				if (newProgress == 100) {
					if (hasError)
						webView.setVisibility(View.INVISIBLE);
					else
						webView.setVisibility(View.VISIBLE);
				}

			}
		});
	}

	/**
	 * Builds a fresh dialog on each call and overwrites errorDialog, so onDestroy and btncancel
	 * only reach the most recent one.
	 */
	protected void showError(String msg) {
		errorDialog = new Dialog(this, android.R.style.Theme_Dialog);
		errorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		errorDialog.setCancelable(true);
		errorDialog.setContentView(R.layout.error_dialog);
		TextView errorTv = (TextView) errorDialog.findViewById(R.id.errorTv);
		errorTv.setText(msg);
		okButton = (Button) errorDialog.findViewById(R.id.btnok);
		okButton.setOnClickListener(this);
		errorDialog.show();
	}
}
