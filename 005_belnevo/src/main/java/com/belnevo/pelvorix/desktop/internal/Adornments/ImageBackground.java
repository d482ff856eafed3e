/*
 * Draws an image as a background adornment, filling the area with a colour and then placing the
 * image by one of five mode values: stretched and clipped to the area, shifted by the margin,
 * tiled, or centred either plainly or at reduced opacity. The owning host is stored through
 * setHost and is asked to repaint whenever the mode, image or back colour changes. measure records
 * bounds that paint later prefers over the paint area, and layout reports no leading or trailing
 * space. paintTo wraps a canvas in the contexts that paint expects, so the adornment can also be
 * drawn outside a host. The state is saved by name through persist, by field order through Java
 * serialization, and is copied field by field in copyFrom.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.AdornmentOwner;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.ChartCell;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.Adornable;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.pelvorix.desktop.internal.PaintBarState;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Image;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.Region;
import com.belnevo.sfxnet.internal.BaseAdornment;
import com.belnevo.sfxnet.internal.ColorAdjustType;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.ImageFlags;
import com.belnevo.sfxnet.internal.GraphicsUnit;
import com.belnevo.sfxnet.internal.Metafile;
import com.belnevo.sfxnet.internal.RectF;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.ColorMatrixFlag;
import com.belnevo.sfxnet.internal.Brush;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.PointD;
import com.belnevo.sfxnet.internal.ImageAttributes;
import com.belnevo.sfxnet.internal.ColorMatrix;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Holds the image, its cached flags, the measured bounds and an optional back colour, and is
 * painted through the Adornment paint contract.
 */
public class ImageBackground extends BaseAdornment implements Adornment, Appearance, IPersistable, Adornable, Serializable {

    /**
     * Mode value that selects the case branch in paint; persist falls back to ImageMode.Stretch
     * when no value is stored.
     */
    private ImageMode.Underlying mode = new ImageMode.Underlying();
    private Image image = (Image)null;
    /**
     * Bounds recorded by measure; paint uses them in place of the paint area unless they are
     * empty.
     */
    private Bounds bounds = new Bounds();
    private AdornmentOwner owner = (AdornmentOwner)null;
    /**
     * An empty colour means fillBackground uses the colour passed in by the caller or owner.
     */
    private Color backColor = new Color();
    /**
     * Flags cached from the image by setImage; paint tests them for alpha or translucency to
     * decide whether the area is filled before drawing.
     */
    private ImageFlags.Underlying sizeMode = new ImageFlags.Underlying();
    private final static long serialVersionUID = 1049817249;

    public ImageBackground() {
    }

    public ImageBackground(String filename) {
        // Goes through setImage so that the flags cache is filled.
        this.setImage(Image.fromFile(filename));
    }

    public ImageBackground(Image image) {
        this.setImage(image);
    }

    public AdornmentFlags.Underlying getFlags() {
        // Reports no adornment flags.
        return new AdornmentFlags.Underlying(0);
    }

    public AdornmentOwner getOwner() {
        return this.owner;
    }

    public AdornmentHost2 getHost() { return this.owner; }

    /**
     * The host is cast to AdornmentOwner, so any host passed here must be an AdornmentOwner.
     */
    public void setHost(AdornmentHost2 owner) {
        this.owner = (AdornmentOwner)owner;
    }

    public Color defaultBackColor() {
        return Color.defaultValue();
    }

    /**
     * Has no body, so the default back colour cannot be changed.
     */
    public void setDefaultBackColor(Color value) {
    }

    public String getName() {
        // Returns the full name of the assembly that holds this type, not a name given to the
        // instance; setName has no body.
        return this.getNetType().getAssembly().getAssemblyName().getFullName();
    }

    public void setName(String name) {
    }

    public ImageMode.Underlying getMode() {
        return this.mode;
    }

    public void setMode(ImageMode.Underlying value) {
        this.mode.assign(value);
        // The repaint request is sent only once a host is attached.
        if (Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue) {
            this.owner.invalidate(new Boolean(false), new Boolean(false));
        }
    }

    public Image getImage() {
        return this.image;
    }

