/*
 * Describes the Needle bean for design tools. A static initializer stores the bean class, name and
 * description strings, and two property descriptors in one shared BeanInfoData. Each constructor
 * passes that data to BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Needle;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.NeedleStylePropertyEditor;

public class NeedleBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = Needle.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Needle_Description";
        beanInfoData.displayName = "Needle_DisplayName";

        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "size", "Needle_Size_DisplayName", "Needle_Size_Description", false, false, null, null, null);

        // style is edited through NeedleStylePropertyEditor. size names no editor, and neither
        // entry names a method.
        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "style", "Needle_Style_DisplayName", "Needle_Style_Description", false, false, null, null, NeedleStylePropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2 };
    }

    public NeedleBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
