/*
 * Supplies bean metadata for LinearStripCollection in the same shape as the scale collection
 * class: an empty property read through isEmpty, and an indexed item property read through getItem
 * and edited with the property sheet editor. Bean and editor classes are resolved once during
 * static initialization into fields, and the resulting BeanInfoData is shared by all instances.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearStripCollectionBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearStripCollectionClass;
    /**
     * Null until the item entry resolves PropertySheetEditor. The conditional stores the loaded
     * Class, so a repeated reference in this initializer would not load it again.
     */
    static Class propertySheetEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = linearStripCollectionClass == null ? linearStripCollectionClass = ClassForName("com.belnevo.pelvorix.gauge.LinearStripCollection") : linearStripCollectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearStripCollection_Description";
        beanInfoData.displayName = "LinearStripCollection_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("empty", "LinearStripCollection_Empty_DisplayName", "LinearStripCollection_Empty_Description", false, false, "isEmpty", null, null),
            new IndexedPropertyDescriptorData("item", "LinearStripCollection_Item_DisplayName", "LinearStripCollection_Item_Description", false, false, null, null, "getItem", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass)       };

    }
    public LinearStripCollectionBeanInfo(){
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
     * The cast to T compiles to nothing, so a NoClassDefFoundError or any other throwable reaches
     * the caller exactly as caught.
     */
    private static <T extends java.lang.Throwable> RuntimeException rethrow(Throwable t)
            throws T{
        throw (T)t;
    }

}
