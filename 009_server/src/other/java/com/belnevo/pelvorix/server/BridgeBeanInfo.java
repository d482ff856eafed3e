package com.belnevo.pelvorix.server;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/**
 * <p>BeanInfo that delegates to a BeanInfo instance created from the given class.</p>
 * <p>If the given class is missing, is not a BeanInfo or cannot be instantiated, there is no
 * delegate and the methods return null or -1.</p>
 * <p>{@link #findBeanInfoClass(Class)} looks for a class of the same simple name in the "beaninfo"
 * sub-package of the given class.</p>
 */
public class BridgeBeanInfo implements BeanInfo
{

	/**
	 * beanType is the BeanInfo implementation itself, for example the result of findBeanInfoClass,
	 * not the bean class it describes.
	 */
	public BridgeBeanInfo(Class<?> beanType)
	{
		loadDelegate(beanType);
	}
	
	public BeanDescriptor getBeanDescriptor()
	{
		return hasDelegate() ? getDelegate().getBeanDescriptor() : null;
	}

    public PropertyDescriptor[] getPropertyDescriptors()
    {
    	return hasDelegate() ? getDelegate().getPropertyDescriptors() : null;
    }
    
    public int getDefaultPropertyIndex()
    {
    	// -1 is the BeanInfo value for "no default". It is also returned when there is no
    	// delegate.
    	return hasDelegate() ? getDelegate().getDefaultPropertyIndex() : -1;
    }
    
    public EventSetDescriptor[] getEventSetDescriptors()
    {
    	return hasDelegate() ? getDelegate().getEventSetDescriptors() : null;
    }
    
    public int getDefaultEventIndex()
    {
    	return hasDelegate() ? getDelegate().getDefaultEventIndex() : -1;
    }

    public MethodDescriptor[] getMethodDescriptors()
    {
    	return hasDelegate() ? getDelegate().getMethodDescriptors() : null;
    }

    public BeanInfo[] getAdditionalBeanInfo()
    {
    	return hasDelegate() ? getDelegate().getAdditionalBeanInfo() : null;
    }
    
    public Image getIcon(int iconKind)
    {
    	return hasDelegate() ? getDelegate().getIcon(iconKind) : null;
    }
	
	private void loadDelegate(Class<?> beanType)
	{
		if (beanType == null)
		{
			return;
		}
		// A class that does not implement BeanInfo is ignored rather than cast, so the bridge
		// stays empty.
		if (!BeanInfo.class.isAssignableFrom(beanType))
		{
			return;
		}
		try
		{
			// This needs an accessible no-argument constructor. An exception thrown by that
			// constructor itself is not caught here.
			delegate = (BeanInfo)beanType.newInstance();
		}
		catch (IllegalAccessException e)
		{
			// no delegate
		}
		catch (InstantiationException e)
		{
			// no delegate
		}
	}
	
	private BeanInfo getDelegate()
	{
		return delegate;
	}
	
	private boolean hasDelegate()
	{
		return getDelegate() != null;
	}
	
	/**
	 * Finds the bean info class for the server bean class in the "beaninfo" sub-package.
	 *
	 * @param serverClass server class
	 * @return bean info class, or null if there is none
	 */
	protected static Class<?> findBeanInfoClass(Class<?> serverClass)
	{
		return loadClass(serverClass, beanInfoSubpackage);
	}

	private static Class<?> loadClass(Class<?> clazz, String subpackage)
	{
		String className = beanInfoClassName(clazz, subpackage);
		try
		{
			// Only a missing class gives null. Other failures, such as an error in a static
			// initializer, propagate.
			return Class.forName(className);
		}
		catch (ClassNotFoundException ex)
		{
			return null;
		}
	}

	private static String beanInfoClassName(Class<?> clazz, String subpackage)
	{
		// For example, com.example.Foo maps to com.example.beaninfo.Foo. For a nested class only
		// the simple name is kept, so Outer.Inner maps to com.example.beaninfo.Inner.
		return clazz.getPackage().getName() + "." + subpackage + "." + clazz.getSimpleName();
	}

	private BeanInfo delegate;

	private static final String beanInfoSubpackage = "beaninfo";
}
