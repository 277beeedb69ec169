/*
 * Gathers several small callbacks in one class. readBookFile parses a JSON object into a BookFile,
 * and deviceType classifies the device by its system features. onCancel does nothing. apply either
 * tests a cursor for rows (kind 1) or turns ReportData into UTF-8 JSON bytes (any other kind).
 * Only apply reads kind.
 */
package app.solmelor;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;
import android.util.Base64;
import android.util.JsonReader;

import java.io.IOException;
import java.nio.charset.Charset;

import download.CancelListener;
import encoding.ReportEncoding;
import info.ContextInfo;
import model.BookFile;
import model.ReportData;
import report.ReportJson;
import storage.EventDatabase;
import text.StringUtil;

public final class BookFileAdapter implements CancelListener, EventDatabase.Mapper, ReportEncoding.Converter, ReportJson.ObjectReader, ContextInfo {
    public final int kind;

    public BookFileAdapter(int kind1) {
        kind = kind1;
    }

    @Override
    public Object readBookFile(JsonReader reader) throws IOException {
        // Reads the object one field at a time, keeping filename and contents and skipping every
        // other key, so key order doesn't matter and unknown keys are ignored.
        reader.beginObject();
        String filename = null;
        byte[] contents = null;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (!name.equals("filename")) {
                if (!name.equals("contents")) {
                    reader.skipValue();
                    continue;
                }
                // contents arrives as Base64 text and is kept as the decoded bytes.
                contents = Base64.decode(reader.nextString(), Base64.NO_WRAP);
                if (contents == null) {
                    throw new NullPointerException("Null contents");
                }
                continue;
            }
            filename = reader.nextString();
            if (filename == null) {
                throw new NullPointerException("Null filename");
            }
        }
        reader.endObject();
        // Every absent name is collected before throwing, so one message lists them all: with
        // neither key present, it reads "Missing required properties: filename contents".
        String missing;
        if (filename == null) {
            missing = " filename";
        } else {
            missing = "";
        }
        if (contents == null) {
            missing = StringUtil.concat(missing, " contents");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException(StringUtil.concat("Missing required properties:", missing));
        }
        return new BookFile(filename, contents);
    }

    @Override
    public String deviceType(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // The feature checks run in a fixed order and the first match wins, so a device reporting
        // both television and watch features counts as "tv". No match gives an empty string.
        return context.getPackageManager().hasSystemFeature("android.hardware.type.television") ? "tv"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.watch") ? "watch"
                : context.getPackageManager().hasSystemFeature("android.hardware.type.automotive") ? "auto"
                : sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded") ? "embedded"
                : "";
    }

    @Override
    public void onCancel() {
        // Nothing to do on cancel.
    }

    @Override
    public Object apply(Object user) {
        switch (kind) {
            case 1:
                Cursor getLeftCheckCursor = (Cursor) user;
                // The answer is whether the cursor holds at least one row, returned boxed as a
                // Boolean because apply returns Object.
                return (getLeftCheckCursor.getCount() > 0);
            default:
                ReportData book = (ReportData) user;
                String res = ReportJson.ENCODER.encode(book);
                // The ReportData is encoded to a JSON string by ReportJson.ENCODER, then converted
                // to bytes with an explicit UTF-8 charset, so the platform default charset plays
                // no part.
                return res.getBytes(Charset.forName("UTF-8"));
        }
    }
}
