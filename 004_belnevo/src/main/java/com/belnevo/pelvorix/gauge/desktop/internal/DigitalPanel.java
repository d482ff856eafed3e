/*
 * A digital-readout gauge panel that holds one value of any type and turns it into display text.
 * Every setter that changes what is shown (value, format, padding) ends by calling
 * rebuildRootNode, and setValue also notifies the registered change listeners first. formatValue
 * builds a composite format pattern from the width and ValueFormat, falls back to a pattern with
 * no format part when formatting throws, and then drops characters the appearance cannot show. The
 * appearance's root node is attached to the border and to an Indicator layer group during
 * construction or initializeComponent. That setup must happen before anything that reads
 * getAppearance.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.pelvorix.gauge.desktop.internal.CalculatedValues.CalculatedValue;
import com.belnevo.pelvorix.gauge.desktop.internal.Customization.ResourceLibrary;
import com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType;
import com.belnevo.desktop.internal.Internal.ObjFlags;
import com.belnevo.desktop.internal.ObjectSerializer;
import com.belnevo.sfxnet.System.Char;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.XmlParseException;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import javax.swing.JComponent;

/// DigitalPanel defines a panel with a digital readout
/// that displays the panel's Value property.
public class DigitalPanel extends BaseGauge implements GaugeValue, StyledElement, Serializable
{
    /**
     * Null means no format was set; getValueFormat reports it as an empty string.
     */
    private com.belnevo.sfxnet.System.String valueFormat = (com.belnevo.sfxnet.System.String)null;
    /**
     * After any setValue call this is never null, because null input is replaced by the NullValue
     * string.
     */
    private com.belnevo.sfxnet.System.Object value = (com.belnevo.sfxnet.System.Object)null;
    /**
     * Mutated in place through Set, so the field keeps the same Int32 object across
     * setValuePadding, copyFrom and the constructor.
     */
    private Int32 valuePadding = new Int32(0);
    private com.belnevo.sfxnet.System.String nullValue = (com.belnevo.sfxnet.System.String)null;
    /**
     * Created in the constructor or initializeComponent. The character-set, mapping and formatting
     * methods all go through it, so it must be set first.
     */
    private DigitalAppearance appearance = (DigitalAppearance)null;
    /// Gets the border of the panel.
    public LinearBorder getBorder()
    {
        return (LinearBorder)super.getBorder();
    }
    public LinearBorder getBorder2() { return getBorder(); }

    /** The value changed from outside (a calculated value it holds): the readout is built again. */
    public void updatePanelState() { rebuildRootNode(); }
    /// Gets the DigitalAppearance of the panel.
    public DigitalAppearance getAppearance()
    {
        return appearance;
    }
    /// Gets or sets the value this object represents.
    public com.belnevo.sfxnet.System.Object getValue()
    {
        return value;
    }
    public  void setValue(com.belnevo.sfxnet.System.Object newValue)
    {
        // A null value is stored as the NullValue string, never as null. For example, with
        // NullValue unset, setValue(null) stores the empty string.
        com.belnevo.sfxnet.System.Object resolved = newValue;
        if ((com.belnevo.sfxnet.System.Object.ReferenceEquals(resolved, (com.belnevo.sfxnet.System.Object)(null))).mValue) resolved = getNullValue();
        // A change of runtime type while enabled clears the format, so a format written for the
        // old type is not applied to the new one.
        if ((isEnabled()).mValue && (Type.notEqual(resolved.getNetType(), value.getNetType())).mValue) setValueFormat(com.belnevo.sfxnet.System.String.Empty);
        // The previous CalculatedValue is disposed only when a different object replaces it, so
        // setting the same instance again keeps it alive.
        if (value instanceof CalculatedValue && value != resolved) ((CalculatedValue)value).dispose();
        value = resolved;
        // Links the new calculated value back to this panel as its indicator. The check is on
        // newValue, and resolved is the same object whenever newValue is non-null.
        if (newValue instanceof CalculatedValue) ((CalculatedValue)resolved).setIndicator((GaugeValue)this);
        // Listeners run before the readout is rebuilt, so during the callback the displayed text
        // still reflects the old value.
        if ((ValueChangedHandler2.notEqual(changeHandler, (ValueChangedHandler2)(null))).mValue) changeHandler.dynamicInvoke(new Object[]{this, EventArgs.Empty});
        rebuildRootNode();
    }
    /// Gets or sets the value padding.
    public Int32 getValuePadding()
    {
        return valuePadding;
    }
    public  void setValuePadding(Int32 padding)
    {
        valuePadding.Set(padding);
        rebuildRootNode();
    }
    /// Gets the format applied to the Value.
    public com.belnevo.sfxnet.System.String getValueFormat()
    {
        // Callers never see null here: an unset format reads as the empty string.
        return (com.belnevo.sfxnet.System.String.op_Inequality(valueFormat, (com.belnevo.sfxnet.System.String)(null))).mValue ? valueFormat : emptyString2;
    }
    public  void setValueFormat(com.belnevo.sfxnet.System.String format)
    {
        // Null is rejected, so the only way back to "no format" is passing the empty string.
        if ((com.belnevo.sfxnet.System.String.op_Equality(format, (com.belnevo.sfxnet.System.String)(null))).mValue) throw new com.belnevo.sfxnet.internal.ArgumentNullException();
        valueFormat = format;
        rebuildRootNode();
    }
    /// Gets the value this object represents.
    public com.belnevo.sfxnet.System.Object getRawValue()
    {
        return getValue();
    }
    /// Gets or sets the Value as a double.
    public com.belnevo.sfxnet.System.Double getValueAsDouble()
    {
        com.belnevo.sfxnet.System.Object current = getValue();
        // Conversion order is Double as-is, then DateTime as an OLE Automation date, then parsing
        // the value's string form. For example, a string value "12.5" returns 12.5.
        if (current instanceof com.belnevo.sfxnet.System.Double) return (com.belnevo.sfxnet.System.Double)current;
        if (current instanceof DateTime) return ((DateTime)current).toOADate();
        com.belnevo.sfxnet.System.String text = current.toNetString();
        try
        {
            return com.belnevo.sfxnet.System.Double.parse(text);
        }
        catch (XmlParseException ex)
        {
            // A parse failure becomes a ConversionException naming the original value and the
            // Double type, and it keeps the parse exception as its cause.
            throw new com.belnevo.sfxnet.internal.ConversionException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("Error when converting \"{0}\" to \"{1}\""), new com.belnevo.sfxnet.System.Object[]{current, Type.FromClass(com.belnevo.sfxnet.System.Double.class)}), ex);
        }
    }
    public  void setValueAsDouble(com.belnevo.sfxnet.System.Double value)
    {
        setValue(value);
    }
    /// Gets the character sets of the appearance.
    public CharacterSets.Underlying getCharacterSets()
    {
        // Every character-set query is delegated to the appearance. A panel whose appearance was
        // never created cannot answer it.
        return ((StyledElement)getAppearance()).getCharacterSets();
    }
    /// Gets the digital mapping type of the appearance.
    public DigitalMappingType.Underlying getMappingType()
    {
        return getAppearance().getDigitalStyleSettings().getMappingType();
    }
    /// Gets the width of the digital mapping defined in the ResourceLibrary.
    public Int32 getMappingWidth()
    {
        // The width comes from the shared ResourceLibrary mapping for the appearance's current
        // mapping type. It therefore changes when the style settings switch mapping type.
        return (ResourceLibrary.getInstance().getDigitalMapping(getMappingType())).getWidth();
    }
    /// Releases all manually allocated resources.
    @Override
    protected void releaseResources()
    {
        // A disposable value is released before the base class frees its own resources.
        if (value instanceof com.belnevo.sfxnet.internal.Disposable) ((com.belnevo.sfxnet.internal.Disposable)value).dispose();
        super.releaseResources();
    }
    /// Serializes or deserializes the control properties of the object.
    @Override
    protected void serializeProperties(com.belnevo.sfxnet.System.Boolean useUri, ObjectSerializer serializer)
    {
        // The base properties are handled first, and the content flags are read from the
        // serializer afterwards to decide whether the value itself is included.
        super.serializeProperties((useUri).Copy(), serializer);
        FileContents.Underlying underlying = FileContents.Underlying.fromValue(serializer.getContents()).copy();
        // Appearance is always written or read with the Reuse flag, whatever the content flags
        // say.
        serializer.serializeObject(new com.belnevo.sfxnet.System.String("Appearance"), appearance, (com.belnevo.sfxnet.System.String)null, ObjFlags.Reuse.mUnderlyingValue.intValue());
        // The Value property takes part only when the serializer's contents include the Data flag.
        if ((FileContents.Underlying.notEquals(FileContents.Underlying.bitwiseAnd(underlying, FileContents.Data.mUnderlyingValue), new FileContents.Underlying(0))).mValue)
        {
            if ((com.belnevo.sfxnet.System.Object.ReferenceEquals(value, (com.belnevo.sfxnet.System.Object)(null))).mValue) value = getNullValue();
            // When useUri is false the proxy starts from null, so the value stored afterwards is
            // whatever the serializer sets on the proxy.
            if ((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(useUri)).mValue) value = (com.belnevo.sfxnet.System.Object)null;
            GaugeValueHelper.ValueProxy valueProxy = new GaugeValueHelper.ValueProxy(new com.belnevo.sfxnet.System.String("Value"), useUri, value, serializer);
            GaugeValueHelper.serialize(valueProxy);
            value = valueProxy.value;
        }
        // NullValue exists only in serializer format version 7 and later. Older data leaves the
        // current nullValue untouched.
        if ((Int32.op_GreaterThanOrEqual(serializer.getVersion(), new Int32(7))).mValue)
        {
            ObjectSerializer.StringProperty nullValueProxy = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("NullValue"), nullValue);
            serializer.serializeProperty(nullValueProxy).Copy();
            nullValue = nullValueProxy.value;
        }
        ObjectSerializer.StringProperty valueFormatProxy = new ObjectSerializer.StringProperty(new com.belnevo.sfxnet.System.String("ValueFormat"), valueFormat);
        serializer.serializeProperty(valueFormatProxy).Copy();
        valueFormat = valueFormatProxy.value;
        // Padding is serialized against a default of 0.
        ObjectSerializer.Int32Property valuePaddingProxy = new ObjectSerializer.Int32Property(new com.belnevo.sfxnet.System.String("ValuePadding"), valuePadding, defaultPadding);
        serializer.serializeProperty(valuePaddingProxy).Copy();
        valuePadding.Set(valuePaddingProxy.value);
    }
    /// Determines whether the property should be serialized.
    public com.belnevo.sfxnet.System.Boolean ShouldSerializeValue()
    {
        // An entry in the lookup under "Value" forces serialization regardless of the value.
        if ((getLookup().contains(this, new com.belnevo.sfxnet.System.String("Value"))).Copy().mValue) return new com.belnevo.sfxnet.System.Boolean(true);
        // Otherwise the value is skipped only when it is a Double equal to the default 100. For
        // example, 100.0 is not serialized, while 42.0 and any string value are.
        return new com.belnevo.sfxnet.System.Boolean((com.belnevo.sfxnet.System.Boolean.op_LogicalNot(new com.belnevo.sfxnet.System.Boolean(getValue() instanceof com.belnevo.sfxnet.System.Double))).mValue || (com.belnevo.sfxnet.System.Double.op_Inequality(((com.belnevo.sfxnet.System.Double)(getValue())), defaultValue)).mValue);
    }
    /// Resets the property to its default value.
    public void resetValue()
    {
        // The lookup entry is removed first so ShouldSerializeValue no longer forces the value.
        // The value then returns to 100, which fires the change listeners and rebuilds the
        // readout.
        getLookup().remove(this, new com.belnevo.sfxnet.System.String("Value"));
        setValue(defaultValue);
    }
    /// Returns the string representation of the value using the current format and character sets.
    public com.belnevo.sfxnet.System.String formatValueDefault(com.belnevo.sfxnet.System.Object value)
    {
        // A width of 0 means no alignment padding.
        return formatValue(value, new Int32(0));
    }
    /// Returns the string representation of the value using current format and character sets,
    /// aligned to the given width.
    public com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.System.Object value, Int32 width)
    {
        // The value must not be null; setValue already guarantees this for the panel's own value.
        if ((com.belnevo.sfxnet.System.Object.ReferenceEquals(value, (com.belnevo.sfxnet.System.Object)(null))).mValue) throw new com.belnevo.sfxnet.internal.ArgumentNullException(new com.belnevo.sfxnet.System.String("value"));
        // Doubled braces produce literal braces, so width 6 and format "F2" give the pattern
        // "{0,6:F2}".
        com.belnevo.sfxnet.System.String pattern = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{{0,{0}:{1}}}"), new com.belnevo.sfxnet.System.Object[]{width.copy(), getValueFormat()});
        com.belnevo.sfxnet.System.String result = (com.belnevo.sfxnet.System.String)null;
        try
        {
            // Formatting uses the panel's culture. With the pattern above, 3.14159 becomes "
            // 3.14": right-aligned in six characters.
            result = com.belnevo.sfxnet.System.String.format(getCulture(), pattern, new com.belnevo.sfxnet.System.Object[]{value});
        }
        catch (XmlParseException ex)
        {
            // If the format string makes formatting throw, the value is formatted again with only
            // the width, for example "{0,6}".
            com.belnevo.sfxnet.System.String defaultPattern = com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("{{0,{0}}}"), new com.belnevo.sfxnet.System.Object[]{width.copy()});
            result = com.belnevo.sfxnet.System.String.format(getCulture(), defaultPattern, new com.belnevo.sfxnet.System.Object[]{value});
        }
        // Upper-case the text when only upper-case letters can be shown
        if ((CharacterSets.Underlying.isEqual(CharacterSets.Underlying.bitAnd(getCharacterSets(), CharacterSets.NonDigitLowerCaseCharacter.mUnderlyingValue), new CharacterSets.Underlying(0))).mValue && (CharacterSets.Underlying.isNotEqual(CharacterSets.Underlying.bitAnd(getCharacterSets(), CharacterSets.NonDigitUpperCaseCharacter.mUnderlyingValue), new CharacterSets.Underlying(0))).mValue) result = result.toUpperCase();
        com.belnevo.sfxnet.internal.TextBuilder builder = new com.belnevo.sfxnet.internal.TextBuilder();
        // Characters the appearance cannot display are dropped rather than replaced, so the result
        // can be shorter than the requested width.
        for( Char character : result.toCharArray())
        {
            if ((isValidChar(character.copy())).mValue) builder.append(character.copy());
        }
        return builder.asString();
    }
    /// Returns whether a character can be placed in the panel.
    public com.belnevo.sfxnet.System.Boolean isValidChar(Char character)
    {
        return ((StyledElement)getAppearance()).isValidChar(character.Copy());
    }
    /// Copies the settings of another DigitalPanel.
    @Override
    public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object designerElement)
    {
        // Four fields are copied on top of the base settings. The value reference is shared with
        // the source, padding is copied into this panel's own Int32, and the appearance and
        // listeners stay unchanged. The argument must be a DigitalPanel, otherwise the cast
        // throws.
        super.copyFrom((DigitalPanel)designerElement);
        valueFormat = ((DigitalPanel)designerElement).valueFormat;
        value = ((DigitalPanel)designerElement).value;
        valuePadding.Set(((DigitalPanel)designerElement).valuePadding);
        nullValue = ((DigitalPanel)designerElement).nullValue;
        return this;
    }
    /// Reinitializes fields to their default values.
    @Override
    public void reinitialize()
    {
        super.reinitialize();
        initializeFields();
    }
    /// Initializes the value padding.
    @Override
    public void initializeFields()
    {
        // Replaces the padding object with a fresh Int32. Anything still holding the old object no
        // longer sees this panel's padding.
        valuePadding = (Int32)(new Int32());
    }
    /// Gets the assembly of this object. 
    public static Assembly GetAssembly()
    {
        return (Assembly)new PelvoRix_WinForms_Gauge();
    }
    private static final double defaultNumber = 100;

    /**
     * Default value 100, used by the constructors, resetValue and ShouldSerializeValue.
     */
    private static final com.belnevo.sfxnet.System.Double defaultValue = (com.belnevo.sfxnet.System.Double)(new com.belnevo.sfxnet.System.Double(defaultNumber));

    private static final int defaultZero = 0;

    private static final Int32 defaultPadding = (Int32)(new Int32(defaultZero));

    private static final com.belnevo.sfxnet.System.String emptyString2 = new com.belnevo.sfxnet.System.String("");

    /**
     * A single combined handler. The add/remove pairs under both names update this same field.
     */
    private ValueChangedHandler2 changeHandler = (ValueChangedHandler2)null;

    private static final long serialVersionUID = 1210203634;
    /// <summary>
    /// Adds a listener to the value changed event.
    /// </summary>
    /// <param name="handler">Listener to add.</param>
    public com.belnevo.sfxnet.System.Object getValueObject() { return getValue(); }

    public com.belnevo.sfxnet.System.Object getTagValue() { return getValue(); }

    public com.belnevo.sfxnet.System.Double getDoubleValue() { return getValueAsDouble(); }

    public void setDoubleValue(com.belnevo.sfxnet.System.Double value) { setValueAsDouble(value); }

    public com.belnevo.sfxnet.System.String formatValue(com.belnevo.sfxnet.System.Object value) { return formatValueDefault(value); }

    public void addValueChanged(ValueChangedHandler2 handler) { addChangeListener(handler); }

    public void removeValueChanged(ValueChangedHandler2 handler) { removeChangeListener(handler); }

    public void addChangeListener(ValueChangedHandler2 handler)
    {
        // Combining with a null handler yields a handler holding only the new listener.
        changeHandler = (ValueChangedHandler2)ValueChangedHandler2.Combine(changeHandler, handler);
    }
    /// <summary>
    /// Removes a listener from the value changed event.
    /// </summary>
    /// <param name="handler">Listener to remove.</param>
    public void removeChangeListener(ValueChangedHandler2 handler)
    {
        changeHandler = (ValueChangedHandler2)ValueChangedHandler2.Remove(changeHandler, handler);
    }
    public void addDataChangeListener(ValueChangedHandler2 handler)
    {
        changeHandler = (ValueChangedHandler2)ValueChangedHandler2.Combine(changeHandler, handler);
    }
    public void removeDataChangeListener(ValueChangedHandler2 handler)
    {
        changeHandler = (ValueChangedHandler2)ValueChangedHandler2.Remove(changeHandler, handler);
    }
    /// <summary>
    /// Serializes this object into a stream.
    /// </summary>
    /// <param name="stream">Stream that accepts object serialization.</param>
    /// <exception cref="IOException">Bad stream; design dependent.</exception>
    private void writeObject(ObjectOutputStream stream) throws IOException
    {
        // The leading byte 1 is the stream version that readObject checks before reading the
        // appearance and handler.
        stream.write(1);
        stream.writeObject(valueFormat);
        stream.writeObject(value);
        stream.writeObject(valuePadding);
        stream.writeObject(nullValue);
        stream.writeObject(appearance);
        stream.writeObject(changeHandler);
    }
    /// <summary>
    /// Deserializes this object from a stream.
    /// </summary>
    /// <param name="stream">Stream from which the state is restored.</param>
    /// <exception cref="IOException">Bad stream; design dependent.</exception>
    /// <exception cref="ClassNotFoundException">Class not found; design dependent.</exception>
    private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
    {
        int streamVersion = 0;
        // Fields are read back in exactly the order writeObject wrote them.
        streamVersion = stream.readByte();
        initializeFields();
        valueFormat = (com.belnevo.sfxnet.System.String)stream.readObject();
        value = (com.belnevo.sfxnet.System.Object)stream.readObject();
        valuePadding = (Int32)stream.readObject();
        nullValue = (com.belnevo.sfxnet.System.String)stream.readObject();
        // A stream with version 0 carries no appearance or handler, so both keep their prior
        // state.
        if (streamVersion > 0) appearance = (DigitalAppearance)stream.readObject();
        if (streamVersion > 0) changeHandler = (ValueChangedHandler2)stream.readObject();
    }
    /// <summary>
    /// Default constructor.
    /// </summary>
    public DigitalPanel()
    {
        // Setup order matters: the appearance needs this panel, and its root node is then placed
        // inside the border and in an Indicator layer group registered with the shapes.
        value = (com.belnevo.sfxnet.System.Object)defaultValue;
        valuePadding.Set(defaultPadding);
        appearance = (DigitalAppearance)(new DigitalAppearance(this));
        getBorder().getInsideItemsNode().getChildren().Add(appearance.getRootNode());
        LayerNodeGroup indicator = new LayerNodeGroup(GaugeLayerType.Indicator.mUnderlyingValue.copy());
        indicator.addNode(appearance.getRootNode());
        getShapes().register(indicator, appearance);
    }
    
    public  com.belnevo.sfxnet.System.String getNullValue()
    {
        // Normalizes an unset NullValue to the empty string and stores it, so later calls return
        // the same object.
        if ((com.belnevo.sfxnet.System.String.IsNullOrEmpty(nullValue)).mValue) nullValue = com.belnevo.sfxnet.System.String.Empty;
        return nullValue;
    }
    public  void setNullValue(com.belnevo.sfxnet.System.String value)
    {
        // Null and empty input are both stored as the empty string.
        nullValue = (com.belnevo.sfxnet.System.String.IsNullOrEmpty(value)).mValue ? com.belnevo.sfxnet.System.String.Empty : value;
    }

    @Override
    protected com.belnevo.sfxnet.internal.Size getDefaultSize()
    {
        // A default size of 200 by 50.
        return (com.belnevo.sfxnet.internal.Size)(new com.belnevo.sfxnet.internal.Size(new Int32(200), new Int32(50)));
    }

    public DigitalPanel(int zipOptions)
    {
        // Only the base class is set up here. The value, padding and appearance are set when
        // initializeComponent runs.
        super(zipOptions);
    }
    @Override
    public void initializeComponent(JComponent component)
    {
        // Repeats the default constructor's setup after the base component is initialized, so a
        // panel created with zip options gets its default value, padding and appearance here.
        super.initializeComponent(component);
        value = (com.belnevo.sfxnet.System.Object)defaultValue;
        valuePadding.Set(defaultPadding);
        appearance = (DigitalAppearance)(new DigitalAppearance(this));
        getBorder().getInsideItemsNode().getChildren().Add(appearance.getRootNode());
        LayerNodeGroup indicator = new LayerNodeGroup(GaugeLayerType.Indicator.mUnderlyingValue.copy());
        indicator.addNode(appearance.getRootNode());
        getShapes().register(indicator, appearance);
    }
}
