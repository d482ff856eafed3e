/*
 * Describes StyleUtils to bean introspection with a static BeanInfoData record, filled once at
 * class initialization, that names the class and its description and display-name keys; each new
 * instance passes it to BeanInfoNoIcons.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.internal.StyleUtils;

public class StyleUtilsBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

    static {
        beanInfoData.classBean = StyleUtils.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "StyleUtils_Description";
        beanInfoData.displayName = "StyleUtils_DisplayName";
        // An empty array rather than null, so no properties are described.
        beanInfoData.propertiesData = new PropertyDescriptorData[] {
        };
    }

    public StyleUtilsBeanInfo() {
        super(StyleUtilsBeanInfo.beanInfoData);

        this.loadResources();
    }
}
