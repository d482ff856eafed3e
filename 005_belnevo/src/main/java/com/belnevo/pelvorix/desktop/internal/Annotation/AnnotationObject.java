/*
 * Chart annotations are built on this base. It keeps one rectangle in three forms: bounds is the
 * rectangle being edited, paintBounds is the copy taken at the last layout, and pixelBounds is
 * that copy normalized so its width and height are not negative. The move, resize and flip methods
 * rewrite bounds starting from paintBounds, then call updateGeometry to refresh the other two
 * forms. When the annotation is attached, the owner ChangeNotifier converts between pixels and the
 * logical values held in logicalPosition: syncLogicalPosition records those values and
 * computeAttachedBounds rebuilds bounds from them. Drawing and hit testing create a fill brush and
 * an outline pen only around the subclass's drawBody. State is saved as named properties through
 * serializeCore, and through Java serialization in a fixed field order.
 */
package com.belnevo.pelvorix.desktop.internal.Annotation;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Annotation;
import com.belnevo.pelvorix.desktop.internal.HitType;
import com.belnevo.pelvorix.desktop.internal.Internal.AttachOperation;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.ObjFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.UIString;
import com.belnevo.pelvorix.desktop.internal.Internal.UIValue;
import com.belnevo.pelvorix.desktop.internal.Line;
import com.belnevo.pelvorix.desktop.internal.Link;
import com.belnevo.pelvorix.desktop.internal.ChangeNotifier;
import com.belnevo.pelvorix.desktop.internal.ChartDrawingHelper;
import com.belnevo.pelvorix.desktop.internal.BoundsHelper;
import com.belnevo.pelvorix.desktop.internal.ConstraintSolver;
import com.belnevo.pelvorix.desktop.internal.ChartElement3;
import com.belnevo.pelvorix.desktop.internal.AnnotationEventArgs;
import com.belnevo.pelvorix.desktop.internal.ChartTextFormatter;
import com.belnevo.pelvorix.desktop.internal.CommandEventArgs;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.RenderOptions;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.DashStyle;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Drawing.SolidBrush;
import com.belnevo.sfxnet.System.Drawing.StringAlignment;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.UInt32;
import com.belnevo.sfxnet.internal.ap;
import com.belnevo.sfxnet.internal.CopyableObject;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.df;
import com.belnevo.sfxnet.internal.Pen;
import com.belnevo.sfxnet.internal.Bounds;
import com.belnevo.sfxnet.internal.Point;
import com.belnevo.sfxnet.internal.StockBrushes;
import com.belnevo.sfxnet.internal.ControlPaint;
import com.belnevo.sfxnet.internal.AnchorStyle;
import com.belnevo.sfxnet.internal.ql;
import com.belnevo.sfxnet.internal.StockStyles;
import com.belnevo.sfxnet.internal.HatchBrush;
import com.belnevo.sfxnet.internal.Size;
import com.belnevo.sfxnet.internal.Environment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import com.belnevo.sfxnet.System.String;

/**
 * Abstract annotation element. Subclasses supply drawBody, and this class handles layout,
 * attachment, handles, hit testing, selection frames, the attribute and UI-value lookups,
 * persistence and copying.
 */
public abstract class AnnotationObject extends CopyableObject implements ChartElement3, IPersistable, com.belnevo.sfxnet.internal.Disposable, Serializable
{
    /**
     * Half the side length of a resize handle, in pixels. Each handle square is 2 * 3 = 6 pixels
     * wide, and getDisplayBounds grows by 3 + 1 = 4 pixels per side while highlighted, so the
     * handles fall inside the invalidated and hit-tested area.
     */
    protected static final int HandleSize = 3;
    /**
     * Boxed form of HandleSize, for the Int32 arithmetic in drawHandles, getDisplayBounds and
     * hitTestHandles.
     */
    protected static final Int32 HandleSizeValue = new Int32(HandleSize);
    /**
     * The rectangle being edited. Its width or height can be negative after a flip from rotate or
     * setLineSegment, or after a resize drags one edge past the opposite one.
     */
    public Bounds bounds = new Bounds();
    /**
     * bounds passed through normalizeRect at the last updateGeometry or restoreBounds. The X, Y,
     * width and height accessors read this form.
     */
    public Bounds pixelBounds = new Bounds();
    /**
     * Raw copy of bounds from the last layout. setPosition and resize always start from it, so a
     * series of calls made before notifying measures every delta from the same starting rectangle.
     */
    public Bounds paintBounds = new Bounds();
    /**
     * Snapshot that moveWithConstraints takes before it changes anything; restoreBounds puts it
     * back.
     */
    public Bounds savedBounds = new Bounds();
    /**
     * While true, drawHandles has handles to show, getDisplayBounds is enlarged, and
     * hitTestHandles answers.
     */
    public com.belnevo.sfxnet.System.Boolean highlighted = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * The field initializer gives false, but the no-argument constructor replaces it with true.
     */
    public com.belnevo.sfxnet.System.Boolean visible = new com.belnevo.sfxnet.System.Boolean(false);
    /**
     * The collection this annotation belongs to, set by setAnnotations. draw, getUIValue and
     * onCommand call into it, so it must be set before those run.
     */
    public Annotations annotations = null;
    /**
     * Chart host taken from the collection. It converts positions for attached objects and
     * receives invalidation rectangles; it is null when the annotation is not in a collection.
     */
    public ChangeNotifier owner = null;
    public com.belnevo.sfxnet.System.Object tag = null;
    public Link link = null;
    /**
     * Holds the Move and Modify bits. The constructor sets both, and hitTestFill and
     * hitTestHandles consult them.
     */
    public EnableAttrEnum.Underlying enableFlags = new EnableAttrEnum.Underlying();
    public Color color = new Color();
    public Line border = null;
    /**
     * -1 selects a solid fill in createFillBrush; any other value is treated as a HatchStyle.
     */
    public Int32 hatchStyle = new Int32(0);
    public com.belnevo.sfxnet.System.Boolean paintBefore = new com.belnevo.sfxnet.System.Boolean(false);
    public com.belnevo.sfxnet.System.Boolean plotAreaOnly = new com.belnevo.sfxnet.System.Boolean(false);
    public AnchorStyle.Underlying anchor = new AnchorStyle.Underlying();
    /**
     * Created in draw and in hitTestFill just before drawBody, and released and set back to null
     * right after it.
     */
    public ql fillBrush = null;
    public Pen outlinePen = null;
    /**
     * Null when not attached. Otherwise it holds two values for point attachment or four for
     * elastic attachment; setAttachMode and serializeCore set its length.
     */
    public com.belnevo.sfxnet.System.Double[] logicalPosition = null;
    /**
     * Chooses which branch syncLogicalPosition and computeAttachedBounds take, and whether
     * moveWithConstraints rebuilds bounds from logical values.
     */
    public AttachMode.Underlying attachMode = new AttachMode.Underlying();
    public StringAlignment.Underlying attachHorizontal = new StringAlignment.Underlying();
    public StringAlignment.Underlying attachVertical = new StringAlignment.Underlying();
    /**
     * When set, getUIValue and getUIString forward to it, and draw tags the graphics with it
     * instead of this object.
     */
    private ChartElement3 delegate = null;
    /**
     * Display text that draw captures from the collection; getUIString returns it for kind 1, and
     * it stays null until such a draw.
     */
    private com.belnevo.sfxnet.System.String text = null;
    private static final long serialVersionUID = 1320005688L;

    public Line getBorder()
    {
        return this.border;
    }

    public void setBorder(Line value)
    {
        this.border = value;
    }

    public Color getColor()
    {
        return this.color;
    }

    public void setColor(Color value)
    {
        this.color.set(value);
    }

    public Int32 getX()
    {
        return this.pixelBounds.getLeft();
    }

    public void setX(Int32 value)
    {
        // Turns the absolute X into a delta from the current pixel left edge. For example, left 10
        // and value 25 give dx 15. updateLogical is false, so logical values are not resynced from
        // the new position.
        this.setPosition(Int32.opSubtraction(value, this.pixelBounds.getLeft()).copy(), new Int32(0), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(false));
    }

    public Int32 getY()
    {
        return this.pixelBounds.getTop();
    }

    public void setY(Int32 value)
    {
        // Same as setX for the vertical axis: target minus the current pixel top, applied through
        // setPosition without a logical resync.
        this.setPosition(new Int32(0), Int32.opSubtraction(value, this.pixelBounds.getTop()).copy(), new com.belnevo.sfxnet.System.Boolean(true), new com.belnevo.sfxnet.System.Boolean(false));
    }

    public Int32 getWidth()
    {
        return this.pixelBounds.getWidth();
    }

