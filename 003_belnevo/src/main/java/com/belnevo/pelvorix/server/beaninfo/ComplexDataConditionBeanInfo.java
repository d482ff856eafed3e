/*
 * Describes ComplexDataCondition to JavaBeans introspection. Its static initializer fills a shared
 * BeanInfoData once, and each constructor call passes that data to BeanInfoNoIcons and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ComplexDataCondition;

public class ComplexDataConditionBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = ComplexDataCondition.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "ComplexDataCondition_DisplayName";
			beanInfoData.shortDescription = "ComplexDataCondition_Description";
			// The single entry, filtering, names no getter, setter or editor class, so all three
			// of those slots are null.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("filtering", "ComplexDataCondition_Filtering_DisplayName", "ComplexDataCondition_Filtering_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public ComplexDataConditionBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
