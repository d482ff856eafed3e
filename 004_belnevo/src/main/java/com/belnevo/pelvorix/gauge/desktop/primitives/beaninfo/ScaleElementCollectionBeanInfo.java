/*
 * Describes ScaleElementCollection to bean introspection by filling one static BeanInfoData record
 * and handing it to the BeanInfoNoIcons superclass. The static initializer runs once, when the
 * class is first initialized, so the record is complete before any constructor passes it on, and
 * every instance shares that same record.
 */
package com.belnevo.pelvorix.gauge.desktop.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.BaseGaugePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.internal.Primitives.ScaleElementCollection;

public class ScaleElementCollectionBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

    static {
        beanInfoData.classBean = ScaleElementCollection.class;
        // No customizer class is supplied for this bean.
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ScaleElementCollection_Description";
        beanInfoData.displayName = "ScaleElementCollection_DisplayName";
        // Only relatedGauge is exposed. It is read through getGauge and has no write
        // method, and BaseGaugePropertyEditor edits it.
        beanInfoData.propertiesData = new PropertyDescriptorData[] {
            new PropertyDescriptorData(
                "relatedGauge",
                "ScaleElementCollection_RelatedGauge_DisplayName",
                "ScaleElementCollection_RelatedGauge_Description",
                false,
                false,
                "getGauge",
                null,
                BaseGaugePropertyEditor.class
            ),
        };
    }

    public ScaleElementCollectionBeanInfo() {
        super(ScaleElementCollectionBeanInfo.beanInfoData);

        // Runs after super, so loadResources works on an instance that already holds the filled
        // record.
        this.loadResources();
    }
}
