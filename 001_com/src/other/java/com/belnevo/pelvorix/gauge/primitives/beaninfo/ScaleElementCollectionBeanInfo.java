/*
 * Supplies bean metadata for ScaleElementCollection with one property, empty, whose accessor is
 * named isEmpty. The record is static, filled once when the class loads, and every instance passes
 * it to the superclass before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ScaleElementCollectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class scaleElementCollectionClass;

    static
    {
        beanInfoData = new BeanInfoData();
        // The bean class is resolved by name only while its cache is still null.
        beanInfoData.classBean = (scaleElementCollectionClass==null) ? (scaleElementCollectionClass = classForName("com.belnevo.pelvorix.gauge.primitives.ScaleElementCollection")) : scaleElementCollectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ScaleElementCollection_Description";
        beanInfoData.displayName = "ScaleElementCollection_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        // Names isEmpty as the accessor and sets no editor class.
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("empty", "ScaleElementCollection_Empty_DisplayName", "ScaleElementCollection_Empty_Description", false, false, "isEmpty", null, null);
    }

    /**
     * The ScaleElementCollectionBeanInfo constructor.
     */
    public ScaleElementCollectionBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * A missing class becomes a NoClassDefFoundError caused by the ClassNotFoundException; any
       * other throwable passes through.
       */
      static Class classForName(String s) {
        try {
          try {
            return Class.forName(s);
          }
          catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
          }
        }
        catch (Throwable t) {
          throw rethrowUnchecked(t);
        }
      }

      // Rethrows any throwable without declaring it.
      private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t)
          throws T
      {
        // The erased cast performs no runtime check.
        throw (T) t;
      }
}
