/*
 * Wraps an internal range condition behind a public API object and converts its lower and upper
 * bounds between the internal ChartDateValue form and DataUnit, double, Date or TimeSpan values
 * through the matching resolvers. Every accessor casts the inherited internalCondition to the
 * internal RangeCondition and delegates to it, so the wrapper keeps no bound or flag state of its
 * own. The nested Resolver maps between wrapper and internal object in both directions and
 * registers that pair with TypeRegistry when the class loads.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Date;

/** 
 <p>The RangeCondition class represents a range condition.</p>
 
*/
public final class RangeCondition extends RangeConditionBase
{
/**
 * Runs once at class initialisation, so the wrapper and internal type pair is registered before
 * the first instance is built.
 */
static
{
	RangeCondition.Resolver.init();
}

// default constructor
/** 
 <p>Default constructor.</p>
 
*/
public RangeCondition()
{
	// The no-argument and two-bound constructors both create a fresh internal condition and hand
	// it to the wrapping constructor.
	this(new com.belnevo.pelvorix.server.internal.RangeCondition());
}

/** 
 <p>Initializes a new instance of the RangeCondition class. </p>
 <param name="from">Lower bound of the range.</param>
 <param name="to">Upper bound of the range.</param>
 
*/
public RangeCondition(double from, double to)
{
	// For example, new RangeCondition(10, 20) passes 10 and 20 straight to the internal condition;
	// open or closed ends are left to the internal class.
	this(new com.belnevo.pelvorix.server.internal.RangeCondition(from, to));
}

public DataUnit getFromDataUnit()
{
	// Passes the internal lower bound through ChartDateValue.of and then DataUnit.Resolver to
	// obtain the public DataUnit that is returned.
	DataUnit apiValue = (DataUnit)DataUnit.Resolver.getAPIObject(ChartDateValue.of(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getFrom()));
	return apiValue;
}

/**
 * The DataUnit must resolve to an internal ChartDateValue, because the resolver result is cast to
 * that type before being stored.
 */
public void setFrom(DataUnit value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setFrom((ChartDateValue)DataUnit.Resolver.getNETObject(value));
}

/** 
 <p>Gets or sets the numeric lower bound of the range.</p>
 
*/
public double getFromDouble()
{
	// The stored lower bound can be read as double, Date or TimeSpan; each getter converts it with
	// a ChartDateValue helper, and the date and time forms are mapped back to their public types
	// through their resolvers.
	return ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getFrom());
}
public Date getFromDateTime()
{
	return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getFrom()));
}
public TimeSpan getFromTimeSpan()
{
	return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getFrom()));
}

/**
 * The double, Date and TimeSpan setters replace the lower bound with a ChartDateValue; Date and
 * TimeSpan are first turned into their internal forms by their resolvers.
 */
public void setFrom(double value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setFrom(ChartDateValue.of(value));
}
public void setFrom(Date value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setFrom(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
}
public void setFrom(TimeSpan value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setFrom(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
}

/** 
 <p>Gets or sets a value that indicates whether the lower bound of the range is an open boundary or closed boundary. </p>
 
*/
public boolean isFromOpen()
{
	// Both lower-bound flag accessors pass straight through to the internal condition with no
	// conversion.
	return ((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).isFromOpen();
}

public void setFromOpen(boolean value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setFromOpen(value);
}

/**
 * The upper-bound accessors mirror the lower-bound ones, using getTo and setTo in place of getFrom
 * and setFrom.
 */
public DataUnit getToDataUnit()
{
	DataUnit apiValue = (DataUnit)DataUnit.Resolver.getAPIObject(ChartDateValue.of(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getTo()));
	return apiValue;
}

public void setTo(DataUnit value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setTo((ChartDateValue)DataUnit.Resolver.getNETObject(value));
}

/** 
 <p>Gets or sets the numeric upper bound of the range. </p>
 
 	
 */
public double getToDouble()
{
	return ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getTo());
}
public Date getToDateTime()
{
	return (Date)DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getTo()));
}
public TimeSpan getToTimeSpan()
{
	return (TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).getTo()));
}

