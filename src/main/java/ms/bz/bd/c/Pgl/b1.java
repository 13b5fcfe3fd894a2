/*
 * Queries a content provider at a URI from pblk.a and returns the string in a named column of the
 * first row. It returns null when the provider gives no cursor, has no rows, or reading fails.
 */
package ms.bz.bd.c.Pgl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class b1 {
   private final Context j;

   public b1(Context context) {
      this.j = context;
   }

   public String j() {
      Uri uri = Uri.parse(
              (String) pblk.a(16777217, 0, 0L, "", new byte[]{})
      );
      // Exceptions from query itself are raised outside the try and reach the caller.
      Cursor cursor = this.j.getContentResolver().query(uri, null, null, null, null);
      String id = null;
      if (cursor == null) {
         return id;
      }

      try {
         if (cursor.moveToNext()) {
            String columnName = (String) pblk.a(
                    16777217, 0, 0L, "", new byte[]{}
            );
            // getColumnIndex returns -1 for a missing column, and getString then throws; the catch
            // absorbs this and id stays null.
            id = cursor.getString(cursor.getColumnIndex(columnName));
         }
      } catch (Throwable t) {
         String errorText = (String) pblk.a(
                 16777217, 0, 0L, "", new byte[]{}
         );
      } finally {
         try {
            cursor.close();
         } catch (Throwable ignored) {
         }
      }

      return id;
   }
}
