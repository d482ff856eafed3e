package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Writer_Flash;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Collections.Hashtable;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.Blend;
import com.belnevo.sfxnet.internal.BrushCache;
import com.belnevo.sfxnet.internal.ColorBlend;
import com.belnevo.sfxnet.internal.Point2D;
import com.belnevo.sfxnet.internal.PositionState;
import com.belnevo.sfxnet.internal.SizeF;
import java.util.Arrays;
import java.util.EnumSet;

public final class FlashFrameRenderer extends com.belnevo.sfxnet.internal.FlashBase implements ChartSurface, Canvas, IFileFormat {
    private ValueFactory chartSource = null;
    private com.belnevo.sfxnet.System.Object content = null;
    private int options = 0;
    private BitWriter brushBuffer = null;
    private int compressionLevel = 0;
    private PositionState savedPosition = null;
    private int nextObjectId = 0;
    private long boundsWidth = 0L;
    private long boundsHeight = 0L;
    private short flags = 0;
    private BitWriter contentStream = null;
    private BitWriter fillBuffer = null;
    private BitWriter lineWriter = null;
    private BitWriter markerBuffer = null;
    private Hashtable fontIds = null;
    private com.belnevo.sfxnet.internal.ChartGraphics pointTransform = null;
    private Bitmap bitmap = null;
    private Bitmap patternBitmap = null;
    private com.belnevo.sfxnet.internal.ParameterSet parameters = null;
    private String codebase = null;
    private String colorName = null;
    private DrawCommandBuffer backend = null;
    private BrushCache brushes = null;
    private ChartElement3 activeFrame = null;
    private ArrayList deferredRefs = null;
    private int m_flags = 0;
    private int version = 0;
    private com.belnevo.sfxnet.internal.Point2 origin = new com.belnevo.sfxnet.internal.Point2();
    private long pendingMark = 0L;
    private boolean dirty = false;
    private com.belnevo.sfxnet.internal.ChartBounds bounds = new com.belnevo.sfxnet.internal.ChartBounds();
    private boolean clipped = false;
    private Font font = null;
    private int defaultSpacing = 0;
    private boolean transformed = false;
    private float scaleX = 0.0F;
    private float scaleY = 0.0F;
    private com.belnevo.sfxnet.internal.Matrix transform = null;
    private float flatness = 0.0F;
    private int bandWidth = 0;
    private int bandHeight = 0;

    public static final class RenderState extends com.belnevo.sfxnet.System.Object {
        public int id = 0;
        public boolean visible = false;
        public int offsetX = 0;
        public int offsetY = 0;

        public RenderState(int id) {
            this.id = id;
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((RenderState) object);
            id = ((RenderState) object).id;
            visible = ((RenderState) object).visible;
            offsetX = ((RenderState) object).offsetX;
            offsetY = ((RenderState) object).offsetY;
            return this;
        }
    }

    public static final class ActionCall extends com.belnevo.sfxnet.System.Object {
        public String name = null;
        public String[] argNames = null;

        /**
         * Each argument is stored through asString; a null element throws NullPointerException,
         * and an empty array yields an empty argNames.
         */
        public ActionCall(String name, com.belnevo.sfxnet.System.Object[] objects) {
            this.name = name;
            int length = objects.length;
            argNames = new String[length];
            for (int index = 0; index < length; index++) {
                argNames[index] = objects[index].asString();
            }
        }

