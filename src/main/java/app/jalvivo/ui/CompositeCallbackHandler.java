/*
 * Gathers unrelated callbacks in one object with no fields, so every instance behaves the same and
 * no call depends on an earlier one. The real work is parsing a build-id JSON object and joining
 * cursor blobs into one byte array. The other callbacks pass a value through, return fixed values,
 * or do nothing beyond reading a field.
 */
package app.jalvivo.ui;

import android.database.Cursor;
import android.util.JsonReader;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.belroTro.eBooks.jalviVo.IslamicBookActivity;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import download.CancelListener;
import download.PauseListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import model.BuildIdMapping;

import report.ReportJson;

import storage.EventDatabase;

public final class CompositeCallbackHandler implements CancelListener, EventDatabase.Mapper, ReportJson.ObjectReader, PauseListener, SuccessContinuation<Object, Object>, ComponentRegistrarProcessor, Continuation<Object, Object> {

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        // Keys may come in any order; a key missing from the object is simply never assigned here
        // before build() runs.
        BuildIdMapping.Builder builder = new BuildIdMapping.Builder();
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "buildId":
                    String nextString = jsonReader.nextString();
                    if (nextString == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    builder.buildId = nextString;
                    break;
                case "libraryName":
                    String nextString2 = jsonReader.nextString();
                    if (nextString2 == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    builder.libraryName = nextString2;
                    break;
                case "arch":
                    String nextString3 = jsonReader.nextString();
                    if (nextString3 == null) {
                        throw new NullPointerException("Null arch");
                    }
                    builder.arch = nextString3;
                    break;
                // Any other key has its whole value skipped, nested objects included, so extra
                // fields do not break parsing.
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        // Passes the registrar's own component list through unchanged.
        return componentRegistrar.getComponents();
    }

    @Override
    public final Object apply(Object obj) {
        // Works in two passes: first it collects each row's blob from column 0 and sums their
        // lengths, then it allocates once and copies in row order. Blobs of 3 and 5 bytes give an
        // 8-byte array, with the second blob starting at offset 3. A cursor with no rows gives an
        // empty array.
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        byte[] bArr = new byte[i];
        int i2 = 0;
        for (int i3 = 0; i3 < arrayList.size(); i3++) {
            byte[] bArr2 = (byte[]) arrayList.get(i3);
            // i2 is the write offset; adding each blob's length to it puts the blobs end to end in
            // row order.
            System.arraycopy(bArr2, 0, bArr, i2, bArr2.length);
            i2 += bArr2.length;
        }
        return bArr;
    }

    @Override
    public final Task<Object> then(Object obj) {
        // Ignores its input and returns a task already completed with a null result.
        return Tasks.forResult(null);
    }

    @Override
    public final Object then(Task<Object> task) {
        // Returns 403 whatever the task's outcome; the task itself is never inspected.
        return 403;
    }

    @Override
    public void onCancel() {
        String str = IslamicBookActivity.bookFolder;
    }

    @Override
    public final void onPause() {
    }
}
