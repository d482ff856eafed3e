package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.AdjustableArrowCap;
import com.belnevo.sfxnet.System.Drawing.Brush;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineJoin;
import com.belnevo.sfxnet.System.Single;

import java.awt.BasicStroke;
import java.awt.Paint;
import java.awt.Stroke;

/**
 * Draws lines: a colour (or brush), a width, a dash style and the caps and join, turned into a
 * Java2D BasicStroke by getStroke. Dash lengths are in pen widths, as in GDI+.
 */
public class Pen extends com.belnevo.sfxnet.System.Object
{
	private Color color;
	private Brush brush;
	private float width = 1f;
	private int dashStyle = DashStyle.Solid.mUnderlyingValue.mValue;
	private float[] dashPattern;
	private float dashOffset;
	private int startCap = LineCap.Flat.mUnderlyingValue.mValue;
	private int endCap = LineCap.Flat.mUnderlyingValue.mValue;
	private int lineJoin = LineJoin.Miter.mUnderlyingValue.mValue;
	private float miterLimit = 10f;
	private int alignment;
	private NativeCustomLineCap customStartCap;
	private NativeCustomLineCap customEndCap;

	public Pen(Color color)
	{
		this(color, 1f);
	}

	public Pen(Color color, float width)
	{
		this.color = color;
		this.width = width;
	}

	public Pen(Color color, Single width)
	{
		this(color, width.mValue);
	}

	public Pen(Brush brush)
	{
		this(brush, 1f);
	}

	public Pen(Brush brush, float width)
	{
		this.brush = brush;
		this.width = width;
		if (brush instanceof com.belnevo.sfxnet.System.Drawing.SolidBrush)
		{
			color = ((com.belnevo.sfxnet.System.Drawing.SolidBrush) brush).getColor();
		}
	}

	public Pen(Brush brush, Single width)
	{
		this(brush, width.mValue);
	}

	/** A pen with the settings of a pen made elsewhere (a Line's pen): colour, width, dash style, caps and join. */
	public Pen(Pen pen)
	{
		this(pen.getColor(), pen.getWidth());
		setDashStyle(pen.getDashStyle());
		setStartCap(pen.getStartCap());
		setEndCap(pen.getEndCap());
		setLineJoin(pen.getLineJoin());
	}

	public Color getColor() { return color; }

	public void setColor(Color value)
	{
		color = value;
		brush = null;
	}

	/**
	 * The brush the pen was made with, or a solid brush of its colour.
	 */
	public Brush getBrush()
	{
		return brush != null ? brush : new com.belnevo.sfxnet.System.Drawing.SolidBrush(color);
	}

	public void setBrush(Brush value) { brush = value; }

	public float getWidth() { return width; }
	public void setWidth(float value) { width = value; }

	public int getDashStyle() { return dashStyle; }
	public void setDashStyle(int value) { dashStyle = value; }
	public void setDashStyle(DashStyle.Underlying value) { dashStyle = value.mValue; }

	/**
	 * The dash and gap lengths in pen widths: the custom pattern, or the one of the dash style
	 * (Dash 3,1; Dot 1,1; DashDot 3,1,1,1; DashDotDot 3,1,1,1,1,1). A solid pen has none.
	 */
	public float[] getDashPattern()
	{
		if (dashStyle == DashStyle.Custom.mUnderlyingValue.mValue)
		{
			return dashPattern;
		}
		if (dashStyle == DashStyle.Dash.mUnderlyingValue.mValue)
		{
			return new float[] { 3f, 1f };
		}
		if (dashStyle == DashStyle.Dot.mUnderlyingValue.mValue)
		{
			return new float[] { 1f, 1f };
		}
		if (dashStyle == DashStyle.DashDot.mUnderlyingValue.mValue)
		{
			return new float[] { 3f, 1f, 1f, 1f };
		}
		if (dashStyle == DashStyle.DashDotDot.mUnderlyingValue.mValue)
		{
			return new float[] { 3f, 1f, 1f, 1f, 1f, 1f };
		}
		return null;
	}

	/**
	 * Setting a pattern makes the dash style Custom.
	 */
	public void setDashPattern(float[] value)
	{
		dashPattern = value;
		dashStyle = DashStyle.Custom.mUnderlyingValue.mValue;
	}

	public float getDashOffset() { return dashOffset; }
	public void setDashOffset(float value) { dashOffset = value; }

	public int getStartCap() { return startCap; }
	public void setStartCap(int value) { startCap = value; }
	public void setStartCap(LineCap.Underlying value) { startCap = value.mValue; }

