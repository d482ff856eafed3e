/*
 * Describes the Line gallery to the bean framework, with resource-key-style names and three
 * property descriptors that name vector line editors.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Line;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorLineTemplatePropertyEditor;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorLineValuePropertyEditor;

public class LineBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances. It is created by its initializer before the static block fills it,
   * because static initializers run in source order.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public LineBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = Line.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Line_Description";
    beanInfoData.displayName = "Line_DisplayName";

    // All three entries carry the name template and the same display-name and description keys.
    // Only the editor class differs: the template editor, the value editor, then null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("template", "Line_Template_DisplayName", "Line_Template_Description", false, false, null, null, VectorLineTemplatePropertyEditor.class), new PropertyDescriptorData("template", "Line_Template_DisplayName", "Line_Template_Description", false, false, null, null, VectorLineValuePropertyEditor.class), new PropertyDescriptorData("template", "Line_Template_DisplayName", "Line_Template_Description", false, false, null, null, null) };
  }
}
