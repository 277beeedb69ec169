/*
 * Wraps a non-null File as a Glide Resource. get and getResourceClass read back the stored value,
 * recycle has nothing to release, and getSize reports a fixed size.
 */
package app.files;

import java.io.File;

import com.bumptech.glide.load.engine.Resource;

public final class FileDataWrapper implements Resource<File> {
    public final Object value;

    public FileDataWrapper(File fileData) {
        java.util.Objects.requireNonNull(fileData);
        value = fileData;
    }

    @Override
    public void recycle() {
        // Nothing to release for a plain file.
    }

    @Override
    public Class<File> getResourceClass() {
        return (Class<File>)value.getClass();
    }

    @Override
    public File get() {
        return (File) value;
    }

    @Override
    public int getSize() {
        // A constant of 1 counts each wrapped file as one unit toward Glide's size accounting,
        // whatever its length on disk.
        return 1;
    }
}
