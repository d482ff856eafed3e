/*
 * Runs each listed program's main by reflection with standard output captured, and checks what it
 * prints for an unknown switch and for the two version switches. run serves both checks and puts
 * the real System.out back in its finally block, so later tests print normally even when main
 * throws.
 */
package com.belnevo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** Each program's start: usage without a switch, both version lines with both switches. */
class EntryPointTest
{
    static String run(String className, String... args) throws Exception
    {
        Method main = Class.forName(className).getMethod("main", String[].class);
        PrintStream old = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        try {
            // The cast passes args as the one String[] parameter; without it invoke would spread
            // the array as its own argument list, and main would get the wrong arguments.
            main.invoke(null, (Object) args);
        } finally {
            System.setOut(old);
        }
        // Dropping carriage returns lets the expected texts use "\n" whatever line separator
        // println writes on the platform.
        return out.toString("UTF-8").replace("\r", "");
    }

    @ParameterizedTest
    @CsvSource({
        "com.belnevo.sfxnet.EntryPoint, belnevo.sfxnet.jar",
        "com.belnevo.pelvorix.gauge.design.EntryPoint, pelvorix.gauge.design.jar",
        "com.belnevo.pelvorix.server.maps.EntryPoint, pelvorix70.server.maps.jar",
        "com.belnevo.pelvorix.server.statistical.EntryPoint, pelvorix70.server.statistical.jar",
        "com.belnevo.pelvorix.server.design.EntryPoint, belnevo.pelvorix80.server.design.jar",
        "com.belnevo.pelvorix.server.annotation.EntryPoint, belnevo.pelvorix80.server.annotation.jar",
        "com.belnevo.pelvorix.gauge.desktop.EntryPoint, gauges20.desktop.jar",
        "com.belnevo.pelvorix.gauge.desktop.design.EntryPoint, gauges20.desktop.design.jar",
    })
    void printsUsageThenVersions(String className, String jar) throws Exception
    {
        assertEquals("Usage: java -jar " + jar + " [-version] [-implversion]\n", run(className, "-other"));
        // The upper-case -VERSION is expected to be taken like -version; split drops trailing
        // empty strings, so the two printed lines give exactly two entries.
        String[] lines = run(className, "-VERSION", "-implversion").split("\n");
        assertEquals(2, lines.length);
        assertTrue(lines[0].startsWith("Version : "), lines[0]);
        assertTrue(lines[1].startsWith("Implementation Version : "), lines[1]);
    }
}
