/*
 * Gives the bean framework the class, description string and display-name string of
 * SectionCollection, with an empty property list. The data is filled once in the static block.
 * Each constructor passes it to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.SectionCollection;

public class SectionCollectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
        beanInfoData.classBean = SectionCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "SectionCollection_Description";
        beanInfoData.displayName = "SectionCollection_DisplayName";
        // A zero-length array declares that this describer lists no properties.
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }
    
    public SectionCollectionBeanInfo()
    {
        super(SectionCollectionBeanInfo.beanInfoData);
        loadResources();
    }
}
