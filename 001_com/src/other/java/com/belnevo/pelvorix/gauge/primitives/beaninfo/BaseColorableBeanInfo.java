/*
 * Supplies bean metadata for BaseColorable with one property, color, which uses no custom editor.
 * The static block builds the shared record once at class load; each constructor hands it to the
 * superclass and then loads resources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseColorableBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class baseColorableClass;

    static
    {
        beanInfoData = new BeanInfoData();
        // The null check caches the Class, so the lookup by name runs once here.
        beanInfoData.classBean = (baseColorableClass==null) ? (baseColorableClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseColorable")) : baseColorableClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseColorable_Description";
        beanInfoData.displayName = "BaseColorable_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("color", "BaseColorable_Color_DisplayName", "BaseColorable_Color_Description", false, false, null, null, null);
    }

    /**
     * The BaseColorableBeanInfo constructor.
     */
    public BaseColorableBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Resolves a class by name; a ClassNotFoundException surfaces as a NoClassDefFoundError
       * wrapping it.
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
        // Erased cast: no runtime check, the throwable passes through unchanged.
        throw (T) t;
      }
}
