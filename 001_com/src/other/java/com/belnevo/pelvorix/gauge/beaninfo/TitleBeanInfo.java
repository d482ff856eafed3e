/*
 * Describes the Title bean to bean-aware tools. A static initializer fills one shared BeanInfoData
 * object with the bean class, a display name, a description and entries for three properties:
 * color, font and text. Each constructor call passes that same object to the base class and then
 * calls loadResources. Classes are found by name through class$, and each result is kept in a
 * static field after the first lookup. Of the three properties, only font names an editor class.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class TitleBeanInfo extends BeanInfoNoIcons {

  /**
   * This object is filled once, during class initialization, and every instance passes this same
   * reference to the base constructor.
   */
  private static BeanInfoData beanInfoData = new BeanInfoData();
  /**
   * Holds the Title class. It is null until the static block looks the class up, and the ternary
   * checks it so the lookup happens only once.
   */
  static Class titleClass;
  /**
   * Holds the font editor class, found by name the first time the font entry is built.
   */
  static Class gaugeFontEditorClass;

  static {
    // Class.forName with one argument also initializes Title, so loading this bean info runs
    // Title's static setup. If Title is missing, the NoClassDefFoundError from class$ escapes this
    // block and TitleBeanInfo itself cannot be initialized.
    beanInfoData.classBean = titleClass == null
        ? (titleClass = TitleBeanInfo.class$(
            "com.belnevo.pelvorix.gauge.Title"))
        : titleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "Title_Description";
    beanInfoData.displayName = "Title_DisplayName";
    // The entries are listed in the order color, font, text. The last argument holds an editor
    // class and is set only for font, which gets GaugeFontPropertyEditor through the cached
    // lookup.
    beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("color",
                                                                                            "Title_Color_DisplayName",
                                                                                            "Title_Color_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            null),
                                                                 new PropertyDescriptorData("font",
                                                                                            "Title_Font_DisplayName",
                                                                                            "Title_Font_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            gaugeFontEditorClass ==
                                                                                            null
                                                                                                ? (gaugeFontEditorClass = TitleBeanInfo.class$(
                                                                                                "com.belnevo.pelvorix.gauge.beaninfo.editor.GaugeFontPropertyEditor"))
                                                                                                : gaugeFontEditorClass),
                                                                 new PropertyDescriptorData("text",
                                                                                            "Title_Text_DisplayName",
                                                                                            "Title_Text_Description",
                                                                                            false,
                                                                                            false,
                                                                                            null,
                                                                                            null,
                                                                                            null) };
  }

  public TitleBeanInfo() {
    super(beanInfoData);

    // Java requires super(...) to come first, so loadResources always runs after the base class
    // has received beanInfoData.
    loadResources();
  }

  /**
   * Resolves a class by name. It turns the checked ClassNotFoundException into an unchecked
   * NoClassDefFoundError whose cause is the original exception, which allows the call inside a
   * static initializer, where checked exceptions cannot escape.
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
