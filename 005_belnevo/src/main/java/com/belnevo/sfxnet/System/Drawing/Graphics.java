package com.belnevo.sfxnet.System.Drawing;

import com.belnevo.sfxnet.System.Drawing.Drawing2D.LineCap;
import com.belnevo.sfxnet.internal.GraphicsState;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.internal.MatrixOrder;
import com.belnevo.sfxnet.internal.NativeAdjustableArrowCap;
import com.belnevo.sfxnet.internal.NativeCustomLineCap;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.SmoothingMode;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.StringFormatFlags;
import com.belnevo.sfxnet.internal.TextMeasurer;
import com.belnevo.sfxnet.internal.TextRenderingHint;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A drawing surface on a Java2D Graphics2D: lines with the pen's dash, caps and join, fills with
 * any brush, text laid out in a rectangle with alignment, wrapping, trimming and vertical
 * direction, images, clipping and transforms. Coordinates are pixels at 96 dpi; a font's size is
 * taken as given, as Font and TextMeasurer take it.
 */
public class Graphics extends com.belnevo.sfxnet.System.Object
{
	private final Graphics2D g;
	private int smoothingMode = SmoothingMode.Default.mUnderlyingValue.mValue;
	private int textRenderingHint = TextRenderingHint.AntiAlias.mUnderlyingValue.mValue;

	public Graphics(Graphics2D g)
	{
		this.g = g;
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		g.setRenderingHint(RenderingHints.KEY_STROKE_CONTROL, RenderingHints.VALUE_STROKE_NORMALIZE);
	}

	/**
	 * Draws into the image's pixels; the image must hold a BufferedImage (every Bitmap does).
	 */
	public static Graphics fromImage(Image image)
	{
		return new Graphics(((BufferedImage) image.getNativeImage()).createGraphics());
	}

	/** The version-8 server's name of fromImage. */
	public static Graphics a(Image image) { return fromImage(image); }

