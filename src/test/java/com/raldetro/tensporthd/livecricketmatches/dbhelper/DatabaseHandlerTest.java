/*
 * Checks DatabaseHandler against the Robolectric application context. Config rows are appended and
 * read back in insert order, and favourites are added, counted, listed and deleted one at a time.
 */
package com.raldetro.tensporthd.livecricketmatches.dbhelper;

import static org.junit.Assert.assertEquals;

import com.raldetro.tensporthd.livecricketmatches.models.Categories;
import com.raldetro.tensporthd.livecricketmatches.models.Categories_Model;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHandlerTest {

    @Test
    public void keepsTheConfigAndReadsTheLastRow() {
        // Robolectric gives each test a fresh application, so the counts below start from an empty
        // database.
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addCategories(new Categories("{\"old\":1}"));
        db.addCategories(new Categories("{\"new\":2}"));
        List<Categories> rows = db.getAllCategories();
        assertEquals(2, rows.size());
        // The rows come back oldest first, so the latest config saved is the last element.
        assertEquals("{\"new\":2}", rows.get(rows.size() - 1).getCategories_data());
        db.deleteCategories();
        assertEquals(0, db.getAllCategories().size());
    }

    @Test
    public void addsListsCountsAndDeletesFavourites() {
        DatabaseHandler db = new DatabaseHandler(RuntimeEnvironment.getApplication());
        db.addCategoryFav_UnFav(favourite("7", "Cricket"));
        db.addCategoryFav_UnFav(favourite("8", "News"));
        assertEquals(2, db.getFavUnfavCategoriesCount());
        List<Categories_Model> all = db.getAllFavUnFav();
        assertEquals("7", all.get(0).getItem_ID());
        assertEquals("News", all.get(1).getName());
        assertEquals("kw8", all.get(1).getKeyword());
        // Deleting by the model that was read back removes only item 7, which leaves item 8 as the
        // first row.
        db.deleteFavUnFaveCategories(all.get(0));
        assertEquals(1, db.getFavUnfavCategoriesCount());
        assertEquals("8", db.getAllFavUnFav().get(0).getItem_ID());
    }

    /**
     * Builds a favourite whose keyword comes from its id ("8" gives "kw8"), so each row read back
     * can be matched to the one that was added.
     */
    private static Categories_Model favourite(String id, String name) {
        Categories_Model c = new Categories_Model();
        c.setItem_ID(id);
        c.setName(name);
        c.setKeyword("kw" + id);
        c.setIsPlaylist("0");
        return c;
    }
}
