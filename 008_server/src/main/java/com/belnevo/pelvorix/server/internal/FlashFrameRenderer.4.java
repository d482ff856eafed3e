package com.belnevo.pelvorix.server.internal;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.internal.BrushBase;
import com.belnevo.sfxnet.internal.ChartBounds;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.FlashBase;
import com.belnevo.sfxnet.internal.FloatRect;
import com.belnevo.sfxnet.internal.FloatSize;
import com.belnevo.sfxnet.internal.InvalidValueException;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Point2;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.TextFormat;
import com.belnevo.sfxnet.internal.ValueConverter;

// Renders chart drawing into a Flash movie stream.
public final class FlashFrameRenderer extends FlashBase implements ChartSurface, Canvas, IFileFormat
{
	private int m_flags = 0;

	private BitWriter brushBuffer = null;

	private DataStream savedPosition = null;

	private int nextObjectId = 0;

	private long boundsWidth = 0;

	private long boundsHeight = 0;

	private short flags = 0;

	private BitWriter contentStream = null;

	private static double dpiScale;

	private ChartGraphics pointTransform = null;

	private Bitmap bitmap = null;

	private DrawCommandBuffer backend = null;

	private TextFormat brushes = null;

	private int version = 0;

	private Point2 origin = new Point2();

	private boolean dirty = false;

	private boolean clipped = false;

	private boolean transformed = false;

