/*
 * Parses a query string of key=value pairs joined by & into a map, reads typed values from it,
 * overwrites entries, and renders the map back as a query string. parseParams builds the map on
 * first use and caches it in paramMap, and put and the getters all go through it. As a result,
 * rawQuery is parsed once and later puts never change it.
 */
package ad.webview;

import java.util.HashMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

public class QueryParams {

	public final String rawQuery;
	public HashMap<String, String> paramMap = null;

	public QueryParams(String query) {
		this.rawQuery = query;
	}

	/**
	 * @param key キー
	 * @param value たされる値
	 */
	public String putFloat(String key, float value) {
		return put(key, Float.toString(value));
	}

	/**
	 * @param key キー
	 * @param value たされる値
	 */
	public String putInt(String key, int value) {
		return put(key, Integer.toString(value));
	}

	/**
	 * @param key キー
	 * @param value たされる値	 
	 */
	public String put(String key, String value) {
		// A null value is stored as an empty string; the return is the key's previous value, or
		// null if the key was absent.
		String autoValue = value == null ? "" : value;

		HashMap<String, String> params = parseParams();
		String ret = params.put(key, autoValue);
		setParamMap(params);
		return ret;
	}

	public final HashMap<String, String> parseParams() {
		if (paramMap != null) {
			return paramMap;
		}
		paramMap = new HashMap<String, String>();

		String[] pairs = rawQuery.split("&");
		for (String pair : pairs) {
			// The limit of 2 keeps later '=' signs in the value: "a=b=c" gives key a and value
			// "b=c", and a bare "a" gives an empty value.
			String[] keyAndValue = pair.split("=", 2);
			if (keyAndValue[0].equals("")) {
				continue;
			}
			paramMap.put(keyAndValue[0], keyAndValue.length == 1 ? "" : keyAndValue[1]);
		}
		return paramMap;
	}

	public final void setParamMap(HashMap<String, String> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * @param key キー
	 * @return キーに対応したboolean
	 */
	public boolean getBoolean(String key) {
		return Boolean.parseBoolean(getString(key));
	}

	/**
	 * @param key キー
	 * @return キーに対応したfloat
	 */
	public float getFloat(String key) {
		return Float.parseFloat(getString(key));
	}

	/**
	 * @param key キー
	 */
	public final String getString(String key) {
		HashMap<String, String> params = parseParams();
		// A missing key throws NoSuchElementException, so getBoolean and getFloat fail the same
		// way.
		if (!params.containsKey(key)) {
			throw new NoSuchElementException(key);
		}
		return params.get(key);
	}

	@Override
	public String toString() {
		HashMap<String, String> params = parseParams();
		// Pairs come out in HashMap iteration order, not rawQuery order, and are joined exactly as
		// stored.
		Iterator<String> it = params.keySet().iterator();
		if (!it.hasNext()) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		String key = it.next();
		String value = params.get(key);
		value = value == null ? "" : value;
		sb.append(key);
		sb.append("=");
		sb.append(value);
		while (it.hasNext()) {
			key = it.next();
			value = params.get(key);
			value = value == null ? "" : value;
			sb.append("&");
			sb.append(key);
			sb.append("=");
			sb.append(value);
		}
		return sb.toString();
	}
}
