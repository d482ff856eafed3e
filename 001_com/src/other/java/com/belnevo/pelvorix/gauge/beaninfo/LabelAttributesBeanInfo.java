/*
 * Supplies bean metadata for LabelAttributes with four properties. Three of them, font,
 * orientation and position, are bound to custom property editor classes resolved by name, while
 * positionCustom has no editor. The editor classes are looked up once during static initialization
 * and kept in static fields, and the one BeanInfoData built there is shared by all instances.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LabelAttributesBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class labelAttributesClass;
    static Class gaugeFontEditorClass;
    static Class labelOrientationEditorClass;
    static Class positionEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = labelAttributesClass == null ? labelAttributesClass = ClassForName("com.belnevo.pelvorix.gauge.LabelAttributes") : labelAttributesClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LabelAttributes_Description";
        beanInfoData.displayName = "LabelAttributes_DisplayName";
        // Each editor expression loads its class only when the field is null and then stores the
        // result, so a class named twice would be loaded once. An unknown name aborts the whole
        // initializer, and the class fails to initialize.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("font", "LabelAttributes_Font_DisplayName", "LabelAttributes_Font_Description", false, false, null, null,
                                gaugeFontEditorClass == null ? gaugeFontEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.GaugeFontPropertyEditor") : gaugeFontEditorClass),
            new PropertyDescriptorData("orientation", "LabelAttributes_Orientation_DisplayName", "LabelAttributes_Orientation_Description", false, false, null, null,
                                labelOrientationEditorClass == null ? labelOrientationEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LabelOrientationPropertyEditor") : labelOrientationEditorClass),
            new PropertyDescriptorData("position", "LabelAttributes_Position_DisplayName", "LabelAttributes_Position_Description", false, false, null, null,
                                positionEditorClass == null ? positionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.PositionPropertyEditor") : positionEditorClass),
            new PropertyDescriptorData("positionCustom", "LabelAttributes_PositionCustom_DisplayName", "LabelAttributes_PositionCustom_Description", false, false, null, null, null)       };

    }
    /**
     * The same static BeanInfoData reference goes to every instance, followed by a per-instance
     * loadResources call.
     */
    public LabelAttributesBeanInfo(){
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
     * T is inferred as RuntimeException at the call site and the cast does nothing at run time.
     * Checked exceptions therefore pass through unwrapped, and the method never returns normally.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
