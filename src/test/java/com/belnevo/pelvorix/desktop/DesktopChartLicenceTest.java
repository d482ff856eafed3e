package com.belnevo.pelvorix.desktop;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.sfxnet.internal.LicenseException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

/**
 * The Swing chart asks for its run-time licence when it is created: with no key it is refused, and the desktop
 * program's -setup goes through the same licence code.
 */
class DesktopChartLicenceTest
{
    @Test
    void aChartWithoutALicenceIsRefusedWhenCreated()
    {
        LicenseException e = assertThrows(LicenseException.class, Chart::new);
        assertEquals("Couldn't get Run Time license for 'com.belnevo.pelvorix.desktop.internal.Chart'", e.getMessage());
    }

    @Test
    void theDesktopProgramPrintsItsVersionsAndRefusesASerialThatIsNotValid() throws Exception
    {
        assertEquals("Client DLL version : 7.0.1500.0\n", run("-clientversion"));
        assertEquals("Invalid serial number\n", run("-setup", "123456789012345", "TR"));
        assertEquals("Missing serial number or License type!\n", run("-setup", "123456789012345"));
    }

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

    /** A command collection, made without a chart, copies its commands into the caller's array from the index on. */
    @Test
    void commandCollectionCopiesItsCommandsIntoTheArray()
    {
        CommandCollection commands = new CommandCollection();
        commands.add(new Command(1));
        commands.add(new Command(2));
        Command[] array = new Command[3];
        commands.copyTo(array, 1);
        assertNull(array[0]);
        assertArrayEquals(commands.toArray(), java.util.Arrays.copyOfRange(array, 1, 3));
    }

    /** retainAll keeps only the grid lines found in its argument. */
    @Test
    void gridLineCollectionRetainsOnlyTheLinesGiven()
    {
        CustomGridLineCollection lines = new CustomGridLineCollection();
        lines.add(new CustomGridLine());
        lines.add(new CustomGridLine());
        CustomGridLine kept = lines.get(0);
        assertTrue(lines.retainAll(java.util.List.of(kept)));
        assertEquals(1, lines.size());
        assertEquals(kept, lines.get(0));
    }

    /** Two wrappers of one 3D settings object are equal, so a hash set holding one finds the other. */
    @Test
    void wrappersOfOne3DSettingsObjectAreFoundInAHashSet()
    {
        com.belnevo.pelvorix.desktop.internal.Attributes3D settings = new com.belnevo.pelvorix.desktop.internal.Attributes3D(null);
        assertTrue(new java.util.HashSet<>(java.util.List.of(new Attributes3D(settings))).contains(new Attributes3D(settings)));
    }

    /** A label removed from a label collection is gone and the others stay. */
    @Test
    void labelCollectionRemovesTheLabelGiven()
    {
        LabelCollection labels = new LabelCollection();
        labels.add("Jan");
        labels.add("Feb");
        assertTrue(labels.remove("Jan"));
        assertEquals(java.util.List.of("Feb"), new java.util.ArrayList<>(labels));
    }
}
