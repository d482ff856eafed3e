package com.belnevo.pelvorix.server;

import com.belnevo.pelvorix.server.internal.ChartSizeAmbient;
import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

/// <summary>
/// Provides settings for rendering the server-side image, such as height, width, type of tooltips and so on.
/// </summary>
public final class ImageSettings
{
	public ImageSettings()
	{
		// The default constructor gives each wrapper a fresh ChartSizeAmbient of its own.
		this(new ChartSizeAmbient());
	}
	
	/// <summary>
	/// Gets or sets the value indicating the height of the server-side image.
	/// </summary>
	public int getHeight()
	{
		return impl.getHeight();
	}
	public void setHeight(int value)
	{
		impl.setHeight(value);
	}

	/// <summary>
	/// Gets or sets the value indicating whether the chart is interactive.
	/// </summary>
	public boolean isInteractive()
	{
		return impl.isModified();
	}
	public void setInteractive(boolean value)
	{
		impl.setInteractive(value);
	}

	/// <summary>
	/// Gets or sets the value indicating whether the chart image is sizeable.
	/// </summary>
	public boolean isSizeable()
	{
		return impl.isSizeable();
	}
	public void setSizeable(boolean value)
	{
		impl.setSizeable(value);
	}

	/// <summary>
	/// Gets or sets the string value containing extra attributes for the image tag.
	/// </summary>
	public String getTagAttributes()
	{
		return impl.getTagAttributes();
	}
	public void setTagAttributes(String value)
	{
		impl.setTagAttributes(value);
	}

	/// <summary>
	/// Gets or sets the style of the tooltips shown for a rendered chart.
	/// </summary>
	public ImageToolTipStyle getToolTips()
	{
		return ImageToolTipStyle.Resolver.getEnumValue(impl.getToolTips());
	}
	public void setToolTips(ImageToolTipStyle value)
	{
		// Null is rejected up front, so callers get IllegalArgumentException instead of a failure
		// when the underlying value is read.
		if (value == null) throw new IllegalArgumentException();
		impl.setToolTips(value.getUnderlyingValue());
	}

	/// <summary>
	/// Gets or sets the value indicating the width of the server-side image.
	/// </summary>
	public int getWidth()
	{
		return impl.getWidth();
	}
	public void setWidth(int value)
	{
		impl.setWidth(value);
	}

	static {
		// Registers the pairing with ChartSizeAmbient as soon as the class is loaded, before any
		// wrapper exists.
		Resolver.init();
	}

	protected ChartSizeAmbient impl = null;

	/**
	 * A null impl throws NullPointerException when the back-reference is set.
	 */
	public ImageSettings(ChartSizeAmbient impl)
	{
		this.impl = impl;
		// The back-reference lets getAPIObject hand back this same wrapper for impl instead of
		// building a second one. A later wrapper built on the same impl replaces it.
		impl.mApiObject = this;
	}

	@Override
	public String toString()
	{
		return impl.ToString();
	}

	@Override
	public boolean equals(Object other)
	{
		ImageSettings otherObject = other instanceof ImageSettings ? (ImageSettings)other : null;
		if (otherObject == null) return false;
		// Two wrappers are equal when their impl objects are equal, even if they are different
		// wrapper instances.
		return impl.Equals(otherObject.impl);
	}

	public static class Resolver implements ObjectResolver
	{
		public static void init()
		{
			TypeRegistry.register(ImageSettings.class, ChartSizeAmbient.class);
		}

		public static Object getNETObject(Object value)
		{
			if (value == null) return null;
			if (value instanceof ImageSettings) return ((ImageSettings)value).impl;
			throw new IllegalArgumentException();
		}

		public static Object getAPIObject(Object value)
		{
			if (value == null) return null;
			// An impl that already has a wrapper returns that wrapper, so API-side identity is
			// kept across conversions.
			if (value instanceof ChartSizeAmbient && ((ChartSizeAmbient)value).mApiObject != null) return ((ChartSizeAmbient)value).mApiObject;
			// An impl without a wrapper gets a new one, which then registers itself as the impl's
			// back-reference.
			if (value instanceof ChartSizeAmbient) return new ImageSettings((ChartSizeAmbient)value);
			throw new IllegalArgumentException();
		}

		public Object getNetObject(Object value)
		{
			return getNETObject(value);
		}

		public Object getApiObject(Object value)
		{
			return getAPIObject(value);
		}

		private static ObjectResolver instance = null;

		public static ObjectResolver getResolver()
		{
			if (instance == null) instance = new Resolver();
			return instance;
		}
	}
}
