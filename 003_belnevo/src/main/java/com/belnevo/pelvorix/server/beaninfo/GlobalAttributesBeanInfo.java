/*
 * Describes GlobalAttributes for a property sheet with four properties, three of which use custom
 * editors. The data is built once in the static block and shared by every instance.
 * LinkPropertyEditor comes from com.belnevo.server.beaninfo.editor, outside the chart editor
 * package that the other two editors come from.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.GlobalAttributes;
import com.belnevo.pelvorix.server.beaninfo.editor.GalleryPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.StackedPropertyEditor;
import com.belnevo.server.beaninfo.editor.LinkPropertyEditor;

public class GlobalAttributesBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = GlobalAttributes.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "GlobalAttributes_Description";
    beanInfoData.displayName = "GlobalAttributes_DisplayName";
    // The sixth and seventh slots name read and write accessors. link names only getLink and
    // leaves the write slot null, stacked names both getStacked and setStacked, and gallery and
    // multipleColors leave both slots null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("gallery", "GlobalAttributes_Gallery_DisplayName", "GlobalAttributes_Gallery_Description", false, false, null, null, GalleryPropertyEditor.class),
        new PropertyDescriptorData("link", "GlobalAttributes_Link_DisplayName", "GlobalAttributes_Link_Description", false, false, "getLink", null, LinkPropertyEditor.class),
        new PropertyDescriptorData("multipleColors", "GlobalAttributes_MultipleColors_DisplayName", "GlobalAttributes_MultipleColors_Description", false, false, null, null, null),
        new PropertyDescriptorData("stacked", "GlobalAttributes_Stacked_DisplayName", "GlobalAttributes_Stacked_Description", false, false, "getStacked", "setStacked", StackedPropertyEditor.class)};
  }

  public GlobalAttributesBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
