/*
 * Builds introspection data for SimpleBorder: one static BeanInfoData record, filled once at class
 * load, lists the bean class, key strings for display name and description, and three properties,
 * then each constructor hands it to BeanInfoNoIcons and calls loadResources.
 */
package com.belnevo.pelvorix.server.adornments.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.adornments.SimpleBorder;
import com.belnevo.pelvorix.server.adornments.beaninfo.editor.SimpleBorderTypePropertyEditor;

public class SimpleBorderBeanInfo extends BeanInfoNoIcons {
  private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
  
  static {
    beanInfoData.classBean= SimpleBorder.class;
    beanInfoData.classCustomizer = null;

    beanInfoData.shortDescription = "SimpleBorder_Description";
    beanInfoData.displayName = "SimpleBorder_DisplayName";

    // Entries follow the alphabetical order of property names; only type has an editor,
    // SimpleBorderTypePropertyEditor with its 12 SimpleBorderType constants, while color and
    // internalOpposite pass null.
    beanInfoData.propertiesData = new PropertyDescriptorData[]{
      new PropertyDescriptorData(
        "color",
        "SimpleBorder_Color_DisplayName",
        "SimpleBorder_Color_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "internalOpposite",
        "SimpleBorder_InternalOpposite_DisplayName",
        "SimpleBorder_InternalOpposite_Description",
        false,
        false,
        null,
        null,
        null
      ),
      new PropertyDescriptorData(
        "type",
        "SimpleBorder_Type_DisplayName",
        "SimpleBorder_Type_Description",
        false,
        false,
        null,
        null,
        SimpleBorderTypePropertyEditor.class
      )
    };
  }

  public SimpleBorderBeanInfo() {
    super(beanInfoData);

    loadResources();
  }
}
