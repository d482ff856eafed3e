package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;

/**
 * Hands a part the host it lives in. A part that takes the chart implements AttributesSource; a
 * part that takes the element it is drawn in (titles and their collection) implements Listener; a
 * version-8 part takes the host as its ambient (IRequiresAmbient).
 * Any other object, and null, is left as it is.
 */
public final class ChartLinker extends com.belnevo.sfxnet.System.Object
{
	public static void link(com.belnevo.sfxnet.System.Object target, ChartHost host)
	{
		if (target instanceof AttributesSource)
			((AttributesSource) target).setOwner(host);
		// A version-8 part (a line, a label set) takes the chart host as its ambient; a collection drawn
		// in the chart itself (the chart's titles) also takes the host as the element it is drawn in.
		else if (target instanceof com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient)
		{
			((com.belnevo.pelvorix.server.internal.Internal.IRequiresAmbient) target).setAmbient(host);
			if (target instanceof Listener)
				((Listener) target).onEvent(host);
		}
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
