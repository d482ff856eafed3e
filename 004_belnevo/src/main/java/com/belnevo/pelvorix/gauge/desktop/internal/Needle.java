/*
 * Radial-scale needle that draws a line shape from the template for its style. The line's length
 * is the radius fraction times the template height, and its angular range runs from 0 to the angle
 * of the snapped value. Style and radius are its own state; setters check values and call
 * invalidateGauge, persistProperties exchanges them with an ObjectSerializer, and Java
 * serialization writes them after a version byte. getColors and getMaskTypes return parallel
 * two-item arrays, and getChildItems adds the scale's cap when the cap's findNeedle returns this
 * needle. Several paths cast getScale() to RadialScale.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.VectorialEngine.MaskTypes;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Needle extends com.belnevo.pelvorix.gauge.desktop.internal.Indicator implements com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement, com.belnevo.pelvorix.gauge.desktop.internal.Styled, Serializable
{
    /**
     * Empty until the static block at the end of the class assigns the createDefault values.
     */
    private static com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle defaultStyle = new com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle();
    private static final float defaultRadiusValue = 0.95F;
    /**
     * A fraction: rootNode_Update multiplies it by the template height.
     */
    private static final Single defaultRadius = new Single(0.95F);
    private com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle style = new com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle();
    private Single radius = new Single(0.0F);

    public Needle(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle style, Color color)
    {
        super(color);
        // setStyle also calls invalidateGauge while the needle is still being constructed.
        setStyle(style);

        this.radius.assign(defaultRadius);
    }

    public Needle(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle style)
    {
        this(style, Color.Empty);
    }

    public Needle()
    {
        this(defaultStyle);
    }

    public Single getRadius()
    {
        return this.radius;
    }

    public void setRadius(Single value)
    {
        // Zero and negative radii throw ArgumentOutOfRangeException and leave the radius
        // unchanged; for example, -0.1 throws and 0.5 is accepted.
        if (Single.lessThanOrEqual(value, new Single(0.0F)).mValue) {
            throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("The radius should be greater than zero."));
        }

        this.radius.assign(value);
        invalidateGauge();
    }

    public com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle getStyle()
    {
        return this.style;
    }

    public void setStyle(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle style)
    {
        this.style.assign(style);
        invalidateGauge();
    }

    public Color[] getColors()
    {
        // Index 0 is this needle's effective color and index 1 is the cap color, matching the
        // Color and CapColor order of getMaskTypes. A scale that is not a RadialScale fails the
        // cast.
        Color capColor = ((RadialScale)getScale()).getCap().computeEffectiveColor();
        return new Color[] { computeEffectiveColor(), capColor };
    }

    public MaskTypes.Underlying[] getMaskTypes()
    {
        return new MaskTypes.Underlying[] { MaskTypes.Color.mUnderlyingValue, MaskTypes.CapColor.mUnderlyingValue };
    }

    @Override
    public com.belnevo.sfxnet.System.Boolean isDraggableDefault()
    {
        // Needles default to draggable.
        return new com.belnevo.sfxnet.System.Boolean(true);
    }

    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean serviced, ObjectSerializer serializer)
    {
        super.persistProperties(serviced, serializer);
        // Style is exchanged first, then the radius under the key "Size"; the entry's value is
        // copied back into the radius.
        this.style.assign((com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)ColorNames.persistStyle(serviced, serializer, this.style.getValues(), defaultStyle.getValues()));

        ObjectSerializer.ValueEntry entry = new ObjectSerializer.ValueEntry(new com.belnevo.sfxnet.System.String("Size"), this.radius, defaultRadius);
        serializer.serialize(entry).booleanValue();
        this.radius.assign(entry.value);
    }

    public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle()
    {
        // Compares style values, not the style objects; resetStyle goes through setStyle, so the
        // gauge redraws.
        return com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.notEqual(getStyle().getValues(), defaultStyle.getValues());
    }

    public void resetStyle()
    {
        setStyle(defaultStyle);
    }

    @Override
    protected TextItem[] getChildItems()
    {
        ArrayList list = new ArrayList();
        // Base child items come first, so the cap, when added, is always last.
        list.addRange((com.belnevo.sfxnet.internal.ICollection)Array.wrap(super.getChildItems()));
        // The cap is added only when the needle is on a gauge, the cap is visible, and the needle
        // the cap finds is this one.
        if (BaseGauge.notEqual(getGauge(), (BaseGauge)null).mValue) {
            RadialScale scale = (RadialScale)getScale();
            com.belnevo.pelvorix.gauge.desktop.internal.RadialCap cap = scale.getCap();
            if ((cap.isVisible().mValue) && (Needle.areEqual(cap.findNeedle(), this).mValue)) {
                list.add(cap);
            }
        }
        // The list goes back to a TextItem array through the TextItem runtime type.
        return (TextItem[])(TextItem[])Array.unwrap(list.toArray(Type.fromClass(TextItem.class)));
    }

    @Override
    public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext context)
    {
        super.rootNode_Update(sender, context);
        // The base update always runs; an invisible needle returns after it without building a
        // shape.
        if (com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) {
            return;
        }

        NeedleMetaData definition = ResourceLibrary.getInstance().getNeedle(getStyle().getValues());
        com.belnevo.pelvorix.gauge.desktop.internal.LineFill shape = (com.belnevo.pelvorix.gauge.desktop.internal.LineFill)context.getBuilder().withDefinition(
                definition.getTemplate()).build(this, this);
        shape.setRenderer(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge)getGauge()).getRenderer());
        // The shape joins the root node's children before its length and range are set.
        getRootNode().getChildren().Add(shape);
        // Length is radius times template height; radius 0.95 with a height of 200 gives 190.
        shape.setLength(Single.multiply(getRadius(), shape.getMetrics().getHeight()));
        // The range runs from 0 to the angle the radial scale gives for a copy of the snapped
        // value.
        shape.setRange(new com.belnevo.pelvorix.gauge.desktop.internal.SingleRange(new Single(0.0F), ((RadialScale)getScale()).valueToAngle(getSnappedValue().copy())));
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        // Base state is copied first; the cast fails with ClassCastException if obj is not a
        // Needle.
        super.copyFrom((Needle)obj);
        this.style.assign(((Needle)obj).style);
        this.radius.assign(((Needle)obj).radius);

        return this;
    }

    @Override
    public void reset()
    {
        // After the base reset, initFields swaps in a new NeedleStyle and a new Single rather than
        // the defaults.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        this.style = new com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle();
        this.radius = new Single();
    }

    /// <summary>
    /// Gets the Assembly object for the PelvoRix.WinForms.Gauge assembly.
    /// </summary>
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0x01);
        out.writeObject(this.style);
        out.writeObject(this.radius);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // The version byte is not checked; fresh fields are created, then replaced by the stored
        // style and radius in write order.
        int version = in.readByte();
        initFields();
        this.style = ((com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle)in.readObject());
        this.radius = ((com.belnevo.sfxnet.System.Single)in.readObject());
    }

    static {
        // Runs after all static field initializers, so defaultStyle exists when the createDefault
        // values are assigned into it.
        defaultStyle.assign(com.belnevo.pelvorix.gauge.desktop.internal.NeedleStyle.createDefault());
    }

    private static final long serialVersionUID = 1517703017;
}
