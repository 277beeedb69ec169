package com.belroTro.eBooks;

import contentserver.ContentServer;
import contentserver.SampleContent;

import java.io.File;
import java.nio.file.Files;

/** The content-server stand-in with the sample content, started once per run; BaseAPI points at it. */
final class Content {
    static ContentServer server;

    static synchronized String start() throws Exception {
        if (server == null) {
            File root = SampleContent.write(Files.createTempDirectory("content").toFile());
            server = new ContentServer(root);
            System.setProperty("ebooks.baseUrl", server.baseUrl());
        }
        return server.baseUrl();
    }
}
