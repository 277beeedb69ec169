package com.belroTro.eBooks.api;

/** One file of a folder listing; its text is the file name, as the downloads request and save it. */
public final class Model {
    private String name;

    @Override
    public String toString() {
        return name;
    }
}
