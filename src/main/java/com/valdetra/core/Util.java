package com.valdetra.core;

import java.io.File;
import java.nio.file.Files;

public class Util {

    /**
     * Writes the text as UTF-8, replacing whatever the file held.
     */
    public static void writeFile(File file, String text) throws Exception {
        // Creates the file if absent, but a missing parent folder throws.
        Files.writeString(file.toPath(), text);
    }
}
