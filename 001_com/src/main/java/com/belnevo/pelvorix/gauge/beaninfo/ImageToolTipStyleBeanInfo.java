/*
 * Gives bean tooling the class, description string and display-name string of ImageToolTipStyle,
 * with no property entries. The data is built once in the static initializer and passed to
 * BeanInfoNoIcons by each constructor before loadResources is called.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ImageToolTipStyleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class imageToolTipStyleClass;

    static {
        beanInfoData = new BeanInfoData();
        ImageToolTipStyleBeanInfo.beanInfoData.classBean = ((ImageToolTipStyleBeanInfo.imageToolTipStyleClass == null) ? (ImageToolTipStyleBeanInfo.imageToolTipStyleClass = classForName("com.belnevo.pelvorix.gauge.ImageToolTipStyle")) : ImageToolTipStyleBeanInfo.imageToolTipStyleClass);
        ImageToolTipStyleBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = ImageToolTipStyleBeanInfo.beanInfoData;
        ImageToolTipStyleBeanInfo.beanInfoData.shortDescription = "ImageToolTipStyle_Description";
        beanInfoData2.displayName = "ImageToolTipStyle_DisplayName";
        // Zero entries, so this data describes the bean only by class and by its two strings.
        ImageToolTipStyleBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    public ImageToolTipStyleBeanInfo() {
        super(ImageToolTipStyleBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * A failed lookup surfaces as NoClassDefFoundError, with the ClassNotFoundException kept as
     * its cause.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
