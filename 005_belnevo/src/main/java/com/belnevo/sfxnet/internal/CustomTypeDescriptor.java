package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.ComponentModel.AttributeCollection;
import com.belnevo.sfxnet.System.ComponentModel.EventDescriptorCollection;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;

/**
 * .NET's ICustomTypeDescriptor: an object that describes its own type to a property grid, giving
 * its attributes, properties, events, converter and editors itself.
 */
public interface CustomTypeDescriptor
{
	AttributeCollection getAttributes();

	String getClassName();

	String getComponentName();

	TypeConverter getConverter();

	EventDescriptor getDefaultEvent();

	PropertyDescriptor getDefaultProperty();

	com.belnevo.sfxnet.System.Object getEditor(Type editorBaseType);

	EventDescriptorCollection getEvents();

	EventDescriptorCollection getFilteredEvents(Attribute[] attributes);

	PropertyDescriptorCollection getDefaultProperties();

	PropertyDescriptorCollection getFilteredProperties(Attribute[] attributes);

	com.belnevo.sfxnet.System.Object getPropertyOwner(PropertyDescriptor pd);
}
