package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Type;

/**
 * Converts values of a type to and from other types. The base converts anything to its text (null
 * to the empty text) and makes a value from an InstanceDescriptor; subclasses add conversions and
 * call up for the rest.
 */
public class TypeConverter extends com.belnevo.sfxnet.System.Object
{
    public Boolean canConvertTo(TypeDescriptorContext context, Type destinationType)
    {
        return new Boolean(destinationType != null && destinationType.getRuntimeClass() == com.belnevo.sfxnet.System.String.class);
    }

    public Boolean canConvertFrom(TypeDescriptorContext context, Type sourceType)
    {
        return new Boolean(sourceType != null && sourceType.getRuntimeClass() == InstanceDescriptor.class);
    }

    public com.belnevo.sfxnet.System.Object convertFrom(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value)
    {
        if (value instanceof InstanceDescriptor)
        {
            return ((InstanceDescriptor) value).invoke();
        }
        throw new NotSupportedException("TypeConverter cannot convert from " + (value == null ? "(null)" : value.getClass().getName()) + ".");
    }

    public com.belnevo.sfxnet.System.Object convertTo(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.Object value, Type destinationType)
    {
        if (destinationType == null)
        {
            throw new ArgumentNullException("destinationType");
        }
        if (destinationType.getRuntimeClass() == com.belnevo.sfxnet.System.String.class)
        {
            return new com.belnevo.sfxnet.System.String(value == null ? "" : value.toString());
        }
        throw new NotSupportedException("TypeConverter cannot convert from " + (value == null ? "(null)" : value.getClass().getName()) + " to " + destinationType.getRuntimeClass().getName() + ".");
    }

    public com.belnevo.sfxnet.System.String convertToString(com.belnevo.sfxnet.System.Object value) { return (com.belnevo.sfxnet.System.String) convertTo(null, CultureInfo.getCurrentCulture(), value, Type.typeOf(com.belnevo.sfxnet.System.String.class)); }

    public com.belnevo.sfxnet.System.Object convertFromString(com.belnevo.sfxnet.System.String text) { return convertFrom(null, CultureInfo.getCurrentCulture(), text); }
    public com.belnevo.sfxnet.System.Object convertFromString(TypeDescriptorContext context, CultureInfo culture, com.belnevo.sfxnet.System.String text) { return convertFrom(context, culture, text); }

    public boolean canConvertFrom(Type sourceType) { return canConvertFrom(null, sourceType).mValue; }

    public com.belnevo.sfxnet.System.Object convertFrom(com.belnevo.sfxnet.System.Object value) { return convertFrom(null, CultureInfo.getCurrentCulture(), value); }

    /**
     * The values a property editor offers in its drop-down list (.NET TypeConverter.StandardValuesCollection),
     * read through from the collection it was made with.
     */
    public static class StandardValuesCollection extends com.belnevo.sfxnet.System.Object implements ICollection
    {
        private final ICollection values;

        public StandardValuesCollection(ICollection values)
        {
            this.values = values;
        }

        /** Offers the items an enumerable collection (a chart's panes) holds now. */
        public StandardValuesCollection(Enumerable items)
        {
            java.util.ArrayList<com.belnevo.sfxnet.System.Object> list = new java.util.ArrayList<com.belnevo.sfxnet.System.Object>();
            for (Enumerator e = items.getEnumerator(); e.moveNext().mValue; ) list.add(e.getCurrent());
            this.values = com.belnevo.sfxnet.System.Array.asCollection(list.toArray(new com.belnevo.sfxnet.System.Object[list.size()]));
        }

        public com.belnevo.sfxnet.System.Int32 getCount() { return values.getCount(); }

        public void copyTo(com.belnevo.sfxnet.System.Array array, com.belnevo.sfxnet.System.Int32 index) { values.copyTo(array, index); }

        public Enumerator getEnumerator() { return values.getEnumerator(); }
    }

    /** Convert.ChangeType under the name the data-analysis parameters call it by (ValueConverter does the work). */
    public static com.belnevo.sfxnet.System.Object changeType(com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type type) { return value == null || type.getJavaClass().isInstance(value) ? value : ValueConverter.changeType(value, type); }
}
