/*
 * Describes Condition to JavaBeans introspection. A static initializer fills a shared BeanInfoData
 * with three property entries, and the constructor passes it to BeanInfoNoIcons before calling
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Condition;
import com.belnevo.pelvorix.server.beaninfo.editor.DataElementPropertyEditor;

public class ConditionBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = Condition.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "Condition_DisplayName";
			beanInfoData.shortDescription = "Condition_Description";
			// Of the three entries, only dataElement names an editor, DataElementPropertyEditor.
			// active and inverse carry null in every optional slot, and no entry names a getter or
			// a setter.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("active", "Condition_Active_DisplayName", "Condition_Active_Description", false, false, null, null, null),
			    new PropertyDescriptorData("dataElement", "Condition_DataElement_DisplayName", "Condition_DataElement_Description", false, false, null, null, DataElementPropertyEditor.class),
			    new PropertyDescriptorData("inverse", "Condition_Inverse_DisplayName", "Condition_Inverse_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public ConditionBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
