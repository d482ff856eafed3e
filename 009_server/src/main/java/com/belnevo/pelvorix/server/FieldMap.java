package com.belnevo.pelvorix.server;

/**
 * Wraps an internal FieldMap. Each getter and setter converts strings and usage values on every
 * call.
 */
public class FieldMap
{
	public FieldMap()
	{
		this(new com.belnevo.pelvorix.server.internal.FieldMap());
	}

	public FieldMap(String fieldName, com.belnevo.pelvorix.server.FieldUsage usage)
	{
		// The usage is passed by its number. A null usage fails with NullPointerException inside
		// getUnderlyingValue.
		this(new com.belnevo.pelvorix.server.internal.FieldMap(fieldName, FieldUsage.getUnderlyingValue(usage)));
	}

	public String getName()
	{
		return wrapped.getName();
	}

	public void setName(String value)
	{
		wrapped.setName(value);
	}

	public String getDisplayName()
	{
		return wrapped.getDisplayName();
	}

	public void setDisplayName(String value)
	{
		wrapped.setDisplayName(value);
	}

	public com.belnevo.pelvorix.server.FieldUsage getUsage()
	{
		// Throws IllegalArgumentException if the internal object holds a number that no FieldUsage
		// constant has.
		return com.belnevo.pelvorix.server.FieldUsage.getEnumValue(wrapped.getUsage());
	}

	public void setUsage(com.belnevo.pelvorix.server.FieldUsage value)
	{
		// A null value fails with NullPointerException before anything is set.
		wrapped.setUsage(FieldUsage.getUnderlyingValue(value));
	}

	/**
	* The Underlying .NET Object.
	*/
	protected com.belnevo.pelvorix.server.internal.FieldMap wrapped = (com.belnevo.pelvorix.server.internal.FieldMap)null;

	static { com.belnevo.pelvorix.server.FieldMap.Resolver.init(); }

	/**
	 * Stores the internal object by reference, so changes made on either side are shared.
	 */
	public FieldMap(com.belnevo.pelvorix.server.internal.FieldMap source) {
		wrapped = source;
	}

	
	/**
	* Converts to string
	* @return the object as string
	*/
	public String toString()
	{
	    return com.belnevo.sfxnet.System.String.toJavaString(wrapped.toNetString());
	}
	
	
	/**
	* Check the equality of two objects.
	* @param obj the object to compare with this instance
	* @return <CODE>true</CODE> if current object represents the same data as <CODE>obj</CODE>,
	* 		  otherwise <CODE>false</CODE>.
	*/
	public boolean equals(Object obj)
	{
	    // Non-FieldMap arguments, null included, compare unequal. Otherwise the internal objects
	    // decide.
	    FieldMap source = obj instanceof FieldMap ? (FieldMap)obj : (FieldMap)null;
	    if (source == null) return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
	    return com.belnevo.sfxnet.System.Boolean.toBoolean(wrapped.netEquals(source.wrapped));
	}

	/**
	*  Static class for converting between internal and external representations of FieldMap
	*/
	public static class Resolver
	{
	  /**
	  *  Initialize the type-to-type mapping between external and internal representations
	  */
	  public static void init()
	  {
	    com.belnevo.sfxnet.internal.TypeRegistry.register(com.belnevo.pelvorix.server.FieldMap.class, com.belnevo.pelvorix.server.internal.FieldMap.class);
	  }

	  /**
	  *  Extracts the internal object from the specified API-level object
	  *  @param source The API-level object
	  *  return Internal object corresponding to the source object
	  */
	  public static Object getNETObject(Object source)
	  {
	    // Null maps to null. Any other type is rejected with IllegalArgumentException.
	    if (source == null) return null;
	    if (source instanceof com.belnevo.pelvorix.server.FieldMap) return ((com.belnevo.pelvorix.server.FieldMap)source).wrapped;
	    throw new IllegalArgumentException();
	  }

	  /**
	  *  Creates the API-level object from the specified internal object
	  *  @param source The internal object
	  *  return API-level object corresponding to the source object
	  */
	  public static Object getAPIObject(Object source)
	  {
	    if (source == null) return null;
	    // Wraps anew on each call, so results are equal but not identical.
	    if (source instanceof com.belnevo.pelvorix.server.internal.FieldMap) return new com.belnevo.pelvorix.server.FieldMap((com.belnevo.pelvorix.server.internal.FieldMap)source);
	    throw new IllegalArgumentException();
	  }
	}
}
