/*
 * Downloads a JSON response with a GET request and turns it into one VideoList of Video entries,
 * returned as a one-element list. Network and other failures are recorded in Error instead of
 * thrown, and parsing is then skipped, leaving an empty video list. setParsingMethod must be
 * called first, because parsing reads parsingMethod to decide where each item's video id is found.
 */
package com.raldetro.tensporthd.livecricketmatches.webservice;

import android.content.Context;
import android.util.Log;

import com.raldetro.tensporthd.livecricketmatches.models.Video;
import com.raldetro.tensporthd.livecricketmatches.models.VideoList;
import com.raldetro.tensporthd.livecricketmatches.utils.Constant;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YoutubeSearch {

	private final HttpClient httpClient = new DefaultHttpClient();
	private String Content;
	public String Error = null;
	private ArrayList<VideoList> videosResultList;
	private String parsingMethod;
	private Context vContext; 

	public ArrayList<VideoList> callWebService(String URL) {
		videosResultList = new ArrayList<VideoList>();
		BufferedReader reader = null;
		
		try {
			HttpGet httpGet = new HttpGet(URL);
			HttpEntity responseEntity;

			HttpResponse response = httpClient.execute(httpGet);
			responseEntity = response.getEntity();
			if (responseEntity != null) {
				InputStream aContent = responseEntity.getContent();
				// read the content stream
				reader = new BufferedReader(new InputStreamReader(aContent));

				// create a string builder object
				StringBuilder builder = new StringBuilder();

				// read line by line
				String line = null;

				while ((line = reader.readLine()) != null) {
					// Lines are rejoined with a space and newline, which JSON parsing treats as
					// whitespace.
					builder.append(line + " \n");
				}
				Content = builder.toString();
			}

		} catch (IOException e) {
			Error = "Error: Internet connection problem.";

		} catch (Exception e) {
			Log.e("Error: ", e.getMessage());
			Error = "Error occured, please try again later.";

		} finally {
			// Any failure while closing is ignored so it cannot replace the outcome already
			// recorded.
			try {
				reader.close();
			} catch (Exception e) {
			}
		}

		VideoList objVideoResultList = new VideoList();
		JSONArray items;
		ArrayList<Video> videos = new ArrayList<Video>();
		try {

			// Parsing runs only when no error is recorded; otherwise the result carries an empty
			// video list.
			if (Error == null) {
				JSONObject jsonObject;
				jsonObject = new JSONObject(Content);

				// null when there is no next page, the cue VideoList documents.
				String nextPageToken = jsonObject.optString("nextPageToken", null);
				objVideoResultList.setNextPageToken(nextPageToken);

				// A missing pageInfo object throws JSONException, while a missing totalResults
				// gives an empty string from optString.
				String totalResults = jsonObject.getJSONObject("pageInfo").optString("totalResults").toString();
				objVideoResultList.setTotalPages(totalResults.toString());

				items = jsonObject.optJSONArray("items");
				int num_items = items.length();
				for (int j = 0; j < num_items; j++) {
					JSONObject item = items.getJSONObject(j);
					JSONObject snippet = item.getJSONObject("snippet");

					String title = snippet.optString("title").toString();
					// Items with these placeholder titles are skipped entirely.
					if (title.equals("Deleted video") || title.equals("Private video")) {
						continue;
					}
					Video objVideo = new Video();
					objVideo.setVideoTitle(title);
					objVideo.setVideoDescription(snippet.optString("description").toString());
					// The publish timestamp is stored through setVideoDuration.
					objVideo.setVideoDuration(snippet.optString("publishedAt").toString());

					String id;
					// The match ignores case, so "search" and "Search" both read the id from
					// item.id.videoId; any other value reads it from snippet.resourceId.videoId.
					if (parsingMethod.equalsIgnoreCase("search")) {

						JSONObject resourceId = item.getJSONObject("id");
						id = resourceId.optString("videoId").toString();
						objVideo.setVideoId(resourceId.optString("videoId").toString());

					} else {
						JSONObject resourceId = snippet.getJSONObject("resourceId");
						id = resourceId.optString("videoId").toString();
						objVideo.setVideoId(resourceId.optString("videoId").toString());

					}
					objVideo.setVideoLikeDisLike("0");
					// For an id "abc", the thumbnail becomes Constant.videoThumbUrl followed by
					// "abc/hqdefault.jpg".
					objVideo.setVideoImageURL(Constant.videoThumbUrl + id + "/hqdefault.jpg");
					objVideo.setIsRedirection("0");

					// optString returns an empty string for a missing videoId, so such items are
					// dropped here.
					if (!objVideo.getVideoId().isEmpty()) {
						videos.add(objVideo);
					}

				}
			}
		} catch (JSONException e) {
			// A malformed item stops parsing at that point, yet the videos collected before it are
			// still set on the result below.
			e.printStackTrace();
		}

		objVideoResultList.setVideoList(videos);
		videosResultList.add(objVideoResultList);

		return videosResultList;

	}

	public String getParsingMethod() {
		return parsingMethod;
	}

	public void setParsingMethod(String parsingMethod, Context iContext) {
		this.parsingMethod = parsingMethod;
		vContext = iContext;
	}

}
