/*
 * Supplies design-time data for the ScaleBar bean: its class, name and description strings, and
 * one border descriptor. Each constructor passes the shared data to BeanInfoNoIcons and then calls
 * loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.ScaleBar;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BarBorderPropertyEditor;

public class ScaleBarBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = ScaleBar.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ScaleBar_Description";
        beanInfoData.displayName = "ScaleBar_DisplayName";

        // border names the method getBorder in the sixth argument and uses BarBorderPropertyEditor
        // as its editor class.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "border", "ScaleBar_Border_DisplayName", "ScaleBar_Border_Description", false, false, "getBorder", null, BarBorderPropertyEditor.class);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public ScaleBarBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
