package com.belnevo.pelvorix.server.internal.Res;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

/**
 * The chart core's resource table (base name com.belnevo.pelvorix.server.internal.Res.Chart, read by
 * Chart.loadResources). The tree ships none, so this holds only what a chart needs to be built: the
 * "Default" palette in the layout Palette.loadNamed reads (49 RGB colours, the category name as its
 * length and characters ending in '.', 16 series colour indices, 28 element colour indices). The
 * colours are plain ones chosen here, not the product's. No licence keys, logos or watermarks: those
 * keys are missing and read as null.
 */
public class Chart extends ResourceBundleBase
{
    @Override
    protected Object[][] loadContents(ClassLoader classLoader)
    {
        return new Object[][] { { "Default", defaultPalette() } };
    }

    private static short[] defaultPalette()
    {
        int[] series = { 0x4F81BD, 0xC0504D, 0x9BBB59, 0x8064A2, 0x4BACC6, 0xF79646, 0x2C4D75, 0x772C2A,
                0x5F7530, 0x4D3B62, 0x276A7C, 0xB65708, 0x729ACA, 0xCD7371, 0xAFC97A, 0x9983B5 };
        // colours 16-19: white, black, grey, light grey; the rest white
        int[] elements = { 0xFFFFFF, 0x000000, 0x808080, 0xE6E6E6 };
        String category = "Default.";
        short[] data = new short[49 * 3 + 1 + category.length() + 16 + 28];
        int offs = 0;
        for (int i = 0; i < 49; i++) {
            int rgb = i < 16 ? series[i] : i - 16 < elements.length ? elements[i - 16] : 0xFFFFFF;
            data[offs++] = (short) ((rgb >> 16) & 0xFF);
            data[offs++] = (short) ((rgb >> 8) & 0xFF);
            data[offs++] = (short) (rgb & 0xFF);
        }
        data[offs++] = (short) (category.length() - 1);
        for (int i = 0; i < category.length(); i++)
            data[offs++] = (short) category.charAt(i);
        for (int i = 0; i < 16; i++)
            data[offs++] = (short) i;
        // element 0 (background) white; 2 (text) and the other text roles the core gives the text
        // colour override (8, 9, 11 title, 13 legend, 16) black; 12 (title background) transparent
        // (fixed colour 255); the others grey
        for (int i = 0; i < 28; i++)
            data[offs++] = (short) (i == 0 ? 16 : i == 2 || i == 8 || i == 9 || i == 11 || i == 13 || i == 16 ? 17 : i == 12 ? 255 : 18);
        return data;
    }
}
