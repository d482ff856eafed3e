package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.PointF;

import java.awt.Paint;
import java.awt.PaintContext;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Transparency;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.ColorModel;
import java.awt.image.DirectColorModel;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;
import java.util.ArrayList;
import java.util.List;

/**
 * Blends from a centre colour at the centre point out to the surround colour on the path's
 * outline (.NET's PathGradientBrush). A pixel's place in the blend is its distance from the centre
 * over the distance from the centre to the outline along the same ray; outside the outline the
 * surround colour holds. With a ColorBlend set, its positions run from the outline (0) to the
 * centre (1), as in GDI+. The centre is the centre of the path's bounds unless set.
 */
public class PathGradientBrush extends Brush
{
	/** The outline flattened to a closed polygon: x0, y0, x1, y1, ... */
	private final float[] outline;
	private PointF centerPoint;
	private Color centerColor = Color.white();
	private Color[] surroundColors = { Color.white() };
	private ColorBlend blend;
	private Blend factors;

	public PathGradientBrush(GraphicsPath path)
	{
		List<Float> pts = new ArrayList<Float>();
		float[] c = new float[6];
		for (PathIterator it = path.getShape().getPathIterator(null, 0.25); !it.isDone(); it.next())
		{
			int seg = it.currentSegment(c);
			if (seg == PathIterator.SEG_MOVETO || seg == PathIterator.SEG_LINETO)
			{
				pts.add(c[0]);
				pts.add(c[1]);
			}
		}
		outline = new float[pts.size()];
		for (int i = 0; i < outline.length; i++)
		{
			outline[i] = pts.get(i);
		}
		Rectangle2D b = path.getShape().getBounds2D();
		centerPoint = new PointF((float) b.getCenterX(), (float) b.getCenterY());
	}

	private PathGradientBrush(PathGradientBrush o)
	{
		outline = o.outline;
		centerPoint = o.centerPoint.copy();
		centerColor = o.centerColor;
		surroundColors = o.surroundColors.clone();
		blend = o.blend;
		factors = o.factors;
	}

	public Color getCenterColor() { return centerColor; }
	public void setCenterColor(Color value) { centerColor = value; }

	public Color[] getSurroundColors() { return surroundColors; }

	/**
	 * The first colour is the one the outline takes.
	 */
	public void setSurroundColors(Color[] value) { surroundColors = value; }

	public PointF getCenterPoint() { return centerPoint; }
	public void setCenterPoint(PointF value) { centerPoint = value; }
	public void setCenterPoint(com.belnevo.sfxnet.internal.PointF value) { centerPoint = new PointF(value.getX().mValue, value.getY().mValue); }

	/** How the colour spreads from the outline to the centre; interpolation colours, where set, win over it. */
	public void setBlend(Blend value) { factors = value; }
	public ColorBlend getColorBlend() { return blend; }
	public void setColorBlend(ColorBlend value) { blend = value; }
	public ColorBlend getInterpolationColors() { return blend; }
	public void setInterpolationColors(ColorBlend value) { blend = value; }

	/**
	 * The blend fraction at (x, y): 0 at the centre, 1 on the outline and beyond.
	 */
	float fraction(double x, double y)
	{
		double cx = centerPoint.getX(), cy = centerPoint.getY();
		double dx = x - cx, dy = y - cy;
		if (dx == 0 && dy == 0)
		{
			return 0f;
		}
		// nearest crossing of the ray centre + t*(dx, dy) with the outline, t in units of the pixel's distance
		double best = Double.MAX_VALUE;
		int n = outline.length / 2;
		for (int i = 0; i < n; i++)
		{
			double ax = outline[2 * i], ay = outline[2 * i + 1];
			double bx = outline[2 * ((i + 1) % n)], by = outline[2 * ((i + 1) % n) + 1];
			double ex = bx - ax, ey = by - ay;
			double den = dx * ey - dy * ex;
			if (den == 0)
			{
				continue;
			}
			double t = ((ax - cx) * ey - (ay - cy) * ex) / den;
			double u = ((ax - cx) * dy - (ay - cy) * dx) / den;
			if (t > 0 && u >= 0 && u <= 1 && t < best)
			{
				best = t;
			}
		}
		if (best == Double.MAX_VALUE)
		{
			return 1f;
		}
		return (float) Math.min(1.0, 1.0 / best);
	}

