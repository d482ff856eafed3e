/*
 * Supplies bean metadata for LinearScaleCollection: an empty property read through isEmpty, and an
 * indexed item property read through getItem and edited with the property sheet editor. The static
 * initializer resolves the classes by name and builds one BeanInfoData shared by all instances.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class LinearScaleCollectionBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;

    static Class linearScaleCollectionClass;
    static Class propertySheetEditorClass;

    static{

        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = linearScaleCollectionClass == null ? linearScaleCollectionClass = ClassForName("com.belnevo.pelvorix.gauge.LinearScaleCollection") : linearScaleCollectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "LinearScaleCollection_Description";
        beanInfoData.displayName = "LinearScaleCollection_DisplayName";
        // The array is typed PropertyDescriptorData yet holds an IndexedPropertyDescriptorData, so
        // that class must be assignable to it. Its ninth argument names getItem.
        beanInfoData.propertiesData = new PropertyDescriptorData[] 
        {
            new PropertyDescriptorData("empty", "LinearScaleCollection_Empty_DisplayName", "LinearScaleCollection_Empty_Description", false, false, "isEmpty", null, null),
            new IndexedPropertyDescriptorData("item", "LinearScaleCollection_Item_DisplayName", "LinearScaleCollection_Item_Description", false, false, null, null, "getItem", null,
                                propertySheetEditorClass == null ? propertySheetEditorClass = ClassForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor") : propertySheetEditorClass)       };

    }
    public LinearScaleCollectionBeanInfo(){
        super(beanInfoData);
        loadResources();
   
    }

    /**
     * Callers need no try block: both checked and unchecked failures leave this method through
     * rethrow as the original throwable.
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
