/*
 * Records the clickable regions of a chart and writes them out as an HTML map element made of area
 * tags. A caller first runs begin, which loads the image settings, creates a new area stack and
 * writes the opening map tag. Each add call then pushes a MapArea that carries the current key,
 * value provider and translation; Point polygons are first clipped to clipRect. writeMap walks the
 * stack and resolves each area's chart item and link through loadContext and the subclass's
 * resolveLink. It then writes the coordinates, href, event handlers and tooltip, and finally
 * closes the map. An area whose item, link or link content is missing produces no tag.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.Stack;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ICollection;
import com.belnevo.sfxnet.internal.Enumerable;
import com.belnevo.sfxnet.internal.Enumerator;
import com.belnevo.sfxnet.internal.GraphicsPath;
import com.belnevo.sfxnet.internal.MathUtil;
import com.belnevo.sfxnet.internal.Matrix;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.System.Drawing.PointF;
import com.belnevo.sfxnet.System.Drawing.RectangleF;
import com.belnevo.sfxnet.internal.TextBuilder;

/* collects the clickable areas of a chart and writes them
   as an HTML image map */
public abstract class ImageMapWriter extends Object {

    /**
     * Key and provider are copied into each MapArea at the moment it is added, so setKey and
     * setProvider must be called before the matching add call.
     */
    private Object key = null;
    private ValueFactory provider = null;
    /**
     * These two fields and lastKey cache what loadContext last resolved. While consecutive areas
     * share both key and provider (compared by reference), the item, href, link and tooltip fields
     * are reused instead of being converted again.
     */
    private ValueFactory lastProvider = null;
    private HtmlWriter writer = null;
    /**
     * The attribute prefix and suffix placed around the tooltip text; begin chooses them from the
     * settings' dpi value.
     */
    private String popupOpen = null;
    private String popupClose = null;

    /**
     * Holds every area added since begin; writeMap walks it once.
     */
    private Stack areas = null;
    private Object lastKey = null;

    private String tooltip = null;
    private String href = null;
    private String target = null;
    /**
     * The tolerance passed to GraphicsPath.flatten in addPath. begin overwrites it with 10, so any
     * other value must be set after begin.
     */
    private float flatness = 0;
    private Link link = null;
    private ChartElement3 item = null;
    private ChartOptions parent = null;
    private String mapName = null;
    private ImageSettings settings = null;

    /**
     * A scratch builder that writeMap reuses for polygon coordinate lists.
     */
    private TextBuilder buffer = null;

    /**
     * Copied into MapArea.offset when an area is added and added to its coordinates at write time;
     * clipPolygon also uses it to shift clipRect.
     */
    private Point translation = new Point();
    /**
     * An empty rectangle turns polygon clipping off.
     */
    private Rectangle clipRect = new Rectangle();

    /**
     * When set, addPath flattens through the canvas transform and addCircle records nothing.
     */
    private boolean simpleMode = false;


    protected ICollection getAreas() { return areas; }


    protected boolean isSimpleMode() { return simpleMode; }

    protected void setSimpleMode(boolean simpleMode) { this.simpleMode = simpleMode; }

    protected String getHref() { return this.href; }

    protected String getTooltip() { return this.tooltip; }

    protected ChartElement3 getCurrentItem() { return this.item; }

    protected Link getLink() { return this.link; }

    protected Point getTranslation() { return this.translation; }

    protected void setTranslation(Point value) { translation.assign(value); }

    protected Rectangle getClipRect() { return this.clipRect; }

    protected void setClipRect(Rectangle value) { this.clipRect.assign(value); }

    protected HtmlWriter getWriter() { return this.writer; }

    protected String getMapName() { return this.mapName; }

    protected ImageSettings getSettings() { return settings; }

    public float getFlatness() { return flatness; }

    public void setFlatness(float flatness) { this.flatness = flatness; }

    public ValueFactory getProvider() { return this.provider; }
    public void setProvider(ValueFactory provider) { this.provider = provider; }

    public Object getKey() { return key; }
    public void setKey(Object key) { this.key = key; }

    /**
     * Dropping the settings makes the next ensureSettings read them from the new parent.
     */
    public void setParent(ChartOptions parent) {
        this.parent = parent;
        this.settings = null;
    }

