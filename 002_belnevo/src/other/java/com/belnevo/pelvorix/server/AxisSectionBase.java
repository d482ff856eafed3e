package com.belnevo.pelvorix.server;

import com.belnevo.server.Link;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;

/** 
 Base class for <see cref="AxisSection"/>, <see cref="Axis"/>, <see cref="AxisX"/> and <see cref="AxisY"/>
*/
public abstract class AxisSectionBase
{
	/** 
	 Specifies separate grids attributes for the section.
	*/
	public Grids getGrids()
	{
		// Members in this class use only the base section type. Subclasses cast underlyingSection
		// for their own properties.
		return (com.belnevo.pelvorix.server.Grids)Grids.Resolver.getAPIObject(this.underlyingSection.getGrids());
	}

	/** 
	 Represents the section data or axis link.
	*/
	public Link getLink()
	{
		return (com.belnevo.server.Link)Link.Resolver.getAPIObject(this.underlyingSection.getLink());
	}

	/** 
	 Specifies the color's text.
	*/
	public Color getTextColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(this.underlyingSection.getTextColor());
	}

	public void setTextColor(Color value)
	{
		this.underlyingSection.setTextColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	/** 
	 Reset text color
	*/
	public void resetTextColor()
	{
		this.underlyingSection.resetTextColor();
	}

	/** 
	 Specific section object
	*/
	protected com.belnevo.pelvorix.server.internal.AxisSectionBase underlyingSection = null;

	/** 
	 It overloads the default method
	 
	 @return The result string
	*/
	@Override
	public String toString()
	{
		return this.underlyingSection.ToString();
	}

	/** 
	 It overloads the default method
	 
	 @return true if equal, otherwise false
	*/
	@Override
	public boolean equals(Object obj)
	{
		AxisSectionBase castValue = null;
		// Any two AxisSectionBase wrappers are compared by their underlying sections. Null and
		// other types give false.
		if ((castValue = obj instanceof AxisSectionBase ? (AxisSectionBase)obj : null) == null)
		{
			return false;
		}

		return this.underlyingSection.Equals(castValue.underlyingSection);
	}

	public AxisSectionBase(com.belnevo.pelvorix.server.internal.AxisSectionBase val)
	{
		// The field is set before the back-link. mApiObject lets Resolver.getAPIObject return this
		// wrapper again. A null val throws NullPointerException.
		this.underlyingSection = val;
		val.mApiObject = this;
	}

	static
	{
		// Registers the base mapping when the class is initialized. Subclass initializers run
		// after it.
		Resolver.init();
	}


	public static class Resolver implements ObjectResolver
	{

		/** 
		 Initializes type mapping between API and bridges
		*/
		public static void init()
		{
			TypeRegistry.register(AxisSectionBase.class, com.belnevo.pelvorix.server.internal.AxisSectionBase.class);
		}

		/** 
		 Converts API type to underlying
		 
		 @param apiObject Object to convert
		 @return Underlying type
		*/
		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}

			// Dispatches by concrete subtype in this order. Any subtype not listed reaches the
			// IllegalArgumentException below.
			if (apiObject instanceof Axis)
			{
				return Axis.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof AxisSection)
			{
				return AxisSection.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof AxisX)
			{
				return AxisX.Resolver.getNETObject(apiObject);
			}
			else if (apiObject instanceof AxisY)
			{
				return AxisY.Resolver.getNETObject(apiObject);
			}

			throw new IllegalArgumentException();
		}

		/** 
		 Converts underlying type to API
		 
		 @param netObject Object to convert
		 @return API type
		*/
		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			// An existing wrapper is returned first, keeping one API object per underlying
			// section. The subtype resolvers run only when none is attached.
			com.belnevo.pelvorix.server.internal.AxisSectionBase netValue = netObject instanceof com.belnevo.pelvorix.server.internal.AxisSectionBase ? (com.belnevo.pelvorix.server.internal.AxisSectionBase)netObject : null;
			if (netValue != null)
			{
				Object apiRet = netValue.mApiObject;
				if (apiRet != null)
				{
					return apiRet;
				}
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.Axis)
			{
				return Axis.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.AxisSection)
			{
				return AxisSection.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.AxisX)
			{
				return AxisX.Resolver.getAPIObject(netObject);
			}
			else if (netObject instanceof com.belnevo.pelvorix.server.internal.AxisY)
			{
				return AxisY.Resolver.getAPIObject(netObject);
			}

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

		private static ObjectResolver resolver = null;

		/** 
		 Gets instance of reolver class
		 
		 @return Resolver instance
		*/
		public static ObjectResolver getResolver()
		{
			if (resolver == null)
			{
				resolver = new AxisSectionBase.Resolver();
			}

			return resolver;
		}
	}
}
