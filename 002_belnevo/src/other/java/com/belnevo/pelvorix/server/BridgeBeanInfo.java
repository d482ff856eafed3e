package com.belnevo.pelvorix.server;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;

/**
 <b>BridgeBeanInfo</b> is an adapter class that provides a default implementation of the <b>BeanInfo</b> interface.
 The subclasses of this adapter class can override the methods for the information they want to provide.
 <br>
 For example, to provide only property information, override the getPropertyDescriptors() method.
 */
public class BridgeBeanInfo implements java.beans.BeanInfo
{
	private static final String BEAN_INFO_SUBPACKAGE = "beaninfo";
	private java.beans.BeanInfo beanInfo;
	
	/**
	 Instantiates the specified BeanInfo class and delegates to it.
	 */
	public BridgeBeanInfo(Class<?> beanClass)
	{
		loadBeanInfo(beanClass);
	}
	
	@Override
	public BeanDescriptor getBeanDescriptor()
	{
		if (hasBeanInfo())
			return getBeanInfo().getBeanDescriptor();
		return null;
	}
	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		if (hasBeanInfo())
			return getBeanInfo().getPropertyDescriptors();
		return null;
	}
	@Override
	public int getDefaultPropertyIndex()
	{
		if (hasBeanInfo())
			return getBeanInfo().getDefaultPropertyIndex();
		// -1 is the BeanInfo convention for no default property.
		return -1;
	}
	@Override
	public EventSetDescriptor[] getEventSetDescriptors()
	{
		if (hasBeanInfo())
			return getBeanInfo().getEventSetDescriptors();
		return null;
	}
	@Override
	public int getDefaultEventIndex()
	{
		if (hasBeanInfo())
			return getBeanInfo().getDefaultEventIndex();
		return -1;
	}
	@Override
	public MethodDescriptor[] getMethodDescriptors()
	{
		if (hasBeanInfo())
			return getBeanInfo().getMethodDescriptors();
		return null;
	}
	@Override
	public BeanInfo[] getAdditionalBeanInfo()
	{
		if (hasBeanInfo())
			return getBeanInfo().getAdditionalBeanInfo();
		return null;
	}
	@Override
	public Image getIcon(int iconKind)
	{
		if (hasBeanInfo())
			return getBeanInfo().getIcon(iconKind);
		return null;
	}
	
	private void loadBeanInfo(Class<?> beanClass)
	{
		if (beanClass == null)
			return;
		if (!BeanInfo.class.isAssignableFrom(beanClass))
			return;
		try
		{
			// Access and instantiation failures are swallowed and leave the delegate null.
			// Exceptions thrown by the constructor itself still propagate.
			beanInfo = (BeanInfo)beanClass.newInstance();
		}
		catch (IllegalAccessException e)
		{
		}
		catch (InstantiationException e)
		{
		}
	}
	
	private BeanInfo getBeanInfo()
	{
		return beanInfo;
	}
	private boolean hasBeanInfo()
	{
		return getBeanInfo() != null;
	}
	
	
	/**
	 Return a BeanInfo class by the specified Bean class.
	 */
	public static Class<?> getBeanInfoClass(Class<?> beanClass)
	{
		return findBeanInfoClass(beanClass, BEAN_INFO_SUBPACKAGE);
	}
	
	private static Class<?> findBeanInfoClass(Class<?> beanClass, String subPackage)
	{
		String beanInfoClassName = buildBeanInfoClassName(beanClass, subPackage);
		try
		{
			return Class.forName(beanInfoClassName);
		}
		catch (ClassNotFoundException e)
		{
			// A missing class yields null instead of an exception.
			return null;
		}
	}
	/**
	 * Uses the simple name with no suffix, e.g. com.belnevo.pelvorix.server.Chart becomes
	 * com.belnevo.pelvorix.server.beaninfo.Chart.
	 */
	private static String buildBeanInfoClassName(Class<?> beanClass, String subPackage)
	{
		return beanClass.getPackage().getName() + "." + 
				subPackage + "." +
				beanClass.getSimpleName();
	}
}
