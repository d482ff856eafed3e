package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ActionEventArgs;
import com.belnevo.sfxnet.internal.DataStream;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.io.InputStream;
import java.util.EventObject;

public final class PersonalizeEvent extends EventObject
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
			TypeRegistry.register(PersonalizeEvent.class, ActionEventArgs.class);
		}
		
		
		/**
		 * Resolves the API class to the internal implementation.
		 * @param apiObject 
		 *              An instance of API implementation.
		 * 
		 * @return The internal implementation object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			if(apiObject == null)
				return null;
			
			if(apiObject instanceof PersonalizeEvent)
				return ((PersonalizeEvent)apiObject).nativeEvent;
			else
				throw new IllegalArgumentException();
		}
		
		
		/**
		 * Resolves the internal implementation of the object to the API class.
		 * @param owner 
		 *              The parent of the event object.
		 * @param obj 
		 *              An instance of internal implementation.
		 * 
		 * @return The API object.
		 */
		public static Object getAPIObject(Object owner, Object obj)
		{
			if(obj == null)
				return null;
			
			// Each call wraps obj in a new event. owner becomes the EventObject source, so it must
			// not be null when obj is non-null.
			if(obj instanceof ActionEventArgs)
				return new PersonalizeEvent(owner, (ActionEventArgs)obj);
			else
				throw new IllegalArgumentException();
		}
	}
	
	
	

		
		/**
		 * Defines personalization action (Save or Load)
		 */
		public PersonalizeAction getAction()
		{
			// The native action value must be 0 (SAVE) or 1 (LOAD). Any other value makes
			// getEnumValue throw IllegalArgumentException.
			return PersonalizeAction.getEnumValue(nativeEvent.getAction());
		}
		
		
		/**
		 * Defines target personalization stream. 
		 *
		 * Set stream property to personalize chart from that stream on PersonalizeAction.Load stage.
		 *
		 * Set stream property to save personalization settings on PersonalizeAction.Save stage.
		 */
		public InputStream getStream()
		{
			// The native target is read through an InputStream view of it; no target gives null.
			return nativeEvent.getData() == null ? null : nativeEvent.getData().asInputStream();
		}

		public void setStream(InputStream value)
		{
			nativeEvent.setData(DataStream.Resolver.getNETObject(value));
		}
			
	
	protected ActionEventArgs nativeEvent = null;
	
	/**
	 * Initializes this event
	 * 
	 * @param sender
	 * 			  The sender of the event
	 * @param nativeEvent
	 * 			  The native event object
	 */
	public PersonalizeEvent(Object sender, ActionEventArgs nativeEvent)
	{
		// EventObject rejects a null sender with IllegalArgumentException.
		super(sender);
		
		this.nativeEvent = nativeEvent;
	}
	
	/**
	 * Override the ToString method.
	 */
	public String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(nativeEvent.toNetString());
	}

	/**
	 * Override the Equals method.
	 */
	public boolean equals(Object obj)
	{
		// Null or a non-PersonalizeEvent gives false. Otherwise the result comes from the native
		// isEqualTo.
		PersonalizeEvent compType = (obj instanceof PersonalizeEvent) ? (PersonalizeEvent)obj : (PersonalizeEvent)null;
		
		if(compType == null)
			return com.belnevo.sfxnet.System.Boolean.toBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toBoolean(nativeEvent.netEquals(compType.nativeEvent));					
	}	
}
