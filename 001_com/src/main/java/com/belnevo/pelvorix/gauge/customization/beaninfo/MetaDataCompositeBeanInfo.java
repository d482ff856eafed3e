/*
 * Builds a static descriptor for MetaDataComposite with two properties, left and right, and both
 * are edited through PropertySheetEditor. The bean class and the editor class are resolved by name
 * during class initialization. Each constructor call passes the shared descriptor to the
 * superclass and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.customization.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class MetaDataCompositeBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    static Class metaDataCompositeClass;
    /**
     * Holds the editor class after the first lookup, so later references reuse it.
     */
    static Class propertySheetEditorClass;

    static {
        if (metaDataCompositeClass == null) {
            metaDataCompositeClass = classForName("com.belnevo.pelvorix.gauge.customization.MetaDataComposite");
        }

        beanInfoData.classBean = metaDataCompositeClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "MetaDataComposite_Description";
        beanInfoData.displayName = "MetaDataComposite_DisplayName";
        // For left, the field is null, so the editor class is resolved and stored. For right, the
        // stored value is reused. left carries getLeft and right carries getRight.
        beanInfoData.propertiesData = new PropertyDescriptorData[]{new PropertyDescriptorData("left", "MetaDataComposite_Left_DisplayName", "MetaDataComposite_Left_Description", false, false, "getLeft", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass), new PropertyDescriptorData("right", "MetaDataComposite_Right_DisplayName", "MetaDataComposite_Right_Description", false, false, "getRight", (String)null, propertySheetEditorClass == null ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass)};
    }

    public MetaDataCompositeBeanInfo() {
        super(beanInfoData);
        this.loadResources();
    }

    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw ((NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e));
        }
    }
}
