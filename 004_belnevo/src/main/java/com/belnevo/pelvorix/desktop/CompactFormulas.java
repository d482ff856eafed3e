/*
 * Adapts formula invokers supplied by the internal CompactFormulas class to the public
 * CompactFormulaListener interface, and wraps one internal CompactFormulas instance for text,
 * equality, hashing and serialization. Each static getter first returns its static listener field
 * if that field is non-null. Otherwise it asks the internal class for the matching formula and
 * wraps the returned DynamicInvoker2 in a private handler. A handler turns the IDataArray into its
 * internal grid, boxes the three int arguments, invokes the formula and unboxes a double. The
 * static initializer registers the public and internal type pair with TypeRegistry, and Resolver
 * converts between the two types in both directions.
 */
package com.belnevo.pelvorix.desktop;

import com.belnevo.pelvorix.desktop.internal.DynamicInvoker2;
import com.belnevo.pelvorix.desktop.internal.IDataGrid;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class CompactFormulas implements Serializable
{
	/**
	 * Starts null. While it stays null, getMin builds a new HandlerOf_Min on each call.
	 */
	private static CompactFormulaListener minListener = (CompactFormulaListener) null;
	
	/**
	 * Instance accessor for a static field, so every CompactFormulas instance returns the same
	 * value.
	 */
	protected CompactFormulaListener getMinListener()
	{
		return CompactFormulas.minListener;
	}

	
	/**
	 * Holds one formula invoker. The six other HandlerOf_ classes below have this exact body and
	 * differ only in which describe method supplied the invoker.
	 */
	private static class HandlerOf_Min implements CompactFormulaListener
	{
		/**
		 * Never null in practice, because getMin returns null before it would construct a handler
		 * around a null invoker.
		 */
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_Min(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		/**
		 * Arguments reach the invoker in a fixed order: internal grid, start index, group length,
		 * total points. For example, start 10, group length 5 and total 100 become boxed Int32
		 * values 10, 5 and 100 after the grid.
		 */
		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			// getNETObject yields the internal object behind theArray. The IDataGrid cast throws
			// ClassCastException if that object is of another type.
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Returns minListener when it is set. Otherwise it returns null if describeMinFormula supplies
	 * no invoker, or a new HandlerOf_Min around the invoker, so callers must handle a null
	 * listener.
	 */
	public static CompactFormulaListener getMin()
	{
		// isNotEqual returns a boxed boolean, and mValue reads its primitive value.
		if(DynamicInvoker2.isNotEqual(minListener, (CompactFormulaListener) null).mValue) return minListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeMinFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_Min(formula);

	}
	
	/**
	 * Starts null, so getMax falls through to the internal description.
	 */
	private static CompactFormulaListener maxListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getMaxListener()
	{
		return CompactFormulas.maxListener;
	}

	
	private static class HandlerOf_Max implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_Max(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, using describeMaxFormula and HandlerOf_Max.
	 */
	public static CompactFormulaListener getMax()
	{
		if(DynamicInvoker2.isNotEqual(maxListener, (CompactFormulaListener) null).mValue) return maxListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeMaxFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_Max(formula);

	}
	
	/**
	 * Starts null, so getAverage falls through to the internal description.
	 */
	private static CompactFormulaListener averageListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getAverageListener()
	{
		return CompactFormulas.averageListener;
	}

	
	private static class HandlerOf_Average implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_Average(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, using describeAverageFormula and HandlerOf_Average.
	 */
	public static CompactFormulaListener getAverage()
	{
		if(DynamicInvoker2.isNotEqual(averageListener, (CompactFormulaListener) null).mValue) return averageListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeAverageFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_Average(formula);

	}
	
	/**
	 * Starts null, so getFirst falls through to the internal description.
	 */
	private static CompactFormulaListener firstListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getFirstListener()
	{
		return CompactFormulas.firstListener;
	}

	
	private static class HandlerOf_First implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_First(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, using describeFirstFormula and HandlerOf_First.
	 */
	public static CompactFormulaListener getFirst()
	{
		if(DynamicInvoker2.isNotEqual(firstListener, (CompactFormulaListener) null).mValue) return firstListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeFirstFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_First(formula);

	}
	
	/**
	 * Starts null, so getLast falls through to the internal description.
	 */
	private static CompactFormulaListener lastListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getLastListener()
	{
		return CompactFormulas.lastListener;
	}

	
	private static class HandlerOf_Last implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_Last(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, using describeLastFormula and HandlerOf_Last.
	 */
	public static CompactFormulaListener getLast()
	{
		if(DynamicInvoker2.isNotEqual(lastListener, (CompactFormulaListener) null).mValue) return lastListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeLastFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_Last(formula);

	}
	
	/**
	 * Starts null, so getHiLowClose falls through to the internal description.
	 */
	private static CompactFormulaListener hiLowCloseListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getHiLowCloseListener()
	{
		return CompactFormulas.hiLowCloseListener;
	}

	
	private static class HandlerOf_HiLowClose implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_HiLowClose(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, but the internal method it calls is spelled
	 * describeHighLowCloseFormula.
	 */
	public static CompactFormulaListener getHiLowClose()
	{
		if(DynamicInvoker2.isNotEqual(hiLowCloseListener, (CompactFormulaListener) null).mValue) return hiLowCloseListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeHighLowCloseFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_HiLowClose(formula);

	}
	
	/**
	 * Starts null, so getOpenHiLowClose falls through to the internal description.
	 */
	private static CompactFormulaListener openHiLowCloseListener = (CompactFormulaListener) null;
	
	protected CompactFormulaListener getOpenHiLowCloseListener()
	{
		return CompactFormulas.openHiLowCloseListener;
	}

	
	private static class HandlerOf_OpenHiLowClose implements CompactFormulaListener
	{
		private DynamicInvoker2 formula = (DynamicInvoker2) null;

		public HandlerOf_OpenHiLowClose(DynamicInvoker2 formula)
		{
			this.formula = formula;
		}

		public double compactFormulaHandler(IDataArray theArray, int theStartIndex, int theFormulaGroupLength,
				int theTotalPoints)
		{
			return com.belnevo.sfxnet.System.Double.unbox(this.formula
					.invoke((IDataGrid) IDataArray.Resolver.getNETObject(theArray)
					,Int32.box(Integer.valueOf(theStartIndex))
					,Int32.box(Integer.valueOf(theFormulaGroupLength))
					,Int32.box(Integer.valueOf(theTotalPoints))));
		}
	}
	
	
	/**
	 * Same flow as getMin, calling describeOpenHighLowCloseFormula and wrapping the result in
	 * HandlerOf_OpenHiLowClose.
	 */
	public static CompactFormulaListener getOpenHiLowClose()
	{
		if(DynamicInvoker2.isNotEqual(openHiLowCloseListener, (CompactFormulaListener) null).mValue) return openHiLowCloseListener;
		DynamicInvoker2 formula = com.belnevo.pelvorix.desktop.internal.CompactFormulas.describeOpenHighLowCloseFormula();
		if(DynamicInvoker2.isEqual(formula, (DynamicInvoker2) null).mValue) return null;
		return new HandlerOf_OpenHiLowClose(formula);

	}
	
	
	/**
	 * toString, equals, hashCode and serialization all delegate to this object. The constructor
	 * stores it without a null check, so those methods need it to be non-null.
	 */
	protected com.belnevo.pelvorix.desktop.internal.CompactFormulas underlying = (com.belnevo.pelvorix.desktop.internal.CompactFormulas) null;
	/**
	 * Java serialization checks this id when reading. Changing it makes previously written streams
	 * fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1656241334L;

	/**
	 * Runs once when the class is initialized, so the type pair is registered before the first
	 * instance is created or any static getter runs.
	 */
	static
	{
		Resolver.init();
	}

    public CompactFormulas(com.belnevo.pelvorix.desktop.internal.CompactFormulas underlying) 
    {
        this.underlying = underlying;
    }

    @Override
    public java.lang.String toString()
    {
        // Converts the internal object's own text to a Java string.
        return com.belnevo.sfxnet.System.String.toJavaString(underlying.toNetString());
    }

    @Override
    public boolean equals(java.lang.Object obj)
    {
	    // instanceof is false for null, so null and objects of other types both lead to false.
	    CompactFormulas other = obj instanceof CompactFormulas ? (CompactFormulas)obj : (CompactFormulas)null;
        if (other == ((CompactFormulas)null))
        {
            return com.belnevo.sfxnet.System.Boolean.unbox(
                new com.belnevo.sfxnet.System.Boolean( false ));
        }

        // Equality rests entirely on the internal objects' netEquals, not on wrapper identity.
        return com.belnevo.sfxnet.System.Boolean.unbox(
            underlying.netEquals(other.underlying));
    }

    @Override
    public int hashCode()
    {
        // Uses the internal object's hash, so a wrapper hashes the same as the object it wraps.
        return underlying.hashCode();
    }
	
	/**
	 * Converts between public wrappers and internal objects for code that only holds Object
	 * references.
	 */
	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(CompactFormulas.class, 
				    com.belnevo.pelvorix.desktop.internal.CompactFormulas.class);
		}
		
		
		/**
		 * null passes through, a wrapper yields its internal object, and anything else throws
		 * IllegalArgumentException.
		 */
		public static Object getNETObject(java.lang.Object obj ) 
		{
			if(obj == null) 
				return null;
			if(obj instanceof CompactFormulas)
				return ((CompactFormulas)obj).underlying;
			throw(new IllegalArgumentException());
		}
		
		/**
		 * The reverse mapping. Each call builds a new wrapper, so two calls on one internal object
		 * give distinct wrappers around the same object.
		 */
		public static Object getAPIObject(java.lang.Object obj)
		{
			if(obj == null)
				return null;
			if(obj instanceof com.belnevo.pelvorix.desktop.internal.CompactFormulas)
				return new CompactFormulas((com.belnevo.pelvorix.desktop.internal.CompactFormulas)obj);
			throw(new IllegalArgumentException());
		}
	}

	/**
	 * Writes only the internal object, with no defaultWriteObject call. That object must itself be
	 * serializable, or ObjectOutputStream throws NotSerializableException.
	 */
	private void writeObject(ObjectOutputStream out) throws IOException {
		out.writeObject(underlying);
	}

	/**
	 * Reads back the single object that writeObject wrote. The cast throws ClassCastException if
	 * the stream holds another type.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		underlying = (com.belnevo.pelvorix.desktop.internal.CompactFormulas)in.readObject();
	}

}
