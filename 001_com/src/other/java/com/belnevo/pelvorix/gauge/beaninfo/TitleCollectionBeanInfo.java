/*
 * Describes the TitleCollection bean to bean-aware tools. A static initializer builds one shared
 * BeanInfoData object that lists two properties: a plain property, empty, and an indexed property,
 * item. Each constructor passes that object to the base class and then calls loadResources. The
 * bean class and the editor class are found by name through class$ and kept in static fields, so
 * each lookup happens once.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TitleCollectionBeanInfo extends BeanInfoNoIcons {

  private static BeanInfoData beanInfoData = new BeanInfoData();
  /**
   * Holds the TitleCollection class. It is null until the static block first resolves it.
   */
  static Class titleCollectionClass;
  /**
   * Holds the PropertySheetEditor class, which is used as the editor for the indexed item
   * property.
   */
  static Class propertySheetEditorClass;

  static {
    // Loading this class through Class.forName also initializes TitleCollection. A missing class
    // ends this static block with NoClassDefFoundError.
    beanInfoData.classBean = titleCollectionClass == null
        ? (titleCollectionClass = class$(
            "com.belnevo.pelvorix.gauge.TitleCollection"))
        : titleCollectionClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "TitleCollection_Description";
    beanInfoData.displayName = "TitleCollection_DisplayName";
    // empty names isEmpty as its read method, where the other bean infos pass null in that slot.
    // Item is built as IndexedPropertyDescriptorData, names getItem in its indexed-read slot, and
    // is given PropertySheetEditor as its editor.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("empty",
                                                                                            "TitleCollection_Empty_DisplayName",
                                                                                            "TitleCollection_Empty_Description",
                                                                                            false,
                                                                                            false,
                                                                                            "isEmpty",
                                                                                            null,
                                                                                            null), new IndexedPropertyDescriptorData("item",
                                                                                                                                     "TitleCollection_Item_DisplayName",
                                                                                                                                     "TitleCollection_Item_Description",
                                                                                                                                     false,
                                                                                                                                     false,
                                                                                                                                     null,
                                                                                                                                     null,
                                                                                                                                     "getItem",
                                                                                                                                     null,
                                                                                                                                     propertySheetEditorClass ==
                                                                                                                                     null
                                                                                                                                         ? (propertySheetEditorClass = class$(
                                                                                                                                     "com.belnevo.beans.editors.propertysheet.PropertySheetEditor"))
                                                                                                                                         : propertySheetEditorClass)
    };
  }

  public TitleCollectionBeanInfo() {
    super(beanInfoData);

    // This runs after super(beanInfoData), as Java requires, so the base class already holds the
    // shared data when the resources load.
    loadResources();
  }

  /**
   * Looks up a class by name and rethrows a missing class as NoClassDefFoundError, keeping the
   * original exception as its cause.
   */
  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
    }
  }
}
