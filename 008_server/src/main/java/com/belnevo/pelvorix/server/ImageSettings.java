package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;

/** 
 Provides server-side image settings.
*/
public final class ImageSettings
{

	
	/**
	 * Registers the wrapper and internal type pair once, when the class is first initialized and
	 * before any instance exists.
	 */
	static 
	{ 
		Resolver.init();
	}

	/** 
	 Initializes a new instance of the <see cref="ImageSettings"/> class.
	*/
	public ImageSettings()
	{
		// Each wrapper made here owns a fresh internal settings object.
		this(new com.belnevo.pelvorix.server.internal.ImageSettings());
	}

	/** 
	 Gets or sets the JPEG quality level used to generate a JPEG image.
	*/
	public int  getQuality()
	{
		return settings.getQuality();
	}
	public void setQuality(int value)
	{
		settings.setQuality(value);
	}

	
	/** 
	 Gets or sets the width of the image in pixels.
	*/
	public int  getWidth()
	{
		return settings.getWidth();
	}
	public void setWidth(int value)
	{
		settings.setWidth(value);
	}

	
	/** 
	 Gets or sets the height of the image in pixels.
	*/
	public int  getHeight()
	{
		return settings.getHeight();
	}
	public void setHeight(int value)
	{
		settings.setHeight(value);
	}

	
	/** 
	 Gets or sets a value indicating whether an image can be resized or not.
	*/
	public boolean  isSizeable()
	{
		return settings.isCompressed();
	}
	public void setSizeable(boolean value)
	{
		settings.setSizeable(value);
	}

	
	/** 
	 Gets or sets tag attributes that are added to an img tag.
	*/
	public String  getTagAttributes()
	{
		return settings.getTagAttributes();
	}
	public void setTagAttributes(String value)
	{
		settings.setTagAttributes(value);
	}

	
	/** 
	 Gets or sets the style of tooltips.
	*/
	public ImageToolTipStyle  getToolTips()
	{
		// Throws IllegalArgumentException unless the stored style is exactly 0, 1 or 2. A combined
		// value such as 3 has no single constant.
		return ImageToolTipStyle.getEnumValue(settings.getDpi());
	}
	public void setToolTips(ImageToolTipStyle value)
	{
		// Null is rejected here so it never reaches getUnderlyingValue.
		if (value == null)
		{
			throw new IllegalArgumentException();
		}
		settings.setToolTipStyle(ImageToolTipStyle.getUnderlyingValue(value));
	}

	
	/** 
	 Gets or sets a value indicating whether the chart image is interactive. 
	*/
	public boolean  isInteractive()
	{
		return settings.isDirty();
	}
	public void setInteractive(boolean value)
	{
		settings.setInteractive(value);
	}

	/** 
	 Indicates if markers should be excluded from the HTML image map. 
	*/
	public boolean isExcludeMarkersFromMap()
	{
		return settings.isExcludeMarkersFromMap();
	}
	public void setExcludeMarkersFromMap(boolean value)
	{
		settings.setExcludeMarkersFromMap(value);
	}

	/** 
	 Converts the value of this instance to its equivalent string representation.
	 @return The string representation of the value of this instance.
	*/
	@Override
	public String  toString()
	{
		return settings.toString();
	}

	/**
	 * Every property reads and writes through this object. Wrappers sharing one internal instance
	 * therefore see each other's changes.
	 */
	protected com.belnevo.pelvorix.server.internal.ImageSettings settings = null;

	/** 
	 Wraps an existing internal image settings object.
	 @param settings The internal settings to wrap.
	*/
	
	public ImageSettings(com.belnevo.pelvorix.server.internal.ImageSettings settings)
	{
		this.settings = settings;
	}

	/**
	 * Equality is decided by the wrapped objects, so two separate wrappers around equal settings
	 * compare equal. Null or another type gives false.
	 */
	@Override
	public boolean equals(Object o)
	{
		ImageSettings settings = (o instanceof ImageSettings ? (ImageSettings) o : null);
		if (settings == null)
		{
			return false;
		}
		return this.settings.equals(settings.settings);
	}

	public static class Resolver
	{
		public static void init()
		{
			TypeRegistry.register(ImageSettings.class, com.belnevo.pelvorix.server.internal.ImageSettings.class);
		}

		public static Object getNETObject(Object apiObject)
		{
			if (apiObject == null)
			{
				return null;
			}
			if (apiObject instanceof ImageSettings)
			{
				// Returns the wrapped instance itself, not a new one.
				return ((ImageSettings) apiObject).settings;
			}
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object netObject)
		{
			if (netObject == null)
			{
				return null;
			}
			if (netObject instanceof com.belnevo.pelvorix.server.internal.ImageSettings)
			{
				// Builds a new wrapper on every call, so compare results with equals, not ==.
				return new ImageSettings((com.belnevo.pelvorix.server.internal.ImageSettings) netObject);
			}
			throw new IllegalArgumentException();
		}
	}
}
