package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.PointLabelOrganizer;

/**
 * Property sheet metadata for PointLabelOrganizer, built once in the static block and shared by
 * every instance.
 */
public class PointLabelOrganizerBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Must stay above the static block, because static initializers run top to bottom and the
	 * block reads this field.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = PointLabelOrganizer.class;
		beanInfoData.classCustomizer = null; // add a customizer here if PointLabelOrganizer supports it
		beanInfoData.shortDescription = "PointLabelOrganizer_Description";
		beanInfoData.displayName = "PointLabelOrganizer_DisplayName";
		// None of the five entries has a custom editor or accessor name, so each uses the default
		// get/set names. For example, "maximumCollisions" maps to getMaximumCollisions and
		// setMaximumCollisions. The "is" flag is false for every entry, autoArrange and enabled
		// included, so the getter looked up starts with "get". Names are strings, so renaming an
		// accessor on PointLabelOrganizer is not caught at compile time.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"autoArrange", // the property name
				"PointLabelOrganizer_AutoArrange_DisplayName", // display name. specify null or "" to use default
				"PointLabelOrganizer_AutoArrange_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"cache", // the property name
				"PointLabelOrganizer_Cache_DisplayName", // display name. specify null or "" to use default
				"PointLabelOrganizer_Cache_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"enabled", // the property name
				"PointLabelOrganizer_Enabled_DisplayName", // display name. specify null or "" to use default
				"PointLabelOrganizer_Enabled_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"maximumCollisions", // the property name
				"PointLabelOrganizer_MaximumCollisions_DisplayName", // display name. specify null or "" to use default
				"PointLabelOrganizer_MaximumCollisions_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"maximumTime", // the property name
				"PointLabelOrganizer_MaximumTime_DisplayName", // display name. specify null or "" to use default
				"PointLabelOrganizer_MaximumTime_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public PointLabelOrganizerBeanInfo()
	{
		// super must come first in Java, so loadResources always runs on a base that already holds
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
