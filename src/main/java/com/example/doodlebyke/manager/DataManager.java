/*
 * Saves the highest unlocked level in the activity's preferences under "unlockedLevel", 1 if
 * unset. unlockLevel only ever raises it, so a win on an earlier level never locks a later one.
 */
package com.example.doodlebyke.manager;

import android.content.SharedPreferences;

import com.example.doodlebyke.DoodleByke;

/**
 * Keeps the highest unlocked level.
 */
public class DataManager {

	private SharedPreferences preferences;

	public DataManager(DoodleByke doodleByke) {
		// Mode 0 is Context.MODE_PRIVATE; Activity.getPreferences uses a file for this activity.
		preferences = doodleByke.getPreferences(0);
	}

	public int getUnlockedLevel() {
		return preferences.getInt("unlockedLevel", 1);
	}

	public void unlockLevel(int level) {
		if (level > getUnlockedLevel())
			preferences.edit().putInt("unlockedLevel", level).commit();
	}
}
