/*
 * Describes com.belnevo.pelvorix.gauge.RadialStrip with a single radius property that names no
 * method and no editor. The static block uses loadClass only for the bean class, and each
 * constructor passes that shared data to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialStripBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialStripClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialStripClass == null ? (radialStripClass = loadClass("com.belnevo.pelvorix.gauge.RadialStrip")) : radialStripClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialStrip_Description";
    beanInfoData.displayName = "RadialStrip_DisplayName";

    // All three trailing slots are null, so this entry supplies only the name and its two resource
    // keys.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("radius", "RadialStrip_Radius_DisplayName", "RadialStrip_Radius_Description", false, false,
        null, null, null),
    };
  }

  public RadialStripBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Only the bean class name can reach this path, because radius names no editor class.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
