/*
 * Supplies bean metadata for BaseSectionBar with one property, color, and no custom editor. The
 * record is built once in the static block and shared by every instance through the superclass
 * constructor.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseSectionBarBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class baseSectionBarClass;

    static
    {
        beanInfoData = new BeanInfoData();
        // The ternary loads the bean class by name only while the cache is null.
        beanInfoData.classBean = (baseSectionBarClass==null) ? (baseSectionBarClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseSectionBar")) : baseSectionBarClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseSectionBar_Description";
        beanInfoData.displayName = "BaseSectionBar_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("color", "BaseSectionBar_Color_DisplayName", "BaseSectionBar_Color_Description", false, false, null, null, null);
    }

    /**
     * The BaseSectionBarBeanInfo constructor.
     */
    public BaseSectionBarBeanInfo()
    {
        // Hands the shared record to the superclass first; loadResources then runs on the built
        // instance.
        super(beanInfoData);
        loadResources();
    }

      /**
       * Lookup failures become a NoClassDefFoundError wrapping the ClassNotFoundException.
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
        // No runtime check happens on the erased cast.
        throw (T) t;
      }
}
