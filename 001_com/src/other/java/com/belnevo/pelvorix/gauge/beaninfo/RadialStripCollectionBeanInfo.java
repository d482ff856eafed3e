/*
 * Describes com.belnevo.pelvorix.gauge.RadialStripCollection in the same shape as the scale
 * collection: an empty property read through isEmpty and an indexed item property read through
 * getItem and edited with PropertySheetEditor. The bean class and the editor class load once in
 * the static initializer. Each instance passes the shared BeanInfoData to BeanInfoNoIcons and then
 * calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialStripCollectionBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialStripCollectionClass;
  /**
   * Has the same name as the field in other bean-info classes, but each class keeps its own copy,
   * so each one loads the editor separately.
   */
  static Class propertySheetEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialStripCollectionClass == null ? (radialStripCollectionClass = loadClass("com.belnevo.pelvorix.gauge.RadialStripCollection")) : radialStripCollectionClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialStripCollection_Description";
    beanInfoData.displayName = "RadialStripCollection_DisplayName";

    // The two booleans are false for both entries, matching every other entry in these classes.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("empty", "RadialStripCollection_Empty_DisplayName", "RadialStripCollection_Empty_Description", false, false,
        "isEmpty", null, null),
      new IndexedPropertyDescriptorData("item", "RadialStripCollection_Item_DisplayName", "RadialStripCollection_Item_Description", false, false,
        null, null, "getItem", null,
        propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
    };
  }

  public RadialStripCollectionBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Class.forName also initializes the loaded class, so failures other than a missing class
      // are not caught here.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
