/*
 * Describes the RadialCap bean for design tools. A static initializer stores the bean class, name
 * and description strings, and two property descriptors in one BeanInfoData. Each constructor
 * passes that data to BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialCap;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialCapStylePropertyEditor;

public class RadialCapBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = RadialCap.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialCap_Description";
        beanInfoData.displayName = "RadialCap_DisplayName";

        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "size", "RadialCap_Size_DisplayName", "RadialCap_Size_Description", false, false, null, null, null);

        // style names RadialCapStylePropertyEditor. size has no editor class, and neither entry
        // names a method.
        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "style", "RadialCap_Style_DisplayName", "RadialCap_Style_Description", false, false, null, null, RadialCapStylePropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2 };
    }

    public RadialCapBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
