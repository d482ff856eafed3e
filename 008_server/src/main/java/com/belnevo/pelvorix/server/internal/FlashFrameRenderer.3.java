package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.pelvorix.server.internal.ByteSink;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartBoundsF;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.NotSupportedException;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.StringDictionary;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.VectorImage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

public final class FlashFrameRenderer extends FlashBase implements LayoutSource, GraphicsContext, FrameListener
{
	private ChartElement brushBuffer = null;
	private int nextObjectId = 0;
	private ChartElement contentStream = null;
	private ChartGraphics pointTransform = null;
	private StringDictionary parameters = null;
	private FrameSource backend = null;
	private Frame activeFrame = null;
	private ArrayList deferredRefs = null;
	private int m_flags = 0;
	private int version = 0;
	private boolean transformed = false;
	private int bandWidth = 0;
	private int bandHeight = 0;
	public static final class RenderState extends com.belnevo.sfxnet.System.Object
	{
		public int id = 0;
		public boolean visible = false;
		public int offsetX = 0;
		public int offsetY = 0;
		public RenderState(int id)
		{
			this.id = id;
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			// obj must be a RenderState, otherwise the cast throws.
			super.copyFrom((RenderState) obj);
			this.id = ((RenderState) obj).id;
			this.visible = ((RenderState) obj).visible;
			this.offsetX = ((RenderState) obj).offsetX;
			this.offsetY = ((RenderState) obj).offsetY;
			return this;
		}
	}
	public static final class ActionCall extends com.belnevo.sfxnet.System.Object
	{
		public String name = null;
		public String[] argNames = null;
		public ActionCall(String name, com.belnevo.sfxnet.System.Object[] args)
		{
			this.name = name;
			int len = args.length;
			argNames = new String[len];
			for (int x = 0; x < len; x++)
			{
				// Every argument must be non-null, since each one is turned into a string here.
				argNames[x] = args[x].asString();
			}
		}
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
		{
			super.copyFrom((ActionCall) obj);
			this.name = ((ActionCall) obj).name;
			// The names array is shared with the source, not copied.
			this.argNames = ((ActionCall) obj).argNames;
			return this;
		}
	}
	private static class EdgePoints
	{
		public Point2D startPoint = new Point2D();
		public Point2D endPoint = new Point2D();
		public Point2 startPixel = new Point2();
		public Point2 endPixel = new Point2();
		/**
		 * The double points are copied, but the pixel points are kept by reference, so
		 * writeEdgePoints fills the caller's Point2 objects.
		 */
		private EdgePoints(Point2D startPoint, Point2D endPoint, Point2 startPixel, Point2 endPixel)
		{
			super();
			this.startPoint.set(startPoint);
			this.endPoint.set(endPoint);
			this.startPixel = startPixel;
			this.endPixel = endPixel;
		}
	}
	private static class DrawRequest
	{
		public ChartBounds bounds = new ChartBounds();
		public ChartStyle fillStyle = null;
		public RenderState placedRef = null;
		public ChartLayer drawOptions = null;
		public long startOffset = 0L;
		public long endOffset = 0L;
		private DrawRequest(ChartBounds bounds, ChartStyle fillStyle, RenderState placedRef, ChartLayer drawOptions, long startOffset, long endOffset)
		{
			super();
			this.bounds.set(bounds);
			this.fillStyle = fillStyle;
			this.placedRef = placedRef;
			this.drawOptions = drawOptions;
			this.startOffset = startOffset;
			this.endOffset = endOffset;
		}
	}
	private static class QuadPoints
	{
		public Point2D topLeft = new Point2D();
		public Point2D topRight = new Point2D();
		public Point2D bottomLeft = new Point2D();
		public Point2D bottomRight = new Point2D();
		public boolean closed = false;
		private QuadPoints(Point2D topLeft, Point2D topRight, Point2D bottomLeft, Point2D bottomRight, boolean closed)
		{
			super();
			this.topLeft.set(topLeft);
			this.topRight.set(topRight);
			this.bottomLeft.set(bottomLeft);
			this.bottomRight.set(bottomRight);
			this.closed = closed;
		}
	}
	/**
	 * Returns before anything is written when the box is outside the visible region, so hidden
	 * ellipses add no record.
	 */
	public void drawEllipse(int x, int y, int width, int height, ChartStyle style, ChartLayer data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		ChartBounds region = this.boundsFromPixels(x, y, width, height).copy();
		DrawRequest request = new DrawRequest(region, style, null, data, 0L, 0L);
		TextBlock buf = prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		TextBlock box = buf.copy();
		int w = box.getWidth();
		int h = box.getHeight();
		// The outline starts at 0.8535 of the width and height, which is 0.5 + 0.3535, the point
		// at 45 degrees on the ellipse; with w = 100 it starts 85 units right of the left edge.
		double kx = 0.1465;
		double ky = 0.207;
		double kt = 0.8535;
		int cx = (int) (region.getLeft() + kt * w);
		int cy = (int) (region.getTop() + kt * h);
		Point2 centerLoc = new Point2(cx, cy);
		this.writeRectangle(contentStream, opcodePos, bufferSize, centerLoc.copy(), style, data);
		// the ellipse is approximated by eight curved edges
		writeCurveDoubles(contentStream, -kx * w, kx * h, -ky * w, 0);
		writeCurveDoubles(contentStream, -ky * w, 0, -kx * w, -kx * h);
		writeCurveDoubles(contentStream, -kx * w, -kx * h, 0, -ky * h);
		writeCurveDoubles(contentStream, 0, -ky * h, kx * w, -kx * h);
		writeCurveDoubles(contentStream, kx * w, -kx * h, ky * w, 0);
		writeCurveDoubles(contentStream, ky * w, 0, kx * w, ky * h);
		writeCurveDoubles(contentStream, kx * w, ky * h, 0, ky * h);
		writeCurveDoubles(contentStream, 0, ky * h, -kx * w, kx * h);
		endPath(contentStream);
		contentStream.alignToByte();
		// The path is padded to a whole byte before contentStream is wrapped as a record into
		// brushBuffer.
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	/**
	 * Points must be non-empty, since the first point starts the path; with one point only the
	 * start is written.
	 */
	public void drawPolyline(Point2[] points, ChartStyle style, ChartLayer drawOptions, boolean closed)
	{
		ChartBounds bounds = boundsOfPoints(points).copy();
		if (!isRegionVisible(bounds.copy(), false))
			return;
		int x = 0;
		bounds = boundsToTwips(bounds.copy());
		DrawRequest request = new DrawRequest(bounds, style, null, drawOptions, x, x);
		prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		Point2 last = pointToTwips(points[x].copy()).copy();
		Point2 first = last.copy();
		this.writeRectangle(contentStream, opcodePos, bufferSize, last.copy(), style, drawOptions);
		for (int i = 1; i < points.length; ++i)
		{
			Point2 current = pointToTwips(points[i].copy()).copy();
			this.writeLine(contentStream, last.copy(), current.copy());
			last.set(current);
		}
		if (closed)
		{
			this.writeLine(contentStream, last.copy(), first.copy());
		}
		endPath(contentStream);
		contentStream.alignToByte();
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	public void drawPath(ShapePath path, ChartStyle style, ChartLayer data)
	{
		ChartBoundsF bounds = path.getStyle().copy();
		if (!isRegionVisibleInt((int) bounds.getX(), (int) bounds.getY(), (int) bounds.getWidth(), (int) bounds.getHeight(), false))
			return;
		int x = 0;
		// 20 twips per pixel
		ChartBounds twipBounds = new ChartBounds((int) (bounds.getLeft() * 20.0F), (int) (bounds.getTop() * 20.0F), (int) (bounds.getWidth() * 20.0F), (int) (bounds.getHeight() * 20.0F));
		DrawRequest request = new DrawRequest(twipBounds, style, null, data, x, x);
		prepareRender(request).copy();
		long opcodePos = request.startOffset;
		long bufferSize = request.endOffset;
		Point2D[] positions = path.getSegments();
		short[] types = path.getIndices();
		Point2D position = positions[x].copy();
		Point2 last = pointFromFloats(position.getX(), position.getY()).copy();
		Point2 first = last.copy();
		this.writeRectangle(contentStream, opcodePos, bufferSize, last.copy(), style, data);
		Point2D next = position.copy();
		Point2D control1 = new Point2D();
		Point2D control2 = new Point2D();
		// Index 0 is the start point, so segments are read from 1.
		int i = 1;
		while (i < types.length)
		{
			switch (types[i])
			{
				// A cubic segment uses three positions, two control points and the end point, so
				// the index moves past them before the loop's own step.
				case 3:
					control1.set(positions[i]);
					++i;
					control2.set(positions[i]);
					++i;
					next.set(positions[i]);
					flattenBezier(contentStream, position.copy(), control1.copy(), control2.copy(), next.copy(), x);
					break;
				case 1:
				case 129:
					next.set(positions[i]);
					this.writeLine(contentStream, last.copy(), this.pointFromFloats(next.getX(), next.getY()).copy());
					break;
			}
			// Unknown segment types write nothing but still advance the current position.
			++i;
			position.set(next);
			last.set(this.pointFromFloats(position.getX(), position.getY()));
		}
		if (path.isClosed())
		{
			this.writeLineTo(contentStream, first.getX() - bandWidth, first.getY() - bandHeight);
		}
		endPath(contentStream);
		contentStream.alignToByte();
		brushBuffer.writeRecordHeader(32, contentStream);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	public void drawCurve(int x, int y, int width, int height, float angle, float extent, ChartStyle style, ChartLayer data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		// An open arc, drawn through drawPath; drawCurveFilled uses a pie instead, which adds the
		// two radii to the arc.
		GraphicsPath arc = new GraphicsPath();
		arc.addArc(x, y, width, height, angle, extent);
		((LayoutSource) this).drawPath(new ShapePath(arc, this.backend.getScale()), style, data);
		// The path is disposed only after drawPath has returned.
		arc.dispose();
	}
	public void drawCurveFilled(int x, int y, int width, int height, float angle, float extent, ChartStyle style, ChartLayer data)
	{
		if (!isRegionVisibleInt(x, y, width, height, false))
			return;
		GraphicsPath arc = new GraphicsPath();
		arc.addPie(x, y, width, height, angle, extent);
		((LayoutSource) this).drawPath(new ShapePath(arc, this.backend.getScale()), style, data);
		arc.dispose();
	}
	public void setVariable(String key, String value)
	{
		if (this.parameters == null)
			this.parameters = new StringDictionary();
		// A null value is stored as an empty string, so a key that was set is always present until
		// removed.
		this.parameters.put(key, (value == null) ? "" : value);
	}
	public void removeVariable(String key)
	{
		// Nothing to remove when no variable was ever set.
		if (this.parameters == null)
			return;
		this.parameters.remove(key);
	}
	private void writeEdgePoints(EdgePoints points)
	{
		// Coordinates are cast to int, which truncates toward zero, for example 3.9 becomes 3 and
		// -3.9 becomes -3.
		if (this.transformed)
		{
			Point2D[] transformedPoints = new Point2D[]
			{ points.startPoint, points.endPoint };
			this.pointTransform.transformPoints(2, 0, transformedPoints);
			points.startPixel.set((int) transformedPoints[0].getX(), (int) transformedPoints[0].getY());
			points.endPixel.set((int) transformedPoints[1].getX(), (int) transformedPoints[1].getY());
		}
		else
		{
			points.startPixel.set((int) points.startPoint.getX(), (int) points.startPoint.getY());
			points.endPixel.set((int) points.endPoint.getX(), (int) points.endPoint.getY());
		}
	}
	private Point2D[] makeRectPoints(float left, float top, float width, float height)
	{
		// Corners run top-left, top-right, bottom-right, bottom-left and are transformed in place,
		// so pointTransform must be set.
		Point2D[] vertices = Point2D.newArray(4);
		vertices[0].set(left, top);
		vertices[1].set(left + width, top);
		vertices[2].set(left + width, top + height);
		vertices[3].set(left, top + height);
		this.pointTransform.transformPoints(2, 0, vertices);
		return vertices;
	}
	/**
	 * Screen y grows downward, so dy is flipped before rotating and flipped back after; with
	 * center (0,0), sin 1 and cos 0, the point (10,0) moves to (0,-10), above the center.
	 */
	private Point2D rotatePoint(Point2D point, Point2D center, double sin, double cos)
	{
		float dx = point.getX() - center.getX();
		float dy = center.getY() - point.getY();
		float x = center.getX() + (float) (dx * cos - dy * sin);
		float y = center.getY() - (float) (dy * cos + dx * sin);
		return new Point2D(x, y);
	}
	private Point2D offsetPoint(Point2D point, float radiusX, float radiusY, double sin, double cos)
	{
		// Y is subtracted for the same reason, so a positive sine moves the point up.
		float x2 = point.getX() + (float) (radiusX * cos);
		float y2 = point.getY() - (float) (radiusY * sin);
		return new Point2D(x2, y2);
	}
	private void cacheImage(int id, Image image, ChartBoundsF position, float x, float y, float w, float h, int rotation, ImageAttributes bgColor)
	{
		// Id 0 means the image has no definition yet; a new id is taken and the bitmap is defined
		// once, while a nonzero id reuses the existing definition.
		if (id == 0)
		{
			id = this.nextObjectId++;
			this.defineBitmap(id, image, position.copy(), x, y, w, h, rotation, bgColor);
		}
		// The bitmap is defined from pixel bounds, and only afterwards is the position converted
		// to twips for placement.
		position = this.rectToTwips(position.copy()).copy();
		RenderState ref = new RenderState(id);
		ref.visible = false;
		ref.offsetX = (int) position.getX();
		ref.offsetY = (int) position.getY();
		// One twip is added to width and height before they are truncated to int.
		position.setWidth(position.getWidth() + 1.0F);
		position.setHeight(position.getHeight() + 1.0F);
		this.emitShapeTag(this.brushBuffer, new ChartBounds((int) position.getX(), (int) position.getY(), (int) position.getWidth(), (int) position.getHeight()).copy(), null, ref, new ChartLayer(), 2);
		this.writeTextObject(brushBuffer, null, 0, 0, 0);
	}
	private void encodeBitmap(Bitmap img, int left, int top, int width, int height, ByteSink output, short pixelFormat, int tagType, int bitmapType, int compression)
	{
		BufferedImage rawImg = (BufferedImage) img.getNativeImage();
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DeflaterOutputStream pudOut = null;
		// A compression of -1 selects the default Deflater level.
		if (compression != -1)
			pudOut = new DeflaterOutputStream(bOut, new Deflater(compression));
		else
			pudOut = new DeflaterOutputStream(bOut, new Deflater());
		try
		{
			DataOutputStream out = new DataOutputStream(pudOut);
			int minX = rawImg.getMinX();
			// The start is clamped to the image origin, and rows and columns to the image size.
			left = (minX > left) ? minX : left;
			int minY = rawImg.getMinY();
			top = (minY > top) ? minY : top;
			int rows = (rawImg.getHeight() < height) ? rawImg.getHeight() : height;
			int cols = (rawImg.getWidth() < width) ? rawImg.getWidth() : width;
			for (int y = 0; y < rows; ++y)
			{
				for (int x = 0; x < cols; ++x)
				{
					int color = rawImg.getRGB(left + x, top + y);
					if (pixelFormat == 5 && tagType == 36)
					{
						// alpha first, then the color channels premultiplied by alpha
						int a = (color >> 24) & 0xFF;
						int r = (color >> 16) & 0xFF;
						int g = (color >> 8) & 0xFF;
						int b = color & 0xFF;
						out.write(a);
						if (a != 255) {
							// Integer division rounds down, for example r = 200 with a = 128 gives
							// 100; at a = 255 the channels are written unchanged.
							out.write((r * a)/0xFF);
							out.write((g * a)/0xFF);
							out.write((b * a)/0xFF);
						} else {
							out.write(r);
							out.write(g);
							out.write(b);
						}
					}
					else
					{
						// All other cases write four bytes per pixel, ARGB with the high byte
						// first.
						out.writeInt(color);
					}
				}
			}
			out.flush();
			// The compressed bytes reach output only after the deflater has finished, so an
			// IOException leaves output untouched.
			pudOut.finish();
			pudOut.close();
			short[] finalBytes = com.belnevo.sfxnet.System.Byte.toShortArray(bOut.toByteArray());
			output.write(finalBytes, 0, finalBytes.length);
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
	private void defineBitmap(int id, Image img, ChartBoundsF bounds, float offsetX, float offsetY, float scaleX, float scaleY, int wrapMode, ImageAttributes bgColor)
	{
		Image oldImg = null;
		int newWidth = (int) bounds.getWidth();
		int newHeight = (int) bounds.getHeight();
		int oldWidth = img.getWidth();
		int oldHeight = img.getHeight();
		// Pixel formats not listed in the switch keep these defaults.
		int tagType = 20;
		int pixelFormat = 5;
		boolean tmpImg = false;
		boolean hasAlpha = (img.getPixelFormat() & 786432) != 0;
		// The image is redrawn when it is vector based, when the target size differs from the
		// scale, or when a background is given.
		if (img instanceof VectorImage || newWidth != scaleX || newHeight != scaleY || bgColor != null)
		{
			// redraw into a bitmap of the target size
			Image newImg = new Bitmap(newWidth, newHeight);
			ChartGraphics g = ChartGraphics.fromImage(newImg);
			if (bgColor != null)
			{
				Brush bgBr = new SolidBrush(Color.getTransparent().copy());
				g.fillRectangle(bgBr, 0, 0, newWidth, newHeight);
				bgBr.dispose();
			}
			g.drawImage(img, new ChartBounds(0, 0, newWidth, newHeight).copy(), offsetX, offsetY, scaleX, scaleY, 2, bgColor);
			g.dispose();
			// The offsets are already applied while redrawing, so the new bitmap is read from its
			// origin.
			offsetY = 0.0F;
			offsetX = offsetY;
			img = newImg;
			tmpImg = true;
		}
		int format = img.getPixelFormat();
		switch (format)
		{
			case 137224:
				pixelFormat = 5;
				break;
			case 198659:
				pixelFormat = 3;
				break;
			case 2498570:
				pixelFormat = 5;
				tagType = 36;
				break;
		}
		// The bitmap definition starts a fresh contentStream: id, format byte, width and height,
		// then the compressed pixels.
		this.contentStream.rewind();
		this.contentStream.writeInt16(id);
		this.contentStream.writeByte((short) pixelFormat);
		this.contentStream.writeUInt16(newWidth);
		this.contentStream.writeUInt16(newHeight);
		Bitmap bitmap = null;
		if (img instanceof Bitmap)
			bitmap = (Bitmap) img;
		// Only a Bitmap can be encoded; any other image leaves no record in brushBuffer.
		if (bitmap == null)
			return;
		this.encodeBitmap(bitmap, (int) offsetX, (int) offsetY, newWidth, newHeight, new FlashWriterStream(this.contentStream), (short) pixelFormat, tagType, format, -1);
		this.brushBuffer.writeRecordHeader(tagType, this.contentStream);
		// Only the temporary image made here is disposed, never the caller's image.
		if (tmpImg)
			img.dispose();
	}
	private void updateFlags()
	{
		// Bit 256 is set only with bit 1 at version 5 or later; for example flags 1 at version 4
		// leave it cleared.
		if ((this.m_flags & 1) != 0 && this.version >= 5)
		{
			this.m_flags |= 256;
		}
		else
		{
			this.m_flags &= -257;
		}
		if ((this.m_flags & 4) != 0 && this.version >= 6)
		{
			this.m_flags |= 2048;
		}
		else
		{
			this.m_flags &= -2049;
		}
		// Bit 512 follows bit 2 at any version, but version 6 or later always sets it.
		if ((this.m_flags & 2) != 0 || this.version >= 6)
		{
			this.m_flags |= 512;
		}
		else
		{
			this.m_flags &= -513;
		}
	}
	private void requireVersion(int minVersion)
	{
		if (this.version < minVersion)
		{
			throw new NotSupportedException(com.belnevo.sfxnet.System.String.format(CultureInfo.getCurrentCulture(), "This feature requires Flash Version {0}", new com.belnevo.sfxnet.System.Object[]
			{ Int32.box(minVersion) }));
		}
	}
	private void clearPending()
	{
		// deferredRefs must be assigned before this is called.
		this.deferredRefs.Clear();
	}
	private void endFrame(boolean force)
	{
		// Forcing flushes the backend even without an active frame, but header entries are written
		// only for an active frame.
		if (this.activeFrame == null && !force)
			return;
		this.backend.flush();
		if (this.activeFrame == null)
			return;
		this.writeHeaderEntries();
		// Clearing the frame makes a second unforced call a no-op.
		this.activeFrame = null;
	}
}
