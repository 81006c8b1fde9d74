/*
 * Hosts the main screen: it adds the home list fragment to the content frame, sets up a navigation
 * drawer driven by the toolbar whose links open other activities, and shows a bottom sheet on back
 * press. The drawer's genre list is filled only when stateChangedHome runs, after this activity
 * registers itself with HomeListener, and that method reads the same static genre list that
 * selectItem later indexes. Back press never leaves directly: it closes an open drawer or rebuilds
 * and toggles the bottom sheet, whose exit redirection cards come from static data held on
 * AllElementsActivity. The genreBTNToggle flag and arrowImage are shared by the genre header, the
 * drawer links and the drawer-close callback, and the close callback resets both whenever the
 * drawer shuts.
 */
package com.raldetro.tensporthd.livecricketmatches;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.raldetro.tensporthd.livecricketmatches.adapters.DrawerItemCustomAdapter;
import com.raldetro.tensporthd.livecricketmatches.listeners.HomeListener;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;
import com.raldetro.tensporthd.livecricketmatches.models.VideosListsModel;
import com.raldetro.tensporthd.livecricketmatches.utils.Utilities;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import se.simbio.encryption.Encryption;

public class HomeScreenActivity extends AppCompatActivity implements HomeListener.CustomStateHomeListener {


    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    private CharSequence mTitle, mDrawerTitle;
    private ListView mDrawerList;
    private DrawerLayout mDrawerLayout;
    /**
     * True while the drawer's genre list is expanded; the genre header flips it, and it is forced
     * back to false whenever the drawer closes, so the list reopens collapsed.
     */
    private boolean genreBTNToggle = false;
    private RelativeLayout drawerMainLayout;
    /**
     * arrowImage mirrors genreBTNToggle: it shows the up image while the genre list is open and
     * the down image otherwise.
     */
    public ImageView searchImage, arrowImage;
    /**
     * Set in onCreate from the bottom_sheet layout; onBackPressed reads its state, so it must be
     * assigned before the user can press back.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Private copy of AllElementsActivity.exitRedirections, so shuffling never reorders the shared
     * list; the card click listeners read this field when tapped.
     */
    ArrayList<Categories_Model> redirectionList = new ArrayList<Categories_Model>();


