/*
 * Draws a small scroll bar onto an IGraphicsEx surface and turns clicks on it into position
 * changes. Callers set it up with configure, which fixes the step sizes and the thumb length, then
 * call drawScrollBar with the bar's rectangle. Drawing places the thumb from the fractional
 * position, builds two ScrollArrow helpers from the bounds and the thumb rectangle, and registers
 * a command area for each arrow button and each track segment. When one of those areas fires,
 * executeCommand moves the position and hands the bar back to its IScrollBarContainer.
 * Orientation, inversion, the outlined track and visibility are all bits in one int flags field.
 */
package com.belnevo.pelvorix.server.internal.Internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.ICommandContext;
import com.belnevo.server.internal.Internal.IGraphicsEx;
import com.belnevo.server.internal.Internal.IHotSpot;
import com.belnevo.server.internal.Internal.ILink;
import com.belnevo.server.internal.Internal.IStyledComponent;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.CloneableValue;
import com.belnevo.sfxnet.internal.MathHelper;

import java.util.Arrays;
import java.util.EnumSet;

/**
 * The same instance is passed as the target of every command area it registers, so clicks come
 * back to executeCommand on this object.
 */
final public class EmbeddedScrollBar
		extends com.belnevo.sfxnet.System.Object
		implements IHitTestElement, ICommandContext, IHotSpot, IStyledComponent
	{
		public Rectangle getBounds()
		{
			return bounds;
		}

		public com.belnevo.sfxnet.System.Object getHitValue()
		{
			return null;
		}

		public int getHitIndex()
		{
			return 11;
		}

		public boolean isHorizontal()
		{
			return (getFlags() & Flags.Underlying.Horz) != 0;
		}

		/**
		 * Fraction of travel along the bar, where 0 is the start end and 1 the far end;
		 * drawScrollBarParts decides which edge counts as the start.
		 */
		public double getPosition()
		{
			return position;
		}

		/**
		 * Stores any value as given; only the paging commands clamp it.
		 */
		public void setPosition(double value)
		{
			position = value;
		}

		public int getFlags()
		{
			return flags;
		}

		public void setFlags(int value)
		{
			flags = value;
		}

		public EmbeddedScrollBar(IScrollBarContainer scrollBarContainer)
		{
			this.container = scrollBarContainer;
		}

		public String getHotSpotId() { return getStateKey(); }

		/**
		 * Joins orientation and container name with commas, so a horizontal bar whose container
		 * reports "grid" gets "s,H,grid", and a vertical one gets "s,V,grid".
		 */
		public String getStateKey()
		{
			return com.belnevo.sfxnet.System.String.concat(isHorizontal() ? "s,H" : "s,V", ",", container.getScrollBarName());
		}

		public ILink getLink()
		{
			return null;
		}

		public String getTitle()
		{
			return null;
		}

		public String getStyleName() { return getKind(); }

		public String getKind()
		{
			return "ScrollBar";
		}

		public boolean isVisible()
		{
			return (getFlags() & Flags.Underlying.Hidden) == 0;
		}

		/**
		 * Only the Hidden bit changes; Horz, Inverted and the other bits keep their values.
		 */
		public void setVisible(boolean value)
		{
			if (value)
				setFlags(getFlags() & ~Flags.Underlying.Hidden);
			else
				setFlags(getFlags() | Flags.Underlying.Hidden);
		}

		/**
		 * Must run after the thumb has been placed, because each arrow's track segment is measured
		 * against thumbRect. Horizontal bars get Left then Right, and vertical bars get Up then
		 * Down.
		 */
		private ScrollArrow[] createArrows()
		{
			ScrollArrow[] arrows = new ScrollArrow[2];
			if ((getFlags() & Flags.Underlying.Horz) != 0)
			{
				arrows[0] = new ScrollArrow(bounds.toRectangle(), thumbRect.toRectangle(),
						ArrowDirection.Underlying.Left);
				arrows[1] = new ScrollArrow(bounds.toRectangle(), thumbRect.toRectangle(),
						ArrowDirection.Underlying.Right);
			}
			else
			{
				arrows[0] = new ScrollArrow(bounds.toRectangle(), thumbRect.toRectangle(),
						ArrowDirection.Underlying.Up);
				arrows[1] = new ScrollArrow(bounds.toRectangle(), thumbRect.toRectangle(),
						ArrowDirection.Underlying.Down);
			}

			return arrows;
		}

		/**
		 * Replaces every flag bit, not just the orientation. WindowWidth becomes the paging step
		 * and xUnitPerInch the arrow step, and 20 pixels of trackLength are kept for the arrow
		 * ends. The thumb takes largeChange/(largeChange+1) of the rest: trackLength 120 and
		 * WindowWidth 3 give trackSize 100 and thumbLength (int)(0.75*100) = 75.
		 */
		public void configure(int trackLength, double WindowWidth, double xUnitPerInch, int newFlags)
		{
			setFlags(newFlags);

			largeChange = WindowWidth;
			smallChange = xUnitPerInch;

			int trackSize = trackLength - 20;

			thumbLength = (int) ((largeChange) / (largeChange + 1) * trackSize);

			// Caps the thumb at the usable track. With largeChange 0 the thumb comes out as 0 here
			// and is only raised to MIN_THUMB_LENGTH when it is drawn.
			if (thumbLength > trackSize)
				thumbLength = trackSize;
		}

		private static Pen createPen(Color color, float width)
		{
			return new Pen(color.copyColor(), width);
		}

		/**
		 * Order matters here. thumbRect is recomputed first, then the box and thumb are painted
		 * with clipping off, clipping is restored, and only then are the arrows built from the new
		 * thumbRect and their command areas added.
		 */
		private void drawScrollBarParts(IGraphicsEx gr, Color trackColor, Color thumbColor)
		{
			boolean horz = (getFlags() & Flags.Underlying.Horz) != 0;
			boolean inverted = (getFlags() & Flags.Underlying.Inverted) != 0;

			// This raises the stored field, so later draws keep the larger value until configure
			// runs again.
			if (thumbLength < MIN_THUMB_LENGTH)
				thumbLength = MIN_THUMB_LENGTH;

			int sz = 12;

			if (horz)
			{
				// Travel starts 12 pixels in and spans the bar length minus 24 and the thumb.
				// Width 200, thumbLength 50 and position 0.5 give offset (int)(12 + 126*0.5) = 75,
				// so the thumb starts at x+75, or at right-125 when inverted.
				int offset = (int)(sz + (bounds.getWidth() - 22 - 2 - thumbLength) * getPosition());

				int thumbLeft = inverted ? bounds.getRight() - thumbLength - offset : bounds.getX() + offset;

				// The thumb is 7 pixels thick and sits 2 pixels in from the bar's top edge.
				thumbRect.set(thumbLeft, bounds.getY() + 2, thumbLength, 7);
			}
			else
			{
				int offset = (int)(sz + (bounds.getHeight() - 22 - 2 - thumbLength) * getPosition());

				// Unlike the horizontal case, a vertical thumb that is not inverted is measured up
				// from the bottom, so position 0 puts it at the bottom; Inverted measures down
				// from the top.
				int thumbTop = inverted ? bounds.getTop() + offset : bounds.getBottom() - thumbLength - offset ;

				thumbRect.set(bounds.getX() + 2, thumbTop, 7, thumbLength);
			}

			// Clipping is saved and switched off for the box and the thumb, then restored before
			// the arrows are drawn.
			int lastClip = gr.getClipState();
			gr.setClipState(0);

			// Everything drawn from here until setActiveObject(null) is attributed to this bar.
			gr.setActiveObject(this);

			// The track brush and the outline pen are freed in finally blocks, so they are
			// released even if drawBox throws.
			if ((getFlags() & Flags.Underlying.DrawBox) != 0)
			{
				Brush trackBrush = new SolidBrush(trackColor.copyColor());

				try
				{
					Pen myPen = createPen(thumbColor.copyColor(), 1.0f);

					try
					{
						gr.drawBox(trackBrush, myPen, bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight());
					}
					finally
					{
						myPen.dispose();
					}
				}
				finally
				{
					trackBrush.release();
				}
			}

			Brush thumbBrush = new SolidBrush(thumbColor.copyColor());

			// The element class tags only the thumb box and is cleared right after it.
			gr.setElementClass("ScrollBarThumb");
			gr.drawBox(thumbBrush, null, thumbRect.getX(), thumbRect.getY(), thumbRect.getWidth(), thumbRect.getHeight());
			gr.setElementClass("");

			gr.setClipState(lastClip);

			ScrollArrow[] arrows = createArrows();

			for (int i = 0; i < arrows.length; i++)
			{
				ScrollArrow arrow = arrows[i];

				gr.setElementClass("ScrollBarArrow");
				arrow.drawArrow(gr, thumbBrush);
				gr.setElementClass("");

				// The command id depends on the arrow's scroll sign, not its direction. On a
				// vertical bar that is not inverted, Up gives +1 and so 29526, which
				// executeCommand handles by adding smallChange.
				int sign = arrow.getScrollSign(inverted);

				int cmd = sign > 0 ? 29526 : 29527;
				// Each addCommandArea is paired with an endArea. The transparent fill paints
				// nothing visible inside the area, and the active object is cleared before the
				// area is closed.
				gr.addCommandArea(cmd, this, arrow.getButtonRect().toRectangle());
				gr.fillRectangle(StockBrushes.transparent(), null, arrow.getButtonRect().toRectangle());
				gr.setActiveObject(null);
				gr.endArea();

				Rectangle trackRect = arrow.getTrackRect().toRectangle();
				// When the thumb reaches the arrow end, the track segment has zero or negative
				// size and no paging area is registered for it.
				if (trackRect.getWidth() > 0 && trackRect.getHeight() > 0)
				{
					cmd = sign > 0 ? 29528 : 29529;
					gr.addCommandArea(cmd, this, trackRect.toRectangle());
					gr.fillRectangle(StockBrushes.transparent(), null, trackRect.toRectangle());
					gr.setActiveObject(null);
					gr.endArea();
				}

			}

			// The thumb brush stays alive through the loop because drawArrow paints the arrows
			// with it.
			thumbBrush.release();

			gr.setActiveObject(null);
			gr.endArea();
		}

		/**
		 * Public entry point: stores the rectangle for this paint into bounds through setTo, then
		 * draws with the given colours.
		 */
		public void drawScrollBar(IGraphicsEx gr, Color trackColor, Color thumbColor, Rectangle scrollBarRect)
		{
			bounds.setTo(scrollBarRect);
			drawScrollBarParts(gr, trackColor.copyColor(), thumbColor.copyColor());
		}

		public int updateMenu(ICommandContext.MenuUpdate update) { return queryCommand(update); }

		/**
		 * Answers every id in the same way: it sets an empty title and returns -1.
		 */
		public int queryCommand(ICommandContext.MenuUpdate menuItem)
		{
			menuItem.title = "";
			return -1;
		}

		// Arrow buttons step by smallChange; track areas page by largeChange.
		public void executeCommand(ICommandContext.CommandEvent command)
		{
			// Position is treated as a fraction in [0,1]. Paging clamps the result with min and
			// max, while arrow steps test the bound before they move.
			switch (command.command.commandId)
			{
				case 29526:
					if (getPosition() < 1)
						setPosition(getPosition() + smallChange);
					break;
				case 29527:
					if (getPosition() > 0)
						setPosition(getPosition() - smallChange);
					break;
				case 29528:
					setPosition(MathHelper.min(getPosition() + largeChange, 1));
					break;
				case 29529:
					setPosition(MathHelper.max(getPosition() - largeChange, 0));
					break;
			}
			// Runs for every id, including ids the switch ignores, so the container is notified
			// even when the position did not change.
			container.setScrollBar(this);
		}

		@Override
		public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
		{
			// Copies every field. The container reference is shared, while bounds and thumbRect
			// are written into this instance's own rectangles through setTo.
			super._shallowCopyFrom((EmbeddedScrollBar)fromObject);
			position = ((EmbeddedScrollBar) fromObject).position;
			flags = ((EmbeddedScrollBar) fromObject).flags;
			smallChange = ((EmbeddedScrollBar) fromObject).smallChange;
			container = ((EmbeddedScrollBar) fromObject).container;
			largeChange = ((EmbeddedScrollBar) fromObject).largeChange;
			bounds.setTo(((EmbeddedScrollBar) fromObject).bounds);
			thumbRect.setTo(((EmbeddedScrollBar) fromObject).thumbRect);
			thumbLength = ((EmbeddedScrollBar) fromObject).thumbLength;
			
			return this;
		}

		@Override
		public void _initializeValueTypeFields()
		{
			super._initializeValueTypeFields();

			// Gives this bar new bounds and thumbRect objects.
			resetRectangles();
		}

		private double position;
		/**
		 * Bitmask of Flags.Underlying values, tested directly with the int constants such as Horz,
		 * Inverted and Hidden.
		 */
		private int flags;
		/**
		 * Arrow step, added or subtracted by commands 29526 and 29527; set by configure.
		 */
		private double smallChange;
		/**
		 * Supplies the name used in the state key and receives the bar after each command.
		 */
		private IScrollBarContainer container;
		/**
		 * Paging step used by commands 29528 and 29529, and also the input to the thumb-length
		 * ratio in configure.
		 */
		private double largeChange;
		private Rectangle bounds = new Rectangle();

		/**
		 * One arrow end of the bar: an 8-pixel button at the bar's edge plus the stretch of track
		 * between that end and the thumb. Both are computed once, in the constructor, from the bar
		 * and thumb rectangles.
		 */
		static class ScrollArrow extends com.belnevo.sfxnet.System.Object
		{
			public ScrollArrow(Rectangle bounds, Rectangle rThumb, int direction)
			{
				this.direction = direction;

				switch (this.direction)
				{
					case ArrowDirection.Underlying.Up:
						buttonRect.set(bounds.getX() + 1, bounds.getY() + 1, 8, 8);
						// The segment runs from SPACE+1 below the top to two pixels short of the
						// thumb. Bounds y 0 and thumb y 60 give y 12 and height 60-11-2 = 47, so
						// it ends just above the thumb.
						trackRect.set(rThumb.getX(), bounds.getY() + SPACE + 1, rThumb.getWidth(), rThumb.getY() - (bounds.getY() + SPACE) - 2);
						break;
					case ArrowDirection.Underlying.Down:
						buttonRect.set(bounds.getX() + 1, bounds.getBottom() - 10 + 1, 8, 8);
						// Down mirrors Up: bounds bottom 200 and thumb bottom 110 give a segment
						// starting at 111 with height 200-11-110-2 = 77.
						trackRect.set(rThumb.getX(), rThumb.getBottom() + 1, rThumb.getWidth(), bounds.getBottom() - SPACE - rThumb.getBottom() - 2);
						break;
					case ArrowDirection.Underlying.Left:
						buttonRect.set(bounds.getX() + 1, bounds.getY() + 1, 7, 8);
						// The horizontal cases apply the same rule along x: the segment runs from
						// SPACE+1 past the left edge up to two pixels before the thumb.
						trackRect.set(bounds.getX() + SPACE + 1, rThumb.getY(), rThumb.getX() - (bounds.getX() + SPACE) - 2, rThumb.getHeight());
						break;
					case ArrowDirection.Underlying.Right:
						buttonRect.set(bounds.getRight() - 10 + 2, bounds.getY() + 1, 8, 8);
						trackRect.set(rThumb.getRight() + 1, rThumb.getY(), bounds.getRight() - SPACE - rThumb.getRight() - 2, rThumb.getHeight());
						break;
				}
			}

			public boolean isHovered()
			{
				return hovered;
			}

			public Rectangle getTrackRect()
			{
				return trackRect;
			}

			public Rectangle getButtonRect()
			{
				return buttonRect;
			}

			public int getDirection()
			{
				return direction;
			}

			/**
			 * Up and Right give +1, Down and Left give -1. Inversion flips every arrow, matching
			 * a thumb measured from the top or from the right when inverted.
			 */
			public int getScrollSign(boolean isInverted)
			{
				int scrollSign = 1;
				if (isInverted)
					scrollSign = -1;
				if (direction == ArrowDirection.Underlying.Left || direction == ArrowDirection.Underlying.Down)
					scrollSign = -scrollSign;
				return scrollSign;
			}
			
			/**
			 * A button hit returns true without setting hovered. hovered is cleared on every call
			 * and becomes true only for a hit in the track segment.
			 */
			public boolean hitTest(final int x, final int y)
			{
				hovered = false;
				if (buttonRect.contains(x, y))
				{
					return true;
				}
				else
				{
					hovered = trackRect.contains(x, y);
					return hovered;
				}
			}

			public void drawArrow(IGraphicsEx gr, Brush brush)
			{

				Point[] verts = null;
				Rectangle rect = Rectangle.Empty.toRectangle();

				switch (direction)
				{
					case ArrowDirection.Underlying.Up:
						verts = new Point[] {
							new Point((buttonRect.getX() + buttonRect.getRight()) / 2, buttonRect.getY()),
							new Point(buttonRect.getRight(), buttonRect.getBottom()),
							new Point(buttonRect.getX(), buttonRect.getBottom()) };
						rect.set(buttonRect.getX(), buttonRect.getBottom() + 1, 10, 1);
						break;
					case ArrowDirection.Underlying.Down:
						verts = new Point[] {
							new Point((buttonRect.getX() + buttonRect.getRight()) / 2, buttonRect.getBottom()),
							new Point(buttonRect.getRight(), buttonRect.getY()),
							new Point(buttonRect.getX(), buttonRect.getY()) };
						rect.set(buttonRect.getX(), buttonRect.getY() - 2, 10, 1);
						break;
					case ArrowDirection.Underlying.Left:
						verts = new Point[] {
							new Point(buttonRect.getX(), (buttonRect.getY() + buttonRect.getBottom()) / 2),
							new Point(buttonRect.getRight(), buttonRect.getY()),
							new Point(buttonRect.getRight(), buttonRect.getBottom()) };
						rect.set(buttonRect.getRight() + 1, buttonRect.getY(), 1, 10);
						break;
					case ArrowDirection.Underlying.Right:
						verts = new Point[] { 
							new Point(buttonRect.getRight(), (buttonRect.getY() + buttonRect.getBottom()) / 2),
							new Point(buttonRect.getX(), buttonRect.getY()),
							new Point(buttonRect.getX(), buttonRect.getBottom()) };
						rect.set(buttonRect.getX() - 2, buttonRect.getY(), 1, 10);
						break;
				}
					

				// The separator is drawn with clipping off, and the triangle with the caller's
				// clip state restored.
				int lastClip = gr.getClipState();
				gr.setClipState(0);
				gr.fillRectangle(brush, null, rect.toRectangle());
				gr.setClipState(lastClip);
				gr.fillPolygon(brush, null, verts);
			}

			private Rectangle buttonRect = new Rectangle();
			private int direction;
			private boolean hovered;
			private Rectangle trackRect = new Rectangle();
			/**
			 * Pixels reserved at each end of the bar for an arrow before its track segment starts.
			 */
			final static public int SPACE = 11;

			@Override
			public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
			{
				super._shallowCopyFrom((ScrollArrow) fromObject);
				buttonRect.setTo(((ScrollArrow) fromObject).buttonRect);
				direction = ((ScrollArrow) fromObject).direction;
				hovered = ((ScrollArrow) fromObject).hovered;
				trackRect.setTo(((ScrollArrow) fromObject).trackRect);

				return this;
			}

			@Override
			public void _initializeValueTypeFields()
			{
				super._initializeValueTypeFields();

				resetRectangles();
			}

			public void resetRectangles()
			{
				buttonRect = new Rectangle();
				trackRect = new Rectangle();
			}

			public static Assembly GetAssembly() {
		    	return new PelvoRix_WebForms_8();
		    }
		}

		public void resetRectangles()
		{
			bounds = new Rectangle();
			thumbRect = new Rectangle();
		}

		private Rectangle thumbRect = new Rectangle();
		private int thumbLength;
		/**
		 * Smallest thumb length that gets drawn; drawScrollBarParts enforces it by raising
		 * thumbLength.
		 */
		public final static int MIN_THUMB_LENGTH = 10;

		/**
		 * The values 0 to 3 are plain sequence numbers, not bit flags, and this shapes how combine
		 * and decompose behave for this type.
		 */
		enum ArrowDirection
		{
			Up(Underlying.Up),
			Down(Underlying.Down),
			Left(Underlying.Left),
			Right(Underlying.Right);

			public static class Underlying extends com.belnevo.sfxnet.System.Enum
			{
				public static final int Up = 0;
				public static final int Down = 1;
				public static final int Left = 2;
				public static final int Right = 3;

				public Underlying()
				{
					this(0);
				}

				public Underlying(int value)
				{
					mValue = value;
				}

				public Underlying(ArrowDirection arrowDirection)
				{
					assign(arrowDirection.mUnderlyingValue);
				}

				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
				{
					super._shallowCopyFrom(fromObject);

					mValue = ((Underlying)fromObject).mValue;

					return this;
				}

				public Underlying assign(Underlying fromObject)
				{
					return (Underlying)_shallowCopyFrom(fromObject);
				}

				public Underlying copy()
				{
					return (Underlying)_memberwiseClone();
				}

				public static Underlying fromInt(int integerValue)
				{
					return new Underlying(integerValue);
				}

				public static int toInt(Underlying underlyingValue)
				{
					return underlyingValue.mValue;
				}

				public static int toInt(com.belnevo.sfxnet.System.Enum enumValue)
				{
					return toInt((Underlying)enumValue);
				}

				public static int toInt(com.belnevo.sfxnet.System.Object objValue)
				{
					return toInt((Underlying)objValue);
				}

				/**
				 * Returns false here, while the Flags counterpart returns true.
				 */
				public boolean g()
				{
					return false;
				}

				public static Underlying toUnderlying(ArrowDirection arrowDirection)
				{
					return arrowDirection.mUnderlyingValue;
				}

				public static Underlying combine(EnumSet<ArrowDirection> arrowDirectionSet)
				{
					int mValue = 0;
					for (ArrowDirection arrowDirection : arrowDirectionSet)
						mValue |= arrowDirection.mUnderlyingValue.mValue;
					return new Underlying(mValue);
				}

				/**
				 * Linear search over the constants; a value that matches no constant throws
				 * IllegalArgumentException.
				 */
				public static ArrowDirection fromUnderlying(Underlying underlyingValue)
				{
					for (ArrowDirection arrowDirection : ArrowDirection.values())
					{
						if (arrowDirection.mUnderlyingValue.mValue == underlyingValue.mValue)
							return arrowDirection;
					}
					throw new IllegalArgumentException();
				}

				/**
				 * Because Up is 0, its test always passes and Up is always in the result. Value 3
				 * yields Up, then Down (the value drops to 2), then Left (drops to 0), but not
				 * Right.
				 */
				public static EnumSet<ArrowDirection> decompose(Underlying underlyingValue)
				{
					ArrowDirection[] arrowDirectionValueArray = ArrowDirection.values();
					Arrays.sort(arrowDirectionValueArray);

					EnumSet<ArrowDirection> arrowDirectionValueSet = EnumSet
							.noneOf(ArrowDirection.class);
					int value = underlyingValue.mValue;
					for (ArrowDirection arrowDirectionValue : arrowDirectionValueArray)
					{
						if ((arrowDirectionValue.mUnderlyingValue.mValue & value) == arrowDirectionValue.mUnderlyingValue.mValue)
						{
							value -= arrowDirectionValue.mUnderlyingValue.mValue;
							arrowDirectionValueSet.add(arrowDirectionValue);
						}
					}

					return arrowDirectionValueSet;
				}

				public Enum<?> h()
				{
					return fromUnderlying(this);
				}

				public EnumSet<?> i()
				{
					return decompose(this);
				}

				/**
				 * Equal only to an object of exactly this Underlying class with the same mValue;
				 * null and subclasses give false.
				 */
				protected boolean b(com.belnevo.sfxnet.System.Object objValue)
				{
					if (objValue == null)
						return false;

					if (!objValue.getClass().equals(Underlying.class))
						return false;

					return mValue == ((Underlying)objValue).mValue;
				}

				public int hashCode()
				{
					return Underlying.class.hashCode() + mValue;
				}

				public int mValue;

				public static Assembly GetAssembly() {
			    	return new PelvoRix_WebForms_8();
			    }

			    public com.belnevo.sfxnet.System.Enum k() {
			    	return copy();
			    }

			    public CloneableValue l() {
			    	return copy();
			    }
			}
			
			ArrowDirection(int underlyingValue)
			{
				mUnderlyingValue = new ArrowDirection.Underlying(underlyingValue);
			}

			public final ArrowDirection.Underlying mUnderlyingValue;
		}
	
		/**
		 * Bit values combine with OR in the bar's int flags field, and None is 0.
		 */
		public enum Flags
		{
			None(Underlying.None),
			Horz(Underlying.Horz),
			DrawBox(Underlying.DrawBox),
			Inverted(Underlying.Inverted),
			Hidden(Underlying.Hidden),
			DelayMove(Underlying.DelayMove);

			public static class Underlying extends com.belnevo.sfxnet.System.Enum
			{
				public static final int None = 0;
				public static final int Horz = 1;
				public static final int DrawBox = 2;
				public static final int Inverted = 4;
				public static final int Hidden = 8;
				public static final int DelayMove = 16;

				public Underlying()
				{
					this(0);
				}

				public Underlying(int value)
				{
					mValue = value;
				}

				public Underlying(Flags flags)
				{
					assign(flags.mUnderlyingValue);
				}

				@Override
				public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object fromObject)
				{
					super._shallowCopyFrom(fromObject);

					mValue = ((Underlying)fromObject).mValue;

					return this;
				}

				public Underlying assign(Underlying fromObject)
				{
					return (Underlying)_shallowCopyFrom(fromObject);
				}

				public Underlying copy()
				{
					return (Underlying)_memberwiseClone();
				}

				public static Underlying fromInt(int integerValue)
				{
					return new Underlying(integerValue);
				}

				public static int toInt(Underlying underlyingValue)
				{
					return underlyingValue.mValue;
				}

				public static int toInt(com.belnevo.sfxnet.System.Enum enumValue)
				{
					return toInt((Underlying)enumValue);
				}

				public static int toInt(com.belnevo.sfxnet.System.Object objValue)
				{
					return toInt((Underlying)objValue);
				}

				public boolean g()
				{
					return true;
				}

				public static Underlying toUnderlying(Flags flags)
				{
					return flags.mUnderlyingValue;
				}

				/**
				 * ORs the chosen bits together: {Horz, Inverted} gives 1|4 = 5.
				 */
				public static Underlying combine(EnumSet<Flags> flagsSet)
				{
					int mValue = 0;
					for (Flags flags : flagsSet)
						mValue |= flags.mUnderlyingValue.mValue;
					return new Underlying(mValue);
				}

				/**
				 * Only single constants match. Value 5 (Horz|Inverted) matches none and throws, so
				 * combined values must go through decompose.
				 */
				public static Flags fromUnderlying(Underlying underlyingValue)
				{
					for (Flags flags : Flags.values())
					{
						if (flags.mUnderlyingValue.mValue == underlyingValue.mValue)
							return flags;
					}
					throw new IllegalArgumentException();
				}

				/**
				 * Walks the constants in ordinal order and takes any whose bits are all present.
				 * None is 0 and so is always included; value 5 yields None, Horz and Inverted.
				 */
				public static EnumSet<Flags> decompose(Underlying underlyingValue)
				{
					Flags[] flagsValueArray = Flags.values();
					Arrays.sort(flagsValueArray);

					EnumSet<Flags> flagsValueSet = EnumSet.noneOf(Flags.class);
					int value = underlyingValue.mValue;
					for (Flags flagsValue : flagsValueArray)
					{
						if ((flagsValue.mUnderlyingValue.mValue & value) == flagsValue.mUnderlyingValue.mValue)
						{
							value -= flagsValue.mUnderlyingValue.mValue;
							flagsValueSet.add(flagsValue);
						}
					}

					return flagsValueSet;
				}

				public Enum<?> h()
				{
					return fromUnderlying(this);
				}

				public EnumSet<?> i()
				{
					return decompose(this);
				}

				protected boolean b(com.belnevo.sfxnet.System.Object objValue)
				{
					if (objValue == null)
						return false;

					if (!objValue.getClass().equals(Underlying.class))
						return false;

					return mValue == ((Underlying)objValue).mValue;
				}

				public int hashCode()
				{
					return Underlying.class.hashCode() + mValue;
				}

				public int mValue;

				public static Assembly GetAssembly() {
			    	return new PelvoRix_WebForms_8();
			    }

			    public com.belnevo.sfxnet.System.Enum k() {
			    	return copy();
			    }

			    public CloneableValue l() {
			    	return copy();
			    }
			}

			Flags(int underlyingValue)
			{
				mUnderlyingValue = new Flags.Underlying(underlyingValue);
			}

			public final Flags.Underlying mUnderlyingValue;
		}
		
	}
