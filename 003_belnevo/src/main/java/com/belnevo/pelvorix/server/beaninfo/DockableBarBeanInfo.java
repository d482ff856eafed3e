/*
 * Describes DockableBar to a bean property sheet by filling one shared BeanInfoData when the class
 * is initialized and handing it to the base class from each constructor call, which then calls
 * loadResources. Four properties are declared, and two of them have custom editors.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DockableBar;
import com.belnevo.pelvorix.server.beaninfo.editor.DockAreaPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.DockBorderPropertyEditor;

public class DockableBarBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  /**
   * Runs once, before the first constructor call, so super never receives a null beanInfoData.
   */
  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = DockableBar.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "DockableBar_Description";
    beanInfoData.displayName = "DockableBar_DisplayName";
    // Display and description strings join the class name and the capitalized property name, so
    // border becomes DockableBar_Border_DisplayName.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("backColor", "DockableBar_BackColor_DisplayName", "DockableBar_BackColor_Description", false, false, null, null, null),
        new PropertyDescriptorData("border", "DockableBar_Border_DisplayName", "DockableBar_Border_Description", false, false, null, null, DockBorderPropertyEditor.class),
        new PropertyDescriptorData("dock", "DockableBar_Dock_DisplayName", "DockableBar_Dock_Description", false, false, null, null, DockAreaPropertyEditor.class),
        new PropertyDescriptorData("visible", "DockableBar_Visible_DisplayName", "DockableBar_Visible_Description", false, false, null, null, null)};
  }

  public DockableBarBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
