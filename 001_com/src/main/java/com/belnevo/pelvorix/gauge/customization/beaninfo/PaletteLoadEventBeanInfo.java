/*
 * Describes the PaletteLoadEvent bean. A static block fills one shared BeanInfoData with the bean
 * class, display keys and a single palette property. Each instance passes that object to its
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class PaletteLoadEventBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class paletteLoadEventClass = null; 
    static Class palettePropertyEditorClass = null; 
    
    public PaletteLoadEventBeanInfo() {
        super(PaletteLoadEventBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Converts ClassNotFoundException into an unchecked NoClassDefFoundError with the cause
     * attached, so the static block needs no try/catch.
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
        beanInfoData.classBean = (paletteLoadEventClass == null ? paletteLoadEventClass = classForName("com.belnevo.pelvorix.gauge.customization.PaletteLoadEvent") : paletteLoadEventClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "PaletteLoadEvent_Description";
        beanInfoData.displayName = "PaletteLoadEvent_DisplayName";
        // The palette entry names getPalette and passes null in the next slot. It also attaches
        // the PalettePropertyEditor class from another package, looked up once here and cached in
        // palettePropertyEditorClass.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("palette", "PaletteLoadEvent_Palette_DisplayName", "PaletteLoadEvent_Palette_Description", false, false, "getPalette", null, (palettePropertyEditorClass == null ? palettePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.PalettePropertyEditor") : palettePropertyEditorClass))
        };
    }
}
