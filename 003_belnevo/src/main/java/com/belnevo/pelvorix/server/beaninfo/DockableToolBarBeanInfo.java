/*
 * Describes DockableToolBar as a bean with a display name and a description but no properties, and
 * passes this shared data to the base class on construction.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DockableToolBar;

public class DockableToolBarBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = DockableToolBar.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "DockableToolBar_Description";
    beanInfoData.displayName = "DockableToolBar_DisplayName";
    // An empty array rather than null, so the bean lists zero properties.
    beanInfoData.propertiesData = new PropertyDescriptorData[0];
  }

  public DockableToolBarBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