	/**
	 * The colour at a blend fraction, as packed ARGB.
	 */
	int colorAt(float f)
	{
		if (blend != null && blend.getColors().length >= 2)
		{
			// positions count from the outline inwards
			float p = 1f - f;
			Color[] cs = blend.getColors();
			int last = cs.length - 1;
			if (p <= blend.getPositions()[0].mValue)
			{
				return cs[0].getAwtColor().getRGB();
			}
			for (int i = 1; i <= last; i++)
			{
				float p0 = blend.getPositions()[i - 1].mValue, p1 = blend.getPositions()[i].mValue;
				if (p <= p1)
				{
					return mix(cs[i - 1].getAwtColor().getRGB(), cs[i].getAwtColor().getRGB(), p1 > p0 ? (p - p0) / (p1 - p0) : 1f);
				}
			}
			return cs[last].getAwtColor().getRGB();
		}
		if (factors != null && factors.getFactors().length >= 2)
		{
			// positions count from the outline inwards; a factor is how far the colour has gone
			// from the surround colour to the centre colour
			float p = 1f - f;
			float[] ps = factors.getPositions(), fs = factors.getFactors();
			float k = fs[fs.length - 1];
			if (p <= ps[0])
			{
				k = fs[0];
			}
			else
			{
				for (int i = 1; i < ps.length; i++)
				{
					if (p <= ps[i])
					{
						k = fs[i - 1] + (fs[i] - fs[i - 1]) * (ps[i] > ps[i - 1] ? (p - ps[i - 1]) / (ps[i] - ps[i - 1]) : 1f);
						break;
					}
				}
			}
			return mix(surroundColors[0].getAwtColor().getRGB(), centerColor.getAwtColor().getRGB(), k);
		}
		return mix(centerColor.getAwtColor().getRGB(), surroundColors[0].getAwtColor().getRGB(), f);
	}

	private static int mix(int a, int b, float f)
	{
		int r = 0;
		for (int shift = 0; shift < 32; shift += 8)
		{
			int ca = (a >>> shift) & 0xff, cb = (b >>> shift) & 0xff;
			r |= (Math.round(ca + (cb - ca) * f) & 0xff) << shift;
		}
		return r;
	}

	@Override
	public Paint getPaint()
	{
		return new Paint()
		{
			@Override
			public int getTransparency() { return Transparency.TRANSLUCENT; }

			@Override
			public PaintContext createContext(ColorModel cm, Rectangle deviceBounds, Rectangle2D userBounds, AffineTransform xform, RenderingHints hints)
			{
				AffineTransform inverse;
				try
				{
					inverse = xform.createInverse();
				}
				catch (NoninvertibleTransformException e)
				{
					inverse = new AffineTransform();
				}
				final AffineTransform toUser = inverse;
				final ColorModel model = new DirectColorModel(32, 0x00ff0000, 0x0000ff00, 0x000000ff, 0xff000000);
				return new PaintContext()
				{
					public void dispose()
					{
					}

					public ColorModel getColorModel() { return model; }

					public Raster getRaster(int x, int y, int w, int h)
					{
						WritableRaster raster = model.createCompatibleWritableRaster(w, h);
						int[] row = new int[w];
						Point2D.Double p = new Point2D.Double();
						for (int j = 0; j < h; j++)
						{
							for (int i = 0; i < w; i++)
							{
								p.setLocation(x + i + 0.5, y + j + 0.5);
								toUser.transform(p, p);
								row[i] = colorAt(fraction(p.x, p.y));
							}
							raster.setDataElements(0, j, w, 1, row);
						}
						return raster;
					}
				};
			}
		};
	}

	@Override
	public com.belnevo.sfxnet.System.Object clone() { return new PathGradientBrush(this); }

	@Override
	public void flush()
	{
	}

	/** The bounds of the outline the brush fills. */
	public com.belnevo.sfxnet.System.Drawing.RectangleF getRectangle()
	{
		float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
		for (int i = 0; i + 1 < outline.length; i += 2)
		{
			minX = Math.min(minX, outline[i]);
			maxX = Math.max(maxX, outline[i]);
			minY = Math.min(minY, outline[i + 1]);
			maxY = Math.max(maxY, outline[i + 1]);
		}
		return new com.belnevo.sfxnet.System.Drawing.RectangleF(minX, minY, maxX - minX, maxY - minY);
	}

	/** The brush has no transform of its own: its outline is in page coordinates, so this is the identity. */
	public Matrix getTransform() { return new Matrix(); }

	public ColorBlend getStops() { return getInterpolationColors(); }

	/** The Blend set on the brush, or null when none is set. */
	public Blend getBlend() { return factors; }
	/** The rectangle and transform under the names the 009 Flash writer gives them. */
	public RectF getBounds() { com.belnevo.sfxnet.System.Drawing.RectangleF r = getRectangle(); return new RectF(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public Matrix getMatrix() { return getTransform(); }
	/** The brush keeps no wrap mode: it paints clamped, GDI+'s default for a path gradient. */
	public WrapMode getWrapMode() { return WrapMode.Clamp; }
}