    /**
     * Must run before any add call or writeMap. The add methods use the area stack and writeMap
     * uses the buffer without null checks. The opening map tag is written here at once, so
     * writeMap only appends the areas and the closing tag.
     */
    protected void begin(HtmlWriter writer, String mapName) {
        ensureSettings();
        this.writer = writer;
        this.mapName = mapName;
        this.areas = new Stack();
        // Overrides any flatness set before begin.
        this.flatness = 10;
        translation.setLocation(0, 0);
        // A dpi value of 2 turns tooltips into script popups through popupon/popupoff handlers;
        // any other value uses a plain title attribute.
        if (settings.getDpi() == 2) {
            popupOpen = " onmouseout=\"popupoff()\" onmouseover=\"popupon('";
            popupClose = "',event)\"";
        } else {
            popupOpen = " title=\"";
            popupClose = "\"";
        }
        buffer = new TextBuilder();
        // The parent becomes the default provider only when it is a ValueFactory; otherwise areas
        // get a null lookup until setProvider is called.
        provider = (parent instanceof ValueFactory) ? (ValueFactory) parent : null;
        writeMapOpen();
    }

    /**
     * kind follows MapArea's numbering. Key and provider are captured now, so a later setKey or
     * setProvider call does not affect this area; the current translation goes into area.offset.
     */
    protected MapArea addArea(int kind) {
        MapArea area = new MapArea();

        areas.push(area);
        area.kind = kind;
        area.key = key;
        area.lookup = provider;
        area.offset.assign(translation);

        return area;
    }

    /**
     * Stores opposite corners: addRect(10, 20, 30, 40) keeps 10,20 and 40,60, which are written as
     * coords 10,20,40,60 plus the offset.
     */
    protected void addRect(int x, int y, int w, int h) {
        MapArea area = addArea(0);
        area.x1 = x;
        area.y1 = y;
        area.x2 = area.x1 + w;
        area.y2 = area.y1 + h;
    }

    /**
     * The casts truncate toward zero, so 10.7 becomes 10 and a width of 0.9 becomes 0.
     */
    protected void addRect(float x, float y, float w, float h) {
        addRect((int) x, (int) y, (int) w, (int) h);
    }


    /**
     * Only the end points are stored; writeLine widens them into a thin polygon at write time.
     */
    protected void addLine(int x1, int y1, int x2, int y2) {
        MapArea area = addArea(3);
        area.x1 = x1;
        area.y1 = y1;
        area.x2 = x2;
        area.y2 = y2;
    }

    protected void addLine(float x1, float y1, float x2, float y2) {
        addLine((int) x1, (int) y1, (int) x2, (int) y2);
    }


    protected void addRects(Rectangle[] rectangles) {
        for (Rectangle r : rectangles) {
            addRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
        }
    }

    /**
     * Clips against clipRect first and drops the shape when at most one point survives.
     */
    protected void addPolygon(Point[] points) {
        Point[] old = points;
        PointsHolder holder = new PointsHolder(points);
        boolean skip = clipPolygon(holder);
        points = holder.points;
        if (!skip) {

            MapArea area = addArea(1);
            // the caller's array is copied, a clipped array is already a new one
            if (points == old) {
                area.points = Point.createArray(points.length);
                Array.fromArray(points).copyTo(Array.fromArray(area.points), 0);
            } else {
                area.points = points;
            }
        }
    }

    /** The area of bounds drawn through transform (rotated text), as a polygon of its four corners. */
    public void registerRegion(Matrix transform, Rectangle bounds) { Point[] corners = { new Point(bounds.getLeft(), bounds.getTop()), new Point(bounds.getRight(), bounds.getTop()), new Point(bounds.getRight(), bounds.getBottom()), new Point(bounds.getLeft(), bounds.getBottom()) }; transform.transformPoints(corners); addPolygon(corners); }

    /**
     * Float polygons are copied but never clipped; writeMap truncates each coordinate to int
     * before it adds the offset.
     */
    protected void addPolygon(PointF[] points) {
        MapArea area = addArea(1);
        area.floatPoints = PointF.createArray(points.length);
        Array.fromArray(points).copyTo(Array.fromArray(area.floatPoints), 0);
    }

