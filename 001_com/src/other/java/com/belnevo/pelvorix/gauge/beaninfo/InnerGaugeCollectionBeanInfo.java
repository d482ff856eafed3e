/*
 * Describes the InnerGaugeCollection bean to bean tooling. One static BeanInfoData holds the
 * class, the description and display-name strings, an empty entry and an indexed item entry. Each
 * constructor passes that shared object to BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class InnerGaugeCollectionBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class innerGaugeCollectionClass;
    /**
     * Looked up once, for the last argument of the indexed item entry.
     */
    static Class propertySheetEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        InnerGaugeCollectionBeanInfo.beanInfoData.classBean = ((InnerGaugeCollectionBeanInfo.innerGaugeCollectionClass == null) ? (InnerGaugeCollectionBeanInfo.innerGaugeCollectionClass = classForName("com.belnevo.pelvorix.gauge.InnerGaugeCollection")) : InnerGaugeCollectionBeanInfo.innerGaugeCollectionClass);
        InnerGaugeCollectionBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = InnerGaugeCollectionBeanInfo.beanInfoData;
        InnerGaugeCollectionBeanInfo.beanInfoData.shortDescription = "InnerGaugeCollection_Description";
        beanInfoData2.displayName = "InnerGaugeCollection_DisplayName";
        // empty names isEmpty in its sixth argument. item is an IndexedPropertyDescriptorData
        // placed in a PropertyDescriptorData array; it takes two more arguments, with getItem in
        // the eighth position and PropertySheetEditor as the last.
        InnerGaugeCollectionBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("empty", "InnerGaugeCollection_Empty_DisplayName", "InnerGaugeCollection_Empty_Description", false, false, "isEmpty", null, null), new IndexedPropertyDescriptorData("item", "InnerGaugeCollection_Item_DisplayName", "InnerGaugeCollection_Item_Description", false, false, null, null, "getItem", null, (InnerGaugeCollectionBeanInfo.propertySheetEditorClass == null) ? (InnerGaugeCollectionBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : InnerGaugeCollectionBeanInfo.propertySheetEditorClass) };
    }

    public InnerGaugeCollectionBeanInfo() {
        super(InnerGaugeCollectionBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Used only from the static initializer. A missing class surfaces as NoClassDefFoundError with
     * the ClassNotFoundException as its cause.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
