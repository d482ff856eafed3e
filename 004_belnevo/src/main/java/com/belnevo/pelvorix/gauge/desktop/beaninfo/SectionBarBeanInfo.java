/*
 * Describes the SectionBar bean to the bean framework with a class, a description string, a
 * display-name string and no properties. The static block fills one shared data object once. Each
 * constructor call hands that object to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.SectionBar;

public class SectionBarBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
		beanInfoData.classBean = SectionBar.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "SectionBar_Description";
		beanInfoData.displayName = "SectionBar_DisplayName";
		beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }
    
    public SectionBarBeanInfo()
    {
        super(SectionBarBeanInfo.beanInfoData);
        loadResources();
    }
}
