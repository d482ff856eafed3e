/*
 * Describes the RadialGauge bean for design tools. Unlike its sibling classes, it extends
 * BeanInfoWithIcons and passes an array of icon resource paths along with the shared BeanInfoData,
 * then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.BeanInfoWithIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.RadialGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.RadialScaleCollectionPropertyEditor;

public class RadialGaugeBeanInfo extends BeanInfoWithIcons {

    /**
     * The data type is the nested BeanInfoNoIcons.BeanInfoData, even though this class extends
     * BeanInfoWithIcons.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoNoIcons.BeanInfoData();
        beanInfoData.classBean = RadialGauge.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "RadialGauge_Description";
        beanInfoData.displayName = "RadialGauge_DisplayName";

        // scales is the only listed property and is edited through
        // RadialScaleCollectionPropertyEditor.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "scales", "RadialGauge_Scales_DisplayName", "RadialGauge_Scales_Description", false, false, null, null, RadialScaleCollectionPropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public RadialGaugeBeanInfo() {
        // The array holds one absolute classpath resource path, marked by its leading slash,
        // pointing at a PNG image.
        super(beanInfoData, new String[] { "/com/belnevo/pelvorix/gauge/desktop/design/resources/radialgauge.png" });
        loadResources();
    }

}
