package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * The <b>PersonalizeAttributes</b> class.
 * 
 * 
 */
public class PersonalizeAttributes
{
	
	/**
	 * Initializes the class.
	 */
	static
	{
		Resolver.init();
	}
	
	
	/**
	 * Class for resolving between the API and the internal implementations.
	 */
	public static class Resolver 
	{
		
		/**
		 * Initializes the resolver.
		 */
		public static void init()
		{
			TypeRegistry.register(PersonalizeAttributes.class, com.belnevo.pelvorix.server.internal.PersonalizeAttributes.class);
		}
		
		
		/**
		 * Resolves the API class to the internal implementation.
		 * 
		 * @param apiObject 
		 *              An instance of API implementation.
		 * 
		 * @return The internal implementation object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if(apiObject == null)
				return null;
			
			if(apiObject instanceof PersonalizeAttributes)
				return ((PersonalizeAttributes)apiObject).nativeAttributes;
			else
				throw new IllegalArgumentException();
		}
		
		
		/**
		 * Resolves the internal implementation of the object to the API class.
		 * 
		 * @param obj 
		 *            An instance of internal implementation.
		 * 
		 * @return The API object.
		 */
		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
				return null;
			
			if(obj instanceof com.belnevo.pelvorix.server.internal.PersonalizeAttributes)
				return new PersonalizeAttributes((com.belnevo.pelvorix.server.internal.PersonalizeAttributes)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	
	
		
		/**
		 * Gets or sets the personalization settings file name.
		 */
	public String getName()
	{
			// The name is the native name (the file name derives from it).
			return nativeAttributes.getName();
	}

	public void setName(String value)
	{
			nativeAttributes.setName(value);
	}
		
		
		/**
		 * Gets or sets the flag enabling automatic loading of personalization settings.
		 */
	public boolean isAutoLoad()
	{
			return nativeAttributes.isAutoLoad();
	}

	public void setAutoLoad(boolean value)
	{
			nativeAttributes.setAutoLoad(value);
	}
		
		
		/**
		 * Gets or sets the flag enabling automatic saving of personalization settings.
		 */
	public boolean isAutoSave()
	{
			return nativeAttributes.isAutoSave();
	}

	public void setAutoSave(boolean value)
	{
			nativeAttributes.setAutoSave(value);
	}
		
		/**
		 * Gets or sets the flag enabling restoring 
		 * personalization options from the default settings file.
		 */
	public boolean isEnableRestore()
	{
			return nativeAttributes.isEnableRestore();
	}

	public void setEnableRestore(boolean value)
	{
			nativeAttributes.setEnableRestore(value);
	}
		
		
	/**
	 * Gets the flag determining whether it is possible to restore personalization options 
	 * from the default settings file.
	 */
	public boolean isCanRestore()
	{
			// True when the native attributes hold a state key. setAsDefault calls
			// ensureStateKey on the same native object.
			return nativeAttributes.hasStateKey();
	}
		
		
		/**
		 * Gets or sets whether personalization is enabled. 
		 */
	public boolean isEnabled()
	{
			return nativeAttributes.isEnabled();
	}

	public void setEnabled(boolean value)
	{
			nativeAttributes.setEnabled(value);
	}
		
	

	protected com.belnevo.pelvorix.server.internal.PersonalizeAttributes nativeAttributes = null;
	
	
	/**
	 * Creates a fresh native attributes object that only this wrapper holds.
	 */
	public PersonalizeAttributes()
	{	
		this(new com.belnevo.pelvorix.server.internal.PersonalizeAttributes());
	}
	
	/**
	 * Wraps an existing native object by reference, so settings changed here are shared with every
	 * other holder of it.
	 */
	public PersonalizeAttributes(com.belnevo.pelvorix.server.internal.PersonalizeAttributes nativePersonalizeAttributes)
	{	
		this.nativeAttributes = nativePersonalizeAttributes;
	}
	
	/**
	 * Disposes the object.
	 */
	public void dispose()
	{
		// Delegates to the native release. No field is cleared, so this wrapper still refers
		// to the same native object afterwards.
		nativeAttributes.release();
	}
	
	/**
	 * Override the ToString method.
	 * 
	 * @return The <b>String</b> representation of the object.
	 */
	public String toString()
	{
		return nativeAttributes.getDescription();
	}

	/**
	 * Override the Equals method.
	 * 
	 * @param obj
	 *            The object to compare with.
	 * 
	 * @return A <b>boolean</b> value that indicates whether the specified object 
	 *         is equal to this one.
	 */
	public boolean equals(Object obj)
	{
		// Null or a non-PersonalizeAttributes gives false. Otherwise the result comes from the
		// native netEquals.
		PersonalizeAttributes compType = (obj instanceof PersonalizeAttributes) ? (PersonalizeAttributes)obj : (PersonalizeAttributes)null;
		
		if(compType == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeAttributes.netEquals(compType.nativeAttributes));					
	}
			
		
		/**
		 * Restores personalization options from the default settings file.
		 */
	public void restoreDefault()
	{
		// Calls the native loadState and returns nothing, unlike load, which reports the
		// restoreState result.
		nativeAttributes.loadState();
	}
		
		
		/**
		 * Sets the current personalization settings as the default.
		 */
	public void setAsDefault()
	{
		nativeAttributes.ensureStateKey();
	}
		
		
	/**
	 * Saves current personalization settings to the default file.
	 */
	public boolean save()
	{
			// The returned flag is the native save result converted to boolean.
			return nativeAttributes.saveState();
	}
		
		
		/**
		 * Loads personalization settings from the default file.
		 */
	public boolean load()
	{
			return nativeAttributes.restoreState();
	}
}
