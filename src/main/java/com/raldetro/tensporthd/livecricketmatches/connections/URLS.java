/*
 * Holds the server addresses for sign-up, login, category data, favourites, likes and image
 * requests as string constants.
 */
package com.raldetro.tensporthd.livecricketmatches.connections;

public class URLS {
	/**
	 * These fields are static and not final, but each derived URL below is built once when the
	 * class is initialised, so reassigning BASEURL later leaves them unchanged.
	 */
	public static String BASEURL = "http://www.app-backend.example/as/admin/darkfunction.php";
	public static String IMAGE_URL = "http://www.app-backend.example/as/";

	public static String SignUp = BASEURL + "/signup.php";
	public static String Login = BASEURL + "/login.php";

	public static String Get_Cat_App_Data = BASEURL + "/cat_app_data.php";
	public static String Set_Cat_Fav_UnFav = BASEURL + "/favourite-service.php";
	public static String Set_Video_Like_DisLike = BASEURL + "/like-service.php";
	public static String Set_Video_Image = IMAGE_URL + "/Image.php";

}
