/*
 * Base for painters that draw chart items and frames from style templates and tint bitmaps with a
 * cached color brush. Item types map through getStyleFor to template styles. renderSeries and
 * renderItem pack a canvas, a style and a rectangle into request objects for the subclass hooks,
 * then read the resulting rectangle back. The color comes from baseColor or, when that is empty,
 * from the palette at the render state's color index. setColor and setBrushColor manage the
 * brushCache that createBrush builds, and the layout helpers trim sizes to cell multiples, inset
 * rectangles and place docked sub-rectangles.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Adornments.SimpleBorder;
import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_Adornments;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.System.Drawing.Rectangle;
import com.belnevo.sfxnet.internal.ChartGraphics;
import com.belnevo.sfxnet.internal.ColorMatrix;
import com.belnevo.sfxnet.System.Drawing.Point;
import com.belnevo.sfxnet.internal.TextBlock;

public abstract class AdornmentBase extends com.belnevo.sfxnet.System.Object implements ItemPainter {
    /**
     * The color the current brushCache was built for; setBrushColor compares against it to decide
     * whether to rebuild.
     */
    public Color cachedColor = new Color();
    /**
     * Disposed and cleared whenever the color changes; null means the next setBrushColor builds a
     * new one.
     */
    public ImageAttributes brushCache = null;
    /**
     * An empty baseColor means the palette supplies the color.
     */
    public Color baseColor = new Color();
    public LayoutElement2 border = null;
    public Drawable palette = null;
    /**
     * Render state whose colorIndex picks the palette entry in getColor.
     */
    private ChartRenderState info = null;

    /**
     * In/out argument for applyAdornment: bounds is changed in place.
     */
    public static class DrawRequest {
        public Rectangle bounds = new Rectangle();
        public boolean applyOffset = false;
        public ChartRenderState settings = null;

        public DrawRequest(Rectangle r, boolean apply, ChartRenderState s) {
            this.bounds = r;
            this.applyOffset = apply;
            this.settings = s;
        }
    }

    public static class TextRequest {
        public LayoutState data = new LayoutState();
        public Rectangle rect = new Rectangle();

        public TextRequest(LayoutState settings, Rectangle rect2) {
            this.data = settings;
            this.rect = rect2;
        }
    }

    public static class LayoutRequest {
        public Rectangle rect = new Rectangle();
        public ChartRenderState info = null;

        public LayoutRequest(Rectangle r, ChartRenderState i) {
            this.rect = r;
            this.info = i;
        }
    }

    public static class RectPair {
        public Rectangle outer = new Rectangle();
        public Rectangle inner = new Rectangle();

        public RectPair(Rectangle outer, Rectangle inner) {
            this.outer = outer;
            this.inner = inner;
        }
    }

    public static class ElementRequest {
        public Canvas target = null;
        public int kind = 0;
        /**
         * Rectangle the renderer may change; callers read it back after renderElement.
         */
        public Rectangle result = new Rectangle();

        public ElementRequest(Canvas gr, int prop, Rectangle rect) {
            this.target = gr;
            this.kind = prop;
            this.result = rect;
        }
    }

    public static class ScaledRequest {
        public Canvas target = null;
        public int kind = 0;
        public Rectangle result = new Rectangle();
        public int scale = 0;
        /**
         * Set for item types 2 and 512, which are drawn reversed.
         */
        public boolean reversed = false;

        public ScaledRequest(Canvas gr, int prop, Rectangle r, int scale, boolean flip) {
            this.target = gr;
            this.kind = prop;
            this.result = r;
            this.scale = scale;
            this.reversed = flip;
        }
    }

    public abstract void renderElement(ElementRequest elementRequest);

    public abstract void renderScaled(ScaledRequest scaledRequest);

    public abstract TextBlock getTemplate(int style);

    public abstract void renderText(TextRequest textRequest);

    public AdornmentBase(ChartRenderState i) {
        this.info = i;
    }

    public Color getColor() {
        // The palette is consulted only when baseColor is empty, so an explicit color always wins.
        if (this.palette != null && this.baseColor.isEmpty().mValue) {
            return this.palette.getColor(this.info.colorIndex);
        }
        return this.baseColor;
    }

    public void setColor(Color color) {
        // The cached brush is dropped so the next setBrushColor rebuilds it, and the border is
        // kept in the same color.
        this.baseColor.assign(color);
        if (this.brushCache != null) {
            this.brushCache.dispose();
        }
        if (this.border != null) {
            this.border.setColor(color);
        }
        this.brushCache = null;
    }

    public void disposeBrush() {
        if (this.brushCache != null) {
            this.brushCache.dispose();
            this.brushCache = null;
        }
    }

    public void setBorder(int size) {
        this.border = new SimpleBorder(size);
    }

    /**
     * Trims the width so that what remains after the widths of templates 4353 and 16643 is a whole
     * multiple of cellSize.getTop(), and the height likewise with templates 4353 and 5126 and
     * cellSize.getLeft(); an axis whose cell value is not positive is left alone. Example: width
     * 107, template widths 3 and 4, cell 30: inner 100, 100 % 30 = 10, so the width becomes 97.
     */
    public void adjustSize(LayoutRequest request) {
        if (request.info.cellSize.getTop() > 0) {
            int width = (request.rect.getWidth() - getTemplate(4353).getWidth()) - getTemplate(16643).getWidth();
            request.rect.setWidth(request.rect.getWidth() - (width % request.info.cellSize.getTop()));
        }
        if (request.info.cellSize.getLeft() > 0) {
            int height = (request.rect.getHeight() - getTemplate(4353).getHeight()) - getTemplate(5126).getHeight();
            request.rect.setHeight(request.rect.getHeight() - (height % request.info.cellSize.getLeft()));
        }
    }

    public Rectangle getRect(RectPair pair) {
        // Example: outer (10,20,100,50) and inner (2,3,4,5) give (12,23,94,42), because inner's
        // left and top both shift the origin and shrink the size.
        return new Rectangle(pair.outer.getLeft() + pair.inner.getLeft(), pair.outer.getTop() + pair.inner.getTop(), (pair.outer.getWidth() - pair.inner.getLeft()) - pair.inner.getWidth(), (pair.outer.getHeight() - pair.inner.getTop()) - pair.inner.getHeight());
    }

    public Rectangle[] layoutRects(Padding2[] data, Rectangle rect) {
        // Null or empty input gives null rather than an empty array; otherwise there is one
        // rectangle per entry.
        if (data == null) {
            return null;
        }
        int length = data.length;
        if (length == 0) {
            return null;
        }
        Rectangle[] result = Rectangle.createArray(length);
        for (int i = 0; i < length; i++) {
            // With dock bit 1, x is rect.x + left, and the width stretches to rect.right - right
            // when bit 4 is also set, or else is taken as right. Without bit 1 the item is
            // anchored to the right edge with width left. Example: for rect x 0..200 with left 10
            // and right 20, dock 1 gives x 10 width 20, dock 5 gives width 170, and dock 0 gives x
            // 170 width 10.
            if ((data[i].dock & 1) != 0) {
                result[i].setX(data[i].left + rect.getX());
                if ((data[i].dock & 4) != 0) {
                    result[i].setWidth((rect.getRight() - data[i].right) - result[i].getX());
                } else {
                    result[i].setWidth(data[i].right);
                }
            } else {
                result[i].setX((rect.getRight() - data[i].right) - data[i].left);
                result[i].setWidth(data[i].left);
            }
            // The same rules apply vertically, with bits 2 and 8 and the fields top and bottom.
            if ((data[i].dock & 2) != 0) {
                result[i].setY(data[i].top + rect.getY());
                if ((data[i].dock & 8) != 0) {
                    result[i].setHeight((rect.getBottom() - data[i].bottom) - result[i].getY());
                } else {
                    result[i].setHeight(data[i].bottom);
                }
            } else {
                result[i].setY((rect.getBottom() - data[i].bottom) - data[i].top);
                result[i].setHeight(data[i].top);
            }
        }
        return result;
    }

    /**
     * Image attributes that tint a bitmap by color: tiled wrap mode (0) and a color matrix for
     * bitmaps (adjust type 1) that scales each channel. Channels are scaled from 0..255 to 0..1, so
     * 255 becomes 1.0 and 128 about 0.502.
     */
    public static ImageAttributes createBrush(Color color) {
        ImageAttributes brush = new ImageAttributes();
        ColorMatrix stop = new ColorMatrix();
        stop.setMatrix00(new com.belnevo.sfxnet.System.Single(((float) color.getRed().mValue) / 255.0f));
        stop.setMatrix11(new com.belnevo.sfxnet.System.Single(((float) color.getGreen().mValue) / 255.0f));
        stop.setMatrix22(new com.belnevo.sfxnet.System.Single(((float) color.getBlue().mValue) / 255.0f));
        stop.setMatrix33(((float) color.getAlpha().mValue) / 255.0f);
        brush.setWrapMode(0);
        brush.setColorMatrix(stop, 0, 1);
        return brush;
    }

    public void setBrushColor(ChartRenderState settings, Color color) {
        Color brColor = new Color();
        // Style flag 8 forces the passed color; otherwise the palette is used when baseColor is
        // empty, and baseColor in every other case.
        if (settings != null && (settings.styleFlags & 8) != 0) {
            brColor.assign(color);
        } else if (settings != null && this.palette != null && this.baseColor.isEmpty().mValue) {
            brColor.assign(this.palette.getColor(settings.colorIndex));
        } else {
            brColor.assign(this.baseColor);
        }
        // A brush built for a different color is disposed, while one for the same color is reused,
        // so repeated calls with one color build only one brush.
        if (Color.notEquals(brColor.copy(), this.cachedColor.copy()).mValue && this.brushCache != null) {
            this.brushCache.dispose();
            this.brushCache = null;
        }
        if (this.brushCache == null) {
            this.cachedColor.assign(brColor);
            this.brushCache = createBrush(brColor.copy());
        }
    }

    public boolean applyAdornment(DrawRequest request) {
        if (request.applyOffset) {
            LayoutRequest lr = new LayoutRequest(request.bounds, request.settings);
            adjustSize(lr);
            request.bounds.setBounds(lr.rect);
        }
        // Zero-width insets mean there is no border, so it returns false, though bounds may
        // already have been trimmed by adjustSize.
        if (request.settings.borderInsets.getWidth() == 0) {
            return false;
        }
        RectPair pair = new RectPair(request.bounds, request.settings.borderInsets);
        // The final bounds are this inset rectangle computed by getRect.
        Rectangle edge = getRect(pair).duplicate();
        request.bounds.setBounds(pair.outer);
        request.settings.borderInsets.setBounds(pair.inner);
        request.bounds.setBounds(edge);
        return true;
    }

    public void renderSeries(ChartGraphics gr, Point pos, int typ) {
        int style = getStyleFor(typ);
        Rectangle rect = new Rectangle(pos.toPoint(), getTemplate(style).getSize());
        ElementRequest request = new ElementRequest(new CanvasWrapper(gr), style, rect);
        renderElement(request);
        rect.setBounds(request.result);
    }

    /** ItemPainter's form: the template for the item type drawn on the canvas at pos. */
    public void renderSeries(Canvas g, Point pos, int typ) {
        int style = getStyleFor(typ);
        ElementRequest request = new ElementRequest(g, style, new Rectangle(pos.toPoint(), getTemplate(style).getSize()));
        renderElement(request);
    }

    /** ItemPainter's form: the item drawn stretched over bounds, which take the area it used. */
    public void renderItem(Canvas g, com.belnevo.sfxnet.internal.Bounds bounds, int typ) {
        Rectangle r = new Rectangle(bounds.getX().mValue, bounds.getY().mValue, bounds.getWidth().mValue, bounds.getHeight().mValue);
        // Types 2 and 512 are drawn reversed, always at scale 1.
        ScaledRequest request = new ScaledRequest(g, getStyleFor(typ), r, 1, typ == 2 || typ == 512);
        renderScaled(request);
        // The area the renderer reports is written back into the caller's bounds.
        bounds.set(request.result.getX(), request.result.getY(), request.result.getWidth(), request.result.getHeight());
    }

    public TextBlock getPatternFor(int type) {
        return getTemplate(getStyleFor(type));
    }

    // maps an item type to the style of its template
    private int getStyleFor(int type) {
        switch (type) {
            case 1:
                return 4353;
            case 2:
                return 41218;
            case 4:
                return 16643;
            case 16:
                return 6660;
            case 64:
                return 18949;
            case 256:
                return 5126;
            case 512:
                return 41991;
            case 1024:
                return 17416;
            default:
                // Unknown item types map to style 0.
                return 0;
        }
    }

    public void renderItem(ChartGraphics gr, Rectangle r, int typ) {
        boolean invert;
        if (typ == 2 || typ == 512) {
            invert = true;
        } else {
            invert = false;
        }
        ScaledRequest request = new ScaledRequest(new CanvasWrapper(gr), getStyleFor(typ), r, 1, invert);
        renderScaled(request);
        // r takes request.result's bounds, so a renderer can reshape the area it was given.
        r.setBounds(request.result);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object original) {
        // brushCache, border, palette and info are taken by reference, so the copy and the
        // original share one brush and one border.
        super.copyFrom((AdornmentBase) original);
        AdornmentBase item = (AdornmentBase) original;
        this.cachedColor.assign(item.cachedColor);
        this.brushCache = item.brushCache;
        this.baseColor.assign(item.baseColor);
        this.border = item.border;
        this.palette = item.palette;
        this.info = item.info;
        return this;
    }

    @Override
    public void initFields() {
        super.initFields();
        // reset gives both colors fresh empty values, so getColor falls back to the palette until
        // a color is set.
        reset();
    }

    public void reset() {
        this.cachedColor = new Color();
        this.baseColor = new Color();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WebForms_Adornments();
    }
}
