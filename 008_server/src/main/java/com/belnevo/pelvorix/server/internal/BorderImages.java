/*
 * Loads a matched border bitmap and mask bitmap, plus the rectangles of the border's pieces, from
 * one AdornmentResources source. The constructor does all the loading, so an instance is ready as
 * soon as it is built, and copyFrom shares the same bitmap and array references instead of loading
 * them again.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.internal.Bounds;

public final class BorderImages extends com.belnevo.sfxnet.System.Object {
    
    public com.belnevo.sfxnet.System.Drawing.Bitmap border = null;
    public com.belnevo.sfxnet.System.Drawing.Bitmap mask = null;
    public com.belnevo.sfxnet.System.Drawing.Rectangle[] pieces = null;

    public BorderImages(com.belnevo.pelvorix.server.internal.AdornmentResources res, String resourcePrefix)
    {
        // The prefix picks the image pair: with prefix "Round" the names become
        // "ImgBorderRound.bmp" and "ImgMaskRound.bmp".
        border = (com.belnevo.sfxnet.System.Drawing.Bitmap)res.getImage(com.belnevo.sfxnet.System.String.format("ImgBorder{0}.bmp", 
            new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(resourcePrefix)}));
        mask = (com.belnevo.sfxnet.System.Drawing.Bitmap)res.getImage(com.belnevo.sfxnet.System.String.format("ImgMask{0}.bmp", 
                new com.belnevo.sfxnet.System.Object[] {com.belnevo.sfxnet.System.String.wrap(resourcePrefix)}));
        // Pixels of the opaque form of the mask color become transparent in the mask bitmap.
        mask.makeTransparent(
            com.belnevo.sfxnet.System.Drawing.Color.getMaskColor().getOpaque());
        
        pieces = AdornmentImageSet.readInfos(res);
    }

	@Override
	public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object p1)
	{
		super.copyFrom(((com.belnevo.pelvorix.server.internal.BorderImages)p1));
		this.border = ((com.belnevo.pelvorix.server.internal.BorderImages)p1).border;
		this.mask = ((com.belnevo.pelvorix.server.internal.BorderImages)p1).mask;
		this.pieces = ((com.belnevo.pelvorix.server.internal.BorderImages)p1).pieces;
		return this;
	}

    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
    {
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments();
    }

}
