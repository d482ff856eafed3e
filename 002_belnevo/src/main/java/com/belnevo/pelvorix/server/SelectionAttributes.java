package com.belnevo.pelvorix.server;

import com.belnevo.EventListener;
import com.belnevo.sfxnet.System.Collections.Generic.IList;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.ListenerMap;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.List;

	/**
	 * Contains properties that determine how selection of a point series item works.
	 */
	public class SelectionAttributes
	{
		static {
			// Registers the mapping between this API class and its underlying class when the class
			// loads, so resolver lookups find it before any instance is used.
			Resolver.init();
		}

		/**
		 * Converts between SelectionAttributes wrappers and their underlying objects, through both
		 * static methods and the ObjectResolver interface.
		 */
		public static class Resolver implements ObjectResolver
		{
			private static ObjectResolver resolver = null;

			/**
			 * This method initializes the type mapping of the resolver. It should be called only once.  
			 */
			public static void init()
			{
				TypeRegistry.register(SelectionAttributes.class, com.belnevo.pelvorix.server.internal.SelectionAttributes.class);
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
				// Null maps to null. Any type other than SelectionAttributes is rejected with
				// IllegalArgumentException.
				if (apiObject == null)
					return null;
				else if (apiObject instanceof SelectionAttributes)
					return ((SelectionAttributes)apiObject).internalAttributes;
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
				// A wrapper already linked through mApiObject is reused, so one underlying object
				// yields the same API object on every call. Only an unlinked object gets a new
				// wrapper, and that wrapper links itself in its constructor.
				if (netObject == null)
					return null;
				else if (netObject instanceof com.belnevo.pelvorix.server.internal.SelectionAttributes && ((com.belnevo.pelvorix.server.internal.SelectionAttributes)netObject).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.SelectionAttributes)netObject).mApiObject;
				else if (netObject instanceof com.belnevo.pelvorix.server.internal.SelectionAttributes)
					return new SelectionAttributes((com.belnevo.pelvorix.server.internal.SelectionAttributes)netObject);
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
				// The shared instance is created on the first call and returned on every later
				// call.
				if (resolver == null)
				{
					resolver = new Resolver();
				}
				return resolver;
			}
		}
		public boolean isAllowMultiple()
		{
			return internalAttributes.isAllowMultiple();
		}

		public void setAllowMultiple(boolean value)
		{
			internalAttributes.setAllowMultiple(value);
		}
		/**
                 * Gets the font, text and color attributes for selected points.
                 * Use this property to change the look of a selected point or a marker associated with the point. 
		 */
		public PointAttributes getAttributes() 
		{
			return (PointAttributes) PointAttributes.Resolver.getAPIObject(internalAttributes.getPointAttributes());
		}
		public boolean isEnabled()
		{
			return internalAttributes.isEnabled();
		}

		public void setEnabled(boolean value)
		{
			internalAttributes.setEnabled(value);
		}
		/**
                 * Gets the item of which selection is allowed.
		 */
		public HitType getHitType()
		{
			return HitType.getEnumValue(internalAttributes.getHitIndex());
		}
		public List<Integer> getMultipleSelectedPoint()
		{
			// The underlying list is wrapped with the Int32 resolver so that its elements come out
			// as Integer values. The cast to List<Integer> is unchecked.
			return (List<Integer>) IList.Resolver.getAPIList(internalAttributes.getMultipleSelectedPoints(), Int32.Resolver.getResolver());
		}

		public List<Integer> getMultipleSelectedSeries()
		{
			return (List<Integer>) IList.Resolver.getAPIList(internalAttributes.getMultipleSelectedSeries(), Int32.Resolver.getResolver());
		}
		/**
                 * Gets the selected point.
		 */
		public int getSelectedPoint()
		{
			return internalAttributes.getSelectedPoint();
		}
		/**
                 * Gets the index of the selected point series.
		 */
		public int getSelectedSeries()
		{
			return internalAttributes.getSelectedSeries();
		}
		/**
                 * Gets or sets whether an entire point series may be marked as selected or just a data item.
		 */
		public boolean isSelectSeries()
		{
			return internalAttributes.isSelectSeries();
		}

		public void setSelectSeries(boolean value)
		{
			internalAttributes.setSelectSeries(value);
		}
		/**
                 * Clears the selection.
		 */
		public void clearSelection()
		{
			internalAttributes.resetSelection();
		}
                /**
                 * Resets the allowMultiple property to its default value.
                 */
		public void resetAllowMultiple()
		{
			internalAttributes.resetAllowMultiple();
		}
                /**
                 * Resets the enabled property to its default value.
                 */
		public void resetEnabled()
		{
			internalAttributes.resetEnabled();
		}
                /**
                 * Resets the selectedPoint property to its default value.
                 */
		public void resetSelectedPoint()
		{
			internalAttributes.resetSelectedPoint();
		}
                /**
                 * Resets the selectedSeries property to its default value.
                 */
		public void resetSelectedSeries()
		{
			internalAttributes.resetSelectedSeries();
		}
                /**
                 * Resets the selectSeries property to its default value.
                 */
		public void resetSelectSeries()
		{
			internalAttributes.resetSelectSeries();
		}
		/**
                 * Selects the data item specified by its point and series index.
		 */
		public boolean select(int pointIndex, int seriesIndex)
		{
			return internalAttributes.selectPoint(seriesIndex, pointIndex);
		}
		/**
		 * Stays null until a listener is added, and goes back to null once the last listener is
		 * removed.
		 */
		private ListenerMap<Object, EventHandler> selectionChangedListeners = null;

		/**
		 * Returns the map of selectionChanged event listeners, creating it when needed.
		 */
		private ListenerMap<Object, EventHandler> getOrCreateSelectionListeners()
		{
			if (selectionChangedListeners == null)
				selectionChangedListeners = new ListenerMap<Object, EventHandler>();
			return selectionChangedListeners;

		}

		/**
		 * Does nothing if no map exists. Otherwise it removes the listener's entry and drops the
		 * map when it becomes empty.
		 */
		private void releaseSelectionListeners(EventListener listener)
		{
			if (selectionChangedListeners == null)
				return;
			selectionChangedListeners.removeKey(listener);
			if(selectionChangedListeners.isEmpty())
				selectionChangedListeners = null;
		}


		/**
		 * Adds the specified event to the selectionChangedListeners list.
		 */
		public void addSelectionChangedListener(EventListener listener)
		{
			// The handler is resolved through the listener map. removeSelectionChangedListener
			// consults the same map to find the handler to remove.
			internalAttributes.addSelectionChanged((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSelectionListeners(), listener));
		}
		/**
		 * Removes the specified event from the selectionChangedListeners list.
		 */
		public void removeSelectionChangedListener(EventListener listener)
		{
			// The map is fetched the same way as when adding, so the listener resolves to the
			// handler given to the underlying object. A remove with no prior add creates a map
			// that the release step below discards again.
			internalAttributes.removeSelectionChanged((EventHandler)EventHandler.Resolver.getNETObject(getOrCreateSelectionListeners(), listener));

			// Runs only after the underlying handler has been removed, because the map is needed
			// to resolve that handler.
			releaseSelectionListeners(listener);

		}

		/**
		 * The underlying object that holds the data for the properties of this API class.
		 */
		protected com.belnevo.pelvorix.server.internal.SelectionAttributes internalAttributes = null;


		/**
            	 * Creates an object based on the underlying object specified.
		 */
		public SelectionAttributes(com.belnevo.pelvorix.server.internal.SelectionAttributes   underlyingObject)
		{
			// Links both ways: the wrapper holds the underlying object, and the underlying object
			// points back through mApiObject, which getAPIObject reuses. A null argument fails
			// here with NullPointerException.
			internalAttributes = underlyingObject;
			underlyingObject.mApiObject = this;

		}
		/**
                 * Returns the property data of the current object in a string.
		 */
		@Override
		public String toString()
		{
			return this.internalAttributes.ToString();
		}
		/**
                 * Compares this instance to a specified selectionAttributes object and returns a value indicating whether
                 * their underlying objects are equal.
		 */
		@Override
		public boolean equals(Object obj)
		{
			// Null and any object that is not a SelectionAttributes are never equal to this one.
			SelectionAttributes objSelectionAttributes = obj instanceof SelectionAttributes ? (SelectionAttributes)obj : null;
			if (objSelectionAttributes == null)
				return false;
			// Equality is decided by the underlying objects, not by wrapper identity.
			return internalAttributes.Equals(objSelectionAttributes.internalAttributes);
		}



	}
