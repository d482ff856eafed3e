/*
 * Describes CellAttributesCollection for bean introspection as a single indexed property, item,
 * rather than as plain properties. The static record is filled once and passed to BeanInfoNoIcons
 * by each constructor call, before loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CellAttributesCollection;
import com.belnevo.pelvorix.server.beaninfo.editor.CellAttributesPropertyEditor;

public class CellAttributesCollectionBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData = new BeanInfoData();
  static
  {
    beanInfoData.classBean = CellAttributesCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "CellAttributesCollection_Description";
    beanInfoData.displayName = "CellAttributesCollection_DisplayName";
    // IndexedPropertyDescriptorData is stored in the PropertyDescriptorData array. It takes two
    // more arguments than the plain entries, the method names get and set, placed before the
    // editor class CellAttributesPropertyEditor.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new IndexedPropertyDescriptorData("item", "CellAttributesCollection_Item_DisplayName", "CellAttributesCollection_Item_Description", false, false, null, null, "get", "set", CellAttributesPropertyEditor.class) };
  }
  
  public CellAttributesCollectionBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
