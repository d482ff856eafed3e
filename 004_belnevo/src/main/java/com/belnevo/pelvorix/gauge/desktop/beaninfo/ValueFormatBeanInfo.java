/*
 * Describes the ValueFormat bean with four properties: culture, decimals, formatCustom and
 * formatType. The static block fills one descriptor per property into an array in shared static
 * data once, when the class initializes. Each constructor passes that data to the superclass and
 * then calls loadResources. Culture and formatType get editor classes, while decimals and
 * formatCustom set only their names and descriptions.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.internal.CulturePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.ValueFormat;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ValueFormatTypePropertyEditor;

public class ValueFormatBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static {
		beanInfoData.classBean = ValueFormat.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "ValueFormat_Description";
		beanInfoData.displayName = "ValueFormat_DisplayName";
		
		// There are four slots, one per entry stored below. The count must change with the list,
		// or a slot stays null or a store throws ArrayIndexOutOfBoundsException.
		PropertyDescriptorData[] pdd = new PropertyDescriptorData[4];
		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "culture";
		pdd0.displayName = "ValueFormat_Culture_DisplayName";
		pdd0.shortDescription = "ValueFormat_Culture_Description";
		// This editor comes from com.belnevo.beans.internal, not from the gauge editor package.
		pdd0.editorClass = CulturePropertyEditor.class;
		pdd[0] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "decimals";
		pdd0.displayName = "ValueFormat_Decimals_DisplayName";
		pdd0.shortDescription = "ValueFormat_Decimals_Description";
		pdd[1] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "formatCustom";
		pdd0.displayName = "ValueFormat_FormatCustom_DisplayName";
		pdd0.shortDescription = "ValueFormat_FormatCustom_Description";
		pdd[2] = pdd0;
		pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "formatType";
		pdd0.displayName = "ValueFormat_FormatType_DisplayName";
		pdd0.shortDescription = "ValueFormat_FormatType_Description";
		// formatType is edited through ValueFormatTypePropertyEditor from the gauge editor
		// package.
		pdd0.editorClass = ValueFormatTypePropertyEditor.class;
		pdd[3] = pdd0;
		
		beanInfoData.propertiesData = pdd;
	}

    public ValueFormatBeanInfo()
    {
        super(ValueFormatBeanInfo.beanInfoData);
        loadResources();
    }
}
