package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/**
 * Public wrapper over an internal condition held in internalCondition. Each member casts it to the
 * internal CustomGridLineCondition type and forwards.
 */
public class CustomGridLineCondition extends Condition
{
	/** 
	 Initializes a new instance of the CustomGridLineCondition class.
	
	*/
	public CustomGridLineCondition() 
	{
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineCondition());
	}

	/** 
	 Initializes a new instance of the CustomGridLineCondition class.
	 
	 @param gridLine Custom grid line settings.
	*/
	public CustomGridLineCondition(CustomGridLine gridLine) 
	{
		// The grid line's internal object is shared, not copied, so later edits through the same
		// CustomGridLine also change this condition. A null grid line is passed on as null.
		this(new com.belnevo.pelvorix.server.internal.CustomGridLineCondition((com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(gridLine)));
	}

	
	/** 
	 Gets custom grid line settings used by this condition.
	
	*/
	public CustomGridLine getGridLine()
	{
		// Returns the wrapper linked to the internal line if there is one, otherwise a new one
		// around it. Null stays null.
		return (CustomGridLine)CustomGridLine.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)this.internalCondition).getGridLine());
	}
	
	/** 
	 Sets custom grid line settings used by this condition.
	 
	 @param value Grid line settings to be set.
	*/
	public void setGridLine(CustomGridLine value)
	{
		((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)this.internalCondition).setGridLine((com.belnevo.pelvorix.server.internal.CustomGridLine)CustomGridLine.Resolver.getNETObject(value));
	}
	
	/** 
	 Executes the evaluation of the condition.
	 
	 @param value The value to be evaluated.
	 @return True if the value matches the condition, false otherwise.
	*/
	@Override
	public boolean evaluate(double value)
	{
		// The result comes entirely from the internal matchesValue.
		return ((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)this.internalCondition).matchesValue(value);
	}
	
	/** 
	 Returns a string that represents the current CustomGridLineCondition.
	
	 @return A string that represents the current object.
	*/
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)this.internalCondition).ToString();
	}
	
	
	static {
		// Registers the wrapper-to-internal mapping once, when the class is initialized.
		CustomGridLineCondition.Resolver.init();
	}

	public CustomGridLineCondition(com.belnevo.pelvorix.server.internal.CustomGridLineCondition item) {
		super(item);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		Object candidate = obj;
		// Null or other types fail instanceof, so equals returns false.
		CustomGridLineCondition test = (candidate instanceof CustomGridLineCondition) ? (CustomGridLineCondition)candidate : null;
		if (test == null) {
			return false;
		}
		// Equality is decided by the internal conditions, not by wrapper identity.
		return ((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)this.internalCondition).Equals(test.internalCondition);
	}
	
	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(CustomGridLineCondition.class, com.belnevo.pelvorix.server.internal.CustomGridLineCondition.class);
		}
		
		public static Object getNETObject(Object o)
		{
			if (o == null) {
				return null;
			}
			// Only this wrapper type is accepted. Other types throw IllegalArgumentException.
			if (o instanceof CustomGridLineCondition) {
				return (com.belnevo.pelvorix.server.internal.CustomGridLineCondition)((CustomGridLineCondition)o).internalCondition;
			}
			throw new IllegalArgumentException();
		}
		
		public static Object getAPIObject(Object o)
		{
			if (o == null) {
				return null;
			}
			if (o instanceof com.belnevo.pelvorix.server.internal.CustomGridLineCondition) {
				// Returns the cached wrapper when the internal object already has one.
				if (((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)o).mApiObject != null) {
					return ((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)o).mApiObject;
				}
				return new CustomGridLineCondition((com.belnevo.pelvorix.server.internal.CustomGridLineCondition)o);
			}
			throw new IllegalArgumentException();
		}
		
		@Override
		public Object getNetObject(Object o)
		{
			return CustomGridLineCondition.Resolver.getNETObject(o);
		}
		
		@Override
		public Object getApiObject(Object o)
		{
			return CustomGridLineCondition.Resolver.getAPIObject(o);
		}
		
		private static ObjectResolver instance = null;
		public static ObjectResolver getResolver()
		{
			if (Resolver.instance == null) {
				Resolver.instance = new Resolver();
			}
			return Resolver.instance;
		}
	}
}
