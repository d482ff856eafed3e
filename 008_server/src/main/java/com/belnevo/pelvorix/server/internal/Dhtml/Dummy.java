package com.belnevo.pelvorix.server.internal.Dhtml;

/**
 * Anchor type of the browser-side resources (PelvoRix.WebForms.Dhtml): the scripts, style sheet,
 * font dialog page and menu images that a rendered chart page asks ChartWebResourceServlet for
 * ("<this type>*scripts.chartfxclient.js") ship beside it under
 * com/belnevo/pelvorix/server/internal/Dhtml/ on the classpath.
 */
public class Dummy extends com.belnevo.sfxnet.System.Object
{
	/** Loading this class is what loading the Dhtml assembly did. */
	public static void ensureLoaded()
	{
		init();
	}

	public static void init()
	{
		com.belnevo.pelvorix.server.dhtml.Dummy.Resolver.init();
	}

	public String getName()
	{
		return getClass().getName();
	}

	public boolean isEqualTo(Dummy other)
	{
		return this == other;
	}
}
