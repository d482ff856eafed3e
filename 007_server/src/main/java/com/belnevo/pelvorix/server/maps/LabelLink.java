/*
 * Wraps an internal label link that holds data, SVG and display text plus a culture. Each
 * constructor builds the internal object, converting Java String to the bridge string type and
 * Locale to CultureInfo, and then calls the wrapping constructor. Each getter and setter converts
 * the same way and reads or writes through internalLink. Resolver maps between wrapper and
 * internal object, and the static initializer registers that pair when the class is initialized.
 */
package com.belnevo.pelvorix.server.maps;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.internal.TypeRegistry;

import java.util.Locale;

public class LabelLink
{
	public LabelLink()
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink());
	}
	/**
	 * The Locale becomes a CultureInfo before it reaches the internal constructor; the overloads
	 * below differ only in which texts they pass along.
	 */
	public LabelLink(Locale culture)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(CultureInfo.fromLocale(culture)));
	}
	public LabelLink(String displayText)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(displayText)));
	}
	public LabelLink(String displayText, Locale culture)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(displayText), CultureInfo.fromLocale(culture)));
	}
	/**
	 * With two strings the first is taken as SVG text, and with three the first is data text, so
	 * argument order decides which field each value fills.
	 */
	public LabelLink(String svgText, String displayText)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(svgText), com.belnevo.sfxnet.System.String.fromJavaString(displayText)));
	}
	public LabelLink(String svgText, String displayText, Locale culture)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(svgText), com.belnevo.sfxnet.System.String.fromJavaString(displayText), CultureInfo.fromLocale(culture)));
	}
	public LabelLink(String dataText, String svgText, String displayText)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(dataText), com.belnevo.sfxnet.System.String.fromJavaString(svgText), com.belnevo.sfxnet.System.String.fromJavaString(displayText)));
	}
	public LabelLink(String dataText, String svgText, String displayText, Locale culture)
	{
		this(new com.belnevo.pelvorix.server.internal.Maps.LabelLink(com.belnevo.sfxnet.System.String.fromJavaString(dataText), com.belnevo.sfxnet.System.String.fromJavaString(svgText), com.belnevo.sfxnet.System.String.fromJavaString(displayText), CultureInfo.fromLocale(culture)));
	}
	public String getDataText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalLink.getDataText());
	}
	public void setDataText(String value)
	{
		internalLink.setDataText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}
	public String getSvgText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalLink.getSvgText());
	}
	public void setSvgText(String value)
	{
		internalLink.setSvgText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}
	public String getDisplayText()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalLink.getDisplayText());
	}
	public void setDisplayText(String value)
	{
		internalLink.setDisplayText(com.belnevo.sfxnet.System.String.fromJavaString(value));
	}
	public Locale getCulture()
	{
		// Converts the stored CultureInfo back to a Locale on every call.
		return CultureInfo.toLocale(internalLink.getCulture());
	}
	public void setCulture(Locale value)
	{
		internalLink.setCulture(CultureInfo.fromLocale(value));
	}

	/**
	 * The null initializer runs before the wrapping constructor assigns the real object; after
	 * that every accessor, toString and equals goes through this field.
	 */
	protected com.belnevo.pelvorix.server.internal.Maps.LabelLink  internalLink = (com.belnevo.pelvorix.server.internal.Maps.LabelLink)null;

	/**
	 * Keeps the given internal object rather than a copy, so setters on this wrapper change that
	 * shared object.
	 */
	public  LabelLink(com.belnevo.pelvorix.server.internal.Maps.LabelLink ownerLink)
	{
	internalLink = ownerLink;
	}


	public  String toString()
	{
		return com.belnevo.sfxnet.System.String.toJavaString(internalLink.describe());
	}

	public  boolean equals(Object other)
	{
		// Anything that is not a LabelLink, null included, gives false; otherwise the internal
		// isEqualTo decides.
		LabelLink otherObject = other instanceof LabelLink ? (LabelLink)other : (LabelLink)null;

		if (otherObject == null)
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(new com.belnevo.sfxnet.System.Boolean(false));
		else
			return com.belnevo.sfxnet.System.Boolean.toJavaBoolean(internalLink.isEqualTo(otherObject.internalLink));
	}
static  {
    // Registration runs once, when the class is initialized.
    Resolver.init();
}
public static class Resolver
{
    public static void init()
    {
        TypeRegistry.register(LabelLink.class, com.belnevo.pelvorix.server.internal.Maps.LabelLink.class);
    }

    public static Object getNETObject(Object apiObject)
    {
        if (apiObject == null)
            return (Object)null;

        if (apiObject instanceof LabelLink)
            return ((LabelLink)apiObject).internalLink;
        else
            throw new IllegalArgumentException();
    }

    /**
     * Builds a new wrapper over the same internal object on each call; null gives null and any
     * other type throws IllegalArgumentException.
     */
    public static Object getAPIObject(Object netObject)
    {
        if (netObject == null)
            return null;

        if (netObject instanceof com.belnevo.pelvorix.server.internal.Maps.LabelLink)
            return new LabelLink((com.belnevo.pelvorix.server.internal.Maps.LabelLink) netObject);
        else
            throw new IllegalArgumentException();
    }
    
}
}