	private float scaleY = 0.0f;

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
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
		{
			// object must be a RenderState, or the cast throws.
			super.copyFrom((RenderState)object);
			id = ((RenderState)object).id;
			visible = ((RenderState)object).visible;
			offsetX = ((RenderState)object).offsetX;
			offsetY = ((RenderState)object).offsetY;
			return this;
		}
	}

	private static class DrawRequest
	{
		public ChartBounds bounds = new ChartBounds();
		public BrushInfo fillStyle = null;
		public RenderState placedRef = null;
		public PenSettings drawOptions = null;
		public long startOffset = 0;
		public long endOffset = 0;

		private DrawRequest(ChartBounds bounds, BrushInfo fillStyle, RenderState placedRef, PenSettings drawOptions, long startOffset, long endOffset)
		{
			// bounds is copied. prepareRender later overwrites startOffset and endOffset with the
			// fill and line bit counts.
			this.bounds.assign(bounds);
			this.fillStyle = fillStyle;
			this.placedRef = placedRef;
			this.drawOptions = drawOptions;
			this.startOffset = startOffset;
			this.endOffset = endOffset;
		}
	}

	private static class CurveSegment
	{
		public Point2D startPoint = new Point2D();
		public Point2D endPoint = new Point2D();
		public float angle = 0.0f;
		public float endWeight = 0.0f;

		private CurveSegment(Point2D startPoint, Point2D endPoint, float angle, float endWeight)
		{
			this.startPoint.assign(startPoint);
			this.endPoint.assign(endPoint);
			this.angle = angle;
			this.endWeight = endWeight;
		}
	}

	public static final class ActionCall extends com.belnevo.sfxnet.System.Object
	{
		public String name = null;

		public String[] argNames = null;

		public ActionCall(String name, com.belnevo.sfxnet.System.Object[] args)
		{
			this.name = name;
			// args and each of its elements must be non-null; each argument is kept only as its
			// string value.
			int argLength = args.length;
			argNames = new String[argLength];
			for (int x = 0; x < argLength; ++x)
			{
				argNames[x] = args[x].toStringValue();
			}
		}

		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object)
		{
			super.copyFrom((ActionCall)object);
			name = ((ActionCall)object).name;
			// The array is shared with the source, not cloned.
			argNames = ((ActionCall)object).argNames;
			return this;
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
			this.topLeft.assign(topLeft);
			this.topRight.assign(topRight);
			this.bottomLeft.assign(bottomLeft);
			this.bottomRight.assign(bottomRight);
			this.closed = closed;
		}
	}

	private void writeTooltipSprites()
	{
		// Pending drawing is flushed and an open clip region closed before the closing tags, so
		// nothing follows the end tag.
		backend.flush();

		if (dirty)
		{
			endClipRegion();
			dirty = false;
		}

		clipped = false;

		// write tooltip sprites
		if ((m_flags & 0x100) != 0)
		{
			// Tooltip sprites are written only when both 0x100 and 0x400 are set.
			if ((m_flags & 0x400) != 0)
			{
				// contentStream is shared scratch space, so it is rewound before each new record
				// is built in it.
				contentStream.rewind();

				// set tooltip sprite variables
				BitWriter tooltipStream = createStream("cfx_ht", new com.belnevo.sfxnet.System.Object[] {
						com.belnevo.sfxnet.System.String.wrap("a") });
				writeNamedString(tooltipStream, 0, "_root.cfx_tt_po", "cfx_tt", "");
				writeNameRef(tooltipStream, "/cfx_tt_po");
				writeIntOperand(tooltipStream, 0);
				writeNameRef(tooltipStream, null);

				// write the header and contents
				writeStreamWithHeader(contentStream, tooltipStream);
				contentStream.writeByte((short)0x00);

				// write doaction
				brushBuffer.writeRecordHeader(12, contentStream);
				contentStream.rewind();

				BitWriter size = null;

				// create the tooltip sprite script
				if ((m_flags & 0x1000) != 0)
				{
					// With 0x1000 the script takes the extra wl and hl parameters, filled below
					// from boundsWidth and boundsHeight.
					size = createStream("cfx_st", new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("a"),
							com.belnevo.sfxnet.System.String.wrap("wl"),
							com.belnevo.sfxnet.System.String.wrap("hl") });
				}
				else
				{
					size = createStream("cfx_st", new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("a") });
				}

				// set tooltip sprite variables
				writeNamedString(size, 0, "_root.cfx_tt_po.cfx_tt_mc", "cfx_tt", "");
				writeNameRef(size, "/cfx_tt_po");
				writeIntOperand(size, 1);
				writeNameRef(size, null);
				writeNamedString(size, 1, "_root.cfx_tt_po.cfx_tt_mc", "cfx_tt", "a");

				if ((m_flags & 0x1000) != 0)
				{
					writePushValue(size, false, com.belnevo.sfxnet.System.Int32.valueOf(1));
					writePushValue(size, false, com.belnevo.sfxnet.System.Int32.valueOf(1));
					writePushValue(size, false, com.belnevo.sfxnet.System.UInt32.valueOf(this.boundsWidth));
					writeOperator(size, 28, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("wl") });
					writeOperator(size, 11, new com.belnevo.sfxnet.System.Object[0]);

					writePushValue(size, false, com.belnevo.sfxnet.System.UInt32.valueOf(this.boundsHeight));
					writeOperator(size, 28, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("hl") });
					writeOperator(size, 11, new com.belnevo.sfxnet.System.Object[0]);

					writeOperator(size, 39, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("cfx_tt_po"),
							com.belnevo.sfxnet.System.Int32.valueOf(1),
							com.belnevo.sfxnet.System.Int32.valueOf(1) });
				}
				else
				{
					writeOperator(size, 39, new com.belnevo.sfxnet.System.Object[] {
							com.belnevo.sfxnet.System.String.wrap("cfx_tt_po"),
							com.belnevo.sfxnet.System.Int32.valueOf(1),
							com.belnevo.sfxnet.System.Int32.valueOf(0) });
				}

				// write the header and contents
				writeStreamWithHeader(contentStream, size);
				contentStream.writeByte((short)0x00);

				// write doaction
				brushBuffer.writeRecordHeader(12, contentStream);

				// add a default text field
				ChartBounds textBounds = new ChartBounds(0, 480 / 20, 100, 100);
				// Text bounds are in pixels and frame bounds in twips, so 480 / 20 = 24 px matches
				// 480 twips.
				ChartBounds frameBounds = new ChartBounds(0, 480, 2000, 2000);
				TextFormat textFormat = new TextFormat();

				Font font = new Font("Arial", 8.0f);
				int textId = addTextField("Default tooltip", font, StockBrushes.defaultBrush(), FloatRect.fromBounds(textBounds.copy()).copy(),
						FloatRect.fromBounds(frameBounds.copy()).copy(), textFormat, "cfx_tt", 0x15, 0.0);

				font.dispose();
				textFormat.dispose();

				// create sprite to hold text
				BitWriter objects = createObjectStream(1);
				writeTextObject(objects, null, textId, 1, 4);
				objects.writeRecordHeader(1, null);
				objects.writeRecordHeader(0, null);
				int textObjectId = writeObjectRef(brushBuffer, objects);

				// create clip
				objects = createObjectStream(2);
				BitWriter spriteShape = new BitWriter(brushBuffer.getEncoder());
				spriteShape.writeByte((short)0x07);
				spriteShape.writeByte((short)0x00);
				objects.writeRecordHeader(12, spriteShape);
				objects.writeRecordHeader(1, null);
				writeTextObject(objects, "cfx_tt_mc", textObjectId, 1, 4);
				objects.writeRecordHeader(1, null);
				objects.writeRecordHeader(0, null);
				int objectId = writeObjectRef(brushBuffer, objects);

				// place the tooltip clip
				writeTextObject(brushBuffer, "cfx_tt_po", objectId, textId - 1, 4);
			}
		}

		// show frame
		brushBuffer.writeRecordHeader(1, null);

		// write end tag
		brushBuffer.writeRecordHeader(0, null);

		// The header is written last because it records brushBuffer.getLength(), which is final
		// only after the show-frame and end tags.
		int fileSize = (int)brushBuffer.getOutput().getPosition_2();

		// write the file header
		writeHeader();
	}

	// writes the shape's id, bounds and styles and returns the size to outline
	private TextBlock prepareRender(DrawRequest request)
	{
		// A pen whose colour has ARGB 0 is cleared, so it adds no line style and no extra size.
		if (!request.drawOptions.isUnset() && request.drawOptions.getColor().toArgb() == 0)
		{
			request.drawOptions.clear();
		}
		request.startOffset = BitWriter.bitsNeeded(1, 0);
		request.endOffset = BitWriter.bitsNeeded(1, 0);
		// With no pen, these fill states return a zero size and write no shape data.
		if (request.drawOptions.isUnset() && ((request.fillStyle != null && request.fillStyle.isEnabled()) || (request.fillStyle == null && request.placedRef == null)))
		{
			return new TextBlock(0, 0);
		}
		contentStream.rewind();
		contentStream.writeInt16(nextObjectId);
		writeRect(contentStream, request.bounds.copy());
		if (request.fillStyle != null)
		{
			request.startOffset = writeFill(contentStream, request.fillStyle);
		}
		else
		{
			request.startOffset = writeShapeHeader(contentStream, request.placedRef);
		}
		writeLineStyle(contentStream, request.drawOptions);
		// Both counts go into 4-bit fields, so each must stay within 0 to 15.
		contentStream.writeBits(request.startOffset, 4);
		contentStream.writeBits(request.endOffset, 4);
		TextBlock textBlock = request.bounds.getSize().copy();
		if (!request.drawOptions.isUnset())
		{
			textBlock.setWidth(textBlock.getWidth() + 1);
			textBlock.setHeight(textBlock.getHeight() + 1);
		}
		return textBlock;
	}

	private int emitShapeTag(BitWriter writer, ChartBounds bounds, BrushInfo brush, RenderState placedRef, PenSettings pen, int index)
	{
		// A zero width or height writes nothing and returns 0.
		if (bounds.getWidth() != 0 && bounds.getHeight() != 0)
		{
			DrawRequest request = new DrawRequest(bounds, brush, placedRef, pen, 0, 0);
			TextBlock texturedBounds = prepareRender(request).copy();
			long shiftBits = request.startOffset;
			long strokeBits = request.endOffset;
			BitWriter payload = contentStream;
			TextBlock size = texturedBounds.copy();
			writeRectangle(contentStream, shiftBits, strokeBits, bounds.getLocation().copy(), brush, pen);
			long xBits = BitWriter.bitsNeeded(size.getWidth(), 1);
			long yBits = BitWriter.bitsNeeded(size.getHeight(), 1);
			// Four relative steps (+w, +h, -w, -h) close the rectangle at its start. A 10 by 5
			// size gives (10,0), (0,5), (-10,0), (0,-5). One signed bit count per axis serves both
			// directions.
			writeLineStep(payload, xBits, false, size.getWidth());
			writeLineStep(payload, yBits, true, size.getHeight());
			writeLineStep(payload, xBits, false, -size.getWidth());
			writeLineStep(payload, yBits, true, -size.getHeight());
			endPath(payload);
			payload.alignToByte();
			writer.writeRecordHeader(index, payload);
			// nextObjectId is returned as the shape's id without being advanced here.
			return nextObjectId;
		}
		return 0;
	}

	private int addTextBox(String text, Font font, BrushBase brush, FloatRect rect, TextFormat format)
	{
		// get text angle
		double angle = 0;
		float baseline = 0;

		if (transformed)
		{
			Point2D[] points = Point2D.createArray(3);
			points[0].assign(rect.getLocation());
			points[1].setLocation(rect.getX() + rect.getWidth(), rect.getY());
			points[2].setLocation(rect.getX(), rect.getY() + rect.getHeight());
			pointTransform.transformPoints(2, 0, points);
			angle = MathUtil.atan2(points[1].getY(), points[1].getX());
		}
		else
		{
			// Untransformed text is moved up 3 px; transformed text gets no shift.
			baseline = 3;
		}

		// get text bounds
		float top = rect.getTop();

		if (format == null)
		{
			format = this.brushes;
		}
		else
		{
			// Line alignment 1 centres the text in the box, and any other nonzero value puts it at
			// the bottom. A 20 px rect with 14 px measured text gets (22 - 14) / 2 = 4 px added to
			// top when centred.
			float height = MathUtil.max(font.getHeight(), rect.getHeight()) + 2;

			if (format.getLineAlignment() != 0)
			{
				FloatSize size = measureTextPadded(text, font).copy();

				if (format.getLineAlignment() == 1)
				{
					top += (height - size.getHeight()) / 2.0f;
				}
				else
				{
					top += (height - size.getHeight());
				}
			}
		}

		// Bounds are in twips, widened by 2 px in each size. A 100 px wide rect gives (100 + 2) *
		// 20 = 2040.
		FloatRect textBounds = new FloatRect(rect.getX() * 20, (top - baseline) * 20, (rect.getWidth() + 2.0f) * 20, (rect.getHeight() + 2.0f) * 20);

		// add text object
		return addTextField(text, font, brush, rect.copy(), textBounds.copy(), format, null, 0x8, angle);
	}

	private int addTextField(String text, Font font, BrushBase fill, FloatRect rect, FloatRect rect2, TextFormat format, String name, int flags, double angle)
	{
		// Bounds that fail isBoundsVisible return 0 and write nothing.
		if (!isBoundsVisible(rect.copy(), true))
		{
			return 0;
		}

		// Rotated text, or text drawn while dirty is set, is rendered through a DrawLayer instead
		// of a text field. It returns 0 since no field id exists.
		if (dirty || angle != 0.0)
		{
			// draw text on an additional layer
			FloatRect sourceRect = new FloatRect();
			FloatRect clipToRect = new FloatRect();
			Point2 oldOrigin = origin.copy();
			boolean pretransformed = false;

			if (transformed)
			{
				// bounds of the rect's corner points
				Point2D[] corners = makeRectPoints(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
				// Min and max are seeded with the first corner, and the loop widens them to the
				// bounding box of all corners.
				float llx = corners[0].getX();
				float lly = corners[0].getY();
				float urx = corners[0].getX();
				float ury = corners[0].getY();

				for (int x = 1; x < corners.length; ++x)
				{
					float cx = corners[x].getX();
					float cy = corners[x].getY();

					if (cx < llx)
					{
						llx = cx;
					}
					else if (cx > urx)
					{
						urx = cx;
					}

					if (cy < lly)
					{
						lly = cy;
					}
					else if (cy > ury)
					{
						ury = cy;
					}
				}

				clipToRect.assign(rect);
				sourceRect.setBounds(llx, lly, urx - llx, ury - lly);
				pretransformed = true;
			}
			else
			{
				sourceRect.assign(rect);
				sourceRect.offset(Point2.from(origin.copy()).toPoint2D());
				// The origin is folded into sourceRect and cleared so the layer does not apply it
				// twice. It is restored after rendering.
				origin.assign(Point2.EMPTY);
				clipToRect.assign(sourceRect);
			}

			// render layer
			DrawLayer layer = new DrawLayer(this, sourceRect.copy(), true, pretransformed);
			layer.getRenderer().drawString(text, font, fill, clipToRect.copy(), format);
			layer.render();
			layer.dispose();
			origin.assign(oldOrigin);
			return 0;
		}

		requireVersion(4);
		long shortFontId = registerFont(font);
		byte alignment = 0;
		boolean hasAlignment = true;
		float fontSize = font.getSize();

		contentStream.rewind();

		int id = nextObjectId;
		contentStream.writeInt16(nextObjectId);

		writeRectF(contentStream, rect2.copy());
		contentStream.writeBoolean(true);
		contentStream.writeBoolean((flags & 0x2) != 0);
		contentStream.writeBoolean((flags & 0x1) != 0);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(false);
		contentStream.writeBoolean((flags & 0x4) != 0);
		contentStream.writeBoolean(hasAlignment);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean((flags & 0x10) != 0);
		contentStream.writeBits(0, 2);
		contentStream.writeBoolean(false);

		contentStream.writeUInt16(shortFontId);

		if (transformed)
		{
			fontSize *= scaleY;
		}

		// Font size is rounded after dpiScale and stored times 20. For example, 8 with dpiScale
		// 1.5 gives (int)(12.0 + 0.5) = 12, written as 240.
		int twipsFontSize = (int)(fontSize * dpiScale + 0.5);
		double pixelFontSize = (double)twipsFontSize / dpiScale;
		contentStream.writeUInt16(twipsFontSize * 20);

		// Only a SolidBrush supplies a colour; any other brush uses Color.defaultColor().
		SolidBrush solid = fill instanceof SolidBrush ? (SolidBrush)fill : null;
		Color color = solid != null ? solid.getColor() : Color.defaultColor();
		color = color.copy();
		writeColor(contentStream, color.copy(), true);

		if (hasAlignment)
		{
			// align
			byte align = 0;

			// hasAlignment is always true, so format must be non-null here. Alignment 1 writes 2,
			// 2 writes 1, and anything else writes 0.
			switch (format.getAlignment())
			{
				case 1:
					align = 2;
					break;
				case 2:
					align = 1;
					break;
			}

			contentStream.writeByte((short)align);

			// unused layout values
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
			contentStream.writeInt16(0);
		}

		// name
		contentStream.writeCString(name);

		// write text
		contentStream.writeCString(text);

		contentStream.alignToByte();

		brushBuffer.writeRecordHeader(37, contentStream);

		// set up the text to be added to the canvas
		if ((flags & 0x08) != 0)
		{
			// Flag 0x08 places the new field at once, named name + "_po" when a name is given.
			// Rotated text is placed with its angle through writeImageObject.
			String objectName = null;

			if (name != null)
			{
				objectName = com.belnevo.sfxnet.System.String.concat(name, "_po");
			}

			if (angle != 0.0)
			{
				writeImageObject(brushBuffer, objectName, 0, 0, 0, rect2.getLocation().copy(), rect2.getLocation().copy(), FloatSize.EMPTY.copy(), angle);
			}
			else
			{
				writeTextObject(brushBuffer, objectName, 0, 0, 0);
			}
		}
		else
		{
			// Without 0x08 the field is only defined, and its id is consumed here so the next
			// definition gets a new one.
			nextObjectId += 1;
		}

		return id;
	}

	/**
	 * There are 20 twips per pixel, so 12.5 gives 250.
	 */
	private float toTwips(float twips)
	{
		return twips * 20.0f;
	}

	private ChartBounds boundsToTwips(ChartBounds bounds)
	{
		return new ChartBounds(bounds.getX() * 20, bounds.getY() * 20, bounds.getWidth() * 20, bounds.getHeight() * 20);
	}

	private FloatRect rectToTwips(FloatRect rect)
	{
		return new FloatRect(rect.getX() * 20.0f, rect.getY() * 20.0f, rect.getWidth() * 20.0f, rect.getHeight() * 20.0f);
	}

	private ChartBounds boundsFromPixels(int x, int y, int width, int height)
	{
		return new ChartBounds(x * 20, y * 20, width * 20, height * 20);
	}

	private Point2 pointToTwips(Point2 point)
	{
		return new Point2(point.getX() * 20, point.getY() * 20);
	}

	private Point2 pointFromFloats(float x, float y)
	{
		// Casting truncates toward zero: 1.04 px gives (int)20.8 = 20 twips.
		return new Point2((int)(x * 20.0f), (int)(y * 20.0f));
	}

	private Point2 pointFromInts(int x, int y)
	{
		return new Point2(x * 20, y * 20);
	}

	private ChartBounds boundsOfPoints(Point2[] points)
	{
		// find the bounds of a point collection
		int x = 0;
		int y = 0;
		int right = 0;
		int bottom = 0;
		// points must hold at least one element. The first one seeds both min and max, so an empty
		// array throws.
		int lx = points[0].getX();
		int lr = lx;
		int ly = points[0].getY();
		int lb = ly;

		for (int i = 1; i < points.length; ++i)
		{
			Point2 p = points[i].copy();

			if (p.getX() < lx)
			{
				lx = p.getX();
			}
			else
			{
				lr = MathUtil.max(lr, p.getX());
			}

			if (p.getY() < ly)
			{
				ly = p.getY();
			}
			else
			{
				lb = MathUtil.max(lb, p.getY());
			}
		}

		x = lx;
		y = ly;
		right = lr;
		bottom = lb;

		return new ChartBounds(x, y, right - x, bottom - y);
	}

	private void writePadding()
	{
		// pad out the header
		int bytesToWrite = 0;

		if ((m_flags & 0x800) != 0)
		{
			bytesToWrite = 13;
		}
		else
		{
			// 21 bytes reserve room for the header that writeHeader later writes at offset 0. That
			// is 8 bytes for signature, version and file length, 9 for the frame rect at 15 bits
			// per field (5 + 4 * 15 = 65 bits), 2 for frame rate and 2 for frame count. The
			// 13-byte branch leaves out the 8 bytes that go to savedPosition.
			bytesToWrite = 21;
		}

		for (int x = 0; x < bytesToWrite; ++x)
		{
			brushBuffer.writeByte((short)0);
		}
	}

	private void writeHeader()
	{
		// write the header
		contentStream.rewind();

		// write the flash id
		if ((m_flags & 0x800) != 0)
		{
			// In this form the signature, version and length go to savedPosition and the output is
			// then restored. Only the frame size, rate and count land in brushBuffer at offset 0.
			DataStream tempPosition = contentStream.getOutput();
			contentStream.setOutput(savedPosition);
			contentStream.writeChar('C');
			contentStream.writeChar('W');
			contentStream.writeChar('S');
			contentStream.writeByte((short)this.version);
			contentStream.writeUInt32(brushBuffer.getLength() /* file length */);
			contentStream.setOutput(tempPosition);
			contentStream.rewind();
		}
		else
		{
			contentStream.writeChar('F');
			contentStream.writeChar('W');
			contentStream.writeChar('S');
			contentStream.writeByte((short)this.version);
			contentStream.writeUInt32(brushBuffer.getLength() /* file length */);
		}

		long width = this.boundsWidth * 20;
		long height = this.boundsHeight * 20;

		// The floor of 15 bits keeps the rect at 9 bytes whenever both twip sizes fit in it,
		// matching the padding from writePadding. A 400 px width becomes 8000 twips.
		long numFillBits = MathUtil.max(MathUtil.max(BitWriter.bitsNeeded(width, 1), BitWriter.bitsNeeded(height, 1)), 15L);

		// frame size in twips
		contentStream.writeBits(numFillBits, 5);
		contentStream.writeBits(0, numFillBits);
		contentStream.writeBits(width, numFillBits);
		contentStream.writeBits(0, numFillBits);
		contentStream.writeBits(height, numFillBits);

		contentStream.alignToByte();

		// write frame rate
		contentStream.writeByte((short)0);
		// Frame rate is 8.8 fixed point with the fraction byte first, so the fraction is 0 and
		// this.flags gives the whole part.
		contentStream.writeByte(this.flags);

		// frame count
		contentStream.writeInt16(1);

		// write the stream
		brushBuffer.writeOffsetAndData(0, contentStream);
	}

	private void writeSpriteHeader(BitWriter contentStream, int id)
	{
		contentStream.writeBits(0, 4);

		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeBoolean(true);
		contentStream.writeInt16(id);
		contentStream.writeUInt16(id - 1L);
		writeNoFill(contentStream);

		writeSpriteTail(contentStream);

		contentStream.alignToByte();
	}

	private void writeSpriteTail(BitWriter contentStream)
	{
		contentStream.writeBoolean(false);
		contentStream.writeBoolean(false);
		contentStream.writeBits(0, 4);
	}

	private void writeGetUrl(BitWriter contentStream, String url, String window)
	{
		contentStream.writeByte((short)0x83);
		// The length counts both strings plus 2 for their terminators.
		contentStream.writeUInt16(com.belnevo.sfxnet.System.String.length(url) + com.belnevo.sfxnet.System.String.length(window) + 2);
		contentStream.writeCString(url);
		contentStream.writeCString(window);
	}

	private void writePushString(BitWriter contentStream, boolean writeHeader, com.belnevo.sfxnet.System.Object value)
	{
		String strValue = value.toStringValue();

		// With writeHeader true the caller already opened the record, so no length is written
		// here.
		if (!writeHeader)
		{
			long length = contentStream.getEncoder().getEncodedLength(strValue);
			// The length counts the encoded string bytes plus 1 for the terminator and 1 for the
			// type byte. "abc" in a one-byte encoding gives 5.
			long actionLength = length + 1 + 1;

			contentStream.writeUInt16(actionLength);
		}

		// write the push type
		contentStream.writeByte((short)0x00);

		contentStream.writeCString(strValue);
	}

	private void writePushValue(BitWriter contentStream, boolean writeHeader, com.belnevo.sfxnet.System.Object value)
	{
		requireVersion(4);

		// The opening byte, and each branch's record length, are written only when writeHeader is
		// false. A true value appends to a record that another call opened.
		if (!writeHeader)
		{
			contentStream.writeByte((short)0x96);
		}

		if (value == null)
		{
			return;
		}

		// Only the type codes listed are accepted; any other throws InvalidValueException.
		switch (com.belnevo.sfxnet.System.Type.getTypeCode(value.getObjectType()))
		{
			case 7:
			case 8:
			case 9:
			case 10:
				// Below version 5 every numeric value is pushed in its string form instead.
				if (version >= 5)
				{
					if (!writeHeader)
					{
						// 5 is one type byte plus a four-byte integer. The double case below uses
						// 9 = 1 + 8.
						contentStream.writeInt16(5);
					}
					contentStream.writeByte((short)0x07);
					contentStream.writeUInt32(ValueConverter.toUInt32(value));
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 13:
				if (version >= 5)
				{
					if (!writeHeader)
					{
						contentStream.writeInt16(5);
					}
					contentStream.writeByte((short)0x01);
					contentStream.writeFloat(com.belnevo.sfxnet.System.Single.toFloat(value));
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 14:
				if (version >= 5)
				{
					if (!writeHeader)
					{
						contentStream.writeInt16(9);
					}
					contentStream.writeByte((short)0x06);
					contentStream.writeDouble(com.belnevo.sfxnet.System.Double.toDouble(value));
				}
				else
				{
					writePushString(contentStream, writeHeader, value);
				}
				break;
			case 18:
				writePushString(contentStream, writeHeader, value);
				break;
			default:
				throw new InvalidValueException("Invalid Push Data Type");
		}
	}

	private void writeGetVariable(BitWriter contentStream, String name)
	{
		requireVersion(4);
		writePushValue(contentStream, false, com.belnevo.sfxnet.System.String.wrap(name));
		contentStream.writeByte((short)0x1c);
	}

	private void writeGetMember(BitWriter contentStream, String name)
	{
		// GetMember requires version 5
		requireVersion(5);

		// split name into components
		String[] members = com.belnevo.sfxnet.System.String.split(name, new char[] {
				'.' });

		// A dotted name reads its first part as a variable and each later part as a member.
		// "_root.cfx_tt_po" reads _root, then cfx_tt_po.
		writeGetVariable(contentStream, members[0]);

		for (int x = 1; x < members.length; ++x)
		{
			writePushValue(contentStream, false, com.belnevo.sfxnet.System.String.wrap(members[x]));
			contentStream.writeByte((short)0x4e);
		}
	}
}
