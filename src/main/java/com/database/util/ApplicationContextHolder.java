/*
 * Makes the Application object reachable through a static field and stores three int settings
 * (last position, font, theme colour) in one private preferences file named "lastposition". Every
 * getter and setter reopens that file and assigns it to LastPositionHolder, so the field holds
 * whatever preferences object was fetched most recently. Setters write with commit, so the value
 * is on disk when they return.
 */
package com.database.util;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationContextHolder extends Application {

	/**
	 * Assigned in the constructor, so it is non-null once Android has created the Application;
	 * getAppInstance just returns it.
	 */
	public static ApplicationContextHolder instance;
	public SharedPreferences LastPositionHolder;

	public static ApplicationContextHolder getAppInstance() {
		return instance;
		
	}

	@Override
	public void onCreate() {
		super.onCreate();

	}

	public ApplicationContextHolder() {
		// Publishing here rather than in onCreate makes the instance available even before
		// onCreate runs.
		instance = this;
	}

	public void saveLastPosition(int position) {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = LastPositionHolder.edit();
		editor.putInt("lastposition", position);
		// commit blocks until the write is stored, so a getter called right after sees the new
		// value.
		editor.commit();

	}

	/**
	 * Returns 0 when nothing has been saved yet. The same 0 default applies to font and theme colour.
	 */
	public int getLastPosition() {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		int value = 0;
		if (LastPositionHolder != null) {
			value = LastPositionHolder.getInt("lastposition", 0);
		}
		return value ;
	}
	
	public void saveFont(int font) {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = LastPositionHolder.edit();
		editor.putInt("font", font);
		editor.commit();

	}

	public int getFont() {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		int value = 0;
		if (LastPositionHolder != null) {
			value = LastPositionHolder.getInt("font", 0);
		}
		return value;
	}
	
	public void saveThemeColor(int themeColor) {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = LastPositionHolder.edit();
		// The theme colour lives under the key "night"; AboutActivity reads it as an index from 0
		// to 9.
		editor.putInt("night", themeColor);
		editor.commit();

	}
	public int getThemeColor() {
		LastPositionHolder = getSharedPreferences("lastposition", Context.MODE_PRIVATE);
		int value = 0;
		if (LastPositionHolder != null) {
			value = LastPositionHolder.getInt("night", 0);
		}
		return value;
	}
}
