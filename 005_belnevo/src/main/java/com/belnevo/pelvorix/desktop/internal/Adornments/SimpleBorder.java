/*
 * Draws, measures and persists a border of a selectable style around a chart element, as an
 * adornment hosted by a parent owner. getCoreType and getOppositeCoreType turn the border type
 * into BorderRenderer core types, and getBorderCoreFlags picks the sides to handle from the
 * adornment item and dock area; paint, measure and layout all build on these three. measure and
 * layout report the room the border takes, paint draws it through BorderRenderer and shrinks the
 * passed bounds, and paintBorder wraps a plain canvas so paint can run outside an owner. Setters,
 * persistence, copying and Java serialization share the three property holders, and setters notify
 * the parent, which also supplies the color when none is set.
 */
package com.belnevo.pelvorix.desktop.internal.Adornments;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms_Adornments;
import com.belnevo.pelvorix.desktop.internal.DockArea;
import com.belnevo.pelvorix.desktop.internal.DockBorder;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentFlags;
import com.belnevo.pelvorix.desktop.internal.Internal.AdornmentItem;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreFlag;
import com.belnevo.pelvorix.desktop.internal.Internal.BorderCoreType;
import com.belnevo.pelvorix.desktop.internal.Internal.ElementColor;
import com.belnevo.pelvorix.desktop.internal.Internal.PaintBar;
import com.belnevo.pelvorix.desktop.internal.PaintBarState;
import com.belnevo.pelvorix.desktop.internal.BorderRenderer;
import com.belnevo.pelvorix.desktop.internal.Adornment;
import com.belnevo.pelvorix.desktop.internal.Appearance;
import com.belnevo.pelvorix.desktop.internal.AdornmentOwner;
import com.belnevo.pelvorix.desktop.internal.AdornmentHost2;
import com.belnevo.pelvorix.desktop.internal.IPersistable;
import com.belnevo.pelvorix.desktop.internal.IOwnedObject;
import com.belnevo.pelvorix.desktop.internal.AdornmentRenderer;
import com.belnevo.pelvorix.desktop.internal.ChartCell;
import com.belnevo.pelvorix.desktop.internal.GraphicsContext;
import com.belnevo.pelvorix.desktop.internal.PersistenceContext;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.internal.ObjectBase;
import com.belnevo.sfxnet.internal.Canvas;
import com.belnevo.sfxnet.internal.Bounds;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/// <summary>
/// This Adornment draws a simple border around a chart element.
/// </summary>
/// <seealso cref="Adornment"/>
public final class SimpleBorder extends ObjectBase implements Adornment, Appearance, IPersistable, IOwnedObject, Serializable
{
    /// <summary>
    /// Standard constructor for the SimpleBorder Adornment.
    /// </summary>
    public SimpleBorder()
    {
        // The default type is SimpleBorderType.Color with an empty color, so until a color is set,
        // getColor takes it from the parent.
        this(SimpleBorderType.Color.mUnderlyingValue);
    }
    /// <summary>
    /// Constructor for a SimpleBorder adornment using given border type and color.
    /// </summary>
    /// <param name="type">Type of border to draw around chart element.</param>
    /// <param name="color">Color of the border.</param>
    public SimpleBorder(SimpleBorderType.Underlying type , Color color)
    {
        // The holders are created first and then filled through set, so the object keeps its own
        // holders rather than the argument references.
        super();
        this.borderType = new SimpleBorderType.Underlying();
        this.color = new Color();
        this.internalOpposite = new com.belnevo.sfxnet.System.Boolean(false);
        // With no parent, getColor returns the own color even when it is empty, and setters notify
        // nobody.
        this.parent = (AdornmentOwner)null;
        this.borderType.set(type);
        this.color.set(color);
    }
    /// <summary>
    /// Constructor for a SimpleBorder adornment using given border type.
    /// </summary>
    /// <param name="type">Type of border to draw around chart element.</param>
    public SimpleBorder(SimpleBorderType.Underlying type)
    {
        // Color.Empty means "no own color", which getColor and paint treat as a signal to fall
        // back to another color.
        this(type , Color.Empty);
    }
    /// <overload>Gets the flags for this Adornment.</overload>
    /// <inheritdoc />
    public AdornmentFlags.Underlying getFlags()
    {
        // Every border reports FullBorder; only border types ordered below SimpleBorderType.Light
        // also get Printable.
        AdornmentFlags.Underlying flags = AdornmentFlags.FullBorder.mUnderlyingValue.copy();
        if (SimpleBorderType.Underlying.lessThan(this.borderType , SimpleBorderType.Light.mUnderlyingValue).mValue)
            flags = AdornmentFlags.Underlying.or(flags , AdornmentFlags.Printable.mUnderlyingValue);
        return flags;
    }
    /// <inheritdoc />
    public AdornmentOwner getParent()
    {
        return this.parent;
    }
    /**
     * Host and parent are the same field, so setHost and setParentObject both replace the owner
     * that getParent returns.
     */
    public AdornmentHost2 getHost() { return this.parent; }

