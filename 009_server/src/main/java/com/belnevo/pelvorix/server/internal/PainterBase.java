/*
 * Picks a border color, builds color-scaled image attributes from it, and sizes the rectangles
 * that subclass corner and edge painting works in. The color is the painter's own color,
 * colorProvider's color when that is empty, or an external color when the style's MaskExternal
 * bits are set. updateBrush reuses the brush until the chosen color differs from cachedColor, and
 * setColor or releaseBrush drop it. applyRectangle snaps a rectangle to whole margin steps using
 * corner sizes from createPainter, then shrinks it by borderWidths through intersect. drawCorner
 * and drawEdge map a ContentAlignment to a BorderPos and call the abstract paint methods.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.BorderPos;
import com.belnevo.pelvorix.server.internal.Adornments.PainterFlags;
import com.belnevo.pelvorix.server.internal.Adornments.RectangleDock;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorderType;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.ContentAlignment;
import com.belnevo.sfxnet.internal.GraphicsHandle;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SizeF;
import com.belnevo.sfxnet.internal.WrapMode;

public abstract class PainterBase extends com.belnevo.sfxnet.System.Object implements Paintable
{
	/**
	 * Color the current brush was built from; updateBrush compares the newly chosen color against
	 * it to decide whether to rebuild.
	 */
	public Color cachedColor = new Color();
	/**
	 * Null until updateBrush builds it; setColor, releaseBrush and a color change seen by
	 * updateBrush dispose it and set it back to null.
	 */
	public ImageAttributes brush = ( ImageAttributes )null;
	/**
	 * While this is empty and colorProvider is set, getColor and updateBrush take the provider's
	 * color instead.
	 */
	public Color color = new Color();
	/**
	 * Receives every color passed to setColor; setBorderType replaces it.
	 */
	public com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment border = ( com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment )null;
	public AttributeHolder colorProvider = ( AttributeHolder )null;
	/**
	 * Style whose borderColorKind getColor asks colorProvider for; updateBrush uses its style
	 * argument instead of this field.
	 */
	private AdornmentStyleBase context = ( AdornmentStyleBase )null;

	public PainterBase( AdornmentStyleBase style )
	{
		this.context = style;
	}

	/**
	 * With color empty and colorProvider set the result is
	 * colorProvider.getColor(context.borderColorKind), so context must then be non-null; a
	 * non-empty color is returned as is even when a provider exists.
	 */
	public Color getColor()
	{
		return ( com.belnevo.sfxnet.System.Object.notEqual( this.colorProvider, ( AttributeHolder )null ).mValue && this.color.isEmpty().mValue ? this.colorProvider.getColor( this.context.borderColorKind ) : this.color );
	}

	/**
	 * Stores the color, disposes any brush, forwards the color to border when one is set, and
	 * leaves brush null so the next updateBrush builds a fresh one whatever cachedColor holds.
	 */
	public void setColor( Color newColor )
	{
		this.color.set( newColor );
		if( ImageAttributes.notEqual( this.brush, ( ImageAttributes )null ).mValue )
		{
			this.brush.dispose();
		}

		if( com.belnevo.sfxnet.System.Object.notEqual( this.border, ( com.belnevo.pelvorix.server.internal.Adornments.IBorderAdornment )null ).mValue )
		{
			this.border.setColor( newColor );
		}

		this.brush = ( ImageAttributes )null;
	}

	/**
	 * With no brush this does nothing, so a second call has no effect.
	 */
	public void releaseBrush()
	{
		if( ImageAttributes.notEqual( this.brush, ( ImageAttributes )null ).mValue )
		{
			this.brush.dispose();
			this.brush = ( ImageAttributes )null;
		}
	}

	/**
	 * Any earlier border is dropped; later setColor calls go to this new SimpleBorder built from
	 * the type's raw value.
	 */
	public void setBorderType( SimpleBorderType.Underlying borderType )
	{
		this.border = new SimpleBorder( borderType.mValue );
	}

	/**
	 * Trims rect so the span between two corners is a whole multiple of the margin. Example: width
	 * 100, TopLeft and TopRight corner widths 10 and 12, margin width 20: excess is 78, 78 mod 20
	 * is 18, new width 82, leaving 60 = 3 × 20 between corners. Height works the same way with the
	 * TopLeft and BottomLeft corner heights.
	 */
	public void applyInsets( InsetContext insets )
	{
		Int32 excess = new Int32( 0 );
		// The greater-than-zero test skips an axis with a zero or negative margin, which also
		// keeps modulo away from a zero divisor.
		if( Int32.greater( insets.context.margin.getWidth(), new Int32( 0 ) ).mValue )
		{
			excess.assign( Int32.opSubtraction( Int32.opSubtraction( insets.rect.getWidth(), Int32.fromSingle( this.createPainter( BorderPos.TopLeft.mUnderlyingValue.copy() ).getWidth() ) ), Int32.fromSingle( this.createPainter( BorderPos.TopRight.mUnderlyingValue.copy() ).getWidth() ) ) );
			insets.rect.setWidth( Int32.opSubtraction( insets.rect.getWidth(), Int32.modulo( excess, insets.context.margin.getWidth() ) ) );
		}

		if( Int32.greater( insets.context.margin.getHeight(), new Int32( 0 ) ).mValue )
		{
			excess.assign( Int32.opSubtraction( Int32.opSubtraction( insets.rect.getHeight(), Int32.fromSingle( this.createPainter( BorderPos.TopLeft.mUnderlyingValue.copy() ).getHeight() ) ), Int32.fromSingle( this.createPainter( BorderPos.BottomLeft.mUnderlyingValue.copy() ).getHeight() ) ) );
			insets.rect.setHeight( Int32.opSubtraction( insets.rect.getHeight(), Int32.modulo( excess, insets.context.margin.getHeight() ) ) );
		}
	}

	/**
	 * Reads otherRect as insets: its x and y move the origin in, and x plus width (or y plus
	 * height) come off the size. Example: rect (0,0,100,50) with otherRect (2,3,4,5) gives
	 * (2,3,94,42).
	 */
	public com.belnevo.sfxnet.internal.Bounds intersect( BoundsPair pair )
	{
		// Only reads both rectangles; the result is a new com.belnevo.sfxnet.internal.Bounds.
		return new com.belnevo.sfxnet.internal.Bounds( Int32.opAddition( pair.rect.getX(), pair.otherRect.getX() ).copy(), Int32.opAddition( pair.rect.getY(), pair.otherRect.getY() ).copy(), Int32.opSubtraction( Int32.opSubtraction( pair.rect.getWidth(), pair.otherRect.getX() ), pair.otherRect.getWidth() ).copy(), Int32.opSubtraction( Int32.opSubtraction( pair.rect.getHeight(), pair.otherRect.getY() ), pair.otherRect.getHeight() ).copy() );
	}

	// Computes one rectangle per padding entry, placed inside the bounds according to its dock flags.
	public com.belnevo.sfxnet.internal.Bounds[] layoutDockedRects( Padding2[] paddings, com.belnevo.sfxnet.internal.Bounds bounds )
	{
		Int32 index = new Int32( 0 );
		Int32 count = new Int32( 0 );
		// A null or empty array gives null rather than an empty array, so callers must check for
		// null.
		if( Array.areEqual( paddings, ( Padding2[] )null ).mValue )
		{
			return ( com.belnevo.sfxnet.internal.Bounds[] )null;
		}
		else
		{
			count.assign( new Int32( paddings.length ) );
			if( Int32.equal( count, new Int32( 0 ) ).mValue )
			{
				return ( com.belnevo.sfxnet.internal.Bounds[] )null;
			}
			else
			{
				// One Bounds per padding, in the same order; each is filled in place by the loop
				// below.
				com.belnevo.sfxnet.internal.Bounds[] rects = com.belnevo.sfxnet.internal.Bounds.createArray( count );
				index.assign( new Int32( 0 ) );

				while( Int32.less( index, count ).mValue )
				{
					// With Left set, left is an offset from bounds' left edge; if Right is set too
					// the rect stretches to right short of bounds' right edge, otherwise right is
					// used as the width. Example, bounds from 10 to 110, left 5, right 20: Left
					// and Right give x 15, width 75; Left alone gives x 15, width 20.
					if( RectangleDock.Underlying.notEqual( RectangleDock.Underlying.and( new RectangleDock.Underlying( paddings[ index.mValue ].dock ), RectangleDock.Left.mUnderlyingValue ), new RectangleDock.Underlying( 0 ) ).mValue )
					{
						rects[ index.mValue ].setX( Int32.opAddition( new Int32( paddings[ index.mValue ].left ), bounds.getLeft() ) );
						if( RectangleDock.Underlying.notEqual( RectangleDock.Underlying.and( new RectangleDock.Underlying( paddings[ index.mValue ].dock ), RectangleDock.Right.mUnderlyingValue ), new RectangleDock.Underlying( 0 ) ).mValue )
						{
							rects[ index.mValue ].setWidth( Int32.opSubtraction( Int32.opSubtraction( bounds.getRight(), new Int32( paddings[ index.mValue ].right ) ), rects[ index.mValue ].getLeft() ) );
						}
						else
						{
							rects[ index.mValue ].setWidth( new Int32( paddings[ index.mValue ].right ) );
						}
					}
					else
					{
						// Without Left, whether or not Right is set, the rect hangs from the
						// right: left becomes the width and right the gap to bounds' right edge.
						// Same numbers: x = 110 - 20 - 5 = 85, width 5, ending at 90.
						rects[ index.mValue ].setX( Int32.opSubtraction( Int32.opSubtraction( bounds.getRight(), new Int32( paddings[ index.mValue ].right ) ), new Int32( paddings[ index.mValue ].left ) ) );
						rects[ index.mValue ].setWidth( new Int32( paddings[ index.mValue ].left ) );
					}

					// Vertical placement mirrors the horizontal one, with Top, Bottom, top and
					// bottom in the roles of Left, Right, left and right.
					if( RectangleDock.Underlying.notEqual( RectangleDock.Underlying.and( new RectangleDock.Underlying( paddings[ index.mValue ].dock ), RectangleDock.Top.mUnderlyingValue ), new RectangleDock.Underlying( 0 ) ).mValue )
					{
						rects[ index.mValue ].setY( Int32.opAddition( new Int32( paddings[ index.mValue ].top ), bounds.getTop() ) );
						if( RectangleDock.Underlying.notEqual( RectangleDock.Underlying.and( new RectangleDock.Underlying( paddings[ index.mValue ].dock ), RectangleDock.Bottom.mUnderlyingValue ), new RectangleDock.Underlying( 0 ) ).mValue )
						{
							rects[ index.mValue ].setHeight( Int32.opSubtraction( Int32.opSubtraction( bounds.getBottom(), new Int32( paddings[ index.mValue ].bottom ) ), rects[ index.mValue ].getTop() ) );
						}
						else
						{
							rects[ index.mValue ].setHeight( new Int32( paddings[ index.mValue ].bottom ) );
						}
					}
					else
					{
						rects[ index.mValue ].setY( Int32.opSubtraction( Int32.opSubtraction( bounds.getBottom(), new Int32( paddings[ index.mValue ].bottom ) ), new Int32( paddings[ index.mValue ].top ) ) );
						rects[ index.mValue ].setHeight( new Int32( paddings[ index.mValue ].top ) );
					}

					// The loop's only change to index, stepping to the next padding.
					Int32.at( index );
				}

				return rects;
			}
		}
	}

	// Builds image attributes whose color matrix is scaled by the components of the given color.
	public static ImageAttributes createBrush( Color tint )
	{
		// Each call returns a new object; the caller owns it, and this class disposes the ones it
		// stores in brush.
		ImageAttributes attributes = new ImageAttributes();
		ColorMatrix matrix = new ColorMatrix();
		matrix.setRedScale( Single.l( Single.x( tint.getR() ), new Single( 255.0F ) ) );
		matrix.setGreenScale( Single.l( Single.x( tint.getG() ), new Single( 255.0F ) ) );
		matrix.setBlueScale( Single.l( Single.x( tint.getB() ), new Single( 255.0F ) ) );
		matrix.setAlphaScale( Single.l( Single.x( tint.getA() ), new Single( 255.0F ) ) );
		// Tile repeats the image when it is drawn into an area larger than itself.
		attributes.setWrapMode( WrapMode.Tile.mUnderlyingValue.copy() );
		attributes.setColorMatrix( matrix, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy() );
		return attributes;
	}

	/**
	 * Order of choice: the external color when style is non-null and has any MaskExternal bit set;
	 * then the provider's color for style.borderColorKind when style is non-null, colorProvider is
	 * set and color is empty; otherwise color. A null style always falls through to color.
	 */
	public void updateBrush( AdornmentStyleBase style, Color externalColor )
	{
		Color effectiveColor = new Color();
		if( AdornmentStyleBase.notEqual( style, ( AdornmentStyleBase )null ).mValue && PainterFlags.Underlying.isNotEqual( PainterFlags.Underlying.and( style.flags, PainterFlags.MaskExternal.mUnderlyingValue ), new PainterFlags.Underlying( 0 ) ).mValue )
		{
			effectiveColor.set( externalColor );
		}
		else if( AdornmentStyleBase.notEqual( style, ( AdornmentStyleBase )null ).mValue && com.belnevo.sfxnet.System.Object.notEqual( this.colorProvider, ( AttributeHolder )null ).mValue && this.color.isEmpty().mValue )
		{
			effectiveColor.set( this.colorProvider.getColor( style.borderColorKind ) );
		}
		else
		{
			effectiveColor.set( this.color );
		}

		// An unchanged color with an existing brush keeps it, so repeated calls with the same
		// color build nothing new.
		if( Color.colorsDiffer( effectiveColor.copyColor(), this.cachedColor.copyColor() ) && ImageAttributes.notEqual( this.brush, ( ImageAttributes )null ).mValue )
		{
			this.brush.dispose();
			this.brush = ( ImageAttributes )null;
		}

		// Runs on a first call, after setColor or releaseBrush, or after the dispose above;
		// cachedColor is updated together with the new brush.
		if( ImageAttributes.equal( this.brush, ( ImageAttributes )null ).mValue )
		{
			this.cachedColor.set( effectiveColor );
			this.brush = createBrush( effectiveColor.copyColor() );
		}
	}

	/**
	 * Called by drawCorner with a rect already placed and sized by createPainter for the corner's
	 * position.
	 */
	public abstract void paintCorner( CornerArgs args );

	public abstract void paintEdge( EdgeArgs args );

	/**
	 * Returns the size of the piece at a border position; applyInsets, drawCorner and getPainter
	 * all size pieces from it.
	 */
	public abstract SizeF createPainter( BorderPos.Underlying position );

	public abstract void paintFrame( FrameArgs args );

	/**
	 * Returns whether the border-width shrink ran. The inset step runs only when flag is set; the
	 * shrink runs only when borderWidths has a non-zero width, whatever its x and y.
	 */
	public com.belnevo.sfxnet.System.Boolean applyRectangle( PaintRequest request )
	{
		if( request.flag.mValue )
		{
			// InsetContext holds request.rect by reference, so applyInsets trims the caller's
			// rectangle directly.
			InsetContext insets = new InsetContext( request.rect, request.context );
			this.applyInsets( insets );
			request.rect.assign( insets.rect );
		}

		if( Int32.notEqual( request.context.borderWidths.getWidth(), new Int32( 0 ) ).mValue )
		{
			BoundsPair pair = new BoundsPair( request.rect, request.context.borderWidths );
			com.belnevo.sfxnet.internal.Bounds inner = this.intersect( pair ).copy();
			request.rect.assign( pair.rect );
			request.context.borderWidths.assign( pair.otherRect );
			request.rect.assign( inner );
			return new com.belnevo.sfxnet.System.Boolean( true );
		}
		else
		{
			return new com.belnevo.sfxnet.System.Boolean( false );
		}
	}

	/**
	 * An alignment that toBorderPos doesn't map gives position 0, and the corner is then sized
	 * from createPainter for that position.
	 */
	public void drawCorner( GraphicsHandle graphics, PointF location, ContentAlignment.Underlying alignment )
	{
		BorderPos.Underlying position = this.toBorderPos( alignment.copy() ).copy();
		com.belnevo.sfxnet.internal.Bounds bounds = new com.belnevo.sfxnet.internal.Bounds( location.toPoint(), this.createPainter( position.copy() ).toSize() );
		CornerArgs args = new CornerArgs( new GraphicsWrapper( graphics ), position, bounds );
		this.paintCorner( args );
		bounds.assign( args.rect );
	}

	public void drawEdge( GraphicsHandle graphics, com.belnevo.sfxnet.internal.Bounds bounds, ContentAlignment.Underlying alignment )
	{
		// Only MiddleLeft and MiddleRight count as side edges; that flag goes to EdgeArgs.filled,
		// and the index passed is always 1.
		com.belnevo.sfxnet.System.Boolean sideEdge = new com.belnevo.sfxnet.System.Boolean( ContentAlignment.Underlying.equalTo( alignment, ContentAlignment.MiddleLeft.mUnderlyingValue ).mValue || ContentAlignment.Underlying.equalTo( alignment, ContentAlignment.MiddleRight.mUnderlyingValue ).mValue );
		// EdgeArgs keeps bounds by reference, so paintEdge's changes to args.rect show in the
		// caller's bounds.
		EdgeArgs args = new EdgeArgs( new GraphicsWrapper( graphics ), this.toBorderPos( alignment.copy() ), bounds, new Int32( 1 ), sideEdge.copyBoolean() );
		this.paintEdge( args );
		bounds.assign( args.rect );
	}

	/**
	 * Uses the same alignment mapping as drawCorner and drawEdge.
	 */
	public SizeF getPainter( ContentAlignment.Underlying alignment )
	{
		return this.createPainter( this.toBorderPos( alignment.copy() ).copy() );
	}

	// Maps an alignment to the border position at the same place; any other value maps to 0.
	private BorderPos.Underlying toBorderPos( ContentAlignment.Underlying alignment )
	{
		// The listed values are single bits, so a combined alignment such as 1 + 2 = 3 also falls
		// to the default.
		switch( alignment.mValue )
		{
			case 1:
				return BorderPos.TopLeft.mUnderlyingValue;
			case 2:
				return BorderPos.TopCenter.mUnderlyingValue;
			case 4:
				return BorderPos.TopRight.mUnderlyingValue;
			case 16:
				return BorderPos.MiddleLeft.mUnderlyingValue;
			case 64:
				return BorderPos.MiddleRight.mUnderlyingValue;
			case 256:
				return BorderPos.BottomLeft.mUnderlyingValue;
			case 512:
				return BorderPos.BottomCenter.mUnderlyingValue;
			case 1024:
				return BorderPos.BottomRight.mUnderlyingValue;
			default:
				return new BorderPos.Underlying( 0 );
		}
	}

	// Copies all state from another painter.
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object source )
	{
		// Throws ClassCastException unless source is a PainterBase. The two colors are copied by
		// value with set, while brush, border, colorProvider and context are shared, so both
		// painters then hold the same brush object.
		super.copyFrom( ( PainterBase )source );
		this.cachedColor.set( ( ( PainterBase )source ).cachedColor );
		this.brush = ( ( PainterBase )source ).brush;
		this.color.set( ( ( PainterBase )source ).color );
		this.border = ( ( PainterBase )source ).border;
		this.colorProvider = ( ( PainterBase )source ).colorProvider;
		this.context = ( ( PainterBase )source ).context;
		return this;
	}

	@Override
	public void reinitializeFields()
	{
		// Gives cachedColor and color new empty instances after the base reset; brush, border,
		// colorProvider and context are left as they are.
		super.reinitializeFields();
		this.cachedColor = new Color();
		this.color = new Color();
	}

	public static Assembly GetAssembly()
	{
		// Returns a new PelvoRix_WebForms_Adornments on each call.
		return new PelvoRix_WebForms_Adornments();
	}

	/**
	 * Argument bundle for paintCorner; position is copied into the object's own instance while
	 * owner is shared.
	 */
	public static class CornerArgs
	{
		public GraphicsContext owner = ( GraphicsContext )null;
		public BorderPos.Underlying position = new BorderPos.Underlying();
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();

		public CornerArgs( GraphicsContext owner, BorderPos.Underlying position, com.belnevo.sfxnet.internal.Bounds rect )
		{
			this.owner = owner;
			this.position.copyFrom( position );
			// rect is kept by reference, so a painter writing to it changes the caller's
			// com.belnevo.sfxnet.internal.Bounds.
			this.rect = rect;
		}
	}

	/**
	 * Argument bundle for paintEdge; rect and owner are shared with the caller, while position,
	 * index and filled are copied into the object's own instances.
	 */
	public static class EdgeArgs
	{
		public GraphicsContext owner = ( GraphicsContext )null;
		public BorderPos.Underlying position = new BorderPos.Underlying();
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
		public Int32 index = new Int32( 0 );
		public com.belnevo.sfxnet.System.Boolean filled = new com.belnevo.sfxnet.System.Boolean( false );

		public EdgeArgs( GraphicsContext owner, BorderPos.Underlying position, com.belnevo.sfxnet.internal.Bounds rect, Int32 index, com.belnevo.sfxnet.System.Boolean filled )
		{
			this.owner = owner;
			this.position.copyFrom( position );
			this.rect = rect;
			this.index.assign( index );
			this.filled.setBool( filled );
		}
	}

	/**
	 * Input to applyRectangle; rect is the caller's object and is rewritten in place, and flag
	 * picks whether the inset step runs.
	 */
	public static class PaintRequest
	{
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
		public com.belnevo.sfxnet.System.Boolean flag = new com.belnevo.sfxnet.System.Boolean( false );
		public AdornmentStyleBase context = ( AdornmentStyleBase )null;

		public PaintRequest( com.belnevo.sfxnet.internal.Bounds rect, com.belnevo.sfxnet.System.Boolean flag, AdornmentStyleBase context )
		{
			this.rect = rect;
			this.flag.setBool( flag );
			this.context = context;
		}
	}

	/**
	 * Two rectangles handed to intersect by reference; otherRect is read as inset amounts.
	 */
	public static class BoundsPair
	{
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
		public com.belnevo.sfxnet.internal.Bounds otherRect = new com.belnevo.sfxnet.internal.Bounds();

		public BoundsPair( com.belnevo.sfxnet.internal.Bounds rect, com.belnevo.sfxnet.internal.Bounds otherRect )
		{
			this.rect = rect;
			this.otherRect = otherRect;
		}
	}

	/**
	 * Handed to applyInsets; rect is held by reference so its trimming reaches the caller, and
	 * context supplies the margin.
	 */
	public static class InsetContext
	{
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();
		public AdornmentStyleBase context = ( AdornmentStyleBase )null;

		public InsetContext( com.belnevo.sfxnet.internal.Bounds rect, AdornmentStyleBase context )
		{
			this.rect = rect;
			this.context = context;
		}
	}

	/**
	 * Argument bundle for paintFrame; both fields take the caller's objects by reference,
	 * replacing the instances made by their initializers.
	 */
	public static class FrameArgs
	{
		public ChartLayoutState layout = new ChartLayoutState();
		public com.belnevo.sfxnet.internal.Bounds rect = new com.belnevo.sfxnet.internal.Bounds();

		public FrameArgs( ChartLayoutState layout, com.belnevo.sfxnet.internal.Bounds rect )
		{
			this.layout = layout;
			this.rect = rect;
		}
	}
}
