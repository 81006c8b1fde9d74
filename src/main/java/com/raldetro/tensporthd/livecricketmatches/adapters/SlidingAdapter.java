/*
 * Supplies ViewPager pages, one per RedirectionModel in the list, each showing that entry's image.
 * instantiateItem inflates sliderlayoutitem, loads the image, adds the page to the container and
 * returns the page view as its key. destroyItem removes that same view, and isViewFromObject
 * matches pages to keys by equality. A tap on an image reports one of three modes to the
 * SliderClickCallbackListener singleton, depending on the entry's flags.
 */
package com.raldetro.tensporthd.livecricketmatches.adapters;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.raldetro.tensporthd.livecricketmatches.R;
import com.raldetro.tensporthd.livecricketmatches.listeners.SliderClickCallbackListener;
import com.raldetro.tensporthd.livecricketmatches.models.RedirectionModel;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class SlidingAdapter extends PagerAdapter {

	private ArrayList<RedirectionModel> imageModelArrayList;

	private LayoutInflater inflater;
	private Context context;


	public SlidingAdapter(Context context, ArrayList<RedirectionModel> imageModelArrayList) {
		this.context = context;
		this.imageModelArrayList = imageModelArrayList;
		inflater = LayoutInflater.from(context);

	}


	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return imageModelArrayList.size();
	}

	@Override
	public Object instantiateItem(ViewGroup view, final int position) {
		View imageLayout = inflater.inflate(R.layout.sliderlayoutitem, view, false);

		ImageView imageView = (ImageView) imageLayout
				.findViewById(R.id.image);

		String thumnail = imageModelArrayList.get(position).appImage;
		// Spaces in appImage become %20 before loading, so "promo one.jpg" becomes
		// "promo%20one.jpg", and appImage must be non-null.
		String thumbnailUrl1 = thumnail.replaceAll(" ", "%20");
		Picasso.with(context)
				.load(thumbnailUrl1)
				.fit()
				.placeholder(R.drawable.transparent_image).into(imageView);

		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The flags are tested in order and only the first one equal to "1" acts.
				// Redirection sends mode 0, video sends mode 1 with the video URL, and playlist
				// sends mode 2 with the playlist code and maxRecords. For example, an entry with
				// both redirection and video set to "1" reports mode 0, and an entry with no flag
				// set sends nothing.
				if(imageModelArrayList.get(position).isSliderRedirection.equals("1"))
				{
					SliderClickCallbackListener.getInstance().changeState(0,imageModelArrayList.get(position).sliderRedirectionCode,"","",position);

				}
				else if(imageModelArrayList.get(position).isSingalSliderVideo.equals("1"))
				{
					SliderClickCallbackListener.getInstance().changeState(1,imageModelArrayList.get(position).sliderRedirectionCode,imageModelArrayList.get(position).singalSliderVideoURL,"",position);

				}
				else if(imageModelArrayList.get(position).isSliderPlaylist.equals("1"))
				{
					SliderClickCallbackListener.getInstance().changeState(2,imageModelArrayList.get(position).sliderRedirectionCode,imageModelArrayList.get(position).sliderPlaylistCode,imageModelArrayList.get(position).maxRecords,position);

				}

			}
		});

		// The page view is returned as its own key, which lets isViewFromObject and destroyItem
		// work with it directly.
		view.addView(imageLayout, 0);

		return imageLayout;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view.equals(object);
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	/**
	 * Returning null and ignoring restoreState means the pager keeps no adapter state across
	 * recreation.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

}