        @Override
        public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
            super.copyFrom((ActionCall) object);
            name = ((ActionCall) object).name;
            // The array reference is shared, so both calls see later changes to its elements.
            argNames = ((ActionCall) object).argNames;
            return this;
        }
    }

    private static class CurveSegment {
        public Point2D startPoint = new Point2D();
        public Point2D endPoint = new Point2D();
        public float angle = 0.0F;
        public float endWeight = 0.0F;

        private CurveSegment(Point2D start, Point2D end, float angle, float weight) {
            startPoint.setLocation(start);
            endPoint.setLocation(end);
            this.angle = angle;
            endWeight = weight;
        }
    }

    private static class QuadPoints {
        public Point2D topLeft = new Point2D();
        public Point2D topRight = new Point2D();
        public Point2D bottomLeft = new Point2D();
        public Point2D bottomRight = new Point2D();
        public boolean closed = false;

        private QuadPoints(Point2D tl, Point2D tr, Point2D bl, Point2D br, boolean closed) {
            topLeft.setLocation(tl);
            topRight.setLocation(tr);
            bottomLeft.setLocation(bl);
            bottomRight.setLocation(br);
            this.closed = closed;
        }
    }

    private static class DisplayEntry {
        public BitWriter element = null;
        public String name = null;
        public int index = 0;
        public int depth = 0;
        public int style = 0;
        public boolean bold = false;

        private DisplayEntry(BitWriter element, String name, int index, int depth, int style, boolean bold) {
            this.element = element;
            this.name = name;
            this.index = index;
            this.depth = depth;
            this.style = style;
            this.bold = bold;
        }
    }

    /**
     * Writes a 5-bit width, then left, right, top and bottom at that width, then aligns to a byte.
     * Returns the width used.
     */
    private long writeRect(BitWriter writer, com.belnevo.sfxnet.internal.ChartBounds area) {
        long boundsId = encodeBounds(area.cloneBounds());
        writer.writeBits(boundsId, 5L);
        writer.writeBits(area.getLeft(), boundsId);
        writer.writeBits(area.getRight(), boundsId);
        writer.writeBits(area.getTop(), boundsId);
        writer.writeBits(area.getBottom(), boundsId);
        writer.alignToByte();
        return boundsId;
    }

    /**
     * Float coordinates are cut to int toward zero, e.g. 10.9 becomes 10.
     */
    private long writeRectF(BitWriter writer, com.belnevo.sfxnet.internal.RectangleF rect) {
        return writeRect(writer,
                new com.belnevo.sfxnet.internal.ChartBounds((int) rect.getX(), (int) rect.getY(), (int) rect.getWidth(),
                (int) rect.getHeight()).cloneBounds());
    }

    /**
     * The transparent color writes 0, 0, 0 for RGB; alpha, when requested, still comes from
     * color.getA().
     */
    private void writeColor(BitWriter writer, Color color, boolean withAlpha) {
        int unused1 = 0;
        int unused2 = 0;
        int unused3 = 0;
        short blue;
        short green;
        short red;
        if (Color.areEqual(color.cloneColor(), Color.getTransparent().cloneColor())) {
            blue = 0;
            green = blue;
            red = green;
        } else {
            red = color.getR();
            green = color.getG();
            blue = color.getB();
        }
        writer.writeByte(red);
        writer.writeByte(green);
        writer.writeByte(blue);
        if (withAlpha) {
            writer.writeByte(color.getA());
        }
    }

    /**
     * The second byte is 64 or 65, differing only in the low bit chosen by visible. The id is
     * written as 16 bits and the transform scales by 20 on both axes. Always returns 1.
     */
    private long writeShapeHeader(BitWriter writer, RenderState renderState) {
        writer.writeByte((short) 1);
        writer.writeByte((short) (renderState.visible ? 64 : 65));
        writer.writeInt16(renderState.id);
        writeTransform(writer, true, 20.0, 20.0, renderState.offsetX, renderState.offsetY);
        return 1L;
    }

    /**
     * Stop count is written first as one byte, then each stop as a ratio byte followed by an RGBA
     * color. Descending order walks the arrays backwards and mirrors each ratio, e.g. 0.25 becomes
     * (int)(0.75 * 255) = 191, so the stops still come out in rising ratio order.
     */
    private void writeGradientStops(BitWriter writer, Color[] colors, boolean ascending, float[] positions) {
        writer.writeByte((short) positions.length);
        int unused1 = 0;
        int unused2 = 0;
        int index;
        int end;
        if (ascending) {
            index = 0;
            end = positions.length;
        } else {
            index = positions.length - 1;
            end = -1;
        }
        // Stop ratios are written on a 0..255 scale
        while (index != end) {
            if (ascending) {
                writer.writeByte((short) (int) (positions[index] * 255.0));
            } else {
                writer.writeByte((short) (int) ((1.0F - positions[index]) * 255.0));
            }
            writeColor(writer, colors[index].cloneColor(), true);
            if (ascending) {
                index++;
                continue;
            }
            index--;
        }
    }

    /**
     * Blends the two colors per position with weight p on the first, truncating each channel. When
     * positions[0] is 0 the two colors are swapped and the walk runs forward; otherwise it runs
     * from the end. Example: red 200 and 0 at p = 0.25 give (int)(200 * 0.25 + 0) = 50.
     */
    private Color[] interpolateColors(Color color, Color otherColor, float[] positions) {
        int swap = positions[0] == 0.0F ? 1 : 0;
        int unused1 = 0;
        int unused2 = 0;
        int index;
        int end;
        if (swap != 0) {
            index = 0;
            end = positions.length;
            // The swap goes through setFrom, so it changes the Color objects passed in; callers
            // hand in clones.
            Color temp = color.cloneColor();
            color.setFrom(otherColor);
            otherColor.setFrom(temp);
        } else {
            index = positions.length - 1;
            end = -1;
        }
        Color[] colors = Color.createArray(positions.length);
        short red = color.getR();
        short green = color.getG();
        short blue = color.getB();
        short otherRed = otherColor.getR();
        short otherGreen = otherColor.getG();
        short otherBlue = otherColor.getB();
        while (index != end) {
            short blendRed = (short) (int) (red * positions[index] + otherRed * (1.0F - positions[index]));
            short blendGreen = (short) (int) (green * positions[index] + otherGreen * (1.0F - positions[index]));
            short blendBlue = (short) (int) (blue * positions[index] + otherBlue * (1.0F - positions[index]));
            colors[index].setFrom(Color.fromRgb(blendRed, blendGreen, blendBlue));
            if (swap != 0) {
                index++;
                continue;
            }
            index--;
        }
        return colors;
    }

    /**
     * Writes a fill record: a 0 byte for none, or a 1 byte then the fill kind and its data.
     * Returns 1 whenever a fill was written, 0 otherwise.
     */
    private long writeFill(BitWriter writer, ChartStyle style) {
        if (style.isEnabled()) {
            writer.writeByte((short) 0);
            return 0L;
        }
        writer.writeByte((short) 1);
        switch (style.getType()) {
            case 0:
                writer.writeByte((short) 0);
                writeColor(writer, style.getColor().cloneColor(), true);
                break;
            case 1:
            case 2:
                {
                    com.belnevo.sfxnet.internal.RectangleF rect = style.getBlend().getBounds();
                    // Sizes are converted to twips (20 per pixel)
                    SizeF size = new SizeF(rect.getWidth() * 20.0F, rect.getHeight() * 20.0F);
                    if (style.getType() == 1) {
                        writer.writeByte((short) 16);
                    } else {
                        writer.writeByte((short) 18);
                        size.setWidth(size.getWidth() * 2.0F);
                        size.setHeight(size.getHeight() * 2.0F);
                    }
                    // Center and size are in twips. Example: rect (0, 0, 100, 50) gives center
                    // (1000, 500) and, for type 1, size 2001 x 1001; type 2 doubles first, giving
                    // 4001 x 2001.
                    Point2D center = new Point2D((rect.getLeft() + rect.getRight()) / 2.0F * 20.0F, (rect.getTop() + rect.getBottom()) / 2.0F * 20.0F);
                    size.setWidth(size.getWidth() + 1.0F);
                    size.setHeight(size.getHeight() + 1.0F);
                    com.belnevo.sfxnet.internal.Matrix gradient = style.getGradient();
                    // An identity gradient writes only a scale part and a translation of the
                    // center, with the rotate flag cleared; any other matrix goes through
                    // writeGradientMatrix.
                    if (gradient.isIdentity()) {
                        writer.writeBoolean(true);
                        // Each pair of values shares one bit width, chosen to fit the larger of
                        // the two and written first in a 5-bit field, so widths run from 0 to 31.
                        long sizeBits = BitWriter.bitsNeeded(BitWriter.maxBitCount((int) size.getWidth(), (int) size.getHeight()), 1);
                        writer.writeBits(sizeBits, 5L);
                        writer.writeBits((long) size.getWidth(), sizeBits);
                        writer.writeBits((long) size.getHeight(), sizeBits);
                        writer.writeBoolean(false);
                        long centerBits = BitWriter.bitsNeeded(BitWriter.maxBitCount((int) center.getX(), (int) center.getY()), 1);
                        writer.writeBits(centerBits, 5L);
                        writer.writeBits((long) center.getX(), centerBits);
                        writer.writeBits((long) center.getY(), centerBits);
                    } else {
                        writeGradientMatrix(writer, gradient, rect.getBounds());
                    }
                    // Aligning here makes the stop table that follows start on a byte boundary.
                    writer.alignToByte();
                    Blend matrix = style.getTransform();
                    ColorBlend hatch = style.getHatchInfo();
                    Color[] colors = style.getColorSteps();
                    // A color blend with more than one color takes priority over the factor blend
                    // and writes a fixed black-to-white pair of stops.
                    if (hatch != null && hatch.getColors().length > 1) {
                        writer.writeByte((short) colors.length);
                        writer.writeByte((short) 0);
                        writeColor(writer, Color.getBlack().cloneColor(), true);
                        writer.writeByte((short) 255);
                        writeColor(writer, Color.getWhite().cloneColor(), true);
                        break;
                    }
                    // Factors drive the color interpolation while getPositions supplies the
                    // ratios; the first factor being 0 picks both the color swap and ascending
                    // stop order.
                    if (matrix != null && matrix.getFactors().length > 1) {
                        float[] positions = matrix.getFactors();
                        writeGradientStops(writer, interpolateColors(colors[0].cloneColor(), colors[1].cloneColor(), positions), positions[0] == 0.0F, matrix.getPositions());
                        break;
                    }
                    // Without either blend, a two-stop gradient from the first to the second color
                    // step is written; colors must hold at least two entries.
                    writer.writeByte((short) colors.length);
                    writer.writeByte((short) 0);
                    writeColor(writer, colors[0].cloneColor(), true);
                    writer.writeByte((short) 255);
                    writeColor(writer, colors[1].cloneColor(), true);
                    break;
                }
            // Unknown fill types fall back to solid black rather than failing.
            default:
                writer.writeByte((short) 0);
                writeColor(writer, Color.getBlack().cloneColor(), true);
                break;
        }
        return 1L;
    }

    /**
     * Widths are stored in twips as 16 bits, so widths above 1638.35 pixels exceed the signed
     * 16-bit range.
     */
    private void writeLineStyle(BitWriter writer, PenSettings lineStyle) {
        if (lineStyle.isUnset()) {
            writer.writeByte((short) 0);
        } else {
            writer.writeByte((short) 1);
            writer.writeInt16((int) (lineStyle.getWidth() * 20.0F));
            writeColor(writer, lineStyle.getColor().cloneColor(), true);
        }
    }

    private void writeNoFill(BitWriter writer) {
        writer.writeByte((short) 0);
    }

    /**
     * Bit-packed transform: flag bit and optional scale pair, a cleared rotate bit, then the
     * offset pair. Each pair is prefixed by its 5-bit width, and the byte alignment at the end
     * lets the caller continue with whole bytes.
     */
    private void writeTransform(BitWriter writer, boolean scaled, double scaleWidth, double scaleHeight, int offsetX, int offsetY) {
        writer.writeBoolean(scaled);
        if (scaled) {
            int fixedX = BitWriter.doubleToFixed(scaleWidth);
            int fixedY = BitWriter.doubleToFixed(scaleHeight);
            long scaleBits = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixedX, fixedY), 1);
            writer.writeBits(scaleBits, 5L);
            writer.writeBits(fixedX, scaleBits);
            writer.writeBits(fixedY, scaleBits);
        }
        // No rotate/skew part
        writer.writeBoolean(false);
        long offsetBits = BitWriter.bitsNeeded(BitWriter.maxBitCount(offsetX, offsetY), 1);
        writer.writeBits(offsetBits, 5L);
        writer.writeBits(offsetX, offsetBits);
        writer.writeBits(offsetY, offsetBits);
        writer.alignToByte();
    }

    /**
     * Builds a bit-packed transform with scale, rotate and translate parts. Translation is end
     * minus the rotation offset of center, scaled. Example: angle 0 gives dx = dy = 0, a11 = sx,
     * a12 = 0, so the translation is exactly end.
     */
    private void writeRotatedTransform(BitWriter writer, Point2D center, Point2D end, SizeF scale, double angle) {
        float cx = center.getX();
        float cy = center.getY();
        float ex = end.getX();
        float ey = end.getY();
        double unused1 = 0.0;
        double unused2 = 0.0;
        double sx;
        double sy;
        // An empty scale falls back to 1.0 on both axes; otherwise each axis is its size over
        // 32768, e.g. 2000 becomes about 0.061.
        if (scale.isEmpty()) {
            sy = 1.0;
            sx = sy;
        } else {
            sx = scale.getWidth() / 32768.0;
            sy = scale.getHeight() / 32768.0;
        }
        // Offset of the center caused by rotating about the origin
        double dx = cx * com.belnevo.sfxnet.internal.MathUtil.cos(angle) - cy * com.belnevo.sfxnet.internal.MathUtil.sin(angle) - cx;
        double dy = cx * com.belnevo.sfxnet.internal.MathUtil.sin(angle) + cy * com.belnevo.sfxnet.internal.MathUtil.cos(angle) - cy;
        double a11 = com.belnevo.sfxnet.internal.MathUtil.cos(angle) * sx;
        double a12 = com.belnevo.sfxnet.internal.MathUtil.sin(angle) * sx;
        double a21 = -com.belnevo.sfxnet.internal.MathUtil.sin(angle) * sy;
        double a22 = com.belnevo.sfxnet.internal.MathUtil.cos(angle) * sy;
        int fixed11 = BitWriter.doubleToFixed(a11);
        int fixed22 = BitWriter.doubleToFixed(a22);
        int fixed12 = BitWriter.doubleToFixed(a12);
        int fixed21 = BitWriter.doubleToFixed(a21);
        int translateX = (int) (ex - dx * sx);
        int translateY = (int) (ey - dy * sy);
        writer.writeBoolean(true);
        long bits1 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed11, fixed22), 1);
        writer.writeBits(bits1, 5L);
        writer.writeBits(fixed11, bits1);
        writer.writeBits(fixed22, bits1);
        writer.writeBoolean(true);
        long bits2 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed12, fixed21), 1);
        writer.writeBits(bits2, 5L);
        writer.writeBits(fixed12, bits2);
        writer.writeBits(fixed21, bits2);
        long bits3 = BitWriter.bitsNeeded(BitWriter.maxBitCount(translateX, translateY), 1);
        writer.writeBits(bits3, 5L);
        writer.writeBits(translateX, bits3);
        writer.writeBits(translateY, bits3);
    }

    /**
     * Same layout as writeRotatedTransform, but the rotation comes from elements 0 and 1 of the
     * gradient matrix and the center is the middle of rect. With an identity matrix, dx and dy are
     * 0 and the translation is the rect center in twips.
     */
    private void writeGradientMatrix(BitWriter writer, com.belnevo.sfxnet.internal.Matrix gradient, com.belnevo.sfxnet.internal.RectangleF rect) {
        double sx = toTwips(rect.getWidth()) / 32768.0;
        double sy = toTwips(rect.getHeight()) / 32768.0;
        double cx = toTwips((rect.getLeft() + rect.getRight()) / 2.0F);
        double cy = toTwips((rect.getTop() + rect.getBottom()) / 2.0F);
        double a = gradient.getElements()[0];
        double b = gradient.getElements()[1];
        double dx = cx * a - cy * b - cx;
        double dy = cx * b + cy * a - cy;
        int fixed11 = BitWriter.doubleToFixed(gradient.getElements()[0] * sx);
        int fixed22 = BitWriter.doubleToFixed(gradient.getElements()[3] * sy);
        int fixed12 = BitWriter.doubleToFixed(gradient.getElements()[1] * sx);
        int fixed21 = BitWriter.doubleToFixed(gradient.getElements()[2] * sy);
        int unused1 = (int) toTwips(gradient.getElements()[4]);
        int unused2 = (int) toTwips(gradient.getElements()[5]);
        int translateX = (int) (cx - dx * sx);
        int translateY = (int) (cy - dy * sy);
        // Both the scale and rotate parts are always present here, even when their values are
        // zero.
        boolean scaled = true;
        boolean rotated = true;
        writer.writeBoolean(scaled);
        long bits1 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed11, fixed22), 1);
        writer.writeBits(bits1, 5L);
        writer.writeBits(fixed11, bits1);
        writer.writeBits(fixed22, bits1);
        writer.writeBoolean(rotated);
        long bits2 = BitWriter.bitsNeeded(BitWriter.maxBitCount(fixed12, fixed21), 1);
        writer.writeBits(bits2, 5L);
        writer.writeBits(fixed12, bits2);
        writer.writeBits(fixed21, bits2);
        long bits3 = BitWriter.bitsNeeded(BitWriter.maxBitCount(translateX, translateY), 1);
        writer.writeBits(bits3, 5L);
        writer.writeBits(translateX, bits3);
        writer.writeBits(translateY, bits3);
    }

    /**
     * Every field except origin and bounds is assigned by reference, so both renderers share the
     * same writers, tables, bitmaps and matrix afterwards.
     */
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
        super.copyFrom((FlashFrameRenderer) object);
        chartSource = ((FlashFrameRenderer) object).chartSource;
        content = ((FlashFrameRenderer) object).content;
        options = ((FlashFrameRenderer) object).options;
        brushBuffer = ((FlashFrameRenderer) object).brushBuffer;
        compressionLevel = ((FlashFrameRenderer) object).compressionLevel;
        savedPosition = ((FlashFrameRenderer) object).savedPosition;
        nextObjectId = ((FlashFrameRenderer) object).nextObjectId;
        boundsWidth = ((FlashFrameRenderer) object).boundsWidth;
        boundsHeight = ((FlashFrameRenderer) object).boundsHeight;
        flags = ((FlashFrameRenderer) object).flags;
        contentStream = ((FlashFrameRenderer) object).contentStream;
        fillBuffer = ((FlashFrameRenderer) object).fillBuffer;
        lineWriter = ((FlashFrameRenderer) object).lineWriter;
        markerBuffer = ((FlashFrameRenderer) object).markerBuffer;
        fontIds = ((FlashFrameRenderer) object).fontIds;
        pointTransform = ((FlashFrameRenderer) object).pointTransform;
        bitmap = ((FlashFrameRenderer) object).bitmap;
        patternBitmap = ((FlashFrameRenderer) object).patternBitmap;
        parameters = ((FlashFrameRenderer) object).parameters;
        codebase = ((FlashFrameRenderer) object).codebase;
        colorName = ((FlashFrameRenderer) object).colorName;
        backend = ((FlashFrameRenderer) object).backend;
        brushes = ((FlashFrameRenderer) object).brushes;
        activeFrame = ((FlashFrameRenderer) object).activeFrame;
        deferredRefs = ((FlashFrameRenderer) object).deferredRefs;
        m_flags = ((FlashFrameRenderer) object).m_flags;
        version = ((FlashFrameRenderer) object).version;
        origin.setPoint(((FlashFrameRenderer) object).origin);
        pendingMark = ((FlashFrameRenderer) object).pendingMark;
        dirty = ((FlashFrameRenderer) object).dirty;
        bounds.setBounds(((FlashFrameRenderer) object).bounds);
        clipped = ((FlashFrameRenderer) object).clipped;
        font = ((FlashFrameRenderer) object).font;
        defaultSpacing = ((FlashFrameRenderer) object).defaultSpacing;
        transformed = ((FlashFrameRenderer) object).transformed;
        scaleX = ((FlashFrameRenderer) object).scaleX;
        scaleY = ((FlashFrameRenderer) object).scaleY;
        transform = ((FlashFrameRenderer) object).transform;
        flatness = ((FlashFrameRenderer) object).flatness;
        bandWidth = ((FlashFrameRenderer) object).bandWidth;
        bandHeight = ((FlashFrameRenderer) object).bandHeight;
        return this;
    }

    @Override
    public void initialize() {
        super.initialize();
        resetBuffers();
    }

    /**
     * Fresh objects are created rather than cleared, so anyone still holding the previous origin
     * or bounds does not see them change.
     */
    public void resetBuffers() {
        origin = new com.belnevo.sfxnet.internal.Point2();
        bounds = new com.belnevo.sfxnet.internal.ChartBounds();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Writer_Flash();
    }

    private enum BorderFlags {
        Style(0),
        Edge(1);

        public final Underlying mUnderlyingValue;

        BorderFlags(int value) {
            mUnderlyingValue = new Underlying(value);
        }

        public static class Underlying extends com.belnevo.sfxnet.System.Enum {
            public static final int Style = 0;
            public static final int Edge = 1;
            public int mValue;

            public Underlying() {
                this(0);
            }

            public Underlying(int mValue) {
                this.mValue = mValue;
            }

            public Underlying(BorderFlags flag) {
                assign(flag.mUnderlyingValue);
            }

            @Override
            public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object object) {
                super.copyFrom(object);
                mValue = ((Underlying) object).mValue;
                return this;
            }

            public Underlying assign(Underlying underlying) {
                return (Underlying) copyFrom((com.belnevo.sfxnet.System.Object) underlying);
            }

            public Underlying copy() {
                return (Underlying) memberwiseClone();
            }

            public static Underlying fromInt(int value) {
                return new Underlying(value);
            }

            public static int toValue(Underlying underlying) {
                return underlying.mValue;
            }

            public static int valueOfEnum(com.belnevo.sfxnet.System.Enum enumValue) {
                return toValue((Underlying) enumValue);
            }

            public static int toValueObject(com.belnevo.sfxnet.System.Object object) {
                return toValue((Underlying) object);
            }

            /**
             * Always false, whatever mValue holds.
             */
            public boolean isFlagSet() {
                return false;
            }

            public static Underlying fromFlags(BorderFlags flags) {
                return flags.mUnderlyingValue;
            }

            /**
             * Flags are ORed together; an empty set gives 0, which fromValue maps to Style.
             */
            public static Underlying combine(EnumSet<BorderFlags> set) {
                int combined = 0;
                for (BorderFlags flag : set) {
                    combined |= flag.mUnderlyingValue.mValue;
                }
                return new Underlying(combined);
            }

            /**
             * Values matching no constant, such as 2, throw IllegalArgumentException.
             */
            public static BorderFlags fromValue(Underlying underlying) {
                for (BorderFlags flag : BorderFlags.values()) {
                    if (flag.mUnderlyingValue.mValue == underlying.mValue) {
                        return flag;
                    }
                }
                throw new IllegalArgumentException();
            }

            /**
             * Style has the value 0, so (0 & m) == 0 always holds and Style is in every result.
             * Example: 1 gives {Style, Edge} and 0 gives {Style}.
             */
            public static EnumSet<BorderFlags> toFlagSet(Underlying underlying) {
                BorderFlags[] flags = BorderFlags.values();
                Arrays.sort(flags);
                EnumSet set = EnumSet.noneOf(BorderFlags.class);
                int mValue = underlying.mValue;
                for (BorderFlags flag : flags) {
                    if ((flag.mUnderlyingValue.mValue & mValue) == flag.mUnderlyingValue.mValue) {
                        mValue -= flag.mUnderlyingValue.mValue;
                        set.add(flag);
                    }
                }
                return set;
            }

            public Enum<?> toEnum() {
                return fromValue(this);
            }

            public EnumSet<?> toEnumSet() {
                return toFlagSet(this);
            }

            protected boolean equalsValue(com.belnevo.sfxnet.System.Object object) {
                if (object == null) {
                    return false;
                }
                // Only an object of exactly this class can compare equal; subclasses never do.
                if (!((Object) object).getClass().equals(Underlying.class)) {
                    return false;
                }
                return mValue == ((Underlying) object).mValue;
            }

            /**
             * Equal values give equal hashes, matching equalsValue.
             */
            protected int hashValue() {
                return Underlying.class.hashCode() + mValue;
            }

            public static Assembly GetAssembly() {
                return new PelvoRix_WebForms_Writer_Flash();
            }

            /**
             * Returns a memberwise clone, so changing the result leaves this instance untouched.
             */
            public com.belnevo.sfxnet.System.Enum toBaseEnum() {
                return copy();
            }

            public com.belnevo.sfxnet.internal.IEnumValue asAttribute() {
                return copy();
            }
        }
    }
}
