package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Represents the data array.
 */
public class DataArray implements IDataArray {
	/**
	 * Initializes a new instance of the DataArray class.
	 */
	public DataArray() {
		this(new com.belnevo.pelvorix.server.internal.DataArray());
	}

	/**
	 * Gets a value indicating whether the DataArray contains data.
	 */
	public boolean isNotEmpty() {
		return internalArray.hasData();
	}

	/**
	 * The listener set through this wrapper. getCompactFormula returns it before checking the
	 * internal array.
	 */
	private CompactFormulaListener compactFormula = null;

	protected CompactFormulaListener getCompactFormulaListener() {
	    return compactFormula;
	}

	/**
	 * Adapts an internal ValueFunctionInvoker to the listener interface. It is used when the
	 * internal array holds a formula but no wrapper-side listener is set.
	 */
	private static class HandlerOf_CompactFormula implements CompactFormulaListener {
	    private com.belnevo.pelvorix.server.internal.ValueFunctionInvoker internalHandler = null;

	    public HandlerOf_CompactFormula(com.belnevo.pelvorix.server.internal.ValueFunctionInvoker net) {
	        internalHandler = net;
	    }

	    public double compactFormulaHandler(IDataArray data, int x, int y, int z) {
	        // The IDataArray argument is unwrapped to DoubleData before the invoker runs.
	        return internalHandler.evaluate((com.belnevo.pelvorix.server.internal.DoubleData) IDataArray.Resolver.getNETObject(data), x, y, z);
	    }
	}

	private com.belnevo.pelvorix.server.internal.ValueFunctionInvoker internalCompactFormula = null;

	/**
	 * This method is the target of the invoker made in setCompactFormula, which looks it up by the
	 * name "compactFormulaRely". Renaming it breaks that link. The listener must be non-null when
	 * this is called.
	 */
	public double compactFormulaRely(com.belnevo.pelvorix.server.internal.DoubleData data, int x, int y, int z) {
	    return getCompactFormulaListener().compactFormulaHandler((IDataArray) IDataArray.Resolver.getAPIObject(data), x, y, z);
	}

	/**
	 * Gets the listener that evaluates the compact formula.
	 */
	public CompactFormulaListener getCompactFormula() {
	    if (this.compactFormula != null) {
	        return this.compactFormula;
	    }
	    // Falls back to the internal array's formulas. A new adapter is returned on each such
	    // call.
	    com.belnevo.pelvorix.server.internal.ValueFunctionInvoker invoker = internalArray.getFormulas();
	    if (invoker == null) {
	        return null;
	    }
	    return new HandlerOf_CompactFormula(invoker);
	}

	/**
	 * Sets the listener that evaluates the compact formula.
	 */
	public void setCompactFormula(CompactFormulaListener value) {
	    this.compactFormula = value;
	    // Setting null detaches the invoker from the internal array as well.
	    if (this.compactFormula == null) {
	        this.internalCompactFormula = null;
	        this.internalArray.setFormulas(this.internalCompactFormula);
	    } else if (this.internalCompactFormula == null) {
	        this.internalCompactFormula = new com.belnevo.pelvorix.server.internal.ValueFunctionInvoker(this, "compactFormulaRely");
	        this.internalArray.setFormulas(this.internalCompactFormula);
	    }
	}

	/**
	 * Value indicating that the array is shared between several IDataArray objects.
	 */
	public boolean isShared() {
		return internalArray.isShared();
	}

	/**
	 * Value indicating that the array is shared between several IDataArray objects.
	 */
	public void setShared(boolean value) {
		internalArray.setShared(value);
	}

	/**
	 * Gets the value from the data array by specified coordinates.
	 */
	public double get(int row, int col) {
		return internalArray.getValue(row, col);
	}

	/**
	 * Sets the value in the data array by specified coordinates.
	 */
	public void set(int row, int col, double value) {
		internalArray.setValue(row, col, value);
	}

	/**
	 * Gets the value from the data array by specified index.
	 */
	public double get(int index) {
		return internalArray.getItemDouble(index);
	}

	/**
	 * Sets the value in the data array by specified index.
	 */
	public void set(int index, double value) {
		internalArray.setItemDouble(index, value);
	}

	/**
	 * Resizes the data array with specified row and column count.
	 */
	public void setSize(int rows, int cols, boolean notifyCore) {
		// notifyCore is passed to the internal resize unchanged.
		internalArray.resize(rows, cols, notifyCore);
	}

	/**
	 * Removes all elements in the data array.
	 */
	public void clear() {
		internalArray.Clear();
	}

	/**
	 * Provides access to the internal implementation of core.
	 */
	protected com.belnevo.pelvorix.server.internal.DataArray internalArray = null;

	static {
		Resolver.init();
	}

	/**
	 * Stores the internal array without copying, so all wrappers of it share its data.
	 */
	public DataArray(com.belnevo.pelvorix.server.internal.DataArray data) {
		internalArray = data;
	}

	/**
	 * Returns a string that represents the current value of the property.
	 */
	@Override
	public String toString() {
		return internalArray.toString();
	}

	/**
	 * Compares the current value of the property with the specified value.
	 */
	@Override
	public boolean equals(Object obj) {
		DataArray o = obj instanceof DataArray ? (DataArray)obj : null;
		if (o == null)
			return false;
		return internalArray.equals(o.internalArray);
	}

	public static class Resolver {
		public static void init() {
			TypeRegistry.register(DataArray.class, com.belnevo.pelvorix.server.internal.DataArray.class);
		}

		public static Object getNETObject(Object api) {
			if (api == null)
				return null;
			if (api instanceof DataArray)
				return ((DataArray)api).internalArray;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object net) {
			if (net == null)
				return null;
			if (net instanceof com.belnevo.pelvorix.server.internal.DataArray)
				return new DataArray((com.belnevo.pelvorix.server.internal.DataArray)net);
			throw new IllegalArgumentException();
		}
	}
}
