/*
 * Describes the LinearScale bean for design tools. A static initializer fills one BeanInfoData
 * with the bean class, name and description strings, and five property descriptors. Each
 * LinearScaleBeanInfo constructor hands that data to BeanInfoNoIcons and then calls
 * loadResources(). The text fields hold strings shaped as Bean_Property_DisplayName rather than
 * readable prose.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.LinearScale;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LayoutAttributesPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.LinearStripCollectionPropertyEditor;

public class LinearScaleBeanInfo extends BeanInfoNoIcons {

    /**
     * Built once when the class initializes, which Java completes before any constructor runs, and
     * passed unchanged to every instance.
     */
    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = LinearScale.class;
        // A null customizer class means no customizer class is named for this bean.
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearScale_Description";
        beanInfoData.displayName = "LinearScale_DisplayName";

        // Descriptors go in alphabetical order of property name. Every one passes false for the
        // fourth and fifth arguments and null for the seventh.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "fillerVolume", "LinearScale_FillerVolume_DisplayName", "LinearScale_FillerVolume_Description", false, false, null, null, null);

        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "inverted", "LinearScale_Inverted_DisplayName", "LinearScale_Inverted_Description", false, false, null, null, null);

        // Only layout names a method in the sixth argument, getLayout. Only layout and stripes
        // name an editor class in the last argument.
        PropertyDescriptorData property3 = new PropertyDescriptorData(
                "layout", "LinearScale_Layout_DisplayName", "LinearScale_Layout_Description", false, false, "getLayout", null, LayoutAttributesPropertyEditor.class);

        PropertyDescriptorData property4 = new PropertyDescriptorData(
                "size", "LinearScale_Size_DisplayName", "LinearScale_Size_Description", false, false, null, null, null);

        PropertyDescriptorData property5 = new PropertyDescriptorData(
                "stripes", "LinearScale_Stripes_DisplayName", "LinearScale_Stripes_Description", false, false, null, null, LinearStripCollectionPropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2, property3, property4, property5 };
    }

    /**
     * super(...) has to come first, so loadResources() always runs after the superclass already
     * holds beanInfoData.
     */
    public LinearScaleBeanInfo() {
        super(beanInfoData);
        loadResources();
    }
}
