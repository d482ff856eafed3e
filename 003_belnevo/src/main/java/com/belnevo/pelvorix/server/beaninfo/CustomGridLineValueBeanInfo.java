/*
 * Supplies bean metadata for CustomGridLineValue by filling one static BeanInfoData record and
 * passing it to BeanInfoNoIcons from each constructor call, followed by loadResources. It declares
 * two properties: calculation, edited through CustomGridLineCalculationPropertyEditor, and value,
 * which names no editor class and no accessor methods.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CustomGridLineValue;
import com.belnevo.pelvorix.server.beaninfo.editor.CustomGridLineCalculationPropertyEditor;

/** 
 Describes functionality of {@link CustomGridLineValue} class.
*/
@SuppressWarnings("rawtypes")
public class CustomGridLineValueBeanInfo extends BeanInfoNoIcons
{
	/**
	 * One record per class load, shared by every instance.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = CustomGridLineValue.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CustomGridLineValue_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "CustomGridLineValue_DisplayName"; //$NON-NLS-1$
		// The order is calculation, then value; value leaves its three trailing slots null, while
		// calculation fills only the editor slot.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"calculation", //$NON-NLS-1$
				"CustomGridLineValue_Calculation_DisplayName", //$NON-NLS-1$
				"CustomGridLineValue_Calculation_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				CustomGridLineCalculationPropertyEditor.class), 
			new PropertyDescriptorData(
				"value", //$NON-NLS-1$
				"CustomGridLineValue_Value_DisplayName", //$NON-NLS-1$
				"CustomGridLineValue_Value_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null)
		};
	}

	/**
	 Initializes a new default instance of {@link CustomGridLineValueBeanInfo} class.
	*/
	public CustomGridLineValueBeanInfo()
	{
		super(beanInfoData);
		// Called only after the base constructor has taken the shared record.
		loadResources();
	}
}
