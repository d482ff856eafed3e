/*
 * Contract for a selectable grid of doubles that is bound to a series, reports whether it is
 * enabled, and is read and written either by a pair of indices or by one index before being
 * emptied by Clear. How the one-index view maps onto the two-index view is left to
 * implementations.
 */
package com.belnevo.pelvorix.server.internal;

public interface DataMatrix
{
	com.belnevo.sfxnet.System.Boolean isSelected();

	void setSelected(com.belnevo.sfxnet.System.Boolean value);

	com.belnevo.pelvorix.server.internal.ReflectedMethod getSeries();

	void setSeries(com.belnevo.pelvorix.server.internal.ReflectedMethod value);

	com.belnevo.sfxnet.System.Boolean isEnabled();

	com.belnevo.sfxnet.System.Double getValue(com.belnevo.sfxnet.System.Int32 index1, com.belnevo.sfxnet.System.Int32 index2);

	void setValue(com.belnevo.sfxnet.System.Int32 index1, com.belnevo.sfxnet.System.Int32 index2, com.belnevo.sfxnet.System.Double value);

	com.belnevo.sfxnet.System.Double getItemDouble(com.belnevo.sfxnet.System.Int32 index);

	void setItemDouble(com.belnevo.sfxnet.System.Int32 index, com.belnevo.sfxnet.System.Double value);

	void Clear();

	class AsObject
	{

		public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
		{
			return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms();
		}

	}

}
