package com.code.coderesseau2020;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Serves a prebuilt SQLite file shipped in assets, copied to the app's database location the first
 * time it is missing.
 */
@SuppressLint({ "InlinedApi", "NewApi" })
public class DBHelper extends SQLiteOpenHelper {
	// The version of the database that this class understands.
	public static final int DB_VERSION = 1;
	// The name of the database file on the file system.
	private static final String DB_NAME = "db_recipes";
	// The path of the database;

	private static String DB_PATH = "";

	public static SQLiteDatabase db;
	private final Context context;

	private String myPath;

	private final String TABLE_NAME = "tbl_recipes";

	private final String ID = "ID";


	private final String IMAGE = "IMAGE";
	private final String PROPOTION = "PROPOTION";
	private final String PROPOTION2 = "PROPOTION2";


	private final String LABELL1 	  = "LABELL1";
	private final String LABELL2	  = "LABELL2";
	private final String LABELL3 	  = "LABELL3";
	private final String LABELL4 	  = "LABELL4";

	private final String Answer = "Answer";
	private final String Expliqation = "Expliqation";

	public DBHelper(Context context) {
		        super(context, DB_NAME, null, DB_VERSION);
		        this.context = context;
		            // The Android's default system path of your application database.
		             if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				    // From API 17, DB_PATH is the full file path; below that it is the directory,
				    // and every method appends DB_NAME in that case.
				    DB_PATH = context.getDatabasePath(
							DB_NAME).getAbsolutePath();
				    System.out.println("======+" + DB_PATH);
		            } else {
					      DB_PATH = "/data/data/"+context.getPackageName()+"/databases/";
		     				   }
		             // getReadableDatabase creates the databases directory and an empty file for
		             // the copy to overwrite. close releases that file before it is written.
		             if (!checkDataBase()) {
			             this.getReadableDatabase();
			 this.close();
			 try {
				copyDataBase();
			} catch (IOException e) {
				// A failed copy aborts construction with an Error instead of continuing without
				// data.
				throw new Error("ErrorCopyingDataBase");
			}
		}
	}

	//checking if the database is already created or not...
	private boolean checkDataBase() {
		 File dbFile = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
			  dbFile = new File(DB_PATH);
		} else {
			  dbFile = new File(DB_PATH + DB_NAME);
		}
		Log.v("dbFile", dbFile + "   " + dbFile.exists());
		return dbFile.exists();
	}
	private void copyDataBase() throws IOException {
		        InputStream myInput = context.getAssets().open(DB_NAME);

		//Path to the database...
		         String outFileName = "";
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
				    outFileName = DB_PATH;
				} else {
				    outFileName = DB_PATH+DB_NAME;
		        }
		// Open the empty database as the output stream.
		OutputStream myOutput = new FileOutputStream(outFileName);

		// Transfer bytes from the input file to the output file.

		byte[] buffer = new byte[1024];
		int length;
		// read returns -1 at end of stream, which ends the loop.
		while ((length = myInput.read(buffer)) > 0) {
			myOutput.write(buffer, 0, length);
		}
		myOutput.flush();
		myOutput.close();
		myInput.close();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	public boolean openDataBase() throws SQLException {
		         String myPath = "";
		        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
					    myPath = DB_PATH;
		        } else {
					     myPath = DB_PATH + DB_NAME;
		         }
		// Opened read-only into the static db field, which every DBHelper instance shares. The
		// connection it held before is closed first.
		if (db != null)
			db.close();
		db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READONLY);
		db.disableWriteAheadLogging();
		return db != null;
	}

	@Override
	public void close() {
		if (db != null)
			db.close();
		super.close();
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// Returns the nine columns of the row with this ID, in query order from 0 image to 8
	// explanation. The list is empty when no row matches; each further matching row would append
	// nine more values.
	public ArrayList<Object> getDetail(long ID_) {

		ArrayList<Object> recipeList = new ArrayList<Object>();
		// Closes the connection in the static db, such as the one openDataBase left there, and
		// replaces it with the helper's own connection, which is closed below.
		if (db != null)
			db.close();
		db = this.getReadableDatabase();
		Cursor cursor = null;

		try {
			// ID_ is numeric, so concatenating it into the selection needs no quoting.
			cursor = db.query(
					TABLE_NAME,
					new String[] { IMAGE,
							PROPOTION, PROPOTION2,
							LABELL1, LABELL2,LABELL3, LABELL4, Answer,Expliqation}, /**The Columns To Get **/
					ID + "=" + ID_, null, null, null, null,null);

			//getting cursor and play through its records...
			while (cursor.moveToNext()) {

				recipeList.add(cursor.getString(0));
				recipeList.add(cursor.getString(1));
				recipeList.add(cursor.getString(2));
				recipeList.add(cursor.getString(3));
				recipeList.add(cursor.getString(4));
				recipeList.add(cursor.getString(5));
				recipeList.add(cursor.getString(6));
				recipeList.add(cursor.getString(7));
				recipeList.add(cursor.getString(8));
			}

			cursor.close();
			db.close();

		} catch (SQLException e) {
			Log.e("DB ERROR", e.toString());
			e.printStackTrace();
		}
		return recipeList;
	}


}
