/*
 * Wraps a drawing canvas so that chart rendering also produces an HTML image map. Each drawing
 * call goes to the wrapped canvas; when getSettings() is non-null, fills and text first or
 * afterwards record their covered area (rectangle, circle, polygon, path or rotated box) with the
 * inherited map writer, while outlines and images are only forwarded. Many public methods come in
 * pairs whose second name simply calls the first. initialize must run before any drawing, because
 * the wrapped canvas is null until then. An optional command layer is built lazily for the host
 * chart; it adds links, styles, an image tag and per-axis sections to the written map.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.System.Drawing.SizeF;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.Layoutable;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.TextBlock;
import com.belnevo.sfxnet.internal.StringFormat;
import com.belnevo.sfxnet.internal.Matrix;

public class GraphicsDecorator extends ImageMapWriter implements Canvas, com.belnevo.server.internal.Internal.IGraphicsEx, com.belnevo.sfxnet.internal.Disposable
{
    public int getCaps() { return delegate.getCaps(); }

    /**
     * The getter and setter pairs from here down to setFlags read and write the wrapped canvas
     * directly; getDepth and getFlags both return its flags.
     */
    public ChartGraphics getCanvasState() { return delegate.getGraphics(); }

    public ChartGraphics getGraphics() { return getCanvasState(); }

    public void setCanvasState(ChartGraphics value) { delegate.setGraphics(value); }

    public void setGraphics(ChartGraphics value) { setCanvasState(value); }

    public int getDepth() { return delegate.getFlags(); }

    public int getFlags() { return getDepth(); }

    public void setDepth(int value) { delegate.setFlags(value); }

    public void setFlags(int value) { setDepth(value); }

    public Region getClipSource() { return delegate.getBrush(); }

    public Region getBrush() { return getClipSource(); }

    /**
     * Besides storing the region as the wrapped canvas's brush, this sets the map clip rectangle
     * to the region's bounds truncated to whole pixels; for bounds (10.7, 5.2, 30.9, 20.5) the
     * clip becomes (10, 5, 30, 20), and a null region clears it to Rectangle.EMPTY.
     */
    public void setClipSource(Region value)
    {
        delegate.setBrush(value);

        if (value != null)
        {
            RectangleF rect = value.getBounds().copy();

            setClipRect(new Rectangle((int)rect.getX(), (int)rect.getY(), (int)rect.getWidth(), (int)rect.getHeight()));
        }
        else
        {
            setClipRect(Rectangle.EMPTY);
        }
    }

    public void setBrush(Region value) { setClipSource(value); }

    public Matrix getTransform() { return delegate.getTransform(); }

    public void setTransform(Matrix value)
    {
        delegate.setTransform(value);

        // Simple mode is switched on only for a non-null, non-identity matrix, so setting null or
        // the identity turns it off again.
        setSimpleMode(value != null && !value.isIdentity());
    }

    @Override
    public void setParent(ChartOptions value)
    {
        super.setParent(value);

        host = value;
        hostComponent = value instanceof ChartComponent ? (ChartComponent)value : null;
        // The command layer depends on the host, so it is dropped here and rebuilt for the new
        // host by the next ensureSettings call.
        commandLayer = null;
    }

    @Override
    protected void ensureSettings()
    {
        super.ensureSettings();

        // The layer is created at most once per host, and only when the host enables it; because
        // setParent clears it and this needs a non-null host, host is set whenever the layer
        // exists.
        if (commandLayer == null && host != null && host.isSecondaryEnabled())
            commandLayer = new ChartScriptHandler(host.getCommands());
    }

    public void initialize(ChartGraphics canvas, HtmlWriter writer, String name)
    {
        // Wrapping the canvas must come before begin, since every drawing method goes through
        // delegate.
        delegate = new CanvasWrapper(canvas);

        super.begin(writer, name);
    }

    /**
     * flush and dispose both release the wrapped canvas through its Layoutable view.
     */
    public void flush()
    {
        ((Layoutable)delegate).dispose();
    }

    public void dispose() { flush(); }

    public void drawRectInt(Pen pen, int x, int y, int dx, int dy)
    {
        // The map records this as a line area via addLine before the wrapped canvas draws the
        // line.
        if (getSettings() != null)
            addLine(x, y, dx, dy);

        delegate.drawLine(pen, x, y, dx, dy);
    }

    public void drawLine(Pen pen, int x, int y, int dx, int dy) { drawRectInt(pen, x, y, dx, dy); }

    public void drawRectFloat(Pen pen, float x, float y, float dx, float dy)
    {
        if (getSettings() != null)
            addLine(x, y, dx, dy);

        delegate.drawLineF(pen, x, y, dx, dy);
    }

    public void drawLineF(Pen pen, float x, float y, float dx, float dy) { drawRectFloat(pen, x, y, dx, dy); }

    public void drawBounds(Brush brush, RectangleF rect)
    {
        // The float rectangle is unpacked into the float overload of drawRectArea, so it is
        // recorded and filled the same way.
        drawRectArea(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void fillRectangle(Brush brush, RectangleF rect) { drawBounds(brush, rect); }

    public void drawRectArea(Brush brush, int x, int y, int dx, int dy)
    {
        // The area is recorded before filling; with no settings nothing is recorded and the fill
        // still happens.
        if (getSettings() != null)
            addRect(x, y, dx, dy);

        delegate.fillArea(brush, x, y, dx, dy);
    }

    public void fillArea(Brush brush, int x, int y, int dx, int dy) { drawRectArea(brush, x, y, dx, dy); }

    public void drawRectArea(Brush brush, float x, float y, float dx, float dy)
    {
        if (getSettings() != null)
            addRect(x, y, dx, dy);

        delegate.fillAreaF(brush, x, y, dx, dy);
    }

    public void fillAreaF(Brush brush, float x, float y, float dx, float dy) { drawRectArea(brush, x, y, dx, dy); }

    public void drawRect(Brush brush, Rectangle rect)
    {
        drawRectArea(brush, rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
    }

    public void drawRectangle(Brush brush, Rectangle rect) { drawRect(brush, rect); }

    public void drawRects(Brush brush, Rectangle[] rects)
    {
        // All rectangles are recorded together, then filled in one call.
        if (getSettings() != null)
            addRects(rects);

        delegate.fillPolygons(brush, rects);
    }

    public void fillPolygons(Brush brush, Rectangle[] rects) { drawRects(brush, rects); }

    public void strokeRect(Pen pen, int x, int y, int dx, int dy)
    {
        // Outlines create no map area: this and the other pen calls below only forward.
        delegate.drawRect(pen, x, y, dx, dy);
    }

    public void drawRect(Pen pen, int x, int y, int dx, int dy) { strokeRect(pen, x, y, dx, dy); }

    public void strokeRectF(Pen pen, float x, float y, float dx, float dy)
    {
        delegate.drawRectF(pen, x, y, dx, dy);
    }

    public void drawRectF(Pen pen, float x, float y, float dx, float dy) { strokeRectF(pen, x, y, dx, dy); }

    public void fillRectF(Brush brush, float x, float y, float dx, float dy)
    {
        // The area is recorded with addCircle, as in fillRect below, rather than addRect.
        if (getSettings() != null)
            addCircle(x, y, dx, dy);

        delegate.fillRectangleFloat(brush, x, y, dx, dy);
    }

    public void fillRectangleFloat(Brush brush, float x, float y, float dx, float dy) { fillRectF(brush, x, y, dx, dy); }

    public void fillRegion(Pen pen, Rectangle rect)
    {
        delegate.drawBounds(pen, rect.copy());
    }

    public void drawBounds(Pen pen, Rectangle rect) { fillRegion(pen, rect); }

    public void fillBounds(Pen pen, RectangleF rect)
    {
        delegate.drawBoundsF(pen, rect.copy());
    }

    public void drawBoundsF(Pen pen, RectangleF rect) { fillBounds(pen, rect); }

    public void fillItems(Pen pen, Point[] points)
    {
        delegate.drawPolygons(pen, points);
    }

    public void drawPolygons(Pen pen, Point[] points) { fillItems(pen, points); }

    public void fillQuads(Pen pen, PointF[] points)
    {
        delegate.drawPolygonF(pen, points);
    }

    public void drawPolygonF(Pen pen, PointF[] points) { fillQuads(pen, points); }

    public void fillPath(Pen pen, GraphicsPath path)
    {
        delegate.drawPath(pen, path);
    }

    public void drawPath(Pen pen, GraphicsPath path) { fillPath(pen, path); }

    public void fillRect(Brush brush, int x, int y, int dx, int dy)
    {
        if (getSettings() != null)
            addCircle(x, y, dx, dy);

        delegate.fillRectangleInt(brush, x, y, dx, dy);
    }

    public void fillRectangleInt(Brush brush, int x, int y, int dx, int dy) { fillRect(brush, x, y, dx, dy); }

    public float getFontHeight(Font font)
    {
        return delegate.getFontHeight(font);
    }

    public SizeF measureString(String text, Font font)
    {
        return delegate.measureString(text, font);
    }

    public void drawText(String text, Font font, Brush brush, RectangleF rect, StringFormat format)
    {
        // The recorded area and the drawing both use the float rect.
        if (getSettings() != null)
            addRect(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());

        delegate.drawText(text, font, brush, rect.copy(), format);
    }

    public void drawTextAtInt(String text, Font font, Brush brush, int x, int y, StringFormat format)
    {
        drawTextAt(text, font, brush, x, y, format);
    }

    public void drawTextAt(String text, Font font, Brush brush, float x, float y, StringFormat format)
    {
        // The point is an anchor, so the recorded box is shifted by the alignment: for text
        // measured at 40 by 12 at (100, 50), centred both ways gives (80, 44, 40, 12) and far both
        // ways gives (60, 38, 40, 12).
        if (getSettings() != null)
        {
            TextBlock layout = measureBlock(text, font);
            float _x = x, _y = y;
            // A null format falls back to the default format for the map box only; the wrapped
            // canvas still receives the original format.
            StringFormat align = format != null ? format : StringFormat.getDefault();

            // 1 = centered, 2 = far aligned
            switch (align.getAlignment().mValue)
            {
            case 1:
                _x -= (float)(layout.getWidth() / 2);
                break;
            case 2:
                _x -= layout.getWidth();
            }

            switch (align.getLineAlignment().mValue)
            {
            case 1:
                _y -= (float)(layout.getHeight() / 2);
                break;
            case 2:
                _y -= layout.getHeight();
            }

            addRect(_x, _y, layout.getWidth(), layout.getHeight());
        }

        delegate.drawTextAt(text, font, brush, x, y, format);
    }

    /**
     * Works out the box of drawn text and records it rotated by angle around pivot. When bounded,
     * the text size is clipped to rect and aligned inside it; otherwise the size is kept and the
     * box is shifted off the rect's corner. Example, bounded: rect (0, 0, 100, 20), text 140 by
     * 12, centred both ways: width becomes 100, x = (0 + 100 - 100) / 2 = 0, y = (0 + 20 - 12) / 2
     * = 4.
     */
    private void layoutText(String text, Font font, StringFormat format, boolean bounded, RectangleF rect, PointF pivot, float angle)
    {
        if (getSettings() == null)
            return;

        TextBlock layout = measureBlock(text, font);
        SizeF image = new SizeF(layout.getWidth(), layout.getHeight());

        float x = rect.getX(), y = rect.getY();

        if (format == null)
            format = StringFormat.getDefault();

        if (bounded)
        {
            image.setWidth(Math.min(image.getWidth(), rect.getWidth()));
            image.setHeight(Math.min(image.getHeight(), rect.getHeight()));

            switch (format.getAlignment().mValue)
            {
            case 1:
                x = (float)(rect.getLeft() + rect.getRight() - image.getWidth()) / 2;
                break;
            case 2:
                x = (float)rect.getRight() - image.getWidth();
            }

            switch (format.getLineAlignment().mValue)
            {
            case 1:
                y = (float)(rect.getTop() + rect.getBottom() - image.getHeight()) / 2;
                break;
            case 2:
                y = (float)rect.getBottom() - image.getHeight();
            }
        }     
        else
        {
            switch (format.getAlignment().mValue)
            {
            case 1:
                x -= (float)image.getWidth() / 2;
                break;
            case 2:
                x -= image.getWidth();
            }

            switch (format.getLineAlignment().mValue)
            {
            case 1:
                y -= (float)image.getHeight() / 2;
                break;
            case 2:
                y -= image.getHeight();
            }
        }

        addRotatedRect(new RectangleF(x, y, image.getWidth(), image.getHeight()).copy(), pivot.copy(), angle);
    }

    public void drawTextScaled(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF pivot)
    {
        // The box is recorded before the wrapped canvas draws; layoutText returns at once when
        // there are no settings.
        layoutText(text, font, format, true, rect.copy(), pivot.copy(), angle);

        delegate.drawTextAligned(text, font, brush, rect.copy(), format, angle, pivot.copy());
    }

    public void drawTextAligned(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle, PointF pivot) { drawTextScaled(text, font, brush, rect, format, angle, pivot); }

    public void drawTextLayout(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle)
    {
        // The rotation pivot is taken from rect.getLocation().
        layoutText(text, font, format, true, rect.copy(), rect.getLocation(), angle);

        delegate.drawTextInBounds(text, font, brush, rect.copy(), format, angle);
    }

    public void drawTextInBounds(String text, Font font, Brush brush, RectangleF rect, StringFormat format, float angle) { drawTextLayout(text, font, brush, rect, format, angle); }

    public void drawTextAtPoint(String text, Font font, Brush brush, PointF position, StringFormat format, float angle)
    {
        // A zero-size rect at the position, with bounded false, makes the alignment offsets count
        // from the point itself.
        layoutText(text, font, format, false, new RectangleF(position.getX(), position.getY(), 0.0F, 0.0F).copy(), position.copy(), angle);

        delegate.drawTextRotated(text, font, brush, position.copy(), format, angle);
    }

    public void drawTextRotated(String text, Font font, Brush brush, PointF position, StringFormat format, float angle) { drawTextAtPoint(text, font, brush, position, format, angle); }

    public void drawPath(Brush brush, Point[] points)
    {
        // Unlike most fills here, this records the polygon without first checking getSettings().
        addPolygon(points);

        delegate.fillPolygon(brush, points);
    }

    public void fillPolygon(Brush brush, Point[] points) { drawPath(brush, points); }

    public void drawQuads(Brush brush, PointF[] points)
    {
        addPolygon(points);

        delegate.fillPolygonF(brush, points);
    }

    public void fillPolygonF(Brush brush, PointF[] points) { drawQuads(brush, points); }

    public void fillPath(Brush brush, GraphicsPath path)
    {
        // The path is drawn first, then recorded; the wrapped canvas is passed to addPath along
        // with the path.
        delegate.drawPath(brush, path);

        addPath(path, delegate);
    }

    public void drawPath(Brush brush, GraphicsPath path) { fillPath(brush, path); }

    // The version-8 shape calls (bars, markers, areas, slices of the version-8 painter) draw on the
    // graphics itself: what they fill is recorded here first, as the calls above record theirs.
    @Override
    public void drawRectangle(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, float x, float y, float dx, float dy)
    {
        // A null fill means an outline only, which records no map area; the same rule holds in the
        // overrides below.
        if (fill != null && getSettings() != null)
            addRect(x, y, dx, dy);

        com.belnevo.server.internal.Internal.IGraphicsEx.super.drawRectangle(fill, stroke, x, y, dx, dy);
    }

    @Override
    public void fillEllipse(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, float x, float y, float dx, float dy)
    {
        if (fill != null && getSettings() != null)
            addCircle(x, y, dx, dy);

        com.belnevo.server.internal.Internal.IGraphicsEx.super.fillEllipse(fill, stroke, x, y, dx, dy);
    }

    @Override
    public void fillPolygon(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, Point[] points)
    {
        if (fill != null && getSettings() != null)
            addPolygon(points);

        com.belnevo.server.internal.Internal.IGraphicsEx.super.fillPolygon(fill, stroke, points);
    }

    @Override
    public void fillPolygon(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, PointF[] points)
    {
        if (fill != null && getSettings() != null)
            addPolygon(points);

        com.belnevo.server.internal.Internal.IGraphicsEx.super.fillPolygon(fill, stroke, points);
    }

    @Override
    public void fillPath(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, GraphicsPath path)
    {
        // As in fillPath above, the path is drawn before it is recorded.
        com.belnevo.server.internal.Internal.IGraphicsEx.super.fillPath(fill, stroke, path);

        if (fill != null && getSettings() != null)
            addPath(path, delegate);
    }

    @Override
    public void drawPie(com.belnevo.sfxnet.System.Drawing.Brush fill, Pen stroke, Rectangle bounds, double startAngle, double sweepAngle)
    {
        com.belnevo.server.internal.Internal.IGraphicsEx.super.drawPie(fill, stroke, bounds, startAngle, sweepAngle);

        // A temporary pie path matching the drawn slice is built, recorded and disposed; the
        // angles are narrowed to float for addPie.
        if (fill != null && getSettings() != null)
        {
            GraphicsPath slice = new GraphicsPath();
            slice.addPie(bounds, (float)startAngle, (float)sweepAngle);
            addPath(slice, delegate);
            slice.dispose();
        }
    }

    public void fillRectAreaF(Pen pen, float x, float y, float dx, float dy)
    {
        // Ellipses and arcs drawn with a pen only forward, so they add no map area.
        delegate.drawEllipseF(pen, x, y, dx, dy);
    }

    public void drawEllipseF(Pen pen, float x, float y, float dx, float dy) { fillRectAreaF(pen, x, y, dx, dy); }

    public void fillRectScaledF(Pen pen, float x, float y, float dx, float dy, double scaleX, double scaleY)
    {
        // The two double arguments, which the paired name calls start and sweep angles, are
        // narrowed to float before forwarding.
        delegate.drawArcF(pen, x, y, dx, dy, (float)scaleX, (float)scaleY);
    }

    public void drawArcF(Pen pen, float x, float y, float dx, float dy, double startAngle, double sweepAngle) { fillRectScaledF(pen, x, y, dx, dy, startAngle, sweepAngle); }

    public void fillRegionScaled(Pen pen, Rectangle rect, double scaleX, double scaleY)
    {
        // Here the two doubles are forwarded unchanged, unlike the float-taking overloads above.
        delegate.drawArcBounds(pen, rect.copy(), scaleX, scaleY);
    }

    public void drawArcBounds(Pen pen, Rectangle rect, double startAngle, double sweepAngle) { fillRegionScaled(pen, rect, startAngle, sweepAngle); }

    public void fillRectArea(Pen pen, int x, int y, int dx, int dy)
    {
        delegate.drawEllipse(pen, x, y, dx, dy);
    }

    public void drawEllipse(Pen pen, int x, int y, int dx, int dy) { fillRectArea(pen, x, y, dx, dy); }

    public void fillRectScaled(Pen pen, int x, int y, int dx, int dy, double scaleX, double scaleY)
    {
        delegate.drawArc(pen, x, y, dx, dy, (float)scaleX, (float)scaleY);
    }

    public void drawArc(Pen pen, int x, int y, int dx, int dy, double startAngle, double sweepAngle) { fillRectScaled(pen, x, y, dx, dy, startAngle, sweepAngle); }

    public void drawRegionScaled(Brush brush, Rectangle rect, double scaleX, double scaleY)
    {
        // This filled arc is forwarded without recording a map area.
        delegate.fillArcBounds(brush, rect.copy(), scaleX, scaleY);
    }

    public void fillArcBounds(Brush brush, Rectangle rect, double startAngle, double sweepAngle) { drawRegionScaled(brush, rect, startAngle, sweepAngle); }

    public void drawImage(Image image, float x, float y)
    {
        // Image draws only forward; images add no map area.
        delegate.drawImage(image, x, y);
    }

    public void drawImageAt(Image image, int x, int y)
    {
        delegate.drawImageInt(image, x, y);
    }

    public void drawImageInt(Image image, int x, int y) { drawImageAt(image, x, y); }

    public void drawImageBounds(Image image, RectangleF rect)
    {
        delegate.drawImageBounds(image, rect.copy());
    }

    public void drawImageOffset(Image image, float x, float y, RectangleF rect)
    {
        delegate.drawImageAt(image, x, y, rect.copy());
    }

    public void drawImageAt(Image image, float x, float y, RectangleF rect) { drawImageOffset(image, x, y, rect); }

    public void drawImageRegion(Image image, int x, int y, Rectangle rect)
    {
        delegate.drawImageInBounds(image, x, y, rect.copy());
    }

    public void drawImageInBounds(Image image, int x, int y, Rectangle rect) { drawImageRegion(image, x, y, rect); }

    public void drawImageClipped(Image image, Rectangle rect, int i, int j, int k, int l, int m, ImageAttributes options)
    {
        delegate.drawImageCropped(image, rect.copy(), i, j, k, l, m, options);
    }

    public void drawImageCropped(Image image, Rectangle rect, int i, int j, int k, int l, int m, ImageAttributes options) { drawImageClipped(image, rect, i, j, k, l, m, options); }

    public void drawImageFitted(Image image, RectangleF rect, float i, float j, float k, float l, int n, ImageAttributes options)
    {
        delegate.drawImageScaled(image, rect.copy(), i, j, k, l, n, options);
    }

    public void drawImageScaled(Image image, RectangleF rect, float i, float j, float k, float l, int n, ImageAttributes options) { drawImageFitted(image, rect, i, j, k, l, n, options); }

    public void fillItemsAlt(Pen pen, Point[] points)
    {
        // Pen polygon and polyline calls from here on only forward, with no map recording.
        delegate.fillPolygonPoints(pen, points);
    }

    public void fillPolygonPoints(Pen pen, Point[] points) { fillItemsAlt(pen, points); }

    public void fillItemsRange(Pen pen, Point[] points, int i, int j, float k)
    {
        delegate.drawPolyline(pen, points, i, j, k);
    }

    public void drawPolyline(Pen pen, Point[] points, int i, int j, float k) { fillItemsRange(pen, points, i, j, k); }

    public void fillQuadsAlt(Pen pen, PointF[] points)
    {
        delegate.drawPolygonFloats(pen, points);
    }

    public void drawPolygonFloats(Pen pen, PointF[] points) { fillQuadsAlt(pen, points); }

    public void strokeItems(Pen pen, Point[] points)
    {
        delegate.drawPolygonsBounds(pen, points);
    }

    public void drawPolygonsBounds(Pen pen, Point[] points) { strokeItems(pen, points); }

    /**
     * Each relative transform call turns simple mode on whatever matrix results, whereas
     * setTransform checks for the identity.
     */
    public void applyTransform(Matrix value, int order)
    {
        delegate.applyTransform(value, order);

        setSimpleMode(true);
    }

    public void applyFactor(float value, int trigger)
    {
        delegate.rotate(value, trigger);

        setSimpleMode(true);
    }

    public void rotate(float value, int trigger) { applyFactor(value, trigger); }

    public void applyRange(float x, float y, int action)
    {
        delegate.scale(x, y, action);

        setSimpleMode(true);
    }

    public void scale(float x, float y, int action) { applyRange(x, y, action); }

    public void applyOffset(float x, float y, int action)
    {
        delegate.skew(x, y, action);

        setSimpleMode(true);
    }

    public void skew(float x, float y, int action) { applyOffset(x, y, action); }

    public Region getClip() { return delegate.getClip(); }

    public void setClip(Region value) { delegate.setClip(value); }

    public void addPoint(int x, int y)
    {
        // The map writer's translation is set alongside the canvas translation, keeping recorded
        // areas in the same coordinates as the drawing.
        setTranslation(new Point(x, y));

        delegate.translate(x, y);
    }

    public void translate(int x, int y) { addPoint(x, y); }

    /**
     * Resolves the command registered under id, and its content becomes the key for the map areas
     * recorded next. The command source is the frame's item data at slot 6 when a frame is given
     * and that slot is set, otherwise the host's commands. Without a command layer, nothing
     * happens.
     */
    public void drawItemCommand(int id, ChartElement3 frame, Rectangle rect)
    {
        if (commandLayer != null)
        {
            CommandHost service = null;

            if (frame != null)
                service = (CommandHost)frame.getItemData(6);

            if (service == null)
                service = host.getCommands();

            setKey((Object)commandLayer.resolveContent(service.getItemCommand(id), frame, rect.copy()));
        }
    }

    public void drawMarker(int id, ChartElement3 frame, Rectangle rect) { drawItemCommand(id, frame, rect); }

    @Override
    protected void resolveLink(AreaContext context)
    {
        // Links are routed through the command layer only for animated hosts; otherwise the
        // context's link is left as it is.
        if (commandLayer != null && host != null && host.isAnimated())
        {
            ContentRenderer.LinkEntry entry = new ContentRenderer.LinkEntry(context.item, context.link);

            commandLayer.addLink(entry);

            // The context takes the entry's link after the layer has seen the entry, so the map
            // writes what the layer produced.
            context.link = entry.link;
        }
    }

    @Override
    public void prepare()
    {
        super.prepare();

        // Runs after the base preparation; hostComponent is null when the host is not a
        // ChartComponent.
        if (commandLayer != null)
            commandLayer.addStyle(hostComponent);
    }

    @Override
    protected void writeMapOpen()
    {
        super.writeMapOpen();

        if (commandLayer != null)
            commandLayer.writeImage(this, getSettings(), getMapName(), host != null && host.isAnimated(), host != null && host.isInteractive());
    }

    @Override
    public void writeMap()
    {
        super.writeMap();

        if (commandLayer == null)
            return;

        // The current section is ended first, whether or not anything more follows.
        commandLayer.endSection(getWriter());

        // Only for a non-interactive host whose layer is still empty: one section is started for
        // each Y-axis entry, then each X-axis entry's command is drawn, then the body is written.
        if (host != null && !host.isInteractive() && !commandLayer.hasContent())
        {
            Enumerable collection = host.getYAxes();

            if (collection != null)
            {
                try
                {
                    Enumerator en = collection.getEnumerator();

                    while (en.moveNext().mValue)
                        commandLayer.startSection((Command)en.current());
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }

            collection = host.getXAxes();

            if (collection != null)
            {
                try
                {
                    Enumerator en = collection.getEnumerator();

                    while (en.moveNext().mValue)
                        drawItemCommand(((Command)en.current()).getID(), null, Rectangle.EMPTY.copy());
                }
                catch (Throwable e)
                {
                    throw e;
                }
            }

            commandLayer.writeBody(getWriter());
        }
    }

    @Override
    public Object copyFrom(Object value)
    {
        super.copyFrom((GraphicsDecorator)value);

        // The wrapped canvas, command layer and host are shared with the source, not duplicated.
        delegate = ((GraphicsDecorator)value).delegate;
        commandLayer = ((GraphicsDecorator)value).commandLayer;
        host = ((GraphicsDecorator)value).host;
        hostComponent = ((GraphicsDecorator)value).hostComponent;

        return this;
    }

    // The canvas's current object (the hot spot being drawn) is the key of the map areas recorded next.
    public com.belnevo.sfxnet.System.Object getUserData() { return (com.belnevo.sfxnet.System.Object) getKey(); }

    /**
     * The value becomes the key of the map areas recorded next and is also handed to the wrapped
     * canvas.
     */
    public void setUserData(com.belnevo.sfxnet.System.Object value) { setKey(value); delegate.setUserData(value); }

    public ValueFactory getFormat() { return delegate.getFormat(); }

    public void setFormat(ValueFactory value) { delegate.setFormat(value); }

    // The measured size of text, truncated to whole pixels.
    private TextBlock measureBlock(String text, Font font)
    {
        SizeF size = delegate.measureString(text, font);
        return new TextBlock((int)size.getWidth(), (int)size.getHeight());
    }

    /**
     * Null until initialize; every drawing call needs it.
     */
    private Canvas delegate = null;
    /**
     * Built by ensureSettings and cleared by setParent; null means no links, styles or sections
     * are added.
     */
    private ContentRenderer commandLayer = null;
    private ChartOptions host = null;
    private ChartComponent hostComponent = null;

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
