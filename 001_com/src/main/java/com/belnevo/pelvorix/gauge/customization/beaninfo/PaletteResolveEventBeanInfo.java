/*
 * Describes the PaletteResolveEvent bean. A static block fills a shared BeanInfoData with the bean
 * class, display keys and one palette property that has its own editor class. Every constructor
 * call passes that object to the superclass before loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class PaletteResolveEventBeanInfo extends BeanInfoNoIcons {
    /**
     * Must precede the static block: static initialization follows source order, so the block
     * fills an object that already exists.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class paletteResolveEventClass = null; 
    static Class palettePropertyEditorClass = null; 
    
    public PaletteResolveEventBeanInfo() {
        super(PaletteResolveEventBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * A missing class surfaces as NoClassDefFoundError with the ClassNotFoundException as its
     * cause, which aborts initialization of this class.
     */
    static Class classForName(String name) {
    	try {
    		return Class.forName(name);
    	} catch (ClassNotFoundException e) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(e);
            throw error;
    	}
    }

    static {
        beanInfoData.classBean = (paletteResolveEventClass == null ? paletteResolveEventClass = classForName("com.belnevo.pelvorix.gauge.customization.PaletteResolveEvent") : paletteResolveEventClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "PaletteResolveEvent_Description";
        beanInfoData.displayName = "PaletteResolveEvent_DisplayName";
        // Same shape as the load event's entry: the accessor name getPalette, a null next slot,
        // and the cached PalettePropertyEditor class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("palette", "PaletteResolveEvent_Palette_DisplayName", "PaletteResolveEvent_Palette_Description", false, false, "getPalette", null, (palettePropertyEditorClass == null ? palettePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.PalettePropertyEditor") : palettePropertyEditorClass))
        };
    }
}
