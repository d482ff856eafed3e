package com.belnevo.server.internal.Data.Internal;

import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptor;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.internal.TypedList;

/**
 * The list a chart gives to bind to (its IListSource list): it describes the chart's binding values
 * (All, Current, CurrentDetail, ToolTipCurrent, ToolTipCurrentDetail) by the property descriptors
 * it is made with, the same for any list accessors.
 */
public class BindingListSource extends com.belnevo.sfxnet.System.Object implements TypedList
{
	private final PropertyDescriptorCollection properties;

	public BindingListSource(PropertyDescriptorCollection properties)
	{
		this.properties = properties;
	}

	public PropertyDescriptorCollection getItemProperties(PropertyDescriptor[] listAccessors)
	{
		return properties;
	}
}
