package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.VectorialImageState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.FileNotFoundException;
import com.belnevo.sfxnet.internal.InputStreamSource;
import com.belnevo.sfxnet.internal.StreamAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Reads a vector image from the gauge's SVG resources: the location names the image, and the
 * resource read is that name with ".svg" (ThickNeedle01 reads Res/ThickNeedle01.svg).
 */
public class SvgLoader extends com.belnevo.sfxnet.System.Object
{
    /**
     * The image parsed from the resource. When nullIfMissing is set, a resource that is not there
     * gives null (so a handler can be asked); otherwise it throws FileNotFoundException.
     */
    public VectorialImageState load(ResourceLocation location, Boolean nullIfMissing)
    {
        InputStream in;
        try
        {
            in = new ResourceLocation(String.concat(location.getName(), new String(".svg")), location.getType()).openStream();
        }
        catch (FileNotFoundException e)
        {
            if (nullIfMissing.mValue)
            {
                return (VectorialImageState)null;
            }
            throw e;
        }
        VectorialImageState state = new VectorialImageState();
        InputStreamSource source = new InputStreamSource(StreamAdapter.fromInputStream(in));
        try
        {
            state.load(source);
        }
        finally
        {
            source.dispose();
            try
            {
                in.close();
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        return state;
    }
}
