/*
 * Supplies bean metadata for CustomGridLineCondition. A static block fills one BeanInfoData record
 * with the bean class, its description and display-name keys, and a single gridLine property
 * edited by CustomGridLinePropertyEditor. Each constructor call hands that record to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CustomGridLineCondition;
import com.belnevo.pelvorix.server.beaninfo.editor.CustomGridLinePropertyEditor;

/** 
 Describes functionality of {@link CustomGridLineCondition} class.
*/
@SuppressWarnings("rawtypes")
public class CustomGridLineConditionBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Static, so the record is built once when the class initializes and every constructor call
	 * passes this same object.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = CustomGridLineCondition.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CustomGridLineCondition_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "CustomGridLineCondition_DisplayName"; //$NON-NLS-1$
		// gridLine names no getter or setter and supplies only the editor class in the last slot.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"gridLine", //$NON-NLS-1$
				"CustomGridLineCondition_GridLine_DisplayName", //$NON-NLS-1$
				"CustomGridLineCondition_GridLine_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				CustomGridLinePropertyEditor.class)
		};
	}
	
	/**
	 Initializes a new default instance of {@link CustomGridLineConditionBeanInfo} class.
	*/
	public CustomGridLineConditionBeanInfo()
	{
		super(beanInfoData);
		// Runs once super has received beanInfoData.
		loadResources();
	}
}
