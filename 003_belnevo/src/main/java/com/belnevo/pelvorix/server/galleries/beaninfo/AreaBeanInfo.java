/*
 * Describes the Area gallery to the bean framework, with resource-key-style names and three
 * property descriptors that name vector area editors.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Area;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorAreaTemplatePropertyEditor;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.VectorAreaValuePropertyEditor;

public class AreaBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances. Its initializer sits above the static block, so it exists before the
   * block fills it in.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public AreaBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    beanInfoData.classBean = Area.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Area_Description";
    beanInfoData.displayName = "Area_DisplayName";

    // All three entries use the property name template and the same display-name and description
    // keys. They differ only in the editor class: the template editor, the value editor, and null.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("template", "Area_Template_DisplayName", "Area_Template_Description", false, false, null, null, VectorAreaTemplatePropertyEditor.class), new PropertyDescriptorData("template", "Area_Template_DisplayName", "Area_Template_Description", false, false, null, null, VectorAreaValuePropertyEditor.class), new PropertyDescriptorData("template", "Area_Template_DisplayName", "Area_Template_Description", false, false, null, null, null) };
  }
}