public void setTo(double value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setTo(ChartDateValue.of(value));
}
public void setTo(Date value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setTo(ChartDateValue.wrapDateTime(DateTime.Resolver.getNETObject(value)));
}
public void setTo(TimeSpan value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setTo(ChartDateValue.wrapTimeSpan((com.belnevo.sfxnet.System.TimeSpan)com.belnevo.sfxnet.System.TimeSpan.Resolver.getNETObject(value)));
}

/** 
 <p>Gets or sets a value that indicates whether the upper bound of the range border is an open boundary or closed boundary.</p>
 
	
	*/
public boolean isToOpen()
{
	return ((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).isToOpen();
}

public void setToOpen(boolean value)
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).setToOpen(value);
}

/** 
 <p>Checks whether the specified value satisfies the condition.</p>
 <param name="value"> The value to check for conformance to the condition.</param>		
 
	
 */
@Override
public boolean evaluate(double value)
{
	// Delegates the test to the internal matchesValue, so the bounds and open flags set through
	// this wrapper decide the result.
	return ((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).matchesValue(value);
}

/**
 * Each of the four reset methods hands one property back to the internal condition's reset for
 * that property.
 */
public void resetFrom()
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).resetFrom();
}

public void resetFromOpen()
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).resetFromOpen();
}

public void resetTo()
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).resetTo();
}

public void resetToOpen()
{
	((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).resetToOpen();
}

/** 
 <p>Returns the string representation of the range condition.</p>
 
*/
@Override
public String toString()
{
	// The text comes from the internal condition's ToString, so two wrappers around the same
	// internal object print alike.
	return ((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).ToString();
}

/**
 * Wrapping constructor used by the public constructors and by Resolver.getAPIObject; it passes the
 * internal object up the constructor chain.
 */
public RangeCondition(com.belnevo.pelvorix.server.internal.RangeCondition obj)
{
	super(obj);
}

@Override
public boolean equals(Object obj)
{
	// Any object that is not a RangeCondition, including null, gives false; otherwise equality is
	// left to the internal Equals on the two wrapped conditions.
	RangeCondition rangeCondition = obj instanceof RangeCondition? (RangeCondition)obj : null;

	if (rangeCondition == null)
	{
		return false;
	}

	return ((com.belnevo.pelvorix.server.internal.RangeCondition)internalCondition).Equals(rangeCondition.internalCondition);
}
/**
 * The static methods do the conversion work, and the instance methods forward to them so this
 * class can serve as an ObjectResolver.
 */
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(RangeCondition.class, com.belnevo.pelvorix.server.internal.RangeCondition.class);
	}

	/** @exclude */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}

		if (apiObject instanceof RangeCondition)
		{
			// Returns the wrapped internal object itself rather than a copy.
			return (com.belnevo.pelvorix.server.internal.RangeCondition)((RangeCondition)apiObject).internalCondition;
		}

		// Any non-null value that is not a RangeCondition is rejected.
		throw new IllegalArgumentException();
	}

	/** @exclude */
	public static Object getAPIObject(Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}

		// A wrapper already recorded in mApiObject is reused, so repeated lookups of one internal
		// condition return that wrapper; a new wrapper is built only when none is recorded.
		if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeCondition && ((com.belnevo.pelvorix.server.internal.RangeCondition) netObject).mApiObject != null)
		{
			return ((com.belnevo.pelvorix.server.internal.RangeCondition) netObject).mApiObject;
		}

		if (netObject instanceof com.belnevo.pelvorix.server.internal.RangeCondition)
		{
			return new RangeCondition((com.belnevo.pelvorix.server.internal.RangeCondition)netObject);
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public Object getNetObject(Object apiObject)
	{
		return getNETObject(apiObject);
	}

	/** @exclude */
	public Object getApiObject(Object netObject)
	{
		return getAPIObject(netObject);
	}

	/** @exclude */
	private static ObjectResolver resolver = null;
	/**
	 * Creates the shared resolver on the first call and returns that same instance afterwards.
	 */
	public static ObjectResolver getResolver()
	{
		if (resolver == null)
		{
			resolver = new RangeCondition.Resolver();
		}
		return resolver;
	}
}
}
