/*
 * Paints a scroll bar (a track, a thumb and two arrow buttons) for an element drawn by an
 * ElementPainter, and moves a scroll position when the arrow and page regions it registers are
 * triggered. configure sets maxPosition, scale and flags, and derives largeChange and thumbLength.
 * draw stores the track rectangle, and drawScroll then places the thumb from position/maxPosition,
 * paints it and hands each arrow and page rectangle to the graphics context with a command id.
 * handleCommand steps the position by one or by largeChange, clamping at 0 and maxPosition, and
 * then calls owner.attach. configure is expected before draw: while maxPosition is still zero,
 * drawScroll returns without painting.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.pelvorix.server.internal.Internal.SmoothFlags;
import com.belnevo.pelvorix.server.internal.Internal.UIString;
import com.belnevo.pelvorix.server.internal.Internal.UIValue;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Cursors;
import com.belnevo.sfxnet.internal.Debug;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.ValueType;

import java.util.Arrays;
import java.util.EnumSet;

public final class AxisPainter extends com.belnevo.sfxnet.System.Object implements ChartElement3
{
	/**
	 * Outer rectangle of the whole bar, replaced from DrawArgs.region on every draw; the thumb and
	 * both buttons are measured from it.
	 */
	private Bounds track;
	/**
	 * Recomputed by drawScroll from position on every paint; the page areas of the buttons are
	 * measured against it.
	 */
	private Bounds thumb;
	/**
	 * Set by configure to scale times the usable length, capped at that length, and raised to
	 * minThumb when drawn.
	 */
	private Int32 thumbLength;
	private Int32 maxPosition;
	/**
	 * Amount one page command moves the position; configure sets it to zero when the content fits,
	 * so page commands then leave the position unchanged.
	 */
	private Int32 largeChange;
	private Int32 position;
	private Flags.Underlying flags;
	/**
	 * Divisor in configure's virtual-size calculation and factor for the thumb length.
	 */
	private Double scale;
	/**
	 * Receives attach(this) after every command and supplies the name used by getText.
	 */
	private ElementPainter owner;

	public Int32 getPosition()
	{
		return this.position;
	}

	/**
	 * No range check happens here; the clamping is done by handleCommand and, from above only, by
	 * configure.
	 */
	public void setPosition( Int32 value )
	{
		this.position.assign( value );
	}

	public Int32 getMaxPosition()
	{
		return this.maxPosition;
	}

	public Double getScale()
	{
		return this.scale;
	}

	public Bounds getTrack()
	{
		return this.track;
	}

	public Boolean isHorizontal()
	{
		return Flags.Underlying.notEqualTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.Horz.mUnderlyingValue ), new Flags.Underlying( 0 ) );
	}

	public Boolean isHidden()
	{
		return Flags.Underlying.equalTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.Hidden.mUnderlyingValue ), new Flags.Underlying( 0 ) );
	}

	public void setHidden( Boolean hidden )
	{
		if( hidden.mValue )
		{
			this.flags = Flags.Underlying.bitwiseAnd( this.flags, Flags.Underlying.complement( Flags.Hidden.mUnderlyingValue ) );
		}
		else
		{
			this.flags = Flags.Underlying.bitwiseOr( this.flags, Flags.Hidden.mUnderlyingValue );
		}
	}

	public Boolean isDisabled()
	{
		return new Boolean( Int32.greaterThan( this.maxPosition, new Int32( 0 ) ).mValue && this.isHidden().mValue );
	}

	public Flags.Underlying getFlags()
	{
		return this.flags;
	}

	public void addFlags( Flags.Underlying flags )
	{
		this.flags.assign( flags );
	}

	public com.belnevo.sfxnet.System.Object getDefaultObject()
	{
		return (com.belnevo.sfxnet.System.Object)null;
	}

	/**
	 * Every instance reports the Scroll hit type, whatever its flags.
	 */
	public HitType.Underlying getHitType()
	{
		return HitType.Scroll.mUnderlyingValue;
	}

	/**
	 * One arrow button and the page area between it and the thumb, laid out once from copies of
	 * the track and thumb rectangles for a single direction. hitTest records through overflow
	 * whether a point fell in the page area rather than on the arrow.
	 */
	private static class ScrollButton extends com.belnevo.sfxnet.System.Object
	{
		private Bounds rect;
		private Bounds otherRect;
		private Direction.Underlying direction;
		private Boolean overflow;

		/**
		 * Space reserved at each end of the track; the arrow rectangle inside it is only minThumb
		 * - 2 = 8 pixels square.
		 */
		public static final int BUTTON_SIZE = 11;
		public static final Int32 buttonSize = new Int32( BUTTON_SIZE );

		public ScrollButton( Bounds trackBounds, Bounds thumbBounds, Direction.Underlying direction )
		{
			this.rect = new Bounds();
			this.otherRect = new Bounds();
			this.direction = new Direction.Underlying();
			this.overflow = new Boolean( false );
			this.direction.assign( direction );
			// rect is the arrow button, otherRect the page area between the button and the thumb
			switch( this.direction.mValue )
			{
				// Up: the 8x8 arrow sits one pixel inside the top-left corner. The page area runs
				// from track.y + 12 down to two pixels above the thumb; with track y 0 and thumb y
				// 40 it gets y 12 and height 40 - 11 - 2 = 27.
				case Direction.Underlying.Up:
				{
					{
						this.rect.setBounds( Int32.add( trackBounds.getX(), new Int32( 1 ) ).copy(), Int32.add( trackBounds.getY(), new Int32( 1 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy() );
						this.otherRect.setBounds( thumbBounds.getX().copy(), Int32.add( Int32.add( trackBounds.getY(), buttonSize ), new Int32( 1 ) ).copy(), thumbBounds.getWidth().copy(), Int32.subtract( Int32.subtract( thumbBounds.getY(), Int32.add( trackBounds.getY(), buttonSize ) ), new Int32( 2 ) ).copy() );
						return;
					}
				}

				// Down: the arrow starts at bottom - 10 + 1. The page area starts just below the
				// thumb; with track bottom 200 and thumb bottom 150 it gets y 151 and height 200 -
				// 11 - 150 - 2 = 37.
				case Direction.Underlying.Down:
				{
					{
						this.rect.setBounds( Int32.add( trackBounds.getX(), new Int32( 1 ) ).copy(), Int32.add( Int32.subtract( trackBounds.getBottom(), AxisPainter.minThumb ), new Int32( 1 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy() );
						this.otherRect.setBounds( thumbBounds.getX().copy(), Int32.add( thumbBounds.getBottom(), new Int32( 1 ) ).copy(), thumbBounds.getWidth().copy(), Int32.subtract( Int32.subtract( Int32.subtract( trackBounds.getBottom(), buttonSize ), thumbBounds.getBottom() ), new Int32( 2 ) ).copy() );
						return;
					}
				}

				// Left: the arrow is 7 wide and 8 high. The page area runs from track.x + 12 to
				// two pixels before the thumb and takes the thumb's y and height.
				case Direction.Underlying.Left:
				{
					{
						this.rect.setBounds( Int32.add( trackBounds.getX(), new Int32( 1 ) ).copy(), Int32.add( trackBounds.getY(), new Int32( 1 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 3 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy() );
						this.otherRect.setBounds( Int32.add( Int32.add( trackBounds.getX(), buttonSize ), new Int32( 1 ) ).copy(), thumbBounds.getY().copy(), Int32.subtract( Int32.subtract( thumbBounds.getX(), Int32.add( trackBounds.getX(), buttonSize ) ), new Int32( 2 ) ).copy(), thumbBounds.getHeight().copy() );
						return;
					}
				}

				// Right: the arrow starts at right - 10 + 2 = right - 8. The page area begins one
				// pixel after the thumb's right edge.
				case Direction.Underlying.Right:
				{
					{
						this.rect.setBounds( Int32.add( Int32.subtract( trackBounds.getRight(), AxisPainter.minThumb ), new Int32( 2 ) ).copy(), Int32.add( trackBounds.getY(), new Int32( 1 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 2 ) ).copy() );
						this.otherRect.setBounds( Int32.add( thumbBounds.getRight(), new Int32( 1 ) ).copy(), thumbBounds.getY().copy(), Int32.subtract( Int32.subtract( Int32.subtract( trackBounds.getRight(), buttonSize ), thumbBounds.getRight() ), new Int32( 2 ) ).copy(), thumbBounds.getHeight().copy() );
						return;
					}
				}

				// Any other direction value leaves both rectangles empty.
				default:
					break;
			}
		}

		public Direction.Underlying getDirection()
		{
			return this.direction;
		}

		public Bounds getRect()
		{
			return this.rect;
		}

		public Bounds getOtherRect()
		{
			return this.otherRect;
		}

		public Boolean getOverflow()
		{
			return this.overflow;
		}

		/**
		 * Gives the sign of movement for this button: Right gives +1 and Left gives -1. Up gives
		 * +1 and Down gives -1, and both are swapped when top2Bottom is set. drawScroll maps a
		 * positive result to the forward commands.
		 */
		public Int32 getOffset( Boolean top2Bottom )
		{
			Int32 offset = Int32.plus( new Int32( 1 ) ).copy();
			if( top2Bottom.mValue && ( Direction.Underlying.equalTo( this.direction, Direction.Up.mUnderlyingValue ).mValue || Direction.Underlying.equalTo( this.direction, Direction.Down.mUnderlyingValue ).mValue ) )
			{
				offset.assign( Int32.negate( new Int32( 1 ) ) );
			}
			if( Direction.Underlying.equalTo( this.direction, Direction.Left.mUnderlyingValue ).mValue || Direction.Underlying.equalTo( this.direction, Direction.Down.mUnderlyingValue ).mValue )
			{
				offset.assign( Int32.negate( offset ) );
			}
			return offset;
		}

		/**
		 * Draws the arrow as a triangle whose apex points in the button's direction, plus a
		 * one-pixel bar of length minThumb along its base side. For Up the bar sits one pixel
		 * below the arrow, and for Down two pixels above it.
		 */
		public void drawArrow( GraphicsContext graphics, Brush brush )
		{
			PointF[] vertices = (PointF[])null;
			Bounds pauseRect = Bounds.EMPTY.copy();
			switch( this.direction.mValue )
			{
				case Direction.Underlying.Up:
				{
					{
						vertices = new PointF[] { new PointF( Int32.divide( Int32.add( this.rect.getX(), this.rect.getRight() ), new Int32( 2 ) ).copy(), this.rect.getY().copy() ), new PointF( this.rect.getRight().copy(), this.rect.getBottom().copy() ), new PointF( this.rect.getX().copy(), this.rect.getBottom().copy() ) };
						pauseRect.setBounds( this.rect.getX().copy(), Int32.add( this.rect.getBottom(), new Int32( 1 ) ).copy(), AxisPainter.minThumb.copy(), new Int32( 1 ) );
						break;
					}
				}

				case Direction.Underlying.Down:
				{
					{
						vertices = new PointF[] { new PointF( Int32.divide( Int32.add( this.rect.getX(), this.rect.getRight() ), new Int32( 2 ) ).copy(), this.rect.getBottom().copy() ), new PointF( this.rect.getRight().copy(), this.rect.getY().copy() ), new PointF( this.rect.getX().copy(), this.rect.getY().copy() ) };
						pauseRect.setBounds( this.rect.getX().copy(), Int32.subtract( this.rect.getY(), new Int32( 2 ) ).copy(), AxisPainter.minThumb.copy(), new Int32( 1 ) );
						break;
					}
				}

				case Direction.Underlying.Left:
				{
					{
						vertices = new PointF[] { new PointF( this.rect.getX().copy(), Int32.divide( Int32.add( this.rect.getY(), this.rect.getBottom() ), new Int32( 2 ) ).copy() ), new PointF( this.rect.getRight().copy(), this.rect.getY().copy() ), new PointF( this.rect.getRight().copy(), this.rect.getBottom().copy() ) };
						pauseRect.setBounds( Int32.add( this.rect.getRight(), new Int32( 1 ) ).copy(), this.rect.getY().copy(), new Int32( 1 ), AxisPainter.minThumb.copy() );
						break;
					}
				}

				case Direction.Underlying.Right:
				{
					{
						vertices = new PointF[] { new PointF( this.rect.getRight().copy(), Int32.divide( Int32.add( this.rect.getY(), this.rect.getBottom() ), new Int32( 2 ) ).copy() ), new PointF( this.rect.getX().copy(), this.rect.getY().copy() ), new PointF( this.rect.getX().copy(), this.rect.getBottom().copy() ) };
						pauseRect.setBounds( Int32.subtract( this.rect.getX(), new Int32( 2 ) ).copy(), this.rect.getY().copy(), new Int32( 1 ), AxisPainter.minThumb.copy() );
						break;
					}
				}

				default:
					break;
			}
			// Smoothing is switched off only for the bar and restored before drawLines, so the
			// triangle's edges use whatever smoothing the caller had set.
			SmoothFlags.Underlying smoothing = graphics.getSmoothing().copy();
			graphics.setSmoothing( SmoothFlags.None.mUnderlyingValue );
			graphics.drawPoint( brush, pauseRect.copy() );
			graphics.setSmoothing( smoothing );
			graphics.drawLines( brush, vertices );
		}

		/**
		 * Returns true for a point on the arrow, leaving overflow false. Otherwise it returns
		 * overflow, which is true only when the point lies in the page area. overflow is replaced
		 * by a fresh false on each call, so an earlier result never carries over.
		 */
		public Boolean hitTest( Int32 x, Int32 y )
		{
			this.overflow = new Boolean( false );
			if( this.rect.contains( x.copy(), y.copy() ).mValue )
			{
				return new Boolean( true );
			}
			this.overflow.assign( this.otherRect.contains( x.copy(), y.copy() ) );
			return this.overflow;
		}

		/**
		 * Copies all four fields from another ScrollButton; a cast failure results if r is of
		 * another type.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object r )
		{
			super.copyFrom( (ScrollButton)r );
			this.rect.assign( ( (ScrollButton)r ).rect );
			this.otherRect.assign( ( (ScrollButton)r ).otherRect );
			this.direction.assign( ( (ScrollButton)r ).direction );
			this.overflow.assign( ( (ScrollButton)r ).overflow );
			return this;
		}

		/**
		 * Gives every field a fresh default object instead of clearing the existing ones.
		 */
		@Override
		public void resetFields()
		{
			super.resetFields();
			this.rect = new Bounds();
			this.otherRect = new Bounds();
			this.direction = new Direction.Underlying();
			this.overflow = new Boolean();
		}
	}

	/**
	 * Starts with empty rectangles, zero numbers and no flags. A null owner trips the debug
	 * assertion, and owner is used later by getText and handleCommand.
	 */
	public AxisPainter( ElementPainter _owner )
	{
		this.track = new Bounds();
		this.thumb = new Bounds();
		this.thumbLength = new Int32( 0 );
		this.maxPosition = new Int32( 0 );
		this.largeChange = new Int32( 0 );
		this.position = new Int32( 0 );
		this.flags = new Flags.Underlying();
		this.scale = new Double( 0.0 );
		this.owner = (ElementPainter)null;
		Debug.assertTrue( com.belnevo.sfxnet.System.Object.notEquals( _owner, (ElementPainter)null ).copy() );
		this.owner = _owner;
	}

	/**
	 * Parameters for one draw call: the graphics context, the track fill colour, the border colour
	 * (also used for the thumb and arrows) and the track rectangle.
	 */
	public static class DrawArgs
	{
		public GraphicsContext owner;
		public Color fillColor;
		public Color borderColor;
		public Bounds region;

		public DrawArgs( GraphicsContext _owner, Color fill, Color border, Bounds area )
		{
			this.owner = (GraphicsContext)null;
			this.fillColor = new Color();
			this.borderColor = new Color();
			this.region = new Bounds();
			this.owner = _owner;
			this.fillColor.assign( fill );
			this.borderColor.assign( border );
			// region keeps the caller's Bounds object itself; draw later assigns its value into
			// track.
			this.region = area;
		}
	}

	/**
	 * The track must be stored before drawScroll, because the thumb and button geometry are all
	 * derived from it.
	 */
	public void draw( DrawArgs args )
	{
		this.track.assign( args.region );
		this.drawScroll( args.owner, args.fillColor.copy(), args.borderColor.copy() );
	}

	/**
	 * Derives paging and thumb size from the visible extent and scale. Example: extent 220 and
	 * scale 0.5 give virtualSize 440 and maxWidth 200. With maxPosition 240, largeChange is
	 * 200*240/(440-200) = 200 and thumbLength is 100.
	 */
	public void configure( Int32 extent, Double scale, Int32 maxPosition, Flags.Underlying flags )
	{
		this.maxPosition.assign( maxPosition );
		// Position is only lowered to fit a smaller maxPosition here; nothing raises a negative
		// value.
		this.position.assign( MathUtil.min( this.maxPosition.copy(), this.position.copy() ) );
		this.scale.assign( scale );
		this.flags.assign( flags );
		// virtual size of the content and the track length left between both buttons
		Int32 virtualSize = Int32.fromDouble( Double.divide( Double.fromInt( extent ), this.scale ) ).copy();
		// Usable length between the buttons: extent minus (2*11 - 2), that is extent - 20.
		Int32 maxWidth = Int32.subtract( extent, Int32.subtract( Int32.multiply( ScrollButton.buttonSize, new Int32( 2 ) ), new Int32( 2 ) ) );
		if( Int32.greaterThan( virtualSize, maxWidth ).mValue )
		{
			// Integer division, so the fraction is dropped; this branch is taken only when
			// virtualSize exceeds maxWidth, so the divisor is positive.
			this.largeChange.assign( Int32.divide( Int32.multiply( maxWidth, this.maxPosition ), Int32.subtract( virtualSize, maxWidth ) ) );
		}
		else
		{
			this.largeChange = new Int32( 0 );
		}
		this.thumbLength.assign( Int32.fromDouble( Double.multiply( this.scale, Double.fromInt( maxWidth ) ) ) );
		// A scale above 1 would make the thumb longer than the track, so it is capped at maxWidth.
		if( Int32.greaterThan( this.thumbLength, maxWidth ).mValue )
		{
			this.thumbLength.assign( maxWidth );
		}
	}

	/**
	 * Index 0 is the Left or Up button and index 1 the Right or Down one, chosen by the Horz flag.
	 * Each is built from copies of the current track and thumb, so this must run after drawScroll
	 * has placed the thumb.
	 */
	private ScrollButton[] createButtons()
	{
		ScrollButton[] buttons = new ScrollButton[ 2 ];
		if( Flags.Underlying.notEqualTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.Horz.mUnderlyingValue ), new Flags.Underlying( 0 ) ).mValue )
		{
			buttons[ 0 ] = new ScrollButton( this.track.copy(), this.thumb.copy(), Direction.Left.mUnderlyingValue.copy() );
			buttons[ 1 ] = new ScrollButton( this.track.copy(), this.thumb.copy(), Direction.Right.mUnderlyingValue.copy() );
		}
		else
		{
			buttons[ 0 ] = new ScrollButton( this.track.copy(), this.thumb.copy(), Direction.Up.mUnderlyingValue.copy() );
			buttons[ 1 ] = new ScrollButton( this.track.copy(), this.thumb.copy(), Direction.Down.mUnderlyingValue.copy() );
		}
		return buttons;
	}

	private static Pen createPen( Color color, Single size )
	{
		return new Pen( color.copy(), size.copy() );
	}

	/**
	 * Places and paints the thumb, optionally fills and outlines the track, then draws both arrows
	 * and registers the arrow and page rectangles with their command ids.
	 */
	private void drawScroll( GraphicsContext graphics, Color fill, Color border )
	{
		// Painting goes on only when isDisabled() is true, which needs maxPosition above zero, so
		// the divisions by maxPosition below never divide by zero.
		if( Boolean.not( this.isDisabled() ).mValue )
		{
			return;
		}
		Boolean horz = Flags.Underlying.notEqualTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.Horz.mUnderlyingValue ), new Flags.Underlying( 0 ) ).copy();
		Boolean reverse = Flags.Underlying.notEqualTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.Top2Bottom.mUnderlyingValue ), new Flags.Underlying( 0 ) ).copy();
		// Raising the length here also changes the stored thumbLength, so the minimum outlives
		// this paint.
		if( Int32.lessThan( this.thumbLength, AxisPainter.minThumb ).mValue )
		{
			this.thumbLength.assign( AxisPainter.minThumb );
		}
		// Offset of the first usable pixel past the leading button: 11 + 1 = 12.
		Int32 scrollSize = Int32.add( ScrollButton.buttonSize, new Int32( 1 ) ).copy();
		if( horz.mValue )
		{
			{
				// Thumb offset along the track is 12 + (free length * position / maxPosition).
				// Example: width 224 and thumbLength 100 leave 224 - 22 - 2 - 100 = 100 free, so
				// position 50 of 100 gives offset 12 + 50 = 62.
				Int32 offset = Int32.add( scrollSize, Int32.divide( Int32.multiply( Int32.subtract( Int32.subtract( Int32.subtract( this.track.getWidth(), Int32.multiply( ScrollButton.buttonSize, new Int32( 2 ) ) ), new Int32( 2 ) ).copy(), this.thumbLength ), this.position ), this.maxPosition ) ).copy();
				Int32 left = Int32.add( this.track.getX(), offset ).copy();
				this.thumb.setBounds( left.copy(), Int32.add( this.track.getY(), new Int32( 2 ) ).copy(), this.thumbLength.copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 3 ) ).copy() );
			}
		}
		else
		{
			{
				Int32 offset = Int32.add( scrollSize, Int32.divide( Int32.multiply( Int32.subtract( Int32.subtract( Int32.subtract( this.track.getHeight(), Int32.multiply( ScrollButton.buttonSize, new Int32( 2 ) ) ), new Int32( 2 ) ).copy(), this.thumbLength ), this.position ), this.maxPosition ) ).copy();
				Int32 top = new Int32( 0 );
				// With Top2Bottom the thumb moves down from the top as position grows. Without it,
				// position 0 places the thumb against the bottom end and it rises toward the top.
				if( reverse.mValue )
				{
					top.assign( Int32.add( this.track.getTop(), offset ) );
				}
				else
				{
					top.assign( Int32.subtract( Int32.subtract( this.track.getBottom(), this.thumbLength ), offset ) );
				}
				// Both orientations give the thumb a thickness of minThumb - 3 = 7, inset two
				// pixels from the track's edge.
				this.thumb.setBounds( Int32.add( this.track.getX(), new Int32( 2 ) ).copy(), top.copy(), Int32.subtract( AxisPainter.minThumb, new Int32( 3 ) ).copy(), this.thumbLength.copy() );
			}
		}
		// Rectangles are drawn without smoothing; the caller's setting is restored before the
		// arrows are drawn.
		SmoothFlags.Underlying oldSmoothing = graphics.getSmoothing().copy();
		graphics.setSmoothing( SmoothFlags.None.mUnderlyingValue );
		Brush brush = (Brush)null;
		// The track background and one-pixel outline are drawn only when DrawBox is set. Each
		// brush or pen is disposed in a finally block once used.
		if( Flags.Underlying.notEqualTo( Flags.Underlying.bitwiseAnd( this.flags, Flags.DrawBox.mUnderlyingValue ), new Flags.Underlying( 0 ) ).mValue )
		{
			{
				brush = new SolidBrush( fill.copy() );
				try
				{
					graphics.fillRect( brush, this.track.getX().copy(), this.track.getY().copy(), this.track.getWidth().copy(), this.track.getHeight().copy() );
				}
				finally
				{
					brush.dispose();
				}
			}
			{
				Pen pen = createPen( border.copy(), new Single( 1.0F ) );
				try
				{
					graphics.drawRectOn( pen, this.track.getX().copy(), this.track.getY().copy(), this.track.getWidth().copy(), this.track.getHeight().copy() );
				}
				finally
				{
					pen.dispose();
				}
			}
		}
		// One border-coloured brush paints the thumb and both arrows and is disposed after the
		// button loop.
		brush = new SolidBrush( border.copy() );
		graphics.fillRect( brush, this.thumb.getX().copy(), this.thumb.getY().copy(), this.thumb.getWidth().copy(), this.thumb.getHeight().copy() );
		graphics.setSmoothing( oldSmoothing );
		// For each button, the arrow rectangle is registered with the step command and the page
		// area with the page command, and each region gets the default cursor.
		for( ScrollButton button : this.createButtons() )
		{
			button.drawArrow( graphics, brush );
			Int32 direction = button.getOffset( reverse.copy() ).copy();
			// Forward or back follows getOffset's sign, so with Top2Bottom the vertical buttons
			// swap commands.
			CommandId.Underlying command = ( Int32.greaterThan( direction, new Int32( 0 ) ).mValue ? CommandId.ScrollForward.mUnderlyingValue : CommandId.ScrollBack.mUnderlyingValue );
			graphics.drawElement( new Int32( command.mValue ), this, button.getRect().copy() );
			graphics.setCursor( Cursors.getDefault(), button.getRect().copy() );
			graphics.setDataContext( (com.belnevo.sfxnet.System.Object)null );
			Bounds other = button.getOtherRect().copy();
			// The page area is registered only if it has positive width and height; when the thumb
			// sits against a button the gap is zero or negative and no page region is created.
			if( Int32.greaterThan( other.getWidth(), new Int32( 0 ) ).mValue && Int32.greaterThan( other.getHeight(), new Int32( 0 ) ).mValue )
			{
				command = ( Int32.greaterThan( direction, new Int32( 0 ) ).mValue ? CommandId.ScrollForwardPage.mUnderlyingValue : CommandId.ScrollBackPage.mUnderlyingValue );
				graphics.drawElement( new Int32( command.mValue ), this, other.copy() );
				graphics.setCursor( Cursors.getDefault(), other.copy() );
			}
			// The data context is cleared after each button's regions, whether or not a page
			// region was added.
			graphics.setDataContext( (com.belnevo.sfxnet.System.Object)null );
		}
		brush.dispose();
	}

	/**
	 * Minimum thumb length; it also sets the arrow size (minThumb - 2) and the thumb thickness
	 * (minThumb - 3).
	 */
	public static final int MIN_THUMB = 10;
	public static final Int32 minThumb = new Int32( MIN_THUMB );

	/**
	 * Always -1.
	 */
	public Int32 getDefaultStep()
	{
		return Int32.negate( new Int32( 1 ) );
	}

	/**
	 * Only type value 1 yields text: "s,H" or "s,V" by orientation, a comma, then the owner's
	 * name. Every other type returns null.
	 */
	public String getText( UIString.Underlying type )
	{
		String result = (String)null;
		switch( type.mValue )
		{
			case 1:
				result = String.concat( this.isHorizontal().mValue ? new String( "s,H" ) : new String( "s,V" ), new String( "," ), this.owner.getName() );
				break;
			default:
				break;
		}
		return result;
	}

	/**
	 * Returns null for every type.
	 */
	public com.belnevo.sfxnet.System.Object getValue( UIValue.Underlying type )
	{
		com.belnevo.sfxnet.System.Object result = (com.belnevo.sfxnet.System.Object)null;
		return result;
	}

	/**
	 * Always false, whatever the point.
	 */
	public Boolean canScroll( Int32 x, Int32 y )
	{
		return new Boolean( false );
	}

	/**
	 * Applies a scroll command chosen by the numeric id carried in the event arguments. Steps move
	 * by one and pages by largeChange, each kept within 0 and maxPosition.
	 */
	public void handleCommand( ChartElement3.CommandArgs e )
	{
		switch( e.eventArgs.width )
		{
			// step forward
			case 29549:
			{
				if( Int32.lessThan( this.getPosition(), this.getMaxPosition() ).mValue )
				{
					this.setPosition( Int32.add( this.getPosition(), new Int32( 1 ) ) );
				}
				break;
			}

			// step back
			case 29550:
			{
				if( Int32.greaterThan( this.getPosition(), new Int32( 0 ) ).mValue )
				{
					this.setPosition( Int32.subtract( this.getPosition(), new Int32( 1 ) ) );
				}
				break;
			}

			// page forward
			case 29551:
			{
				// Example: position 190, largeChange 200 and maxPosition 240 give min(390, 240) =
				// 240.
				this.setPosition( MathUtil.min( Int32.add( this.getPosition(), this.largeChange ).copy().copy(), this.getMaxPosition().copy() ) );
				break;
			}

			// page back
			case 29552:
			{
				// Example: position 50 and largeChange 200 give max(-150, 0) = 0.
				this.setPosition( MathUtil.max( Int32.subtract( this.getPosition(), this.largeChange ).copy().copy(), new Int32( 0 ) ) );
				break;
			}

			default:
				break;
		}
		// Runs after every command, including unrecognised ids that left the position unchanged.
		this.owner.attach( this );
	}

	/**
	 * Copies every value field from another AxisPainter; owner is copied as a reference, so both
	 * instances then share one ElementPainter.
	 */
	@Override
	public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object r )
	{
		super.copyFrom( (AxisPainter)r );
		this.track.assign( ( (AxisPainter)r ).track );
		this.thumb.assign( ( (AxisPainter)r ).thumb );
		this.thumbLength.assign( ( (AxisPainter)r ).thumbLength );
		this.maxPosition.assign( ( (AxisPainter)r ).maxPosition );
		this.largeChange.assign( ( (AxisPainter)r ).largeChange );
		this.position.assign( ( (AxisPainter)r ).position );
		this.flags.assign( ( (AxisPainter)r ).flags );
		this.scale.assign( ( (AxisPainter)r ).scale );
		this.owner = ( (AxisPainter)r ).owner;
		return this;
	}

	/**
	 * Gives the value fields fresh defaults; owner keeps its current reference.
	 */
	@Override
	public void resetFields()
	{
		super.resetFields();
		this.track = new Bounds();
		this.thumb = new Bounds();
		this.thumbLength = new Int32();
		this.maxPosition = new Int32();
		this.largeChange = new Int32();
		this.position = new Int32();
		this.flags = new Flags.Underlying();
		this.scale = new Double();
	}

	/**
	 * Returns a new PelvoRix_WebForms on each call.
	 */
	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Bit flags for the bar: Horz picks horizontal layout, DrawBox paints the track, and
	 * Top2Bottom reverses vertical direction. Hidden and DelayMove are further single bits; values
	 * combine with bitwise OR in Underlying.
	 */
	public static enum Flags
	{
		None( 0 ),
		Horz( 1 ),
		DrawBox( 2 ),
		Top2Bottom( 4 ),
		Hidden( 8 ),
		DelayMove( 16 );

		public final Underlying mUnderlyingValue;

		Flags( int value )
		{
			this.mUnderlyingValue = new Underlying( value );
		}

		/**
		 * Mutable int wrapper for Flags values, with static operators over Underlying and Int32
		 * operands that return new wrappers. The assign and increment or decrement helpers also
		 * change their first argument.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int None = 0x00000000;
			public static final int Horz = 0x00000001;
			public static final int DrawBox = 0x00000002;
			public static final int Top2Bottom = 0x00000004;
			public static final int Hidden = 0x00000008;
			public static final int DelayMove = 0x00000010;

			public int mValue;

			public Underlying()
			{
				this( 0 );
			}

			public Underlying( int value )
			{
				this.mValue = value;
			}

			/**
			 * Copies the enum constant's shared value into this instance through assign.
			 */
			public Underlying( Flags value )
			{
				this.assign( value.mUnderlyingValue );
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object r )
			{
				super.copyFrom( r );
				this.mValue = ( (Underlying)r ).mValue;
				return this;
			}

			public Underlying assign( Underlying r )
			{
				return (Underlying)this.copyFrom( (com.belnevo.sfxnet.System.Object)r );
			}

			/**
			 * Returns a memberwise clone, so changes to the result do not reach the shared
			 * constant values.
			 */
			public Underlying copy()
			{
				return (Underlying)memberwiseClone();
			}

			/**
			 * Writes r's value into l, then returns a copy rather than l itself.
			 */
			static public Underlying assign( Underlying l, Underlying r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Underlying and( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying or( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			/**
			 * Returns the old value in a new wrapper while l keeps the incremented one.
			 */
			static public Underlying postIncrement( Underlying l )
			{
				return new Underlying( l.mValue++ );
			}

			static public Underlying preIncrement( Underlying l )
			{
				return new Underlying( ++l.mValue );
			}

			static public Underlying postDecrement( Underlying l )
			{
				return new Underlying( l.mValue-- );
			}

			static public Underlying preDecrement( Underlying l )
			{
				return new Underlying( --l.mValue );
			}

			static public Underlying assign( Underlying l, Int32 r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Underlying and( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying or( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			static public Int32 assign( Int32 l, Underlying r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Int32 and( Int32 l, Underlying r )
			{
				return new Int32( l.mValue & r.mValue );
			}

			static public Int32 or( Int32 l, Underlying r )
			{
				return new Int32( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			static public Underlying fromInt( Int32 value )
			{
				return new Underlying( value.mValue );
			}

			static public Int32 toInt( Underlying value )
			{
				return new Int32( value.mValue );
			}

			public Underlying complement()
			{
				return new Underlying( ~this.mValue );
			}

			/**
			 * setHidden uses this with bitwiseAnd to clear the Hidden bit and leave the other bits
			 * as they are.
			 */
			static public Underlying complement( Underlying value )
			{
				return new Underlying( ~value.mValue );
			}

			public boolean isFlags()
			{
				return true;
			}

			static public Underlying fromFlags( Flags value )
			{
				return value.mUnderlyingValue;
			}

			/**
			 * ORs the values of every member of the set; {Horz, DrawBox} gives 3 and an empty set
			 * gives 0.
			 */
			static public Underlying combine( EnumSet<Flags> value )
			{
				int result = 0;
				for( Flags f : value )
				{
					result |= f.mUnderlyingValue.mValue;
				}
				return new Underlying( result );
			}

			/**
			 * Only an exact match with one constant succeeds; a combined value such as 3 throws
			 * IllegalArgumentException.
			 */
			static public Flags toFlags( Underlying value )
			{
				for( Flags f : Flags.values() )
				{
					if( f.mUnderlyingValue.mValue == value.mValue )
					{
						return f;
					}
				}
				throw new IllegalArgumentException();
			}

			/**
			 * Walks the constants in declaration order, adding each whose bits are all present and
			 * subtracting them from the remainder. Example: 5 yields None (0 always matches), then
			 * Horz (remainder 4), then Top2Bottom (remainder 0).
			 */
			static public EnumSet<Flags> toEnumSet( Underlying value )
			{
				Flags[] all = Flags.values();
				Arrays.sort( all );
				EnumSet<Flags> result = EnumSet.noneOf( Flags.class );
				int val = value.mValue;
				for( Flags f : all )
				{
					if( ( f.mUnderlyingValue.mValue & val ) == f.mUnderlyingValue.mValue )
					{
						val -= f.mUnderlyingValue.mValue;
						result.add( f );
					}
				}
				return result;
			}

			public Enum<?> toEnum()
			{
				return toFlags( this );
			}

			public EnumSet<?> toEnumSet()
			{
				return toEnumSet( this );
			}

			/**
			 * Equal only for the exact Underlying class with the same value; null and subclasses
			 * compare unequal.
			 */
			protected Boolean valueEquals( com.belnevo.sfxnet.System.Object obj )
			{
				if( obj == null )
				{
					return new Boolean( false );
				}
				if( !obj.getClass().equals( Underlying.class ) )
				{
					return new Boolean( false );
				}
				return new Boolean( this.mValue == ( (Underlying)obj ).mValue );
			}

			/**
			 * Class hash plus value, so equal values hash alike, in line with valueEquals.
			 */
			protected Int32 valueHashCode()
			{
				return new Int32( Underlying.class.hashCode() + this.mValue );
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum copyEnum()
			{
				return this.copy();
			}

			public ValueType copyValue()
			{
				return this.copy();
			}
		}
	}

	/**
	 * Side of the track a ScrollButton sits on; it sets the button's layout, arrow shape and the
	 * sign given by getOffset.
	 */
	private static enum Direction
	{
		Up( 0 ),
		Down( 1 ),
		Left( 2 ),
		Right( 3 );

		public final Underlying mUnderlyingValue;

		Direction( int value )
		{
			this.mUnderlyingValue = new Underlying( value );
		}

		/**
		 * Int wrapper for Direction values, with the same operator set as Flags.Underlying.
		 */
		public static class Underlying extends com.belnevo.sfxnet.System.Enum
		{
			public static final int Up = 0x00000000;
			public static final int Down = 0x00000001;
			public static final int Left = 0x00000002;
			public static final int Right = 0x00000003;

			public int mValue;

			public Underlying()
			{
				this( 0 );
			}

			public Underlying( int value )
			{
				this.mValue = value;
			}

			public Underlying( Direction value )
			{
				this.assign( value.mUnderlyingValue );
			}

			@Override
			public com.belnevo.sfxnet.System.Object copyFrom( com.belnevo.sfxnet.System.Object r )
			{
				super.copyFrom( r );
				this.mValue = ( (Underlying)r ).mValue;
				return this;
			}

			public Underlying assign( Underlying r )
			{
				return (Underlying)this.copyFrom( (com.belnevo.sfxnet.System.Object)r );
			}

			public Underlying copy()
			{
				return (Underlying)memberwiseClone();
			}

			static public Underlying assign( Underlying l, Underlying r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Underlying and( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying or( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Underlying l, Underlying r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Underlying l, Underlying r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			static public Underlying postIncrement( Underlying l )
			{
				return new Underlying( l.mValue++ );
			}

			static public Underlying preIncrement( Underlying l )
			{
				return new Underlying( ++l.mValue );
			}

			static public Underlying postDecrement( Underlying l )
			{
				return new Underlying( l.mValue-- );
			}

			static public Underlying preDecrement( Underlying l )
			{
				return new Underlying( --l.mValue );
			}

			static public Underlying assign( Underlying l, Int32 r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Underlying and( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying or( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Underlying l, Int32 r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Underlying l, Int32 r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			static public Int32 assign( Int32 l, Underlying r )
			{
				l.mValue = r.mValue;
				return l.copy();
			}

			static public Int32 and( Int32 l, Underlying r )
			{
				return new Int32( l.mValue & r.mValue );
			}

			static public Int32 or( Int32 l, Underlying r )
			{
				return new Int32( l.mValue | r.mValue );
			}

			static public Underlying bitwiseAnd( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue & r.mValue );
			}

			static public Underlying bitwiseOr( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue | r.mValue );
			}

			static public Underlying xor( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue ^ r.mValue );
			}

			static public Underlying add( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue + r.mValue );
			}

			static public Underlying subtract( Int32 l, Underlying r )
			{
				return new Underlying( l.mValue - r.mValue );
			}

			static public Boolean equalTo( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue == r.mValue );
			}

			static public Boolean notEqualTo( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue != r.mValue );
			}

			static public Boolean lessOrEqual( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue <= r.mValue );
			}

			static public Boolean greaterOrEqual( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue >= r.mValue );
			}

			static public Boolean lessThan( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue < r.mValue );
			}

			static public Boolean greaterThan( Int32 l, Underlying r )
			{
				return new Boolean( l.mValue > r.mValue );
			}

			static public Underlying fromInt( Int32 value )
			{
				return new Underlying( value.mValue );
			}

			static public Int32 toInt( Underlying value )
			{
				return new Int32( value.mValue );
			}

			public Underlying complement()
			{
				return new Underlying( ~this.mValue );
			}

			static public Underlying complement( Underlying value )
			{
				return new Underlying( ~value.mValue );
			}

			/**
			 * Values here are plain indexes 0 to 3, not bits.
			 */
			public boolean isFlags()
			{
				return false;
			}

			static public Underlying fromDirection( Direction value )
			{
				return value.mUnderlyingValue;
			}

			static public Underlying combine( EnumSet<Direction> value )
			{
				int result = 0;
				for( Direction f : value )
				{
					result |= f.mUnderlyingValue.mValue;
				}
				return new Underlying( result );
			}

			/**
			 * Returns the constant with the same value and throws IllegalArgumentException for
			 * anything outside 0 to 3.
			 */
			static public Direction toDirection( Underlying value )
			{
				for( Direction f : Direction.values() )
				{
					if( f.mUnderlyingValue.mValue == value.mValue )
					{
						return f;
					}
				}
				throw new IllegalArgumentException();
			}

			/**
			 * Uses the same subset walk as Flags.toEnumSet; Up has value 0, so it is in every
			 * result.
			 */
			static public EnumSet<Direction> toEnumSet( Underlying value )
			{
				Direction[] all = Direction.values();
				Arrays.sort( all );
				EnumSet<Direction> result = EnumSet.noneOf( Direction.class );
				int val = value.mValue;
				for( Direction f : all )
				{
					if( ( f.mUnderlyingValue.mValue & val ) == f.mUnderlyingValue.mValue )
					{
						val -= f.mUnderlyingValue.mValue;
						result.add( f );
					}
				}
				return result;
			}

			public Enum<?> toEnum()
			{
				return toDirection( this );
			}

			public EnumSet<?> toEnumSet()
			{
				return toEnumSet( this );
			}

			/**
			 * Equal only for the exact Underlying class with the same value; null compares
			 * unequal.
			 */
			protected Boolean valueEquals( com.belnevo.sfxnet.System.Object obj )
			{
				if( obj == null )
				{
					return new Boolean( false );
				}
				if( !obj.getClass().equals( Underlying.class ) )
				{
					return new Boolean( false );
				}
				return new Boolean( this.mValue == ( (Underlying)obj ).mValue );
			}

			protected Int32 valueHashCode()
			{
				return new Int32( Underlying.class.hashCode() + this.mValue );
			}

			public static Assembly GetAssembly()
			{
				return new PelvoRix_WebForms();
			}

			public com.belnevo.sfxnet.System.Enum copyEnum()
			{
				return this.copy();
			}

			public ValueType copyValue()
			{
				return this.copy();
			}
		}
	}
}