    public void setImage(Image value) {
        this.image = value;
        // A null image stores ImageFlags.None, so paint never fills the area just because of a
        // transparency flag when there is no image.
        this.sizeMode.assign(Image.areEqual(this.image, (Image)null).mValue ? ImageFlags.None.mUnderlyingValue : this.image.getFlags());
        if (Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue) {
            this.owner.invalidate(new Boolean(false), new Boolean(false));
        }
    }

    public Color getBackColor() {
        return this.backColor;
    }

    public void setBackColor(Color value) {
        this.backColor.assign(value);
        if (Object.areNotEqual(this.owner, (AdornmentOwner)null).mValue) {
            this.owner.invalidate(new Boolean(false), new Boolean(false));
        }
    }

    @Override
    public String toNetString() {
        return new String("Image");
    }

    public void persist(Boolean loading, PersistenceContext persValue) {
        // Exchanges values by name in the order Mode, Image, BackColor, writing on save and
        // reading back into the fields on load.
        this.mode.assign((ImageMode.Underlying)persValue.persistValue(new String("Mode"), this.mode.copy(), ImageMode.Stretch.mUnderlyingValue.copy()));
        PersistenceContext.ImageProperty pImage = new PersistenceContext.ImageProperty(new String("Image"), this.image);
        persValue.persistProperty(pImage).copy();
        // The image is taken from the property object, so a loaded image replaces the current one
        // without passing through setImage.
        this.image = pImage.image;
        PersistenceContext.ColorProperty cBackColor = new PersistenceContext.ColorProperty(new String("BackColor"), this.backColor);
        persValue.persistProperty(cBackColor).copy();
        this.backColor.assign(cBackColor.value);
        if (Boolean.not(loading).mValue) {
            this.sizeMode.assign(Image.areEqual(this.image, (Image)null).mValue ? ImageFlags.None.mUnderlyingValue : this.image.getFlags());
        }
    }

    public void dispose() {
        if (Image.areNotEqual(this.image, (Image)null).mValue) {
            // Disposes the image this instance refers to; copyFrom shares that same image object.
            this.image.dispose();
        }
    }

    public Boolean hasOwner() {
        return Object.areNotEqual(this.owner, (AdornmentOwner)null);
    }

    public Object getOwnerObject() {
        return (Object)this.owner;
    }

    public void setOwnerObject(Object owner) {
        (this instanceof Adornment? this : (Adornment)null).setHost((AdornmentOwner)owner);
    }

    // Part of the image that remains visible after shifting it by cellSize, clipped to the area.
    private Bounds clipTile(Size borders, PointD cellSize, Bounds areaBounds, Int32 originX, Int32 originY) {
        // The rectangle starts at the margin and is shortened by it. For a 100x80 image with a
        // margin of (10,5) it is (10,5,90,75). A margin as large as the image gives zero width or
        // height and an empty result.
        Bounds aBounds = new Bounds(cellSize.getX().copy(), cellSize.getY().copy(), Int32.subtract(borders.getWidth(), cellSize.getX()).copy(), Int32.subtract(borders.getHeight(), cellSize.getY()).copy());
        if (Int32.lessThanOrEqual(aBounds.getWidth(), new Int32(0)).mValue || Int32.lessThanOrEqual(aBounds.getHeight(), new Int32(0)).mValue) {
            return Bounds.Empty;
        }
        // Trims the part that would pass the area's right edge. With originX 100, width 90 and
        // right edge 150, the width becomes 50.
        if (Int32.greaterThan(Int32.add(originX, aBounds.getWidth()), areaBounds.getRight()).mValue) {
            aBounds.setWidth(Int32.subtract(areaBounds.getRight(), originX));
        }
        if (Int32.greaterThan(Int32.add(originY, aBounds.getHeight()), areaBounds.getBottom()).mValue) {
            aBounds.setHeight(Int32.subtract(areaBounds.getBottom(), originY));
        }
        return aBounds;
    }

    private void fillBackground(RenderOptions renderer, Bounds area, Color background) {
        // Uses this adornment's own back colour when one is set, otherwise the colour supplied by
        // the caller.
        Color bColor = (Boolean.not(this.backColor.isEmpty()).mValue ? this.backColor : background).copy();
        Brush brush = new SolidBrush(bColor.copy());
        renderer.fillRectangle(brush, area.copy());
        // The brush is created for each fill and disposed straight after.
        brush.dispose();
    }

