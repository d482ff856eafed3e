package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.ListenerMap;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 * Characterizes a reference to a point series.
 */
public class SeriesReference
{
	static {
		// Registers the mapping between this class and the internal SeriesReference when the class
		// loads.
		Resolver.init();
	}

	public static class Resolver implements ObjectResolver
	{
		private static ObjectResolver resolver = null;

		/**
		 * This method initializes the type mapping of the resolver. It should be called only once.  
		 */
		public static void init()
		{
			TypeRegistry.register(SeriesReference.class, com.belnevo.pelvorix.server.internal.SeriesReference.class);
		}

		/**
		 * Retrieves an underlying object associated with the specified API object.
		 * The specified API object must be an instance of the type registered in the type mapping with the underlying object.
		 * If the API object is null, null will be returned.
		 * If the specified object is not an instance of the appropriate type, an exception will be thrown. 
		 *    
		 * @param apiObject The API object to get the underlying object from.
		 * 
		 * @return The underlying object associated with the specified API object.
		 */
		public static Object getNETObject(Object apiObject)
		{
			// Null maps to null. Any type other than SeriesReference throws
			// IllegalArgumentException.
			if (apiObject == null)
				return null;
			else if (apiObject instanceof SeriesReference)
				return ((SeriesReference)apiObject).internalReference;
			else
				throw new IllegalArgumentException();
		}

