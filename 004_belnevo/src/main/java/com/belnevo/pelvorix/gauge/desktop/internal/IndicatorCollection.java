/*
 * A typed collection of Indicator elements tied to one Scale, built on ScaleElementCollection. The
 * onInsert override admits only indicator types that IndicatorTypeMap maps to the owning scale's
 * type and throws otherwise. The remaining methods forward to base element operations, and
 * serialization writes one marker byte.
 */
package com.belnevo.pelvorix.gauge.desktop.internal;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class IndicatorCollection extends com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection implements Serializable {

	private static final long serialVersionUID = 319432533L;

	public IndicatorCollection(Scale scale)
	{
		super(scale);
	}

	/** Indicators are drawn in the indicator layer, over the scales. */
	@Override
	public com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.Underlying getContext()
	{
		return com.belnevo.pelvorix.gauge.desktop.internal.Tree.GaugeLayerType.Indicator.mUnderlyingValue.copy();
	}

	public Indicator getItemIndicator(Int32 index)
	{
		return ((Indicator)(getElementAt(index.copy())));
	}

	@Override
	protected void onInsert(Int32 idx, com.belnevo.sfxnet.System.Object val) {
		// Reject indicator types the owning scale does not support.
		if (com.belnevo.sfxnet.System.Boolean.not(isSupportedType(val.getNetType())).mValue) {
			throw new com.belnevo.sfxnet.internal.InvalidArgumentException(com.belnevo.sfxnet.System.String.format(new com.belnevo.sfxnet.System.String("The type of indicator ({0}) is not supported by the collection."), new com.belnevo.sfxnet.System.Object[]{val.getNetType()}));
		}
		// This step is reached only for a supported type.
		super.onInsert(idx.copy(), val);

	}

	public void insert(Int32 index, Indicator value)
	{
		super.insertElement(index.copy(), value);
	}

	public Int32 addGetIndex(Indicator value)
	{
		return super.indexOfElement(value);
	}

	public void addAll(Indicator[] values)
	{
		// Values go to addGetIndex in array order, and a null array throws NullPointerException.
		for (Indicator value : values)  addGetIndex(value);
	}

	public void add(Indicator value)
	{
		super.indexOfElement(value);
	}

	/** ElementItemCollection.addElement takes the element out of the list. */
	public void remove(Indicator value)
	{
		super.addElement(value);
	}

	public com.belnevo.sfxnet.System.Boolean contains(Indicator value)
	{
		return super.containsElement(value);
	}

	public Int32 indexOf(Indicator value)
	{
		return super.lastIndexOfElement(value);
	}

	public com.belnevo.sfxnet.System.Boolean isSupportedType(Type value)
	{
		// The list is recomputed from the scale on every call. An empty array makes this return
		// false, which rejects every insert.
		Type[] supportedTypes = getSupportedTypes();
		for (Type type : supportedTypes) {
			// Matches use Type.isEqual, and the first equal entry ends the scan.
			if (Type.isEqual(value, type).mValue) return new com.belnevo.sfxnet.System.Boolean(true);
		}

		return new com.belnevo.sfxnet.System.Boolean(false);
	}

	public Type[] getSupportedTypes()
	{
		// The lookup key is the owning scale's runtime type, so two scales of different types can
		// accept different indicators.
		return IndicatorTypeMap.getIndicatorTypes(getScale().getNetType());
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {

		// Writes only the byte 1 and no indicators or scale.
		oos.write(1);
	}

	private void readObject(ObjectInputStream ois) throws IOException, ClassNotFoundException {
		byte rdp_ver = (byte)ois.readByte();
	}
}
