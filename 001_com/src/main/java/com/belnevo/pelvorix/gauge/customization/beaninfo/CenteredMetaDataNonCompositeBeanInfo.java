/*
 * Describes the CenteredMetaDataNonComposite class with two properties, center and yCenter, in one
 * static descriptor that is filled when this class initializes. Neither property supplies a
 * method-name string or an editor class: the last three constructor arguments are null for both.
 * Each constructor call passes that shared descriptor to the superclass and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CenteredMetaDataNonCompositeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class centeredMetaDataNonCompositeClass;

    static {
        // Class.forName loads the class with this BeanInfo's class loader and also initializes it,
        // so CenteredMetaDataNonComposite's static code runs the first time this class
        // initializes.
        if (centeredMetaDataNonCompositeClass == null) {
            centeredMetaDataNonCompositeClass = classForName("com.belnevo.pelvorix.gauge.customization.CenteredMetaDataNonComposite");
        }

        beanInfoData.classBean = centeredMetaDataNonCompositeClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CenteredMetaDataNonComposite_Description";
        beanInfoData.displayName = "CenteredMetaDataNonComposite_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("center", "CenteredMetaDataNonComposite_Center_DisplayName", "CenteredMetaDataNonComposite_Center_Description", false, false, (String)null, (String)null, (Class)null), new PropertyDescriptorData("yCenter", "CenteredMetaDataNonComposite_YCenter_DisplayName", "CenteredMetaDataNonComposite_YCenter_Description", false, false, (String)null, (String)null, (Class)null)};
    }

    public CenteredMetaDataNonCompositeBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
