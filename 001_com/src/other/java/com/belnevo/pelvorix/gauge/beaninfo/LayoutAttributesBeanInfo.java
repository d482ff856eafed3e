/*
 * Supplies bean metadata for LayoutAttributes, describing three properties, alignment, anchorPoint
 * and target, each paired with its own property editor class. Static initialization resolves the
 * bean and editor classes by name into cached fields and fills a single BeanInfoData. Every
 * constructor call hands that object to the superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LayoutAttributesBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class layoutAttributesClass;
    static Class contentAlignmentEditorClass;
    static Class radialPositionEditorClass;
    static Class layoutTargetEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        // The bean class is loaded first, so a missing bean class fails initialization before any
        // editor lookup is tried.
        beanInfoData.classBean = layoutAttributesClass == null ? layoutAttributesClass = ClassForName("com.belnevo.pelvorix.gauge.LayoutAttributes") : layoutAttributesClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LayoutAttributes_Description";
        beanInfoData.displayName = "LayoutAttributes_DisplayName";
        // No entry here names a getter: the sixth and seventh arguments stay null and only the
        // editor slot is filled.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("alignment", "LayoutAttributes_Alignment_DisplayName", "LayoutAttributes_Alignment_Description", false, false, null, null,
                                contentAlignmentEditorClass == null ? contentAlignmentEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.ContentAlignmentPropertyEditor") : contentAlignmentEditorClass),
            new PropertyDescriptorData("anchorPoint", "LayoutAttributes_AnchorPoint_DisplayName", "LayoutAttributes_AnchorPoint_Description", false, false, null, null,
                                radialPositionEditorClass == null ? radialPositionEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialPositonPropertyEditor") : radialPositionEditorClass),
            new PropertyDescriptorData("target", "LayoutAttributes_Target_DisplayName", "LayoutAttributes_Target_Description", false, false, null, null,
                                layoutTargetEditorClass == null ? layoutTargetEditorClass = ClassForName("com.belnevo.pelvorix.gauge.beaninfo.editor.LayoutTargetPropertyEditor") : layoutTargetEditorClass)       };

    }
    public LayoutAttributesBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    /**
     * Class.forName with one argument uses this class's loader and initializes the loaded class,
     * so any static initializer of an editor class runs during this class's own initialization.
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