    /**
     * An empty path adds nothing. The path is rebuilt from its points and types, so flattening
     * changes the copy and not the caller's path. The finally blocks dispose the copy and any
     * temporary matrix even if flattening throws.
     */
    protected void addPath(GraphicsPath path, Canvas graphics) {
        if (path.getPointCount() == 0)
            return;

        GraphicsPath target = new GraphicsPath(path.getPathPoints(), path.getPathTypes());
        try {
            // In simple mode the points end up in the canvas's transformed space; otherwise a
            // fresh identity Matrix keeps the path's own coordinates.
            if (simpleMode) {
                // flatten using the transform of the graphics
                target.flatten(graphics.getTransform(), flatness);

                addPolygon(target.getPathPoints());

            } else {

                Matrix engine = new Matrix();
                try {
                    // flatten using a new matrix
                    target.flatten(engine, flatness);

                    // add the flattened points
                    addPolygon(target.getPathPoints());
                } finally {
                    engine.dispose();
                }
            }

        } finally {
            target.dispose();
        }
    }

    /**
     * Records an area only for a true circle (equal diameters) outside simple mode; otherwise
     * nothing is added. Taking x, y as the top-left of the bounding box, addCircle(10, 10, 21, 21)
     * gives radius 21 / 2 = 10 and centre 20,20. x2 holds the radius, which writeMap does not
     * offset.
     */
    protected void addCircle(int x, int y, int diam1, int diam2) {
        if (diam1 == diam2 && !isSimpleMode()) {
            MapArea area = addArea(2);
            int radius = diam1 / 2;
            area.x1 = x + radius;
            area.y1 = y + radius;
            area.x2 = radius;
        }
    }

    protected void addCircle(float x, float y, float diam1, float diam2) {
        addCircle((int) x, (int) y, (int) diam1, (int) diam2);
    }


    protected void writeMapOpen() {
        // The id and the name both get the suffix Map, so a map name of chart1 yields chart1Map.
        writer.writeFormat("<map id=\"{0}Map\" name=\"{0}Map\">\r\n",
                new Object[]{com.belnevo.sfxnet.System.String.box(mapName)});
    }

