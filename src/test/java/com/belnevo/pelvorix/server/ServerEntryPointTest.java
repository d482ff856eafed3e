/*
 * Drives the program's main method with different switches and compares what it prints. The helper
 * run swaps System.out for a UTF-8 buffer and restores it in finally, even when main throws. It
 * strips carriage returns so that the expected text uses plain newlines on every platform.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/** The server program's switches: versions, and -setup through the licence code. */
class ServerEntryPointTest
{
    private static String run(String... args) throws Exception
    {
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            EntryPoint.main(args);
        } finally {
            System.setOut(old);
        }
        return out.toString("UTF-8").replace("\r", "");
    }

    @Test
    void printsVersionsAndRefusesASerialThatIsNotValid() throws Exception
    {
        // the values come from the jar's manifest; from a classes folder they read null
        String[] lines = run("-VERSION", "-implversion").split("\n");
        // Two switches in one call give two lines, one per switch, in the order given. Only the
        // prefixes are checked, since the values depend on how the classes were loaded.
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("Version : ") && lines[1].startsWith("Implementation Version : "), lines[0]);
        assertEquals("Client DLL version : 7.0.4269.28054\n", run("-clientversion"));
        assertTrue(run("-other").startsWith("Usage: java -jar pelvorix70.server.jar [-version] [-setup serialNumber licenseType]"));
        assertEquals("Invalid serial number\n", run("-setup", "123456789012345", "TR"));
        assertEquals("Missing serial number or License type!\n", run("-setup", "123456789012345"));
    }
}
