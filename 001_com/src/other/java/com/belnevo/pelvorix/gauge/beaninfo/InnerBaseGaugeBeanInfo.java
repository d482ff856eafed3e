/*
 * Gives bean tooling the InnerBaseGauge class, its description and display-name strings, and a
 * single linkToMainValue entry. The data is built once in the static initializer; each constructor
 * passes it to BeanInfoNoIcons and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerBaseGaugeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerBaseGaugeClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerBaseGaugeBeanInfo.beanInfoData.classBean = ((InnerBaseGaugeBeanInfo.innerBaseGaugeClass == null) ? (InnerBaseGaugeBeanInfo.innerBaseGaugeClass = classForName("com.belnevo.pelvorix.gauge.InnerBaseGauge")) : InnerBaseGaugeBeanInfo.innerBaseGaugeClass);
        InnerBaseGaugeBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerBaseGaugeBeanInfo.beanInfoData;
        InnerBaseGaugeBeanInfo.beanInfoData.shortDescription = "InnerBaseGauge_Description";
        beanInfoData2.displayName = "InnerBaseGauge_DisplayName";
        // The single entry passes null for both the method-name argument and the class argument.
        InnerBaseGaugeBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("linkToMainValue", "InnerBaseGauge_LinkToMainValue_DisplayName", "InnerBaseGauge_LinkToMainValue_Description", false, false, null, null, null) };
    }

    /**
     * All instances share the one static BeanInfoData.
     */
    public InnerBaseGaugeBeanInfo() {
        super(InnerBaseGaugeBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Rethrows a failed lookup as NoClassDefFoundError with its cause, so the static initializer
     * fails with an Error.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