    public AdornmentFlags.Underlying paint(Adornment.PaintArgs e) {
        // The colour comes from the paint settings, or from the owner's Background element colour
        // when it is empty. The cast assumes the settings always carry an AdornmentOwner.
        Color background = e.settings.backColor.copy();
        if (background.isEmpty().mValue) {
            background.assign(((AdornmentOwner)e.settings.owner).getColor(ElementColor.Background.mUnderlyingValue.copy()));
        }
        // Without an image the area is only filled, and the paint flag is still returned.
        if (Image.areEqual(this.image, (Image)null).mValue) {
            this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
            return AdornmentFlags.Paint.mUnderlyingValue;
        }
        Bounds bounds = new Bounds();
        // Bounds stored by measure take priority over the paint area for the stretch and centre
        // placements.
        if (this.bounds.isEmpty().mValue) {
            bounds.assign(e.bounds);
        } else {
            bounds.assign(this.bounds);
        }
        PointD size = e.settings.margin.copy();
        // When the PaintingFrame bit is clear, the image rectangle moves up and left by the
        // margin. When that bit is set but the Dispatch bit is clear, the image rectangle falls
        // back to the paint area.
        if (PaintBar.Underlying.areEqual(PaintBar.Underlying.and(e.context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
            bounds.offset(Int32.negate(size.getX()).copy(), Int32.negate(size.getY()).copy());
        } else if (PaintBar.Underlying.areEqual(PaintBar.Underlying.and(e.context.paintBar, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
            bounds.assign(e.bounds);
        }
        Size border = new Size(this.image.getWidth(), this.image.getHeight());
        Bounds clip = new Bounds();
        switch (this.mode.mValue) {
            case 0: {
                // Fills first only when the image may show through, because an opaque stretched
                // image covers every pixel of the clipped area.
                if (ImageFlags.Underlying.areNotEqual(ImageFlags.Underlying.and(this.sizeMode, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue) {
                    this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                }
                // Clipping to the paint area keeps a stretched rectangle that was offset or
                // measured larger from drawing outside it. The clip is cleared again after
                // drawing.
                Region c = new Region(e.bounds.copy());
                e.graphics.setClipRegion(c);
                e.graphics.drawImageWithBrush(this.image, RectF.fromRect(bounds.copy()).copy());
                c.dispose();
                e.graphics.setClipRegion((Region)null);
                break;
            }
            case 1: {
                // Fills the whole area, because the shifted image does not cover the margin strip.
                this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                clip.assign(this.clipTile(border.copy(), size.copy(), e.bounds.copy(), e.bounds.getX().copy(), e.bounds.getY().copy()));
                // The tile rectangle is moved to the area's location only when Dispatch is set and
                // PaintingFrame is clear.
                if (PaintBar.Underlying.areNotEqual(PaintBar.Underlying.and(e.context.paintBar, PaintBar.Dispatch.mUnderlyingValue), new PaintBar.Underlying(0)).mValue && PaintBar.Underlying.areEqual(PaintBar.Underlying.and(e.context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
                    clip.offset(e.bounds.getLocation());
                }
                e.graphics.drawImageWithPen(this.image, e.bounds.getX().copy(), e.bounds.getY().copy(), clip.copy());
                break;
            }
            case 2: {
                Int32 x = new Int32(0);
                Int32 y = new Int32(0);
                // As with stretching, the area is filled first only when the image carries alpha
                // or translucency flags.
                if (ImageFlags.Underlying.areNotEqual(ImageFlags.Underlying.and(this.sizeMode, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue) {
                    this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                }
                PointD cellOffset = new PointD(e.bounds.getX(), e.bounds.getY());
                // When the PaintingFrame bit is clear, the tiling phase also includes the margin,
                // so the tiles line up with the frame's origin.
                if (PaintBar.Underlying.areEqual(PaintBar.Underlying.and(e.context.paintBar, PaintBar.PaintingFrame.mUnderlyingValue), new PaintBar.Underlying(0)).mValue) {
                    cellOffset.offset(size.copy());
                }
                // Tile the image over the bounds, starting with a partial tile aligned to the offset
                clip.setY(Int32.remainder(cellOffset.getY(), border.getHeight()));
                y.assign(e.bounds.getTop());
                // Each row advances by the height of the tile just drawn. Only the first row
                // starts partway into the image.
                for (; Int32.lessThan(y, e.bounds.getBottom()).mValue; y = Int32.add(y, clip.getHeight())) {
                    // Each row restarts at the horizontal phase. With a 64-pixel-wide image and an
                    // x offset of 70, the first tile starts at image column 6 and is 58 wide, and
                    // later tiles are 64 wide until the right edge trims the last one.
                    clip.setX(Int32.remainder(cellOffset.getX(), border.getWidth()));
                    clip.setHeight(Int32.subtract(border.getHeight(), clip.getY()));
                    if (Int32.greaterThan(Int32.add(y, clip.getHeight()), e.bounds.getBottom()).mValue) {
                        clip.setHeight(Int32.subtract(e.bounds.getBottom(), y));
                    }
                    x.assign(e.bounds.getLeft());
                    for (; Int32.lessThan(x, e.bounds.getRight()).mValue; x = Int32.add(x, clip.getWidth())) {
                        clip.setWidth(Int32.subtract(border.getWidth(), clip.getX()));
                        if (Int32.greaterThan(Int32.add(x, clip.getWidth()), e.bounds.getRight()).mValue) {
                            clip.setWidth(Int32.subtract(e.bounds.getRight(), x));
                        }
                        e.graphics.drawImageWithPen(this.image, x.copy(), y.copy(), clip.copy());
                        // After the first tile in a row, the following tiles start at the image's
                        // left edge.
                        clip.setX(new Int32(0));
                    }
                    // Rows after the first start at the image's top edge.
                    clip.setY(new Int32(0));
                }
                break;
            }
            case 3: {
                this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                // Centres the image in the chosen bounds. With a bounds width of 200 and an image
                // width of 100, x is the bounds x plus 50. An image wider than the bounds gives a
                // negative shift.
                Int32 x = Int32.add(bounds.getX(), Int32.divide(Int32.subtract(bounds.getWidth(), border.getWidth()), new Int32(2))).copy();
                Int32 y = Int32.add(bounds.getY(), Int32.divide(Int32.subtract(bounds.getHeight(), border.getHeight()), new Int32(2))).copy();
                clip.setBounds(new Int32(0), new Int32(0), border.getWidth().copy(), border.getHeight().copy());
                // The right and bottom edges are trimmed before the left and top adjustments, so
                // an image larger than the area is cut on both sides.
                if (Int32.greaterThan(Int32.add(x, clip.getWidth()), e.bounds.getRight()).mValue) {
                    clip.setWidth(Int32.subtract(e.bounds.getRight(), x));
                }
                if (Int32.greaterThan(Int32.add(y, clip.getHeight()), e.bounds.getBottom()).mValue) {
                    clip.setHeight(Int32.subtract(e.bounds.getBottom(), y));
                }
                // When the centred image starts left of the area, the skipped columns become the
                // source x offset. For a 300-wide image in a 200-wide area at 0, x is -50, so the
                // clip starts at 50, its width drops by 50 and x becomes 0.
                if (Int32.lessThan(x, e.bounds.getX()).mValue) {
                    clip.setWidth(Int32.subtract(clip.getWidth(), Int32.subtract(e.bounds.getX(), x)));
                    clip.setX(Int32.subtract(e.bounds.getX(), x));
                    x.assign(e.bounds.getX());
                }
                if (Int32.lessThan(y, e.bounds.getY()).mValue) {
                    clip.setHeight(Int32.subtract(clip.getHeight(), Int32.subtract(e.bounds.getY(), y)));
                    clip.setY(Int32.subtract(e.bounds.getY(), y));
                    y.assign(e.bounds.getY());
                }
                // Decides between an opaque draw and a translucent draw of the same clipped
                // region.
                if (ImageMode.Underlying.areEqual(this.mode, ImageMode.Center.mUnderlyingValue).mValue) {
                    e.graphics.drawImageWithPen(this.image, x.copy(), y.copy(), clip.copy());
                } else {
                    // Other modes draw the centered image translucent
                    this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                    ImageAttributes ia = new ImageAttributes();
                    ColorMatrix alpha = new ColorMatrix();
                    // Matrix33 scales each pixel's alpha, so the image is drawn at 40 percent of
                    // its opacity over the background.
                    alpha.setMatrix33(new Single((float)0.4));
                    ia.setColorMatrix(alpha, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
                    // The source region here starts at image position 0,0 instead of the clip
                    // offset.
                    e.graphics.drawImageRegion(this.image, new Bounds(x.copy(), y.copy(), clip.getWidth().copy(), clip.getHeight().copy()).copy(), new Int32(0), new Int32(0), clip.getWidth().copy(), clip.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), ia);
                }
                break;
            }
            case 4: {
                // A metafile is stretched and clipped in the same way as mode value 0. Any other
                // image is centred as in mode value 3.
                if (this.image instanceof Metafile) {
                    try {
                        // Fills first only for images flagged with alpha or translucency.
                        if (ImageFlags.Underlying.areNotEqual(ImageFlags.Underlying.and(this.sizeMode, ImageFlags.Underlying.or(ImageFlags.HasAlpha.mUnderlyingValue, ImageFlags.HasTranslucent.mUnderlyingValue)), new ImageFlags.Underlying(0)).mValue) {
                            this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                        }
                        Region c = new Region(e.bounds.copy());
                        e.graphics.setClipRegion(c);
                        e.graphics.drawImageWithBrush(this.image, RectF.fromRect(bounds.copy()).copy());
                        c.dispose();
                        e.graphics.setClipRegion((Region)null);
                    } catch (Throwable obj) {
                        throw obj;
                    }
                } else {
                    try {
                        this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                        // The centring and edge trimming match mode value 3. See the worked
                        // numbers there.
                        Int32 x = Int32.add(bounds.getX(), Int32.divide(Int32.subtract(bounds.getWidth(), border.getWidth()), new Int32(2))).copy();
                        Int32 y = Int32.add(bounds.getY(), Int32.divide(Int32.subtract(bounds.getHeight(), border.getHeight()), new Int32(2))).copy();
                        clip.setBounds(new Int32(0), new Int32(0), border.getWidth().copy(), border.getHeight().copy());
                        if (Int32.greaterThan(Int32.add(x, clip.getWidth()), e.bounds.getRight()).mValue) {
                            clip.setWidth(Int32.subtract(e.bounds.getRight(), x));
                        }
                        if (Int32.greaterThan(Int32.add(y, clip.getHeight()), e.bounds.getBottom()).mValue) {
                            clip.setHeight(Int32.subtract(e.bounds.getBottom(), y));
                        }
                        if (Int32.lessThan(x, e.bounds.getX()).mValue) {
                            clip.setWidth(Int32.subtract(clip.getWidth(), Int32.subtract(e.bounds.getX(), x)));
                            clip.setX(Int32.subtract(e.bounds.getX(), x));
                            x.assign(e.bounds.getX());
                        }
                        if (Int32.lessThan(y, e.bounds.getY()).mValue) {
                            clip.setHeight(Int32.subtract(clip.getHeight(), Int32.subtract(e.bounds.getY(), y)));
                            clip.setY(Int32.subtract(e.bounds.getY(), y));
                            y.assign(e.bounds.getY());
                        }
                        if (ImageMode.Underlying.areEqual(this.mode, ImageMode.Center.mUnderlyingValue).mValue) {
                            e.graphics.drawImageWithPen(this.image, x.copy(), y.copy(), clip.copy());
                        } else {
                            this.fillBackground(e.graphics, e.bounds.copy(), background.copy());
                            ImageAttributes ia = new ImageAttributes();
                            ColorMatrix alpha = new ColorMatrix();
                            alpha.setMatrix33(new Single((float)0.4));
                            ia.setColorMatrix(alpha, ColorMatrixFlag.Default.mUnderlyingValue.copy(), ColorAdjustType.Default.mUnderlyingValue.copy());
                            // Unlike mode value 3, the source region starts at the clip offset, so
                            // a left or top trim skips the matching image pixels.
                            e.graphics.drawImageRegion(this.image, new Bounds(x.copy(), y.copy(), clip.getWidth().copy(), clip.getHeight().copy()).copy(), clip.getX().copy(), clip.getY().copy(), clip.getWidth().copy(), clip.getHeight().copy(), GraphicsUnit.Pixel.mUnderlyingValue.copy(), ia);
                        }
                    } catch (Throwable obj) {
                        throw obj;
                    }
                }
                break;
            }
        }
        // Every path that draws returns the paint flag.
        return AdornmentFlags.Paint.mUnderlyingValue;
    }

    public void measure(Adornment.BoundsArgs ea) {
        // Stores the measured bounds for paint to use later. An empty rectangle makes paint use
        // the area it is given.
        this.bounds.assign(ea.bounds);
    }

    public void layout(Adornment.LayoutArgs ea) {
        // The background takes no leading or trailing space in layout.
        ea.leading = new Int32(0);
        ea.trailing.assign(ea.leading);
    }

    /** paintTo on a Java graphics (the public ImageBackground's draw). */
    public void draw(com.belnevo.sfxnet.internal.GraphicsHandle g, Bounds area, Color color) { paintTo(new Canvas(g.getGraphics2D()), area, color); }

    public void paintTo(Canvas canvas, Bounds area, Color color) {
        // Builds a context, settings carrying the colour and a paint-bar state anchored at this
        // adornment, then runs the normal paint path as a Background item.
        GraphicsContext dc = new GraphicsContext(canvas);
        ChartCell ps = new ChartCell();
        ps.backColor.assign(color);
        PaintBarState ac = new PaintBarState();
        ac.endAnchor = this;
        ac.parent = dc;
        Adornment.PaintArgs e = new Adornment.PaintArgs(AdornmentItem.Background.mUnderlyingValue, dc, area, ps, ac);
        ((Adornment)this).paint(e).copy();
        // Copies back any changes that paint made to the bounds, settings and context, then
        // detaches the canvas from the context.
        area.assign(e.bounds);
        ps.assign(e.settings);
        ac.assign(e.context);
        dc.setCanvas((Canvas)null);
    }

    public Boolean ShouldSerializeBackColor() {
        // The back colour is serialized only when one is set.
        return Boolean.not(this.backColor.isEmpty());
    }

    public void resetBackColor() {
        // Goes through the setter, so an attached host is also asked to repaint.
        this.setBackColor(Color.Empty);
    }

    public Boolean ShouldSerializeAssemblyName() {
        // The assembly name is never serialized.
        return new Boolean(false);
    }

    @Override
    public Object copyFrom(Object source) {
        // The source must be an ImageBackground, because every line casts it.
        super.copyFrom((ImageBackground)source);
        this.mode.assign(((ImageBackground)source).mode);
        // The image and owner are shared with the source rather than duplicated, and the value
        // fields are assigned.
        this.image = ((ImageBackground)source).image;
        this.bounds.assign(((ImageBackground)source).bounds);
        this.owner = ((ImageBackground)source).owner;
        this.backColor.assign(((ImageBackground)source).backColor);
        this.sizeMode.assign(((ImageBackground)source).sizeMode);
        return this;
    }

    @Override
    public void reset() {
        super.reset();
        // After the base reset, only the value fields are renewed, and the image and owner are
        // kept.
        this.initFields();
    }

    public void initFields() {
        // Fresh instances replace the old ones, so any outside holder of a previous Bounds or
        // Color no longer affects this object.
        this.mode = new ImageMode.Underlying();
        this.bounds = new Bounds();
        this.backColor = new Color();
        this.sizeMode = new ImageFlags.Underlying();
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Adornments();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Writes a leading 0 byte and then five fields. readObject reads them back in the same
        // order, so the two lists must change together. The owner is not written.
        stream.write(0);
        stream.writeObject(this.mode);
        stream.writeObject(this.image);
        stream.writeObject(this.bounds);
        stream.writeObject(this.backColor);
        stream.writeObject(this.sizeMode);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException {
        int version = stream.readByte();
        // Fields are renewed before reading, and each one is then overwritten by the value from
        // the stream in the same order that writeObject used.
        this.initFields();
        this.mode = (ImageMode.Underlying)stream.readObject();
        this.image = (Image)stream.readObject();
        this.bounds = (Bounds)stream.readObject();
        this.backColor = (Color)stream.readObject();
        this.sizeMode = (ImageFlags.Underlying)stream.readObject();
    }
}
