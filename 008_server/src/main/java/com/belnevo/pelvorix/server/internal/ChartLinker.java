package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Hands a part the host it lives in. A part that takes the chart implements AttributesSource; a
 * part that takes the element it is drawn in (titles and their collection) implements Listener.
 * Any other object, and null, is left as it is.
 */
public final class ChartLinker extends com.belnevo.sfxnet.System.Object
{
	public static void link(com.belnevo.sfxnet.System.Object target, ChartHost host)
	{
		if (target instanceof AttributesSource)
			((AttributesSource) target).setOwner(host);
	}

	public static void link(com.belnevo.sfxnet.System.Object target, Drawable context)
	{
		if (target instanceof Listener)
			((Listener) target).onEvent(context);
	}

	public static void attach(com.belnevo.sfxnet.System.Object target, ChartHost host) { link(target, host); }

	public static void attach(com.belnevo.sfxnet.System.Object target, Drawable context) { link(target, context); }

	public static void applyDefaults(com.belnevo.sfxnet.System.Object target, ChartHost host) { link(target, host); }

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}
}
