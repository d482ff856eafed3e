package com.belnevo.pelvorix.server;

import com.belnevo.FontStyle;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

import java.awt.Color;
import java.util.EnumSet;

/** 
 Axis section for AxisX or AxisY axes
*/
public class AxisSection extends AxisSectionBase
{

	//static constructor
	static
	{
		// Superclass static initializers run first, so AxisSectionBase has registered its mapping
		// before this one is registered.
		AxisSection.Resolver.init();
	}

	/** 
	 Parameterless object constructor
	*/
	public AxisSection()
	{
		// Creates a new underlying section and adopts it. The base constructor links that section
		// back to this wrapper.
		this(new com.belnevo.pelvorix.server.internal.AxisSection());
	}

	/** 
	 Object constructor
	 
	 @param from The starting point for highlighting
	 @param to The ending point for highlighting
	 @param backColor The background color for the highlight region
	*/
	public AxisSection(AxisSectionValue from, AxisSectionValue to, Color backColor)
	{
		// Each argument is converted to its underlying type before the underlying section is
		// built.
		this(new com.belnevo.pelvorix.server.internal.AxisSection((com.belnevo.pelvorix.server.internal.AxisSectionValue)AxisSectionValue.Resolver.getNETObject(from), (com.belnevo.pelvorix.server.internal.AxisSectionValue)AxisSectionValue.Resolver.getNETObject(to), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(backColor)));
	}

	/** 
	 Object constructor
	 
	 @param from The starting point for highlighting
	 @param to The ending point for highlighting
	 @param backColor The background color for the highlight region
	*/
	public AxisSection(double from, double to, Color backColor)
	{
		this(new com.belnevo.pelvorix.server.internal.AxisSection(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(from), com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(to), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(backColor)));
	}

	/** 
	 Object constructor
	 
	 @param from The starting point for highlighting
	 @param to The ending point for highlighting
	 @param backColor The background color for the highlight region
	*/
	public AxisSection(AxisSectionCalculation from, AxisSectionCalculation to, Color backColor)
	{
		// from and to must be non-null. getUnderlyingValue on null throws NullPointerException
		// before any section is created.
		this(new com.belnevo.pelvorix.server.internal.AxisSection(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofCalculation(from.getUnderlyingValue()), com.belnevo.pelvorix.server.internal.AxisSectionValue.ofCalculation(to.getUnderlyingValue()), com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(backColor)));
	}

