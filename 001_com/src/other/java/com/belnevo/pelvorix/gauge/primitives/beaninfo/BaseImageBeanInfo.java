/*
 * Supplies bean metadata for BaseImage with four properties: imageUrl, physicalSize, size and
 * sizeMode. A static block builds the shared record at class load; physicalSize names its
 * accessor, getPhysicalSize, and sizeMode uses an image size mode editor. Each constructor passes
 * the record to the superclass and then loads resources.
 */
package com.belnevo.pelvorix.gauge.primitives.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class BaseImageBeanInfo extends BeanInfoNoIcons
{
    private static BeanInfoData beanInfoData;
      /**
       * Lazily resolved Class values; each is null until its ternary in the static block loads it.
       */
      static Class imageSizeModePropertyEditorClass;
      static Class baseImageClass;

    static
    {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = (baseImageClass==null) ? (baseImageClass = classForName("com.belnevo.pelvorix.gauge.primitives.BaseImage")) : baseImageClass;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "BaseImage_Description";
        beanInfoData.displayName = "BaseImage_DisplayName";
        // The length must match the four assignments below; a fifth slot assignment would throw
        // ArrayIndexOutOfBoundsException, and an unfilled slot would stay null.
        beanInfoData.propertiesData = new PropertyDescriptorData[4];
        beanInfoData.propertiesData[0] = new PropertyDescriptorData("imageUrl", "BaseImage_ImageUrl_DisplayName", "BaseImage_ImageUrl_Description", false, false, null, null, null);
        beanInfoData.propertiesData[1] = new PropertyDescriptorData("physicalSize", "BaseImage_PhysicalSize_DisplayName", "BaseImage_PhysicalSize_Description", false, false, "getPhysicalSize", null, null);
        beanInfoData.propertiesData[2] = new PropertyDescriptorData("size", "BaseImage_Size_DisplayName", "BaseImage_Size_Description", false, false, null, null, null);
        beanInfoData.propertiesData[3] = new PropertyDescriptorData("sizeMode", "BaseImage_SizeMode_DisplayName", "BaseImage_SizeMode_Description", false, false, null, null, (imageSizeModePropertyEditorClass==null) ? (imageSizeModePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.ImageSizeModePropertyEditor")) : imageSizeModePropertyEditorClass);
    }

    /**
     * The BaseImageBeanInfo constructor.
     */
    public BaseImageBeanInfo()
    {
        super(beanInfoData);
        loadResources();
    }

      /**
       * Resolves by name; a ClassNotFoundException is wrapped as the cause of a
       * NoClassDefFoundError.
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
        // Erased cast; the original throwable leaves unchanged.
        throw (T) t;
      }
}
