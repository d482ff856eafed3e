package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Graphics2;
import com.belnevo.sfxnet.internal.Size;

import java.io.Serializable;

/**
 * Arguments of the before-draw and after-draw events: the surface the gauge is drawn on and the
 * size of its client area.
 */
public class CustomPaintEventArgs extends EventArgs implements Serializable
{
    private static final long serialVersionUID = 1L;

    private transient Graphics2 graphics = (Graphics2)null;

    private Size size = (Size)null;

    public CustomPaintEventArgs(Graphics2 graphics, Size size)
    {
        this.graphics = graphics;
        this.size = size;
    }

    public Graphics2 getGraphics()
    {
        return this.graphics;
    }

    public Int32 getWidth()
    {
        return this.size.getWidth();
    }

    public Int32 getHeight()
    {
        return this.size.getHeight();
    }
}
