package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Globalization.CultureInfo;

/**
 * The current thread's cultures (.NET's Thread.CurrentCulture and CurrentUICulture). Both start as the JVM's default
 * locale when the thread first asks.
 */
public final class CultureContext
{
	private static final ThreadLocal<CultureContext> CONTEXT = ThreadLocal.withInitial(CultureContext::new);

	private CultureInfo culture = CultureInfo.getDefaultCulture();
	private CultureInfo uiCulture = culture;

	public static CultureContext getContext()
	{
		return CONTEXT.get();
	}

	public static CultureContext current()
	{
		return getContext();
	}

	public CultureInfo getCurrentCulture()
	{
		return culture;
	}

	public CultureInfo getCulture()
	{
		return culture;
	}

	public CultureInfo getUICulture()
	{
		return uiCulture;
	}
}
