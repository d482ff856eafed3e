/*
 * Supplies bean metadata for ElementItemCollection with one property, empty, read through the
 * named accessor isEmpty. The descriptor record is static, built once at class load and shared by
 * every instance via the superclass constructor.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ElementItemCollectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      static Class elementItemCollectionClass;

    static
    {
        beanInfoData = new BeanInfoData();
        // The Class cache is checked for null, so the name lookup runs once.
        beanInfoData.classBean = (elementItemCollectionClass==null) ? (elementItemCollectionClass = classForName("com.belnevo.pelvorix.gauge.primitives.ElementItemCollection")) : elementItemCollectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ElementItemCollection_Description";
        beanInfoData.displayName = "ElementItemCollection_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[1];
        // isEmpty is passed as the accessor name; no editor class is given.
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("empty", "ElementItemCollection_Empty_DisplayName", "ElementItemCollection_Empty_Description", false, false, "isEmpty", null, null);
    }

    /**
     * The ElementItemCollectionBeanInfo constructor.
     */
    public ElementItemCollectionBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Converts a missing class into a NoClassDefFoundError carrying the ClassNotFoundException
       * as cause.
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
        // Throws the original throwable; no value is ever returned.
        throw (T) t;
      }
}
