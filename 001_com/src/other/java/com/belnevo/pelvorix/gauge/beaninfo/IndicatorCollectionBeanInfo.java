/*
 * Describes the IndicatorCollection bean to bean tooling. One static BeanInfoData holds the class,
 * the two strings, a plain empty entry and an indexed item entry. Each constructor passes it to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class IndicatorCollectionBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class indicatorCollectionClass;
    /**
     * Filled during static initialization for the item entry's last argument.
     */
    static Class propertySheetEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        IndicatorCollectionBeanInfo.beanInfoData.classBean = ((IndicatorCollectionBeanInfo.indicatorCollectionClass == null) ? (IndicatorCollectionBeanInfo.indicatorCollectionClass = classForName("com.belnevo.pelvorix.gauge.IndicatorCollection")) : IndicatorCollectionBeanInfo.indicatorCollectionClass);
        IndicatorCollectionBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = IndicatorCollectionBeanInfo.beanInfoData;
        IndicatorCollectionBeanInfo.beanInfoData.shortDescription = "IndicatorCollection_Description";
        beanInfoData2.displayName = "IndicatorCollection_DisplayName";
        // The array element type is PropertyDescriptorData, yet the second element is an
        // IndexedPropertyDescriptorData, so that class is assignable to it. Its constructor takes
        // two more arguments, with getItem in the eighth position and PropertySheetEditor last.
        // The empty entry names isEmpty in its sixth argument.
        IndicatorCollectionBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("empty", "IndicatorCollection_Empty_DisplayName", "IndicatorCollection_Empty_Description", false, false, "isEmpty", null, null), new IndexedPropertyDescriptorData("item", "IndicatorCollection_Item_DisplayName", "IndicatorCollection_Item_Description", false, false, null, null, "getItem", null, (IndicatorCollectionBeanInfo.propertySheetEditorClass == null) ? (IndicatorCollectionBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : IndicatorCollectionBeanInfo.propertySheetEditorClass) };
    }

    public IndicatorCollectionBeanInfo() {
        super(IndicatorCollectionBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Lets the static initializer load classes by name without declaring a checked exception. A
     * failure becomes NoClassDefFoundError carrying the original exception.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
