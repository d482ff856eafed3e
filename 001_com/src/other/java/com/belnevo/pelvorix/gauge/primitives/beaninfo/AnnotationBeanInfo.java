/*
 * Builds bean metadata for the Annotation class: its display keys and three property descriptors,
 * angle, layout and verticalPosition. A static block fills one shared record at class load, and
 * every instance passes that same record to the superclass before calling loadResources. Classes
 * are resolved by name through classForName.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class AnnotationBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      /**
       * Lazily filled class caches; each is null until the static block's ternary looks it up.
       */
      static Class startAnglePropertyEditorClass;
      static Class propertySheetEditorClass;
      static Class annotationClass;
      static Class annotationVerticalPositionPropertyEditorClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (annotationClass==null) ? (annotationClass = classForName("com.belnevo.pelvorix.gauge.primitives.Annotation")) : annotationClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Annotation_Description";
        beanInfoData.displayName = "Annotation_DisplayName";
        beanInfoData.propertiesData = new PropertyDescriptorData[3];
        // Slot order sets property order; only layout names an accessor, getLayout, and angle and
        // verticalPosition carry their own editor classes.
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("angle", "Annotation_Angle_DisplayName", "Annotation_Angle_Description", false, false, null, null, (startAnglePropertyEditorClass==null) ? (startAnglePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.StartAnglePropertyEditor")) : startAnglePropertyEditorClass);
        beanInfoData.propertiesData[1] = new PropertyDescriptorData("layout", "Annotation_Layout_DisplayName", "Annotation_Layout_Description", false, false, "getLayout", null, (propertySheetEditorClass==null) ? (propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass);
        beanInfoData.propertiesData[2] = new PropertyDescriptorData("verticalPosition", "Annotation_VerticalPosition_DisplayName", "Annotation_VerticalPosition_Description", false, false, null, null, (annotationVerticalPositionPropertyEditorClass==null) ? (annotationVerticalPositionPropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.AnnotationVerticalPositionPropertyEditor")) : annotationVerticalPositionPropertyEditorClass);
    }

    /**
     * The AnnotationBeanInfo constructor.
     */
    public AnnotationBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * A missing class becomes a NoClassDefFoundError with the ClassNotFoundException as cause;
       * the outer catch rethrows that, or any other throwable, unchanged.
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
        // The cast is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw.
        throw (T) t;
      }
}
