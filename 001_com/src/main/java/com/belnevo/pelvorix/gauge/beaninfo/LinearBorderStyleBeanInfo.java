/*
 * Supplies bean metadata for LinearBorderStyle. The static initializer resolves the bean class by
 * name and fills one shared BeanInfoData with identifier-style description strings and two
 * properties: builtIn, read through isBuiltIn, and name, read through getName. Each constructor
 * call passes that same object to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearBorderStyleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearBorderStyleClass;

    static{

        beanInfoData = new BeanInfoData();
        // The cache field is still null when this initializer runs, so the lookup always happens
        // here. If it fails, the class cannot initialize.
        beanInfoData.classBean = linearBorderStyleClass == null ? linearBorderStyleClass = ClassForName("com.belnevo.pelvorix.gauge.LinearBorderStyle") : linearBorderStyleClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearBorderStyle_Description";
        beanInfoData.displayName = "LinearBorderStyle_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("builtIn", "LinearBorderStyle_BuiltIn_DisplayName", "LinearBorderStyle_BuiltIn_Description", false, false, "isBuiltIn", null, null),
            new PropertyDescriptorData("name", "LinearBorderStyle_Name_DisplayName", "LinearBorderStyle_Name_Description", false, false, "getName", null, null)       };

    }
    public LinearBorderStyleBeanInfo(){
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
    /**
     * The unchecked cast is erased, so the throwable leaves unchanged whatever its type. The
     * declared return type only lets callers write throw.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
