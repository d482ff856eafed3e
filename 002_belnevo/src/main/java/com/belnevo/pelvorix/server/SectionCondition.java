package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 <p>The SectionCondition represents a range condition defined by an axis section.</p>
 
*/
public class SectionCondition extends RangeConditionBase
{
/**
 * Registers the mapping for this wrapper when the class is first initialized.
 */
static
{
	SectionCondition.Resolver.init();
}

/**
 Default constructor.
*/
public SectionCondition()
{
	this(new com.belnevo.pelvorix.server.internal.SectionCondition());
}

/**
 Initializes a new instance of the SectionCondition class.
 
 @param section Section that defines the condition.
*/
public SectionCondition(AxisSection section)
{
	// The section reaches the internal condition only in its internal form, so this wrapper keeps
	// no reference to the AxisSection passed in.
	this(new com.belnevo.pelvorix.server.internal.SectionCondition((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject(section)));
}

/**
 Gets or sets the AxisSection that defines the condition.
 */
public AxisSection getSection()
{
	// Maps the internal section back to a public wrapper on every call, so the result's identity
	// comes from AxisSection.Resolver, not from the object given to the setter.
	AxisSection apiValue = (AxisSection)AxisSection.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SectionCondition)internalCondition).getSection());
	return apiValue;
}

public void setSection(AxisSection value)
{
	((com.belnevo.pelvorix.server.internal.SectionCondition)internalCondition).setSection((com.belnevo.pelvorix.server.internal.AxisSection)AxisSection.Resolver.getNETObject(value));
}

/**
 Checks whether the specified value is inside the section.
 
 @param value Value to check for conformance to the condition.
 @return  A value that indicates whether the specified value is inside the section.    
*/
@Override
public boolean evaluate(double value)
{
	// The check is done by the internal condition that holds the section; this wrapper adds no
	// range logic.
	return ((com.belnevo.pelvorix.server.internal.SectionCondition)internalCondition).matchesValue(value);
}

/**
 Returns the string representation of the condition.
 
 @return  The string representation of the condition.    
*/
@Override
public String toString()
{
	return ((com.belnevo.pelvorix.server.internal.SectionCondition)internalCondition).ToString();
}

public SectionCondition(com.belnevo.pelvorix.server.internal.SectionCondition obj)
{
	super(obj);
}

@Override
public boolean equals(Object obj)
{
	// Other RangeConditionBase types, such as RangeCondition, are never equal to a
	// SectionCondition here.
	SectionCondition sectionCondition = obj instanceof SectionCondition? (SectionCondition)obj : null;

	if (sectionCondition == null)
	{
		return false;
	}

	return ((com.belnevo.pelvorix.server.internal.SectionCondition)internalCondition).Equals(sectionCondition.internalCondition);
}
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(SectionCondition.class, com.belnevo.pelvorix.server.internal.SectionCondition.class);
	}

	/** @exclude */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}

		// Unlike RangeCondition, this class is not final, so subclasses pass this check and return
		// their internal condition.
		if (apiObject instanceof SectionCondition)
		{
			return (com.belnevo.pelvorix.server.internal.SectionCondition)((SectionCondition)apiObject).internalCondition;
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public static Object getAPIObject(Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}

		// Returns the recorded wrapper if there is one. Otherwise it builds a plain
		// SectionCondition, even when the internal object belongs to a subclass.
		if (netObject instanceof com.belnevo.pelvorix.server.internal.SectionCondition && ((com.belnevo.pelvorix.server.internal.SectionCondition) netObject).mApiObject != null)
		{
			return ((com.belnevo.pelvorix.server.internal.SectionCondition) netObject).mApiObject;
		}

		if (netObject instanceof com.belnevo.pelvorix.server.internal.SectionCondition)
		{
			return new SectionCondition((com.belnevo.pelvorix.server.internal.SectionCondition)netObject);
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
	 * Created on the first request and reused afterwards.
	 */
	public static ObjectResolver getResolver()
	{
		if (resolver == null)
		{
			resolver = new SectionCondition.Resolver();
		}
		return resolver;
	}
}
}
