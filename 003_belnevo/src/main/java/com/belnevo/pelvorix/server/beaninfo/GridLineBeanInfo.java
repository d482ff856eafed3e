/*
 * Describes GridLine with two properties, tickMark with a custom editor and visible without one,
 * using a BeanInfoData filled once in the static block.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.GridLine;
import com.belnevo.pelvorix.server.beaninfo.editor.TickMarkPropertyEditor;

public class GridLineBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = GridLine.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "GridLine_Description";
    beanInfoData.displayName = "GridLine_DisplayName";
    // The last slot for tickMark names TickMarkPropertyEditor. Both entries leave the accessor
    // slots null and keep alphabetical order.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("tickMark", "GridLine_TickMark_DisplayName", "GridLine_TickMark_Description", false, false, null, null, TickMarkPropertyEditor.class),
        new PropertyDescriptorData("visible", "GridLine_Visible_DisplayName", "GridLine_Visible_Description", false, false, null, null, null)};
  }

  public GridLineBeanInfo()
  {
    super(beanInfoData);
    // Called after super, once the base class already holds beanInfoData.
    loadResources();
  }
}
