/*
 * Reads one string from the default shared preferences and splits it on a three-character
 * separator into a new, mutable ArrayList. A missing key reads the default value passed to
 * getString instead of throwing.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PreferenceStore {
	public SharedPreferences prefs;

	public PreferenceStore(Context context) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);
	}

	public ArrayList<String> getStringList(String key) {
		String list = prefs.getString(key, "");
		return new ArrayList<String>(Arrays.asList(TextUtils.split(list, "\u201a\u2017\u201a")));
	}
}
