/*
 * Checks DirectoryUtil's directory creation, its wildcard file search and its error for a missing
 * folder, all inside a JUnit temporary directory.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryUtilTest
{
    @Test
    void tempFilePatternFindsOnlyTheChartsOutputFiles(@TempDir Path dir) throws Exception
    {
        String temp = dir.resolve("charts").toString();
        DirectoryUtil.createDirectory(temp);
        // Creating the same directory a second time must not fail.
        DirectoryUtil.createDirectory(temp);
        for (String name : new String[] { "CFT0315_0215300FF0A.png", "cft0316_1.JPG", "CF0315_x.png", "CFT0315X1.png", "notes.txt" })
            Files.write(dir.resolve("charts").resolve(name), new byte[] { 1 });

        // Each ? stands for one character, so the pattern matches CF, five characters, then an
        // underscore. CFT0315_ and cft0316_ match, the second without regard to case. CF0315_x has
        // x where the underscore should be, and CFT0315X1 has X there.
        String[] found = DirectoryUtil.getFiles(temp, "CF?????_*.*", 0);
        // Sorted because the order of the listing is not fixed.
        Arrays.sort(found);
        assertArrayEquals(new String[] { dir.resolve("charts").resolve("CFT0315_0215300FF0A.png").toString(),
                dir.resolve("charts").resolve("cft0316_1.JPG").toString() }, found);
        // A folder that does not exist raises DirectoryNotFoundException rather than giving an
        // empty array.
        assertThrows(DirectoryNotFoundException.class, () -> DirectoryUtil.getFiles(dir.resolve("missing").toString(), "*.*"));
    }
}
