package com.belnevo.beans.beaninfo;

import java.beans.BeanDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.util.ResourceBundle;

/**
 * Base of the BeanInfos: it describes the bean and its properties from a BeanInfoData. Display
 * names and descriptions are given as resource keys (Title_Alignment_DisplayName, ...); after
 * loadResources() they are read from the BeanInfoStrings bundle of this package. A key that is
 * null, empty or not in the bundle leaves the java.beans default (the property name).
 */
public class BeanInfoNoIcons extends SimpleBeanInfo
{
	/** The bundle that holds the display names and descriptions of every BeanInfo. */
	public static final String RESOURCES = "com.belnevo.beans.beaninfo.BeanInfoStrings";

	/**
	 * The data a BeanInfo fills once, in its static block.
	 */
	public static class BeanInfoData
	{
		public Class<?> classBean;
		public Class<?> classCustomizer;
		public String shortDescription;
		public String displayName;
		public PropertyDescriptorData[] propertiesData;
	}

	private final BeanInfoData data;
	private ResourceBundle resources;

	public BeanInfoNoIcons(BeanInfoData data)
	{
		this.data = data;
	}

	/**
	 * Loads the bundle the display names and descriptions come from.
	 */
	protected void loadResources()
	{
		resources = ResourceBundle.getBundle(RESOURCES);
	}

	/**
	 * The text of a resource key, or null where the key is null, empty or not loaded.
	 */
	private String getResourceString(String key)
	{
		if (key == null || key.length() == 0 || resources == null || !resources.containsKey(key))
			return null;
		return resources.getString(key);
	}

	@Override
	public BeanDescriptor getBeanDescriptor()
	{
		BeanDescriptor descriptor = new BeanDescriptor(data.classBean, data.classCustomizer);
		String text = getResourceString(data.displayName);
		if (text != null)
			descriptor.setDisplayName(text);
		text = getResourceString(data.shortDescription);
		if (text != null)
			descriptor.setShortDescription(text);
		return descriptor;
	}

	@Override
	public PropertyDescriptor[] getPropertyDescriptors()
	{
		PropertyDescriptorData[] properties = data.propertiesData;
		if (properties == null)
			return null;
		PropertyDescriptor[] descriptors = new PropertyDescriptor[properties.length];
		for (int i = 0; i < properties.length; i++)
		{
			try
			{
				descriptors[i] = properties[i].createDescriptor(data.classBean);
			}
			catch (IntrospectionException e)
			{
				throw new IllegalStateException(data.classBean.getName() + "." + properties[i].propertyName + ": " + e.getMessage(), e);
			}
			String text = getResourceString(properties[i].displayName);
			if (text != null)
				descriptors[i].setDisplayName(text);
			text = getResourceString(properties[i].shortDescription);
			if (text != null)
				descriptors[i].setShortDescription(text);
		}
		return descriptors;
	}
}
