/*
 * Builds a border adornment style from resources. readExtra, an override of the base hook, loads
 * ImgBorder.bmp and ImgMask.bmp into borderImage and maskImage. The constructor reads the style
 * through readFrom and then, by flag bits, may merge a shared round or square stock template into
 * both lists. It then either ensures a fixed range of image slots or enables the sides whose inner
 * bounds are nonzero. getAdornmentSource turns the result into an ImageFrameAdornment.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.IResourceExtractor;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments_8;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class StockBorderAdornment extends AdornmentStyle
{
    public ImageInfoList borderImage = null;
    public ImageInfoList maskImage = null;
    /**
     * The templates are shared by every instance and are replaced each time loadStockTemplates
     * finds its resource.
     */
    private static BorderBitmaps roundTemplate = null;
    private static BorderBitmaps squareTemplate = null;

    public StockBorderAdornment( IResourceExtractor style, IResourceExtractor source, IResourceExtractor extractor, String resNs, String name, Bitmap defaultImage )
    {

        CultureInfo.getCurrentCulture();
        super.readFrom( extractor, resNs, name );
        // Flag 32 only adds the extra flags. Otherwise either bit of 80 (16 or 64) also merges a
        // template: round when 16 is set, square when only 64 is.
        if( ( this.flags & 32 ) != 0 )
        {
            this.flags |= 50331648;
        }
        else if( ( this.flags & 80 ) != 0 )
        {
            loadStockTemplates();
            this.flags |= 50331648;
            BorderBitmaps template = null;

            if( ( this.flags & 16 ) != 0 )
            {
                template = roundTemplate;
            }
            else
            {
                template = squareTemplate;
            }


            // The border list merges the template with false and the mask list with true; both
            // take the same template.
            this.borderImage.mergeFrom( template, false );
            this.maskImage.mergeFrom( template, true );
        }
        if( ( this.flags & 512 ) != 0 )
        {
            // Slots 1 through 25 are ensured in both lists with false, in place of the per-side
            // calls below.
            for( int i = 1; i < 26; i++ )
            {
                this.borderImage.ensureImage( i, false );
                this.maskImage.ensureImage( i, false );
            }
        }
        else
        {
            // Each nonzero inner edge enables its own side code; enableSide touches the mask list
            // only when flag 4 is set.
            if( this.innerBounds.getLeft() != 0 )
            {
                enableSide( 6660 );
            }
            if( this.innerBounds.getRight() != 0 )
            {
                enableSide( 18949 );
            }
            if( this.innerBounds.getTop() != 0 )
            {
                enableSide( 41218 );
            }
            if( this.innerBounds.getBottom() != 0 )
            {
                enableSide( 41991 );
            }
        }
    }

    @Override
    public BorderPainter getAdornmentSource()
    {
        ImageFrameAdornment source = new ImageFrameAdornment( this );
        // The frame takes backColor only when it is not empty; otherwise it keeps the border color
        // that the ImageFrameAdornment constructor gave it.
        if( !this.backColor.isEmpty().mValue )
        {
            source.borderColor.assign( this.backColor );
        }
        return source;
    }

    @Override
    public void layout()
    {
    }

    private static void loadStockTemplates()
    {
        IResourceExtractor extractor = new ResourceExtractor( "Res.", "Stock" );
        // Without Stock.txt the templates keep their previous values, which are null before the
        // first successful load; the extractor is disposed either way.
        if( extractor.hasResource( "Stock.txt" ) )
        {
            roundTemplate = new BorderBitmaps( extractor, "Round" );
            squareTemplate = new BorderBitmaps( extractor, "Square" );
            extractor.clearResources();
        }
        extractor.dispose();
    }

    private void enableSide( int side )
    {
        this.borderImage.ensureImage( side, true );
        if( ( this.flags & 4 ) != 0 )
        {
            this.maskImage.ensureImage( side, true );
        }
    }

    @Override
    protected void readExtra( IResourceExtractor extractor )
    {
        Bitmap borderImage = (Bitmap)extractor.loadImage( "ImgBorder.bmp" );
        Bitmap maskImage = (Bitmap)extractor.loadImage( "ImgMask.bmp" );

        // The mask bitmap's transparency-key color is made transparent before the bitmap is
        // wrapped.
        maskImage.makeTransparent( Color.getTransparencyKey().copy() );
        this.borderImage = ImageInfoList.create( extractor, borderImage );
        // When create gives null, the border falls back to an empty list and the mask to a list
        // built from the border list and the mask bitmap.
        if( this.borderImage == null )
        {
            this.borderImage = new ImageInfoList();
        }
        this.maskImage = ImageInfoList.create( extractor, maskImage );
        if( this.maskImage == null )
        {
            this.maskImage = new ImageInfoList( this.borderImage, maskImage );
        }
    }

    //region Type system
    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom( com.belnevo.sfxnet.System.Object obj )
    {
        super._shallowCopyFrom( (StockBorderAdornment)obj );
        // Both image lists are shared with the source, not duplicated.
        borderImage = ((StockBorderAdornment)obj).borderImage;
        maskImage = ((StockBorderAdornment)obj).maskImage;
        return this;
    }

    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_Adornments_8();
    }
    //endregion Type system
}
