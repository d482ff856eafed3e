/*
 * Describes IncrementNumericEffect with two properties, increment and property, neither of which
 * names accessors or an editor. One static BeanInfoData is shared by all instances and passed to
 * the base class before loadResources runs.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.IncrementNumericEffect;

public class IncrementNumericEffectBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoData beanInfoData;

  static
  {
    beanInfoData = new BeanInfoData();
    beanInfoData.classBean = IncrementNumericEffect.class;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "IncrementNumericEffect_Description";
    beanInfoData.displayName = "IncrementNumericEffect_DisplayName";
    // The entry named property gets the keys IncrementNumericEffect_Property_DisplayName and
    // IncrementNumericEffect_Property_Description, following the same pattern as increment.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
        new PropertyDescriptorData("increment", "IncrementNumericEffect_Increment_DisplayName", "IncrementNumericEffect_Increment_Description", false, false, null, null, null),
        new PropertyDescriptorData("property", "IncrementNumericEffect_Property_DisplayName", "IncrementNumericEffect_Property_Description", false, false, null, null, null)};
  }

  public IncrementNumericEffectBeanInfo()
  {
    super(beanInfoData);
    loadResources();
  }
}