    /**
     * Rebuilds the exit sheet's redirection cards on every call by copying and shuffling the
     * shared list, then filling one, two or three card slots depending on its size. With five
     * entries, a random three are shown, and a different three may appear on the next back press.
     * Each call binds the image, name and button from the same shuffled order, so a card's button
     * opens the package shown on that card until the next rebuild.
     */
    private void bottomSheetElements() {

        RelativeLayout redirectionOneLayout = findViewById(R.id.redirectionOneLayout);
        ImageView redirectionOneImage = findViewById(R.id.redirectionOneImage);
        TextView redirectionOneTextView = findViewById(R.id.redirectionOneTextView);
        ImageButton redirectionOneButton = findViewById(R.id.redirectionOneButton);

        RelativeLayout redirectionTwoLayout = findViewById(R.id.redirectionTwoLayout);
        ImageView redirectionTwoImage = findViewById(R.id.redirectionTwoImage);
        TextView redirectionTwoTextView = findViewById(R.id.redirectionTwoTextView);
        ImageButton redirectionTwoButton = findViewById(R.id.redirectionTwoButton);

        RelativeLayout redirectionThreeLayout = findViewById(R.id.redirectionThreeLayout);
        ImageView redirectionThreeImage = findViewById(R.id.redirectionThreeImage);
        TextView redirectionThreeTextView = findViewById(R.id.redirectionThreeTextView);
        ImageButton redirectionThreeButton = findViewById(R.id.redirectionThreeButton);
        RelativeLayout OverAllRedirectionLayOut = findViewById(R.id.OverAllRedirectionLayOut);

        // Cards appear only when the redirection flag equals "1", ignoring case, and the shared
        // list is non-null and non-empty; TextUtils.isEmpty also covers a null flag. Otherwise the
        // whole redirection area keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(AllElementsActivity.exit_redirestions) && AllElementsActivity.exitRedirections !=
                null && AllElementsActivity.exit_redirestions.equalsIgnoreCase("1") && AllElementsActivity.exitRedirections.size()

                > 0) {

            OverAllRedirectionLayOut.setVisibility(View.VISIBLE);
            redirectionList.clear();
            redirectionList.addAll(AllElementsActivity.exitRedirections);
            // The shuffle order decides which entries land in the slots; entries past the third
            // are not shown.
            Collections.shuffle(redirectionList);

            // Slots fill in order. A single entry reveals only the first card, and two entries
            // reveal the first two.
            if (redirectionList.size() == 1) {
                redirectionOneLayout.setVisibility(View.VISIBLE);
                // Spaces in the image address become %20 so the URL parses. Picasso scales the
                // image to fill the view with centre cropping and shows a transparent placeholder
                // while it loads.
                String redirectionOneImageTXT = redirectionList.get(0).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionOneImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionOneImage);
                redirectionOneTextView.setText(redirectionList.get(0).getName());

                // The listener looks up redirectionList.get(0) at tap time, not at bind time, and
                // opens that entry's store details page through an ACTION_VIEW intent built from
                // its package id.
                redirectionOneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(0).getRedirection_package()));
                        startActivity(intent);
                    }
                });
            } else if (redirectionList.size() == 2) {

                redirectionOneLayout.setVisibility(View.VISIBLE);
                redirectionTwoLayout.setVisibility(View.VISIBLE);

                String redirectionOneImageTXT = redirectionList.get(0).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionOneImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionOneImage);
                redirectionOneTextView.setText(redirectionList.get(0).getName());

                redirectionOneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(0).getRedirection_package()));
                        startActivity(intent);
                    }
                });
                String redirectionTwoImageTXT = redirectionList.get(1).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionTwoImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionTwoImage);
                redirectionTwoTextView.setText(redirectionList.get(1).getName());
                redirectionTwoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(1).getRedirection_package()));
                        startActivity(intent);
                    }
                });
            } else if (redirectionList.size() > 2) {
                redirectionOneLayout.setVisibility(View.VISIBLE);
                redirectionTwoLayout.setVisibility(View.VISIBLE);
                redirectionThreeLayout.setVisibility(View.VISIBLE);

                String redirectionOneImageTXT = redirectionList.get(0).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionOneImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionOneImage);
                redirectionOneTextView.setText(redirectionList.get(0).getName());

                redirectionOneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(0).getRedirection_package()));
                        startActivity(intent);
                    }
                });
                String redirectionTwoImageTXT = redirectionList.get(1).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionTwoImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionTwoImage);
                redirectionTwoTextView.setText(redirectionList.get(1).getName());
                redirectionTwoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(1).getRedirection_package()));
                        startActivity(intent);
                    }
                });

                String redirectionThreeImageTXT = redirectionList.get(2).getImage().replaceAll(" ", "%20");
                Picasso.with(this).load(redirectionThreeImageTXT).fit().centerCrop().placeholder(R.drawable.transparent_image).into(redirectionThreeImage);
                redirectionThreeTextView.setText(redirectionList.get(2).getName());
                redirectionThreeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + redirectionList.get(2).getRedirection_package()));
                        startActivity(intent);
                    }
                });
            }
        }
    }


    /**
     * Back never calls the superclass, so it does not finish the activity itself; leaving goes
     * through the sheet's exit or rate buttons. Every press increments the shared
     * Utilities.overAllCount, including one that only closes the drawer.
     */
    @Override
    public void onBackPressed() {
        Utilities.overAllCount++;
        // An open drawer takes priority: the press only closes it and leaves the bottom sheet
        // untouched.
        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            mDrawerLayout.closeDrawer(drawerMainLayout);
        } else {
            // Cards are rebuilt before the sheet moves, so each expand can show a freshly shuffled
            // set, and the next press collapses the sheet again.
            bottomSheetElements();
            if (bottomSheetBehavior.getState() != BottomSheetBehavior.STATE_EXPANDED) {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }


    /**
     * Builds the screen in a fixed order: content view, toolbar, listener registration, home
     * fragment, drawer links, drawer callbacks and toggle, then the bottom sheet. Later steps
     * depend on earlier ones; for example, the drawer toggle needs the toolbar, and the back
     * handler needs bottomSheetBehavior.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homescreen_activity);

        // Both titles start as the activity title; setTitle later overwrites only mTitle.
        mTitle = mDrawerTitle = getTitle();
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerList = (ListView) findViewById(R.id.left_drawer);
        drawerMainLayout = (RelativeLayout) findViewById(R.id.drawerMainLayout);

        // The toolbar must be installed as the support action bar before the getSupportActionBar
        // calls below and before initDrawerToggle passes it to the toggle.
        initToolbar();
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Registers this activity so that stateChangedHome can fill the drawer list once genre
        // data is ready.
        HomeListener.getInstance().setListener(this);

        // The home content is added only on the initial create path shown here; a recreated
        // activity gets its fragment back from the saved state. Other screens opened from the
        // drawer are separate activities.
        if (savedInstanceState == null) {
            AllElementsActivity home_frag = new AllElementsActivity();
            getSupportFragmentManager().beginTransaction().add(R.id.content_frame, home_frag).commit();
        }

        searchImage = findViewById(R.id.searchImage);
        arrowImage = findViewById(R.id.arrowImage);
        searchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(HomeScreenActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });
        TextView disclaimerTXT = (TextView) findViewById(R.id.disclaimerTXT);
        disclaimerTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each drawer link first resets the arrow and closes the drawer, then opens its
                // target activity on top of this one.
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Intent intent = new Intent(HomeScreenActivity.this, DisclaimerActivity.class);
                startActivity(intent);
            }
        });
        TextView dcmaTXT = (TextView) findViewById(R.id.dcmaTXT);
        dcmaTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);
                // The WebView address comes from decrypting the stored value twice in a row with
                // key material taken from VideosListsModel. decryptOrNull returns null instead of
                // throwing when decryption fails, so the URL extra can be null.
                Encryption encryption = Encryption.getDefault(VideosListsModel.USFORINFO.toString(), VideosListsModel
                        .USFORINFOSMOKY.toString(), new byte[16]);
                String decrypted = encryption.decryptOrNull(encryption.decryptOrNull(VideosListsModel.EXTRADCMAINFO.toString()));
                Intent intent = new Intent(HomeScreenActivity.this, WebViewPlayActivity.class);
                intent.putExtra("URL", decrypted);
                startActivity(intent);
            }
        });
        TextView privacyTXT = (TextView) findViewById(R.id.privacyTXT);
        privacyTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Intent intent = new Intent(HomeScreenActivity.this, WebViewPlayActivity.class);
                intent.putExtra("URL", "https://apppolicy.example/2019/04/privacy-policy.html");
                startActivity(intent);
            }
        });
        // Shows the installed version name. If the package lookup throws, the label keeps its
        // layout text and only a stack trace is printed.
        TextView versionName = (TextView) findViewById(R.id.versionName);
        PackageInfo pInfo = null;
        try {
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionName.setText("V: " + version);

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Looks up the same drawer view again. The custom listener below is added before the
        // toggle, so both receive open and close events.
        mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        mDrawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                genreBTNToggle = false;
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerList.setVisibility(View.GONE);
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // The toggle is created only after the toolbar exists, and it is added as a second drawer
        // listener so the hamburger icon follows the drawer's movement.
        initDrawerToggle();
        mDrawerLayout.addDrawerListener(drawerToggle);


        RelativeLayout genreLayout = (RelativeLayout) findViewById(R.id.genreLayout);
        genreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first tap expands the list with an animation; the next tap collapses it at
                // once without one.
                if (!genreBTNToggle) {
                    arrowImage.setImageResource(R.drawable.upimage);
                    genreBTNToggle = true;
                    mDrawerList.setVisibility(View.VISIBLE);
                    // Each row fades in from transparent while sliding down from one of its own
                    // heights above its slot, both over 100 ms. The controller's 0.5 delay
                    // staggers rows by half that length: row 0 starts at 0 ms, row 1 at 50 ms and
                    // row 2 at 100 ms.
                    AnimationSet animationSet = new AnimationSet(true);
                    Animation animationFade = new AlphaAnimation(0.0f, 1.0f);
                    animationFade.setDuration(100);

                    animationSet.addAnimation(animationFade);

                    Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                            0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                            Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF,
                            0.0f);

                    animation.setDuration(100);
                    animationSet.addAnimation(animation);

                    LayoutAnimationController controller =
                            new LayoutAnimationController(animationSet, 0.5f);
                    mDrawerList.setLayoutAnimation(controller);

                } else {
                    arrowImage.setImageResource(R.drawable.downimage);
                    genreBTNToggle = false;
                    mDrawerList.setVisibility(View.GONE);
                }
            }
        });

        TextView latestTXT = (TextView) findViewById(R.id.latestTXT);
        TextView featuredTXT = (TextView) findViewById(R.id.featuredTXT);
        featuredTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Intent intent = new Intent(HomeScreenActivity.this, GenreVideosActivity.class);
                // The featured and latest links open the genre screen with a fixed label in the
                // genreMovie extra instead of a genre taken from the list.
                intent.putExtra("genreMovie", "Upcoming Movies");
                startActivity(intent);
            }
        });
        TextView homeScreenTXT = (TextView) findViewById(R.id.homeScreenTXT);
        latestTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Intent intent = new Intent(HomeScreenActivity.this, GenreVideosActivity.class);
                intent.putExtra("genreMovie", "Recently Added");
                startActivity(intent);
            }
        });
        homeScreenTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                arrowImage.setImageResource(R.drawable.downimage);
                mDrawerLayout.closeDrawer(drawerMainLayout);

                // Removes every fragment except the home one, returning the content frame to the
                // home list. Null entries in the fragment list are skipped, and each removal is
                // committed in its own transaction.
                List<Fragment> list = getSupportFragmentManager().getFragments();
                for (Fragment fragment : list) {
                    if (!(fragment instanceof AllElementsActivity)) {
                        if (fragment != null) {
                            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
                        }
                    }
                }
            }
        });


        LinearLayout layoutBottomSheet = (LinearLayout) findViewById(R.id.bottom_sheet);
        Button exitBTN = findViewById(R.id.exitBTN);
        Button rateUsBTN = findViewById(R.id.rateUsBTN);
        // bottomSheetBehavior is only looked up here; its expand and collapse state is driven from
        // onBackPressed.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        rateUsBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store listing, then finishes only this activity, leaving any other
                // activities in the task.
                Utilities.openAppInStore(HomeScreenActivity.this);
                finish();
            }
        });
        exitBTN.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finishAffinity closes the activities in this task's affinity, and System.exit
                // then ends the whole process.
                finishAffinity();
                System.exit(0);
            }
        });
        TextView shareTXT = (TextView) findViewById(R.id.shareTXT);
        TextView moreTXT = (TextView) findViewById(R.id.moreTXT);

        // Share and more apps close the drawer and hand the work to Utilities with this activity
        // as context.
        shareTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Utilities.shareIt(HomeScreenActivity.this);
            }
        });
        moreTXT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawer(drawerMainLayout);
                Utilities.moreApps(HomeScreenActivity.this);
            }
        });
    }


    /**
     * The drawer toggle consumes taps on the home button by opening or closing the drawer; other
     * items fall through to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void setTitle(CharSequence title) {
        mTitle = title;
        getSupportActionBar().setTitle(mTitle);
    }


    /**
     * The position indexes the same static list given to the adapter in stateChangedHome, so the
     * tapped row and the genre sent match while that list is unchanged. Closing the drawer
     * afterwards also fires onDrawerClosed, which hides the list again.
     */
    private void selectItem(int position) {
        String genreName = AllElementsActivity.completeGenreList.get(position);
        Intent intent = new Intent(HomeScreenActivity.this, GenreVideosActivity.class);
        intent.putExtra("genreMovie", genreName);
        startActivity(intent);
        mDrawerList.setItemChecked(position, true);
        mDrawerList.setSelection(position);
        arrowImage.setImageResource(R.drawable.downimage);
        mDrawerLayout.closeDrawer(drawerMainLayout);
    }

    @Override
    public void stateChangedHome() {
        DrawerItemCustomAdapter adapter = new
                DrawerItemCustomAdapter(this, R.layout.list_view_item_row,
                AllElementsActivity.completeGenreList);
        mDrawerList.setAdapter(adapter);
        mDrawerList.setOnItemClickListener(new DrawerItemClickListener());
    }

    /**
     * Forwards the tapped row's position to selectItem; the row id is not used.
     */
    private class DrawerItemClickListener implements ListView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            selectItem(position);
        }
    }

    /**
     * Uses app_name for both the open and close accessibility strings. It needs toolbar and
     * mDrawerLayout to be assigned first.
     */
    void initDrawerToggle() {
        drawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar, R.string.app_name, R.string
                .app_name);
        drawerToggle.syncState();
    }

    /**
     * Makes the layout's toolbar the support action bar; onCreate calls this before any
     * getSupportActionBar use.
     */
    void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }
}
