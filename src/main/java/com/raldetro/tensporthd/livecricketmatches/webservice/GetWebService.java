/*
 * Fetches a response as a string by handing the URL and post values to a new XMLParser's
 * getXmlFromUrl, letting its IOException propagate.
 */
package com.raldetro.tensporthd.livecricketmatches.webservice;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.NameValuePair;

public class GetWebService {

	public String exceptionInloading = "";

	public String callWebService(String aUrl, ArrayList<NameValuePair> postValues) throws IOException {
		XMLParser aXMLParser = new XMLParser();
		return aXMLParser.getXmlFromUrl(aUrl, postValues);
	}
    
}
