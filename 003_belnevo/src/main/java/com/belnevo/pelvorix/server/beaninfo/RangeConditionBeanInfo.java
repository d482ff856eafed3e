package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.RangeCondition;
import com.belnevo.pelvorix.server.beaninfo.editor.DataUnitPropertyEditor;

/**
 * Property sheet metadata for RangeCondition. Everything is set once in the static block and
 * shared by all instances.
 */
public class RangeConditionBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Must precede the static block. Static initializers run in textual order, and reading this
	 * field from an earlier block is an illegal forward reference.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	/**
	 * Runs once at class initialization, before the first constructor call, so the array is
	 * complete when super receives it.
	 */
	static
	{
		// Every property name below must match an accessor on RangeCondition. The names are
		// strings, so the compiler will not flag a rename there.
		beanInfoData.classBean = RangeCondition.class;
		beanInfoData.classCustomizer = null; // add a customizer here if RangeCondition supports it
		beanInfoData.shortDescription = "RangeCondition_Description";
		beanInfoData.displayName = "RangeCondition_DisplayName";
		// Alphabetical order keeps each bound next to its flag: from, fromOpen, to, toOpen.
		// DataUnitPropertyEditor is attached to entries for from and to, while fromOpen and toOpen
		// have no editor. With null accessor names, "fromOpen" maps to getFromOpen and
		// setFromOpen. Because the "is" flag is false, the getter prefix stays "get" even for
		// these flag-like properties. The trailing comma after the last entry is legal Java, so
		// appending needs no change to the line before.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"from", // the property name
				"RangeCondition_From_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_From_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"from", // the property name
				"RangeCondition_From_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_From_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				DataUnitPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"from", // the property name
				"RangeCondition_From_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_From_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"from", // the property name
				"RangeCondition_From_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_From_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"fromOpen", // the property name
				"RangeCondition_FromOpen_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_FromOpen_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"to", // the property name
				"RangeCondition_To_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_To_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"to", // the property name
				"RangeCondition_To_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_To_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				DataUnitPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"to", // the property name
				"RangeCondition_To_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_To_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"to", // the property name
				"RangeCondition_To_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_To_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"toOpen", // the property name
				"RangeCondition_ToOpen_DisplayName", // display name. specify null or "" to use default
				"RangeCondition_ToOpen_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public RangeConditionBeanInfo()
	{
		// Java requires the super call first, so loadResources always follows the hand-off of
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
