/*
 * Describes the VectorImage bean with a single property, physicalSize. The data is built once into
 * a shared BeanInfoData object, passed to the base class, and followed by loadResources in the
 * constructor.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class VectorImageBeanInfo extends BeanInfoNoIcons {

  private static BeanInfoData beanInfoData = new BeanInfoData();
  static Class vectorImageClass;

  static {
    // Resolving VectorImage by name also initializes that class. If it is missing,
    // NoClassDefFoundError stops this class from initializing.
    beanInfoData.classBean = vectorImageClass == null
        ? (vectorImageClass = class$("com.belnevo.pelvorix.gauge.VectorImage"))
        : vectorImageClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "VectorImage_Description";
    beanInfoData.displayName = "VectorImage_DisplayName";
    // physicalSize names getPhysicalSize explicitly in its read-method slot and gives no
    // write-method name and no editor class.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("physicalSize",
                                                                                            "VectorImage_PhysicalSize_DisplayName",
                                                                                            "VectorImage_PhysicalSize_Description",
                                                                                            false,
                                                                                            false,
                                                                                            "getPhysicalSize",
                                                                                            null,
                                                                                            null) };
  }

  public VectorImageBeanInfo() {
    super(beanInfoData);

    // super(...) must come first, so this call always sees the base class already holding
    // beanInfoData.
    loadResources();
  }

  /**
   * Turns a failed Class.forName into NoClassDefFoundError that carries the original exception as
   * its cause.
   */
  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
    }
  }
}
