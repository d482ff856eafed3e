/*
 * Describes CalculatedValueAverage with a single property, initialSampleSize, in one static
 * descriptor filled at class initialization. The entry carries getInitialSampleSize and has no
 * editor class. Construction passes the shared descriptor to the superclass and then calls
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.calculatedvalues.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class CalculatedValueAverageBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class calculatedValueAverageClass;

    static {
        if (calculatedValueAverageClass == null) {
            calculatedValueAverageClass = classForName("com.belnevo.pelvorix.gauge.calculatedvalues.CalculatedValueAverage");
        }

        beanInfoData.classBean = calculatedValueAverageClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "CalculatedValueAverage_Description";
        beanInfoData.displayName = "CalculatedValueAverage_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("initialSampleSize", "CalculatedValueAverage_InitialSampleSize_DisplayName", "CalculatedValueAverage_InitialSampleSize_Description", false, false, "getInitialSampleSize", (String)null, (Class)null)};
    }

    /**
     * No state is kept per instance here. Every object is built from the same static beanInfoData,
     * so a change to that data shows up in all of them.
     */
    public CalculatedValueAverageBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
