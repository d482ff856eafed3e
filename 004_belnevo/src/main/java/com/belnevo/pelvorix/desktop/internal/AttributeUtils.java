package com.belnevo.pelvorix.desktop.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.Disposable;
import com.belnevo.sfxnet.internal.Bounds;

/**
 * Small helpers the desktop chart's attribute, layout and persistence code share: integer
 * scaling, OLE date conversion, colour alpha, flag persistence and releasing of fonts and objects.
 */
public final class AttributeUtils
{
	private AttributeUtils()
	{
	}

	/** The colour a toolbar's 3D edge is made from and its two darker shades (7/8 and 6/8), which computeShades fills. */
	public static class ShadeColors
	{
		public Color color, highlight, shadow;

		public ShadeColors(Color color, Color highlight, Color shadow) { this.color = color; this.highlight = highlight; this.shadow = shadow; }
	}

	/** Lists the enumeration's names in the combo box, in declaration order, so an item's index is its value. */
	public static void fillWithEnum(com.belnevo.sfxnet.internal.ComboBoxControl combo, com.belnevo.sfxnet.System.Type enumType) { for (String name : com.belnevo.sfxnet.System.Enum.getNames(enumType)) combo.getItems().add(name); }

	/** Lists the numbers from first to last in the combo box. */
	public static void fillWithRange(com.belnevo.sfxnet.internal.ComboBoxControl combo, Int32 first, Int32 last) { for (int i = first.mValue; i <= last.mValue; i++) combo.getItems().add(new String(java.lang.String.valueOf(i))); }

	/**
	 * The colour a border effect gives a border of the colour, by the server core's rule (its
	 * ChartRenderUtils.getBorderColor): Raised and Dark the x6/8 shade, Light the x9/8 tint, Opposite
	 * the x6/8 shade on bright colours and the x10/8 tint otherwise; any other effect transparent.
	 */
	public static Color applyEffect(BorderEffect.Underlying effect, Color color)
	{
		Color shade1 = new Color(), shade2 = new Color(), tint1 = new Color(), tint2 = new Color();
		com.belnevo.pelvorix.server.internal.Utils.computeShadesAndTints(color.copy(), shade1, shade2, tint1, tint2);
		switch (effect.mValue)
		{
			case BorderEffect.Underlying.Raised:
			case BorderEffect.Underlying.Dark:
				return shade2;
			case BorderEffect.Underlying.Light:
				return tint1;
			case BorderEffect.Underlying.Opposite:
				return color.getBrightness().mValue > 0.5f ? shade2 : tint2;
			default:
				return Color.getTransparent();
		}
	}

	public static void computeShades(ShadeColors shades) { com.belnevo.pelvorix.server.internal.Utils.computeShades(shades.color, shades.highlight, shades.shadow); }

	/**
	 * Draws the sunken two-pixel edge of an edit field around bounds (greyed when not enabled) and
	 * returns the bounds inside it.
	 */
	public static com.belnevo.sfxnet.internal.Bounds adjustBounds(com.belnevo.sfxnet.internal.GraphicsHandle graphics, com.belnevo.sfxnet.internal.Bounds bounds, Boolean enabled)
	{
		java.awt.Graphics2D g = graphics.getGraphics2D();
		int x = bounds.getX().mValue, y = bounds.getY().mValue, r = x + bounds.getWidth().mValue - 1, b = y + bounds.getHeight().mValue - 1;
		java.awt.Color[] topLeft = { java.awt.SystemColor.controlShadow, java.awt.SystemColor.controlDkShadow }, bottomRight = { java.awt.SystemColor.controlLtHighlight, enabled.mValue ? java.awt.SystemColor.control : java.awt.SystemColor.controlShadow };
		for (int i = 0; i < 2; i++)
		{
			g.setColor(topLeft[i]);
			g.drawLine(x + i, y + i, r - i, y + i);
			g.drawLine(x + i, y + i, x + i, b - i);
			g.setColor(bottomRight[i]);
			g.drawLine(x + i, b - i, r - i, b - i);
			g.drawLine(r - i, y + i, r - i, b - i);
		}
		com.belnevo.sfxnet.internal.Bounds inner = bounds.copy();
		inner.inflate(new Int32(-2), new Int32(-2));
		return inner;
	}

	/**
	 * The value as it is; layout code passes its computed cell sizes through here.
	 */
	public static Int32 normalize(Int32 value)
	{
		return value;
	}

	/**
	 * a * b / c with the product taken in 64 bits, truncated toward zero.
	 */
	public static Int32 mulDiv(Int32 a, Int32 b, Int32 c)
	{
		return new Int32((int)((long)a.mValue * b.mValue / c.mValue));
	}

	/**
	 * The colour with its alpha replaced.
	 */
	public static Color withAlpha(Int32 alpha, Color color)
	{
		return Color.fromArgb(alpha, color.copy());
	}

	public static Boolean isNullOrEmpty(String text)
	{
		return String.isNullOrEmpty(text);
	}

