/*
 * Supplies bean metadata for Marker with six properties. label is read through getLabel with the
 * property sheet editor, position and style have their own editors, and positionCustom, size and
 * text have none. Static initialization resolves all these classes by name into cached fields and
 * fills one BeanInfoData, which every constructor call passes to the superclass before calling
 * loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MarkerBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class markerClass;
    static Class propertySheetEditorClass;
    /**
     * Names the same PositionPropertyEditor class that LabelAttributesBeanInfo uses, but each
     * class caches its own result of the lookup.
     */
    static Class positionEditorClass;
    static Class markerStyleEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = markerClass == null ? markerClass = ClassForName("com.belnevo.pelvorix.gauge.Marker") : markerClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Marker_Description";
        beanInfoData.displayName = "Marker_DisplayName";
        // position and positionCustom are separate entries, and only position gets an editor.
        // label is the one entry here that names a getter.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("label", "Marker_Label_DisplayName", "Marker_Label_Description", false, false, "getLabel", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass),
            new PropertyDescriptorData("position", "Marker_Position_DisplayName", "Marker_Position_Description", false, false, null, null,
                                positionEditorClass == null ? positionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.PositionPropertyEditor") : positionEditorClass),
            new PropertyDescriptorData("positionCustom", "Marker_PositionCustom_DisplayName", "Marker_PositionCustom_Description", false, false, null, null, null),
            new PropertyDescriptorData("size", "Marker_Size_DisplayName", "Marker_Size_Description", false, false, null, null, null),
            new PropertyDescriptorData("style", "Marker_Style_DisplayName", "Marker_Style_Description", false, false, null, null,
                                markerStyleEditorClass == null ? markerStyleEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.MarkerStylePropertyEditor") : markerStyleEditorClass),
            new PropertyDescriptorData("text", "Marker_Text_DisplayName", "Marker_Text_Description", false, false, null, null, null)       };

    }
    public MarkerBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    /**
     * Any failure here propagates out of the static initializer, so one bad class name leaves
     * MarkerBeanInfo unable to initialize.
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
