package app.files;

import androidx.lifecycle.q_2;

import java.io.File;

import resources.HeldResource;

public final class FileDataWrapper implements HeldResource {
    public final Object value;

    public FileDataWrapper(File fileData) {
        q_2.o(fileData);
        value = fileData;
    }

    @Override
    public void release() {
        // Nothing to release for a plain file.
    }

    @Override
    public Class<File> dataClass() {
        // The cast holds because value is only assigned the constructor's File, so its runtime
        // class is File or a subclass.
        return (Class<File>)value.getClass();
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public int size() {
        return 1;
    }
}
