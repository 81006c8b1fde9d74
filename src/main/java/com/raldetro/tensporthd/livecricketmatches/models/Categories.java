/*
 * Plain holder pairing an int ID with one string, filled either through its setters or through one
 * of three constructors.
 */
package com.raldetro.tensporthd.livecricketmatches.models;

public class Categories {

    // private variables
    int CategoriesID;
    /**
     * Neither field has an access modifier, so classes in this package can reach both fields
     * directly as well as through the getters and setters.
     */
    String Categories_data;

    // Empty constructor
    public Categories() {

    }

    public String getCategories_data() {
        return Categories_data;
    }

    public int getID() {
        return this.CategoriesID;
    }

    public void setCategories_data(String categories_data) {
        this.Categories_data = categories_data;
    }

    public void setID(int id) {
        this.CategoriesID = id;
    }

    // constructor
    public Categories(int id, String categories_data) {
        this.CategoriesID = id;
        this.Categories_data = categories_data;
    }

    // constructor
    public Categories(String categories_data) {
        this.Categories_data = categories_data;
    }
}
