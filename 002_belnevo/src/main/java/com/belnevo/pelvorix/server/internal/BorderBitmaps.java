/*
 * Loads the border image, its mask and the hit rectangles for one border style from a resource
 * extractor. The constructor does all of the loading. _shallowCopyFrom then shares the same
 * bitmaps and rectangle array between instances rather than copying them.
 */
package com.belnevo.pelvorix.server.internal;

final public class BorderBitmaps extends com.belnevo.sfxnet.System.Object  {
    public com.belnevo.sfxnet.System.Drawing.Bitmap borderImage;
    public com.belnevo.sfxnet.System.Drawing.Bitmap maskImage;
    public com.belnevo.sfxnet.System.Drawing.Rectangle[] hitRegions;
    
    public BorderBitmaps(com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor res, String resFileSuffix) 
    {
        this.borderImage = null;
        this.maskImage = null;
        this.hitRegions = null;
        // The suffix is formatted into the file name, e.g. suffix "3" loads ImgBorder3.bmp and
        // ImgMask3.bmp.
        this.borderImage = (com.belnevo.sfxnet.System.Drawing.Bitmap)res.loadImage(com.belnevo.sfxnet.System.String.format("ImgBorder{0}.bmp", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(resFileSuffix) }));
        this.maskImage = (com.belnevo.sfxnet.System.Drawing.Bitmap)res.loadImage(com.belnevo.sfxnet.System.String.format("ImgMask{0}.bmp", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(resFileSuffix) }));
        
        // Pixels of the key color in the mask become transparent; the mask must have loaded, since
        // it is used directly here.
        this.maskImage.makeTransparent(com.belnevo.sfxnet.System.Drawing.Color.getKeyColor().copy());
        this.hitRegions = ImageInfoList.readRectangles(res);
    }
        
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object var) {
        super._shallowCopyFrom((BorderBitmaps)var);
        this.borderImage = ((BorderBitmaps)var).borderImage;
        this.maskImage = ((BorderBitmaps)var).maskImage;
        this.hitRegions = ((BorderBitmaps)var).hitRegions;
        return this;
    }
    public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly() { 
    
        return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8(); 
    }

}
