/*
 * Abstract gauge element that draws a colored band over a value range of a scale. It holds a
 * thickness fraction from 0 to 1, an alternate color, a hatch pattern, a fill type, a gradient
 * flag and a border. Setters store the new value into the field's existing object and then call
 * invalidate. On each root-node update the strip clears its children and, when visible, adds one
 * SectionShapeNode fed by a StripWrapper that reads the strip's properties on demand. The gauge,
 * the palette color and the index are all found through the scale given to setScale, so a strip
 * with no scale has no gauge and index -1.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.Range;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Double;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Drawing2D.HatchStyle;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.internal.EmptyImageException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Strip extends Range
  implements ScaleElement, SectionBarElement, Serializable {
    /**
     * Field objects are updated in place by assign in setters, the constructor and copyFrom, and
     * getters return these same objects, so a caller that mutates one changes the strip without an
     * invalidate.
     */
    private Single thickness = new Single(0.0F);
    private Color alternateColor = new Color();
    private HatchStyle.Underlying pattern = new HatchStyle.Underlying();
    private StripFillType.Underlying fillType = new StripFillType.Underlying();
    private Boolean useFullRangeForGradient = new Boolean(false);
    /**
     * Created in the constructor with the StripBorder palette target; copyFrom never replaces it.
     */
    private BarBorder border = null;
    /**
     * Owning scale; lookups of gauge, palette color and index all go through it.
     */
    private Scale scale = null;

    private static final HatchStyle.Underlying defaultPattern = new HatchStyle.Underlying(3);
    /**
     * Fill type 0 is Solid in StripFillType.
     */
    private static final StripFillType.Underlying defaultFillType = new StripFillType.Underlying(0);
    private static final boolean defaultFlag = false;
    private static final Boolean defaultUseFullRangeForGradient = new Boolean(false);

    /**
     * Adapter given to SectionShapeNode as its ScaleAppearance; each getter forwards to the strip
     * at call time, so property changes show without building a new adapter.
     */
    private static class StripWrapper extends Object
      implements ScaleAppearance, Serializable
    {
        private Strip strip = null;
        private static final long serialVersionUID = -1621301186L;

        public StripWrapper(Strip strip) {
            this.strip = strip;
        }

        /**
         * Converts a copy of the thickness fraction to device units through the gauge's rendering
         * context, so it needs a strip attached to a scale that has a gauge, since getGauge
         * returns null otherwise.
         */
        public Single getScaledThickness() {
            return this.strip.getGauge().getRenderingContext().scaleToDevice(this.strip.getThickness().copy());
        }

        public Single getAbsoluteThickness()
        {
            return this.strip.getAbsoluteThickness();
        }

        /**
         * The minimum the shape node sees is the strip's span, and the maximum is its absolute
         * span.
         */
        public Double getMinimum()
        {
            return this.strip.getSpan();
        }

        public Double getMaximum()
        {
            return this.strip.getAbsoluteSpan();
        }

        public Boolean getUseFullRangeForGradient()
        {
            return this.strip.getUseFullRangeForGradient();
        }

        public BarBorder getBorder()
        {
            return this.strip.getBorder();
        }

        /**
         * getEffectiveColor yields the alternate color with its palette fallback, while getColor
         * yields the strip's computed effective color.
         */
        public Color getEffectiveColor()
        {
            return this.strip.getAlternateColor();
        }

        public Color getColor()
        {
            return this.strip.computeEffectiveColor();
        }

        public HatchStyle.Underlying getPattern()
        {
            return this.strip.getPattern();
        }

        public StripFillType.Underlying getFillType()
        {
            return this.strip.getFillType();
        }

        // ScaleAppearance under the names SectionBar calls.
        public Single getBorderWidth() { return getAbsoluteThickness(); }
        /**
         * getBarWidth is the device-scaled thickness and getBorderWidth the absolute one;
         * isInteractive reports the full-range gradient flag.
         */
        public Single getBarWidth() { return getScaledThickness(); }
        public Color getFillColor() { return getEffectiveColor(); }
        public Color getBackColor() { return getColor(); }
        public HatchStyle.Underlying getHatchStyle() { return getPattern(); }
        public StripFillType.Underlying getStripFillType() { return getFillType(); }
        public Double getMinValue() { return getMinimum(); }
        public Double getMaxValue() { return getMaximum(); }
        public Boolean isInteractive() { return getUseFullRangeForGradient(); }

        private void writeObject(ObjectOutputStream stream) throws IOException {
            // stream format version
            stream.write(1);

            // Only the strip is written, and readObject reads it back only when the version byte
            // is above 0.
            stream.writeObject(this.strip);
        }

        private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
        {
            byte version = stream.readByte();

            if (version > 0) {
                this.strip = ((Strip)stream.readObject());
            }
        }
    }

    /**
     * The default range comes from Range.defaultMin and Range.defaultMax, with an empty color.
     */
    public Strip()
    {
        this(Range.defaultMin, Range.defaultMax);
    }

    public Strip(Double min, Double max)
    {
        this(min, max, Color.Empty);
    }

    /**
     * getDefaultThickness is called here, before any subclass constructor body runs, so an
     * override must not depend on subclass fields.
     */
    public Strip(Double min, Double max, Color color) {
        super(min, max, color);
        this.thickness.assign(getDefaultThickness());
        this.alternateColor.assign(Color.Empty);
        this.pattern.assign(defaultPattern);
        this.fillType.assign(defaultFillType);
        this.useFullRangeForGradient.assign(defaultUseFullRangeForGradient);
        this.border = new BarBorder(this, PaletteMappingTarget.StripBorder.mUnderlyingValue.copy());
    }

    @Override
    public PaletteMappingTarget.Underlying getPaletteMappingTarget()
    {
        return PaletteIndexMapper.fromIndex(getIndex().copy());
    }

    @Override
    public BaseGauge getGauge()
    {
        // Returns null while no scale is set, so callers must handle a detached strip.
        if (Scale.notEqual(this.scale, null).mValue) {
            return this.scale.getGauge();
        }
        return null;
    }

    public Scale getScale()
    {
        return this.scale;
    }

    /**
     * Changing the owner also changes getIndex, the palette color fallback and getGauge, hence the
     * invalidate.
     */
    public void setScale(Scale value)
    {
        this.scale = value;
        invalidate();
    }

    public Single getThickness()
    {
        return this.thickness;
    }

    public void setThickness(Single value)
    {
        // Bounds are inclusive: 0 and 1 pass, while 1.2 or -0.1 throw EmptyImageException and
        // leave the thickness unchanged and invalidate uncalled.
        if ((Single.lessThan(value, new Single(0.0F))).mValue || (Single.greaterThan(value, new Single(1.0F))).mValue) {
            throw new EmptyImageException(new String("The tickness should be between 0 and 1."));
        }
        this.thickness.assign(value);
        invalidate();
    }

    protected abstract Single getDefaultThickness();

    @Override
    public Scale resolveScale()
    {
        return this.scale;
    }

    @Override
    public ColorSource resolveHost()
    {
        return this;
    }

    /**
     * Both ends of the range are always allowed for strips.
     */
    @Override
    public Boolean resolveMinAllowed()
    {
        return new Boolean(true);
    }

    @Override
    public Boolean resolveMaxAllowed()
    {
        return new Boolean(true);
    }

    public BarBorder getBorder()
    {
        return this.border;
    }

    public Color getEffectiveColor2() { return getAlternateColor(); }

    public Color getAlternateColor()
    {
        // an empty alternate color falls back to the gauge palette color for this strip
        if ((Color.equal(this.alternateColor.copy(), Color.Empty.copy())).mValue && 
          (Scale.notEqual(resolveScale(), null)).mValue && (BaseGauge.notEqual(getGauge(), null)).mValue) {
            // The index is the strip's position in the scale's strip list, and the gauge is cast
            // to Gauge to read the palette; a non-empty alternate color is returned as the live
            // field.
            return ((Gauge)getGauge()).getPaletteColor(getIndex().copy());
        }

        return this.alternateColor;
    }

    public void setAlternateColor(Color value) {
        this.alternateColor.assign(value);
        invalidate();
    }

    private Boolean getDefaultEnabled() {
        return new Boolean(true);
    }

    public HatchStyle.Underlying getPattern()
    {
        return this.pattern;
    }

    public void setPattern(HatchStyle.Underlying value)
    {
        this.pattern.assign(value);
        invalidate();
    }

    public StripFillType.Underlying getFillType()
    {
        return this.fillType;
    }

    public void setFillType(StripFillType.Underlying value)
    {
        // Validation runs before the assignment, so the field changes only once validate returns.
        SizeValidator.validate(value.copy());
        this.fillType.assign(value);
        invalidate();
    }

    public Boolean getUseFullRangeForGradient()
    {
        return this.useFullRangeForGradient;
    }

    public void setUseFullRangeForGradient(Boolean value)
    {
        this.useFullRangeForGradient.assign(value);
        invalidate();
    }

    /**
     * Position in the owning scale's strip collection, which reports the last match, or -1 when
     * detached; it feeds both the palette color fallback and getPaletteMappingTarget.
     */
    private Int32 getIndex() {
        if (Scale.notEqual(resolveScale(), null).mValue) {
            return resolveScale().getStrips().indexOf(this);
        }

        return Int32.negate(new Int32(1));
    }

    @Override
    protected void persistProperties(Boolean noOverride, ObjectSerializer serializer)
    {
        // Base properties are processed first, then this class's named properties in a fixed
        // order.
        super.persistProperties(noOverride.copy(), serializer);

        // Each item carries the live value and, for most properties, a default; after the
        // serializer call the item's value is assigned back, so whatever the serializer leaves in
        // the item becomes the field's value.
        ObjectSerializer.ColorItem colorItem = new ObjectSerializer.ColorItem(new String("AlternateColor"), this.alternateColor);
        serializer.serializeColor(colorItem).copy();
        this.alternateColor.assign(colorItem.value);

        // The existing border object is passed with the Reuse flag instead of a new one.
        serializer.serializeObject(new String("Border"), this.border, null, ObjFlags.Reuse.mUnderlyingValue.copy());

        // Enum values go through with their static defaults, and each result is cast back and
        // assigned in place.
        this.fillType.assign((StripFillType.Underlying)serializer.serializeEnum(new String("FillType"), this.fillType.copy(), defaultFillType.copy()));
        this.pattern.assign((HatchStyle.Underlying)serializer.serializeEnum(new String("Pattern"), this.pattern.copy(), defaultPattern.copy()));

        // The default is the subclass's getDefaultThickness, the same value
        // ShouldSerializeThickness compares against.
        ObjectSerializer.SingleItem singleItem = new ObjectSerializer.SingleItem(new String("Thickness"), this.thickness, getDefaultThickness());
        serializer.serializeSingle(singleItem).copy();
        this.thickness.assign(singleItem.value);

        ObjectSerializer.BooleanItem booleanItem = new ObjectSerializer.BooleanItem(new String("UseFullRangeForGradient"), this.useFullRangeForGradient, defaultUseFullRangeForGradient);
        serializer.serializeBoolean(booleanItem).copy();
        this.useFullRangeForGradient.assign(booleanItem.value);
    }

    @Override
    public void rootNode_Update(Object sender, RenderContext rc)
    {
        // Children are cleared first, so a hidden strip leaves an empty node and repeated updates
        // never stack shapes.
        getRootNode().getChildren().Clear();

        if (Boolean.not(isVisible()).mValue) {
            return;
        }

        // A new adapter and one shape node are built on every update.
        StripWrapper stripWrapper = new StripWrapper(this);
        getRootNode().getChildren().Add(new SectionShapeNode(this, stripWrapper, resolveScale()));
    }

    /**
     * True only when the thickness differs from the subclass default; resetThickness restores it
     * through setThickness, so the reset also invalidates.
     */
    public Boolean ShouldSerializeThickness() {
        Single single = getThickness();
        Single singleValue = getDefaultThickness();

        return Single.notEqual(single, singleValue);
    }

    public void resetThickness()
    {
        setThickness(getDefaultThickness());
    }

    public abstract Single getAbsoluteThickness();

    /**
     * Compares the raw field, not getAlternateColor, so a palette fallback color is never reported
     * as needing serialization.
     */
    public Boolean ShouldSerializeAlternateColor()
    {
        Color color = this.alternateColor;
        Color colorValue = Color.Empty;

        return Color.notEqual(color.copy(), colorValue.copy());
    }

    public void resetAlternateColor()
    {
        Color color = Color.Empty;
        setAlternateColor(color);
    }

    @Override
    public Object copyFrom(Object objectFrom)
    {
        // The argument must be a Strip; values are copied into this strip's own field objects, the
        // scale reference is shared, and the border is left untouched.
        super.copyFrom((Strip)objectFrom);

        this.thickness.assign(((Strip)objectFrom).thickness);
        this.alternateColor.assign(((Strip)objectFrom).alternateColor);
        this.pattern.assign(((Strip)objectFrom).pattern);
        this.fillType.assign(((Strip)objectFrom).fillType);
        this.useFullRangeForGradient.assign(((Strip)objectFrom).useFullRangeForGradient);
        this.scale = ((Strip)objectFrom).scale;

        return this;
    }

    @Override
    public void reset()
    {
        // initFields runs after the base reset and replaces the value field objects with
        // default-constructed ones, so references taken from getters beforehand stop tracking the
        // strip.
        super.reset();
        initFields();
    }

    @Override
    public void initFields()
    {
        // Border and scale are left as they are.
        this.thickness = new Single();
        this.alternateColor = new Color();
        this.pattern = new HatchStyle.Underlying();
        this.fillType = new StripFillType.Underlying();
        this.useFullRangeForGradient = new Boolean();
    }

    public static Assembly GetAssembly()
    {
        // Returns a new assembly object on each call.
        return new PelvoRix_WinForms_Gauge();
    }

    private static final long serialVersionUID = -367572318L;

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // stream format version
        stream.write(1);

        // This order must match readObject: the five value fields, then border, then scale.
        stream.writeObject(this.thickness);
        stream.writeObject(this.alternateColor);
        stream.writeObject(this.pattern);
        stream.writeObject(this.fillType);
        stream.writeObject(this.useFullRangeForGradient);
        stream.writeObject(this.border);
        stream.writeObject(this.scale);
    }

    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        byte version = stream.readByte();

        // Fills every field with a fresh object before the reads replace them.
        initFields();

        this.thickness = ((Single)stream.readObject());
        this.alternateColor = ((Color)stream.readObject());
        this.pattern = ((HatchStyle.Underlying)stream.readObject());
        this.fillType = ((StripFillType.Underlying)stream.readObject());
        this.useFullRangeForGradient = ((Boolean)stream.readObject());

        // Only streams whose version is above 0 carry the border, so for version 0 it is not read.
        if (version > 0) {
            this.border = ((BarBorder)stream.readObject());
        }
        this.scale = ((Scale)stream.readObject()); } 
}
