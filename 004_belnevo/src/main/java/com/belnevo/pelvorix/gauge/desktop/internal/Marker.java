/*
 * Indicator that draws a styled marker shape with a formatted label at the indicator's snapped
 * value. It holds style, size, position, custom position, text and label attributes; setters
 * validate where needed and call invalidateGauge. persistProperties exchanges those values with an
 * ObjectSerializer in a fixed key order. rootNode_Update builds the shape from the ResourceLibrary
 * template for the style and passes it, with the text and value, to an ItemRenderer. The shared
 * defaultStyle is filled by the static initializer and used by the no-argument constructor,
 * resetStyle and the style persistence default.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseSection;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class Marker extends Indicator implements com.belnevo.pelvorix.gauge.desktop.internal.GaugeElement, com.belnevo.pelvorix.gauge.desktop.internal.LabelHost, com.belnevo.pelvorix.gauge.desktop.internal.Labeled, Serializable
{
    /**
     * Starts as an empty MarkerStyle; the static block at the end of the class fills it from
     * createDefault before any instance can be created.
     */
    private static com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle defaultStyle = new com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle();
    private static final float defaultSizeValue = 2.0F;
    private static final Single defaultSize = new Single(2.0F);
    private static final com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying defaultPosition = new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying(2);
    private static final float defaultPositionCustomValue = 0.0F;
    private static final Single defaultPositionCustom = new Single(0.0F);
    private static final com.belnevo.sfxnet.System.String defaultText = new com.belnevo.sfxnet.System.String("%v");
    private com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle style = new com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle();
    private Single size = new Single(0.0F);
    private com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying position = new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying();
    private Single positionCustom = new Single(0.0F);
    /**
     * Stays null until the full constructor assigns the default text.
     */
    private com.belnevo.sfxnet.System.String text = (com.belnevo.sfxnet.System.String)null;
    private com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes label = (com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)null;

    /**
     * Chains to the style constructor, which adds Color.Empty, so all construction ends in the
     * three-argument constructor.
     */
    public Marker()
    {
        this(defaultStyle);
    }

    public Marker(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle style)
    {
        this(style, com.belnevo.sfxnet.System.Drawing.Color.Empty);
    }

    public Marker(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle style, Color color)
    {
        super(color);

        // setStyle runs after the base constructor and also calls invalidateGauge. The label
        // attributes are created last, with this marker as their host.
        setStyle(style);
        this.size.assign(defaultSize);
        this.position.assign(defaultPosition);
        this.text = defaultText;
        this.label = new com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes(this, new com.belnevo.sfxnet.System.Boolean(false));
    }

    public Single getSize()
    {
        return this.size;
    }

    public void setSize(Single value)
    {
        // Rejects zero and negative ratios: 0 or -1 throws ArgumentOutOfRangeException and leaves
        // the size unchanged, while 0.5 is accepted.
        if (Single.lessThanOrEqual(value, new Single(0.0F)).mValue) {
            throw new com.belnevo.sfxnet.internal.ArgumentOutOfRangeException(new com.belnevo.sfxnet.System.String("The Size ration should be greater than zero."));
        }

        this.size.assign(value);
        invalidateGauge();
    }

    public com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying getPosition()
    {
        return this.position;
    }

    public void setPosition(com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying value)
    {
        // Validation runs before the assignment, so if SizeValidator throws, both the position and
        // the gauge stay untouched.
        SizeValidator.validate(value.duplicate());

        this.position.assign(value);
        invalidateGauge();
    }

    public Single getPositionCustom()
    {
        return this.positionCustom;
    }

    public void setPositionCustom(Single value)
    {
        this.positionCustom.assign(value);
        invalidateGauge();
    }

    public com.belnevo.sfxnet.System.String getText()
    {
        return this.text;
    }

    public void setText(com.belnevo.sfxnet.System.String text)
    {
        // A null text is refused with ArgumentNullException; the field is replaced by reference,
        // not copied into.
        if (com.belnevo.sfxnet.System.String.areEqual(text, (com.belnevo.sfxnet.System.String)null).mValue) {
            throw new com.belnevo.sfxnet.internal.ArgumentNullException();
        }
        this.text = text;
        invalidateGauge();
    }

    public com.belnevo.sfxnet.System.String getFormattedText()
    {
        // Builds a new LabelBuilder from this marker on every call; nothing is cached between
        // calls.
        return new com.belnevo.pelvorix.gauge.desktop.internal.LabelBuilder(this).build();
    }

    public com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle getStyle()
    {
        return this.style;
    }

    public void setStyle(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle style)
    {
        this.style.assign(style);
        invalidateGauge();
    }

    public com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes getLabel()
    {
        return this.label;
    }

    /**
     * Hands out the indicator's scale as the BaseSection used for this marker.
     */
    @Override
    public BaseSection getScaleSection()
    {
        return getScale();
    }

    public com.belnevo.pelvorix.gauge.desktop.internal.Owner asRenderTarget()
    {
        return this;
    }

    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean serviced, ObjectSerializer serializer)
    {
        // Base properties go first, then Label, Position, PositionCustom, Size, Style and Text.
        // Each value entry pairs the current field with its default, and the entry's value is
        // copied back afterwards, so the serializer's value becomes the field.
        super.persistProperties(serviced, serializer);
        // The label object itself is handed over with the Reuse flag, so the field keeps the same
        // LabelAttributes instance.
        serializer.serializeObject(new com.belnevo.sfxnet.System.String("Label"), this.label, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.getValue());
        // Current and default positions are passed as duplicates; the object the serializer
        // returns is cast and assigned into the field.
        this.position.assign((com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying)serializer.serialize(new com.belnevo.sfxnet.System.String("Position"), this.position.duplicate(), defaultPosition.duplicate()));

        ObjectSerializer.ValueEntry entry = new ObjectSerializer.ValueEntry(new com.belnevo.sfxnet.System.String("PositionCustom"), this.positionCustom, defaultPositionCustom);
        serializer.serialize(entry).booleanValue();
        this.positionCustom.assign(entry.value);

        entry = new ObjectSerializer.ValueEntry(new com.belnevo.sfxnet.System.String("Size"), this.size, defaultSize);
        serializer.serialize(entry).booleanValue();
        this.size.assign(entry.value);

        // Style goes through ColorNames.persistStyle with the current and default values, and the
        // result replaces the style values.
        this.style.assign((com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)ColorNames.persistStyle(serviced, serializer, this.style.getValues(), defaultStyle.getValues()));

        // Text has no default in its entry, and the entry's text replaces the field by reference.
        ObjectSerializer.TextEntry textEntry = new ObjectSerializer.TextEntry(new com.belnevo.sfxnet.System.String("Text"), this.text);
        serializer.serialize(textEntry).booleanValue();
        this.text = textEntry.text;
    }

    /**
     * True only when the position differs from the default; resetPosition goes through
     * setPosition, so validation and redraw still run.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializePosition()
    {
        return com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying.notEqual(getPosition(), defaultPosition);
    }

    public void resetPosition()
    {
        setPosition(defaultPosition);
    }

    /**
     * Compares style values rather than the style objects.
     */
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle()
    {
        return com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.notEqual(getStyle().getValues(), defaultStyle.getValues());
    }

    public void resetStyle()
    {
        setStyle(defaultStyle);
    }

    @Override
    public void rootNode_Update(com.belnevo.sfxnet.System.Object sender, RenderContext context)
    {
        // The base update runs first; an invisible marker returns right after it, so nothing is
        // drawn.
        super.rootNode_Update(sender, context);
        if (com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) {
            return;
        }

        // The shape template is looked up by the current style values in the shared
        // ResourceLibrary instance.
        MarkerMetaData definition = ResourceLibrary.getInstance().getMarker(getStyle().getValues());
        com.belnevo.pelvorix.gauge.desktop.internal.FillShape shape = context.getBuilder().withDefinition(
                definition.getTemplate()).build(this, this);

        // getGauge() is cast to Gauge, so a gauge of another type fails here.
        shape.setRenderer(((com.belnevo.pelvorix.gauge.desktop.internal.Gauge)getGauge()).getRenderer());

        // ItemData bundles the root node, the formatted text, the shape and a copy of the snapped
        // value. MarkerRef gives the renderer this marker as label host, with a zero offset.
        com.belnevo.pelvorix.gauge.desktop.internal.ItemRenderer renderer = new com.belnevo.pelvorix.gauge.desktop.internal.ItemRenderer(new ItemData(getRootNode(), getFormattedText(), shape, getSnappedValue().copy()));
        renderer.render(new MarkerRef(this), context);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obj)
    {
        // Label attributes are not copied, so this marker keeps its own; the text String is shared
        // by reference.
        super.copyFrom((Marker)obj);
        this.style.assign(((Marker)obj).style);
        this.size.assign(((Marker)obj).size);
        this.position.assign(((Marker)obj).position);
        this.positionCustom.assign(((Marker)obj).positionCustom);
        this.text = ((Marker)obj).text;

        return this;
    }

    @Override
    public void reset()
    {
        // After the base reset, initFields puts fresh style, size, position and custom-position
        // objects in place; text and label keep their values.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        this.style = new com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle();
        this.size = new Single();
        this.position = new com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying();
        this.positionCustom = new Single();
    }

    /// <summary>
    /// Gets the Assembly object for the PelvoRix.WinForms.Gauge assembly.
    /// </summary>
    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    /**
     * Wraps a marker as an OwnerProvider for ItemRenderer; the host is the marker and the offset
     * is always 0.
     */
    private static class MarkerRef extends com.belnevo.sfxnet.System.Object implements com.belnevo.pelvorix.gauge.desktop.internal.OwnerProvider, Serializable
    {
        private Marker owner = (Marker)null;

        public MarkerRef(Marker owner)
        {
            this.owner = owner;
        }

        public com.belnevo.pelvorix.gauge.desktop.internal.LabelHost getHost()
        {
            return this.owner;
        }

        public Single getOffset()
        {
            return new Single(0.0F);
        }

        private void writeObject(ObjectOutputStream out) throws IOException {
            out.write(0x01);
            out.writeObject(this.owner);
        }

        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            int version = in.readByte();
            // writeObject always writes 1, so the owner is read back for any stream this class
            // wrote.
            if (version > 0)
                this.owner = ((com.belnevo.pelvorix.gauge.desktop.internal.Marker)in.readObject());
        }

        private static final long serialVersionUID = 1515849533;
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.write(0x01);
        out.writeObject(this.style);
        out.writeObject(this.size);
        out.writeObject(this.position);
        out.writeObject(this.positionCustom);
        out.writeObject(this.text);
        out.writeObject(this.label);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        int version = in.readByte();
        // initFields creates fresh objects, and each one is then replaced in write order: style,
        // size, position, custom position, text.
        initFields();
        this.style = ((com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle)in.readObject());
        this.size = ((com.belnevo.sfxnet.System.Single)in.readObject());
        this.position = ((com.belnevo.pelvorix.gauge.desktop.internal.Position.Underlying)in.readObject());
        this.positionCustom = ((com.belnevo.sfxnet.System.Single)in.readObject());
        this.text = ((com.belnevo.sfxnet.System.String)in.readObject());
        // For a version byte of 0 the label is not read and stays null, because deserialization
        // skips this class's field initializers and initFields never sets the label.
        if (version > 0)
            this.label = ((com.belnevo.pelvorix.gauge.desktop.internal.LabelAttributes)in.readObject());
    }

    static {
        // Runs after every static field initializer, so defaultStyle already exists when
        // createDefault's values are assigned into it.
        defaultStyle.assign(com.belnevo.pelvorix.gauge.desktop.internal.MarkerStyle.createDefault());
    }

    private static final long serialVersionUID = -1717030326;
}
