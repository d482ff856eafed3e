/*
 * Supplies bean metadata for LinearBorder with two properties: inverted, with no custom editor,
 * and style, bound to a style property editor class resolved by name. A static initializer builds
 * the single shared BeanInfoData, and each instance passes it upward and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearBorderBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearBorderClass;
    /**
     * Null only until the static initializer resolves the style editor. After that it holds the
     * loaded Class for any later lookup in this class.
     */
    static Class linearBorderStyleEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = linearBorderClass == null ? linearBorderClass = ClassForName("com.belnevo.pelvorix.gauge.LinearBorder") : linearBorderClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearBorder_Description";
        beanInfoData.displayName = "LinearBorder_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("inverted", "LinearBorder_Inverted_DisplayName", "LinearBorder_Inverted_Description", false, false, null, null, null),
            new PropertyDescriptorData("style", "LinearBorder_Style_DisplayName", "LinearBorder_Style_Description", false, false, null, null,
                                linearBorderStyleEditorClass == null ? linearBorderStyleEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LinearBorderStylePropertyEditor") : linearBorderStyleEditorClass)       };

    }
    public LinearBorderBeanInfo(){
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
     * Declared to return RuntimeException only so that ClassForName can write throw rethrow(t) and
     * satisfy the compiler. The body always throws.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
