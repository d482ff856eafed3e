/*
 * Event data for a resize: the Canvas, a width and height, and a handled flag. The constructor
 * fixes the canvas, width and height, and only the handled flag can change afterwards, so handlers
 * can mark the event as handled.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Canvas;

public final class ResizeEventArgs extends com.belnevo.sfxnet.System.EventArgs {

    
    public ResizeEventArgs(Canvas g, int width, int height)
    {
        this.width = width;
        this.height = height;
        this.chart = g;
    }
    
    /**
     * Starts false; only setHandled or copyFrom changes it.
     */
    private boolean handled = false;
    private int width = 0;
    private int height = 0;
    private Canvas chart = null;
    
    public boolean isHandled()
    {
        return handled;
    }
    
    public void setHandled(boolean value)
    {
        handled = value;
    }
    
    public int getWidth()
    {
        return width;
    }
    
    public int getHeight()
    {
        return height;
    }
    
    public Canvas getChart()
    {
        return chart;
    }

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.ResizeEventArgs)p1));
		// All four fields are copied, including the handled flag, and the canvas is copied by
		// reference.
		this.chart = ((com.belnevo.pelvorix.server.internal.ResizeEventArgs)p1).chart;
		this.width = ((com.belnevo.pelvorix.server.internal.ResizeEventArgs)p1).width;
		this.height = ((com.belnevo.pelvorix.server.internal.ResizeEventArgs)p1).height;
		this.handled = ((com.belnevo.pelvorix.server.internal.ResizeEventArgs)p1).handled;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }

}