    public void writeMap() {

        if (writer == null)
            return; // begin(...) was not called

        // Clearing the cache forces loadContext to resolve the first area, even if its key matches
        // the last one seen in an earlier run.
        lastKey = null;
        lastProvider = null;


        Enumerator e = ((Enumerable) areas).getEnumerator();
        while (e.moveNext().mValue) {
            MapArea area = (MapArea) e.getCurrent();
            switch (area.kind) {
                case 0:
                    writeArea(area, "<area shape=\"rect\" coords=\"{0},{1},{2},{3}\"",
                            Int32.box(area.x1 + area.offset.getX()),
                            Int32.box(area.y1 + area.offset.getY()),
                            Int32.box(area.x2 + area.offset.getX()),
                            Int32.box(area.y2 + area.offset.getY())
                    );
                    break;

                case 2:
                    writeArea(area, "<area shape=\"circle\" coords=\"{0},{1},{2}\"",
                            Int32.box(area.x1 + area.offset.getX()),
                            Int32.box(area.y1 + area.offset.getY()),
                            Int32.box(area.x2));
                    break;

                case 1:
                    // The shared buffer is cleared for each polygon. Every pair but the last ends
                    // in a comma and the last pair closes the coords attribute, so writeArea
                    // receives a finished prefix with no parameters. A polygon needs at least one
                    // point here, because the last pair is read at index length - 1.
                    buffer.setLength(0);
                    buffer.append("<area shape=\"poly\" coords=\"");
                    // Point arrays take precedence when both are set. Float points are truncated
                    // before the offset is added, so 12.9 with offset 5 gives 17.
                    if (area.points != null) {
                        int n = area.points.length - 1;
                        for (int i = 0; i < n; i++) {
                            buffer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},",
                                    new Object[]{Int32.box(area.points[i].getX() + area.offset.getX()), Int32.box(area.points[i].getY() + area.offset.getY())}));
                        }
                        buffer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}\" ",
                                new Object[]{Int32.box(area.points[n].getX() + area.offset.getX()), Int32.box(area.points[n].getY() + area.offset.getY())}));

                    } else {
                        int n = area.floatPoints.length - 1;
                        for (int i = 0; i < n; i++) {
                            buffer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1},",
                                    new Object[]{Int32.box((int) area.floatPoints[i].getX() + area.offset.getX()), Int32.box((int) area.floatPoints[i].getY() + area.offset.getY())}));
                        }
                        buffer.append(com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), "{0},{1}\" ",
                                new Object[]{Int32.box((int) area.floatPoints[n].getX() + area.offset.getX()), Int32.box((int) area.floatPoints[n].getY() + area.offset.getY())}));
                    }
                    writeArea(area, buffer.toText().mValue);
                    break;

                case 3:
                    writeLine(area);
                    break;
            }

        }

        writer.writeLine("</map>");

    }

    /**
     * Lets clipPolygon hand a replaced array back through its parameter.
     */
    private static class PointsHolder {

        private PointsHolder(Point[] atPoints) {
            points = atPoints;
        }

        public Point[] points = null;
    }

    /**
     * Returns true when the shape should be dropped. The clip rectangle is shifted by minus the
     * translation because stored points are untranslated and the offset is added only at write
     * time: with translation 100,0 and a clip starting at x 100, points are clipped against x 0.
     */
    private boolean clipPolygon(PointsHolder holder) {
        Point[] points = holder.points;

        if (clipRect.isEmpty())
            return false;

        Rectangle cb = clipRect.copy();
        cb.offset(-translation.getX(), -translation.getY());

        points = LineClipper.clipAll(points, cb.copy());
        holder.points = points;
        return points.length <= 1;
    }

    /**
     * Decides whether an area that has a link is worth writing.
     */
    private boolean hasLinkOrTooltip(TargetInfo target, ChartElement3 item) {
        if (target != null && !target.isVisible())
            return true;

        // When dpi is 0 only the first branch can make the area writable; otherwise a non-null
        // label 0 counts as a tooltip.
        if (settings.getDpi() == 0) // no tooltips in this mode
            return false;

        return (item.getLabel(0) != null);
    }

    /**
     * On a cache miss, returns false (so the area is skipped) when the provider maps the key to no
     * item; otherwise it fills item, href, link and tooltip for writeArea.
     */
    protected boolean loadContext(MapArea area) {
        if (lastKey != area.key ||
                lastProvider != area.lookup) {
            lastKey = area.key;
            lastProvider = area.lookup;
            ChartElement3 item = lastProvider.convert(lastKey);
            if (item == null) {

                this.tooltip = null;
                this.href = null;
                this.link = null;
                this.item = null;
                return false;

            } else {
                this.item = item;
                // get the target info from the item!
                Object target = item.getItemData(2);
                TargetInfo targetInfo = (target instanceof TargetInfo) ? (TargetInfo) target : null;
                // the target info may also be a link
                link = (targetInfo instanceof Link) ? (Link) targetInfo : null;
                if (targetInfo != null) {
                    this.href = targetInfo.getName();

                    this.target = targetInfo.getTarget();
                } else {
                    this.href = null;
                }


                if (settings.getDpi() == 0) // no tooltips in this mode
                    this.tooltip = null;
                else
                    this.tooltip = item.getLabel(0);
            }
        }
        return true;
    }

    /**
     * A subclass hook called for each area whose context loaded. It may replace context.link, and
     * a null link leaves the area out.
     */
    protected abstract void resolveLink(AreaContext context);

    /**
     * Carries the current item and link into resolveLink and back out.
     */
    protected static class AreaContext {
        protected AreaContext(ChartElement3 item, Link link) {
            this.item = item;
            this.link = link;
        }

        public ChartElement3 item = null;
        public Link link = null;
    }

    /**
     * Writes one area tag in a fixed order: the coordinates from atFormat, then href and target,
     * the six event attributes, the tooltip, and the self-closing end. atFormat uses {n}
     * placeholders that writeFormat fills from atParams.
     */
    private void writeArea(MapArea area, String atFormat, Object... atParams) {
        AreaContext context;

        if (!loadContext(area))
            return;

        context = new AreaContext(item, link);
        resolveLink(context);

        // The link returned by resolveLink, not the one loaded from the item, decides whether
        // anything is written and supplies the event attributes.
        Link link = context.link;
        if (link == null || !hasLinkOrTooltip(link, item))
            return; // nothing to write

        // write location information
        if (atFormat != null)
            writer.writeFormat(atFormat, atParams);

        // write the hyperlink and the target
        if (href != null) {
            // An empty href writes the HTML nohref attribute instead, and target is written only
            // alongside a non-empty href.
            if (com.belnevo.sfxnet.System.String.getLength(href) != 0) {
                writer.write(" href=\"");
                writer.write(encodeAttribute(href));
                writer.write("\"");
                if (target != null) {
                    writer.write(" target=\"");
                    writer.write(encodeAttribute(target));
                    writer.write("\"");
                }
            } else {
                writer.write(" nohref=\"nohref\"");
            }

        }

        writeAttribute(link.getOnClick(), "onclick", link);
        writeAttribute(link.getOnMouseDown(), "onmousedown", link);
        writeAttribute(link.getOnMouseUp(), "onmouseup", link);
        writeAttribute(link.getOnMouseOver(), "onmouseover", link);
        writeAttribute(link.getOnMouseOut(), "onmouseout", link);
        writeAttribute(link.getOnContextMenu(), "oncontextmenu", link);

        // write the tooltip
        if (tooltip != null) {
            writer.write(popupOpen);
            // For script popups the text is escaped for a single-quoted script string first and
            // HTML-encoded second, because the browser decodes the attribute before the script
            // runs: it's becomes it\'s and then it\&#39;s.
            if (settings.getDpi() == 2)
                writer.write(encodeAttribute(escapeScriptString(tooltip)));
            else
                writer.write(encodeAttribute(tooltip));
            writer.write(popupClose);
        }

        // write the ending!
        writer.writeLine(" />");
    }

    /**
     * Encodes the five characters &, ", ', < and > and passes all others through; value must not
     * be null.
     */
    private static String encodeAttribute(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /**
     * Backslash-escapes backslash, both quote marks, carriage return and line feed so the text can
     * sit inside a script string literal; other control characters pass through unchanged.
     */
    static String escapeScriptString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\r': sb.append("\\r"); break;
                case '\n': sb.append("\\n"); break;
                default: sb.append(c); break;
            }
        }
        return sb.toString();
    }

    /**
     * A null value writes nothing; otherwise the value goes through the link's expandMacros before
     * it is written as a quoted attribute.
     */
    private void writeAttribute(String value, String name, Link context) {
        if (value == null)
            return;
        writer.write(" ");
        writer.write(name);
        writer.write("=\"");
        writer.write(context.expandMacros(value));
        writer.write("\"");
    }

    /**
     * Turns a stored line into a four-corner polygon around it, with both end points shifted by
     * the area's offset.
     */
    private void writeLine(MapArea area) {
        int x1 = area.x1 + area.offset.getX();
        int y1 = area.y1 + area.offset.getY();
        int x2 = area.x2 + area.offset.getX();
        int y2 = area.y2 + area.offset.getY();
        int w = 1;
        int p0x, p0y, p1x, p1y, p2x, p2y, p3x, p3y;

        // try to detect whether the line is
        // closer to horizontal or vertical
        int dx = MathUtil.abs(x1 - x2);
        int dy = MathUtil.abs(y1 - y2);
        // compute the radius
        w = MathUtil.max(w / 2, 2);

        // horizontal area
        if (dx >= dy) {
            // A line with dx >= dy is widened up and down, otherwise left and right:
            // (0,0)-(100,10) has dx 100 and dy 10, which gives 0,-2, 0,2, 100,12, 100,8.
            p0x = x1;
            p0y = y1 - w;

            p1x = x1;
            p1y = y1 + w;

            p2x = x2;
            p2y = y2 + w;

            p3x = x2;
            p3y = y2 - w;

        } else { // vertical area

            p0x = x1 - w;
            p0y = y1;

            p1x = x1 + w;
            p1y = y1;

            p2x = x2 + w;
            p2y = y2;

            p3x = x2 - w;
            p3y = y2;
        }

        // now write the element
        writeArea(area,
                "<area shape=\"poly\" coords=\"{0},{1},{2},{3},{4},{5},{6},{7}\"",
                Int32.box(p0x),
                Int32.box(p0y),
                Int32.box(p1x),
                Int32.box(p1y),
                Int32.box(p2x),
                Int32.box(p2y),
                Int32.box(p3x),
                Int32.box(p3y)
        );
    }

    /**
     * Rotates the point about cent using y-up maths: y is flipped before and after the rotation,
     * so a positive angle turns the point counterclockwise on screen.
     */
    private static PointF rotatePoint(float px, float py, PointF cent, double sine, double cosine) {
        float pxt, pyt;
        float x1, y1;

        pxt = px - cent.getX();
        pyt = cent.getY() - py;

        x1 = cent.getX() + (float) (pxt * cosine - pyt * sine);
        y1 = cent.getY() - (float) (pyt * cosine + pxt * sine);

        return new PointF(x1, y1);
    }

    /**
     * The angle is in degrees and is negated before use, so a positive angle turns the rectangle
     * clockwise on screen. At 90 the sine is -1 and the cosine 0, and a corner 10 right of center
     * moves to 10 below it.
     */
    protected void addRotatedRect(RectangleF rect, PointF center, float angle) {
        double sine = 0, cosine = 0;
        angle = -angle;

        double angRadians = angle * Math.PI / 180.0;

        // construct a sine/cosine matrix for this angle
        sine = MathUtil.sin(angRadians);
        cosine = MathUtil.cos(angRadians);
        // apply the rotation matrix to the rectangle

        PointF[] p = PointF.createArray(4);
        p[0].assign(rotatePoint(rect.getLeft(), rect.getTop(), center.copy(), sine, cosine));

        p[1].assign(rotatePoint(rect.getRight(), rect.getTop(), center.copy(), sine, cosine));

        p[2].assign(rotatePoint(rect.getRight(), rect.getBottom(), center.copy(), sine, cosine));

        p[3].assign(rotatePoint(rect.getLeft(), rect.getBottom(), center.copy(), sine, cosine));

        // The corners go through the float polygon path, so they are not clipped.
        addPolygon(p);
    }

    /**
     * Takes the settings from the parent when one is set, otherwise builds a default
     * ImageSettings; the result is kept until setParent clears it.
     */
    protected void ensureSettings() {
        if (settings == null)
            settings = (parent != null) ? parent.getImageSettings() : new ImageSettings();
    }

    /**
     * Loads the settings ahead of begin so that getSettings can be read earlier.
     */
    public void prepare() {
        ensureSettings();
    }

    /**
     * After the copy, references such as the area stack, writer, buffer and settings are shared
     * with other rather than duplicated; translation and clipRect go through assign into this
     * object's own instances.
     */
    @Override
    public Object copyFrom(Object other) {
        super.copyFrom((ImageMapWriter) other);

        this.key = ((ImageMapWriter) other).key;
        this.provider = ((ImageMapWriter) other).provider;
        this.lastProvider = ((ImageMapWriter) other).lastProvider;
        this.writer = ((ImageMapWriter) other).writer;
        this.popupOpen = ((ImageMapWriter) other).popupOpen;
        this.popupClose = ((ImageMapWriter) other).popupClose;
        this.areas = ((ImageMapWriter) other).areas;
        this.lastKey = ((ImageMapWriter) other).lastKey;
        this.tooltip = ((ImageMapWriter) other).tooltip;
        this.href = ((ImageMapWriter) other).href;
        this.target = ((ImageMapWriter) other).target;
        this.flatness = ((ImageMapWriter) other).flatness;
        this.link = ((ImageMapWriter) other).link;
        this.item = ((ImageMapWriter) other).item;
        this.parent = ((ImageMapWriter) other).parent;
        this.mapName = ((ImageMapWriter) other).mapName;
        this.settings = ((ImageMapWriter) other).settings;
        this.buffer = ((ImageMapWriter) other).buffer;

        this.translation.assign(((ImageMapWriter) other).translation);

        this.clipRect.assign(((ImageMapWriter) other).clipRect);

        this.simpleMode = ((ImageMapWriter) other).simpleMode;
        return this;

    }

    public void reset() {
        super.resetFields();
        resetCollections();
    }

    /**
     * Replaces translation and clipRect with new instances, so objects handed out earlier by
     * getTranslation or getClipRect are no longer the ones this writer uses.
     */
    public void resetCollections() {
        translation = new Point();
        clipRect = new Rectangle();
    }

    public static Assembly GetAssembly() { return new PelvoRix_WebForms(); }
}
