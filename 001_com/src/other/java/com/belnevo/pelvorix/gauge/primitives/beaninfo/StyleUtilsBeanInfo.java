/*
 * Supplies bean metadata for StyleUtils: class, display keys and an empty property list, held in a
 * static record built once and shared by all instances.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class StyleUtilsBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class styleUtilsClass;

    static
    {
        beanInfoData = new BeanInfoData();
        // Cached Class, looked up once while still null.
        beanInfoData.classBean = (styleUtilsClass==null) ? (styleUtilsClass = classForName("com.belnevo.pelvorix.gauge.primitives.StyleUtils")) : styleUtilsClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "StyleUtils_Description";
        beanInfoData.displayName = "StyleUtils_DisplayName";
        // A zero-length array declares no properties.
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    /**
     * The StyleUtilsBeanInfo constructor.
     */
    public StyleUtilsBeanInfo()
    {
        // Passes the shared record to the superclass, then loads resources.
        super(beanInfoData);
        loadResources();
    }

      /**
       * Resolves the class by name, wrapping a ClassNotFoundException in a NoClassDefFoundError.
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
        // Rethrows t unchanged; never returns.
        throw (T) t;
      }
}
