/*
 * Keeps favourites in their own SQLite database, which SQLiteOpenHelper opens as version 1 and
 * gives a Favorite table on first use. Both reads go through query, which asks for the four
 * columns in rowid order. getAllData passes no filter and getFavRow matches on FQL_QId.
 * AddtoFavoriteFv inserts the row as given, so saving one quote twice leaves two rows, and
 * RemoveFav deletes every row that shares the FQL_QId.
 */
package com.database.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourites, in a database of their own so that they last across starts, listed in the order
 * they were saved.
 */
public class DataBaseHelperFav extends SQLiteOpenHelper {

	private static final String DB_NAME = "favorite.db";
	private static final String TABLE = "Favorite";

	public DataBaseHelperFav(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No column is a key, so the table takes equal rows side by side.
		db.execSQL("CREATE TABLE " + TABLE
				+ " (FQL_Id TEXT, FQL_Quotes TEXT, FQL_CatId TEXT, FQL_QId TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public List<PojoFav> getAllData() {
		return query(null, null);
	}

	/** The saved rows whose FQL_QId is qlid. */
	public List<PojoFav> getFavRow(String qlid) {
		return query("FQL_QId = ?", new String[]{qlid});
	}

	private List<PojoFav> query(String selection, String[] args) {
		List<PojoFav> list = new ArrayList<PojoFav>();
		// The helper keeps its database open, so only the cursor is closed here.
		Cursor cursor = getReadableDatabase().query(TABLE,
				new String[]{"FQL_Id", "FQL_Quotes", "FQL_CatId", "FQL_QId"},
				selection, args, null, null, "rowid");
		while (cursor.moveToNext()) {
			list.add(new PojoFav(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3)));
		}
		cursor.close();
		return list;
	}

	public void AddtoFavoriteFv(PojoFav fav) {
		ContentValues values = new ContentValues();
		values.put("FQL_Id", fav.getFQL_Id());
		values.put("FQL_Quotes", fav.getFQL_Quotes());
		values.put("FQL_CatId", fav.getFQL_CatId());
		values.put("FQL_QId", fav.getFQL_QId());
		getWritableDatabase().insert(TABLE, null, values);
	}

	public void RemoveFav(PojoFav fav) {
		// Only FQL_QId is read, so a PojoFav built from the id alone is enough.
		getWritableDatabase().delete(TABLE, "FQL_QId = ?", new String[]{fav.getFQL_QId()});
	}
}
