/*
 * Describes the Pyramid gallery to the bean framework, listing the three properties faces,
 * separation and shadow2D.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Pyramid;
import com.belnevo.pelvorix.server.galleries.beaninfo.editor.PyramidStylePropertyEditor;

public class PyramidBeanInfo extends BeanInfoNoIcons
{
  /**
   * Shared by all instances. It is created before the static block fills it, because static
   * initializers run in source order.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public PyramidBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    // Names Pyramid as the bean class, with no customizer.
    beanInfoData.classBean = Pyramid.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Pyramid_Description";
    beanInfoData.displayName = "Pyramid_DisplayName";

    // Alphabetical by property name. Every entry passes null
    // for the editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("faces", "Pyramid_Faces_DisplayName", "Pyramid_Faces_Description", false, false, null, null, null), new PropertyDescriptorData("separation", "Pyramid_Separation_DisplayName", "Pyramid_Separation_Description", false, false, null, null, null), new PropertyDescriptorData("shadow2D", "Pyramid_Shadow2D_DisplayName", "Pyramid_Shadow2D_Description", false, false, null, null, null) };
  }
}
