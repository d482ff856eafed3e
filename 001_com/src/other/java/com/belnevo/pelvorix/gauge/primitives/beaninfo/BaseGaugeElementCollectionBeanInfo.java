/*
 * Supplies bean metadata for BaseGaugeElementCollection with a single property, empty, whose
 * accessor is named explicitly as isEmpty. The static record is built once at class load and
 * shared by all instances, each of which passes it to the superclass and then loads resources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseGaugeElementCollectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class baseGaugeElementCollectionClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (baseGaugeElementCollectionClass==null) ? (baseGaugeElementCollectionClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseGaugeElementCollection")) : baseGaugeElementCollectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseGaugeElementCollection_Description";
        beanInfoData.displayName = "BaseGaugeElementCollection_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        // Names isEmpty as the accessor and sets no custom editor class.
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("empty", "BaseGaugeElementCollection_Empty_DisplayName", "BaseGaugeElementCollection_Empty_Description", false, false, "isEmpty", null, null);
    }

    /**
     * The BaseGaugeElementCollectionBeanInfo constructor.
     */
    public BaseGaugeElementCollectionBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Class.forName failures reach callers as a NoClassDefFoundError whose cause is the
       * ClassNotFoundException.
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
        // Throws t as is; the declared return value is never produced.
        throw (T) t;
      }
}