		/**
		 * Retrieves an API object associated with the specified underlying object.
		 * The specified underlying object must be an instance of the type registered in the type mapping with the API object.
		 * If the underlying object is null, null will be returned; if it does not have an API object associated with it, a new API object will be created.
		 * If the specified object is not an instance of the appropriate type, an exception will be thrown. 
		 *    
		 * @param netObject The internal object to get the API object from.
		 * 
		 * @return The API object associated with the specified underlying object.
		 */
		public static Object getAPIObject(Object netObject)
		{
			// Reuses the wrapper linked through mApiObject, so one underlying reference always
			// yields the same API object.
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesReference && ((com.belnevo.pelvorix.server.internal.SeriesReference)netObject).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.SeriesReference)netObject).mApiObject;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesReference)
				return new SeriesReference((com.belnevo.pelvorix.server.internal.SeriesReference)netObject);
			else
				throw new IllegalArgumentException();
		}

		public Object getNetObject(Object apiObject)
		{
			return getNETObject(apiObject);
		}

		public Object getApiObject(Object netObject)
		{
			return getAPIObject(netObject);
		}

		/**
		 * Returns the shared instance of the resolver, creating it on first use.
		 * 
		 * @return The resolver.
		 */
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new Resolver();
			}
			return resolver;
		}
	}
	/**
                 * Gets or sets the dataField binding of the reference.
                 * Use this property to bind the reference to a value of a field in the column of a datasource table.
                 * To bind the reference to index of a point series, use the {@link SeriesReference#setSeriesIndex} property.
	 */
	public DataField getDataField() 
	{
		return (DataField) DataField.Resolver.getAPIObject(internalReference.getDataField());
	}
	public void setDataField(DataField value) 
	{
		// A null DataField resolves to null and is passed on to the underlying reference as it is.
		internalReference.setDataField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
	}
	public void setDataField(String value) 
	{
		// The string overload resolves the field by name through DataField.fromName.
		internalReference.setDataField(com.belnevo.server.internal.Data.DataField.fromName(value));
	}
	/**
                 * Gets or sets series index.
                 * Use this property to bind a reference to index of a point series.
                 * To bind the reference to a field in the datasource table column, use 
                 * the {@link #setDataField} property.
	 */
	public int getSeriesIndex()
	{
		return internalReference.getSeriesIndex();
	}

	public void setSeriesIndex(int value)
	{
		internalReference.setSeriesIndex(value);
	}
        /**
         * Resets the seriesIndex property to its default value.
         */
	public void resetSeriesIndex()
	{
		internalReference.resetSeriesIndex();
	}
	/**
	 * Stays null until the first changed listener is added, and is reset to null when the last one
	 * is removed.
	 */
	private ListenerMap<Object, EventHandler> onSeriesChangedListeners = null;

	/**
	 * Returns the map of onSeriesChanged event listeners, creating it when needed.
	 */
	private ListenerMap<Object, EventHandler> getOrCreateSeriesChangedListeners()
	{
		if (onSeriesChangedListeners == null)
			onSeriesChangedListeners = new ListenerMap<Object, EventHandler>();
		return onSeriesChangedListeners;

	}

	private void releaseSeriesChangedListeners(EventListener listener)
	{
		if (onSeriesChangedListeners == null)
			return;
		onSeriesChangedListeners.removeKey(listener);
		if(onSeriesChangedListeners.isEmpty())
			onSeriesChangedListeners = null;
	}


	/**
	 * Adds the specified event to the onSeriesChangedListeners list.
	 */
	public void addOnSeriesChangedListener(EventListener listener)
	{
		// The handler is resolved through the changed-listener map. The remove method consults
		// that map again.
		internalReference.addChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSeriesChangedListeners(), listener));
	}
	/**
	 * Removes the specified event from the onSeriesChangedListeners list.
	 */
	public void removeOnSeriesChangedListener(EventListener listener)
	{
		// Uses the same map as adding, so the listener resolves to the handler that was
		// registered. A remove with no prior add creates a map that the release below drops.
		internalReference.removeChangedHandler((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSeriesChangedListeners(), listener));

		// Must follow the underlying removal, because the map entry is needed to resolve the
		// handler.
		releaseSeriesChangedListeners(listener);

	}

	/**
	 * A separate map from the changed listeners, so the two events track their listeners
	 * independently.
	 */
	private ListenerMap<Object, EventHandler> onSeriesChangingListeners = null;

	/**
	 * Returns the map of onSeriesChanging event listeners, creating it when needed.
	 */
	private ListenerMap<Object, EventHandler> getOrCreateSeriesChangingListeners()
	{
		if (onSeriesChangingListeners == null)
			onSeriesChangingListeners = new ListenerMap<Object, EventHandler>();
		return onSeriesChangingListeners;

	}

	private void releaseSeriesChangingListeners(EventListener listener)
	{
		if (onSeriesChangingListeners == null)
			return;
		onSeriesChangingListeners.removeKey(listener);
		if(onSeriesChangingListeners.isEmpty())
			onSeriesChangingListeners = null;
	}


	/**
	 * Adds the specified event to the onSeriesChangingListeners list.
	 */
	public void addOnSeriesChangingListener(EventListener listener)
	{
		// The handler is resolved through the changing-listener map, which removal consults again.
		internalReference.addChangingHandler((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSeriesChangingListeners(), listener));
	}
	/**
	 * Removes the specified event from the onSeriesChangingListeners list.
	 */
	public void removeOnSeriesChangingListener(EventListener listener)
	{
		// Uses the same map as adding, so the listener resolves to the handler that was
		// registered.
		internalReference.removeChangingHandler((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSeriesChangingListeners(), listener));

		// Must follow the underlying removal. It discards the map once it is empty.
		releaseSeriesChangingListeners(listener);

	}

	/**
	 * The underlying object that holds the data for the properties of this API class.
	 */
	protected com.belnevo.pelvorix.server.internal.SeriesReference internalReference = null;


	/**
            	 * Creates an object based on the underlying object specified.
		 */
	public SeriesReference(com.belnevo.pelvorix.server.internal.SeriesReference   underlyingObject)
	{
		internalReference = underlyingObject;
		// Links both ways through mApiObject so that getAPIObject reuses this wrapper. A null
		// argument fails with NullPointerException.
		underlyingObject.mApiObject = this;

	}
	/**
                 * Returns the property data of the current object in a string.
		 */
	@Override
	public String toString()
	{
		return this.internalReference.ToString();
	}
	/**
                 * Compares this instance to a specified seriesReference object and returns a value indicating whether
                 * their underlying objects are equal.
		 */
	@Override
	public boolean equals(Object obj)
	{
		// Null and any object that is not a SeriesReference are never equal to this one.
		SeriesReference objSeriesReference = obj instanceof SeriesReference ? (SeriesReference)obj : null;
		if (objSeriesReference == null)
			return false;
		// Equality is decided by the underlying references.
		return internalReference.Equals(objSeriesReference.internalReference);
	}



}
