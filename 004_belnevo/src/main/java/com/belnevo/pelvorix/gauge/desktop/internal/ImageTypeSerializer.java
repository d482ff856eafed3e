package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.RectangleConverter;
import com.belnevo.sfxnet.internal.TransformState;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Helpers of the vector-image reader: SVG attribute values (transform lists, colours, style
 * declarations) and the geometry the gradient brushes need.
 */
public final class ImageTypeSerializer
{
	private static final Pattern TRANSFORM = Pattern.compile("(matrix|translate|scale|rotate|skewX|skewY)\\s*\\(([^)]*)\\)");

	private ImageTypeSerializer()
	{
	}

	/** The length of the segment between the points. */
	public static Single distance(PointF a, PointF b)
	{
		double dx = b.getX().mValue - a.getX().mValue;
		double dy = b.getY().mValue - a.getY().mValue;
		return new Single((float) Math.sqrt(dx * dx + dy * dy));
	}

	/** The distance from the point to the corner of the rectangle farthest from it. */
	public static Single farthestCorner(PointF point, RectangleConverter rectangle)
	{
		float dx = Math.max(Math.abs(rectangle.getX().mValue - point.getX().mValue), Math.abs(rectangle.getX().mValue + rectangle.getWidth().mValue - point.getX().mValue));
		float dy = Math.max(Math.abs(rectangle.getY().mValue - point.getY().mValue), Math.abs(rectangle.getY().mValue + rectangle.getHeight().mValue - point.getY().mValue));
		return new Single((float) Math.sqrt(dx * dx + dy * dy));
	}

	/** The point with both coordinates rounded to four decimals, so float noise tells no points apart. */
	public static PointF roundPoint(PointF point)
	{
		return new PointF(Math.round(point.getX().mValue * 10000.0f) / 10000.0f, Math.round(point.getY().mValue * 10000.0f) / 10000.0f);
	}

	/**
	 * An SVG transform list ("translate(10,20) rotate(45)"): the transform written last applies to
	 * the element first, so each is prepended to the ones before it.
	 */
	public static TransformState parseTransform(String value)
	{
		TransformState result = new TransformState();
		Matcher m = TRANSFORM.matcher(value.mValue);
		while (m.find())
		{
			java.lang.String[] parts = m.group(2).trim().split("[\\s,]+");
			float[] a = new float[parts.length];
			for (int i = 0; i < parts.length; i++)
			{
				a[i] = parts[i].isEmpty() ? 0F : Float.parseFloat(parts[i]);
			}
			TransformState t = new TransformState();
			switch (m.group(1))
			{
			case "matrix":
				t = new TransformState(new Single(a[0]), new Single(a[1]), new Single(a[2]), new Single(a[3]), new Single(a[4]), new Single(a[5]));
				break;
			case "translate":
				t.translate(a[0], a.length > 1 ? a[1] : 0F);
				break;
			case "scale":
				t.scale(a[0], a.length > 1 ? a[1] : a[0]);
				break;
			case "rotate":
				if (a.length > 2)
				{
					t.rotateAt(a[0], a[1], a[2]);
				}
				else
				{
					t.rotate(a[0]);
				}
				break;
			case "skewX":
				t.shear((float) Math.tan(Math.toRadians(a[0])), 0F);
				break;
			default:
				t.shear(0F, (float) Math.tan(Math.toRadians(a[0])));
				break;
			}
			result.multiply(t, MatrixOrder.Prepend.mUnderlyingValue);
		}
		return result;
	}

	/** An SVG colour: #rgb, #rrggbb, rgb(r,g,b) or a colour name. */
	public static Color parseColor(String value)
	{
		java.lang.String v = value.mValue.trim();
		if (v.startsWith("#"))
		{
			java.lang.String hex = v.substring(1);
			if (hex.length() == 3)
			{
				hex = new java.lang.String(new char[] { hex.charAt(0), hex.charAt(0), hex.charAt(1), hex.charAt(1), hex.charAt(2), hex.charAt(2) });
			}
			int rgb = Integer.parseInt(hex, 16);
			return Color.fromRgb(new Int32((rgb >> 16) & 0xFF), new Int32((rgb >> 8) & 0xFF), new Int32(rgb & 0xFF));
		}
		if (v.startsWith("rgb("))
		{
			java.lang.String[] c = v.substring(4, v.indexOf(')')).split(",");
			return Color.fromRgb(new Int32(Integer.parseInt(c[0].trim())), new Int32(Integer.parseInt(c[1].trim())), new Int32(Integer.parseInt(c[2].trim())));
		}
		return Color.fromName(new String(v));
	}

	/** The value of a declaration in a style attribute ("stop-color:#fff; stop-opacity:0.5"); null when absent. key includes the colon. */
	public static String getStyleValue(String style, String key)
	{
		int start = style.mValue.indexOf(key.mValue);
		if (start < 0)
		{
			return null;
		}
		start += key.mValue.length();
		int end = style.mValue.indexOf(';', start);
		return new String((end < 0 ? style.mValue.substring(start) : style.mValue.substring(start, end)).trim());
	}

	/** Exchanges the two points of the args. */
	public static void swap(SwapArgs args)
	{
		PointF first = args.first;
		args.first = args.second;
		args.second = first;
	}

	/** A check of the angle arithmetic: the two angles agree to within the tolerance (asserted when assertions are on). */
	public static void verify(Single actual, Single expected, Single tolerance)
	{
		assert Math.abs(actual.mValue - expected.mValue) <= tolerance.mValue : actual.mValue + " vs " + expected.mValue;
	}

	/** Two points to exchange. */
	public static class SwapArgs
	{
		public PointF first;
		public PointF second;

		public SwapArgs(PointF first, PointF second)
		{
			this.first = first;
			this.second = second;
		}
	}
}
