/*
 * Static facade that routes client script and hidden-field registration for a chart component to
 * one shared bridge object. Every public method first calls ensureBridge, which builds the bridge
 * once under a lock, then forwards its arguments unchanged. ReflectedScriptBridge calls static
 * methods of the looked-up script manager type through reflection with the view as the first
 * argument, while DirectScriptBridge uses the page's own client script object. The choice is made
 * on the first call and kept for the life of the class.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.ChartComponent;
import com.belnevo.sfxnet.internal.Monitor;
import com.belnevo.sfxnet.internal.Page;

public final class ScriptManagerProxy extends com.belnevo.sfxnet.System.Object
{
	/**
	 * Lock for the one-time bridge creation; it is assigned in the static initializer, which runs
	 * before any static method can use it.
	 */
	private static com.belnevo.sfxnet.System.Object lockObject;

	/**
	 * Shared by all callers once set; nothing in this class sets it back to null.
	 */
	private static ScriptBridge bridge;

	// Uses the AJAX ScriptManager through reflection when its type can be loaded,
	// otherwise the page's own client script manager.
	private static void ensureBridge()
	{
		// Unlocked first check, so calls after creation skip the lock entirely.
		if (bridge == null)
		{
			Monitor.enter(lockObject);
			try
			{
				// Second check under the lock, so a thread that waited while another created the
				// bridge does not build a second one.
				if (bridge == null)
				{
					Type t;
					// A null lookup result selects the direct bridge.
					t = Type.lookupType(com.belnevo.sfxnet.System.String.wrap("Microsoft.Web.UI.ScriptManager, Microsoft.Web.Extensions, Version=1.0.61025.0, Culture=neutral, PublicKeyToken=31bf3856ad364e35"), new com.belnevo.sfxnet.System.Boolean(false));
					if (t != null)
					{
						bridge = new ReflectedScriptBridge(t);
					}
					else
					{
						bridge = new DirectScriptBridge();
					}
				}
			}
			finally
			{
				// Released in finally so a failing lookup or bridge constructor does not leave the
				// lock held; bridge then stays null and the next call tries again.
				Monitor.exit(lockObject);
			}
		}
	}

	/**
	 * Each public entry point takes the same two steps: ensure the bridge exists, then delegate
	 * with the arguments unchanged, so any of them may pay the one-time lookup cost.
	 */
	public static void registerHiddenField(ChartComponent view, String name, String value)
	{
		ensureBridge();
		bridge.registerHiddenField(view, name, value);
	}

	public static void registerClientScriptBlock(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
	{
		ensureBridge();
		bridge.registerClientScriptBlock(view, type, key, script, addScriptTags);
	}

	public static void registerClientScriptResource(ChartComponent view, Type type, String url)
	{
		ensureBridge();
		bridge.registerClientScriptResource(view, type, url);
	}

	public static void registerStartupScript(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
	{
		ensureBridge();
		bridge.registerStartupScript(view, type, key, script, addScriptTags);
	}

	public static void registerArrayDeclaration(ChartComponent view, String arrayName, String arrayValue)
	{
		ensureBridge();
		bridge.registerArrayDeclaration(view, arrayName, arrayValue);
	}

	/**
	 * With the direct bridge this is always false; with the reflected one it is true when
	 * GetCurrent returns a non-null object for the page.
	 */
	public static boolean hasCurrent(Page context)
	{
		ensureBridge();
		return bridge.hasCurrent(context);
	}

	/**
	 * Runs at class initialization, so lockObject is non-null before ensureBridge can enter it.
	 */
	static
	{
		lockObject = new com.belnevo.sfxnet.System.Object();
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WebForms();
	}

	/**
	 * Shared contract for the two delivery paths; ensureBridge creates one implementation and then
	 * keeps it.
	 */
	private static abstract class ScriptBridge extends com.belnevo.sfxnet.System.Object
	{
		protected ScriptBridge()
		{
		}

		public abstract void registerHiddenField(ChartComponent view, String name, String value);

		public abstract void registerClientScriptBlock(ChartComponent view, Type type, String key, String script, boolean addScriptTags);

		public abstract void registerClientScriptResource(ChartComponent view, Type type, String url);

		public abstract void registerStartupScript(ChartComponent view, Type type, String key, String script, boolean addScriptTags);

		public abstract void registerArrayDeclaration(ChartComponent view, String arrayName, String arrayValue);

		public abstract boolean hasCurrent(Page context);
	}

	/**
	 * Fallback path: the view serves only to reach its page, and each call goes to that page's
	 * client script object with the view dropped from the arguments.
	 */
	private static class DirectScriptBridge extends ScriptManagerProxy.ScriptBridge
	{
		public DirectScriptBridge()
		{
		}

		@Override
		public void registerHiddenField(ChartComponent view, String name, String value)
		{
			view.getPage().getClientScript().registerHiddenField(name, value);
		}

		@Override
		public void registerClientScriptBlock(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
		{
			view.getPage().getClientScript().registerClientScriptBlock(type, key, script, addScriptTags);
		}

		@Override
		public void registerClientScriptResource(ChartComponent view, Type type, String url)
		{
			view.getPage().getClientScript().registerClientScriptResource(type, url);
		}

		@Override
		public void registerStartupScript(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
		{
			view.getPage().getClientScript().registerStartupScript(type, key, script, addScriptTags);
		}

		@Override
		public void registerArrayDeclaration(ChartComponent view, String arrayName, String arrayValue)
		{
			view.getPage().getClientScript().registerArrayDeclaration(arrayName, arrayValue);
		}

		/**
		 * No script manager exists on this path, so there is never a current one to report.
		 */
		@Override
		public boolean hasCurrent(Page context)
		{
			return false;
		}
	}

	/**
	 * Resolves six static methods by name once, in the constructor, and reuses them on every call.
	 */
	private static class ReflectedScriptBridge extends ScriptManagerProxy.ScriptBridge
	{
		private com.belnevo.sfxnet.internal.MethodInfo registerHiddenFieldMethod = null;

		private com.belnevo.sfxnet.internal.MethodInfo registerClientScriptBlockMethod = null;

		private com.belnevo.sfxnet.internal.MethodInfo registerClientScriptResourceMethod = null;

		private com.belnevo.sfxnet.internal.MethodInfo registerStartupScriptMethod = null;

		private com.belnevo.sfxnet.internal.MethodInfo registerArrayDeclarationMethod = null;

		private com.belnevo.sfxnet.internal.MethodInfo getCurrentMethod = null;

		/**
		 * Methods are fetched by name alone, with no parameter types given.
		 */
		public ReflectedScriptBridge(Type scriptManagerType)
		{
			registerHiddenFieldMethod = scriptManagerType.getMethod("RegisterHiddenField");
			registerClientScriptBlockMethod = scriptManagerType.getMethod("RegisterClientScriptBlock");
			registerClientScriptResourceMethod = scriptManagerType.getMethod("RegisterClientScriptResource");
			registerStartupScriptMethod = scriptManagerType.getMethod("RegisterStartupScript");
			registerArrayDeclarationMethod = scriptManagerType.getMethod("RegisterArrayDeclaration");
			getCurrentMethod = scriptManagerType.getMethod("GetCurrent");
		}

		/**
		 * A null target makes each invoke a static call; the view goes first, and the strings, and
		 * in the methods that follow the boolean, are boxed into framework objects.
		 */
		@Override
		public void registerHiddenField(ChartComponent view, String name, String value)
		{
			registerHiddenFieldMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { view, com.belnevo.sfxnet.System.String.box(name), com.belnevo.sfxnet.System.String.box(value) });
		}

		@Override
		public void registerClientScriptBlock(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
		{
			registerClientScriptBlockMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { view, type, com.belnevo.sfxnet.System.String.box(key), 
					com.belnevo.sfxnet.System.String.box(script), com.belnevo.sfxnet.System.Boolean.box(addScriptTags) });
		}

		@Override
		public void registerClientScriptResource(ChartComponent view, Type type, String url)
		{
			registerClientScriptResourceMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { view, type, com.belnevo.sfxnet.System.String.box(url) });
		}

		@Override
		public void registerStartupScript(ChartComponent view, Type type, String key, String script, boolean addScriptTags)
		{
			registerStartupScriptMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { view, type, com.belnevo.sfxnet.System.String.box(key), 
					com.belnevo.sfxnet.System.String.box(script), com.belnevo.sfxnet.System.Boolean.box(addScriptTags) });
		}

		@Override
		public void registerArrayDeclaration(ChartComponent view, String arrayName, String arrayValue)
		{
			registerArrayDeclarationMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { view, com.belnevo.sfxnet.System.String.box(arrayName), 
					com.belnevo.sfxnet.System.String.box(arrayValue) });
		}

		@Override
		public boolean hasCurrent(Page context)
		{
			// Only whether GetCurrent's result is null matters; the object itself is discarded.
			return getCurrentMethod.invoke(null, new com.belnevo.sfxnet.System.Object[] { context }) != null;
		}

		/**
		 * Copies the six method references from another ReflectedScriptBridge; the cast makes any
		 * other argument type fail.
		 */
		@Override
		public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object from)
		{
			super.copyFrom((ReflectedScriptBridge)from);
			registerHiddenFieldMethod = ((ReflectedScriptBridge)from).registerHiddenFieldMethod;
			registerClientScriptBlockMethod = ((ReflectedScriptBridge)from).registerClientScriptBlockMethod;
			registerClientScriptResourceMethod = ((ReflectedScriptBridge)from).registerClientScriptResourceMethod;
			registerStartupScriptMethod = ((ReflectedScriptBridge)from).registerStartupScriptMethod;
			registerArrayDeclarationMethod = ((ReflectedScriptBridge)from).registerArrayDeclarationMethod;
			getCurrentMethod = ((ReflectedScriptBridge)from).getCurrentMethod;
			return this;
		}
	}
}
