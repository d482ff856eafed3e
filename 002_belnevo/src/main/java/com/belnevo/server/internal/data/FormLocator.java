package com.belnevo.server.internal.data;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8_Lib;
import com.belnevo.sfxnet.System.Type;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Makes a new drop-down form of a form class, as ASP.NET loads a user control from its virtual
 * path: the form compiled from the page markup (the ASP classes of the form library, here in
 * com.belnevo.server.internal.asp) is the subclass of the form class that gets made; a form class
 * that has none is made itself.
 */
public final class FormLocator
{
	private static final FormLocator instance = new FormLocator();
	private final ConcurrentHashMap<Class<?>, Class<?>> compiled = new ConcurrentHashMap<Class<?>, Class<?>>();

	private FormLocator()
	{
	}

	public static FormLocator getInstance()
	{
		return instance;
	}

	public com.belnevo.sfxnet.System.Object createInstance(Type formType)
	{
		return createForm(Type.toRuntimeClass(formType));
	}

	public com.belnevo.sfxnet.System.Object createForm(Class<?> formClass)
	{
		try
		{
			return (com.belnevo.sfxnet.System.Object)compiled.computeIfAbsent(formClass, FormLocator::findCompiled).getDeclaredConstructor().newInstance();
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalStateException("The form " + formClass.getName() + " could not be made", e);
		}
	}

	/** The callers' other names of createForm. */
	public com.belnevo.sfxnet.System.Object getForm(Class<?> formClass) { return createForm(formClass); }
	public com.belnevo.sfxnet.System.Object locate(Class<?> formClass) { return createForm(formClass); }

	private static Class<?> findCompiled(Class<?> formClass)
	{
		for (String name : new PelvoRix_WebForms_8_Lib().exportedTypeNames())
		{
			try
			{
				Class<?> c = Class.forName("com.belnevo.server.internal.asp." + name.substring(name.indexOf('.') + 1));
				if (c != formClass && formClass.isAssignableFrom(c))
					return c;
			}
			catch (ClassNotFoundException e)
			{
				// a form the library lists but this build does not hold
			}
		}
		return formClass;
	}
}
