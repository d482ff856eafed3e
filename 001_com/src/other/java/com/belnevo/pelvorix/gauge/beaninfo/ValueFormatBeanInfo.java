/*
 * Describes the ValueFormat bean to bean-aware tools. A static initializer fills one shared
 * BeanInfoData object with the bean class, a display name, a description and three properties:
 * decimals, formatCustom and formatType. Each constructor hands that object to the base class and
 * then calls loadResources. The bean class, and the editor class used only by formatType, are
 * found by name through class$ and cached in static fields.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ValueFormatBeanInfo extends BeanInfoNoIcons {

  private static BeanInfoData beanInfoData = new BeanInfoData();
  /**
   * Holds the ValueFormat class. It is null until the static block resolves it.
   */
  static Class valueFormatClass;
  /**
   * Holds ValueFormatTypePropertyEditor, resolved the first time the formatType entry is built.
   */
  static Class valueFormatTypeEditorClass;

  static {
    // Class.forName initializes ValueFormat as part of this lookup, so ValueFormat's own static
    // setup runs before this bean info is ready. A missing class leaves this class unusable,
    // because the error escapes the static block.
    beanInfoData.classBean = valueFormatClass == null
        ? (valueFormatClass = class$("com.belnevo.pelvorix.gauge.ValueFormat"))
        : valueFormatClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "ValueFormat_Description";
    beanInfoData.displayName = "ValueFormat_DisplayName";
    // decimals and formatCustom pass null for every method and editor slot. formatType alone names
    // an editor class, ValueFormatTypePropertyEditor, in the last argument.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("decimals",
                                                                                            "ValueFormat_Decimals_DisplayName",
                                                                                            "ValueFormat_Decimals_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            null),
                                                                 new PropertyDescriptorData("formatCustom",
                                                                                            "ValueFormat_FormatCustom_DisplayName",
                                                                                            "ValueFormat_FormatCustom_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            null),
                                                                 new PropertyDescriptorData("formatType",
                                                                                            "ValueFormat_FormatType_DisplayName",
                                                                                            "ValueFormat_FormatType_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            valueFormatTypeEditorClass ==
                                                                                            null
                                                                                                ? (valueFormatTypeEditorClass = class$(
                                                                                                "com.belnevo.pelvorix.gauge.beaninfo.editor.ValueFormatTypePropertyEditor"))
                                                                                                : valueFormatTypeEditorClass) };
  }

  public ValueFormatBeanInfo() {
    super(beanInfoData);

    // Runs after the shared data has reached the base class, because super(...) must come first.
    loadResources();
  }

  /**
   * Resolves a class by name and converts the checked ClassNotFoundException into an unchecked
   * NoClassDefFoundError that carries it as the cause, which lets the lookup sit inside the static
   * block.
   */
  static Class class$(String x0) {
    try {
      return Class.forName(x0);
    }
    catch (ClassNotFoundException x1) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x1);
    }
  }
}
