/*
 * Copies the shipped database file into place once, then builds a SupportSQLite open helper over
 * it whose callbacks do nothing, so every table comes from the copied file. Callers open the
 * database through openHelper.
 */
package app.citypicker.sqlite;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the city database: a prebuilt file shipped in the assets under the database's name, copied to the
 * databases folder on first use. Without a name the database is an empty one in memory.
 */
public class CityDatabaseHelper {
    public final SupportSQLiteOpenHelper openHelper;

    public CityDatabaseHelper(Context context, String name, int version) {
        // The copy has to come before the helper opens the file; otherwise the framework finds no
        // file and creates an empty database under that name.
        if (name != null) copyFromAssets(context, name);
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(version) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        openHelper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    private static void copyFromAssets(Context context, String name) {
        File file = context.getDatabasePath(name);
        // An existing file is kept, so the asset is copied only when no file is there.
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open(name); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) out.write(buffer, 0, read);
        } catch (Exception e) {
            // A failed copy can leave a partial file; deleting it lets the next start copy again
            // instead of passing the exists check.
            e.printStackTrace();
            file.delete();
        }
    }
}
