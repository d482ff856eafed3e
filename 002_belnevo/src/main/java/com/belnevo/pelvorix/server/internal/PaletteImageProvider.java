/*
 * Serves a palette image generated per request: the source text is turned into tokens,
 * PaletteSelector draws the image, and the image is streamed back as PNG.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.Internal.UI.PaletteSelector;
import com.belnevo.server.internal.Internal.IDynamicResourceProvider;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ResourceRequest;

public final class PaletteImageProvider extends com.belnevo.sfxnet.System.Object implements IDynamicResourceProvider
{
    public void writeResource(ResourceRequest request, String id, String source)
    {
        // Replaces every "/" with "|" before passing the text and '^' to String.c.
        String[] tokens = com.belnevo.sfxnet.System.String.c(com.belnevo.sfxnet.System.String.replace(source, "/", "|"), new char[]{ '^' });
        Image image = PaletteSelector.createPaletteImage(tokens);
        MemoryStream ms = new MemoryStream();
        image.save(ms, ImageFormat.getPng());
        // Rewinds the stream to its start before the encoded PNG is written to the response.
        ms.seek(0l, 0);
        ms.writeTo(request.getResponse().of());
        ms.close();
        request.getResponse().setContentType("image/png");
        request.getResponse().end();
        // The image is released only after the response has been ended.
        image.release();

    }

    /// <summary>
    /// The assembly that contains this type.
    /// </summary>
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }
}