	/** 
	 Indicates whether the section can be adjusted
	*/
	public boolean isAdjustable()
	{
		// underlyingSection has the base type, so every member here casts it. The cast holds
		// because each constructor passes an internal AxisSection to super.
		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).isAdjustable();
	}

	public void setAdjustable(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setAdjustable(value);
	}

	/** 
	 The background color for the highlight region
	*/
	public Color getBackColor()
	{
		return com.belnevo.sfxnet.System.Drawing.Color.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getBackColor());
	}

	public void setBackColor(Color value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setBackColor(com.belnevo.sfxnet.System.Drawing.Color.Resolver.getNETObject(value));
	}

	/** 
	 Specifies the font style to be set for the section text.
	 A combination of constants of the <b>FontStyle</b> enumeration.
	<seealso cref="T:FontStyle"/>
	*/
	public EnumSet<FontStyle> getFontStyle()
	{
		return com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toEnumSet(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getFontStyle());
	}

	public void setFontStyle(EnumSet<FontStyle> value)
	{
		// null is rejected explicitly. An empty set is passed on unchanged.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setFontStyle(com.belnevo.sfxnet.System.Drawing.FontStyle.Underlying.Resolver.toUnderlying(value));
	}

	/** 
	 The starting point for highlighting
	*/
	public AxisSectionValue getFrom()
	{
		return (AxisSectionValue)AxisSectionValue.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getFrom());
	}

	public void setFrom(AxisSectionValue value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setFrom((com.belnevo.pelvorix.server.internal.AxisSectionValue)AxisSectionValue.Resolver.getNETObject(value));
	}

	public double getFromDouble()
	{
		// Returns what getValueOrNaN gives. A NaN result cannot be detected with ==, so callers
		// need Double.isNaN.
		return com.belnevo.pelvorix.server.internal.AxisSectionValue.getValueOrNaN(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getFrom());
	}

	public void setFrom(double value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setFrom(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(value));
	}

	public void setFrom(AxisSectionCalculation value)
	{
		// Rejected explicitly. Without this check, getUnderlyingValue would throw
		// NullPointerException instead.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setFrom(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofCalculation(value.getUnderlyingValue()));
	}

	/** 
	 Specifies separate highlight attributes for this section
	*/
	public AxisSectionHighlightAttributes getHighlight()
	{
		// Highlight, Series and Title have getters only in this class.
		return (AxisSectionHighlightAttributes)AxisSectionHighlightAttributes.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getHighlight());
	}

	public int getPoint()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getPoint();
	}

	public void setPoint(int value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setPoint(value);
	}

	public SeriesReference getSeries()
	{
		return (SeriesReference)SeriesReference.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getSeries());
	}

	/** 
	 The section text
	*/
	public String getText()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getText();
	}

	public void setText(String value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setText(value);
	}

	/** 
	 The title of a section
	*/
	public Title getTitle()
	{
		return (Title)Title.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getTitle());
	}

	/** 
	 The ending point for highlighting
	*/
	public AxisSectionValue getTo()
	{
		return (AxisSectionValue)AxisSectionValue.Resolver.getAPIObject(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getTo());
	}

	public void setTo(AxisSectionValue value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setTo((com.belnevo.pelvorix.server.internal.AxisSectionValue)AxisSectionValue.Resolver.getNETObject(value));
	}

	public double getToDouble()
	{
		return com.belnevo.pelvorix.server.internal.AxisSectionValue.getValueOrNaN(((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).getTo());
	}

	public void setTo(double value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setTo(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofValue(value));
	}

	public void setTo(AxisSectionCalculation value)
	{
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setTo(com.belnevo.pelvorix.server.internal.AxisSectionValue.ofCalculation(value.getUnderlyingValue()));
	}

	/** 
	 Specifies if the axis section is visible
	*/
	public boolean isVisible()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).isVisible();
	}

	public void setVisible(boolean value)
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).setVisible(value);
	}

	/** 
	 Reset
	*/
	public void resetAdjustable()
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).resetAdjustable();
	}

	/** 
	 Reset
	*/
	public void resetBackColor()
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).resetBackColor();
	}

	/** 
	 Reset
	*/
	public void resetFontStyle()
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).resetFontStyle();
	}

	/** 
	 Visible reset
	*/
	public void resetVisible()
	{
		((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).resetVisible();
	}

	/** 
	 Overloaded method
	 
	 @return text representation of object
	*/
	@Override
	public String toString()
	{
		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).ToString();
	}

	public AxisSection(com.belnevo.pelvorix.server.internal.AxisSection val)
	{
		super(val);
	}

	/** 
	 It overloads the base method Object.Equals(Object)
	 
	 @param obj The object to compare with current instance
	 @return true if equal, otherwise false
	*/
	@Override
	public boolean equals(Object obj)
	{
		// Narrows the base equals: only another AxisSection can compare equal, and null or any
		// other type gives false.
		AxisSection castValue = null;
		if ((castValue = obj instanceof AxisSection ? (AxisSection)obj : null) == null)
		{
			return false;
		}

		return ((com.belnevo.pelvorix.server.internal.AxisSection)this.underlyingSection).Equals(castValue.underlyingSection);
	}

	public static class Resolver implements ObjectResolver
	{

		/** 
		 Initializes type mapping between API and bridges
		*/
		public static void init()
		{
			TypeRegistry.register(AxisSection.class, com.belnevo.pelvorix.server.internal.AxisSection.class);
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

			AxisSection apiValue = apiObject instanceof AxisSection ? (AxisSection)apiObject : null;
			if (apiValue != null)
			{
				// Returns the wrapped internal object itself, not a copy.
				return ((com.belnevo.pelvorix.server.internal.AxisSection)apiValue.underlyingSection);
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
			com.belnevo.pelvorix.server.internal.AxisSection netValue = netObject instanceof com.belnevo.pelvorix.server.internal.AxisSection ? (com.belnevo.pelvorix.server.internal.AxisSection)netObject : null;
			if (netValue != null)
			{
				// A section that is already wrapped returns the same wrapper. Otherwise a new
				// AxisSection is created, and its constructor stores itself in mApiObject, so
				// later calls reuse it.
				Object apiRet = netValue.mApiObject;
				if (apiRet != null)
				{
					return apiRet;
				}
			}

			if (netObject instanceof com.belnevo.pelvorix.server.internal.AxisSection)
			{
				return new AxisSection((com.belnevo.pelvorix.server.internal.AxisSection)netObject);
			}

			// Inputs that are not an internal AxisSection throw IllegalArgumentException.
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
				// Created lazily without locking. Duplicate instances behave the same because the
				// resolver has no instance fields.
				resolver = new AxisSection.Resolver();
			}

			return resolver;
		}
	}
}
