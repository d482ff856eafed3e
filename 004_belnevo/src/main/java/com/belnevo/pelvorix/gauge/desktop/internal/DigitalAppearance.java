/*
 * Holds the display settings of a digital panel: glyph size, character style, off-digit
 * transparency and layout. Whenever rootNode_Update runs, it turns the panel's formatted value
 * into a tree of glyph nodes. The setters for size, style and transparency store the value and
 * then invalidate the gauge. The digit renderer is chosen lazily from the mapping type of the
 * current style's settings. Settings persist both as named properties with defaults through
 * persistProperties and through Java serialization with a leading version byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.PaletteMappingTarget;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.BaseElement;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Single;
import com.belnevo.sfxnet.internal.PointF;
import com.belnevo.sfxnet.internal.SizeCollection;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DigitalAppearance extends BaseElement implements AppearanceProvider, GaugeElement, StyledElement, CharacterRenderable, Serializable {

    /**
     * Default values are written into the existing field objects with assign; the layout
     * attributes are created with a reference to this element.
     */
    public DigitalAppearance(DigitalPanel panel) {
        this.digitalPanel = panel;
        this.size.assign(defaultSize);
        this.offDigitTransparency.assign(defaultOffDigitTransparencyByte);
        this.layoutAttributes = new LayoutAttributes(this, new com.belnevo.sfxnet.System.Boolean(false));
        this.style.assign(DigitalAppearance.defaultStyle);
    }

    /**
     * Used by the constructor, by initFields, and by persistProperties as the default of the
     * OffDigitTransparency property.
     */
    private static final short defaultOffDigitTransparency = 15;
    private static final com.belnevo.sfxnet.System.Byte defaultOffDigitTransparencyByte = new com.belnevo.sfxnet.System.Byte(defaultOffDigitTransparency);

    public com.belnevo.sfxnet.System.Byte getOffDigitTransparency() {
        return this.offDigitTransparency;
    }
    public void setOffDigitTransparency(com.belnevo.sfxnet.System.Byte value) {
        this.offDigitTransparency.assign(value);
        invalidateGauge();
    }
    private com.belnevo.sfxnet.System.Byte offDigitTransparency = new com.belnevo.sfxnet.System.Byte((short) 0);
    private static final float defaultDigitSpacing = 0.25f;
    /**
     * Spacing between digits, in digit widths; a static constant with no setter, so every instance
     * uses 0.25.
     */
    private Single getDigitSpacing() {
        return digitSpacing;
    }
    private static final Single digitSpacing = new Single(defaultDigitSpacing);
    private static final float defaultSizeValue = 0.4f;
    public Single getSize() {
        return this.size;
    }
    /**
     * Values at or below zero throw InvalidValueException before the field changes, so a size of 0
     * leaves the old size in place.
     */
    public void setSize(Single value) {
        if (Single.lessOrEqual(value, new Single(0.0f)).mValue) {
            throw new com.belnevo.sfxnet.internal.InvalidValueException(new com.belnevo.sfxnet.System.String("The length should be greater than zero."));
        }
        this.size.assign(value);
        invalidateGauge();
    }
    private static final Single defaultSize = new Single(defaultSizeValue);
    private Single size = new Single(0.0f);
    /**
     * Size times the rendering context scale, e.g. 0.4 at scale 2 gives 0.8; rootNode_Update then
     * converts this to device units.
     */
    private Single getScaledSize() {
        return Single.multiply(getSize(), getGauge().getRenderingContext().getScale());
    }
    public CharacterStyleDefinition getStyle() {
        return this.style;
    }
    public void setStyle(CharacterStyleDefinition styleValue) {
        this.style.assign(styleValue);
        invalidateGauge();
    }
    private static CharacterStyleDefinition defaultStyle = new CharacterStyleDefinition();
    static {
    // Runs when the class loads, so the shared default is filled from
    // CharacterStyleDefinition.getDefault() before any constructor reads it.
    DigitalAppearance.defaultStyle.assign(CharacterStyleDefinition.getDefault());
    }
    private CharacterStyleDefinition style = new CharacterStyleDefinition();
    private LayoutAttributes layoutAttributes = (LayoutAttributes) null;
    private DigitRenderer digitRenderer = (DigitRenderer) null;
    private DigitRenderer getDigitRenderer() {
        // Builds a LedDigitRenderer when the mapping type is Led and the current renderer is
        // missing or not a LedDigitRenderer; for any other mapping type it builds a
        // LcdDigitRenderer under the same test. Otherwise the existing renderer is reused, so a
        // style change that alters the mapping type swaps the renderer on the next call.
        if ((new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.areEqual(this.digitRenderer, (DigitRenderer)null).mValue || com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(digitRenderer instanceof LedDigitRenderer)).mValue).mValue && DigitalMappingType.Underlying.isEqual(getDigitalStyleSettings().getMappingType(), DigitalMappingType.Led.mUnderlyingValue).mValue)) {
            this.digitRenderer = new LedDigitRenderer(this);
        }
        else if ((new com.belnevo.sfxnet.System.Boolean(com.belnevo.sfxnet.System.Object.areEqual(this.digitRenderer, (DigitRenderer)null).mValue || com.belnevo.sfxnet.System.Boolean.not(new com.belnevo.sfxnet.System.Boolean(digitRenderer instanceof LcdDigitRenderer)).mValue).mValue && DigitalMappingType.Underlying.notEquals(getDigitalStyleSettings().getMappingType(), DigitalMappingType.Led.mUnderlyingValue).mValue)) {
            this.digitRenderer = new LcdDigitRenderer(this);
        }
        return this.digitRenderer;
    }
    private DigitalPanel digitalPanel = (DigitalPanel) null;
    public GlyphSet getGlyphSet() {
        // Looked up in ResourceLibrary by the current mapping type on each call, so it follows
        // style changes.
        return ResourceLibrary.getInstance().getDigitalMapping(getDigitalStyleSettings().getMappingType());
    }
    @Override
    public BaseGauge getGauge() {
        return this.digitalPanel;
    }
    @Override
    public PaletteMappingTarget.Underlying getPaletteMappingTarget() {
        return PaletteMappingTarget.NumericalCharacter.mUnderlyingValue;
    }
    public LayoutAttributes getLayoutAttributes() {
        return this.layoutAttributes;
    }
    public CharacterSets.Underlying getCharacterSet() {
        return getDigitRenderer().getCharacterSet();
    }
    // StyledElement under the names DigitalPanel calls.
    public CharacterSets.Underlying getCharacterSets() { return getCharacterSet(); }
    public com.belnevo.sfxnet.System.Boolean isValidChar(Char ch) { return isCharacterVisible(ch); }
    @Override
    protected void persistProperties(com.belnevo.sfxnet.System.Boolean isSerializing, ObjectSerializer serializer) {
        // Runs in both directions: base properties first, then Layout, OffDigitTransparency, Size
        // and Style, each property carrying its default.
        super.persistProperties(isSerializing.copy(), serializer);

        serializer.serializeObject(new com.belnevo.sfxnet.System.String("Layout"), this.layoutAttributes, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.duplicate());
        // The byte travels as an Int32 property whose value is copied back to the local, and it is
        // converted back into the field only when reading.
        com.belnevo.sfxnet.System.Int32 offDigitTransparencyAsInt32 = com.belnevo.sfxnet.System.Int32.fromByte(this.offDigitTransparency).copy();
        ObjectSerializer.Int32Property transparencyProperty = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("OffDigitTransparency"), offDigitTransparencyAsInt32, new com.belnevo.sfxnet.System.Int32(DigitalAppearance.defaultOffDigitTransparency));
        serializer.serializeInt32(transparencyProperty).copy();
        offDigitTransparencyAsInt32.assign(transparencyProperty.value);
        if (com.belnevo.sfxnet.System.Boolean.not(isSerializing).mValue) {
            this.offDigitTransparency.assign(com.belnevo.sfxnet.System.Byte.fromInt32(offDigitTransparencyAsInt32));
        }

        // Size is assigned back from the property in both directions, so after a read it holds the
        // stored or default value.
        ObjectSerializer.SingleProperty sizeEx = new ObjectSerializer.SingleProperty(new com.belnevo.sfxnet.System.String("Size"), this.size, DigitalAppearance.defaultSize);
        serializer.serializeSingle(sizeEx).copy();
        this.size.assign(sizeEx.value);

        CharacterStyleDefinition style = (CharacterStyleDefinition)ColorNames.persistStyle(isSerializing.copy(), serializer, this.style.copy(), DigitalAppearance.defaultStyle.copy());
        // Goes through setStyle, so the gauge is invalidated on writing as well as on reading.
        this.setStyle(style);
    }
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeStyle() {
        return CharacterStyleDefinition.notEquals(getStyle().copy(), DigitalAppearance.defaultStyle.copy());
    }
    public void resetStyle() {
        setStyle(DigitalAppearance.defaultStyle);
    }
    public StyleSettings getDigitalStyleSettings() {
        // Looked up from a copy of the current style on each call; its mapping type drives both
        // renderer choice and glyph lookup.
        return ResourceLibrary.getInstance().getDigitalCharacter(getStyle().copy());
    }
    @Override
    public void rootNode_Update(com.belnevo.sfxnet.System.Object obm, RenderContext context) {
        // Children are cleared first, so a hidden panel or an empty formatted value leaves an
        // empty tree rather than stale glyphs.
        getRootNode().getChildren().Clear();
        if (com.belnevo.sfxnet.System.Boolean.not(isVisible()).mValue) {
            return;
        }
        com.belnevo.sfxnet.System.String value = this.digitalPanel.formatValue(this.digitalPanel.getValue(), this.digitalPanel.getValuePadding().copy());
        if (com.belnevo.sfxnet.System.String.isEqual(value, com.belnevo.sfxnet.System.String.Empty).mValue) {
            return;
        }

        DigitFactory digitFactory = getDigitRenderer().getDigitFactory();

        // Separators take no digit slot: for "12.5" with '.' as a separator the count is 3.
        Int32 digitCount = new Int32(0);
        for (Char ch : value.toCharArray()) {
            if (com.belnevo.sfxnet.System.Boolean.not(getDigitRenderer().isSeparator(ch.charValue())).mValue) {
                Int32.increment(digitCount);
            }
        }

        // Row length in digit widths is the digit count plus spacing between digits: 3 + 0.25 × 2
        // = 3.5. A single digit gives 1, and a value made only of separators gives -0.25.
        Single contentSize = Single.add(Single.fromInt32(digitCount), Single.multiply(getDigitSpacing(), Single.fromInt32(Int32.subtract(digitCount, new Int32(1))))).copy();
        // the mapped anchor point is not used
        getGauge().getRenderingContext().transformPoint(new com.belnevo.sfxnet.internal.Point((int) getLayoutAttributes().getAnchorPoint().getX().mValue, (int) getLayoutAttributes().getAnchorPoint().getY().mValue)).copy();

        // Length of the whole digit row in device units; dividing it by contentSize gives one
        // digit's width.
        Single digitSize = getGauge().getRenderingContext().scaleToDevice(getScaledSize().copy()).copy();

        // shrink the digits when they would not fit the available height
        if (Single.greaterThan(Single.multiply(digitFactory.getHeightRatio(), Single.divide(digitSize, contentSize)), Single.fromInt32(getGauge().getRenderingContext().getSize().getHeight())).mValue) {
            // Reached when height ratio × (digitSize / contentSize) exceeds the device height;
            // digitSize is then set so one digit is exactly that tall. With ratio 2, width 40 and
            // height 60, 80 > 60, so digitSize becomes 60 × 3.5 / 2 = 105 and the digit width 30.
            digitSize.assign(Single.divide(Single.multiply(Single.fromInt32(getGauge().getRenderingContext().getSize().getHeight()), contentSize), digitFactory.getHeightRatio()));
        }

        // One digit's width in device units; used as the group scale so that offsets measured in
        // digit widths land in device units.
        Single totalGlyphLength = Single.divide(digitSize, contentSize).copy();

        DigitGroup resultGroup = new DigitGroup();
        getRootNode().getChildren().Add(resultGroup);

        // Measured in digit widths; only digits advance it.
        Single currentOffset = new Single(0.0f);

        for (Char ch : value.toCharArray()) {
            if (getDigitRenderer().isSeparator(ch.charValue()).mValue) {
                DigitGroup digitGroup = digitFactory.createSeparatorGlyph(ch.charValue());
                // A separator sits half a spacing before the next digit and does not advance the
                // offset. In "12.5" the digits land at 0, 1.25 and 2.5, and the dot at 2.5 − 0.125
                // = 2.375.
                digitGroup.setOffset(new PointF(Single.subtract(currentOffset, Single.divide(getDigitSpacing(), new Single(2.0f))).copy(), new Single(0.0f)));
                resultGroup.getChildren().Add(digitGroup);
            }
            else {
                DigitGroup glyphGroup = digitFactory.createDigitGlyph(ch.charValue());
                glyphGroup.setOffset(new PointF(currentOffset.copy(), new Single(0.0f)));
                resultGroup.getChildren().Add(glyphGroup);
                // Advances by one digit width plus the spacing, 1.25 per digit.
                currentOffset = Single.add(Single.add(currentOffset, new Single(1.0f)), getDigitSpacing());
            }
        }

        resultGroup.setScale(totalGlyphLength);

        // Shifts the row up by one digit height, the height ratio times the digit width, with no
        // horizontal shift.
        PointF center = new PointF(new Single(0.0f), Single.multiply(Single.negate(digitFactory.getHeightRatio()), totalGlyphLength).copy());
        resultGroup.setOffset(center);

        // Sized as the row length by one digit height; only its offset is used, copied onto the
        // root node.
        DigitalNode displayNode = new DigitalNode(this, new SizeCollection(digitSize.copy(), Single.multiply(totalGlyphLength, digitFactory.getHeightRatio()).copy()).copy(), PointF.Empty.copy());
        getRootNode().setOffset(displayNode.getOffset());
    }

    public com.belnevo.sfxnet.System.Boolean isCharacterVisible(Char ch) {
        // A character is visible when the glyph set has segments for it or the renderer treats it
        // as a separator.
        return new com.belnevo.sfxnet.System.Boolean(Array.areNotEqual(this.getGlyphSet().getSegments(ch.charValue()), (com.belnevo.sfxnet.System.Boolean[])null).mValue || this.getDigitRenderer().isSeparator(ch.charValue()).mValue);
    }

    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object obm) {
        // The cast throws ClassCastException for any other type. Size, style and transparency are
        // assigned into this instance's objects, the renderer reference is shared, and
        // layoutAttributes and digitalPanel stay as they were.
        super.copyFrom((DigitalAppearance)obm);

        this.size.assign(((DigitalAppearance)obm).size);
        this.style.assign(((DigitalAppearance)obm).style);
        this.offDigitTransparency.assign(((DigitalAppearance)obm).offDigitTransparency);
        this.digitRenderer = ((DigitalAppearance)obm).digitRenderer;

        return this;
    }
    @Override
    public void reset() {
        super.reset();

        initFields();
    }
    @Override
    public void initFields() {
        // Creates new instances holding the same default values the constructor uses, not the static defaults themselves.
        // layoutAttributes, digitRenderer and digitalPanel are left as they are.
        this.size = new Single(defaultSizeValue);
        // Objects obtained earlier through the getters no longer belong to this element, and
        // unlike the setters nothing here invalidates the gauge.
        this.style = new CharacterStyleDefinition();
        this.style.assign(DigitalAppearance.defaultStyle);
        this.offDigitTransparency = new com.belnevo.sfxnet.System.Byte(defaultOffDigitTransparency);
    }

    public static Assembly GetAssembly() {
        return new PelvoRix_WinForms_Gauge();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Version byte 1; readObject reads the six objects below in this same order, so the two
        // methods must change together.
        out.write(1);

        out.writeObject(this.size);
        out.writeObject(this.style);
        out.writeObject(this.offDigitTransparency);
        out.writeObject(this.layoutAttributes);
        out.writeObject(this.digitRenderer);
        out.writeObject(this.digitalPanel);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        byte version = in.readByte();

        // Deserialization runs neither this class's constructor nor its field initializers, so
        // initFields creates the value fields before the reads replace them.
        initFields();

        this.size = (Single)in.readObject();
        this.style = (CharacterStyleDefinition)in.readObject();
        this.offDigitTransparency = (com.belnevo.sfxnet.System.Byte)in.readObject();
        // Version 0 streams lack the layout attributes and the panel, so those fields stay null.
        if (version > 0) {
            this.layoutAttributes = (LayoutAttributes)in.readObject();
        }
        this.digitRenderer = (DigitRenderer)in.readObject();
        if (version > 0) {
            this.digitalPanel = (DigitalPanel)in.readObject();
        }
    }

    /**
     * Must stay unchanged for streams written earlier to load.
     */
    private static final long serialVersionUID = -1271741318L;
}
