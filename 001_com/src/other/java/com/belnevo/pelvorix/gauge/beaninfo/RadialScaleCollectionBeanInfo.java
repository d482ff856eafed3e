/*
 * Describes com.belnevo.pelvorix.gauge.RadialScaleCollection with a plain empty property, read
 * through isEmpty, and an indexed item property. item is built with IndexedPropertyDescriptorData
 * and uses PropertySheetEditor. An IndexedPropertyDescriptorData can sit in the
 * PropertyDescriptorData array because the array accepts it as that type. The data is built once
 * and shared by all instances.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialScaleCollectionBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialScaleCollectionClass;
  static Class propertySheetEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialScaleCollectionClass == null ? (radialScaleCollectionClass = loadClass("com.belnevo.pelvorix.gauge.RadialScaleCollection")) : radialScaleCollectionClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialScaleCollection_Description";
    beanInfoData.displayName = "RadialScaleCollection_DisplayName";

    // For item, getItem is the third of four method slots and the others are null, so only that
    // one method is named for the indexed property.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("empty", "RadialScaleCollection_Empty_DisplayName", "RadialScaleCollection_Empty_Description", false, false,
        "isEmpty", null, null),
      new IndexedPropertyDescriptorData("item", "RadialScaleCollection_Item_DisplayName", "RadialScaleCollection_Item_Description", false, false,
        null, null, "getItem", null,
        propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
    };
  }

  /**
   * The superclass receives the same array, including the indexed entry, every time.
   */
  public RadialScaleCollectionBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Missing either the collection class or the editor class ends initialization here.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
