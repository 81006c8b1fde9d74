/*
 * Stores app data in a local SQLite database with three tables: raw category data text, favourited
 * category entries mirroring Categories_Model, and video likes. The video-likes table is only
 * created, dropped and counted here. Inserts and deletes close the database after each call, while
 * reads and updates leave it open; getWritableDatabase reopens it on the next call. Rows read back
 * are mapped by column index, so the column order in onCreate and the getters in getAllFavUnFav
 * must stay in step.
 */
package com.raldetro.tensporthd.livecricketmatches.dbhelper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHandler extends SQLiteOpenHelper {

    // All Static variables
    // Database Version
    private static final int DATABASE_VERSION = 1;

    // Database Name
    private static final String DATABASE_NAME = "sportsAdvapp";

    // Table names
    private static final String TABLE_CATEGORIES = "categories";
    private static final String TABLE_CATEGORIES_FAV_UN = "categories_fav_unfav";
    /**
     * Only created, dropped and counted in this class; no row is written to it here.
     */
    private static final String TABLE_VIDEOS_LIKE_DISLIKE = "videos_like_dislike";


    // Column names
    private static final String CATEGORIES_DATA = "categories_data";

    /**
     * INTEGER PRIMARY KEY makes SQLite assign the row id whenever an insert leaves it out, as
     * every insert here does.
     */
    private static final String KEY_ID = "id";
    /**
     * The favourites table is deleted by this value, but nothing makes it unique, so the same item
     * can appear in several rows.
     */
    private static final String ITEM_ID = "item_id";
    private static final String ITEM_NAME = "item_name";
    private static final String ITEM_CONTENT = "item_content";
    private static final String ITEM_IMAGE = "item_image";
    private static final String ITEM_PLAYLIST_CODE = "item_playlist_code";
    private static final String ITEM_PLAYLIST_KEYWORD = "item_playlist_keyword";
    private static final String IS_PLAYLIST = "is_playlist";
    private static final String ITEM_FAV = "item_fav";
    private static final String VIDEO_ID = "video_id";
    private static final String VIDEO_TITLE = "video_name";
    private static final String VIDEO_IMAGE = "video_image";
    private static final String VIDEO_REDIRECTION = "video_redirection";
    private static final String VIDEO_LIKED = "video_liked";
    private static final String PRO_URL = "pro_url";
    private static final String PRO_TYPE = "pro_type";
    private static final String PRO_DIRECTER = "pro_direct";
    private static final String PRO_GENRE = "pro_genr";
    private static final String PRO_RATING = "pro_rating";
    private static final String PRO_CAST = "pro_cast";


    public DatabaseHandler(Context context) {
        // Raising DATABASE_VERSION runs onUpgrade, which drops the categories, favourites and likes
        // tables and their saved rows.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {

        String CREATE_ALBUM_TABLE = "CREATE TABLE " + TABLE_CATEGORIES + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + CATEGORIES_DATA + " TEXT"
                + ")";

        // Column order here sets the indices read in getAllFavUnFav; for example pro_cast is index
        // 10 and pro_type index 14. A column added anywhere but the end would shift those reads.
        String CREATE_FAV_UN_TABLE = "CREATE TABLE " + TABLE_CATEGORIES_FAV_UN + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + ITEM_ID + " TEXT,"
                + ITEM_NAME + " TEXT," + ITEM_CONTENT + " TEXT,"
                + ITEM_IMAGE + " TEXT," + ITEM_PLAYLIST_CODE + " TEXT,"
                + ITEM_PLAYLIST_KEYWORD + " TEXT," + IS_PLAYLIST + " TEXT,"
                + ITEM_FAV + " TEXT," + PRO_URL + " TEXT," + PRO_CAST + " TEXT," + PRO_DIRECTER + " TEXT," + PRO_GENRE + " TEXT," + PRO_RATING + " TEXT," + PRO_TYPE + " TEXT"
                + ")";

        String CREATE_VIDEOS_LIKE_TABLE = "CREATE TABLE " + TABLE_VIDEOS_LIKE_DISLIKE + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + VIDEO_ID + " TEXT,"
                + VIDEO_TITLE + " TEXT," + VIDEO_IMAGE + " TEXT,"
                + VIDEO_REDIRECTION + " TEXT," + VIDEO_LIKED + " TEXT"
                + ")";


        // SQLiteOpenHelper calls onCreate only when the database file does not yet exist, so a
        // changed schema reaches existing installs only through a version bump.
        db.execSQL(CREATE_ALBUM_TABLE);
        db.execSQL(CREATE_FAV_UN_TABLE);
        db.execSQL(CREATE_VIDEOS_LIKE_TABLE);
    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES_FAV_UN);
        // Tables are dropped in any order, since none references another.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORIES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS_LIKE_DISLIKE);

        // Create tables again
        onCreate(db);
    }

    /*
     * All CRUD(Create, Read, Update, Delete) Operations
	 */

    public void addCategories(Categories c) {
        // Each call adds a new row with a fresh id; existing rows are left as they are, so
        // updateCategories is the way to replace data.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CATEGORIES_DATA, c.getCategories_data());

        // Inserting Row
        db.insert(TABLE_CATEGORIES, null, values);
        db.close(); // Closing database connection
    }

    /**
     * Writes all fourteen data columns and does not check for an existing row with the same item
     * id, so adding an item twice stores it twice.
     */
    public void addCategoryFav_UnFav(Categories_Model cd) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(ITEM_ID, cd.getItem_ID());
        values.put(ITEM_NAME, cd.getName());
        values.put(ITEM_CONTENT, cd.getCategory_content());
        values.put(ITEM_IMAGE, cd.getImage());
        values.put(ITEM_PLAYLIST_CODE, cd.getPlaylist_code());
        values.put(ITEM_PLAYLIST_KEYWORD, cd.getKeyword());
        values.put(IS_PLAYLIST, cd.getIsPlaylist());
        values.put(ITEM_FAV, cd.getCategoryFavOrUnFav());
        values.put(PRO_URL, cd.getPro_url());
        values.put(PRO_TYPE, cd.getPro_type());
        values.put(PRO_DIRECTER, cd.getPro_direct());
        values.put(PRO_GENRE, cd.getPro_genr());
        values.put(PRO_RATING, cd.getPro_rating());
        values.put(PRO_CAST, cd.getPro_cast());

        // Inserting Row
        db.insert(TABLE_CATEGORIES_FAV_UN, null, values);
        db.close(); // Closing database connection
    }


    // Getting All Categories
    public List<Categories> getAllCategories() {
        List<Categories> lCategories = new ArrayList<Categories>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORIES;

        // A writable handle is used even for reading; either works for a query.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Categories c = new Categories();
                // The id column is read as text and parsed; this is safe because the primary key
                // is always a non-null integer.
                c.setID(Integer.parseInt(cursor.getString(0)));
                c.setCategories_data(cursor.getString(1));

                // Adding category to list
                lCategories.add(c);
            } while (cursor.moveToNext());
        }
        // Only the cursor is closed; the database stays open for the next call.
        cursor.close();

        // return category list
        return lCategories;
    }

    /**
     * Every column is read back, in the table's order.
     */
    public List<Categories_Model> getAllFavUnFav() {
        List<Categories_Model> lCategories = new ArrayList<Categories_Model>();
        // Select All Query
        String selectQuery = "SELECT  * FROM " + TABLE_CATEGORIES_FAV_UN;

        // The same writable handle is used here for reading.
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                Categories_Model c = new Categories_Model();

                c.setID(Integer.parseInt(cursor.getString(0)));
                c.setItem_ID(cursor.getString(1));
                c.setName(cursor.getString(2));
                c.setCategory_content(cursor.getString(3));
                c.setImage(cursor.getString(4));
                c.setPlaylist_code(cursor.getString(5));
                c.setKeyword(cursor.getString(6));
                c.setIsPlaylist(cursor.getString(7));
                c.setCategoryFavOrUnFav(cursor.getString(8));
                c.setPro_url(cursor.getString(9));
                c.setPro_cast(cursor.getString(10));
                c.setPro_direct(cursor.getString(11));
                c.setPro_genr(cursor.getString(12));
                c.setPro_rating(cursor.getString(13));
                c.setPro_type(cursor.getString(14));

                // Adding category to list
                lCategories.add(c);
            } while (cursor.moveToNext());
        }
        cursor.close();

        // return category list
        return lCategories;
    }

    /**
     * Counts rows by loading every row into a cursor and asking its size; an empty table gives 0.
     */
    public int getFavUnfavCategoriesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_CATEGORIES_FAV_UN;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }

    /**
     * Same counting approach for the likes table; an empty table gives 0.
     */
    public int getVideoLikeCount() {
        String countQuery = "SELECT  * FROM " + TABLE_VIDEOS_LIKE_DISLIKE;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery(countQuery, null);
        int count = cursor.getCount();
        cursor.close();

        // return count
        return count;
    }


    // Updating single category row
    public int updateCategories(Categories c) {
        // Matches on the row id from c.getID(), so the object must carry an id read from the
        // database; the result is the number of rows changed, 0 if none matched.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(CATEGORIES_DATA, c.getCategories_data());

        // updating row
        return db.update(TABLE_CATEGORIES, values, KEY_ID + " = ?",
                new String[]{String.valueOf(c.getID())});
    }

    // Updating single Fav
    public int updateCategoriesFavUnFav(Categories_Model cd) {
        // Only the first seven data columns are rewritten; the favourite flag and the pro_ columns
        // keep their stored values. Rows are matched by row id here, unlike the delete, which
        // matches by item id.
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(ITEM_ID, cd.getItem_ID());
        values.put(ITEM_NAME, cd.getName());
        values.put(ITEM_CONTENT, cd.getCategory_content());
        values.put(ITEM_IMAGE, cd.getImage());
        values.put(ITEM_PLAYLIST_CODE, cd.getPlaylist_code());
        values.put(ITEM_PLAYLIST_KEYWORD, cd.getKeyword());
        values.put(IS_PLAYLIST, cd.getIsPlaylist());

        // updating row
        return db.update(TABLE_CATEGORIES_FAV_UN, values, KEY_ID + " = ?", new String[]{String.valueOf(cd.getID())});
    }

    // Deleting all categories
    public void deleteCategories() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The where clause "1" is true for every row, so the whole table is emptied while the
        // table itself remains.
        db.delete(TABLE_CATEGORIES, "1", null);
        db.close();
    }

    // Deleting single Category
    public void deleteFavUnFaveCategories(Categories_Model cd) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose item id matches, which covers all copies if the item was added
        // more than once.
        db.delete(TABLE_CATEGORIES_FAV_UN, ITEM_ID + " = ?", new String[]{String.valueOf(cd.getItem_ID())});
        db.close();
    }

}
