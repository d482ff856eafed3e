package com.belnevo.pelvorix.desktop.internal.Res;

import com.belnevo.sfxnet.System.Byte;

/**
 * The desktop chart core's resource table (base name com.belnevo.pelvorix.desktop.internal.Res.Chart, read by
 * Chart.initResources). The tree ships none: it holds the server core's "Default" palette, in the same layout, under
 * the name the desktop Palette reads ("Default.pal", as boxed bytes); the scheme palettes the chart lists
 * (Chart.initPaletteNames) as copies of it whose sections are named after the file ("Schemes 1", ...); and the General
 * property page's rotation picture and ball frames ("Rotate.png", "RotateBalls.png": blank placeholders). No licence
 * keys, logos or watermarks.
 */
public class Chart extends com.belnevo.pelvorix.server.internal.Res.Chart
{
    @Override
    protected Object[][] loadContents(ClassLoader classLoader)
    {
        short[] data = (short[]) super.loadContents(classLoader)[0][1];
        Byte[] bytes = new Byte[data.length];
        for (int i = 0; i < data.length; i++)
            bytes[i] = new Byte(data[i]);
        return new Object[][] { { "Default.pal", bytes },
            { "Schemes.pal", scheme(data, "Schemes", 4) }, { "Schemes2.pal", scheme(data, "Schemes2", 3) },
            { "PelvoRix6.pal", scheme(data, "PelvoRix6", 4) }, { "Schemes3.pal", scheme(data, "Schemes3", 1) },
            { "HighContrast.pal", scheme(data, "HighContrast", 1) },
            { "Rotate.png", readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Res/Rotate.png")) },
            { "RotateBalls.png", readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Res/RotateBalls.png")) } };
    }

    /** The default palette's 49 colours, then count sections "name n" with the default section's 16 series and 28 element indices. */
    private static Byte[] scheme(short[] data, String name, int count)
    {
        java.util.List<Byte> bytes = new java.util.ArrayList<Byte>();
        for (int i = 0; i < 49 * 3; i++)
            bytes.add(new Byte(data[i]));
        for (int n = 1; n <= count; n++)
        {
            String section = name + " " + n + ".";
            bytes.add(new Byte((short) (section.length() - 1)));
            for (char c : section.toCharArray())
                bytes.add(new Byte((short) c));
            for (int i = data.length - 44; i < data.length; i++)
                bytes.add(new Byte(data[i]));
        }
        return bytes.toArray(new Byte[0]);
    }
}
