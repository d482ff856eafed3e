/*
 * Describes the Bubble gallery to the bean framework, listing maximumBubbleSize as its only
 * property.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.galleries.Bubble;

public class BubbleBeanInfo extends BeanInfoNoIcons
{
  /**
   * One static data object serves every instance. It is created before the static block that fills
   * it, because static initializers run in source order.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

  public BubbleBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }

  static
  {
    // Ties these descriptors to Bubble, with no customizer class.
    beanInfoData.classBean = Bubble.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "Bubble_Description";
    beanInfoData.displayName = "Bubble_DisplayName";

    // Entries are kept in alphabetical order of property name. maximumBubbleSize passes
    // null for the editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("maximumBubbleSize", "Bubble_MaximumBubbleSize_DisplayName", "Bubble_MaximumBubbleSize_Description", false, false, null, null, null) };
  }
}
