/*
 * Loads the map gallery's resource tables with the invariant culture, under a base name made of
 * the Maps package and the table name. It checks that the images and strings the gallery asks for
 * are present.
 */
package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.ResourceManager;
import com.belnevo.sfxnet.internal.ResourceSet;
import org.junit.jupiter.api.Test;

/** The tables the map gallery loads, found under the names it gives them (Map's namespace + name). */
class MapTablesTest
{
    static ResourceSet table(java.lang.String name)
    {
        // The two true flags follow the .NET GetResourceSet signature: create the set if it is not
        // loaded, and try parent cultures.
        ResourceSet set = new ResourceManager(new String("com.belnevo.pelvorix.server.internal.Maps." + name), null)
            .getResourceSet(CultureInfo.getInvariantCulture(), new Boolean(true), new Boolean(true));
        // The table name is the failure message, so a missing table is named in the report.
        assertNotNull(set, name);
        return set;
    }

    @Test
    void everyImageTheGalleryLoadsIsShipped()
    {
        ResourceSet images = table("Images");
        for (java.lang.String key : new java.lang.String[] { "res.MapGallery.png", "res.cfxmapsup_vs.png", "res.cfxmapsdown_vs.png" })
        {
            Object image = images.getObject(new String(key));
            // instanceof is false for null, so a missing key fails here as well.
            assertTrue(image instanceof Image, key);
        }
    }

    @Test
    void stringTableGivesTheDetailLevelCommands()
    {
        ResourceSet strings = table("StringTable");
        assertEquals("Less Detailed", strings.getString(new String("less_det")).mValue);
        assertEquals("Drill Down to ", strings.getString(new String("drill_down_to")).mValue);
    }
}
