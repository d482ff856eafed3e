/*
 * Describes com.belnevo.pelvorix.gauge.RadialGauge with four properties. border and mainScale both
 * use the generic PropertySheetEditor, scales uses RadialScaleCollectionPropertyEditor, and
 * mainIndicator uses RadialGaugeMainIndicatorPropertyEditor. The first three name getBorder,
 * getMainScale and getScales; mainIndicator names no method. Its resource keys start with Gauge_
 * instead of RadialGauge_. The data is built once and then passed to the superclass on each
 * construction before loadResources is called.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialGaugeBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialGaugeClass;
  /**
   * Shared by the border and mainScale entries, so the editor class is loaded once and reused.
   */
  static Class propertySheetEditorClass;
  static Class radialScaleCollectionEditorClass;
  static Class radialGaugeMainIndicatorEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialGaugeClass == null ? (radialGaugeClass = loadClass("com.belnevo.pelvorix.gauge.RadialGauge")) : radialGaugeClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialGauge_Description";
    beanInfoData.displayName = "RadialGauge_DisplayName";

    // Worked case: for border, propertySheetEditorClass is null, so loadClass sets it; for
    // mainScale it is no longer null, so the ternary returns the cached Class without a second
    // forName.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("border", "RadialGauge_Border_DisplayName", "RadialGauge_Border_Description", false, false,
        "getBorder", null,
        propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
      new PropertyDescriptorData("mainScale", "RadialGauge_MainScale_DisplayName", "RadialGauge_MainScale_Description", false, false,
        "getMainScale", null,
        propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
      new PropertyDescriptorData("scales", "RadialGauge_Scales_DisplayName", "RadialGauge_Scales_Description", false, false,
        "getScales", null,
        radialScaleCollectionEditorClass == null ? (radialScaleCollectionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialScaleCollectionPropertyEditor")) : radialScaleCollectionEditorClass),
      new PropertyDescriptorData("mainIndicator", "Gauge_MainIndicator_DisplayName", "Gauge_MainIndicator_Description", false, false,
        null, null,
        radialGaugeMainIndicatorEditorClass == null ? (radialGaugeMainIndicatorEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialGaugeMainIndicatorPropertyEditor")) : radialGaugeMainIndicatorEditorClass),
    };
  }

  /**
   * Every instance gets the same static BeanInfoData, so changes made to it are seen by all
   * instances.
   */
  public RadialGaugeBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Any of the four class names that is missing aborts initialization here.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
