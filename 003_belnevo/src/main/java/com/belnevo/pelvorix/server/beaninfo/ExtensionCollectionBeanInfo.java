package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ExtensionCollection;

public class ExtensionCollectionBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = ExtensionCollection.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "ExtensionCollection_Description";
    beanInfoData.displayName = "ExtensionCollection_DisplayName";
    // The single item entry is indexed and names its accessor plainly as get (the collection has no set).
    // ExtensionCollection's method with that name must keep matching this string.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new IndexedPropertyDescriptorData("item", "ExtensionCollection_Item_DisplayName", "ExtensionCollection_Item_Description", false, false, null, null, "get", null, null)};
  }

  public ExtensionCollectionBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