    public void setHost(AdornmentHost2 value)
    {
        // The cast throws ClassCastException for a host that is not an AdornmentOwner, so only
        // owners can be attached.
        this.parent = (AdornmentOwner)value;
    }
    /// <summary>
    /// Gets or sets the label for this adornment.
    /// </summary>
    /// <remarks>
    /// The setter does nothing.
    /// </remarks>
    public com.belnevo.sfxnet.System.String getLabel()
    {
        // The label is built from the runtime class's simple name on each call, so setLabel cannot
        // change it.
        return new com.belnevo.sfxnet.System.String(this.getClass().getSimpleName());
    }
    public void setLabel(com.belnevo.sfxnet.System.String value)
    {
    }
    /// <inheritdoc />
    public Color getColor()
    {
        // The fallback to the parent's border color happens only while the own color is empty.
        // Setting any non-empty color overrides the parent for good, and with no parent an empty
        // color is returned as is.
        if (com.belnevo.sfxnet.System.Object.notEqual(this.parent , (AdornmentOwner)null).mValue && this.color.isEmpty().mValue)
            return this.parent.getColor(ElementColor.Border.mUnderlyingValue.copy());
        return this.color;
    }
    public void setColor(Color value)
    {
        // The owner is told of the change with false for both arguments, unlike setBorderType.
        this.color.set(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.parent , (AdornmentOwner)null).mValue)
            this.parent.notifyChanged(new com.belnevo.sfxnet.System.Boolean(false) , new com.belnevo.sfxnet.System.Boolean(false));
    }
    /// <summary>
    /// Gets or sets the value used to draw the border on the opposite side of internal rectangle borders.
    /// </summary>
    public com.belnevo.sfxnet.System.Boolean getInternalOpposite()
    {
        return this.internalOpposite;
    }
    public void setInternalOpposite(com.belnevo.sfxnet.System.Boolean value)
    {
        this.internalOpposite.set(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.parent , (AdornmentOwner)null).mValue)
            this.parent.notifyChanged(new com.belnevo.sfxnet.System.Boolean(false) , new com.belnevo.sfxnet.System.Boolean(false));
    }
    /// <summary>
    /// Gets or sets the BorderType to use for this Adornment.
    /// </summary>
    public SimpleBorderType.Underlying getBorderType()
    {
        return this.borderType;
    }
    public void setBorderType(SimpleBorderType.Underlying value)
    {
        // A type change can alter the border's thickness in measure and layout, not just its
        // look. Here the owner is notified with true for both arguments, unlike the color and
        // InternalOpposite setters.
        this.borderType.set(value);
        if (com.belnevo.sfxnet.System.Object.notEqual(this.parent , (AdornmentOwner)null).mValue)
            this.parent.notifyChanged(new com.belnevo.sfxnet.System.Boolean(true) , new com.belnevo.sfxnet.System.Boolean(true));
    }
    /// <summary>
    /// Reads or writes the properties of this adornment through the given store.
    /// </summary>
    /// <param name="write">Write indicator.</param>
    /// <param name="store">Property store that encapsulates getting and setting of properties.</param>
    public void persist(com.belnevo.sfxnet.System.Boolean storing, PersistenceContext context) { readProperties(storing, context); }
    /**
     * Both directions use the same sequence: each property is handed to store.exchange, and the
     * field is then reassigned from what exchange leaves. The direction is therefore decided
     * inside the store, and the body ignores write. The keys "Type", "Color" and
     * "InternalOpposite" must stay in step with stored data.
     */
    public void readProperties(com.belnevo.sfxnet.System.Boolean write , PersistenceContext store)
    {
        // The default here matches the default constructor's type, so a store without a "Type"
        // entry yields the same border a new instance has.
        this.borderType.set((SimpleBorderType.Underlying)store.exchange((com.belnevo.sfxnet.System.String)new com.belnevo.sfxnet.System.String("Type") , this.borderType , SimpleBorderType.Color.mUnderlyingValue));
        PersistenceContext.ColorProperty colorProperty = new PersistenceContext.ColorProperty((com.belnevo.sfxnet.System.String)new com.belnevo.sfxnet.System.String("Color") , this.color);
        // The returned value is discarded, and the color is read back from colorProperty.value on
        // the next line.
        store.exchange(colorProperty).copy();
        this.color.set(colorProperty.value);
        // An absent "InternalOpposite" entry falls back to false, which is the value the
        // constructor sets.
        PersistenceContext.BoolProperty oppositeProperty = new PersistenceContext.BoolProperty((com.belnevo.sfxnet.System.String)new com.belnevo.sfxnet.System.String("InternalOpposite") , this.internalOpposite , new com.belnevo.sfxnet.System.Boolean(false));
        store.exchange(oppositeProperty).copy();
        this.internalOpposite.set(oppositeProperty.value);
    }

    /** paintBorder on a Java graphics (the public SimpleBorder's draw). */
    public void draw(com.belnevo.sfxnet.internal.GraphicsHandle g , Bounds rect , Color color) { paintBorder(new Canvas(g.getGraphics2D()) , rect , color); }

    /// <summary>
    /// Method used to paint a border using this Adornment's settings at the given bounds with the given canvas.
    /// </summary>
    /// <param name="canvas">The canvas to paint on and to retrieve scaling information from to set line widths.</param>
    /// <param name="rect">The bounds to paint the border.</param>
    /// <param name="color">The color used when the border has no color of its own.</param>
    public void paintBorder(Canvas canvas , Bounds rect , Color color)
    {
        // A throwaway context for a standalone paint. The caller's color goes into foreColor,
        // which paint uses only when getColor returns an empty color. enabled is true so the
        // background pass in paint runs only under the internal-back condition.
        GraphicsContext graphics = new GraphicsContext(canvas);
        ChartCell settings = new ChartCell();
        settings.foreColor.set(color);
        settings.enabled = new com.belnevo.sfxnet.System.Boolean(true);
        PaintBarState context = new PaintBarState();
        // endAnchor is this adornment and parent is the graphics wrapper; startAnchor stays unset,
        // and it is what the background pass in paint passes on.
        context.endAnchor = (Adornment)this;
        context.parent = graphics;
        Adornment.PaintArgs paintArgs = new Adornment.PaintArgs(AdornmentItem.Border.mUnderlyingValue , graphics , rect , settings , context);
        ((Adornment)this).paint(paintArgs).copy();
        // rect is overwritten with the bounds paint leaves, so the caller's rectangle ends up
        // describing the area inside the drawn border.
        rect.set(paintArgs.bounds);
        settings.set(paintArgs.settings);
        context.set(paintArgs.context);
        // The canvas is detached from the wrapper once painting ends, so the GraphicsContext no
        // longer refers to the caller's canvas.
        graphics.setCanvas((Canvas)null);
    }
    /// <inheritdoc />
    public AdornmentFlags.Underlying paint(Adornment.PaintArgs args)
    {
        // With type None nothing is drawn, but the background pass below still runs.
        if (SimpleBorderType.Underlying.notEqual(this.borderType , SimpleBorderType.None.mUnderlyingValue).mValue)
        {
            // The dock area comes from settings.count. Together with the item, it decides which
            // sides getBorderCoreFlags returns.
            DockArea.Underlying area = DockArea.Underlying.fromInt32(args.settings.count).copy();
            BorderCoreFlag.Underlying flags = (BorderCoreFlag.Underlying)this.getBorderCoreFlags(args.item.copy() , area.copy()).copy();
            BorderCoreType.Underlying coreType = this.getCoreType().copy();
            Color borderColor = this.getColor().copy();
            // Color precedence is own color, then the parent's border color (both through
            // getColor), then settings.foreColor.
            if (borderColor.isEmpty().mValue)
                borderColor.set(args.settings.foreColor);
            switch (args.item.mValue)
            {
                // Item value 0 draws one border with the computed flags. The bounds become the
                // rectangle drawBorder leaves in borderRect.
                case 0:
                {
                    BorderRenderer.BorderParams params = new BorderRenderer.BorderParams(args.graphics , args.bounds , coreType , flags , borderColor , new com.belnevo.sfxnet.System.Boolean(false));
                    BorderRenderer.drawBorder(params);
                    args.bounds.set(params.borderRect);
                    break;
                }
                // Item value 1 draws a strip along a single edge of the bounds and then removes
                // the strip's thickness from the bounds.
                case 1:
                {
                    // The thickness is measured by running insetRect on a zero-sized rectangle, so
                    // inset's width and height are just the amounts insetRect applies for these
                    // flags and core type.
                    Bounds inset = new Bounds(new Int32(0) , new Int32(0) , new Int32(0) , new Int32(0));
                    Bounds rect = args.bounds.copy();
                    com.belnevo.sfxnet.System.Boolean checkInner = new com.belnevo.sfxnet.System.Boolean(true);
                    // The two mixed types (raised inner with sunken outer, and sunken inner with
                    // raised outer) and flat types lose the Right and Bottom flags. Other types
                    // get Swap instead. The mixed types also skip the neighbour extension below.
                    if (!BorderCoreType.Underlying.equal(coreType , BorderCoreType.Underlying.or(BorderCoreType.RaisedInner.mUnderlyingValue , BorderCoreType.SunkenOuter.mUnderlyingValue)).mValue && !BorderCoreType.Underlying.equal(coreType , BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue)).mValue)
                    {
                        if (BorderCoreType.Underlying.notEqual(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Flat.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue)
                            flags = BorderCoreFlag.Underlying.and(flags , BorderCoreFlag.Underlying.complement(BorderCoreFlag.Underlying.or(BorderCoreFlag.Right.mUnderlyingValue , BorderCoreFlag.Bottom.mUnderlyingValue)));
                        else
                            flags = BorderCoreFlag.Underlying.or(flags , BorderCoreFlag.Swap.mUnderlyingValue);
                    }
                    else
                    {
                        checkInner = new com.belnevo.sfxnet.System.Boolean(false);
                        flags = BorderCoreFlag.Underlying.and(flags , BorderCoreFlag.Underlying.complement(BorderCoreFlag.Underlying.or(BorderCoreFlag.Right.mUnderlyingValue , BorderCoreFlag.Bottom.mUnderlyingValue)));
                    }
                    BorderRenderer.BorderRectArgs insetArgs = new BorderRenderer.BorderRectArgs(inset , coreType , flags , new com.belnevo.sfxnet.System.Boolean(true));
                    BorderRenderer.insetRect(insetArgs);
                    inset.set(insetArgs.rect);
                    Int32 insetWidth = Int32.valueOf(inset.getWidth()).copy();
                    Int32 insetHeight = Int32.valueOf(inset.getHeight()).copy();
                    // For example, if insetWidth is 2 and area is Left with rect.x at 100, the
                    // strip is x 98, width 2. For Right it stays at x 100, width 2.
                    if (AdornmentRenderer.isVerticalEdge(area.copy()).mValue)
                    {
                        if (DockArea.Underlying.equal(area , DockArea.Left.mUnderlyingValue).mValue)
                            rect.setX(Int32.subtract((Int32)rect.getLeft() , insetWidth));
                        rect.setWidth(insetWidth);
                    }
                    else
                    {
                        if (DockArea.Underlying.equal(area , DockArea.Top.mUnderlyingValue).mValue)
                            rect.setY(Int32.subtract((Int32)rect.getTop() , insetHeight));
                        rect.setHeight(insetHeight);
                    }
                    // When the settings name a neighbouring adornment in dockBottom, that
                    // adornment's layout reports leading and trailing amounts. The strip is
                    // stretched by these along the edge: on a vertical edge with y 10, height 50,
                    // leading 2 and trailing 1, it becomes y 8, height 53.
                    if (com.belnevo.sfxnet.System.Object.notEqual(args.settings.dockBottom , (Adornment)null).mValue && checkInner.mValue)
                    {
                        Int32 leading = new Int32(0);
                        Int32 trailing = new Int32(0);
                        Adornment.LayoutArgs layoutArgs = new Adornment.LayoutArgs((Adornment)this , area , leading , trailing);
                        args.settings.dockBottom.layout(layoutArgs);
                        leading.set(layoutArgs.leading);
                        trailing.set(layoutArgs.trailing);
                        if (AdornmentRenderer.isVerticalEdge(area.copy()).mValue)
                        {
                            rect.setY(Int32.subtract((Int32)rect.getY() , leading));
                            rect.setHeight(Int32.add((Int32)rect.getHeight() , Int32.add(leading , trailing)));
                        }
                        else
                        {
                            rect.setX(Int32.subtract((Int32)rect.getX() , leading));
                            rect.setWidth(Int32.add((Int32)rect.getWidth() , Int32.add(leading , trailing)));
                        }
                    }
                    // The strip is drawn into the local rect, so the borderRect read back on the
                    // next line does not reach args.bounds.
                    BorderRenderer.BorderParams params = new BorderRenderer.BorderParams(args.graphics , rect , coreType , flags , borderColor , new com.belnevo.sfxnet.System.Boolean(false));
                    BorderRenderer.drawBorder(params);
                    rect.set(params.borderRect);
                    // The bounds lose the strip thickness on the docked axis. For Right or Bottom
                    // the origin also moves by that amount: width 200 at x 0 with insetWidth 2
                    // becomes x 2, width 198.
                    if (AdornmentRenderer.isVerticalEdge(area.copy()).mValue)
                    {
                        if (DockArea.Underlying.equal(area , DockArea.Right.mUnderlyingValue).mValue)
                            args.bounds.setX(Int32.add((Int32)args.bounds.getX() , insetWidth));
                        args.bounds.setWidth(Int32.subtract((Int32)args.bounds.getWidth() , insetWidth));
                    }
                    else
                    {
                        if (DockArea.Underlying.equal(area , DockArea.Bottom.mUnderlyingValue).mValue)
                            args.bounds.setY(Int32.add((Int32)args.bounds.getY() , insetHeight));
                        args.bounds.setHeight(Int32.subtract((Int32)args.bounds.getHeight() , insetHeight));
                    }
                    break;
                }
                // Item value 2 draws an inner rectangle border, possibly paired with an
                // opposite-colored one.
                case 2:
                {
                    BorderCoreType.Underlying oppositeType = this.getOppositeCoreType().copy();
                    // When internalOpposite is false and the type is not flat, two borders are
                    // drawn: first the opposite type, then the regular type inside the rectangle
                    // the first one leaves. measure applies a second inset under the same
                    // condition. When internalOpposite is true, only one border is drawn, using
                    // the opposite type.
                    if (com.belnevo.sfxnet.System.Boolean.not(this.internalOpposite).mValue)
                    {
                        if (BorderCoreType.Underlying.equal(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Flat.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue)
                        {
                            BorderRenderer.BorderParams oppositeParams = new BorderRenderer.BorderParams(args.graphics , args.bounds , oppositeType , flags , borderColor , new com.belnevo.sfxnet.System.Boolean(false));
                            BorderRenderer.drawBorder(oppositeParams);
                            args.bounds.set(oppositeParams.borderRect);
                        }
                    }
                    else
                        coreType.set(oppositeType);
                    try
                    {
                        // The bounds again become drawBorder's borderRect, which the caller sees
                        // as the remaining inner area.
                        BorderRenderer.BorderParams params = new BorderRenderer.BorderParams(args.graphics , args.bounds , coreType , flags , borderColor , new com.belnevo.sfxnet.System.Boolean(false));
                        BorderRenderer.drawBorder(params);
                        args.bounds.set(params.borderRect);
                    }
                    catch (Throwable throwable)
                    {
                        throw throwable;
                    }
                    break;
                }
            }
        }
        // The background counts as internal only if the border mode is DockBorder.Internal and the
        // back color differs from both the fore color and transparent.
        com.belnevo.sfxnet.System.Boolean internalBack = (new com.belnevo.sfxnet.System.Boolean(DockBorder.Underlying.equal(args.settings.border , DockBorder.Internal.mUnderlyingValue).mValue && Color.notEqual(args.settings.backColor.copy() , args.settings.foreColor.copy()).mValue && Color.notEqual(args.settings.backColor.copy() , Color.getTransparent().copy()).mValue)).copy();
        // The background is painted when the settings are disabled, or when it is internal and the
        // paint bar has the Dispatch bit. Its resulting state and bounds replace the context and
        // bounds.
        if (com.belnevo.sfxnet.System.Boolean.not(args.settings.enabled).mValue || new com.belnevo.sfxnet.System.Boolean(internalBack.mValue && PaintBar.Underlying.notEqual(PaintBar.Underlying.and(args.context.paintBar , PaintBar.Dispatch.mUnderlyingValue) , new PaintBar.Underlying(0)).mValue).mValue)
        {
            AdornmentRenderer.PaintContext background = new AdornmentRenderer.PaintContext(args.context , args.bounds , args.context.startAnchor , args.settings.backColor);
            AdornmentRenderer.paint(background);
            args.context.set(background.state);
            args.bounds.set(background.bounds);
        }
        // Paint is returned whether or not anything was drawn, including for type None.
        return AdornmentFlags.Paint.mUnderlyingValue;
    }
    /// <summary>
    /// Shrinks the given bounds by the space the border takes.
    /// </summary>
    public void measure(Adornment.BoundsArgs args)
    {
        // Type None takes no room, so the bounds are left untouched.
        if (SimpleBorderType.Underlying.equal(this.borderType , SimpleBorderType.None.mUnderlyingValue).mValue)
            return;
        DockArea.Underlying area = DockArea.Underlying.fromInt32(args.dock).copy();
        BorderCoreFlag.Underlying flags = (BorderCoreFlag.Underlying)this.getBorderCoreFlags(args.item.copy() , area.copy()).copy();
        BorderCoreType.Underlying coreType = this.getCoreType().copy();
        Bounds original = args.bounds.copy();
        // Same flag trimming as paint's item-1 branch: for an internal border with a mixed or flat
        // type, Right and Bottom are removed before insetting.
        if (AdornmentItem.Underlying.equal(args.item , AdornmentItem.InternalBorder.mUnderlyingValue).mValue && (BorderCoreType.Underlying.equal(coreType , BorderCoreType.Underlying.or(BorderCoreType.RaisedInner.mUnderlyingValue , BorderCoreType.SunkenOuter.mUnderlyingValue)).mValue || BorderCoreType.Underlying.equal(coreType , BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue)).mValue || BorderCoreType.Underlying.notEqual(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Flat.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue))
            flags = BorderCoreFlag.Underlying.and(flags , BorderCoreFlag.Underlying.complement(BorderCoreFlag.Underlying.or(BorderCoreFlag.Right.mUnderlyingValue , BorderCoreFlag.Bottom.mUnderlyingValue)));
        BorderRenderer.BorderRectArgs insetArgs = new BorderRenderer.BorderRectArgs(args.bounds , coreType , flags , new com.belnevo.sfxnet.System.Boolean(true));
        BorderRenderer.insetRect(insetArgs);
        args.bounds.set(insetArgs.rect);
        // For an internal border, the origin on the docked side is put back to where it was, so
        // Left keeps its X and Top keeps its Y. Only the size reflects the inset.
        if (AdornmentItem.Underlying.equal(args.item , AdornmentItem.InternalBorder.mUnderlyingValue).mValue)
        {
            if (DockArea.Underlying.equal(area , DockArea.Left.mUnderlyingValue).mValue)
                args.bounds.setX(original.getX());
            else if (DockArea.Underlying.equal(area , DockArea.Top.mUnderlyingValue).mValue)
                args.bounds.setY(original.getY());
        }
        else if (AdornmentItem.Underlying.equal(args.item , AdornmentItem.InternalRectBorder.mUnderlyingValue).mValue)
            if (com.belnevo.sfxnet.System.Boolean.not(this.internalOpposite).mValue)
                if (BorderCoreType.Underlying.equal(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Flat.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue)
                {
                    // A second inset with the same type and flags reserves room for the extra
                    // opposite border that paint draws under this same condition.
                    BorderRenderer.BorderRectArgs oppositeArgs = new BorderRenderer.BorderRectArgs(args.bounds , coreType , flags , new com.belnevo.sfxnet.System.Boolean(true));
                    BorderRenderer.insetRect(oppositeArgs);
                    args.bounds.set(oppositeArgs.rect);
                }
    }
    /// <summary>
    /// Reports the border's thickness on each side of the given dock area.
    /// </summary>
    public void layout(Adornment.LayoutArgs args)
    {
        // The flags are computed and discarded; only the core type affects the result.
        getBorderCoreFlags(AdornmentItem.InternalBorder.mUnderlyingValue.copy() , args.dock.copy()).copy();
        BorderCoreType.Underlying coreType = this.getCoreType().copy();
        // The thickness counts the core-type bits set among Outer and Inner, so it is 0, 1 or 2.
        Int32 thickness = new Int32(0);
        if (BorderCoreType.Underlying.notEqual(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Outer.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue)
            Int32.increment(thickness);
        if (BorderCoreType.Underlying.notEqual(BorderCoreType.Underlying.and(coreType , (BorderCoreType.Underlying)BorderCoreType.Inner.mUnderlyingValue) , new BorderCoreType.Underlying(0)).mValue)
            Int32.increment(thickness);
        // Both sides get the thickness, and a horizontal edge then gives one less on the trailing
        // side. For example, thickness 2 on a horizontal edge yields leading 2 and trailing 1,
        // while thickness 0 yields trailing -1.
        args.leading.set(thickness);
        args.trailing.set(thickness);
        if (AdornmentRenderer.isHorizontalEdge(args.dock.copy()).mValue)
            Int32.decrement(args.trailing);
    }
    public void initialize()
    {
    }
    /// <inheritdoc />
    public com.belnevo.sfxnet.System.Boolean hasParent()
    {
        // This is true only once setHost or setParentObject has attached an owner.
        return com.belnevo.sfxnet.System.Object.notEqual(this.parent , (AdornmentOwner)null);
    }
    public com.belnevo.sfxnet.System.Object getParentObject()
    {
        return (com.belnevo.sfxnet.System.Object)this.parent;
    }
    /**
     * The value goes through setHost, so the cast to AdornmentOwner there applies here too.
     */
    public void setParentObject(com.belnevo.sfxnet.System.Object value)
    {
        (this instanceof Adornment ? this : (Adornment)null).setHost((AdornmentOwner)value);
    }
    /// <inheritdoc />
    @Override
    public com.belnevo.sfxnet.System.String toNetString()
    {
        // The display text is fixed and does not reflect the border type.
        return new com.belnevo.sfxnet.System.String("Simple Border");
    }
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeColor()
    {
        // The color is serialized only when one is set; an empty color stays inherited from the
        // parent.
        return com.belnevo.sfxnet.System.Boolean.not(this.color.isEmpty());
    }
    /// Gets the border core flags for the given adornment item and dock area.
    private BorderCoreFlag.Underlying getBorderCoreFlags(AdornmentItem.Underlying item , DockArea.Underlying area)
    {
        // Only an internal border uses the dock area. Areas 0 and 2 give Left and Right, and areas
        // 1 and 3 give Top and Bottom, each combined with Adjust. Any other item or area gets
        // Adjust with Rect.
        if (AdornmentItem.Underlying.equal(item , AdornmentItem.InternalBorder.mUnderlyingValue).mValue)
            switch(area.mValue)
            {
                case 0:
                {
                    return BorderCoreFlag.Underlying.or(BorderCoreFlag.Underlying.or(BorderCoreFlag.Adjust.mUnderlyingValue , BorderCoreFlag.Left.mUnderlyingValue) , BorderCoreFlag.Right.mUnderlyingValue);
                }
                case 1:
                {
                    return BorderCoreFlag.Underlying.or(BorderCoreFlag.Underlying.or(BorderCoreFlag.Adjust.mUnderlyingValue , BorderCoreFlag.Top.mUnderlyingValue) , BorderCoreFlag.Bottom.mUnderlyingValue);
                }
                case 2:
                {
                    return BorderCoreFlag.Underlying.or(BorderCoreFlag.Underlying.or(BorderCoreFlag.Adjust.mUnderlyingValue , BorderCoreFlag.Left.mUnderlyingValue) , BorderCoreFlag.Right.mUnderlyingValue);
                }
                case 3:
                {
                    return BorderCoreFlag.Underlying.or(BorderCoreFlag.Underlying.or(BorderCoreFlag.Adjust.mUnderlyingValue , BorderCoreFlag.Top.mUnderlyingValue) , BorderCoreFlag.Bottom.mUnderlyingValue);
                }
            }
        return BorderCoreFlag.Underlying.or(BorderCoreFlag.Adjust.mUnderlyingValue , BorderCoreFlag.Rect.mUnderlyingValue);
    }
    /// Gets the border core type needed to define a border type's core parameters.
    private BorderCoreType.Underlying getCoreType()
    {
        // Maps border type values 1 to 11 to core types. Any other value, including None's, gives
        // an empty core type, which has no Flat, Outer or Inner bits.
        switch(this.borderType.mValue)
        {
            case 1:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.Outer.mUnderlyingValue , BorderCoreType.Flat.mUnderlyingValue);
            }
            case 2:
            {
                return BorderCoreType.DarkOuter.mUnderlyingValue;
            }
            case 3:
            {
                return BorderCoreType.LightOuter.mUnderlyingValue;
            }
            case 4:
            {
                return BorderCoreType.SunkenOuter.mUnderlyingValue;
            }
            case 5:
            {
                return BorderCoreType.SunkenInner.mUnderlyingValue;
            }
            case 6:
            {
                return BorderCoreType.RaisedOuter.mUnderlyingValue;
            }
            case 7:
            {
                return BorderCoreType.RaisedInner.mUnderlyingValue;
            }
            case 8:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.RaisedInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue);
            }
            case 9:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenOuter.mUnderlyingValue , BorderCoreType.RaisedInner.mUnderlyingValue);
            }
            case 10:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue);
            }
            case 11:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.SunkenOuter.mUnderlyingValue);
            }
        }
        return new BorderCoreType.Underlying(0);
    }
    /// Gets the border core type needed to define the border colors of the opposite side.
    private BorderCoreType.Underlying getOppositeCoreType()
    {
        // For types 1 to 3, 9 and 10, this returns the same core type as getCoreType. The others
        // swap sunken and raised: for example, 4 maps SunkenOuter to RaisedOuter, and 11 maps
        // sunken inner plus outer to raised inner plus outer.
        switch(this.borderType.mValue)
        {
            case 1:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.Outer.mUnderlyingValue , BorderCoreType.Flat.mUnderlyingValue);
            }
            case 2:
            {
                return BorderCoreType.DarkOuter.mUnderlyingValue;
            }
            case 3:
            {
                return BorderCoreType.LightOuter.mUnderlyingValue;
            }
            case 4:
            {
                return BorderCoreType.RaisedOuter.mUnderlyingValue;
            }
            case 5:
            {
                return BorderCoreType.RaisedInner.mUnderlyingValue;
            }
            case 6:
            {
                return BorderCoreType.SunkenOuter.mUnderlyingValue;
            }
            case 7:
            {
                return BorderCoreType.SunkenInner.mUnderlyingValue;
            }
            case 8:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.SunkenOuter.mUnderlyingValue);
            }
            case 9:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenOuter.mUnderlyingValue , BorderCoreType.RaisedInner.mUnderlyingValue);
            }
            case 10:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.SunkenInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue);
            }
            case 11:
            {
                return BorderCoreType.Underlying.or(BorderCoreType.RaisedInner.mUnderlyingValue , BorderCoreType.RaisedOuter.mUnderlyingValue);
            }
        }
        return new BorderCoreType.Underlying(0);
    }
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object c)
    {
        // The values are copied into this object's own holders through set, but the parent
        // reference itself is shared with the source.
        super.copyFrom((SimpleBorder)c);
        this.borderType.set(((SimpleBorder)c).borderType);
        this.color.set(((SimpleBorder)c).color);
        this.internalOpposite.set(((SimpleBorder)c).internalOpposite);
        this.parent = ((SimpleBorder)c).parent;
        return (com.belnevo.sfxnet.System.Object)this;
    }
    @Override
    public void initializeClone()
    {
        super.initializeClone();
        // The holder fields are replaced with new default instances, so later set calls on this
        // object do not write into holders another instance still references.
        this.resetFields();
    }
    public void resetFields()
    {
        // The parent is not reset here, so a reset object keeps its owner.
        this.borderType = new SimpleBorderType.Underlying();
        this.color = new Color();
        this.internalOpposite = new com.belnevo.sfxnet.System.Boolean();
    }
    public static Assembly GetAssembly()
    {
        // Each call returns a new assembly descriptor instance.
        return (Assembly)new PelvoRix_WinForms_Adornments();
    }
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // A single marker byte comes first, and readObject consumes it before the fields. The
        // three fields must be written and read in the same order. The parent is not written, so a
        // deserialized border has no owner.
        stream.write(0);
        stream.writeObject(this.borderType);
        stream.writeObject(this.color);
        stream.writeObject(this.internalOpposite);
    }
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        stream.readByte();
        // Fresh holders are created before reading, and the values read from the stream then
        // replace them. The parent stays null.
        resetFields();
        this.borderType = (SimpleBorderType.Underlying)stream.readObject();
        this.color = (Color)stream.readObject();
        this.internalOpposite = (com.belnevo.sfxnet.System.Boolean)stream.readObject();
    }
    /// <summary>
    /// Type of border used by Adornment.
    /// </summary>
    private SimpleBorderType.Underlying borderType;
    /// <summary>
    /// Color of the border.
    /// </summary>
    private Color color;
    /// <summary>
    /// Flag which determines the setting for rendering the opposite border colors.
    /// </summary>
    private com.belnevo.sfxnet.System.Boolean internalOpposite;
    /**
     * This is the owner that setters notify and that getColor falls back to for the border color.
     * It is neither reset nor serialized.
     */
    private AdornmentOwner parent;
    /**
     * Streams written by earlier instances can be read only while this value stays unchanged.
     */
    private static final long serialVersionUID = 1079747704L;
}
