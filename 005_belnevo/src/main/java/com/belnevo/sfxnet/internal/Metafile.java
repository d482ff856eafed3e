package com.belnevo.sfxnet.internal;

/**
 * Stand-in for a Windows metafile image (EMF/WMF, .NET System.Drawing.Imaging.Metafile): GDI+
 * metafiles can't be had on this host, so the runtime loads and records none and no image is one.
 * Callers test "instanceof Metafile" to draw vector images through a bitmap; for the bitmaps this
 * runtime makes the test is false, as it is for bitmaps in .NET.
 */
public abstract class Metafile extends com.belnevo.sfxnet.System.Drawing.Image
{
	private static final long serialVersionUID = 1L;

	/** The handle of the recorded metafile (.NET GetHenhmetafile), as the clipboard takes it: an id of this metafile. */
	public com.belnevo.sfxnet.System.IntPtr getHenhmetafile() { return new com.belnevo.sfxnet.System.IntPtr(java.lang.System.identityHashCode(this)); }
}
