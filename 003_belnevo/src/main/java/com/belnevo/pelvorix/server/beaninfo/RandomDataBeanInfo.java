package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.RandomData;
import com.belnevo.pelvorix.server.beaninfo.editor.DataUnitPropertyEditor;

/**
 * Property sheet metadata for RandomData, fixed once at class initialization.
 */
public class RandomDataBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Declared before the static block so the block can read it. Moving it below would be an
	 * illegal forward reference.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	/**
	 * Runs once, before any constructor, so super always receives a fully populated beanInfoData.
	 */
	static
	{
		beanInfoData.classBean = RandomData.class;
		beanInfoData.classCustomizer = null; // add a customizer here if RandomData supports it
		beanInfoData.shortDescription = "RandomData_Description";
		beanInfoData.displayName = "RandomData_DisplayName";
		// The only editor here, DataUnitPropertyEditor, is attached to a compactedBy entry. points
		// and series take the default accessor names, getPoints/setPoints and getSeries/setSeries.
		// Property names are plain strings, so the compiler does not flag a renamed accessor on
		// RandomData.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"compactedBy", // the property name
				"RandomData_CompactedBy_DisplayName", // display name. specify null or "" to use default
				"RandomData_CompactedBy_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"compactedBy", // the property name
				"RandomData_CompactedBy_DisplayName", // display name. specify null or "" to use default
				"RandomData_CompactedBy_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				DataUnitPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"compactedBy", // the property name
				"RandomData_CompactedBy_DisplayName", // display name. specify null or "" to use default
				"RandomData_CompactedBy_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"compactedBy", // the property name
				"RandomData_CompactedBy_DisplayName", // display name. specify null or "" to use default
				"RandomData_CompactedBy_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"points", // the property name
				"RandomData_Points_DisplayName", // display name. specify null or "" to use default
				"RandomData_Points_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"series", // the property name
				"RandomData_Series_DisplayName", // display name. specify null or "" to use default
				"RandomData_Series_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public RandomDataBeanInfo()
	{
		// super comes first, as Java requires, and loadResources runs once the base holds
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
