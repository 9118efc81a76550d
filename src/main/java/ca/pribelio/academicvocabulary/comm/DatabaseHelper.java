/*
 * Creates and migrates the app's SQLite schema: AvbWord holds each word's scrambled-letters
 * session flags and score, and AvbVocabulary holds word lists seeded with two rows. getInstance
 * hands out one shared helper built on the application context, so the helper does not keep an
 * activity alive. onCreate builds a fresh database and onUpgrade brings an older one up to the
 * current schema.
 */
package ca.pribelio.academicvocabulary.comm;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private Context context;
	private static DatabaseHelper instance = null;

	public static DatabaseHelper getInstance(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		// Once the instance exists, later calls get it back and their name, factory and version
		// arguments are ignored.
		if (instance == null) {
			instance = new DatabaseHelper(context
					.getApplicationContext(), name, factory, version);
		}
		return instance;
	}

	public DatabaseHelper(Context context, String name,
			SQLiteDatabase.CursorFactory factory, int version) {
		super(context, name, factory, version);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase) {
		sqLiteDatabase
				.execSQL("CREATE TABLE AvbWord (Word text NOT NULL PRIMARY KEY,IsInScrambledSession boolean,IsCompletedInScrambledSession boolean,ScrambledScore integer)");
		sqLiteDatabase
				.execSQL("CREATE TABLE AvbVocabulary (Name text NOT NULL PRIMARY KEY,Description text,IsSelected boolean,IsExistAudio boolean,IsCustomized boolean)");
		// Seeds both vocabularies in one statement through SELECT ... UNION SELECT; NAWL starts
		// selected and marked as having audio, NGSL starts with neither.
		sqLiteDatabase
				.execSQL("INSERT INTO AvbVocabulary (Name, Description, IsSelected, IsExistAudio, IsCustomized)"
						+ "SELECT 'NAWL' AS 'Name', 'New Academic Word List' AS 'Description', 1 AS 'IsSelected', 1 AS 'IsExistAudio', 0 AS 'IsCustomized' "
						+ "UNION SELECT 'NGSL', 'New General Service List', 0, 0, 0 ");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Each branch handles only its own starting version and none runs after another, so
		// upgrading from 3 runs just the version-3 branch. Versions below 3 lose all stored words
		// and scores, because both tables are dropped and rebuilt exactly as onCreate builds them.
		if (oldVersion < 3) {
			db.execSQL("DROP TABLE IF EXISTS AvbWord");
			db.execSQL("DROP TABLE IF EXISTS AvbVocabulary");
			db.execSQL("CREATE TABLE AvbWord (Word text NOT NULL PRIMARY KEY,IsInScrambledSession boolean,IsCompletedInScrambledSession boolean,ScrambledScore integer)");
			db.execSQL("CREATE TABLE AvbVocabulary (Name text NOT NULL PRIMARY KEY,Description text,IsSelected boolean,IsExistAudio boolean,IsCustomized boolean)");
			db.execSQL("INSERT INTO AvbVocabulary (Name, Description, IsSelected, IsExistAudio, IsCustomized)"
					+ "SELECT 'NAWL' AS 'Name', 'New Academic Word List' AS 'Description', 1 AS 'IsSelected', 1 AS 'IsExistAudio', 0 AS 'IsCustomized' "
					+ "UNION SELECT 'NGSL', 'New General Service List', 0, 0, 0 ");
		} else if (oldVersion == 3) {
			// A version-3 database already has AvbWord, so only AvbVocabulary is created and
			// seeded.
			db.execSQL("CREATE TABLE AvbVocabulary (Name text NOT NULL PRIMARY KEY,Description text,IsSelected boolean,IsExistAudio boolean,IsCustomized boolean)");
			db.execSQL("INSERT INTO AvbVocabulary (Name, Description, IsSelected, IsExistAudio, IsCustomized)"
					+ "SELECT 'NAWL' AS 'Name', 'New Academic Word List' AS 'Description', 1 AS 'IsSelected', 1 AS 'IsExistAudio', 0 AS 'IsCustomized' "
					+ "UNION SELECT 'NGSL', 'New General Service List', 0, 0, 0 ");
		} else if (oldVersion == 4) {
			// Version 4 has AvbVocabulary without IsCustomized; adding the column keeps existing
			// rows and their selections.
			db.execSQL("ALTER TABLE AvbVocabulary ADD COLUMN IsCustomized boolean(0)");
		}
	}

}
