/*
 * Draws a framed adornment from two image sets taken from a BorderAdornment at construction:
 * primaryImages for the visible images and secondaryImages for a pattern layer. Each draw method
 * lays the pattern slice first, using the inherited brushCache attributes, then draws the primary
 * image over it without attributes when one exists. renderScaled either stretches the slices over
 * the result or, when scaled, steps them across it. getTemplate reports the pixel size of an item
 * or side. applyAdornment uses those sizes to shrink the content bounds when the base class leaves
 * them unchanged.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public final class ImageAdornment extends AdornmentBase
{
	private BorderAdornment source = null;
	public AdornmentImageSet primaryImages = null;
	public AdornmentImageSet secondaryImages = null;
	public int flags = 0;

	/**
	 * Copies the source's image sets and style flags by reference; later changes to those sets on
	 * the source show up here.
	 */
	public ImageAdornment( BorderAdornment obj )
		{
			super( obj );
			source = obj;
			primaryImages = source.borderImage;
			secondaryImages = source.maskImage;
			flags = source.styleFlags;
			// Only bit 0x20 triggers copying the source's border; renderScaled reads bit 4 of the
			// same flags later.
			if( ( flags & 0x20 ) != 0 )
				setBorder( source.border );
		}

	@Override
	public void renderElement( ElementRequest request )
		{
			// The pattern image is drawn unconditionally, so secondaryImages must hold an image
			// for request.kind. The primary image is optional and is skipped when absent.
			ImageInfo source = primaryImages.getItemImageInfo( request.kind ).clone();
			ImageInfo pattern = secondaryImages.getItemImageInfo( request.kind ).clone();
			request.target.drawImageSlice( pattern.image, request.result.toRect(), pattern.bounds.getX(), pattern.bounds.getY(), pattern.bounds.getWidth(), pattern.bounds.getHeight(), 2, brushCache );
			if( source.image != null )
				request.target.drawImageSlice( source.image, request.result.toRect(), source.bounds.getX(), source.bounds.getY(), source.bounds.getWidth(), source.bounds.getHeight(), 2, null );
		}

	@Override
	public void renderScaled( ScaledRequest request )
		{
			ImageInfo source = primaryImages.getItemImageInfo( request.kind ).clone();
			ImageInfo pattern = secondaryImages.getItemImageInfo( request.kind ).clone();

			Rectangle r1 = source.bounds.toRect();
			Rectangle r2 = pattern.bounds.toRect();

			int x2 = r2.getX();
			int y2 = r2.getY();
			int w2 = r2.getWidth();
			int h2 = r2.getHeight();

			int x1 = r1.getX();
			int y1 = r1.getY();
			int w1 = r1.getWidth();
			int h1 = r1.getHeight();

			// Tiling needs both flag bit 4 and a nonzero scale; with scale 0 the slices are always
			// stretched, whatever the flag says.
			boolean bTile = ( ( flags & 4 ) != 0 ) && ( request.scale != 0 );

			// when tiling, the pattern is drawn below together with the image
			if( bTile == false )
				{
					// In the non-tiled case one pixel is trimmed from both ends of the slice
					// across the stretch direction. Reversed trims left and right, so a slice at x
					// 0 and 10 wide is read from x 1 with width 8; otherwise it trims top and
					// bottom.
					if( request.reversed == true )
						request.target.drawImageSlice( pattern.image, request.result.toRect(), x2 + 1, y2, ( w2 - 2 ), h2, 2, brushCache );
					else
						request.target.drawImageSlice( pattern.image, request.result.toRect(), x2, y2 + 1, w2, ( h2 - 2 ), 2, brushCache );
				}

			// Scale 0 stretches the whole primary slice, trimmed the same way as the pattern, over
			// the result rectangle in one draw.
			if( request.scale == 0 )
				{
					if( source.image != null )
						{
							if( request.reversed == true )
								request.target.drawImageSlice( source.image, request.result.toRect(), x1 + 1, y1, ( w1 - 2 ), h1, 2, null );
							else
								request.target.drawImageSlice( source.image, request.result.toRect(), x1, y1 + 1, w1, ( h1 - 2 ), 2, null );
						}
				}
			else
				{
					int x = 0;
					int y = 0;

					int ri = 0;

					x = request.result.getLeft();
					y = request.result.getTop();

					// The tile rectangle starts at the result's top-left corner and takes the
					// primary slice's size; its position then advances by the width or height of
					// whichever slice is being tiled.
					Rectangle r = new Rectangle( x, y, r1.getWidth(), r1.getHeight() );

					if( request.reversed == true )
						{
							if( bTile == true )
								{
									// Whole pattern tiles are placed while a full tile still fits.
									// For a result from 0 to 25 with w2 of 10, tiles go at 0 and
									// 10; x reaches 20, which is past 15, so the loop stops.
									ri = request.result.getRight() - w2;

									while( x <= ri )
										{
											request.target.drawImageSlice( pattern.image, r.toRect(), x2, y2, w2, h2, 2, brushCache );
											r.setX( r.getX() + w2 );
											x += w2;
										}

									// The remainder is drawn by clipping the tile: in the example
									// above, width 5 is taken from the first 5 columns of the
									// slice, so nothing is drawn past the right edge.
									if( x < request.result.getRight() )
										{
											r.setWidth( request.result.getRight() - x );
											request.target.drawImageSlice( pattern.image, r.toRect(), x2, y2, r.getWidth(), h2, 2, brushCache );
										}

									// Resets the position and tile rectangle so the primary images
									// tile again from the left edge on top of the pattern. Without
									// tiling, x was never moved and is still at the left.
									x = request.result.getLeft();

									r.set( x, y, r1.getWidth(), r1.getHeight() );
								}

							if( source.image != null )
								{
									// The primary image is tiled with its own width w1, so its
									// tiles need not line up with the pattern tiles.
									ri = request.result.getRight() - w1;

									while( x <= ri )
										{
											request.target.drawImageSlice( source.image, r.toRect(), x1, y1, w1, h1, 2, null );
											r.setX( r.getX() + w1 );
											x += w1;
										}

									if( x < request.result.getRight() )
										{
											r.setWidth( request.result.getRight() - x );
											request.target.drawImageSlice( source.image, r.toRect(), x1, y1, r.getWidth(), h1, 2, null );
										}
								}
						}
					else
						{
							if( bTile == true )
								{
									// This is the vertical form of the horizontal tiling: full
									// pattern tiles of height h2 go down from the top while one
									// still fits above the bottom, then one clipped tile covers
									// the rest.
									ri = request.result.getBottom() - h2;

									while( y <= ri )
										{
											request.target.drawImageSlice( pattern.image, r.toRect(), x2, y2, w2, h2, 2, brushCache );
											r.setY( r.getY() + h2 );
											y += h2;
										}

									if( y < request.result.getBottom() )
										{
											r.setHeight( request.result.getBottom() - y );
											request.target.drawImageSlice( pattern.image, r.toRect(), x2, y2, w2, r.getHeight(), 2, brushCache );
										}

									// Resets y and the tile rectangle so the primary image tiles
									// again from the top.
									y = request.result.getTop();

									r.set( x, y, r1.getWidth(), r1.getHeight() );
								}
							if( source.image != null )
								{
									// Full primary tiles of height h1 are placed first; a shorter
									// final tile then takes the top rows of the slice up to the
									// bottom edge.
									ri = request.result.getBottom() - h1;

									while( y <= ri )
										{
											request.target.drawImageSlice( source.image, r.toRect(), r1.getX(), r1.getY(), r1.getWidth(), r1.getHeight(), 2, null );
											r.setY( r.getY() + h1 );
											y += h1;
										}

									if( y < request.result.getBottom() )
										{
											r.setHeight( request.result.getBottom() - y );
											request.target.drawImageSlice( source.image, r.toRect(), r1.getX(), r1.getY(), w1, r.getHeight(), 2, null );
										}
								}
						}
				}
		}

	/**
	 * Draws one pattern-set item at its natural size with the caller's attributes. The anchor
	 * point is moved before the rectangle is built: for a right-anchored kind at x 100 with an
	 * image 12 wide, drawing starts at x 88.
	 */
	private void placeImage( Canvas target, int kind, Point pt, ImageAttributes brush )
		{
			ImageInfo img = secondaryImages.getItemImageInfo( kind ).clone();
			Rectangle imgBounds = img.bounds.toRect();
			// right- and bottom-anchored images end at the given point
			if( ( kind & 0x4000 ) != 0 )
				pt.setX( pt.getX() - imgBounds.getWidth() );
			if( ( kind & 0x400 ) != 0 )
				pt.setY( pt.getY() - imgBounds.getHeight() );
			Rectangle r = new Rectangle( pt.toPoint(), imgBounds.getSize().copy() );
			target.drawImageSlice( img.image, r.toRect(), imgBounds.getX(), imgBounds.getY(), imgBounds.getWidth(), imgBounds.getHeight(), 2, brush );
		}

	@Override
	public void renderText( TextRequest request )
		{
			// One brush built from the fill colour is shared by all four corner draws; it is
			// disposed only after the last one has used it.
			ImageAttributes brush = AdornmentBase.createBrush( request.data.settings.fillColor.getColor() );
			Canvas target = request.data.painter;

			// corner images: top-left, top-right, bottom-left, bottom-right
			placeImage( target, 4375, new Point( request.rect.getLeft(), request.rect.getTop() ).toPoint(), brush );
			placeImage( target, 16664, new Point( request.rect.getRight(), request.rect.getTop() ).toPoint(), brush );
			placeImage( target, 5145, new Point( request.rect.getLeft(), request.rect.getBottom() ).toPoint(), brush );
			placeImage( target, 17434, new Point( request.rect.getRight(), request.rect.getBottom() ).toPoint(), brush );

			brush.dispose();
		}

	@Override
	public boolean applyAdornment( DrawRequest request )
		{
			// The base class works on its own request, and its possibly changed bounds are copied
			// back before this method decides whether to shrink them itself.
			DrawRequest rq2 = new DrawRequest( request.bounds, request.applyOffset, request.settings );
			boolean bOK = super.applyAdornment( rq2 );
			request.bounds.assign( rq2.bounds );
			// When the base reports false, the bounds are inset by the side template sizes. For
			// example, north height 5 and south height 7 move y down by 5 and reduce the height by
			// 12; west and east adjust x and width the same way.
			if( bOK == false )
				{
					TextBlock north = getTemplate( 256 ).copy();
					TextBlock south = getTemplate( 1024 ).copy();
					TextBlock west = getTemplate( 4096 ).copy();
					TextBlock east = getTemplate( 16384 ).copy();
					request.bounds.setY( request.bounds.getY() + north.getHeight() );
					request.bounds.setHeight( request.bounds.getHeight() - ( north.getHeight() + south.getHeight() ) );
					request.bounds.setX( request.bounds.getX() + west.getWidth() );
					request.bounds.setWidth( request.bounds.getWidth() - ( west.getWidth() + east.getWidth() ) );
				}
			// Reports success even when the base did not, because in that case the bounds were
			// adjusted here.
			return true;
		}

	@Override
	public TextBlock getTemplate( int kind )
		{
			// Sizes come from the primary set unless it is empty, in which case the secondary set
			// is used.
			AdornmentImageSet imageSet = primaryImages.isEmpty() == true ? secondaryImages : primaryImages;
			// A kind with any of its low eight bits set names a single item. Its size comes from
			// the chosen set, or from secondaryImages when the chosen set has no image for that
			// kind.
			if( ( kind & 0xFF ) != 0 )
				{
					if( imageSet.getItemImageInfo( kind ).image != null )
						return new TextBlock( imageSet.getItemImageInfo( kind ).bounds.getWidth(), imageSet.getItemImageInfo( kind ).bounds.getHeight() );
					else
						return new TextBlock( secondaryImages.getItemImageInfo( kind ).bounds.getWidth(), secondaryImages.getItemImageInfo( kind ).bounds.getHeight() );
				}
			else
				{
					TextBlock size1 = new TextBlock();
					TextBlock size2 = new TextBlock();

					// a side takes the larger of its two corner images
					int i1 = 0;
					int i2 = 0;
					// Only the five side kinds listed are measured; any other kind without low
					// bits gives a 0 by 0 size.
					switch( kind )
						{
							case 256:
								i1 = 4353;
								i2 = 16643;
								break;
							case 512:
								i1 = 6660;
								i2 = 18949;
								break;
							case 1024:
								i1 = 5126;
								i2 = 17416;
								break;
							case 4096:
								i1 = 4353;
								i2 = 5126;
								break;
							case 16384:
								i1 = 16643;
								i2 = 17416;
								break;
							default:
								return new TextBlock( 0, 0 );
						}

					size1.assign( imageSet.getItemImageInfo( i1 ).bounds.getSize() );
					size2.assign( imageSet.getItemImageInfo( i2 ).bounds.getSize() );

					// Width and height are maximised separately: corner sizes of 8x6 and 5x9 give
					// 8x9.
					return new TextBlock( MathUtil.max( size1.getWidth(), size2.getWidth() ), MathUtil.max( size1.getHeight(), size2.getHeight() ) );
				}
		}

	@Override
	public Object copyFrom( Object obj )
		{
			// Image sets and the source are shared by reference with the copied adornment, not
			// duplicated.
			super.copyFrom( ( ImageAdornment ) obj );
			source = ( ( ImageAdornment ) obj ).source;
			primaryImages = ( ( ImageAdornment ) obj ).primaryImages;
			secondaryImages = ( ( ImageAdornment ) obj ).secondaryImages;
			flags = ( ( ImageAdornment ) obj ).flags;
			return this;
		}

	public static Assembly GetAssembly()
		{
			return new PelvoRix_WebForms_Adornments();
		}
}
