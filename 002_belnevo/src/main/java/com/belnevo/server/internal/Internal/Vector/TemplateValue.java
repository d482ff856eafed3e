package com.belnevo.server.internal.Internal.Vector;

/**
 * A vector template given either as a preset number or as literal template text. Setting a preset
 * looks up its template text through the subclass; setting text leaves the preset at 0, "none".
 * <p>
 * The subclasses name the lookup differently (formatObject, formatValue, lookupTemplateValue,
 * formatLabel); each overrides one of them, and each of the others hands the preset on to the
 * next, so the lookup always reaches the one the subclass wrote.
 */
public abstract class TemplateValue<T> extends com.belnevo.sfxnet.System.Object
{
    /** The template text: the literal text, or the text of the preset. */
    public String template = null;
    private T preset = null;

    protected TemplateValue()
    {
    }

    /** The preset number; 0 when the value was given as template text. */
    @SuppressWarnings("unchecked")
    public T getPreset()
    {
        return preset != null ? preset : (T) (java.lang.Object) Integer.valueOf(0);
    }

    public void setPreset(T value)
    {
        preset = value;
        template = formatObject(value);
    }

    public void setPresetValue(T value)
    {
        setPreset(value);
    }

    public String getTemplate()
    {
        return template;
    }

    public void setTemplate(String value)
    {
        template = value;
        preset = null;
    }

    protected String formatObject(java.lang.Object preset)
    {
        return formatValue(preset);
    }

    protected String formatValue(java.lang.Object preset)
    {
        return lookupTemplateValue(preset);
    }

    @SuppressWarnings("unchecked")
    protected String lookupTemplateValue(java.lang.Object preset)
    {
        return formatLabel((T) preset);
    }

    /** Without a lookup of its own a value has no text for its presets. */
    protected String formatLabel(T preset)
    {
        return "";
    }
}
