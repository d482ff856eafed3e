/*
 * Describes Grids with four properties. Two interlacing settings have no editor, and the major and
 * minor gridlines share GridLinePropertyEditor. The data is built once statically and passed to
 * the base class by each constructor.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Grids;
import com.belnevo.pelvorix.server.beaninfo.editor.GridLinePropertyEditor;

public class GridsBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = Grids.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Grids_Description";
    beanInfoData.displayName = "Grids_DisplayName";
    // major and minor name getMajor and getMinor as read accessors and leave the write slot null,
    // while interlaced and interlacedColor leave both slots null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("interlaced", "Grids_Interlaced_DisplayName", "Grids_Interlaced_Description", false, false, null, null, null),
        new PropertyDescriptorData("interlacedColor", "Grids_InterlacedColor_DisplayName", "Grids_InterlacedColor_Description", false, false, null, null, null),
        new PropertyDescriptorData("major", "Grids_Major_DisplayName", "Grids_Major_Description", false, false, "getMajor", null, GridLinePropertyEditor.class),
        new PropertyDescriptorData("minor", "Grids_Minor_DisplayName", "Grids_Minor_Description", false, false, "getMinor", null, GridLinePropertyEditor.class)};
  }

  public GridsBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
