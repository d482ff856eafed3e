/*
 * Describes the Section bean with a single property, bar, which is read through getBar and edited
 * with SectionBarPropertyEditor. The static block builds the data once, when the class
 * initializes. Each constructor therefore passes the same prepared object to the superclass before
 * calling loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Section;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.SectionBarPropertyEditor;

public class SectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
		beanInfoData.classBean = Section.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Section_Description";
		beanInfoData.displayName = "Section_DisplayName";

		PropertyDescriptorData pdd0 = new PropertyDescriptorData();
		pdd0.propertyName = "bar";
		pdd0.displayName = "Section_Bar_DisplayName";
		pdd0.shortDescription = "Section_Bar_Description";
		pdd0.expert = false;
		pdd0.hidden = false;
		pdd0.getterName = "getBar";
		pdd0.editorClass = SectionBarPropertyEditor.class;
		// The array holds only this one entry, so a new property needs its own descriptor built
		// above and added to this initializer.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{pdd0};
	}
	
    public SectionBeanInfo()
	{
		super(SectionBeanInfo.beanInfoData);
		loadResources();
	}
}
