/*
 * Supplies bean metadata for LinearStrip, whose only described property is offset, with no getter
 * name and no custom editor. The static initializer resolves the bean class and builds a single
 * BeanInfoData, which each constructor passes to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearStripBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearStripClass;

    static{

        beanInfoData = new BeanInfoData();
        // Only one class is looked up here, so this is the single point where initialization of
        // this class can fail.
        beanInfoData.classBean = linearStripClass == null ? linearStripClass = ClassForName("com.belnevo.pelvorix.gauge.LinearStrip") : linearStripClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearStrip_Description";
        beanInfoData.displayName = "LinearStrip_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("offset", "LinearStrip_Offset_DisplayName", "LinearStrip_Offset_Description", false, false, null, null, null)       };

    }
    public LinearStripBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    static Class ClassForName(String name){
        try{
            try{
                return java.lang.Class.forName(name);
            } catch(ClassNotFoundException e){
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch(Throwable t){
            throw rethrow(t);
        }
    }
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
