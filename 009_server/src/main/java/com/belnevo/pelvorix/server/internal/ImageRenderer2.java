/*
 * Abstract base for renderers. Subclasses draw into a graphics handle at an x, y offset, create a
 * bitmap with or without transparency, and refresh. reset() from Resettable simply calls
 * refresh().
 */
package com.belnevo.pelvorix.server.internal;

public abstract class ImageRenderer2 extends com.belnevo.sfxnet.System.Object implements com.belnevo.sfxnet.internal.Resettable
{
	public abstract com.belnevo.sfxnet.internal.GraphicsHandle drawInto(com.belnevo.sfxnet.internal.GraphicsHandle handle, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y);
	public abstract com.belnevo.sfxnet.System.Drawing.Bitmap createBitmap(com.belnevo.sfxnet.System.Boolean transparent);
	public abstract void refresh();
	public void reset() { refresh(); }
	protected ImageRenderer2()
	{
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
