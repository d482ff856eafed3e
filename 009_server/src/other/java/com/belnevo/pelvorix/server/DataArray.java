/*
 * Wraps an internal data array, offering two-index and single-index value access, sizing, clearing
 * and a shared flag by converting each argument and result between Java primitives and sfxnet
 * types. Its only Java-side state is the compact-formula hookup. setCompactFormula stores a Java
 * listener and, the first time, hands the internal array a ReflectedMethod that points back at
 * compactFormulaRely. That method converts the arguments and calls whatever listener is stored at
 * that moment. getCompactFormula returns that listener, or, if none was set here, a handler that
 * forwards to the method the internal array already holds.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.DataMatrix;
import com.belnevo.pelvorix.server.internal.ReflectedMethod;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

public class DataArray implements IDataArray
{
	public DataArray()
	{
		this(new com.belnevo.pelvorix.server.internal.DataArray());
	}

	public boolean isNotEmpty()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(internalArray.getNotEmpty());
	}

	private CompactFormulaListener compactFormulaListener = (CompactFormulaListener)null;

	protected CompactFormulaListener getCompactFormulaListener()
	{
		return compactFormulaListener;
	}

	/**
	 * Adapts a ReflectedMethod taken from the internal array to the Java listener interface. It
	 * converts the IDataArray to its internal DataMatrix and the indices to Int32 before invoking,
	 * then turns the Double result back into a double.
	 */
	private static class HandlerOf_CompactFormula implements CompactFormulaListener
	{
		private ReflectedMethod delegate = null;

		public HandlerOf_CompactFormula(ReflectedMethod delegate)
		{
			this.delegate = delegate;
		}

		public double compactFormulaHandler(IDataArray values, int xIndex, int yIndex, int valueIndex)
		{
			return com.belnevo.sfxnet.System.Double.toJava(this.delegate.invoke((DataMatrix)IDataArray.Resolver.getNETObject(values), Int32.fromJava(xIndex), Int32.fromJava(yIndex), Int32.fromJava(valueIndex)));
		}
	}

	private ReflectedMethod compactFormulaDelegate = (ReflectedMethod)null;

	// Invoked by name through the compact formula delegate.
	public com.belnevo.sfxnet.System.Double compactFormulaRely(DataMatrix values, Int32 xIndex, Int32 yIndex, Int32 valueIndex)
	{
		// The listener is read at call time, so replacing it through setCompactFormula takes
		// effect without rebuilding the delegate.
		return com.belnevo.sfxnet.System.Double.fromJava(getCompactFormulaListener().compactFormulaHandler((IDataArray)IDataArray.Resolver.getAPIObject(values), Int32.toJava(xIndex), Int32.toJava(yIndex), Int32.toJava(valueIndex)));
	}

	public CompactFormulaListener getCompactFormula()
	{
		// A listener set through this class wins over anything the internal array holds.
		if (ReflectedMethod.areNotEqual(compactFormulaListener, (CompactFormulaListener)null).mValue)
			return compactFormulaListener;

		ReflectedMethod method = internalArray.getCompactFormula();
		if (ReflectedMethod.areEqual(method, (ReflectedMethod)null).mValue)
			return (CompactFormulaListener)null;

		return new HandlerOf_CompactFormula(method);
	}

	public void setCompactFormula(CompactFormulaListener value)
	{
		compactFormulaListener = value;

		// Clearing the listener also drops the delegate, so a later non-null listener creates and
		// installs a new one. While a delegate exists, swapping one non-null listener for another
		// only updates the field, because compactFormulaRely looks the listener up on each call.
		if (ReflectedMethod.areEqual(compactFormulaListener, (CompactFormulaListener)null).mValue)
		{
			compactFormulaDelegate = (ReflectedMethod)null;
			internalArray.setCompactFormula(compactFormulaDelegate);
		}
		else if (ReflectedMethod.areEqual(compactFormulaDelegate, (ReflectedMethod)null).mValue)
		{
			// The delegate finds its target by this string, so renaming compactFormulaRely breaks
			// the callback.
			compactFormulaDelegate = new ReflectedMethod(this, new com.belnevo.sfxnet.System.String("compactFormulaRely"));
			internalArray.setCompactFormula(compactFormulaDelegate);
		}
	}

	public boolean isShared()
	{
		return com.belnevo.sfxnet.System.Boolean.toJava(internalArray.getShared());
	}

	public void setShared(boolean value)
	{
		internalArray.setShared(com.belnevo.sfxnet.System.Boolean.fromJava(value));
	}

	public double get(int xIndex, int yIndex)
	{
		return com.belnevo.sfxnet.System.Double.toJava(internalArray.getItem(Int32.fromJava(xIndex), Int32.fromJava(yIndex)));
	}

	public void set(int xIndex, int yIndex, double value)
	{
		internalArray.setItem(Int32.fromJava(xIndex), Int32.fromJava(yIndex), com.belnevo.sfxnet.System.Double.fromJava(value));
	}

	public double get(int index)
	{
		return com.belnevo.sfxnet.System.Double.toJava(internalArray.getItemDouble(Int32.fromJava(index)));
	}

	public void set(int index, double value)
	{
		internalArray.setItemDouble(Int32.fromJava(index), com.belnevo.sfxnet.System.Double.fromJava(value));
	}

	public void setSize(int dimension, int size, boolean keepData)
	{
		internalArray.setSize(Int32.fromJava(dimension), Int32.fromJava(size), com.belnevo.sfxnet.System.Boolean.fromJava(keepData));
	}

	public void clear()
	{
		internalArray.Clear();
	}

	protected com.belnevo.pelvorix.server.internal.DataArray internalArray = (com.belnevo.pelvorix.server.internal.DataArray)null;

	static
	{
		Resolver.init();
	}

	public DataArray(com.belnevo.pelvorix.server.internal.DataArray wrapped)
	{
		internalArray = wrapped;
	}

	@Override
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJava(internalArray.ToString());
	}

	@Override
	public boolean equals(Object obj)
	{
		DataArray objAsDataArray = obj instanceof DataArray ? (DataArray)obj : (DataArray)null;
		if(objAsDataArray == null)
			return com.belnevo.sfxnet.System.Boolean.toJava(new com.belnevo.sfxnet.System.Boolean(false));
		return com.belnevo.sfxnet.System.Boolean.toJava(internalArray.Equals(objAsDataArray.internalArray));
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(DataArray.class, com.belnevo.pelvorix.server.internal.DataArray.class);
		}

		public static Object getNETObject(Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof DataArray)
				return ((DataArray)obj).internalArray;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Each call builds a new wrapper, so two results for the same internal array are different
		 * Java objects, and equals compares them through the wrapped array. A wrapper built this
		 * way starts with no stored listener, so getCompactFormula falls back to the internal
		 * array's method.
		 */
		public static Object getAPIObject(Object obj)
		{
			if (obj == null)
				return null;
			else if (obj instanceof com.belnevo.pelvorix.server.internal.DataArray)
				return new DataArray((com.belnevo.pelvorix.server.internal.DataArray)obj);
			else
				throw new IllegalArgumentException();
		}
	}
}
