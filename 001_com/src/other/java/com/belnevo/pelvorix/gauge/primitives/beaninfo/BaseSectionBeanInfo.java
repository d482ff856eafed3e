/*
 * Supplies bean metadata for BaseSection with three properties: maxAlwaysDisplayed,
 * minAlwaysDisplayed and tickmarks. A static block fills one shared record at class load, and each
 * constructor passes it to the superclass before loadResources. Only tickmarks names an accessor,
 * getTickmarks, and it is edited through the property sheet editor.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseSectionBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      /**
       * Class caches for the property sheet editor and the bean; both stay null until the static
       * block resolves them.
       */
      static Class propertySheetEditorClass;
      static Class baseSectionClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (baseSectionClass==null) ? (baseSectionClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseSection")) : baseSectionClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseSection_Description";
        beanInfoData.displayName = "BaseSection_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[3];
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("maxAlwaysDisplayed", "BaseSection_MaxAlwaysDisplayed_DisplayName", "BaseSection_MaxAlwaysDisplayed_Description", false, false, null, null, null);
        beanInfoData.propertiesData[1] = new PropertyDescriptorData("minAlwaysDisplayed", "BaseSection_MinAlwaysDisplayed_DisplayName", "BaseSection_MinAlwaysDisplayed_Description", false, false, null, null, null);
        // The property sheet editor class is looked up by name once and cached for this slot.
        beanInfoData.propertiesData[2] = new PropertyDescriptorData("tickmarks", "BaseSection_Tickmarks_DisplayName", "BaseSection_Tickmarks_Description", false, false, "getTickmarks", null, (propertySheetEditorClass==null) ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass);
    }

    /**
     * The BaseSectionBeanInfo constructor.
     */
    public BaseSectionBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * A missing class surfaces as a NoClassDefFoundError with the ClassNotFoundException as
       * cause; other throwables pass through unchanged.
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
        // Erased cast; the method only throws.
        throw (T) t;
      }
}
