/*
 * Reads named binding values of a chart. The constructor takes the chart's list, casts it to a
 * BindingListSource and fetches its item property descriptors once. Each getter then looks up one
 * descriptor by name and reads its value, so all getters share that one descriptor collection. A
 * shallow copy shares both references with its source.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Data.Internal.BindingListSource;
import com.belnevo.sfxnet.System.ComponentModel.IListSource;
import com.belnevo.sfxnet.System.ComponentModel.PropertyDescriptorCollection;
import com.belnevo.sfxnet.System.Reflection.Assembly;

public final class DataBindingProperties extends com.belnevo.sfxnet.System.Object
{
	private BindingListSource bindingSource = null;
	private PropertyDescriptorCollection propertyDescriptors = null;

	public DataBindingProperties(Chart chart)
	{
		// The chart must implement IListSource and its list must be a BindingListSource, or these
		// casts throw ClassCastException.
		this.bindingSource = (BindingListSource)((IListSource)chart).getList();
		propertyDescriptors = ((com.belnevo.sfxnet.internal.TypedList)this.bindingSource).getItemProperties(null);
	};

	public com.belnevo.sfxnet.System.Object getAllValue()
	{
		return propertyDescriptors.find("All", false).getValue(null);
	};

	public com.belnevo.sfxnet.System.Object getCurrentDetailValue()
	{
		return propertyDescriptors.find("CurrentDetail", false).getValue(null);
	};

	public com.belnevo.sfxnet.System.Object getCurrentValue()
	{
		return propertyDescriptors.find("Current", false).getValue(null);
	};

	public com.belnevo.sfxnet.System.Object getToolTipCurrentDetailValue()
	{
		return propertyDescriptors.find("ToolTipCurrentDetail", false).getValue(null);
	};

	public com.belnevo.sfxnet.System.Object getToolTipCurrentValue()
	{
		return propertyDescriptors.find("ToolTipCurrent", false).getValue(null);
	};

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object copyFrom)
	{
		super._shallowCopyFrom((DataBindingProperties)copyFrom);
		bindingSource = ((DataBindingProperties)copyFrom).bindingSource;
		propertyDescriptors = ((DataBindingProperties)copyFrom).propertyDescriptors;
		return this;
	};

	public static Assembly GetAssembly()
	{
		// Returns a new assembly object on each call.
		return new PelvoRix_WebForms_8();
	}
}
