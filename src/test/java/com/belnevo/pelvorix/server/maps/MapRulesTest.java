/*
 * Exercises map gallery behaviour that a bare Map, one no chart has taken in, already has: finding
 * the SVG file, reading a label-link XML file, the data wizard's field checks, and the export and
 * command paths before attachment.
 */
package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.*;

import com.belnevo.pelvorix.server.internal.PositionBuffer;
import com.belnevo.pelvorix.server.internal.RandomDataStyles;
import com.belnevo.pelvorix.server.internal.Maps.LabelLinkCollection;
import com.belnevo.pelvorix.server.internal.Maps.LabelLinkSearchTypes;
import com.belnevo.pelvorix.server.internal.Maps.Map;
import com.belnevo.pelvorix.server.internal.Maps.MapCommandId;
import com.belnevo.pelvorix.server.internal.Maps.MapGallery;
import com.belnevo.pelvorix.server.maps.internal.MapGalleryLoader;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MemoryStream;
import java.io.File;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules the map jobs rest on that hold before a map is attached (they need no licence). */
class MapRulesTest
{
    /**
     * Builds a PositionBuffer from the counts of date, label, text and numeric fields plus a data
     * style, and runs the gallery's check on it. It returns validity, message and mode as one
     * space-joined string, so each case below is a single equality, and a missing message or mode
     * prints as "null".
     */
    static java.lang.String check(MapGallery gallery, int dates, int labels, int texts, int numbers, int style)
    {
        PositionBuffer data = new PositionBuffer(new PositionBuffer.DataInfo(dates, labels, texts, numbers), new RandomDataStyles.Underlying(style));
        gallery.validateData(data);
        return data.isValid().mValue + " " + data.getMessage() + " " + data.getMode();
    }

    @Test
    void aMapFileIsFoundAsGivenOrInTheMapFolder(@TempDir File dir) throws Exception
    {
        File svg = new File(dir, "states.svg");
        Files.writeString(svg.toPath(), "<svg/>");
        MapGalleryLoader loader = new MapGalleryLoader(new Map().getGallery());
        // A full path resolves to itself even with no folder given.
        assertEquals(svg.getPath(), loader.resolvePath(new String(svg.getPath()), null).mValue);
        // A bare file name is looked up in the folder given and comes back as the joined path.
        assertEquals(svg.getPath(), loader.resolvePath(new String("states.svg"), new String(dir.getPath())).mValue);
        // A file that is in neither place gives null rather than an exception.
        assertNull(loader.resolvePath(new String("US\\missing.svg"), new String(dir.getPath())));
    }

    @Test
    void aLabelLinkFileLinksDataTextToRegions(@TempDir File dir) throws Exception
    {
        File xml = new File(dir, "links.xml");
        Files.writeString(xml.toPath(), "<LabelLinks><LabelLink><DataText>TX</DataText><SvgText>Texas</SvgText><DisplayText>Lone Star</DisplayText></LabelLink>"
            + "<LabelLink><DataText>OH</DataText></LabelLink><labellink><datatext>NY</datatext><svgtext>New\\r\\nYork</svgtext></labellink></LabelLinks>");
        LabelLinkCollection links = new Map().getGallery().getLabelLinks();
        links.setFileName(new String(xml.getPath()));
        assertEquals(2, links.getCount().mValue);
        assertEquals("TX", links.findLink(new String("Texas"), LabelLinkSearchTypes.FromSvg.mUnderlyingValue).getDataText().mValue);
        // lookupText goes from the display text straight to the data text.
        assertEquals("TX", links.lookupText(new String("Lone Star"), LabelLinkSearchTypes.FromDisplay.mUnderlyingValue).mValue);
        assertEquals("New\r\nYork", links.findLink(new String("NY"), LabelLinkSearchTypes.FromData.mUnderlyingValue).getSvgText().mValue);
        // A file that does not exist throws FileNotFoundException.
        assertThrows(com.belnevo.sfxnet.internal.FileNotFoundException.class, () -> links.setFileName(new String(new File(dir, "none.xml").getPath())));
    }

    @Test
    void theDataWizardChecksTheDataAgainstTheMap()
    {
        Map map = new Map();
        // The extension's "DataWizard" command carries this label.
        assertEquals("Adjust Data to Map", map.getExtensionInfo().getCommands().get(new String("DataWizard")).mValue);
        MapGallery gallery = map.getGallery();
        // A date field fails the check even when labels and numbers are also present.
        assertEquals("false No Dates Allowed null", check(gallery, 1, 1, 1, 1, 0));
        // One numeric field is too few.
        assertEquals("false Not enough numeric fields null", check(gallery, 0, 0, 1, 1, 0));
        // Two numbers without a label field fail on the label.
        assertEquals("false Missing label field null", check(gallery, 0, 0, 0, 2, 0));
        // With the Labels style, one label and two numbers pass in Simple mode; the failing cases
        // above leave the mode null.
        assertEquals("true null Simple", check(gallery, 0, 1, 0, 2, RandomDataStyles.Underlying.Labels));
        // The same fields fail with the XValues style.
        assertEquals("false XValues or FromValues not allowed null", check(gallery, 0, 1, 0, 2, RandomDataStyles.Underlying.XValues));
    }

    @Test
    void anUnattachedMapExportsNoStateAndReservesNoCommands()
    {
        Map map = new Map();
        MemoryStream out = new MemoryStream();
        // With no chart, containsEvent reports false and writes nothing to the stream.
        assertFalse(map.containsEvent(out).mValue);
        assertEquals(0, out.getLength());
        // An unattached map answers -1 to DrillDown.
        assertEquals(-1, map.executeCommand(MapCommandId.DrillDown.mUnderlyingValue).mValue);
    }
}
