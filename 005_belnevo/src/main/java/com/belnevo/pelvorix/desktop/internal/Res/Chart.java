package com.belnevo.pelvorix.desktop.internal.Res;

import com.belnevo.sfxnet.System.Byte;

/**
 * The desktop chart core's resource table (base name com.belnevo.pelvorix.desktop.internal.Res.Chart, read by
 * Chart.initResources). The tree ships none: it holds the server core's "Default" palette, in the same layout, under
 * the name the desktop Palette reads ("Default.pal", as boxed bytes), and the General property page's rotation picture
 * and ball frames ("Rotate.png", "RotateBalls.png": blank placeholders). No licence keys, logos or watermarks.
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
            { "Rotate.png", readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Res/Rotate.png")) },
            { "RotateBalls.png", readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Res/RotateBalls.png")) } };
    }
}
