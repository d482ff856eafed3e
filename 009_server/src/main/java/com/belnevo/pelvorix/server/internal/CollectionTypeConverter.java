/*
 * Describes ICollection values for a type converter. Conversion to String gives either "[NULL]" or
 * the element count followed by " Items". getProperties exposes each element as its own
 * ListItemPropertyDescriptor, paired with its position. hasItems reads the property named by the
 * context from its instance and reports whether that collection's count is nonzero. Conversions to
 * any other target type go to the base TypeConverter unchanged.
 */
package com.belnevo.pelvorix.server.internal;

public class CollectionTypeConverter extends com.belnevo.sfxnet.internal.TypeConverter
{
	@Override
	public com.belnevo.sfxnet.System.Object convertTo(com.belnevo.sfxnet.internal.TypeDescriptorContext context, com.belnevo.sfxnet.System.Globalization.CultureInfo culture, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.System.Type destType)
	{
		// Only a String target is handled here. Every other destination type, whatever the value,
		// goes to the base implementation.
		if (com.belnevo.sfxnet.System.Type.notEqual(destType, com.belnevo.sfxnet.System.Type.fromClass(com.belnevo.sfxnet.System.String.class)).mValue)
			return super.convertTo(context, culture, value, destType);
		// A null value is caught first and gets the literal "[NULL]", so the ICollection cast
		// below never sees null.
		if (com.belnevo.sfxnet.System.Object.equal(value, (com.belnevo.sfxnet.System.Object)((com.belnevo.sfxnet.System.Object)null)).mValue)
			return (com.belnevo.sfxnet.System.Object)new com.belnevo.sfxnet.System.String("[NULL]");
		// A non-null value must be an ICollection, or the cast throws ClassCastException. The
		// count is formatted with the provider from CultureInfo.getCulture(), and the culture
		// argument is not consulted. For example, a count of 3 yields "3 Items".
		return com.belnevo.sfxnet.System.String.concatObjects((com.belnevo.sfxnet.System.Object)((com.belnevo.sfxnet.internal.ICollection)value).getCount().format((com.belnevo.sfxnet.internal.IFormatProvider)com.belnevo.sfxnet.System.Globalization.CultureInfo.getCulture()), (com.belnevo.sfxnet.System.Object)new com.belnevo.sfxnet.System.String(" Items"));
	}
	/**
	 * The value is cast to ICollection without a check. A null value passes the cast but fails
	 * with NullPointerException on the first call made on holder.
	 */
	public com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection getProperties(com.belnevo.sfxnet.internal.TypeDescriptorContext context, com.belnevo.sfxnet.System.Object value, com.belnevo.sfxnet.internal.Attribute[] attributes)
	{
		// list collects one descriptor per element. index starts at 0 and labels the element's
		// position.
		com.belnevo.sfxnet.System.Collections.Generic.List list = new com.belnevo.sfxnet.System.Collections.Generic.List();
		com.belnevo.sfxnet.System.Int32 index = new com.belnevo.sfxnet.System.Int32(0);
		com.belnevo.sfxnet.internal.ll holder = (com.belnevo.sfxnet.internal.ICollection)value;
		try
		{
			com.belnevo.sfxnet.internal.gj enumerator = holder.q();
			while (com.belnevo.sfxnet.System.Boolean.equal(enumerator.cD(), new com.belnevo.sfxnet.System.Boolean(true)).mValue)
			{
				com.belnevo.sfxnet.System.Object item = (com.belnevo.sfxnet.System.Object)enumerator.cF();
				// Each descriptor receives the element together with a copy of index taken at this
				// pass, rather than the loop's own Int32 object.
				list.Add(new com.belnevo.pelvorix.server.internal.Internal.ListItemPropertyDescriptor(item, index.copy()));
				com.belnevo.sfxnet.System.Int32.at(index);
			}
		}
		catch (Throwable e)
		{
			throw e;
		}
		// The collected descriptors are turned into a PropertyDescriptor array, which is wrapped
		// as the result.
		return new com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection((com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor[])list.toArray());
	}
	public com.belnevo.sfxnet.System.Boolean hasItems(com.belnevo.sfxnet.internal.TypeDescriptorContext context)
	{
		// With no context, no instance or no property descriptor there is nothing to read, so the
		// answer is false.
		if (com.belnevo.sfxnet.System.Object.equal(context, (com.belnevo.sfxnet.internal.TypeDescriptorContext)null).mValue || (com.belnevo.sfxnet.System.Object.equal(context.getInstance(), (com.belnevo.sfxnet.System.Object)((com.belnevo.sfxnet.System.Object)null)).mValue || com.belnevo.sfxnet.System.Object.equal(context.getPropertyDescriptor(), (com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)((com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor)null)).mValue))
			return new com.belnevo.sfxnet.System.Boolean(false);
		try
		{
			// Reads the current value of the context's property from the instance. A reflection
			// failure here lands in the catch below.
			com.belnevo.sfxnet.System.Object object = context.getPropertyDescriptor().getValue(context.getInstance());
			if (com.belnevo.sfxnet.System.Object.equal(object, (com.belnevo.sfxnet.System.Object)((com.belnevo.sfxnet.System.Object)null)).mValue)
				return new com.belnevo.sfxnet.System.Boolean(false);
			// Any count other than zero means true. A value that is not an ICollection throws
			// ClassCastException, which the ReflectionException handler below does not catch.
			return com.belnevo.sfxnet.System.Int32.notEqual(((com.belnevo.sfxnet.internal.ICollection)object).getCount(), new com.belnevo.sfxnet.System.Int32(0));
		}
		catch (com.belnevo.sfxnet.internal.ReflectionException ex)
		{
			// A ReflectionException is reported through a debug assertion that always fails,
			// carrying the exception's message, and false is then returned so that callers see no
			// items.
			com.belnevo.sfxnet.internal.Debug.assertTrue(false, ex.getMessageText());
			return new com.belnevo.sfxnet.System.Boolean(false);
		}
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
	}
}
