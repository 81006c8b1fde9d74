package com.raldetro.tensporthd.livecricketmatches.webservice;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

public class XMLParser {

	/**
	 * Both the connect and the read timeout are in milliseconds, so 30000 gives each phase 30
	 * seconds.
	 */
	private static final int TIME_OUT = 30000;

	/**
	 * POSTs the parameters (none when null) as a form and returns the body as it came. Only a
	 * network failure throws; an HTTP error status still returns its body.
	 */
	public String getXmlFromUrl(String url, ArrayList<NameValuePair> params) throws IOException {
		HttpParams httpParameters = new BasicHttpParams();
		HttpConnectionParams.setConnectionTimeout(httpParameters, TIME_OUT);
		HttpConnectionParams.setSoTimeout(httpParameters, TIME_OUT);
		DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
		try {
			HttpPost httpPost = new HttpPost(url);
			if (params != null) {
				httpPost.setEntity(new UrlEncodedFormEntity(params));
			}
			HttpResponse httpResponse = httpClient.execute(httpPost);
			HttpEntity httpEntity = httpResponse.getEntity();
			// A response with no entity gives "" instead of null. UTF-8 applies only when the
			// response names no charset.
			return httpEntity == null ? "" : EntityUtils.toString(httpEntity, "UTF-8");
		} finally {
			// The client is built per call, and the finally closes its connections even when
			// execute or the read throws.
			httpClient.getConnectionManager().shutdown();
		}
	}

	/**
	 * Text that is not XML (null, empty or JSON) gives an empty Document, so callers find no
	 * elements instead of a null.
	 */
	public Document getDomElement(String xml) {
		DocumentBuilder db;
		try {
			db = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		} catch (ParserConfigurationException e) {
			// This is rethrown unchecked, so callers of getDomElement need not handle a
			// configuration error.
			throw new IllegalStateException(e);
		}
		// DefaultHandler rethrows fatal errors without printing them.
		db.setErrorHandler(new DefaultHandler());
		try {
			// A null xml makes StringReader throw inside this try, so it also ends in the empty
			// Document.
			return db.parse(new InputSource(new StringReader(xml)));
		} catch (Exception e) {
			return db.newDocument();
		}
	}

	/**
	 * Text of the first element with that tag under item, or "" when there is none.
	 */
	public String getValue(Element item, String str) {
		NodeList n = item.getElementsByTagName(str);
		if (n.getLength() > 0) {
			// getElementsByTagName searches all descendants in document order, so a nested element
			// with the same tag can be found before a direct child.
			return n.item(0).getTextContent();
		}
		return "";
	}
}
