/*
 * Describes com.belnevo.pelvorix.gauge.Palette through a BeanInfoData that the static block fills
 * in once. Each constructor call passes that shared object to the superclass and then calls
 * loadResources. The two entries, builtIn and name, name isBuiltIn and getName and give null for
 * the other two slots.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class PaletteBeanInfo extends BeanInfoNoIcons
{
  /**
   * Set by the static block before any constructor can run, and shared by every instance.
   */
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class paletteClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = paletteClass == null ? (paletteClass = loadClass("com.belnevo.pelvorix.gauge.Palette")) : paletteClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Palette_Description";
    beanInfoData.displayName = "Palette_DisplayName";

    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("builtIn", "Palette_BuiltIn_DisplayName", "Palette_BuiltIn_Description", false, false,
        "isBuiltIn", null, null),
      new PropertyDescriptorData("name", "Palette_Name_DisplayName", "Palette_Name_Description", false, false,
        "getName", null, null)
    };
  }

  public PaletteBeanInfo() {
    super(beanInfoData);
    // loadResources runs only after super has received the shared data.
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Class.forName only throws the checked ClassNotFoundException, so this rethrows it as an
      // unchecked error that a static initializer is allowed to throw.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