    public void setWidth(Int32 value)
    {
        // Passes the width difference to resize with SizeRight, so only the right edge moves.
        // Going from width 40 to 60 gives dx 20 with the left edge fixed.
        this.resize(Int32.opSubtraction(value, this.pixelBounds.getWidth()).copy(), new Int32(0), new com.belnevo.sfxnet.System.Boolean(true), HitFlag.SizeRight.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    }

    public Int32 getHeight()
    {
        return this.pixelBounds.height();
    }

    public void setHeight(Int32 value)
    {
        // Height difference applied through SizeDown, so the top edge stays where it is and the
        // bottom moves.
        this.resize(new Int32(0), Int32.opSubtraction(value, this.pixelBounds.height()).copy(), new com.belnevo.sfxnet.System.Boolean(true), HitFlag.SizeDown.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Boolean(false));
    }

    public com.belnevo.sfxnet.System.Object getTag()
    {
        return this.tag;
    }

    public void setTag(com.belnevo.sfxnet.System.Object value)
    {
        this.tag = value;
    }

    public com.belnevo.sfxnet.System.Boolean isMoveEnabled()
    {
        // True only when the Move bit is set; other bits in enableFlags do not affect the result.
        return EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Move.mUnderlyingValue), EnableAttrEnum.Move.mUnderlyingValue);
    }

    public void setMoveEnabled(com.belnevo.sfxnet.System.Boolean value)
    {
        // Sets or clears just the Move bit and keeps the others.
        this.enableFlags.assign(new EnableAttrEnum.Underlying(value.mValue ? (this.enableFlags.mValue | EnableAttrEnum.Underlying.Move) : (this.enableFlags.mValue & ~EnableAttrEnum.Underlying.Move)));
    }

    public com.belnevo.sfxnet.System.Boolean isModifyEnabled()
    {
        // True only when the Modify bit is set. hitTestHandles and hitTestFill check the same bit.
        return EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Modify.mUnderlyingValue), EnableAttrEnum.Modify.mUnderlyingValue);
    }

    public void setModifyEnabled(com.belnevo.sfxnet.System.Boolean value)
    {
        // Sets or clears just the Modify bit.
        this.enableFlags.assign(new EnableAttrEnum.Underlying(value.mValue ? (this.enableFlags.mValue | EnableAttrEnum.Underlying.Modify) : (this.enableFlags.mValue & ~EnableAttrEnum.Underlying.Modify)));
    }

    public HatchStyle.Underlying getHatchStyle()
    {
        return HatchStyle.Underlying.fromInt32(this.hatchStyle);
    }

    public void setHatchStyle(HatchStyle.Underlying value)
    {
        // Stores the style as a plain int. Setting a style here replaces the -1 solid marker, so
        // createFillBrush switches to a hatch brush.
        this.hatchStyle.assign(new Int32(HatchStyle.Underlying.toInt(value)));
    }

    public com.belnevo.sfxnet.System.Boolean getVisible()
    {
        return this.visible;
    }

    public void setVisible(com.belnevo.sfxnet.System.Boolean value)
    {
        // Writes into the existing Boolean object instead of replacing it.
        this.visible.setBool(value);
    }

    public Link getLink()
    {
        // Creates the link on first read, so this getter does not return null. The new link is
        // attached to this object and to the owner, cast to ChartTextFormatter when it is one.
        if (Link.equal((Object) this.link, (Object) (Link) null).mValue)
        {
            this.link = new Link();
            // The owner is passed as ChartTextFormatter only when it is one; otherwise the link is
            // attached with null.
            this.link.attach(this, this.owner instanceof ChartTextFormatter ? (ChartTextFormatter) this.owner : (ChartTextFormatter) null);
        }
        return this.link;
    }

    public com.belnevo.sfxnet.System.Boolean getPlotAreaOnly()
    {
        return this.plotAreaOnly;
    }

    public void setPlotAreaOnly(com.belnevo.sfxnet.System.Boolean value)
    {
        this.plotAreaOnly.setBool(value);
    }

    public AnchorStyle.Underlying getAnchor()
    {
        return this.anchor;
    }

    public void setAnchor(AnchorStyle.Underlying value)
    {
        this.anchor.assign(value);
        // refreshAttachValues switches attachment off, so changing the anchor also drops any
        // logical position.
        this.refreshAttachValues();
    }

    public ChartElement3 getDelegate()
    {
        return this.delegate;
    }

    public void setDelegate(ChartElement3 value)
    {
        this.delegate = value;
    }

    public Size getPixelRect()
    {
        // Width is right minus left and height is bottom minus top of pixelBounds. These are not
        // negative while pixelBounds comes from normalizeRect.
        return new Size(Int32.opSubtraction(this.pixelBounds.getRight(), this.pixelBounds.getLeft()).copy(), Int32.opSubtraction(this.pixelBounds.getBottom(), this.pixelBounds.getTop()).copy());
    }

    public Point getSize()
    {
        // Despite its name, it returns the top-left corner of pixelBounds as a Point.
        return new Point(this.pixelBounds.getLeft().copy(), this.pixelBounds.getTop().copy());
    }

    public Bounds getLogicalBounds()
    {
        return this.bounds;
    }

    public void setLogicalBounds(Bounds value)
    {
        // updateLayout follows so paintBounds and pixelBounds match the new rectangle, and so an
        // attached object records its logical position from it.
        this.bounds.assign(value);
        this.updateLayout();
    }

    public com.belnevo.sfxnet.System.Boolean getPaintBefore()
    {
        return this.paintBefore;
    }

    public void setPaintBefore(com.belnevo.sfxnet.System.Boolean value)
    {
        this.paintBefore.setBool(value);
    }

    /**
     * Sets the defaults: move and modify enabled, transparent fill, black border, solid fill,
     * top-left anchor, no attachment, visible, and centered alignment on both axes.
     */
    protected AnnotationObject()
    {
        this.highlighted = new com.belnevo.sfxnet.System.Boolean(false);
        this.logicalPosition = null;
        this.enableFlags.assign(EnableAttrEnum.Underlying.or(EnableAttrEnum.Move.mUnderlyingValue, EnableAttrEnum.Modify.mUnderlyingValue));
        this.color.set(Color.getTransparent());
        this.border = new Line(ElementColor.Border.mUnderlyingValue.copy());
        this.border.setColor(Color.getBlack());
        this.attachMode.assign(AttachMode.None.mUnderlyingValue);
        this.visible = new com.belnevo.sfxnet.System.Boolean(true);
        // -1 is the solid-fill marker that createFillBrush looks for.
        this.hatchStyle.assign(Int32.opUnaryNegation(new Int32(1)));
        this.anchor.assign(AnchorStyle.Underlying.bitwiseOr(AnchorStyle.Top.mUnderlyingValue, AnchorStyle.Left.mUnderlyingValue));
        this.attachVertical.a(StringAlignment.Center.mUnderlyingValue);
        // Copies the vertical Center into the horizontal alignment, so both start centered.
        this.attachHorizontal.a(this.attachVertical);
    }

    protected AnnotationObject(Bounds rect)
    {
        // this() runs first so the defaults exist. updateLayout then derives paintBounds and
        // pixelBounds; attachMode is None at this point, so the owner is not consulted.
        this();
        this.bounds.assign(rect);
        this.updateLayout();
    }

    protected com.belnevo.sfxnet.System.Double[] getLogicalPosition()
    {
        return this.logicalPosition;
    }

    protected AttachMode.Underlying getAttachModeRef()
    {
        return this.attachMode;
    }

    public Bounds getDisplayBounds()
    {
        // Returns a copy of pixelBounds. When highlighted, the copy grows by HandleSize + 1 = 4 on
        // each side; for example 10,10,20,20 becomes 6,6,28,28.
        Bounds rectangle = this.pixelBounds.copy();
        if (this.highlighted.mValue)
        {
            rectangle.inflate(Int32.opAddition(HandleSizeValue, new Int32(1)).copy(), Int32.opAddition(HandleSizeValue, new Int32(1)).copy());
        }
        return rectangle;
    }

    public Bounds getRenderBounds()
    {
        return this.paintBounds;
    }

    public AttachMode.Underlying getAttachMode()
    {
        return this.attachMode;
    }

    public HitType.Underlying getHitType()
    {
        return HitType.Other.mUnderlyingValue;
    }

    public com.belnevo.sfxnet.System.Object getUserObject()
    {
        return null;
    }

    public void resetAttachOrigin(com.belnevo.sfxnet.System.Boolean chart)
    {
        // Passes a zero point, which setLineSegment treats as empty and replaces with the
        // rectangle's rounded center. The chart flag picks the turning direction.
        this.setLineSegment(chart.copyBoolean(), new com.belnevo.sfxnet.internal.PointD(new Int32(0), new Int32(0)));
    }

    public void resetAttachUnit(com.belnevo.sfxnet.System.Boolean chart)
    {
        // Calls rotate with scale -1, which swaps two opposite edges of bounds in place instead of
        // mirroring about a coordinate.
        this.rotate(chart.copyBoolean(), Int32.opUnaryNegation(new Int32(1)).copy());
    }

    public void refreshAttachValues()
    {
        // Detaching clears logicalPosition and re-derives the pixel forms through
        // updateGeometry(false).
        this.setAttachMode(AttachMode.None.mUnderlyingValue.copy(), null);
    }

    public void setAttachAlignment(StringAlignment.Underlying horizontal, com.belnevo.sfxnet.System.Double x, StringAlignment.Underlying vertical, com.belnevo.sfxnet.System.Double y)
    {
        // Alignments are stored before attaching, because later syncs and computeAttachedBounds
        // read them to choose the reference point of the rectangle.
        this.attachHorizontal.a(horizontal);
        this.attachVertical.a(vertical);
        // An array is supplied, so setAttachMode leaves created false and updateGeometry(false)
        // keeps x and y as given instead of recomputing them from bounds.
        this.setAttachMode(AttachMode.Point.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Double[]{ x, y });
    }

    public void setAttachPoint(com.belnevo.sfxnet.System.Double x, com.belnevo.sfxnet.System.Double y)
    {
        // Point attachment with both alignments forced to Center: the logical point marks the
        // middle of the rectangle.
        this.attachVertical.a(StringAlignment.Center.mUnderlyingValue);
        this.attachHorizontal.a(this.attachVertical);
        this.setAttachMode(AttachMode.Point.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Double[]{ x, y });
    }

    public void setAttachElastic(com.belnevo.sfxnet.System.Double leftX, com.belnevo.sfxnet.System.Double topY, com.belnevo.sfxnet.System.Double rightX, com.belnevo.sfxnet.System.Double bottomY)
    {
        // Four values are stored: left and top for the start corner, right and bottom for the end
        // corner. They are taken as given, not read back from bounds.
        this.setAttachMode(AttachMode.Elastic.mUnderlyingValue.copy(), new com.belnevo.sfxnet.System.Double[]{ leftX, topY, rightX, bottomY });
    }

    public void normalizeAttach()
    {
        // Two equal zero offsets make moveWithConstraints report no change. For an attached object
        // it still rebuilds bounds from the logical values, as long as no edit is pending. The
        // owner is invalidated either way.
        if (AttachMode.Underlying.notEqual(this.attachMode, AttachMode.None.mUnderlyingValue).mValue)
        {
            this.moveWithConstraints(new com.belnevo.sfxnet.internal.PointD(new Int32(0), new Int32(0)), new com.belnevo.sfxnet.internal.PointD(new Int32(0), new Int32(0)));
        }
        this.updateOwnerBounds();
    }

    // hitTest is true when painting into the 1x1 probe bitmap of hitTestFill
    protected abstract void drawBody(RenderOptions g, com.belnevo.sfxnet.System.Boolean hitTest, com.belnevo.sfxnet.internal.Bounds rect);

    // The bounds a shape draws in: a copy of rect with a negative width or height flipped, as normalizeRect does.
    protected com.belnevo.sfxnet.internal.Bounds adjustBounds(com.belnevo.sfxnet.internal.Bounds rect) { return normalizeRect(new Bounds(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight())); }

    /**
     * Converts the current pixel rectangle into logical values, from physical to logical. The
     * caller must ensure owner is set and logicalPosition has the length the mode needs;
     * updateGeometry checks the owner first.
     */
    public void syncLogicalPosition()
    {
        Int32 x = new Int32(0);
        Int32 y = new Int32(0);
        switch (this.attachMode.mValue)
        {
            case 1:
                // For case 1, alignment 0 takes the left edge, 1 the midpoint and 2 the right
                // edge. With x 10 and width 30 the right edge is 40, so the midpoint is (10 + 40)
                // / 2 = 25.
                switch (this.attachHorizontal.mValue)
                {
                    case 0: x.assign(this.bounds.getX()); break;
                    case 1: x.assign(Int32.opDivision(Int32.opAddition(this.bounds.getX(), this.bounds.getRight()), new Int32(2))); break;
                    case 2: x.assign(this.bounds.getRight()); break;
                }
                switch (this.attachVertical.mValue)
                {
                    case 0: y.assign(this.bounds.getY()); break;
                    case 1: y.assign(Int32.opDivision(Int32.opAddition(this.bounds.getY(), this.bounds.getBottom()), new Int32(2))); break;
                    case 2: y.assign(this.bounds.getBottom()); break;
                }
                // The args carry both the pixel pair and the logical pair. The owner writes its
                // results into them, and they are copied back into x, y and the logical slots.
                ChangeNotifier.AttachArgs pointArgs = new ChangeNotifier.AttachArgs(AttachOperation.PhysicalToLogical.mUnderlyingValue, x, y, this.logicalPosition[0], this.logicalPosition[1]);
                com.belnevo.sfxnet.System.Boolean pointConverted = this.owner.convertPosition(pointArgs).copyBoolean();
                x.assign(pointArgs.x);
                y.assign(pointArgs.y);
                this.logicalPosition[0].set(pointArgs.valueX);
                this.logicalPosition[1].set(pointArgs.valueY);
                // If the owner cannot convert the point, attachment is switched off. The logical
                // slots keep whatever the args held.
                if (com.belnevo.sfxnet.System.Boolean.negate(pointConverted).mValue)
                {
                    this.attachMode.assign(AttachMode.None.mUnderlyingValue);
                    break;
                }
                break;

            // Case 2 converts the top-left corner into slots 0 and 1, then the bottom-right corner
            // into slots 2 and 3. If the first conversion fails, the second is not tried.
            case 2:
                x.assign(this.bounds.getLeft());
                y.assign(this.bounds.getTop());
                ChangeNotifier.AttachArgs startArgs = new ChangeNotifier.AttachArgs(AttachOperation.PhysicalToLogical.mUnderlyingValue, x, y, this.logicalPosition[0], this.logicalPosition[1]);
                com.belnevo.sfxnet.System.Boolean startConverted = this.owner.convertPosition(startArgs).copyBoolean();
                x.assign(startArgs.x);
                y.assign(startArgs.y);
                this.logicalPosition[0].set(startArgs.valueX);
                this.logicalPosition[1].set(startArgs.valueY);
                if (com.belnevo.sfxnet.System.Boolean.negate(startConverted).mValue)
                {
                    this.attachMode.assign(AttachMode.None.mUnderlyingValue);
                    break;
                }
                // End corner. bounds is not normalized here, so for a flipped rectangle this
                // corner can lie above or to the left of the start corner.
                x.assign(this.bounds.getRight());
                y.assign(this.bounds.getBottom());
                ChangeNotifier.AttachArgs endArgs = new ChangeNotifier.AttachArgs(AttachOperation.PhysicalToLogical.mUnderlyingValue, x, y, this.logicalPosition[2], this.logicalPosition[3]);
                com.belnevo.sfxnet.System.Boolean endConverted = this.owner.convertPosition(endArgs).copyBoolean();
                x.assign(endArgs.x);
                y.assign(endArgs.y);
                this.logicalPosition[2].set(endArgs.valueX);
                this.logicalPosition[3].set(endArgs.valueY);
                if (com.belnevo.sfxnet.System.Boolean.negate(endConverted).mValue)
                {
                    this.attachMode.assign(AttachMode.None.mUnderlyingValue);
                    break;
                }
                break;
        }
    }

    /**
     * Reverse of syncLogicalPosition: converts logical values back to pixels and places a copy of
     * rect. If a conversion fails, the copy comes back with its position unchanged, so the caller
     * keeps the old placement.
     */
    public Bounds computeAttachedBounds(Bounds rect)
    {
        Int32 x1 = new Int32(0);
        Int32 y1 = new Int32(0);
        Int32 x2 = new Int32(0);
        Int32 y2 = new Int32(0);
        Bounds rectangle = rect.copy();
        switch (this.attachMode.mValue)
        {
            case 1:
                ChangeNotifier.AttachArgs pointArgs = new ChangeNotifier.AttachArgs(AttachOperation.LogicalToPhysical.mUnderlyingValue, x1, y1, this.logicalPosition[0], this.logicalPosition[1]);
                com.belnevo.sfxnet.System.Boolean pointConverted = this.owner.convertPosition(pointArgs).copyBoolean();
                x1.assign(pointArgs.x);
                y1.assign(pointArgs.y);
                this.logicalPosition[0].set(pointArgs.valueX);
                this.logicalPosition[1].set(pointArgs.valueY);
                if (com.belnevo.sfxnet.System.Boolean.negate(pointConverted).mValue)
                {
                    break;
                }
                // Places the copy so the converted point lands on its left edge, center or right
                // edge. With x1 100, width 30 and alignment 1, x becomes 100 - 30 / 2 = 85. The
                // width and height are kept.
                switch (this.attachHorizontal.mValue)
                {
                    case 0: rectangle.setX(x1); break;
                    case 1: rectangle.setX(Int32.opSubtraction(x1, Int32.opDivision(rectangle.getWidth(), new Int32(2)))); break;
                    case 2: rectangle.setX(Int32.opSubtraction(x1, rectangle.getWidth())); break;
                }
                // Same placement rule vertically, using the top, the middle or the bottom of the
                // copy.
                switch (this.attachVertical.mValue)
                {
                    case 0: rectangle.setY(y1); break;
                    case 1: rectangle.setY(Int32.opSubtraction(y1, Int32.opDivision(rectangle.height(), new Int32(2)))); break;
                    case 2: rectangle.setY(Int32.opSubtraction(y1, rectangle.height())); break;
                }
                break;

            case 2:
                ChangeNotifier.AttachArgs startArgs = new ChangeNotifier.AttachArgs(AttachOperation.LogicalToPhysical.mUnderlyingValue, x1, y1, this.logicalPosition[0], this.logicalPosition[1]);
                com.belnevo.sfxnet.System.Boolean startConverted = this.owner.convertPosition(startArgs).copyBoolean();
                x1.assign(startArgs.x);
                y1.assign(startArgs.y);
                this.logicalPosition[0].set(startArgs.valueX);
                this.logicalPosition[1].set(startArgs.valueY);
                if (com.belnevo.sfxnet.System.Boolean.negate(startConverted).mValue)
                {
                    break;
                }
                // The end corner is converted only after the start succeeds. Either failure leaves
                // the copy as it was.
                ChangeNotifier.AttachArgs endArgs = new ChangeNotifier.AttachArgs(AttachOperation.LogicalToPhysical.mUnderlyingValue, x2, y2, this.logicalPosition[2], this.logicalPosition[3]);
                com.belnevo.sfxnet.System.Boolean endConverted = this.owner.convertPosition(endArgs).copyBoolean();
                x2.assign(endArgs.x);
                y2.assign(endArgs.y);
                this.logicalPosition[2].set(endArgs.valueX);
                this.logicalPosition[3].set(endArgs.valueY);
                if (com.belnevo.sfxnet.System.Boolean.negate(endConverted).mValue)
                {
                    break;
                }
                // The rectangle spans the two converted corners. If the end maps to the left of or
                // above the start, the width or height comes out negative and normalizeRect flips
                // it later.
                rectangle.setX(x1);
                rectangle.setY(y1);
                rectangle.setWidth(Int32.opSubtraction(x2, x1));
                rectangle.setHeight(Int32.opSubtraction(y2, y1));
                break;
        }
        return rectangle;
    }

    /**
     * Swaps the two values by assigning into the Int32 objects the pair holds, so whoever passed
     * those objects sees the swap.
     */
    public void handleEvent(Int32Pair indexes)
    {
        Int32 num = new Int32(0);
        num.assign(indexes.otherValue);
        indexes.otherValue.assign(indexes.mainValue);
        indexes.mainValue.assign(num);
    }

    public void drawHandles(RenderOptions g, Bounds r)
    {
        // Draws at the standard handle half-size of 3.
        this.drawHandlesScaled(g, r.copy(), HandleSizeValue.copy());
    }

    // Draws the eight resize handles, walking clockwise from the top-left corner
    public void drawHandlesScaled(RenderOptions g, Bounds r, Int32 scale)
    {
        Int32 halfWidth = new Int32(0);
        Int32 halfHeight = new Int32(0);
        Int32 restWidth = new Int32(0);
        Int32 restHeight = new Int32(0);
        // Splits width and height so that half + rest equals the full size even when it is odd.
        // Width 21 gives half 10 and rest 11, so the third handle sits exactly at the right edge.
        halfWidth.assign(Int32.opDivision(r.getWidth(), new Int32(2)));
        halfHeight.assign(Int32.opDivision(r.height(), new Int32(2)));
        restWidth.assign(Int32.opAddition(halfWidth, Int32.modulo(r.getWidth(), new Int32(2))));
        restHeight.assign(Int32.opAddition(halfHeight, Int32.modulo(r.height(), new Int32(2))));
        // r becomes a 2 * scale square centered on the top-left corner. At corner (10,10) with
        // scale 3 that is (7,7,6,6), and each translate below moves this square to the next
        // handle.
        r.setY(Int32.opSubtraction(r.getTop(), scale));
        r.setX(Int32.opSubtraction(r.getLeft(), scale));
        r.setWidth(Int32.opMultiply(new Int32(2), scale));
        r.setHeight(Int32.opMultiply(new Int32(2), scale));
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(halfWidth.copy(), new Int32(0));
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(restWidth.copy(), new Int32(0));
        g.fillRectangle(StockBrushes.black(), r.copy());
        // Goes down the right side in two steps, back along the bottom, then up to the middle of
        // the left side: eight squares in all.
        r.translate(new Int32(0), halfHeight.copy());
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(new Int32(0), restHeight.copy());
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(Int32.opUnaryNegation(restWidth).copy(), new Int32(0));
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(Int32.opUnaryNegation(halfWidth).copy(), new Int32(0));
        g.fillRectangle(StockBrushes.black(), r.copy());
        r.translate(new Int32(0), Int32.opUnaryNegation(restHeight).copy());
        g.fillRectangle(StockBrushes.black(), r.copy());
    }

    public void updateLayout()
    {
        // positioning true, so an attached object with an owner records its logical position from
        // the current bounds.
        this.updateGeometry(new com.belnevo.sfxnet.System.Boolean(true));
    }

    protected void updateGeometry(com.belnevo.sfxnet.System.Boolean positioning)
    {
        // Logical values are recomputed only when asked, when attached, and when an owner exists
        // to convert. After this, bounds equals paintBounds, which draw and moveWithConstraints
        // read as no edit pending.
        if ((positioning.mValue && AttachMode.Underlying.notEqual(this.attachMode, AttachMode.None.mUnderlyingValue).mValue) && com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChangeNotifier) null).mValue)
        {
            this.syncLogicalPosition();
        }
        this.paintBounds.assign(this.bounds);
        this.pixelBounds.assign(this.normalizeRect(this.bounds.copy()));
    }

    public Bounds normalizeRect(Bounds rect)
    {
        // Changes the argument in place and returns it, which is why callers pass a copy. Width
        // -20 at x 50 becomes width 20 at x 30; height is handled the same way.
        if (Int32.less(rect.getWidth(), new Int32(0)).mValue)
        {
            Int32 width = rect.getWidth().copy();
            rect.setWidth(Int32.opUnaryNegation(width));
            rect.setX(Int32.opAddition(rect.getX(), width));
        }
        if (Int32.less(rect.height(), new Int32(0)).mValue)
        {
            Int32 height = rect.height().copy();
            rect.setHeight(Int32.opUnaryNegation(height));
            rect.setY(Int32.opAddition(rect.getY(), height));
        }
        return rect;
    }

    public ql createFillBrush()
    {
        // Solid fill when the marker is -1. A transparent color is swapped for Color.Empty.
        if (Int32.equal(this.hatchStyle, Int32.opUnaryNegation(new Int32(1))).mValue)
        {
            return new SolidBrush((Color.opEquality(this.color.copyColor(), Color.getTransparent().copyColor()).mValue ? Color.Empty : this.color).copyColor());
        }
        // Hatch fill uses the border color for the hatch lines and the fill color behind them.
        return new HatchBrush(HatchStyle.Underlying.fromInt32(this.hatchStyle.copy()), this.border.getColor().copyColor(), this.color.copyColor());
    }

    public Pen createOutlinePen()
    {
        // A transparent border gives a transparent pen, so drawBody can always stroke without
        // checking for a null pen.
        if (Color.opEquality(this.border.getColor().copyColor(), Color.getTransparent().copyColor()).mValue)
        {
            return new Pen(Color.getTransparent().copyColor());
        }
        // Otherwise the pen comes from the border Line, with its alignment set before return.
        Pen pen = new Pen(this.border.createPen(Color.Empty.copyColor()));
        pen.setAlignment(1);
        return pen;
    }

    public void setAttachMode(AttachMode.Underlying value, com.belnevo.sfxnet.System.Double[] logicalPosition)
    {
        com.belnevo.sfxnet.System.Boolean positioning = new com.belnevo.sfxnet.System.Boolean(false);
        com.belnevo.sfxnet.System.Boolean created = new com.belnevo.sfxnet.System.Boolean(false);
        // When attaching with no array, one of zeros is allocated at the mode's length and created
        // is set. updateGeometry(true) then fills it from the current bounds through the owner.
        if (AttachMode.Underlying.notEqual(value, AttachMode.None.mUnderlyingValue).mValue)
        {
            if (Array.areEqual((Object) logicalPosition, (Object) (com.belnevo.sfxnet.System.Double[]) null).mValue)
            {
                if (AttachMode.Underlying.equal(value, AttachMode.Point.mUnderlyingValue).mValue)
                {
                    logicalPosition = new com.belnevo.sfxnet.System.Double[]{ new com.belnevo.sfxnet.System.Double(0.0), new com.belnevo.sfxnet.System.Double(0.0) };
                }
                else if (AttachMode.Underlying.equal(value, AttachMode.Elastic.mUnderlyingValue).mValue)
                {
                    logicalPosition = new com.belnevo.sfxnet.System.Double[]{ new com.belnevo.sfxnet.System.Double(0.0), new com.belnevo.sfxnet.System.Double(0.0), new com.belnevo.sfxnet.System.Double(0.0), new com.belnevo.sfxnet.System.Double(0.0) };
                }
                created = new com.belnevo.sfxnet.System.Boolean(true);
            }
        }
        else
        {
            // Detaching drops the array, so getLogicalPosition returns null afterwards.
            logicalPosition = null;
        }
        // The array and the mode are stored before updateGeometry because syncLogicalPosition
        // reads both. A supplied array is kept as the same object, not a copy.
        this.logicalPosition = logicalPosition;
        this.attachMode.assign(value);
        this.updateGeometry(created.copyBoolean());
    }

    /**
     * index is not used. Codes 0, 1 and 6 to 9 return the live field objects, so changing the
     * returned object changes this annotation. Any other code, including 2 to 4, gives null.
     */
    public com.belnevo.sfxnet.System.Object getAttribute(StdAttr.Underlying attr, Int32 index)
    {
        com.belnevo.sfxnet.System.Object result = null;
        switch (attr.mValue)
        {
            case 0: return this.color;
            case 1: return this.border;
            case 6: return this.enableFlags;
            case 7: return this.link;
            case 8: return this.visible;
            case 9: return this.hatchStyle;
            default: return result;
        }
    }

    public void setAttribute(StdAttr.Underlying attr, Int32 index, com.belnevo.sfxnet.System.Object value)
    {
        // Code 1 replaces the border object, while codes 2 to 4 change the current border in
        // place. Codes without a case are ignored, and a value of the wrong type fails at the
        // cast.
        switch (attr.mValue)
        {
            case 0: this.color.set((Color) value); break;
            case 1: this.border = (Line) value; break;
            case 2: this.border.setColor((Color) value); break;
            case 3: this.border.setWidth((Int32) value); break;
            case 4: this.border.setDashStyle((DashStyle.Underlying) value); break;
            case 6: this.enableFlags.assign((EnableAttrEnum.Underlying) value); break;
            case 7: this.link = (Link) value; break;
            case 8: this.visible.setBool((com.belnevo.sfxnet.System.Boolean) value); break;
            case 9: this.hatchStyle.assign((Int32) value); break;
        }
    }

    // The subclasses' point type: overrides take PointD, the work is done on ht.
    public HitFlag.Underlying hitTestFill(com.belnevo.sfxnet.internal.PointD pt) { return hitTestFill(pt.ha()); }

    // Paints the object into a white 1x1 bitmap shifted onto the point; any non-white pixel is a hit
    public HitFlag.Underlying hitTestFill(Point pt)
    {
        RenderOptions graphic = null;
        Bitmap image = null;
        com.belnevo.sfxnet.System.Boolean painted = new com.belnevo.sfxnet.System.Boolean(false);
        Int32 penWidth = new Int32(0);
        // Rejects invisible objects and points outside the display bounds before any bitmap is
        // allocated.
        Bounds rectangle = this.getDisplayBounds().copy();
        if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue || com.belnevo.sfxnet.System.Boolean.negate(rectangle.contains(pt.copy())).mValue)
        {
            return HitFlag.NoHit.mUnderlyingValue;
        }
        image = new Bitmap(new Int32(1), new Int32(1));
        image.setPixel(new Int32(0), new Int32(0), Color.getWhite().copyColor());
        Canvas canvas = Canvas.fromImage(image);
        // Shifting the drawing by minus the point puts the tested point at pixel 0,0, so only what
        // covers that point reaches the single pixel.
        canvas.translateTransform(Single.valueOf(Int32.opUnaryNegation(pt.getX()).copy()), Single.valueOf(Int32.opUnaryNegation(pt.getY()).copy()));
        GraphicsContext graphics = new GraphicsContext(canvas);
        // A filled shape is painted black inside and stroked at the border width. An unfilled one
        // gets a transparent fill and a pen whose width ap.a derives from the border width and 5,
        // so only the outline can hit.
        if (Color.opInequality(this.color.copyColor(), Color.getTransparent().copyColor()).mValue)
        {
            penWidth.assign(this.border.getWidth());
            this.fillBrush = new SolidBrush(Color.getBlack().copyColor());
        }
        else
        {
            penWidth.assign(ap.a(this.border.getWidth().copy(), new Int32(5)));
            this.fillBrush = new SolidBrush(Color.getTransparent().copyColor());
        }
        this.outlinePen = new Pen(Color.getBlack().copyColor(), Single.valueOf(penWidth.copy()));
        this.drawBody(graphics, new com.belnevo.sfxnet.System.Boolean(true), this.paintBounds.copy());
        Color color = image.getPixel(new Int32(0), new Int32(0)).copyColor();
        // The white pixel counts as painted when any of its red, green or blue channels is no
        // longer 255.
        painted.setBool(new com.belnevo.sfxnet.System.Boolean(Int32.notEqual(Int32.valueOf(color.getR()), new Int32(255)).mValue || Int32.notEqual(Int32.valueOf(color.getG()), new Int32(255)).mValue || Int32.notEqual(Int32.valueOf(color.getB()), new Int32(255)).mValue));
        // Brush, pen, bitmap and graphics are all released before the result is used, the same
        // lifecycle as in draw.
        this.fillBrush.b();
        this.fillBrush = null;
        this.outlinePen.dispose();
        this.outlinePen = null;
        image.release();
        ((com.belnevo.sfxnet.internal.Disposable) graphics).dispose();
        if (com.belnevo.sfxnet.System.Boolean.negate(painted).mValue)
        {
            return HitFlag.NoHit.mUnderlyingValue;
        }
        // A hit always carries 0x20. The Move bit adds 0x10 and 1, and the Modify bit adds 0x4000.
        UInt32 flags = new UInt32(0x20L);
        if (EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Move.mUnderlyingValue), EnableAttrEnum.Move.mUnderlyingValue).mValue)
        {
            flags = UInt32.or(flags, UInt32.or(new UInt32(0x10L), new UInt32(1L)));
        }
        if (EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Modify.mUnderlyingValue), EnableAttrEnum.Modify.mUnderlyingValue).mValue)
        {
            flags = UInt32.or(flags, new UInt32(0x4000L));
        }
        return HitFlag.Underlying.fromInt32(Int32.valueOf(flags));
    }

    /**
     * Passes pt.ha() to the Point overload.
     */
    public HitFlag.Underlying hitTestHandles(com.belnevo.sfxnet.internal.PointD pt) { return hitTestHandles(pt.ha()); }

    /**
     * Answers only while the object is visible, highlighted and Modify is enabled. It tests eight
     * handle squares around bounds, clockwise from the top-left, and the first square holding the
     * point decides the result.
     */
    public HitFlag.Underlying hitTestHandles(Point pt)
    {
        Int32Pair pair;
        HitFlag.Underlying underlying = HitFlag.NoHit.mUnderlyingValue;
        if ((com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue || com.belnevo.sfxnet.System.Boolean.negate(this.highlighted).mValue) || com.belnevo.sfxnet.System.Boolean.negate(EnableAttrEnum.Underlying.equal(EnableAttrEnum.Underlying.and(this.enableFlags, EnableAttrEnum.Modify.mUnderlyingValue), EnableAttrEnum.Modify.mUnderlyingValue)).mValue)
        {
            return HitFlag.NoHit.mUnderlyingValue;
        }
        new Int32(0);
        new Int32(0);
        Int32 halfWidth = new Int32(0);
        Int32 halfHeight = new Int32(0);
        Bounds rect = Bounds.Empty.copy();
        // Steps are taken from raw bounds, so for a mirrored rectangle they are negative and the
        // walk runs the other way. Left 10 and right 50 give a step of 20, which centers the
        // squares at 10, 30 and 50.
        halfWidth.assign(Int32.opDivision(Int32.opSubtraction(this.bounds.getRight(), this.bounds.getLeft()), new Int32(2)));
        halfHeight.assign(Int32.opDivision(Int32.opSubtraction(this.bounds.getBottom(), this.bounds.getTop()), new Int32(2)));
        Int32 diagonal = new Int32(4);
        Int32 antiDiagonal = new Int32(5);
        // A mirrored rectangle swaps the diagonal cursors
        if (new com.belnevo.sfxnet.System.Boolean(Int32.less(halfWidth, new Int32(0)).mValue && Int32.greater(halfHeight, new Int32(0)).mValue).mValue || new com.belnevo.sfxnet.System.Boolean(Int32.greater(halfWidth, new Int32(0)).mValue && Int32.less(halfHeight, new Int32(0)).mValue).mValue)
        {
            // The swap happens when exactly one step is negative. With both negative, or either
            // one zero, the two cursor values stay as they are.
            pair = new Int32Pair(diagonal, antiDiagonal);
            this.handleEvent(pair);
            diagonal.assign(pair.mainValue);
            antiDiagonal.assign(pair.otherValue);
        }
        // First square, 6 by 6, centered on the top-left corner of bounds.
        rect.setY(Int32.opSubtraction(this.bounds.getTop(), HandleSizeValue));
        rect.setX(Int32.opSubtraction(this.bounds.getLeft(), HandleSizeValue));
        rect.setWidth(Int32.opMultiply(new Int32(2), HandleSizeValue));
        rect.setHeight(Int32.opMultiply(new Int32(2), HandleSizeValue));
        if (rect.contains(pt.copy()).mValue)
        {
            // Corners combine two size flags with a diagonal cursor value. Edge midpoints combine
            // one size flag with the fixed value 3 or 2.
            return HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeLeft.mUnderlyingValue, HitFlag.SizeUp.mUnderlyingValue), HitFlag.Underlying.fromInt32(diagonal));
        }
        rect.translate(halfWidth.copy(), new Int32(0));
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.SizeUp.mUnderlyingValue, new HitFlag.Underlying(3));
        }
        rect.translate(halfWidth.copy(), new Int32(0));
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeRight.mUnderlyingValue, HitFlag.SizeUp.mUnderlyingValue), HitFlag.Underlying.fromInt32(antiDiagonal));
        }
        rect.translate(new Int32(0), halfHeight.copy());
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.SizeRight.mUnderlyingValue, new HitFlag.Underlying(2));
        }
        rect.translate(new Int32(0), halfHeight.copy());
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeRight.mUnderlyingValue, HitFlag.SizeDown.mUnderlyingValue), HitFlag.Underlying.fromInt32(diagonal));
        }
        rect.translate(Int32.opUnaryNegation(halfWidth).copy(), new Int32(0));
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.SizeDown.mUnderlyingValue, new HitFlag.Underlying(3));
        }
        rect.translate(Int32.opUnaryNegation(halfWidth).copy(), new Int32(0));
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.Underlying.or(HitFlag.SizeLeft.mUnderlyingValue, HitFlag.SizeDown.mUnderlyingValue), HitFlag.Underlying.fromInt32(antiDiagonal));
        }
        rect.translate(new Int32(0), Int32.opUnaryNegation(halfHeight).copy());
        if (rect.contains(pt.copy()).mValue)
        {
            return HitFlag.Underlying.or(HitFlag.SizeLeft.mUnderlyingValue, new HitFlag.Underlying(2));
        }
        return underlying;
    }

    /**
     * Draws nothing when invisible. The graphics tag is swapped to this object, or to its
     * delegate, only when there is a link, a delegate or an interactive collection; the previous
     * tag is put back at the end.
     */
    public void draw(RenderOptions g)
    {
        if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
        {
            return;
        }
        com.belnevo.sfxnet.System.Object previousTag = null;
        com.belnevo.sfxnet.System.Boolean tagged = new com.belnevo.sfxnet.System.Boolean(false);
        if (Link.notEqual(this.link, (Link) null).mValue || com.belnevo.sfxnet.System.Object.notEqual(this.delegate, (ChartElement3) null).mValue || this.annotations.isInteractive().mValue)
        {
            // The display text is captured here, so getUIString returns the text from the last
            // such draw.
            this.text = this.annotations.getDisplayText();
            previousTag = g.getTag();
            g.setTag(com.belnevo.sfxnet.System.Object.notEqual(this.delegate, (ChartElement3) null).mValue ? (com.belnevo.sfxnet.System.Object) this.delegate : (com.belnevo.sfxnet.System.Object) this);
            tagged = new com.belnevo.sfxnet.System.Boolean(true);
        }
        // fillBrush and outlinePen exist only for the duration of drawBody. They are released
        // and cleared right after, so subclasses must not keep them.
        this.fillBrush = this.createFillBrush();
        this.outlinePen = this.createOutlinePen();
        this.drawBody(g, new com.belnevo.sfxnet.System.Boolean(false), this.paintBounds.copy());
        this.fillBrush.b();
        this.fillBrush = null;
        this.outlinePen.dispose();
        this.outlinePen = null;
        // bounds differs from paintBounds while an edit is pending, for example after setPosition
        // or resize with notify false, or after assignBounds without positioning. The pending
        // rectangle then gets a selection frame.
        if (com.belnevo.sfxnet.System.Boolean.negate(this.bounds.valueEquals(this.paintBounds.copy())).mValue)
        {
            this.drawSelection(g);
        }
        if (tagged.mValue)
        {
            g.setTag(previousTag);
        }
    }

    /**
     * Frames the normalized bounds, clipped to the control's area from 0,0 to its size, and draws
     * nothing when the two do not overlap. The owner's control must be a df.
     */
    public void drawSelection(RenderOptions g)
    {
        if (com.belnevo.sfxnet.System.Boolean.negate(this.visible).mValue)
        {
            return;
        }
        Bounds rect = this.normalizeRect(this.bounds.copy()).copy();
        df control = (df) this.owner.getControl();
        Color color = control.getBackColor().copyColor();
        Bounds rc = new Bounds(new Int32(0), new Int32(0), control.getSize().getWidth().copy(), control.getSize().getHeight().copy());
        Bounds r = Bounds.intersect(rect.copy(), rc.copy()).copy();
        if (com.belnevo.sfxnet.System.Boolean.negate(BoundsHelper.isEmptyArea(r.copy())).mValue)
        {
            // Older systems fill the rectangle; newer ones draw reversible lines on the screen
            if (Int32.greaterOrEqual(new Int32(Environment.getOSVersion().getVersion().getMajor()), new Int32(6)).mValue)
            {
                control.iq();
                g.drawRectangle(StockStyles.getFramePen(), rect.getX(), rect.getY(), rect.getWidth(), rect.height());
            }
            else
            {
                r.assign(control.j(r.copy()));
                // Each reversible line is drawn only when that edge of the rectangle lies inside
                // the control, so edges cut off by the clip are not drawn at the control's border.
                if (Int32.greaterOrEqual(rect.getX(), rc.getX()).mValue)
                {
                    ControlPaint.drawReversibleLine(new Point(r.getX().copy(), r.getTop().copy()).copy(), new Point(r.getX().copy(), r.getBottom().copy()).copy(), color.copyColor());
                }
                if (Int32.lessOrEqual(rect.getRight(), rc.getRight()).mValue)
                {
                    ControlPaint.drawReversibleLine(new Point(r.getRight().copy(), r.getTop().copy()).copy(), new Point(r.getRight().copy(), r.getBottom().copy()).copy(), color.copyColor());
                }
                if (Int32.greaterOrEqual(rect.getY(), rc.getY()).mValue)
                {
                    ControlPaint.drawReversibleLine(new Point(r.getLeft().copy(), r.getY().copy()).copy(), new Point(r.getRight().copy(), r.getY().copy()).copy(), color.copyColor());
                }
                if (Int32.lessOrEqual(rect.getBottom(), rc.getBottom()).mValue)
                {
                    ControlPaint.drawReversibleLine(new Point(r.getLeft().copy(), r.getBottom().copy()).copy(), new Point(r.getRight().copy(), r.getBottom().copy()).copy(), color.copyColor());
                }
            }
        }
    }

    /**
     * Handles go around pixelBounds, so a flipped rectangle still gets its handles at its visible
     * corners.
     */
    public void drawPhysical(RenderOptions g)
    {
        this.drawHandles(g, this.pixelBounds.copy());
    }

    public void onFlagChanged(com.belnevo.sfxnet.System.Boolean connected)
    {
    }

    public com.belnevo.sfxnet.System.Boolean getHighlighted()
    {
        return this.highlighted;
    }

    /**
     * Returns without invalidating when the value is unchanged. Otherwise it invalidates while the
     * enlarged area is in effect: before clearing the flag, or after setting it, so the handle
     * ring is repainted in both directions.
     */
    public void setHighlighted(com.belnevo.sfxnet.System.Boolean value)
    {
        if (com.belnevo.sfxnet.System.Boolean.equal(value, this.highlighted).mValue)
        {
            return;
        }
        if (this.highlighted.mValue)
        {
            this.updateOwnerBounds();
        }
        this.highlighted.setBool(value);
        if (value.mValue)
        {
            this.updateOwnerBounds();
        }
    }

    /**
     * isSelected, setSelected and getBounds expose highlighted and the display bounds under the
     * element interface names.
     */
    public com.belnevo.sfxnet.System.Boolean isSelected() { return getHighlighted(); }

    public void setSelected(com.belnevo.sfxnet.System.Boolean value) { setHighlighted(value); }

    public com.belnevo.sfxnet.internal.Bounds getBounds() { return getDisplayBounds(); }

    public com.belnevo.sfxnet.System.Boolean isAnimating()
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    /**
     * x and y are offsets, not coordinates: paintBounds is translated by them. updateLogical is
     * true, so an attached object records its new logical position when notify is set.
     */
    public void moveTo(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean notify)
    {
        this.setPosition(x.copy(), y.copy(), notify.copyBoolean(), new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Starts from paintBounds, not bounds. Two calls of 5 and then 8 with notify false, from x 10,
     * leave x at 18, not 23. Without notify, paintBounds and pixelBounds stay as they were.
     */
    public void setPosition(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean notify, com.belnevo.sfxnet.System.Boolean updateLogical)
    {
        this.bounds.assign(this.paintBounds);
        this.bounds.translate(x.copy(), y.copy());
        if (notify.mValue)
        {
            this.updateGeometry(updateLogical.copyBoolean());
        }
    }

    /**
     * Same as resize, but asks for a logical resync when notify is set.
     */
    public void resizeByHandle(Int32 x, Int32 y, com.belnevo.sfxnet.System.Boolean notify, HitFlag.Underlying handle)
    {
        this.resize(x.copy(), y.copy(), notify.copyBoolean(), handle.copy(), new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Each flag in handle moves one edge, starting from paintBounds. Up and left move the origin
     * and shrink the size by the same delta. From (10,10,40,20), SizeLeft with SizeUp and dx 5, dy
     * -3 gives (15,7,35,23).
     */
    public void resize(Int32 dx, Int32 dy, com.belnevo.sfxnet.System.Boolean notify, HitFlag.Underlying handle, com.belnevo.sfxnet.System.Boolean updateLogical)
    {
        this.bounds.assign(this.paintBounds);
        if (HitFlag.Underlying.equal(HitFlag.Underlying.and(handle, HitFlag.SizeUp.mUnderlyingValue), HitFlag.SizeUp.mUnderlyingValue).mValue)
        {
            this.bounds.setY(Int32.opAddition(this.bounds.getY(), dy));
            this.bounds.setHeight(Int32.opSubtraction(this.bounds.height(), dy));
        }
        if (HitFlag.Underlying.equal(HitFlag.Underlying.and(handle, HitFlag.SizeDown.mUnderlyingValue), HitFlag.SizeDown.mUnderlyingValue).mValue)
        {
            this.bounds.setHeight(Int32.opAddition(this.bounds.height(), dy));
        }
        if (HitFlag.Underlying.equal(HitFlag.Underlying.and(handle, HitFlag.SizeLeft.mUnderlyingValue), HitFlag.SizeLeft.mUnderlyingValue).mValue)
        {
            this.bounds.setX(Int32.opAddition(this.bounds.getX(), dx));
            this.bounds.setWidth(Int32.opSubtraction(this.bounds.getWidth(), dx));
        }
        if (HitFlag.Underlying.equal(HitFlag.Underlying.and(handle, HitFlag.SizeRight.mUnderlyingValue), HitFlag.SizeRight.mUnderlyingValue).mValue)
        {
            this.bounds.setWidth(Int32.opAddition(this.bounds.getWidth(), dx));
        }
        if (notify.mValue)
        {
            this.updateGeometry(updateLogical.copyBoolean());
        }
    }

    /**
     * With scale -1, swaps top and bottom (clockwise true) or left and right, which leaves a
     * negative height or width. Any other scale mirrors about it: clockwise with scale 100, top 10
     * and bottom 30 gives top 70 and bottom 90.
     */
    public void rotate(com.belnevo.sfxnet.System.Boolean clockwise, Int32 scale)
    {
        Bounds rc = this.bounds.copy();
        if (clockwise.mValue)
        {
            if (Int32.equal(scale, Int32.opUnaryNegation(new Int32(1))).mValue)
            {
                this.bounds.assign(Bounds.fromLTRB(rc.getLeft().copy(), rc.getBottom().copy(), rc.getRight().copy(), rc.getTop().copy()));
            }
            else
            {
                this.bounds.assign(Bounds.fromLTRB(rc.getLeft().copy(), Int32.opSubtraction(scale, rc.getBottom()).copy(), rc.getRight().copy(), Int32.opSubtraction(scale, rc.getTop()).copy()));
            }
        }
        else if (Int32.equal(scale, Int32.opUnaryNegation(new Int32(1))).mValue)
        {
            this.bounds.assign(Bounds.fromLTRB(rc.getRight().copy(), rc.getTop().copy(), rc.getLeft().copy(), rc.getBottom().copy()));
        }
        else
        {
            this.bounds.assign(Bounds.fromLTRB(Int32.opSubtraction(scale, rc.getRight()).copy(), rc.getTop().copy(), Int32.opSubtraction(scale, rc.getLeft()).copy(), rc.getBottom().copy()));
        }
        this.updateLayout();
    }

    /**
     * Passes size.ha() to the Point overload.
     */
    public void setLineSegment(com.belnevo.sfxnet.System.Boolean direction, com.belnevo.sfxnet.internal.PointD size) { setLineSegment(direction, size.ha()); }

    /**
     * Turns bounds a quarter turn about a pivot. An empty pivot is replaced by the rounded center,
     * and that value is written into the caller's point: left 10 and right 31 give x (10 + 31 + 1)
     * / 2 = 21.
     */
    public void setLineSegment(com.belnevo.sfxnet.System.Boolean direction, Point size)
    {
        if (size.isEmpty().mValue)
        {
            size.setX(Int32.opDivision(Int32.opAddition(Int32.opAddition(this.bounds.getLeft(), this.bounds.getRight()), new Int32(1)), new Int32(2)));
            size.setY(Int32.opDivision(Int32.opAddition(Int32.opAddition(this.bounds.getTop(), this.bounds.getBottom()), new Int32(1)), new Int32(2)));
        }
        // The pivot is moved to the origin. Each corner (x,y) then becomes (-y,x) when direction
        // is true, or (y,-x) otherwise, before moving back. Left 0, top 0, right 20, bottom 10
        // about 0,0 with direction true becomes left 0, top 0, right -10, bottom 20.
        this.bounds.translate(Int32.opUnaryNegation(size.getX()).copy(), Int32.opUnaryNegation(size.getY()).copy());
        if (direction.mValue)
        {
            this.bounds.assign(Bounds.fromLTRB(Int32.opUnaryNegation(this.bounds.getTop()).copy(), this.bounds.getLeft().copy(), Int32.opUnaryNegation(this.bounds.getBottom()).copy(), this.bounds.getRight().copy()));
        }
        else
        {
            this.bounds.assign(Bounds.fromLTRB(this.bounds.getTop().copy(), Int32.opUnaryNegation(this.bounds.getLeft()).copy(), this.bounds.getBottom().copy(), Int32.opUnaryNegation(this.bounds.getRight()).copy()));
        }
        this.bounds.translate(size.getX().copy(), size.getY().copy());
        this.updateLayout();
    }

    /**
     * With positioning false, paintBounds and pixelBounds keep their old values. The new rectangle
     * then counts as a pending edit in draw and moveWithConstraints.
     */
    public void assignBounds(Bounds rect, com.belnevo.sfxnet.System.Boolean positioning)
    {
        this.bounds.assign(rect);
        if (positioning.mValue)
        {
            this.updateLayout();
        }
    }

    /**
     * The display bounds grow by the border width on each side so the outline stroke is repainted
     * too. Display bounds 6,6,28,28 with border width 2 invalidate 4,4,32,32. Nothing happens
     * without an owner.
     */
    public void updateOwnerBounds()
    {
        Bounds r = new Bounds();
        if (com.belnevo.sfxnet.System.Object.notEqual(this.owner, (ChangeNotifier) null).mValue)
        {
            r.assign(this.getDisplayBounds());
            r.inflate(this.border.getWidth().copy(), this.border.getWidth().copy());
            this.owner.invalidate(r.copy());
        }
    }

    /**
     * Passes both offsets through ha() to the Point overload.
     */
    public com.belnevo.sfxnet.System.Boolean moveWithConstraints(com.belnevo.sfxnet.internal.PointD offset, com.belnevo.sfxnet.internal.PointD savedOffset) { return moveWithConstraints(offset.ha(), savedOffset.ha()); }

    /**
     * Snapshots bounds for restoreBounds, and reports whether the two offsets differ. While an
     * edit is pending it returns that flag and leaves bounds alone.
     */
    public com.belnevo.sfxnet.System.Boolean moveWithConstraints(Point offset, Point savedOffset)
    {
        com.belnevo.sfxnet.System.Boolean changed = new com.belnevo.sfxnet.System.Boolean(false);
        this.savedBounds.assign(this.bounds);
        changed.setBool(new com.belnevo.sfxnet.System.Boolean(Int32.notEqual(offset.getX(), savedOffset.getX()).mValue || Int32.notEqual(offset.getY(), savedOffset.getY()).mValue));
        if (com.belnevo.sfxnet.System.Boolean.negate(this.bounds.valueEquals(this.paintBounds.copy())).mValue)
        {
            return changed;
        }
        if (AttachMode.Underlying.notEqual(this.attachMode, AttachMode.None.mUnderlyingValue).mValue)
        {
            // An attached rectangle is first re-placed from its logical values. A Point-attached
            // one then scales its size by offset over savedOffset around its center: width 40 with
            // offsets 150 and 100 becomes 60.
            this.bounds.assign(this.computeAttachedBounds(this.bounds.copy()));
            if ((changed.mValue && AttachMode.Underlying.notEqual(this.attachMode, AttachMode.Elastic.mUnderlyingValue).mValue))
            {
                Int32 width = new Int32(0);
                Int32 height = new Int32(0);
                Int32 centerX = new Int32(0);
                Int32 centerY = new Int32(0);
                width.assign(Int32.opDivision(Int32.opMultiply(this.bounds.getWidth(), offset.getX()), savedOffset.getX()));
                height.assign(Int32.opDivision(Int32.opMultiply(this.bounds.height(), offset.getY()), savedOffset.getY()));
                centerX.assign(Int32.opDivision(Int32.opAddition(this.bounds.getRight(), this.bounds.getLeft()), new Int32(2)));
                centerY.assign(Int32.opDivision(Int32.opAddition(this.bounds.getBottom(), this.bounds.getTop()), new Int32(2)));
                this.bounds.setX(Int32.opSubtraction(centerX, Int32.opDivision(width, new Int32(2))));
                this.bounds.setWidth(width);
                this.bounds.setY(Int32.opSubtraction(centerY, Int32.opDivision(height, new Int32(2))));
                this.bounds.setHeight(height);
            }
            // false here so the rebuilt pixels are not fed back into the logical values they came
            // from.
            this.updateGeometry(new com.belnevo.sfxnet.System.Boolean(false));
            return changed;
        }
        // Unattached objects move only when the offsets differ; ConstraintSolver.applyMargins computes the
        // result from bounds and both offsets.
        if (changed.mValue)
        {
            ConstraintSolver.MarginConstraint moveArgs = new ConstraintSolver.MarginConstraint(this.bounds, offset, savedOffset);
            ConstraintSolver.applyMargins(moveArgs);
            this.bounds.assign(moveArgs.container);
            this.updateGeometry(new com.belnevo.sfxnet.System.Boolean(false));
        }
        return changed;
    }

    /**
     * Puts savedBounds back and re-derives both pixel forms directly. There is no logical resync
     * and no invalidation; the caller repaints.
     */
    public void restoreBounds()
    {
        this.bounds.assign(this.savedBounds);
        this.paintBounds.assign(this.bounds);
        this.pixelBounds.assign(this.normalizeRect(this.bounds.copy()));
    }

    /**
     * The owner always follows the collection's chart host. An existing link is re-attached so it
     * points at the new owner, or at null when the annotation is removed.
     */
    public void setAnnotations(Annotations owner)
    {
        this.annotations = owner;
        if (Annotations.notEqual(this.annotations, (Annotations) null).mValue)
        {
            this.owner = this.annotations.getChartHost();
        }
        else
        {
            this.owner = null;
        }
        if (Link.notEqual(this.link, (Link) null).mValue)
        {
            this.link.attach(this, this.owner instanceof ChartTextFormatter ? (ChartTextFormatter) this.owner : (ChartTextFormatter) null);
        }
    }

    /**
     * The base class reports no hit; a subclass can answer for pixel positions here.
     */
    public HitFlag.Underlying getHitFlagAt(Int32 pixelX, Int32 pixelY)
    {
        return HitFlag.NoHit.mUnderlyingValue;
    }

    /**
     * -1 is returned for every command in the base class.
     */
    public Int32 compareCustomCommand(com.belnevo.sfxnet.System.Object left, com.belnevo.sfxnet.System.Object right, AnnObjCustCmd.Underlying command)
    {
        return Int32.opUnaryNegation(new Int32(1));
    }

    /**
     * Both entry points lead to serializeCore with the direction flag.
     */
    public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { serialize(storing, context); }
    public void serialize(com.belnevo.sfxnet.System.Boolean writing, PersistenceContext stream)
    {
        this.serializeCore(writing.copyBoolean(), stream);
    }

    /**
     * The same code reads and writes; the flag picks the direction. Each property has a name and a
     * default. Attached is handled before LogicalPosition because whether the array is exchanged
     * at all depends on it.
     */
    protected void serializeCore(com.belnevo.sfxnet.System.Boolean writing, PersistenceContext stream)
    {
        BoundsHelper.PersistArgs boundsArgs = new BoundsHelper.PersistArgs(writing, stream, String.Empty, this.bounds);
        BoundsHelper.exchange(boundsArgs);
        this.bounds.assign(boundsArgs.result);
        this.attachMode.assign((AttachMode.Underlying) stream.persistEnum(new com.belnevo.sfxnet.System.String("Attached"), this.attachMode.copy(), AttachMode.None.mUnderlyingValue.copy()));
        if (AttachMode.Underlying.notEqual(this.attachMode, AttachMode.None.mUnderlyingValue).mValue)
        {
            if (com.belnevo.sfxnet.System.Boolean.negate(writing).mValue)
            {
                // On read, a zero-length array is placed in the field before persistObject runs;
                // the array it returns then replaces it.
                this.logicalPosition = com.belnevo.sfxnet.System.Double.createArray(new Int32(0));
            }
            this.logicalPosition = (com.belnevo.sfxnet.System.Double[]) (com.belnevo.sfxnet.System.Double[]) Array.toNative((Array) stream.persistObject(new com.belnevo.sfxnet.System.String("LogicalPosition"), Array.fromArray((Object) this.logicalPosition), (com.belnevo.sfxnet.System.String) null, ObjFlags.Array.mUnderlyingValue.copy()));
        }
        else
        {
            this.logicalPosition = null;
        }
        // Values come back through property holders and are copied into the existing field
        // objects. The fill is stored under BackColor and the enable bits under Enable, with move
        // and modify on as the default.
        PersistenceContext.ColorProperty backColorProperty = new PersistenceContext.ColorProperty(new com.belnevo.sfxnet.System.String("BackColor"), this.color);
        stream.persistColor(backColorProperty).copyBoolean();
        this.color.set(backColorProperty.value);
        this.border = (Line) stream.persistObject(new com.belnevo.sfxnet.System.String("Border"), this.border, (com.belnevo.sfxnet.System.String) null, ObjFlags.None.mUnderlyingValue.copy());
        this.enableFlags.assign((EnableAttrEnum.Underlying) stream.persistEnum(new com.belnevo.sfxnet.System.String("Enable"), this.enableFlags.copy(), EnableAttrEnum.Underlying.or(EnableAttrEnum.Move.mUnderlyingValue, EnableAttrEnum.Modify.mUnderlyingValue).copy()));
        this.link = (Link) stream.persistObject(new com.belnevo.sfxnet.System.String("Link"), this.link, (com.belnevo.sfxnet.System.String) null, new ObjFlags.Underlying(0));
        PersistenceContext.BoolProperty visibleProperty = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("Visible"), this.visible, new com.belnevo.sfxnet.System.Boolean(true));
        stream.persistBoolean(visibleProperty).copyBoolean();
        this.visible.setBool(visibleProperty.value);
        PersistenceContext.BoolProperty paintBeforeProperty = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("PaintBefore"), this.paintBefore, new com.belnevo.sfxnet.System.Boolean(false));
        stream.persistBoolean(paintBeforeProperty).copyBoolean();
        this.paintBefore.setBool(paintBeforeProperty.value);
        PersistenceContext.BoolProperty plotAreaOnlyProperty = new PersistenceContext.BoolProperty(new com.belnevo.sfxnet.System.String("PlotAreaOnly"), this.plotAreaOnly, new com.belnevo.sfxnet.System.Boolean(false));
        stream.persistBoolean(plotAreaOnlyProperty).copyBoolean();
        this.plotAreaOnly.setBool(plotAreaOnlyProperty.value);
        this.anchor.assign((AnchorStyle.Underlying) stream.persistEnum(new com.belnevo.sfxnet.System.String("Anchor"), this.anchor, AnchorStyle.Underlying.bitwiseOr(AnchorStyle.Top.mUnderlyingValue, AnchorStyle.Left.mUnderlyingValue)));
        this.attachHorizontal.a((StringAlignment.Underlying) stream.persistEnum(new com.belnevo.sfxnet.System.String("AttachHorizontal"), this.attachHorizontal.copy(), StringAlignment.Center.mUnderlyingValue.copy()));
        this.attachVertical.a((StringAlignment.Underlying) stream.persistEnum(new com.belnevo.sfxnet.System.String("AttachVertical"), this.attachVertical.copy(), StringAlignment.Center.mUnderlyingValue.copy()));
        // After a read, updateLayout re-derives paintBounds and pixelBounds. When attached with an
        // owner, it also records logical values from the loaded bounds.
        if (com.belnevo.sfxnet.System.Boolean.negate(writing).mValue)
        {
            this.updateLayout();
        }
    }

    public void dispose()
    {
        this.disposeResources(new com.belnevo.sfxnet.System.Boolean(true));
    }

    /**
     * Releases a brush or pen left over from an interrupted draw or hit test; in normal use both
     * are already null.
     */
    protected void disposeResources(com.belnevo.sfxnet.System.Boolean disposing)
    {
        if (ql.b(this.fillBrush, (ql) null).mValue)
        {
            this.fillBrush.b();
        }
        if (Pen.notEqual(this.outlinePen, (Pen) null).mValue)
        {
            this.outlinePen.dispose();
        }
    }

    /**
     * A delegate answers every request by itself. Kind 2 gives the stored link, or, when there is
     * none and the collection is interactive, a new link created on each call and not kept. Kind 5
     * gives the collection.
     */
    public com.belnevo.sfxnet.System.Object getUIValue(UIValue.Underlying value)
    {
        if (com.belnevo.sfxnet.System.Object.notEqual(this.delegate, (ChartElement3) null).mValue)
        {
            return this.delegate.getValue(value.copy());
        }
        switch (value.mValue)
        {
            case 2:
                if (Link.equal((Object) this.link, (Object) (Link) null).mValue && this.annotations.isInteractive().mValue)
                {
                    Link link = new Link();
                    link.attach(this, this.owner instanceof ChartTextFormatter ? (ChartTextFormatter) this.owner : (ChartTextFormatter) null);
                    // The stand-in link only carries the click back to its owner (isReadOnly is false through the owner callback).
                    link.setPostBackOnEvent(new com.belnevo.sfxnet.System.Boolean(true));
                    return link;
                }
                return this.link;

            case 5:
                return this.annotations;
        }
        return null;
    }

    /**
     * -1 is returned as the layer index.
     */
    public Int32 getLayerIndex()
    {
        return Int32.opUnaryNegation(new Int32(1));
    }

    /**
     * Interface names for getUIString and getUIValue.
     */
    public com.belnevo.sfxnet.System.String getDisplayName(UIString.Underlying kind) { return getUIString(kind); }
    public com.belnevo.sfxnet.System.Object getValue(UIValue.Underlying kind) { return getUIValue(kind); }

    /**
     * Kind 1 returns the text saved by the last draw; before any such draw it is null, like every
     * other kind.
     */
    public com.belnevo.sfxnet.System.String getUIString(UIString.Underlying value)
    {
        if (com.belnevo.sfxnet.System.Object.notEqual(this.delegate, (ChartElement3) null).mValue)
        {
            return this.delegate.getDisplayName(value.copy());
        }
        switch (value.mValue)
        {
            case 1:
                return this.text;
        }
        return null;
    }

    public com.belnevo.sfxnet.System.Boolean isOverlapping(Int32 pixelX, Int32 pixelY)
    {
        return new com.belnevo.sfxnet.System.Boolean(false);
    }

    public void handleCommand(ChartElement3.CommandArgs e) { onCommand(e); }

    /**
     * Only the annotation command is handled: the collection raises its removed event for this
     * object, and the command is marked handled. Other commands are left for other handlers.
     */
    public void onCommand(ChartElement3.CommandArgs e)
    {
        if (Int32.equal(e.command.commandId, CommandEventArgs.AnnotationCommandId).mValue)
        {
            this.annotations.raiseObjectRemoved(new AnnotationEventArgs(this));
            e.handled = new com.belnevo.sfxnet.System.Boolean(true);
        }
    }

    /**
     * Copies every field from source, which must be an AnnotationObject or the cast fails. Value
     * holders are copied into this object's own instances, while border, link, owner, delegate,
     * the brushes and logicalPosition end up shared with source.
     */
    @Override
    public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source)
    {
        super.a((AnnotationObject) source);
        this.bounds.assign(((AnnotationObject) source).bounds);
        this.pixelBounds.assign(((AnnotationObject) source).pixelBounds);
        this.paintBounds.assign(((AnnotationObject) source).paintBounds);
        this.savedBounds.assign(((AnnotationObject) source).savedBounds);
        this.highlighted.setBool(((AnnotationObject) source).highlighted);
        this.visible.setBool(((AnnotationObject) source).visible);
        this.annotations = ((AnnotationObject) source).annotations;
        this.owner = ((AnnotationObject) source).owner;
        this.tag = ((AnnotationObject) source).tag;
        this.link = ((AnnotationObject) source).link;
        this.enableFlags.assign(((AnnotationObject) source).enableFlags);
        this.color.set(((AnnotationObject) source).color);
        this.border = ((AnnotationObject) source).border;
        this.hatchStyle.assign(((AnnotationObject) source).hatchStyle);
        this.paintBefore.setBool(((AnnotationObject) source).paintBefore);
        this.plotAreaOnly.setBool(((AnnotationObject) source).plotAreaOnly);
        this.anchor.assign(((AnnotationObject) source).anchor);
        this.fillBrush = ((AnnotationObject) source).fillBrush;
        this.outlinePen = ((AnnotationObject) source).outlinePen;
        this.logicalPosition = ((AnnotationObject) source).logicalPosition;
        this.attachMode.assign(((AnnotationObject) source).attachMode);
        this.attachHorizontal.a(((AnnotationObject) source).attachHorizontal);
        this.attachVertical.a(((AnnotationObject) source).attachVertical);
        this.delegate = ((AnnotationObject) source).delegate;
        this.text = ((AnnotationObject) source).text;
        return this;
    }

    /**
     * Runs the base reset, then gives this object fresh value holders.
     */
    @Override
    public void gk()
    {
        super.gk();
        this.resetFields();
    }

    /**
     * Each value-holder field gets a new instance. The reference fields owner, annotations, link,
     * border, tag, delegate, text and logicalPosition keep their values.
     */
    public void resetFields()
    {
        this.bounds = new Bounds();
        this.pixelBounds = new Bounds();
        this.paintBounds = new Bounds();
        this.savedBounds = new Bounds();
        this.highlighted = new com.belnevo.sfxnet.System.Boolean();
        this.visible = new com.belnevo.sfxnet.System.Boolean();
        this.enableFlags = new EnableAttrEnum.Underlying();
        this.color = new Color();
        this.hatchStyle = new Int32();
        this.paintBefore = new com.belnevo.sfxnet.System.Boolean();
        this.plotAreaOnly = new com.belnevo.sfxnet.System.Boolean();
        this.anchor = new AnchorStyle.Underlying();
        this.attachMode = new AttachMode.Underlying();
        this.attachHorizontal = new StringAlignment.Underlying();
        this.attachVertical = new StringAlignment.Underlying();
    }

    /**
     * Mutable pair that hitTestHandles passes to handleEvent to swap its two cursor values.
     */
    public static class Int32Pair
    {
        public Int32 mainValue = new Int32(0);
        public Int32 otherValue = new Int32(0);

        public Int32Pair(Int32 first, Int32 second)
        {
            // Keeps the given objects, not copies, so the assign-based swap lands in the caller's
            // own Int32s.
            this.mainValue = first;
            this.otherValue = second;
        }
    }

    /**
     * Writes a leading 0 byte, then every field in a fixed order that readObject must match one
     * for one.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        stream.write(0);
        stream.writeObject(this.bounds);
        stream.writeObject(this.pixelBounds);
        stream.writeObject(this.paintBounds);
        stream.writeObject(this.savedBounds);
        stream.writeObject(this.highlighted);
        stream.writeObject(this.visible);
        stream.writeObject(this.annotations);
        stream.writeObject(this.owner);
        stream.writeObject(this.tag);
        stream.writeObject(this.link);
        stream.writeObject(this.enableFlags);
        stream.writeObject(this.color);
        stream.writeObject(this.border);
        stream.writeObject(this.hatchStyle);
        stream.writeObject(this.paintBefore);
        stream.writeObject(this.plotAreaOnly);
        stream.writeObject(this.anchor);
        stream.writeObject(this.fillBrush);
        stream.writeObject(this.outlinePen);
        stream.writeObject(this.logicalPosition);
        stream.writeObject(this.attachMode);
        stream.writeObject(this.attachHorizontal);
        stream.writeObject(this.attachVertical);
        stream.writeObject(this.delegate);
        stream.writeObject(this.text);
    }

    private void readObject(ObjectInputStream stream) throws IOException,
            ClassNotFoundException
    {
        // Consumes the leading byte, gives fresh holders, then reads each field back in the order
        // writeObject used.
        int version = stream.readByte();
        resetFields();
        this.bounds = (Bounds) stream.readObject();
        this.pixelBounds = (Bounds) stream.readObject();
        this.paintBounds = (Bounds) stream.readObject();
        this.savedBounds = (Bounds) stream.readObject();
        this.highlighted = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
        this.visible = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
        this.annotations = (Annotations) stream.readObject();
        this.owner = (ChangeNotifier) stream.readObject();
        this.tag = (com.belnevo.sfxnet.System.Object) stream.readObject();
        this.link = (Link) stream.readObject();
        this.enableFlags = (EnableAttrEnum.Underlying) stream.readObject();
        this.color = (Color) stream.readObject();
        this.border = (Line) stream.readObject();
        this.hatchStyle = (Int32) stream.readObject();
        this.paintBefore = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
        this.plotAreaOnly = (com.belnevo.sfxnet.System.Boolean) stream.readObject();
        this.anchor = (AnchorStyle.Underlying) stream.readObject();
        this.fillBrush = (ql) stream.readObject();
        this.outlinePen = (Pen) stream.readObject();
        this.logicalPosition = (com.belnevo.sfxnet.System.Double[]) (com.belnevo.sfxnet.System.Double[]) stream.readObject();
        this.attachMode = (AttachMode.Underlying) stream.readObject();
        this.attachHorizontal = (StringAlignment.Underlying) stream.readObject();
        this.attachVertical = (StringAlignment.Underlying) stream.readObject();
        this.delegate = (ChartElement3) stream.readObject();
        this.text = (com.belnevo.sfxnet.System.String) stream.readObject();
    }

    /**
     * Returns a new descriptor object for the annotation assembly each time it is called.
     */
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WinForms_Annotation();
    }
}
