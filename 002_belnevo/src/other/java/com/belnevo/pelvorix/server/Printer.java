/*
 * Wraps an internal Printer object and forwards every property read, write and reset to it, so the
 * class holds no printing settings of its own. The wrapper and the internal object point at each
 * other through nativePrinter and mApiObject, which the constructor links. Resolver converts both
 * ways: getNETObject unwraps, and getAPIObject returns the wrapper already stored on the internal
 * object or builds one. Margins and orientation are converted through their own resolvers.
 */
package com.belnevo.pelvorix.server;

import com.belnevo.sfxnet.internal.TypeRegistry;
import com.belnevo.sfxnet.internal.ObjectResolver;

public class Printer
{
	/**
	 * Runs once when the class loads, so the pairing with the internal type is registered before
	 * any instance exists.
	 */
	static
	{
		Resolver.init();
	}
	
	protected com.belnevo.pelvorix.server.internal.Printer nativePrinter = null;
	
	public Printer()
	{
		this(new com.belnevo.pelvorix.server.internal.Printer());
	}
	
	public Printer(com.belnevo.pelvorix.server.internal.Printer nativeObj)
	{
		nativePrinter = nativeObj;
		// This back-link lets Resolver.getAPIObject hand back this same wrapper instead of
		// creating a second one for the same internal object.
		nativeObj.mApiObject = this;
	}
	
	public String toString()
	{
		return nativePrinter.ToString();
	}
	
	public boolean equals(Object obj)
	{
		// A null or non-Printer argument gives false; otherwise the internal objects decide
		// equality through their own Equals.
		Printer temp = obj instanceof Printer ? (Printer)obj : null;
		if (temp == null)
			return false;
		return nativePrinter.Equals(temp.nativePrinter);
	}
	
	public boolean isCompress()
	{
		return nativePrinter.isCompress();
	}
	
	public void setCompress(boolean value)
	{
		nativePrinter.setCompress(value);
	}
	
	public boolean isDrawBackground()
	{
		return nativePrinter.isDrawBackground();
	}
	
	public void setDrawBackground(boolean value)
	{
		nativePrinter.setDrawBackground(value);
	}
	
	public boolean isForceColors()
	{
		return nativePrinter.isForceColors();
	}
	
	public void setForceColors(boolean value)
	{
		nativePrinter.setForceColors(value);
	}
	
	public java.awt.Insets getMargins()
	{
		// The internal margins value is turned into java.awt.Insets by the Margins resolver, and
		// setMargins uses the same resolver in the reverse direction.
		return (java.awt.Insets)com.belnevo.sfxnet.System.Drawing.Printing.Margins.Resolver.getAPIObject(nativePrinter.getMargins());
	}
	
	public void setMargins(java.awt.Insets value)
	{
		nativePrinter.setMargins(com.belnevo.sfxnet.System.Drawing.Printing.Margins.Resolver.getNETObject(value));
	}
	
	public PageOrientation getOrientation()
	{
		// The internal object stores orientation as an underlying value, which
		// PageOrientation.Resolver maps back to an enum constant.
		return (PageOrientation)PageOrientation.Resolver.getEnumValue(nativePrinter.getOrientation());
	}
	
	public void setOrientation(PageOrientation value)
	{
		// A null value would fail on getUnderlyingValue, so it is reported as
		// IllegalArgumentException instead.
		if(value == null)
		{
			throw new IllegalArgumentException();
		}
		nativePrinter.setOrientation(value.getUnderlyingValue());
	}
	
	public boolean isUsePrinterResolution()
	{
		return nativePrinter.isUsePrinterResolution();
	}
	
	public void setUsePrinterResolution(boolean value)
	{
		nativePrinter.setUsePrinterResolution(value);
	}
	
	/**
	 * Each reset forwards to the matching reset on the internal object, separately from the
	 * setters.
	 */
	public void resetCompress()
	{
		nativePrinter.resetCompress();
	}
	
	public void resetDrawBackground()
	{
		nativePrinter.resetDrawBackground();
	}
	
	public void resetForceColors()
	{
		nativePrinter.resetForceColors();
	}
	
	public void resetOrientation()
	{
		nativePrinter.resetOrientation();
	}
	
	public void resetUsePrinterResolution()
	{
		nativePrinter.resetUsePrinterResolution();
	}
		
	public static class Resolver implements ObjectResolver
	{
		/**
		 * Created on the first getResolver call and shared after that.
		 */
		private static com.belnevo.sfxnet.internal.ObjectResolver resolver = null;
			
		public static void init()
		{
			TypeRegistry.register(Printer.class, com.belnevo.pelvorix.server.internal.Printer.class);
		}
		
		/**
		 * These instance methods satisfy ObjectResolver by delegating to the static forms.
		 */
		public Object getNetObject(Object obj)
		{
			return getNETObject(obj);
		}
		
		/**
		 * Null maps to null, and any object that is not a Printer throws.
		 */
		public static Object getNETObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			if(obj instanceof Printer)
			{
				return ((Printer)obj).nativePrinter;
			}
			throw new IllegalArgumentException();
		}
		
		public Object getApiObject(Object obj)
		{
			return getAPIObject(obj);
		}

		public static Object getAPIObject(Object obj)
		{
			if(obj == null)
			{
				return null;
			}
			// Reuses the wrapper from an earlier wrap, so one internal object keeps one public
			// wrapper.
			if(obj instanceof com.belnevo.pelvorix.server.internal.Printer && ((com.belnevo.pelvorix.server.internal.Printer)obj).mApiObject != null)
			{
				return ((com.belnevo.pelvorix.server.internal.Printer)obj).mApiObject;
			}
			if(obj instanceof com.belnevo.pelvorix.server.internal.Printer)
			{
				// The constructor stores the back-link, so the next lookup for this internal
				// object takes the branch above.
				return new Printer((com.belnevo.pelvorix.server.internal.Printer)obj);
			}
			throw new IllegalArgumentException();
		}

		public static com.belnevo.sfxnet.internal.ObjectResolver getResolver()
		{
			if (resolver == null)
				resolver = new Resolver();
			return resolver;
		}
	}
}
