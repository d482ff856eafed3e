/*
 * Describes the TitleCollection bean with its class, description string and display-name string,
 * and no properties. The static block fills the shared data once. Each constructor passes that
 * data to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.TitleCollection;

public class TitleCollectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static {
        beanInfoData.classBean = TitleCollection.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "TitleCollection_Description";
        beanInfoData.displayName = "TitleCollection_DisplayName";

        // A zero-length array declares that no properties are listed for this bean.
        PropertyDescriptorData[] pdd = new PropertyDescriptorData[0];
        beanInfoData.propertiesData = pdd;
    }
    
    public TitleCollectionBeanInfo()
    {
        super(TitleCollectionBeanInfo.beanInfoData);
        loadResources();
    }
}
