// Stand-in for the device's download service.
package downloads;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class DownloadService extends ShadowDownloadManager {
  @Implementation
  protected Cursor query(DownloadManager.Query query) {
    // Gives only these three columns, unlike the platform's fuller download cursor.
    MatrixCursor cursor = new MatrixCursor(new String[] {"status", "bytes_so_far", "total_size"});
    for (long id : shadowOf(query).getIds()) {
      if (getRequest(id) != null) {
        ShadowRequest request = shadowOf(getRequest(id));
        long total = request.getTotalSize();
        cursor.addRow(new Object[] {request.getStatus(), request.getBytesSoFar(), total == 0 ? -1 : total});
      }
    }
    return cursor;
  }
}
