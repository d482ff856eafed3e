/*
 * Supplies bean metadata for MarkerStyle in the same layout as the other classes here. A static
 * initializer builds one shared BeanInfoData naming the bean class and two properties, builtIn and
 * name, with their getter names. Each new instance passes that object to the superclass before
 * calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MarkerStyleBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class markerStyleClass;

    static{

        beanInfoData = new BeanInfoData();
        // The field starts null, so this always loads the class and caches it.
        beanInfoData.classBean = markerStyleClass == null ? markerStyleClass = ClassForName("com.belnevo.pelvorix.gauge.MarkerStyle") : markerStyleClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MarkerStyle_Description";
        beanInfoData.displayName = "MarkerStyle_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("builtIn", "MarkerStyle_BuiltIn_DisplayName", "MarkerStyle_BuiltIn_Description", false, false, "isBuiltIn", null, null),
            new PropertyDescriptorData("name", "MarkerStyle_Name_DisplayName", "MarkerStyle_Name_Description", false, false, "getName", null, null)       };

    }
    public MarkerStyleBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError that carries it as the cause. The
     * outer catch then passes that error, or any other throwable from loading, through rethrow, so
     * it escapes without a throws clause.
     */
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
