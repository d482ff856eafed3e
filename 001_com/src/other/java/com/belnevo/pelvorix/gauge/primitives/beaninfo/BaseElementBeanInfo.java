/*
 * Supplies bean metadata for BaseElement: class, display keys and an empty property list, built
 * once in the static block and shared by every instance.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseElementBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class baseElementClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (baseElementClass==null) ? (baseElementClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseElement")) : baseElementClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseElement_Description";
        beanInfoData.displayName = "BaseElement_DisplayName";
        // Zero-length array rather than null, so the class is described with no properties of its
        // own.
        beanInfoData.propertiesData = new PropertyDescriptorData[0];
    }

    /**
     * The BaseElementBeanInfo constructor.
     */
    public BaseElementBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Loads by name; a missing class fails class initialization with a NoClassDefFoundError
       * caused by the ClassNotFoundException.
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
        // Throws the original throwable unchanged; the method never returns normally.
        throw (T) t;
      }
}