	/** The window's graphics; no window or screen exists here, so any handle (Zero, the screen) gets one over a one-pixel image, at the 96 dpi every Graphics here has. */
	public static Graphics fromHwnd(com.belnevo.sfxnet.System.IntPtr hwnd) { return new Graphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics()); }

	public Graphics2D getGraphics2D() { return g; }

	public float getDpiX() { return 96f; }
	public float getDpiY() { return 96f; }

	// ----- quality

	public int getSmoothingMode() { return smoothingMode; }

	/**
	 * HighQuality and AntiAlias antialias lines and fills; every other mode draws them aliased.
	 */
	public void setSmoothingMode(int value)
	{
		smoothingMode = value;
		boolean aa = value == SmoothingMode.AntiAlias.mUnderlyingValue.mValue || value == SmoothingMode.HighQuality.mUnderlyingValue.mValue;
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, aa ? RenderingHints.VALUE_ANTIALIAS_ON : RenderingHints.VALUE_ANTIALIAS_OFF);
	}

	public void setSmoothingMode(SmoothingMode.Underlying value) { setSmoothingMode(value.mValue); }

	public int getTextRenderingHint() { return textRenderingHint; }

	/**
	 * The AntiAlias and ClearType hints (3, 4, 5) antialias text, the others draw it aliased.
	 */
	public void setTextRenderingHint(int value)
	{
		textRenderingHint = value;
		g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, value >= 3 ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
	}

	public void setTextRenderingHint(TextRenderingHint.Underlying value) { setTextRenderingHint(value.mValue); }

	// ----- lines

	public void drawLine(Pen pen, float x1, float y1, float x2, float y2)
	{
		strokeShape(pen, new Line2D.Float(x1, y1, x2, y2));
		drawCaps(pen, x1, y1, x2, y2);
	}

	public void drawLine(Pen pen, Point p1, Point p2) { drawLine(pen, p1.getX(), p1.getY(), p2.getX(), p2.getY()); }

	public void drawLine(Pen pen, PointF p1, PointF p2) { drawLine(pen, p1.getX(), p1.getY(), p2.getX(), p2.getY()); }

	/**
	 * One joined line through the points, so the pen's join shows at each corner.
	 */
	public void drawLines(Pen pen, PointF[] points)
	{
		if (points.length < 2)
		{
			return;
		}
		Path2D.Float p = new Path2D.Float();
		p.moveTo(points[0].getX(), points[0].getY());
		for (int i = 1; i < points.length; i++)
		{
			p.lineTo(points[i].getX(), points[i].getY());
		}
		strokeShape(pen, p);
		int n = points.length;
		drawCaps(pen, points[0].getX(), points[0].getY(), points[1].getX(), points[1].getY(), true, false);
		drawCaps(pen, points[n - 2].getX(), points[n - 2].getY(), points[n - 1].getX(), points[n - 1].getY(), false, true);
	}

	public void drawLines(Pen pen, Point[] points) { drawLines(pen, toF(points)); }

	public void drawRectangle(Pen pen, float x, float y, float width, float height) { strokeShape(pen, new Rectangle2D.Float(x, y, width, height)); }
	public void drawRectangle(Pen pen, Rectangle r) { drawRectangle(pen, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void drawRectangle(Pen pen, RectangleF r) { drawRectangle(pen, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void fillRectangle(Brush brush, com.belnevo.sfxnet.internal.Bounds r) { fillRectangle(brush, r.toFloatRect()); }
	public void drawRectangle(Pen pen, com.belnevo.sfxnet.internal.Bounds r) { java.awt.Rectangle a = com.belnevo.sfxnet.internal.Bounds.toRectangle(r); drawRectangle(pen, a.x, a.y, a.width, a.height); }

	public void drawEllipse(Pen pen, float x, float y, float width, float height) { strokeShape(pen, new Ellipse2D.Float(x, y, width, height)); }
	public void drawEllipse(Pen pen, Rectangle r) { drawEllipse(pen, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void drawEllipse(Pen pen, RectangleF r) { drawEllipse(pen, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }

	public void drawPolygon(Pen pen, PointF[] points) { strokeShape(pen, polygon(points)); }
	public void drawPolygon(Pen pen, Point[] points) { drawPolygon(pen, toF(points)); }

	/**
	 * Angles in degrees, clockwise from the x axis, as GDI+ measures them.
	 */
	public void drawArc(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		strokeShape(pen, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.OPEN));
	}

	public void drawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		strokeShape(pen, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.PIE));
	}

	public void drawShape(Pen pen, Shape shape) { strokeShape(pen, shape); }

	/**
	 * GDI+'s cardinal spline: through points[offset] .. points[offset + numberOfSegments], each
	 * segment a cubic Bezier whose control points lie tension / 3 of the neighbours' chord away
	 * (the end points stand in for their missing neighbours). Tension 0 gives straight lines.
	 */
	public void drawCurve(Pen pen, PointF[] points, int offset, int numberOfSegments, float tension)
	{
		java.awt.geom.Path2D.Float path = new java.awt.geom.Path2D.Float();
		path.moveTo(points[offset].getX(), points[offset].getY());
		float k = tension / 3f;
		for (int i = offset; i < offset + numberOfSegments; i++)
		{
			PointF p0 = points[Math.max(i - 1, 0)], p1 = points[i], p2 = points[i + 1], p3 = points[Math.min(i + 2, points.length - 1)];
			path.curveTo(p1.getX() + k * (p2.getX() - p0.getX()), p1.getY() + k * (p2.getY() - p0.getY()),
				p2.getX() - k * (p3.getX() - p1.getX()), p2.getY() - k * (p3.getY() - p1.getY()),
				p2.getX(), p2.getY());
		}
		drawShape(pen, path);
	}

	public void drawCurve(Pen pen, Point[] points, int offset, int numberOfSegments, float tension) { drawCurve(pen, toF(points), offset, numberOfSegments, tension); }

	private void strokeShape(Pen pen, Shape shape)
	{
		g.setPaint(pen.getPaint());
		g.setStroke(pen.getStroke());
		g.draw(shape);
	}

	private void drawCaps(Pen pen, float x1, float y1, float x2, float y2)
	{
		drawCaps(pen, x1, y1, x2, y2, true, true);
	}

	/**
	 * The caps Java2D's stroke has no form for, drawn as shapes at the line's ends: Triangle, the
	 * anchors and custom caps. The start cap points back along the line, the end cap forward.
	 */
	private void drawCaps(Pen pen, float x1, float y1, float x2, float y2, boolean start, boolean end)
	{
		double angle = Math.atan2(y2 - y1, x2 - x1);
		if (start)
		{
			Shape s = capShape(pen.getStartCap(), pen.getCustomStartCap(), x1, y1, angle + Math.PI, pen.getWidth());
			if (s != null)
			{
				g.setPaint(pen.getPaint());
				paintCap(pen.getStartCap(), pen.getCustomStartCap(), pen.getWidth(), s);
			}
		}
		if (end)
		{
			Shape s = capShape(pen.getEndCap(), pen.getCustomEndCap(), x2, y2, angle, pen.getWidth());
			if (s != null)
			{
				g.setPaint(pen.getPaint());
				paintCap(pen.getEndCap(), pen.getCustomEndCap(), pen.getWidth(), s);
			}
		}
	}

	/**
	 * Cap shapes are filled, except an arrow cap that is not filled: GDI+ strokes its open outline
	 * with a solid line of the pen's width.
	 */
	private void paintCap(int cap, NativeCustomLineCap custom, float width, Shape s)
	{
		if (cap == LineCap.Custom.mUnderlyingValue.mValue && custom instanceof NativeAdjustableArrowCap && !((NativeAdjustableArrowCap)custom).isFilled().mValue)
		{
			g.setStroke(new BasicStroke(width, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER));
			g.draw(s);
		}
		else
		{
			g.fill(s);
		}
	}

	/**
	 * The shape of a cap at (x, y) pointing at the angle; null for the caps the stroke draws itself.
	 * An anchor is twice the pen width across, at least four pixels.
	 */
	static Shape capShape(int cap, NativeCustomLineCap custom, double x, double y, double angle, float width)
	{
		double w = Math.max(width, 1f);
		double s = Math.max(2 * w, 4);
		Path2D.Double p = new Path2D.Double();
		if (cap == LineCap.Triangle.mUnderlyingValue.mValue)
		{
			// base across the line's end, apex half a width beyond it
			p.moveTo(0, -w / 2);
			p.lineTo(w / 2, 0);
			p.lineTo(0, w / 2);
			p.closePath();
		}
		else if (cap == LineCap.ArrowAnchor.mUnderlyingValue.mValue)
		{
			p.moveTo(0, 0);
			p.lineTo(-s, -s / 2);
			p.lineTo(-s, s / 2);
			p.closePath();
		}
		else if (cap == LineCap.SquareAnchor.mUnderlyingValue.mValue)
		{
			p.append(new Rectangle2D.Double(-s / 2, -s / 2, s, s), false);
		}
		else if (cap == LineCap.RoundAnchor.mUnderlyingValue.mValue)
		{
			p.append(new Ellipse2D.Double(-s / 2, -s / 2, s, s), false);
		}
		else if (cap == LineCap.DiamondAnchor.mUnderlyingValue.mValue)
		{
			p.moveTo(s / 2, 0);
			p.lineTo(0, s / 2);
			p.lineTo(-s / 2, 0);
			p.lineTo(0, -s / 2);
			p.closePath();
		}
		else if (cap == LineCap.Custom.mUnderlyingValue.mValue && custom != null)
		{
			return custom.placeAt(x, y, angle, width);
		}
		else
		{
			return null;
		}
		AffineTransform at = AffineTransform.getTranslateInstance(x, y);
		at.rotate(angle);
		return at.createTransformedShape(p);
	}

	// ----- fills

	public void fillRectangle(Brush brush, float x, float y, float width, float height) { fillShape(brush, new Rectangle2D.Float(x, y, width, height)); }
	public void fillRectangle(Brush brush, Rectangle r) { fillRectangle(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void fillRectangle(Brush brush, RectangleF r) { fillRectangle(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }

	public void fillEllipse(Brush brush, float x, float y, float width, float height) { fillShape(brush, new Ellipse2D.Float(x, y, width, height)); }
	public void fillEllipse(Brush brush, Rectangle r) { fillEllipse(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void fillEllipse(Brush brush, RectangleF r) { fillEllipse(brush, r.getX(), r.getY(), r.getWidth(), r.getHeight()); }

	public void fillPolygon(Brush brush, PointF[] points) { fillShape(brush, polygon(points)); }
	public void fillPolygon(Brush brush, Point[] points) { fillPolygon(brush, toF(points)); }

	public void fillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle)
	{
		fillShape(brush, new Arc2D.Float(x, y, width, height, -startAngle, -sweepAngle, Arc2D.PIE));
	}

	public void fillShape(Brush brush, Shape shape)
	{
		g.setPaint(brush.getPaint());
		g.fill(shape);
	}

	/**
	 * Fills the whole surface with the colour, the clip aside, replacing what was there (alpha
	 * included).
	 */
	public void clear(Color color)
	{
		java.awt.Composite c = g.getComposite();
		Shape clip = g.getClip();
		AffineTransform t = g.getTransform();
		g.setComposite(java.awt.AlphaComposite.Src);
		g.setTransform(new AffineTransform());
		g.setClip(null);
		g.setPaint(color.getAwtColor());
		java.awt.Rectangle b = g.getDeviceConfiguration().getBounds();
		g.fillRect(b.x, b.y, b.width, b.height);
		g.setClip(clip);
		g.setTransform(t);
		g.setComposite(c);
	}

	// ----- text

	public SizeF measureString(String text, Font font)
	{
		float[] wh = TextMeasurer.measure(text, font.getAwtFont(), frc());
		return new SizeF(wh[0], wh[1]);
	}

	/**
	 * The size of the text wrapped to the width (0 or less: no wrapping).
	 */
	public SizeF measureString(com.belnevo.sfxnet.System.String text, Font font) { return measureString(text.mValue, font); }
	public SizeF measureString(com.belnevo.sfxnet.System.String text, Font font, com.belnevo.sfxnet.System.Int32 width) { return measureString(text.mValue, font, width.mValue, null); }

	public SizeF measureString(String text, Font font, int width, StringFormat format)
	{
		java.awt.Font f = font.getAwtFont();
		boolean noWrap = format != null && format.hasFlag(StringFormatFlags.NoWrap);
		List<String> lines = wrap(text, f, width > 0 && !noWrap ? width : Float.MAX_VALUE);
		float w = 0f;
		for (String line : lines)
		{
			w = Math.max(w, advance(line, f));
		}
		return new SizeF(w, lines.size() * TextMeasurer.lineHeight(f, frc()));
	}

	public void drawString(String text, Font font, Brush brush, float x, float y)
	{
		drawString(text, font, brush, new RectangleF(x, y, 0f, 0f), null);
	}

	public void drawString(String text, Font font, Brush brush, PointF point) { drawString(text, font, brush, point.getX(), point.getY()); }

	/**
	 * Aligned on the point: Near puts the text's left (top) edge there, Center its middle, Far its
	 * right (bottom) edge.
	 */
	public void drawString(String text, Font font, Brush brush, PointF point, StringFormat format)
	{
		drawString(text, font, brush, new RectangleF(point.getX(), point.getY(), 0f, 0f), format);
	}

	/**
	 * Lays the text out in the rectangle: a width or height of 0 leaves that side open (no
	 * wrapping, no trimming, alignment about the edge). Lines break at '\n' and, unless NoWrap, at
	 * spaces to fit the width; LineLimit shows only whole lines; text that does not fit is trimmed
	 * as the format says; the text is clipped to the rectangle unless NoClip. DirectionVertical
	 * turns the text 90 degrees clockwise within the rectangle.
	 */
	public void drawString(String text, Font font, Brush brush, RectangleF layout, StringFormat format)
	{
		StringFormat fmt = format != null ? format : new StringFormat();
		java.awt.Font f = font.getAwtFont();
		AffineTransform saved = g.getTransform();
		Shape savedClip = g.getClip();
		float x = layout.getX(), y = layout.getY(), w = layout.getWidth(), h = layout.getHeight();
		if (fmt.hasFlag(StringFormatFlags.DirectionVertical))
		{
			// lay out in a rectangle turned a quarter: x runs down the original, y leftwards
			g.translate(x + w, y);
			g.rotate(Math.PI / 2);
			x = 0f;
			y = 0f;
			float t = w;
			w = h;
			h = t;
		}
		if (!fmt.hasFlag(StringFormatFlags.NoClip) && w > 0f && h > 0f)
		{
			g.clip(new Rectangle2D.Float(x, y, w, h));
		}
		float lineHeight = TextMeasurer.lineHeight(f, frc());
		List<String> lines = layoutLines(text, f, w, h, lineHeight, fmt);
		float textHeight = lines.size() * lineHeight;
		float top = y + offset(fmt.getLineAlignment().mValue, h, textHeight);
		float ascent = f.getLineMetrics("Xg", frc()).getAscent();
		g.setPaint(brush.getPaint());
		g.setFont(f);
		for (int i = 0; i < lines.size(); i++)
		{
			String line = lines.get(i);
			float left = x + offset(fmt.getAlignment().mValue, w, advance(line, f));
			if (line.length() > 0)
			{
				g.drawString(line, left, top + i * lineHeight + ascent);
			}
		}
		g.setClip(savedClip);
		g.setTransform(saved);
	}

	/**
	 * Where text of the given extent starts in a box of the given size: Near at 0, Center in the
	 * middle, Far at the end. A box of size 0 is an edge the text is aligned about.
	 */
	static float offset(int alignment, float box, float extent)
	{
		if (alignment == StringAlignment.Center.mUnderlyingValue.mValue)
		{
			return (box - extent) / 2f;
		}
		if (alignment == StringAlignment.Far.mUnderlyingValue.mValue)
		{
			return box - extent;
		}
		return 0f;
	}

	/**
	 * The lines drawn: wrapped to the width, cut to the lines that fit the height and trimmed.
	 */
	List<String> layoutLines(String text, java.awt.Font f, float width, float height, float lineHeight, StringFormat fmt)
	{
		boolean noWrap = fmt.hasFlag(StringFormatFlags.NoWrap) || width <= 0f;
		List<String> lines = wrap(text, f, noWrap ? Float.MAX_VALUE : width);
		int trimming = fmt.getTrimming();
		if (height > 0f)
		{
			// the last line shown is the last whole one, or with LineLimit off the one partly in view
			int fit = (int) Math.floor(height / lineHeight + 0.0001f);
			if (!fmt.hasFlag(StringFormatFlags.LineLimit) && fit * lineHeight < height)
			{
				fit++;
			}
			fit = Math.max(fit, fmt.hasFlag(StringFormatFlags.LineLimit) ? 0 : 1);
			if (lines.size() > fit)
			{
				List<String> kept = new ArrayList<String>(lines.subList(0, fit));
				if (fit > 0 && trimming != StringFormat.TRIM_NONE)
				{
					// the cut text is trimmed at the end of the last line shown
					String rest = kept.get(fit - 1) + " " + lines.get(fit);
					kept.set(fit - 1, trim(rest, f, width > 0f ? width : Float.MAX_VALUE, trimming, true));
				}
				lines = kept;
			}
		}
		if (width > 0f && trimming != StringFormat.TRIM_NONE)
		{
			for (int i = 0; i < lines.size(); i++)
			{
				if (advance(lines.get(i), f) > width)
				{
					lines.set(i, trim(lines.get(i), f, width, trimming, false));
				}
			}
		}
		return lines;
	}

	/**
	 * Breaks at '\n' and then at spaces so that each line fits the width; a word longer than the
	 * width is broken between characters.
	 */
	List<String> wrap(String text, java.awt.Font f, float width)
	{
		List<String> out = new ArrayList<String>();
		for (String para : text.split("\r?\n", -1))
		{
			if (advance(para, f) <= width)
			{
				out.add(para);
				continue;
			}
			String line = "";
			for (String word : para.split(" "))
			{
				String candidate = line.isEmpty() ? word : line + " " + word;
				if (advance(candidate, f) <= width)
				{
					line = candidate;
					continue;
				}
				if (!line.isEmpty())
				{
					out.add(line);
				}
				line = word;
				while (line.length() > 1 && advance(line, f) > width)
				{
					int n = line.length() - 1;
					while (n > 1 && advance(line.substring(0, n), f) > width)
					{
						n--;
					}
					out.add(line.substring(0, n));
					line = line.substring(n);
				}
			}
			out.add(line);
		}
		return out;
	}

	/**
	 * Shortens the line to the width: Character and Word cut at the last character or word that
	 * fits, the Ellipsis forms end in "..." instead, and EllipsisPath keeps the end of the text and
	 * puts "..." in the middle. With more set true the line was cut anyway, so the ellipsis shows
	 * even if it fits.
	 */
	String trim(String line, java.awt.Font f, float width, int trimming, boolean more)
	{
		boolean ellipsis = trimming >= StringFormat.TRIM_ELLIPSIS_CHARACTER;
		String dots = ellipsis ? "..." : "";
		if (trimming == StringFormat.TRIM_ELLIPSIS_PATH)
		{
			for (int keep = line.length() - 1; keep > 0; keep--)
			{
				int head = keep / 2;
				String s = line.substring(0, head) + dots + line.substring(line.length() - (keep - head));
				if (advance(s, f) <= width)
				{
					return s;
				}
			}
			return dots;
		}
		if (!more && advance(line, f) <= width)
		{
			return line;
		}
		boolean byWord = trimming == StringFormat.TRIM_WORD || trimming == StringFormat.TRIM_ELLIPSIS_WORD;
		for (int n = line.length() - (more ? 0 : 1); n > 0; n--)
		{
			if (byWord && n < line.length() && line.charAt(n) != ' ')
			{
				continue;
			}
			String s = line.substring(0, n).replaceAll(" +$", "") + dots;
			if (advance(s, f) <= width)
			{
				return s;
			}
		}
		return ellipsis && advance(dots, f) <= width ? dots : "";
	}

	private float advance(String s, java.awt.Font f)
	{
		return (float) f.getStringBounds(s, frc()).getWidth();
	}

	private FontRenderContext frc()
	{
		return g.getFontRenderContext();
	}

	// ----- images

	public void drawImage(Image image, float x, float y)
	{
		g.drawImage(image.getNativeImage(), Math.round(x), Math.round(y), null);
	}

	/**
	 * Scaled to fill the rectangle, smoothly.
	 */
	public void drawImage(Image image, float x, float y, float width, float height)
	{
		Object hint = g.getRenderingHint(RenderingHints.KEY_INTERPOLATION);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
		AffineTransform at = new AffineTransform(width / image.getWidth().mValue, 0, 0, height / image.getHeight().mValue, x, y);
		g.drawImage(image.getNativeImage(), at, null);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, hint != null ? hint : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
	}

	public void drawImage(Image image, Rectangle dest) { drawImage(image, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight()); }
	public void drawImage(Image image, RectangleF dest) { drawImage(image, dest.getX(), dest.getY(), dest.getWidth(), dest.getHeight()); }
	public void drawImage(Image image, Point p) { drawImage(image, p.getX(), p.getY()); }

	/**
	 * The source part of the image scaled into the destination rectangle.
	 */
	/** The src part of the image drawn unscaled at x, y (unit pixels). */
	public void drawImage(Image image, int x, int y, Rectangle src, int unit) { drawImage(image, new Rectangle(x, y, src.getWidth(), src.getHeight()), src); }

	public void drawImage(Image image, Rectangle dest, Rectangle src)
	{
		g.drawImage(image.getNativeImage(), dest.getLeft(), dest.getTop(), dest.getRight(), dest.getBottom(),
			src.getLeft(), src.getTop(), src.getRight(), src.getBottom(), null);
	}

	/** The same with the runtime's float rectangles, edges rounded to pixels; the source is in pixels whatever the unit. */
	public void drawImage(Image image, com.belnevo.sfxnet.internal.RectF dest, com.belnevo.sfxnet.internal.RectF src, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit)
	{
		g.drawImage(image.getNativeImage(), Math.round(dest.getX().mValue), Math.round(dest.getY().mValue), Math.round(dest.getRight().mValue), Math.round(dest.getBottom().mValue),
			Math.round(src.getX().mValue), Math.round(src.getY().mValue), Math.round(src.getRight().mValue), Math.round(src.getBottom().mValue), null);
	}

	/** .NET DrawImage(image, x, y, srcRect, srcUnit): the source part of the image, unscaled, with its top left at (x, y). */
	public void drawImage(Image image, com.belnevo.sfxnet.System.Int32 x, com.belnevo.sfxnet.System.Int32 y, com.belnevo.sfxnet.internal.Bounds src, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit)
	{
		java.awt.Rectangle r = com.belnevo.sfxnet.internal.Bounds.toRectangle(src);
		g.drawImage(image.getNativeImage(), x.mValue, y.mValue, x.mValue + r.width, y.mValue + r.height, r.x, r.y, r.x + r.width, r.y + r.height, null);
	}

	public void drawImage(Image image, com.belnevo.sfxnet.System.Single x, com.belnevo.sfxnet.System.Single y, com.belnevo.sfxnet.internal.RectF src, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit)
	{
		drawImage(image, new com.belnevo.sfxnet.internal.RectF(x, y, src.getWidth(), src.getHeight()), src, unit);
	}

	/** The runtime's Bounds and Int32 / Single form of the source-part drawing below. */
	public void drawImage(Image image, com.belnevo.sfxnet.internal.Bounds dest, com.belnevo.sfxnet.System.Int32 srcX, com.belnevo.sfxnet.System.Int32 srcY, com.belnevo.sfxnet.System.Int32 srcWidth, com.belnevo.sfxnet.System.Int32 srcHeight, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit, ImageAttributes attributes)
	{
		java.awt.Rectangle r = com.belnevo.sfxnet.internal.Bounds.toRectangle(dest);
		drawImage(image, new Rectangle(r.x, r.y, r.width, r.height), srcX.mValue, srcY.mValue, srcWidth.mValue, srcHeight.mValue, unit.mValue, attributes);
	}

	public void drawImage(Image image, com.belnevo.sfxnet.internal.Bounds dest, com.belnevo.sfxnet.System.Single srcX, com.belnevo.sfxnet.System.Single srcY, com.belnevo.sfxnet.System.Single srcWidth, com.belnevo.sfxnet.System.Single srcHeight, com.belnevo.sfxnet.internal.GraphicsUnit.GraphicsUnitValue unit, ImageAttributes attributes)
	{
		java.awt.Rectangle r = com.belnevo.sfxnet.internal.Bounds.toRectangle(dest);
		drawImage(image, new Rectangle(r.x, r.y, r.width, r.height), Math.round(srcX.mValue), Math.round(srcY.mValue), Math.round(srcWidth.mValue), Math.round(srcHeight.mValue), unit.mValue, attributes);
	}

	/**
	 * The source part of the image, recoloured by the attributes (none if null), scaled into the
	 * destination rectangle. The source is in pixels whatever the unit.
	 */
	public void drawImage(Image image, Rectangle dest, int srcX, int srcY, int srcWidth, int srcHeight, int unit, ImageAttributes attributes)
	{
		java.awt.Image src = image.getNativeImage();
		if (attributes != null)
		{
			BufferedImage b = src instanceof BufferedImage ? (BufferedImage) src : null;
			if (b == null)
			{
				b = new BufferedImage(src.getWidth(null), src.getHeight(null), BufferedImage.TYPE_INT_ARGB);
				Graphics2D bg = b.createGraphics();
				bg.drawImage(src, 0, 0, null);
				bg.dispose();
			}
			src = attributes.apply(b);
		}
		g.drawImage(src, dest.getLeft(), dest.getTop(), dest.getRight(), dest.getBottom(), srcX, srcY, srcX + srcWidth, srcY + srcHeight, null);
	}

	// ----- clipping

	public void setClip(Region region) { g.setClip(region == null ? null : region.getShape()); }

	public void setClip(Rectangle r) { g.setClip(r.getX(), r.getY(), r.getWidth(), r.getHeight()); }
	public void setClip(RectangleF r) { g.setClip(r.toAwt()); }
	public void setClip(com.belnevo.sfxnet.internal.Bounds r) { g.setClip(com.belnevo.sfxnet.internal.Bounds.toRectangle(r)); }
	public void setClip(Shape s) { g.setClip(s); }
	public void intersectClip(Rectangle r) { g.clip(r.toAwt()); }
	public void intersectClip(RectangleF r) { g.clip(r.toAwt()); }
	public void resetClip() { g.setClip(null); }
	public Shape getClip() { return g.getClip(); }

	/**
	 * The bounds of the clip in the current coordinates; with no clip, the whole surface.
	 */
	public RectangleF getClipBounds()
	{
		Shape c = g.getClip();
		if (c == null)
		{
			java.awt.Rectangle b = g.getDeviceConfiguration().getBounds();
			try
			{
				return RectangleF.fromAwt(g.getTransform().createInverse().createTransformedShape(b).getBounds2D());
			}
			catch (java.awt.geom.NoninvertibleTransformException e)
			{
				return RectangleF.fromAwt(b);
			}
		}
		return RectangleF.fromAwt(c.getBounds2D());
	}

	public boolean isVisible(float x, float y)
	{
		Shape c = g.getClip();
		return c == null || c.contains(x, y);
	}

	// ----- transforms

	public void translateTransform(float dx, float dy) { g.translate(dx, dy); }

	/**
	 * Degrees, clockwise on the screen.
	 */
	public void rotateTransform(float angle) { g.rotate(Math.toRadians(angle)); }

	public void scaleTransform(float sx, float sy) { g.scale(sx, sy); }
	/** .NET's TranslateTransform, RotateTransform and ScaleTransform with a MatrixOrder (Prepend 0, Append 1). */
	public void translateTransform(float dx, float dy, int order) { multiplyTransform(new Matrix(AffineTransform.getTranslateInstance(dx, dy)), order); }
	public void rotateTransform(float angle, int order) { multiplyTransform(new Matrix(AffineTransform.getRotateInstance(Math.toRadians(angle))), order); }
	public void scaleTransform(float sx, float sy, int order) { multiplyTransform(new Matrix(AffineTransform.getScaleInstance(sx, sy)), order); }

	public void resetTransform() { g.setTransform(new AffineTransform()); }

	/** .NET's RenderingOrigin, the origin of dither and hatch patterns. Java2D has no such setting (a stand-in): it is only kept. */
	private final java.awt.Point renderingOrigin = new java.awt.Point();
	public void setRenderingOrigin(int x, int y) { renderingOrigin.setLocation(x, y); }

	public AffineTransform getTransform() { return g.getTransform(); }

	public void setTransform(AffineTransform t) { g.setTransform(t); }

	public void setTransform(Matrix m) { g.setTransform(m.getAffineTransform()); }

	/**
	 * Maps the points in place between coordinate spaces (0 world, 1 page, 2 device): from world
	 * the transform is applied, to world its inverse; page and device coincide here (pixel units).
	 */
	public void transformPoints(int destSpace, int srcSpace, PointF[] points)
	{
		AffineTransform t = spaceTransform(destSpace, srcSpace);
		if (t == null)
			return;
		for (PointF p : points)
		{
			java.awt.geom.Point2D q = t.transform(new java.awt.geom.Point2D.Float(p.getX(), p.getY()), null);
			p.set((float) q.getX(), (float) q.getY());
		}
	}

	/** The same mapping for whole-pixel points, rounded to the nearest pixel. */
	public void transformPoints(int destSpace, int srcSpace, Point[] points)
	{
		AffineTransform t = spaceTransform(destSpace, srcSpace);
		if (t == null)
			return;
		for (Point p : points)
		{
			java.awt.geom.Point2D q = t.transform(new java.awt.geom.Point2D.Double(p.getX(), p.getY()), null);
			p.set((int) Math.round(q.getX()), (int) Math.round(q.getY()));
		}
	}

	private AffineTransform spaceTransform(int destSpace, int srcSpace)
	{
		if ((destSpace == 0) == (srcSpace == 0))
			return null;
		AffineTransform t = g.getTransform();
		if (srcSpace == 0)
			return t;
		try
		{
			return t.createInverse();
		}
		catch (java.awt.geom.NoninvertibleTransformException e)
		{
			throw new IllegalArgumentException(e.getMessage(), e);
		}
	}

	/**
	 * Prepend applies the matrix to drawing before the current transform, Append after it.
	 */
	public void multiplyTransform(Matrix m, int order)
	{
		if (order == MatrixOrder.Append.mUnderlyingValue.mValue)
		{
			AffineTransform t = m.getAffineTransform();
			t.concatenate(g.getTransform());
			g.setTransform(t);
		}
		else
		{
			g.transform(m.getAffineTransform());
		}
	}

	/**
	 * The transform and clip, for restore.
	 */
	public Object[] save() { return new Object[] { g.getTransform(), g.getClip() }; }

	public void restore(Object[] state)
	{
		g.setTransform((AffineTransform) state[0]);
		g.setClip((Shape) state[1]);
	}

	public GraphicsState saveState() { return new GraphicsState(g); }

	public void restore(GraphicsState state) { state.restore(g); }

	public void dispose() { g.dispose(); }

	// ----- helpers

	private static Path2D.Float polygon(PointF[] points)
	{
		Path2D.Float p = new Path2D.Float();
		for (int i = 0; i < points.length; i++)
		{
			if (i == 0)
			{
				p.moveTo(points[i].getX(), points[i].getY());
			}
			else
			{
				p.lineTo(points[i].getX(), points[i].getY());
			}
		}
		p.closePath();
		return p;
	}

	private static PointF[] toF(Point[] points)
	{
		PointF[] res = new PointF[points.length];
		for (int i = 0; i < points.length; i++)
		{
			res[i] = points[i].toPointF();
		}
		return res;
	}

	/**
	 * Between the API's java.awt.Graphics2D and this runtime's Graphics.
	 */
	public static class Resolver
	{
		public static Graphics getNETObject(Graphics2D g) { return g == null ? null : new Graphics(g); }
		public static Graphics2D getAPIObject(Graphics g) { return g == null ? null : g.getGraphics2D(); }
	}
}
