/*
 * Gives com.belnevo.pelvorix.gauge.RadialBorder a single style property whose editor is
 * RadialBorderStylePropertyEditor. The static block loads both classes by name, and a failure
 * there stops this class from initializing. Each constructor then passes the shared BeanInfoData
 * to the superclass and calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialBorderBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialBorderClass;
  /**
   * Null until the static block loads the editor class, and then reused.
   */
  static Class radialBorderStyleEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialBorderClass == null ? (radialBorderClass = loadClass("com.belnevo.pelvorix.gauge.RadialBorder")) : radialBorderClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialBorder_Description";
    beanInfoData.displayName = "RadialBorder_DisplayName";

    // The style entry gives null for both method slots and supplies only the editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("style", "RadialBorder_Style_DisplayName", "RadialBorder_Style_Description", false, false,
        null, null,
        radialBorderStyleEditorClass == null ? (radialBorderStyleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialBorderStylePropertyEditor")) : radialBorderStyleEditorClass)
    };
  }

  public RadialBorderBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Turns the checked ClassNotFoundException into an error that the static initializer can
      // throw without declaring it.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
