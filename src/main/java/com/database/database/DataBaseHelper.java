package com.database.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the quotes database that ships in the assets; createDataBase() copies it into the app's
 * database folder on the first start, and later starts keep that copy.
 */
public class DataBaseHelper {

	private static final String DB_NAME = "quotes.db";
	private final Context context;

	public DataBaseHelper(Context context) {
		this.context = context;
	}

	public void createDataBase() throws IOException {
		File dbFile = context.getDatabasePath(DB_NAME);
		if (dbFile.exists()) {
			return;
		}
		dbFile.getParentFile().mkdirs();
		InputStream in = context.getAssets().open(DB_NAME);
		OutputStream out = new FileOutputStream(dbFile);
		try {
			byte[] buffer = new byte[8192];
			int length;
			while ((length = in.read(buffer)) > 0) {
				out.write(buffer, 0, length);
			}
		} catch (IOException e) {
			// A part copy would be kept by later starts, so it goes, and the next start copies again.
			dbFile.delete();
			throw e;
		} finally {
			in.close();
			out.close();
		}
	}

	private SQLiteDatabase openDataBase() {
		return SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
	}

	/** Every category, in id order. */
	public List<Pojo> getAllCategoryList() {
		List<Pojo> list = new ArrayList<Pojo>();
		SQLiteDatabase db = openDataBase();
		Cursor cursor = db.rawQuery("SELECT Q_Id, Q_CatName FROM Quotes_Category ORDER BY Q_Id", null);
		while (cursor.moveToNext()) {
			list.add(new Pojo(cursor.getString(0), cursor.getString(1)));
		}
		cursor.close();
		db.close();
		return list;
	}

	/** The quotes of the category whose id is given, in id order; catname only names it. */
	public List<Pojo> getAllContactsList(String id, String catname) {
		List<Pojo> list = new ArrayList<Pojo>();
		SQLiteDatabase db = openDataBase();
		Cursor cursor = db.rawQuery("SELECT QL_Id, QL_Quotes, QL_CatId, QL_QId FROM Quotes_List"
				+ " WHERE QL_CatId = ? ORDER BY QL_Id", new String[]{id});
		while (cursor.moveToNext()) {
			list.add(new Pojo(cursor.getString(0), cursor.getString(1), cursor.getString(2),
					cursor.getString(3)));
		}
		cursor.close();
		db.close();
		return list;
	}
}
