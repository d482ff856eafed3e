/*
 * Supplies design-time data for the NumericalValue bean: its class, name and description strings,
 * and one property descriptor. The constructor passes the data to BeanInfoNoIcons before calling
 * loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.NumericalValue;

public class NumericalValueBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = NumericalValue.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "NumericalValue_Description";
        beanInfoData.displayName = "NumericalValue_DisplayName";

        // currentValue names the method getCurrentValue in the sixth argument and gives no editor
        // class.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "currentValue", "NumericalValue_CurrentValue_DisplayName", "NumericalValue_CurrentValue_Description", false, false, "getCurrentValue", null, null);

        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1 };
    }

    public NumericalValueBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
