/*
 * Checks a ResourceManager that finds string tables by class name: Strings is the neutral table
 * and Strings_de the German one, both reached from BASE. The first test looks keys up with
 * getString for German, French and an unknown key; the second asks getResourceSet for one culture
 * at a time.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.String;

import java.util.Locale;

import org.junit.jupiter.api.Test;

/** Looking a string up for a culture, falling back to the neutral table. */
class ResourceTest
{
    /**
     * Nested classes have binary names joined with '$', so this is the name a class loader needs
     * to find Strings.
     */
    private static final java.lang.String BASE = ResourceTest.class.getName() + "$Strings";

    public static class Strings extends ResourceBundleBase
    {
        @Override
        protected Object[][] loadContents(ClassLoader classLoader)
        {
            return new Object[][] { { "Title", new String("Chart") }, { "Close", new String("Close") } };
        }
    }

    /**
     * Holds only Title, so a German lookup of Close has to come from the neutral table.
     */
    public static class Strings_de extends ResourceBundleBase
    {
        @Override
        protected Object[][] loadContents(ClassLoader classLoader)
        {
            return new Object[][] { { "Title", new String("Diagramm") } };
        }
    }

    private static CultureInfo culture(Locale locale)
    {
        return new CultureInfo(locale);
    }

    @Test
    void germanTableFallsBackToNeutralForMissingKeys()
    {
        ResourceManager manager = new ResourceManager(new String(BASE), null);
        CultureInfo german = culture(Locale.GERMANY);

        assertEquals("Diagramm", manager.getString(new String("Title"), german).mValue);
        assertEquals("Close", manager.getString(new String("Close"), german).mValue);
        // No French table exists, so Title comes from the neutral table as Chart.
        assertEquals("Chart", manager.getString(new String("Title"), culture(Locale.FRENCH)).mValue);
        assertNull(manager.getString(new String("Missing"), german));
    }

    @Test
    void withoutParentsOnlyTheExactCultureCounts()
    {
        ResourceManager manager = new ResourceManager(new String(BASE), null);

        // With the last flag false, de-DE gets null even though a plain de table exists, because
        // only an exact culture match counts.
        assertNull(manager.getResourceSet(culture(Locale.GERMANY), new Boolean(true), new Boolean(false)));
        ResourceSet german = manager.getResourceSet(culture(Locale.GERMAN), new Boolean(true), new Boolean(false));
        assertEquals("Diagramm", german.getString(new String("Title")).mValue);
        // A base name with no class behind it gives null even with both flags true.
        assertNull(new ResourceManager(new String("no.such.Table"), null).getResourceSet(culture(Locale.GERMAN), new Boolean(true), new Boolean(true)));
    }
}
