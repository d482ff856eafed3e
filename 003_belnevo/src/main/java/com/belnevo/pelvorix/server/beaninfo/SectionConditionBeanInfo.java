package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.SectionCondition;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisSectionPropertyEditor;

public class SectionConditionBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by every instance and filled once by the static block that follows.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = SectionCondition.class;
		beanInfoData.classCustomizer = null; // add a customizer here if SectionCondition supports it
		beanInfoData.shortDescription = "SectionCondition_Description";
		beanInfoData.displayName = "SectionCondition_DisplayName";
		// This holds a single entry: section, edited through AxisSectionPropertyEditor, with the
		// default accessors getSection and setSection.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"section", // the property name
				"SectionCondition_Section_DisplayName", // display name. specify null or "" to use default
				"SectionCondition_Section_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				AxisSectionPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public SectionConditionBeanInfo()
	{
		// Java requires this first, so loadResources always follows it.
		super(beanInfoData);
		loadResources();
	}
	
}
