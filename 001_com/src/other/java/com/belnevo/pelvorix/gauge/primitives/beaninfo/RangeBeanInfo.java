/*
 * Supplies bean metadata for Range with two properties, max and min, neither with an accessor name
 * or custom editor. The static block builds one shared record; each constructor passes it to the
 * superclass and then loads resources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RangeBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class rangeClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (rangeClass==null) ? (rangeClass = classForName("com.belnevo.pelvorix.gauge.primitives.Range")) : rangeClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Range_Description";
        beanInfoData.displayName = "Range_DisplayName";
        // Two slots, max first and min second; the length must match the assignments below.
        beanInfoData.propertiesData = new PropertyDescriptorData[2];
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("max", "Range_Max_DisplayName", "Range_Max_Description", false, false, null, null, null);
        beanInfoData.propertiesData[1] = new PropertyDescriptorData("min", "Range_Min_DisplayName", "Range_Min_Description", false, false, null, null, null);
    }

    /**
     * The RangeBeanInfo constructor.
     */
    public RangeBeanInfo()
    {
        // Every instance receives the same shared record.
        super(beanInfoData);
        loadResources();
    }

      /**
       * Loads by name; a ClassNotFoundException reaches callers as a NoClassDefFoundError wrapping
       * it.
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
        // Erased cast, so the throwable is rethrown unchanged.
        throw (T) t;
      }
}
