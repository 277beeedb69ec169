package com.belroTro.eBooks.api;

import java.util.List;

/** A folder listing as the content server sends it: {"model": [{"name": "001.mp3"}, ...]}. */
public final class JSONExternalArray {
    private List<Model> model;

    public List<Model> getModel() {
        return model;
    }
}
