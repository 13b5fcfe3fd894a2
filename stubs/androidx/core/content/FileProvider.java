/*
 * Stand-in for androidx.core's FileProvider (not served by any registry here): only the member the
 * app calls. It builds the content: Uri of the given authority for a file, without the provider.
 */
package androidx.core.content;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class FileProvider {
    public static Uri getUriForFile(Context context, String authority, File file) {
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(file.getAbsolutePath(), "/")).build();
    }
}
