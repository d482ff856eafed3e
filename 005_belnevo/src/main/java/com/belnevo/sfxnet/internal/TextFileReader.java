/*
 * Opens the file at the path and hands StreamReader a reader that decodes its bytes as UTF-8; a
 * missing file throws at construction.
 */
package com.belnevo.sfxnet.internal;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * Reads a UTF-8 text file.
 */
public class TextFileReader extends StreamReader
{
    public TextFileReader(java.lang.String path) throws java.io.FileNotFoundException
    {
        super(new InputStreamReader(new FileInputStream(path), StandardCharsets.UTF_8));
    }
}
