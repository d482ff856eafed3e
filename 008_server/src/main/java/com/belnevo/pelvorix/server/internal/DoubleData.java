package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * A store of double values addressed either by two indices or by a single item index.
 */
public interface DoubleData {
	boolean isValid();

	boolean isEditable();

	void setShared(boolean bShared);

	boolean isShared();

	ValueFunctionInvoker getFormulas();

	void setFormulas(ValueFunctionInvoker invoker);

	double getValue(int i, int j);

	void setValue(int i, int j, double value);

	double getItemDouble(int item);

	void setItemDouble(int item, double value);

	void Clear();

	// The version-8 painters' names: a value by series and point, and whether the store holds values.
	default double get(int i, int j) { return getValue(i, j); }

	default boolean hasData() { return isValid(); }

	// The statistical galleries' names: whether the store holds values, and a value written by series and point.
	default com.belnevo.sfxnet.System.Boolean hasValues() { return new com.belnevo.sfxnet.System.Boolean(hasData()); }

	default void setValue(com.belnevo.sfxnet.System.Int32 i, com.belnevo.sfxnet.System.Int32 j, com.belnevo.sfxnet.System.Double value) { setValue(i.mValue, j.mValue, value.mValue); }

	// The version-7 store has no per-element show, enable or range switches: a store that holds values is
	// shown, in use and has its range.
	default boolean isVisible() { return isValid(); }

	default boolean isEnabled() { return isValid(); }

	default boolean hasDataRange() { return isValid(); }

	class AsObject {
		public static Assembly GetAssembly() {
			return new PelvoRix_WebForms();
		}
	}

	default com.belnevo.sfxnet.System.Double getValue(com.belnevo.sfxnet.System.Int32 i, com.belnevo.sfxnet.System.Int32 j) { return new com.belnevo.sfxnet.System.Double(getValue(i.mValue, j.mValue)); }
}
