package com.belnevo.pelvorix.server;

import com.belnevo.TimeSpan;
import com.belnevo.pelvorix.server.internal.ChartDateValue;
import com.belnevo.server.data.DataField;
import com.belnevo.sfxnet.System.DateTime;
import com.belnevo.sfxnet.System.Drawing.Graphics;
import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Date;

/**
 * API wrapper for a point series. Its state lives in the inherited internalAttributes, which every
 * member here casts to the internal SeriesAttributes type.
 */
public class SeriesAttributes extends PointAttributes
{
	static {
		// Registers the mapping between this class and the internal SeriesAttributes when the
		// class loads.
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
			TypeRegistry.register(SeriesAttributes.class, com.belnevo.pelvorix.server.internal.SeriesAttributes.class);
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
			// GlobalAttributes is tested first, so an object that is also a GlobalAttributes is
			// resolved by that class's own resolver rather than as a plain series.
			if (apiObject == null)
				return null;
			else if (apiObject instanceof GlobalAttributes)
				return GlobalAttributes.Resolver.getNETObject(apiObject);
			else if (apiObject instanceof SeriesAttributes)
				return (com.belnevo.pelvorix.server.internal.SeriesAttributes)((SeriesAttributes)apiObject).internalAttributes;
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
			// The order of checks matters. An existing linked wrapper wins first. Next,
			// GlobalAttributes objects go to their own resolver. Only the remaining series objects
			// get a new SeriesAttributes wrapper.
			if (netObject == null)
				return null;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes && ((com.belnevo.pelvorix.server.internal.SeriesAttributes)netObject).mApiObject != null)
				return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)netObject).mApiObject;
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.GlobalAttributes)
				return GlobalAttributes.Resolver.getAPIObject(netObject);
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes)
				return new SeriesAttributes((com.belnevo.pelvorix.server.internal.SeriesAttributes)netObject);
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
	 * Creates a new underlying series object and wraps it. The constructor it delegates to links
	 * the two.
	 */
	public SeriesAttributes()
	{
		this(new com.belnevo.pelvorix.server.internal.SeriesAttributes());

	}
	public AxisX getAxisX() 
	{
		return (AxisX) AxisX.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getAxisX());
	}
	public void setAxisX(AxisX value) 
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setAxisX((com.belnevo.pelvorix.server.internal.AxisX)AxisX.Resolver.getNETObject(value));
	}
	public AxisY getAxisY() 
	{
		return (AxisY) AxisY.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getAxisY());
	}
	public void setAxisY(AxisY value) 
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setAxisY((com.belnevo.pelvorix.server.internal.AxisY)AxisY.Resolver.getNETObject(value));
	}
	public SeriesAttributes.SeriesBindings getBindings() 
	{
		// SeriesBindings.Resolver returns the wrapper already linked to the underlying bindings,
		// so repeated calls give the same object.
		return (SeriesAttributes.SeriesBindings) SeriesBindings.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getBindings());
	}
	/**
                 * Gets or sets the color of data points belonging to 
		 * the series that have not been assigned an 
		 * individual color.
	 */
	@Override
	public Color getColor() 
	{
		// The color resolver converts between java.awt.Color and the underlying color type in both
		// directions.
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getColor());
	}
	@Override
	public void setColor(Color value) 
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}
	/**
                 * Gets the maximum value among those of the data items belonging to this point series.
	 */
	public DataUnit getDataMax()
	{
		// The maximum is read from getItemDoubleX of the underlying series. The double, date and
		// TimeSpan variants below convert that same value.
		return (DataUnit) DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleX());
	}
	/**
                 * Gets the maximum value double among those of the data items belonging to this point series.
	 */
	public double getDataMaxDouble()
	{
		return ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleX());
	}
        /**
         * @return The maximum value among those of the data items belonging
         * to this point series, as a date.
         */
	public Date getDataMaxDateTime()
	{
		// The raw value is converted to a date value first, then resolved to a java.util.Date.
		return (Date) DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleX()));
	}
        /**
         * @return The maximum value among those of the data items belonging
         * to this point series, as a TimeSpan.
         */
	public TimeSpan getDataMaxTimeSpan()
	{
		// The raw value is converted to a time-span value first, then resolved to the API TimeSpan
		// type.
		return (TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleX()));
	}

        /**
                 * @return The minimum value among those of the data items belonging
		 * to this point series.
	 */
	public DataUnit getDataMin()
	{
		// The minimum is read from getItemDoubleY of the underlying series. The variants below
		// convert that same value.
		return (DataUnit) DataUnit.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleY());
	}
	/**
                 * @return The minimum double value among those of the data items belonging
		 * to this point series.
	 */
	public double getDataMinDouble()
	{
		return ChartDateValue.toDouble(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleY());
	}
        /**
         * @return The minimum value among those of the data items belonging
         * to this point series, as a date.
         */
	public Date getDataMinDateTime()
	{
		return (Date) DateTime.Resolver.getAPIObject(ChartDateValue.toDateTimeValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleY()));
	}
        /**
         * @return The minimum value among those of the data items belonging
         * to this point series, as a TimeSpan.
         */
	public TimeSpan getDataMinTimeSpan()
	{
		return (TimeSpan) com.belnevo.sfxnet.System.TimeSpan.Resolver.getAPIObject(ChartDateValue.toTimeSpanValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getItemDoubleY()));
	}
	/**
                 * Gets or sets the gallery type of the series.*/
	public Gallery getGallery()
	{
		return Gallery.Resolver.getEnumValue(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getGalleryCode());
	}

	public void setGallery(Gallery value)
	{
		// Null is rejected before the underlying series is touched, because the gallery is stored
		// as its underlying code.
		if (value == null)
			throw new IllegalArgumentException();
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setGalleryCode(value.getUnderlyingValue());
	}
	public Font getMarkerFont()
	{
		return com.belnevo.sfxnet.System.Drawing.Font.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getFont2());
	}

	public void setMarkerFont(Font value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setFont(com.belnevo.sfxnet.System.Drawing.Font.Resolver.getNETObject(value));
	}
	/**
	 * The marker step is a short, in the getter and the setter alike.
	 */
	public short getMarkerStep()
	{
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getMarkerStep();
	}

	public void setMarkerStep(short value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setMarkerStep(value);
	}
	public int getOriginalPosition()
	{
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getOriginalPosition();
	}

	public void setOriginalPosition(int value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setOriginalPosition(value);
	}
	/**
                 * Gets or sets the pane.*/
	public Pane getPane() 
	{
		return (Pane) Pane.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getPane());
	}
	public void setPane(Pane value) 
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setPane((com.belnevo.pelvorix.server.internal.Pane)Pane.Resolver.getNETObject(value));
	}

	public boolean isStacked()
	{
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).isStacked();
	}

	public void setStacked(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setStacked(value);
	}
	/**
                 * Gets the study of the series.*/
	public SeriesStudy getStudy() 
	{
		return (SeriesStudy) SeriesStudy.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).getStudy());
	}
	public boolean isVisible()
	{
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).isVisibleInPane();
	}

	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).setVisible(value);
	}
	/**
                 * Brings this series to the front.
	 */
	public void bringToFront()
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).sortSeriesForward();
	}
	/**
                 * Draws the marker on the specified position.
	 */
	public void drawMarker(Graphics2D g, Point position, int index, int count, boolean selected)
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).drawMarker(Graphics.Resolver.getNETObject(g), com.belnevo.sfxnet.System.Drawing.Point.Resolver.getNETObject(position), index, count, selected);
	}
	/**
                 * Resets the originalPosition property to its default value.
	 */
	public void resetOriginalPosition()
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).resetOriginalPosition();
	}
	/**
                 * Sends this series to the back.
	 */
	public void sendToBack()
	{
		((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).sortSeriesBackward();
	}
	/**
                 * Returns the property data of the current object in a string.
	 */
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).ToString();
	}
	/**
	 * Contains the data field bindings of a series.
	 */
	public final static class SeriesBindings
	{
		static {
			// Registers the nested bindings class with its underlying type when SeriesBindings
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
				TypeRegistry.register(SeriesBindings.class, com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings.class);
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
				// Null maps to null. Only SeriesBindings instances are accepted, and anything else
				// throws IllegalArgumentException.
				if (apiObject == null)
					return null;
				else if (apiObject instanceof SeriesBindings)
					return ((SeriesBindings)apiObject).internalBindings;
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
				// Reuses the wrapper linked through mApiObject. A new SeriesBindings is created
				// only when no wrapper exists yet.
				if (netObject == null)
					return null;
				else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings && ((com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings)netObject).mApiObject != null)
					return ((com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings)netObject).mApiObject;
				else if (netObject instanceof com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings)
					return new SeriesBindings((com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings)netObject);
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
                 * The data field bound to a value for the X axis.
		 */
		public DataField getX()
		{
			return (DataField) DataField.Resolver.getAPIObject(internalBindings.getXField());
		}
		/**
                 * 
		 * @see #getX()
		 */
		public void setX(DataField value)
		{
			// The DataField wrapper is unwrapped to the underlying field before it is stored. A
			// null field is stored as null.
			internalBindings.setXField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
		}
		public void setX(String value)
		{
			// The string overload looks the field up by name through DataField.fromName.
			internalBindings.setXField(com.belnevo.server.internal.Data.DataField.fromName(value));
		}
		/**
                 * The data field bound to a value for the Y axis.
		 */
		public DataField getY()
		{
			return (DataField) DataField.Resolver.getAPIObject(internalBindings.getYField());
		}
		/**
                 * 
		 * @see #getY()
		 */
		public void setY(DataField value)
		{
			internalBindings.setYField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
		}
		public void setY(String value)
		{
			internalBindings.setYField(com.belnevo.server.internal.Data.DataField.fromName(value));
		}
		/**
                 * The data field bound to the start Y value.
		 */
		public DataField getYFrom()
		{
			return (DataField) DataField.Resolver.getAPIObject(internalBindings.getYFromField());
		}
		/**
                 * 
		 * @see #getYFrom()
		 */
		public void setYFrom(DataField value)
		{
			internalBindings.setYFromField((com.belnevo.server.internal.Data.DataField)DataField.Resolver.getNETObject(value));
		}
		public void setYFrom(String value)
		{
			internalBindings.setYFromField(com.belnevo.server.internal.Data.DataField.fromName(value));
		}
		/**
                 * Clears the data field bindings.
		 */
		public void clear()
		{
			internalBindings.Clear();
		}
		/**
                 * Returns the property data of the current object in a string.
		 */
		@Override
		public String toString()
		{
			return this.internalBindings.ToString();
		}
		/**
                 * Compares this instance to a specified seriesBindings object and returns a value indicating whether
                 * their underlying objects are equal.
		 */
		@Override
		public boolean equals(Object obj)
		{
			SeriesBindings objSeriesBindings = obj instanceof SeriesBindings ? (SeriesBindings)obj : null;
			if (objSeriesBindings == null)
				return false;
			// Equality is decided by the underlying bindings objects.
			return internalBindings.Equals(objSeriesBindings.internalBindings);
		}

		/**
		 * The underlying object that holds the data for the properties of this API class.
		 */
		protected com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings internalBindings = null;
	
		public SeriesBindings()
		{
			// Creates a new underlying bindings object. The constructor below links it back to
			// this wrapper.
			this(new com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings());
		}

		/**
            	 * Creates an object based on the underlying object specified.
		 */
		public SeriesBindings(com.belnevo.pelvorix.server.internal.SeriesAttributes.SeriesBindings   underlyingObject)
		{
			// Links both ways through mApiObject so that the resolver reuses this wrapper. A null
			// argument fails with NullPointerException.
			internalBindings = underlyingObject;
			underlyingObject.mApiObject = this;

		}
	}


	



	public SeriesAttributes(com.belnevo.pelvorix.server.internal.SeriesAttributes   underlyingObject)
	{
		// PointAttributes keeps the underlying object. The parameter type ensures that the casts
		// to the internal SeriesAttributes in this class succeed.
		super(underlyingObject);

	}
	/**
                 * Returns a value indicating whether the current object and the specified seriesAttributes object
                 * have equal underlying objects.
		 */
	@Override
	public boolean equals(Object obj)
	{
		// Null and objects that are not a SeriesAttributes are never equal to this one.
		SeriesAttributes objSeriesAttributes = obj instanceof SeriesAttributes ? (SeriesAttributes)obj : null;
		if (objSeriesAttributes == null)
			return false;
		// Compares the underlying series objects, not the wrappers.
		return ((com.belnevo.pelvorix.server.internal.SeriesAttributes)internalAttributes).Equals(objSeriesAttributes.internalAttributes);
	}



}