	public int getEndCap() { return endCap; }
	public void setEndCap(int value) { endCap = value; }
	public void setEndCap(LineCap.Underlying value) { endCap = value.mValue; }

	public int getLineJoin() { return lineJoin; }
	public void setLineJoin(int value) { lineJoin = value; }
	public void setLineJoin(LineJoin.Underlying value) { lineJoin = value.mValue; }

	public float getMiterLimit() { return miterLimit; }
	public void setMiterLimit(float value) { miterLimit = value; }

	/**
	 * Where the line lies against a shape's edge (0 centre, 1 inset); Java2D always centres it.
	 */
	public int getAlignment() { return alignment; }
	public void setAlignment(int value) { alignment = value; }

	public NativeCustomLineCap getCustomStartCap() { return customStartCap; }
	public void setCustomStartCap(NativeCustomLineCap value) { customStartCap = value; startCap = LineCap.Custom.mUnderlyingValue.mValue; }

	public NativeCustomLineCap getCustomEndCap() { return customEndCap; }
	public void setCustomEndCap(NativeCustomLineCap value) { customEndCap = value; endCap = LineCap.Custom.mUnderlyingValue.mValue; }
	public void setCustomStartCap(AdjustableArrowCap value) { setCustomStartCap(value.getNativeCap()); }
	public void setCustomEndCap(AdjustableArrowCap value) { setCustomEndCap(value.getNativeCap()); }

	public Paint getPaint()
	{
		return brush != null ? brush.getPaint() : color.getAwtColor();
	}

	/**
	 * The Java2D stroke of this pen. The start cap decides the stroke's cap (Java2D has one for
	 * both ends); Round and Square map to their own, every other cap to a butt end, and the anchors
	 * and custom caps are drawn on top by Graphics. A width under one pixel draws one pixel wide.
	 */
	public Stroke getStroke()
	{
		int cap = BasicStroke.CAP_BUTT;
		if (startCap == LineCap.Round.mUnderlyingValue.mValue)
		{
			cap = BasicStroke.CAP_ROUND;
		}
		else if (startCap == LineCap.Square.mUnderlyingValue.mValue)
		{
			cap = BasicStroke.CAP_SQUARE;
		}
		int join = BasicStroke.JOIN_MITER;
		if (lineJoin == LineJoin.Bevel.mUnderlyingValue.mValue)
		{
			join = BasicStroke.JOIN_BEVEL;
		}
		else if (lineJoin == LineJoin.Round.mUnderlyingValue.mValue)
		{
			join = BasicStroke.JOIN_ROUND;
		}
		float w = Math.max(width, 1f);
		float[] pattern = getDashPattern();
		if (pattern == null || pattern.length == 0)
		{
			return new BasicStroke(width, cap, join, Math.max(miterLimit, 1f));
		}
		float[] dash = new float[pattern.length];
		for (int i = 0; i < pattern.length; i++)
		{
			dash[i] = pattern[i] * w;
		}
		return new BasicStroke(width, cap, join, Math.max(miterLimit, 1f), dash, dashOffset * w);
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone()
	{
		Pen p = (Pen) cloneSafely();
		if (dashPattern != null)
		{
			p.dashPattern = dashPattern.clone();
		}
		return p;
	}

	public Pen copy()
	{
		return (Pen) clone();
	}

	public void dispose()
	{
		brush = null;
	}

	// Pens compare by reference, as .NET's do.
	public static Boolean equal(Pen a, Pen b) { return new Boolean(a == b); }
	public static Boolean isEqual(Pen a, Pen b) { return equal(a, b); }
	public static Boolean notEqual(Pen a, Pen b) { return new Boolean(a != b); }
	public static Boolean isNotEqual(Pen a, Pen b) { return notEqual(a, b); }
	public static Boolean notEquals(Pen a, Pen b) { return notEqual(a, b); }
	public static Boolean referenceNotEquals(Pen a, Pen b) { return notEqual(a, b); }
	public com.belnevo.sfxnet.System.Object Clone() { return clone(); }
	public Pen duplicate() { return copy(); }
	public void stop() { dispose(); }
	public void release() { dispose(); }
	public Boolean equalsObject(Pen other) { return equal(this, other); }
	public com.belnevo.sfxnet.System.Int32 hashValue() { return getHashCodeValue(); }
	public com.belnevo.sfxnet.System.Int32 getHash() { return getHashCodeValue(); }
}
