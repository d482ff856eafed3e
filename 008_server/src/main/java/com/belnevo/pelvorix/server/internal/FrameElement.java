/*
 * Event data that adds one ElementCollection frame to what PointEventArgs2 holds, and can be built
 * from either an IIndexedValue or an Axis. The frame starts null and changes only through setFrame
 * or copyFrom.
 */
package com.belnevo.pelvorix.server.internal;

public class FrameElement extends com.belnevo.pelvorix.server.internal.PointEventArgs2 
{

    public FrameElement(com.belnevo.pelvorix.server.internal.IIndexedValue v)
    {
        super(v);
    }

    public FrameElement(com.belnevo.pelvorix.server.internal.Axis v) { super(v); }
    
    private com.belnevo.pelvorix.server.internal.ElementCollection frame = null;
    
    public com.belnevo.pelvorix.server.internal.ElementCollection getFrame()
    {
        return frame;
    }
    
    public void setFrame(com.belnevo.pelvorix.server.internal.ElementCollection value)
    {
        frame = value;
    }

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.FrameElement)p1));
		// Copies the reference, so both objects then share one frame collection.
		this.frame = ((com.belnevo.pelvorix.server.internal.FrameElement)p1).frame;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
    }
}
