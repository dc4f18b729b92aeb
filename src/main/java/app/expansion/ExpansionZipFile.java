package app.expansion;

import android.content.Context;
import android.os.Environment;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * The expansion (.obb) file, a zip holding the level clips and the target tracks.
 */
public class ExpansionZipFile {

    /**
     * Where a device holds the app's main expansion file (version code 72) in external storage.
     */
    public static String mainPath(Context context) {
        return Environment.getExternalStorageDirectory() + "/Android/obb/"
                + context.getPackageName() + "/main.72." + context.getPackageName() + ".obb";
    }

    //Class properties
    public final ZipFile zipFile;

    //Class constructor; a missing or unreadable file throws IOException
    public ExpansionZipFile(String path) throws IOException {
        this.zipFile = new ZipFile(path);
    }

    /**
     * Opens one entry of the expansion file. A missing entry is an IOException, like a missing file.
     */
    public InputStream getInputStream(String entryName) throws IOException {
        ZipEntry entry = zipFile.getEntry(entryName);
        if (entry == null) {
            throw new FileNotFoundException(entryName + " is not in " + zipFile.getName());
        }
        return zipFile.getInputStream(entry);
    }
}
