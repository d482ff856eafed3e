/*
 * Describes com.belnevo.pelvorix.gauge.RadialScale with six properties: cap, pivot, radius,
 * startAngle, stripes and sweepAngle. Each has a dedicated editor class. cap uses the generic
 * PropertySheetEditor, and stripes uses RadialStripCollectionPropertyEditor. Only cap and stripes
 * name a method, getCap and getStripes. The other four leave both method slots null. The static
 * block loads the bean class and six editors, so a missing one prevents the class from
 * initializing. Constructors pass the shared data to BeanInfoNoIcons and then call loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class RadialScaleBeanInfo extends BeanInfoNoIcons
{
  private static BeanInfoNoIcons.BeanInfoData beanInfoData;
  static Class radialScaleClass;
  /**
   * In this class only the cap entry reads this cache, so it loads once like the other editor
   * caches.
   */
  static Class propertySheetEditorClass;
  static Class radialPositionEditorClass;
  static Class scaleRadiusEditorClass;
  static Class startAngleEditorClass;
  static Class radialStripCollectionEditorClass;
  static Class sweepAngleEditorClass;

  static  {
    beanInfoData = new BeanInfoNoIcons.BeanInfoData();
    beanInfoData.classBean = radialScaleClass == null ? (radialScaleClass = loadClass("com.belnevo.pelvorix.gauge.RadialScale")) : radialScaleClass;
    beanInfoData.classCustomizer = null;
    beanInfoData.shortDescription = "RadialScale_Description";
    beanInfoData.displayName = "RadialScale_DisplayName";

    // Array order sets the order of properties in the data, which here is alphabetical by property
    // name.
    beanInfoData.propertiesData = new PropertyDescriptorData[] {
      new PropertyDescriptorData("cap", "RadialScale_Cap_DisplayName", "RadialScale_Cap_Description", false, false,
        "getCap", null,
        propertySheetEditorClass == null ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass),
      new PropertyDescriptorData("pivot", "RadialScale_Pivot_DisplayName", "RadialScale_Pivot_Description", false, false,
        null, null,
        radialPositionEditorClass == null ? (radialPositionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialPositonPropertyEditor")) : radialPositionEditorClass),
      new PropertyDescriptorData("radius", "RadialScale_Radius_DisplayName", "RadialScale_Radius_Description", false, false,
        null, null,
        scaleRadiusEditorClass == null ? (scaleRadiusEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.ScaleRadiusPropertyEditor")) : scaleRadiusEditorClass),
      new PropertyDescriptorData("startAngle", "RadialScale_StartAngle_DisplayName", "RadialScale_StartAngle_Description", false, false,
        null, null,
        startAngleEditorClass == null ? (startAngleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.StartAnglePropertyEditor")) : startAngleEditorClass),
      new PropertyDescriptorData("stripes", "RadialScale_Stripes_DisplayName", "RadialScale_Stripes_Description", false, false,
        "getStripes", null,
        radialStripCollectionEditorClass == null ? (radialStripCollectionEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.RadialStripCollectionPropertyEditor")) : radialStripCollectionEditorClass),
      new PropertyDescriptorData("sweepAngle", "RadialScale_SweepAngle_DisplayName", "RadialScale_SweepAngle_Description", false, false,
        null, null,
        sweepAngleEditorClass == null ? (sweepAngleEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.SweepAnglePropertyEditor")) : sweepAngleEditorClass),
    };
  }

  /**
   * By this point class initialization has loaded all seven classes, so construction itself does
   * no class loading here.
   */
  public RadialScaleBeanInfo() {
    super(beanInfoData);
    loadResources();
  }

  static Class loadClass(String paramString)
  {
    try {
      return Class.forName(paramString); 
    } catch (ClassNotFoundException localClassNotFoundException) {
      // Because NoClassDefFoundError is an Error, the JVM rethrows it unchanged from the static
      // initializer and marks this class as failed.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
