/*
 * Describes the IndicatorEvent bean, a class in the gauge desktop package, to bean tooling. The
 * static initializer builds one BeanInfoData with the class, two strings and a single indicator
 * entry. Each constructor passes that shared object to BeanInfoNoIcons and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class IndicatorEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class indicatorEventClass;
    /**
     * Loaded by name on first use in the static initializer and kept for later reads.
     */
    static Class propertySheetEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        IndicatorEventBeanInfo.beanInfoData.classBean = ((IndicatorEventBeanInfo.indicatorEventClass == null) ? (IndicatorEventBeanInfo.indicatorEventClass = classForName("com.belnevo.pelvorix.gauge.desktop.IndicatorEvent")) : IndicatorEventBeanInfo.indicatorEventClass);
        IndicatorEventBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = IndicatorEventBeanInfo.beanInfoData;
        IndicatorEventBeanInfo.beanInfoData.shortDescription = "IndicatorEvent_Description";
        beanInfoData2.displayName = "IndicatorEvent_DisplayName";
        // The indicator entry names getIndicator in its sixth argument and passes
        // PropertySheetEditor as its last. That class comes from the beans library, not the gauge
        // package.
        IndicatorEventBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("indicator", "IndicatorEvent_Indicator_DisplayName", "IndicatorEvent_Indicator_Description", false, false, "getIndicator", null, (IndicatorEventBeanInfo.propertySheetEditorClass == null) ? (IndicatorEventBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : IndicatorEventBeanInfo.propertySheetEditorClass) };
    }

    public IndicatorEventBeanInfo() {
        super(IndicatorEventBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Wraps the checked lookup failure in a NoClassDefFoundError so that the static initializer
     * can call it; a missing class then aborts initialization of this BeanInfo.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
