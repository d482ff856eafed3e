package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.ObjectResolver;
import com.belnevo.sfxnet.internal.TypeRegistry;

/**
 <p>The RealTimeSettings class encapsulates the settings for real-time data.</p>
 */
public class RealTimeSettings
{
public RealTimeSettings()
{
	this(new com.belnevo.pelvorix.server.internal.RealTimeSettings());
}

/**
 Gets or sets the maximum number of points that can be displayed at a time.
 */
public int getBufferSize()
{
	return nativeSettings.getBufferSize();
}
public void setBufferSize(int value)
{
	nativeSettings.setBufferSize(value);
}

/**
 <p>Gets or sets whether fast scrolling is used.</p>
 */
public boolean isFastScroll()
{
	return nativeSettings.isFastScroll();
}
public void setFastScroll(boolean value)
{
	nativeSettings.setFastScroll(value);
}

/**
 <p>Determines whether the buffer has been filled.</p>
 */
public boolean isBufferFull()
{
	// Reports the internal wrapped flag, so "full" here means the buffer has wrapped.
	return nativeSettings.isWrapped();
}

/**
 <p>Gets a Line object that represents the loop marker.</p>
 */
public Line getLoopMarker()
{
	return (Line)Line.Resolver.getAPIObject(nativeSettings.getLoopMarker());
}

/**
 <p>Gets or sets the way of displaying the real-time data on the plot area.</p>
 */
public RealTimeMode getMode()
{
	// Throws IllegalArgumentException if the internal mode is neither 0 nor 1.
	return RealTimeMode.Resolver.getEnumValue(nativeSettings.getMode());
}
public void setMode(RealTimeMode value)
{
	// Rejects null before its underlying value is read, so callers get IllegalArgumentException
	// rather than NullPointerException.
	if (value == null)
	{
		throw new IllegalArgumentException();
	}

	nativeSettings.setMode(value.getUnderlyingValue());
}

/**
 Starts the addition of points.
 */
public void beginAddData(int numberOfValues, RealTimeAction action)
{
	// A null action is rejected the same way, before anything reaches the internal settings.
	if (action == null)
	{
		throw new IllegalArgumentException();
	}

	// numberOfValues is passed through without a range check here.
	nativeSettings.beginAddData(numberOfValues, action.getUnderlyingValue());
}

/**
 Ends the addition of points.
 */
public void endAddData(boolean resetBufferSize, boolean resetMode)
{
	nativeSettings.endAddData(resetBufferSize, resetMode);
}

/**
 Ends the addition of points.
 */
public void endAddData(boolean resetBufferSize, boolean resetMode, boolean resetFastScroll)
{
	// Only this overload can reset fast scrolling, and it calls a different internal method from
	// the two-argument form.
	nativeSettings.endAddDataInternal(resetBufferSize, resetMode, resetFastScroll);
}

/**
 Resets the BufferSize property to its default value.
 */
public void resetBufferSize()
{
	nativeSettings.resetBufferSize();
}

/**
 Resets the Mode property to its default value.
 */
public void resetMode()
{
	nativeSettings.resetMode();
}

// data members
protected com.belnevo.pelvorix.server.internal.RealTimeSettings nativeSettings = null;

static
{
	Resolver.init();
}

/**
 * Records this wrapper on the internal object so the resolver hands back this instance instead of
 * building another. A null obj throws NullPointerException here.
 */
public RealTimeSettings(com.belnevo.pelvorix.server.internal.RealTimeSettings obj)
{
	nativeSettings = obj;
	nativeSettings.mApiObject = this;
}

@Override
public String toString()
{
	return nativeSettings.ToString();
}

@Override
public boolean equals(Object obj)
{
	// Null or another type gives false. Otherwise the internal settings decide equality.
	RealTimeSettings ct = obj instanceof RealTimeSettings? (RealTimeSettings)obj : null;

	if (ct == null)
	{
		return false;
	}
	return nativeSettings.Equals(ct.nativeSettings);
}
public static class Resolver implements ObjectResolver
{
	/** @exclude */
	public static void init()
	{
		TypeRegistry.register(RealTimeSettings.class, com.belnevo.pelvorix.server.internal.RealTimeSettings.class);
	}

	/** @exclude */
	public static Object getNETObject(Object apiObject)
	{
		if (apiObject == null)
		{
			return null;
		}

		if (apiObject instanceof RealTimeSettings)
		{
			// Hands out the internal settings object itself, so changes made through it show here.
			return ((RealTimeSettings)apiObject).nativeSettings;
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public static Object getAPIObject(Object netObject)
	{
		if (netObject == null)
		{
			return null;
		}

		// The constructor always records its wrapper, so a new one is built here only for an
		// internal object that has never been wrapped.
		if (netObject instanceof com.belnevo.pelvorix.server.internal.RealTimeSettings && ((com.belnevo.pelvorix.server.internal.RealTimeSettings) netObject).mApiObject != null)
		{
			return ((com.belnevo.pelvorix.server.internal.RealTimeSettings) netObject).mApiObject;
		}

		if (netObject instanceof com.belnevo.pelvorix.server.internal.RealTimeSettings)
		{
			return new RealTimeSettings((com.belnevo.pelvorix.server.internal.RealTimeSettings)netObject);
		}

		throw new IllegalArgumentException();
	}

	/** @exclude */
	public Object getNetObject(Object apiObject)
	{
		return getNETObject(apiObject);
	}

	/** @exclude */
	public Object getApiObject(Object netObject)
	{
		return getAPIObject(netObject);
	}

	/** @exclude */
	private static ObjectResolver resolver = null;
	public static ObjectResolver getResolver()
	{
		if (resolver == null)
		{
			resolver = new RealTimeSettings.Resolver();
		}
		return resolver;
	}
}
}
