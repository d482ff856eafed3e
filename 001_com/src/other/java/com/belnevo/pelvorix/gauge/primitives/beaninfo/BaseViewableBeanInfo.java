/*
 * Supplies bean metadata for BaseViewable with one property, visible, and no custom editor; the
 * static block builds the shared record once and each constructor passes it to the superclass,
 * then loads resources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseViewableBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class baseViewableClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (baseViewableClass==null) ? (baseViewableClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseViewable")) : baseViewableClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseViewable_Description";
        beanInfoData.displayName = "BaseViewable_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        // Accessor and editor are left null for visible.
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("visible", "BaseViewable_Visible_DisplayName", "BaseViewable_Visible_Description", false, false, null, null, null);
    }

    /**
     * The BaseViewableBeanInfo constructor.
     */
    public BaseViewableBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Name lookup; a ClassNotFoundException is rethrown as a NoClassDefFoundError with it as
       * cause, which fails static initialization of this class.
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
        // The erased cast leaves the throwable's type unchanged at runtime.
        throw (T) t;
      }
}
