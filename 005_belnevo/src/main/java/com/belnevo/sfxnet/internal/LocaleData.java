package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Object;

import java.io.Serializable;
import java.util.Locale;

/** The locale a CultureInfo stands for, kept with it and copied with it. */
public class LocaleData extends Object implements ICloneable, Serializable
{
	private static final long serialVersionUID = 1L;

	private final Locale locale;

	public LocaleData(Locale locale)
	{
		this.locale = locale;
	}

	public Object duplicate()
	{
		return new LocaleData(locale);
	}
}