	/**
	 * An OLE automation date (days since 30 December 1899) as a DateTime.
	 */
	public static DateTime toDateTime(Double value)
	{
		return DateTime.fromOADate(value);
	}

	public static Double toDouble(DateTime value)
	{
		return value.toOADate();
	}

	/**
	 * Disposes the handle's font when the handle owns it and clears it, so a second call does nothing.
	 */
	/** The font used when neither the element nor its chart has one: the same fallback a control without a font gets. */
	public static Font defaultFont() { return Font.fromAwt(new java.awt.Font(java.awt.Font.DIALOG, java.awt.Font.PLAIN, 11)); }

	/** The list control's draw args for an owner-drawn menu entry's DrawItem: its canvas, bounds and state, at index. */
	public static DrawItemEventArgs createPaintArgs(com.belnevo.sfxnet.internal.DrawItemArgs e, Font font, Int32 index) { com.belnevo.sfxnet.internal.Bounds b = e.getBounds(); return new DrawItemEventArgs(new com.belnevo.sfxnet.internal.Canvas(e.getGraphics().getGraphics2D()), font, new com.belnevo.sfxnet.internal.Bounds(b.getX(), b.getY(), b.getWidth(), b.getHeight()), index, new com.belnevo.pelvorix.desktop.internal.Internal.DrawItemCmdState.Underlying(e.getState().mValue), new Int32(0), new Int32(0)); }

	/** The list control's measure args for an owner-drawn menu entry's MeasureItem, at index with the item's height. */
	public static TextMeasureEventArgs createMeasureArgs(com.belnevo.sfxnet.internal.MeasureItemEventArgs e, Font font, Int32 index, Int32 height) { return new TextMeasureEventArgs(new com.belnevo.sfxnet.internal.GraphicsHandle(e.getGraphics().getGraphics2D()), font, index, height); }

	public static TextMeasureEventArgs toMeasureArgs(com.belnevo.sfxnet.internal.MeasureItemEventArgs e, Font font, Int32 index, Int32 height) { return createMeasureArgs(e, font, index, height); }

	public static void release(FontHandle handle)
	{
		if (Font.referenceNotEquals(handle.font, (Font)null).mValue)
		{
			if (handle.owned.mValue)
			{
				handle.font.dispose();
			}
			handle.font = null;
		}
	}

	/**
	 * Disposes the object when it is disposable; anything else is left alone.
	 */
	public static void release(com.belnevo.sfxnet.System.Object target)
	{
		if (target instanceof Disposable)
		{
			((Disposable)target).dispose();
		}
	}

	/**
	 * Persists one bit of flags as a Boolean named key, with defaultValue as its default. With
	 * invert true the property is the bit itself, with invert false it is the bit's negation. The
	 * flags are returned with the bit set from the value the host left in the entry.
	 */
	public static UInt32 readFlag(PersistenceHost host, String key, UInt32 flags, UInt32 flag, Boolean defaultValue, Boolean invert)
	{
		boolean current = (flags.mValue & flag.mValue) != 0;
		boolean set = invert.mValue;
		if (!set)
		{
			current = !current;
		}
		PersistenceHost.StringEntry entry = new PersistenceHost.StringEntry(key, new Boolean(current), defaultValue);
		host.tryWriteString(entry);
		if (!entry.enabled.mValue)
		{
			set = !set;
		}
		return new UInt32(set ? flags.mValue | flag.mValue : flags.mValue & ~flag.mValue & 0xFFFFFFFFL);
	}

	/**
	 * Exchanges the two ends of the range.
	 */
	public static void swap(IntRange range)
	{
		Int32 start = range.start;
		range.start = range.end;
		range.end = start;
	}

	/**
	 * Exchanges the two values of the pair.
	 */
	public static void swap(ControlPoint pair)
	{
		Double first = pair.first;
		pair.first = pair.second;
		pair.second = first;
	}

	/**
	 * Two integers that swap exchanges; it holds copies, so the caller's values are read back from it.
	 */
	public static class IntRange
	{
		public Int32 start = new Int32(0);
		public Int32 end = new Int32(0);

		public IntRange(Int32 start, Int32 end)
		{
			this.start = start.copy();
			this.end = end.copy();
		}
	}

	/**
	 * Two values that swap exchanges; it holds copies, so the caller's values are read back from it.
	 */
	public static class ControlPoint
	{
		public Double first = new Double(0.0);
		public Double second = new Double(0.0);

		public ControlPoint(Double first, Double second)
		{
			this.first = first.copy();
			this.second = second.copy();
		}
	}

	/**
	 * A font to be released and whether the holder owns it.
	 */
	public static class FontHandle
	{
		public Font font = (Font)null;
		public Boolean owned = new Boolean(false);

		public FontHandle(Font font, Boolean owned)
		{
			this.font = font;
			this.owned = owned;
		}
	}

