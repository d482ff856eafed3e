/*
 * Describes the MetaDataSegmentCharacter bean through BeanInfoNoIcons. A static block fills one
 * shared BeanInfoData with the bean class, display keys and five property entries, two of which
 * carry editor classes. Each instance passes that same object to its superclass and then calls
 * loadResources. Every class lookup goes through classForName, so a missing class stops class
 * initialization with an unchecked error.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataSegmentCharacterBeanInfo extends BeanInfoNoIcons {
    /**
     * Must stay above the static block: field initializers and static blocks run in source order,
     * so a block placed earlier would find this field still null.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    
    static Class metaDataSegmentCharacterClass = null; 
    static Class decimalDotEditorClass = null; 
    static Class thousandMarkerEditorClass = null; 
    
    public MetaDataSegmentCharacterBeanInfo() {
        super(MetaDataSegmentCharacterBeanInfo.beanInfoData);
        loadResources();
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError, keeping it as the cause, so the static
     * block can call this without a throws clause. An Error thrown during class initialization is
     * rethrown unchanged, and the class then cannot be used.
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
        // The cache fields are still null when this block runs, so each conditional does its
        // lookup once and stores the Class.
        beanInfoData.classBean = (metaDataSegmentCharacterClass == null ? metaDataSegmentCharacterClass = classForName("com.belnevo.pelvorix.gauge.customization.MetaDataSegmentCharacter") : metaDataSegmentCharacterClass);
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MetaDataSegmentCharacter_Description";
        beanInfoData.displayName = "MetaDataSegmentCharacter_DisplayName";
        // Only decimalDot and thousandMarker name an editor class in the last slot; the other
        // three entries pass null there.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{
            new PropertyDescriptorData("colonDotVerticalOffset", "MetaDataSegmentCharacter_ColonDotVerticalOffset_DisplayName", "MetaDataSegmentCharacter_ColonDotVerticalOffset_Description", false, false, null, null, null),
            new PropertyDescriptorData("colonDotVerticalSpace", "MetaDataSegmentCharacter_ColonDotVerticalSpace_DisplayName", "MetaDataSegmentCharacter_ColonDotVerticalSpace_Description", false, false, null, null, null),
            new PropertyDescriptorData("decimalDot", "MetaDataSegmentCharacter_DecimalDot_DisplayName", "MetaDataSegmentCharacter_DecimalDot_Description", false, false, null, null, (decimalDotEditorClass == null ? decimalDotEditorClass = classForName("com.belnevo.pelvorix.gauge.customization.beaninfo.editor.DecimalDotStylePropertyEditor") : decimalDotEditorClass)),
            new PropertyDescriptorData("dotSize", "MetaDataSegmentCharacter_DotSize_DisplayName", "MetaDataSegmentCharacter_DotSize_Description", false, false, null, null, null),
            new PropertyDescriptorData("thousandMarker", "MetaDataSegmentCharacter_ThousandMarker_DisplayName", "MetaDataSegmentCharacter_ThousandMarker_Description", false, false, null, null, (thousandMarkerEditorClass == null ? thousandMarkerEditorClass = classForName("com.belnevo.pelvorix.gauge.customization.beaninfo.editor.ThousandMarkerStylePropertyEditor") : thousandMarkerEditorClass))
        };
    }
}