	/**
	 * The layout bounds and the area the collection's elements left, as applyLayout takes them.
	 */
	public static class LayoutArgs
	{
		public com.belnevo.sfxnet.internal.Bounds graphicsResult = (com.belnevo.sfxnet.internal.Bounds)null;
		public com.belnevo.sfxnet.internal.Bounds areaResult = (com.belnevo.sfxnet.internal.Bounds)null;

		public LayoutArgs(com.belnevo.sfxnet.internal.Bounds graphics, com.belnevo.sfxnet.internal.Bounds area)
		{
			this.graphicsResult = graphics;
			this.areaResult = area;
		}
	}

	/**
	 * The layout bounds take the area the elements left (written into the caller's object).
	 */
	public static void applyLayout(LayoutArgs args)
	{
		args.graphicsResult.assign(args.areaResult);
	}

	/**
	 * The pie's box: its bounds and (set by fitToSquare) the centre and half sizes; with square
	 * the box is made square first.
	 */
	public static class BoxLayout
	{
		public com.belnevo.sfxnet.internal.Bounds bounds;
		public Int32 left;
		public Int32 top;
		public Int32 width;
		public Int32 height;
		public Boolean square;

		public BoxLayout(com.belnevo.sfxnet.internal.Bounds bounds, Int32 left, Int32 top, Int32 width, Int32 height, Boolean square)
		{
			this.bounds = bounds;
			this.left = left;
			this.top = top;
			this.width = width;
			this.height = height;
			this.square = square;
		}
	}

	/**
	 * As the server's makeSquare: with square the longer side is cut to the shorter one and the
	 * box moves by half the difference; both sides are then rounded down to a multiple of 4, and
	 * left, top take the centre and width, height the half sizes (103x62 gives 100x60, halves 50
	 * and 30).
	 */
	public static void fitToSquare(BoxLayout args)
	{
		com.belnevo.sfxnet.internal.Bounds b = args.bounds;
		if (args.square.mValue)
		{
			if (b.getWidth().mValue < b.getHeight().mValue)
			{
				int extra = (b.getHeight().mValue - b.getWidth().mValue) / 2;
				b.setHeight(b.getWidth());
				b.setY(new Int32(b.getY().mValue + extra));
			}
			else
			{
				int extra = (b.getWidth().mValue - b.getHeight().mValue) / 2;
				b.setWidth(b.getHeight());
				b.setX(new Int32(b.getX().mValue + extra));
			}
		}
		b.setWidth(new Int32(b.getWidth().mValue - b.getWidth().mValue % 4));
		b.setHeight(new Int32(b.getHeight().mValue - b.getHeight().mValue % 4));
		args.width = new Int32(b.getWidth().mValue / 2);
		args.height = new Int32(b.getHeight().mValue / 2);
		args.left = new Int32((b.getRight().mValue + b.getLeft().mValue) / 2);
		args.top = new Int32((b.getTop().mValue + b.getBottom().mValue) / 2);
	}

	/**
	 * The outer and inner rectangles of the layout (IntRect edges: minX left, minY top, spanX
	 * right, spanY bottom) and the room kept below the inner one (the trial notice's).
	 */
	public static class BoundsSplitArgs
	{
		public IntRect outer;
		public IntRect inner;
		public Int32 spacing;

		public BoundsSplitArgs(IntRect outer, IntRect inner, Int32 spacing)
		{
			this.outer = outer;
			this.inner = inner;
			this.spacing = spacing;
		}
	}

	/**
	 * As the server's buildBorderRects: the strips between the outer and the inner rectangle, 0
	 * left, 1 top, 2 right, 3 bottom (less the spacing), then 4 the outer and 5 the inner
	 * rectangle.
	 */
	public static com.belnevo.sfxnet.internal.Bounds[] splitBounds(BoundsSplitArgs args)
	{
		com.belnevo.sfxnet.internal.Bounds[] a = Bounds.createArray(new Int32(6));
		int oL = args.outer.minX.mValue, oT = args.outer.minY.mValue, oR = args.outer.spanX.mValue, oB = args.outer.spanY.mValue;
		int iL = args.inner.minX.mValue, iT = args.inner.minY.mValue, iR = args.inner.spanX.mValue, iB = args.inner.spanY.mValue;
		a[4].setBounds(new Int32(oL), new Int32(oT), new Int32(oR - oL), new Int32(oB - oT));
		a[5].setBounds(new Int32(iL), new Int32(iT), new Int32(iR - iL), new Int32(iB - iT));
		a[0].setBounds(new Int32(oL), new Int32(iT), new Int32(iL - oL - 1), new Int32(iB - iT));
		a[1].setBounds(new Int32(iL), new Int32(oT), new Int32(iR - iL), new Int32(iT - oT - 1));
		a[2].setBounds(new Int32(iR + 1), new Int32(iT), new Int32(oR - iR - 2), new Int32(iB - iT));
		a[3].setBounds(new Int32(iL), new Int32(iB + 1), new Int32(iR - iL), new Int32(oB - iB - 2 - args.spacing.mValue));
		return a;
	}
}
