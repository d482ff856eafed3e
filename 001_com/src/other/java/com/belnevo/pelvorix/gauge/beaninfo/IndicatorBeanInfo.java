/*
 * Describes the Indicator bean to bean tooling. A static initializer builds one BeanInfoData with
 * the bean class, description and display-name strings, and eight property entries. Five classes
 * are resolved by name as it runs: the bean itself and four classes passed to entries. Each
 * constructor hands the same data object to BeanInfoNoIcons, then calls loadResources. If any of
 * the five names does not resolve, the initializer throws and none of the data is usable.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class IndicatorBeanInfo extends BeanInfoNoIcons {
    private static BeanInfoData beanInfoData;
    static Class indicatorClass;
    static Class colorTransparencySliderPropertyEditorClass;
    /**
     * Shared by the format entry. It is looked up once and cached here like the other Class
     * fields.
     */
    static Class propertySheetEditorClass;
    static Class rangeTypePropertyEditorClass;
    static Class indicatorVerticalPositionPropertyEditorClass;

    static {
        beanInfoData = new BeanInfoData();
        IndicatorBeanInfo.beanInfoData.classBean = ((IndicatorBeanInfo.indicatorClass == null) ? (IndicatorBeanInfo.indicatorClass = classForName("com.belnevo.pelvorix.gauge.Indicator")) : IndicatorBeanInfo.indicatorClass);
        IndicatorBeanInfo.beanInfoData.classCustomizer = null;
        BeanInfoData beanInfoData2 = IndicatorBeanInfo.beanInfoData;
        IndicatorBeanInfo.beanInfoData.shortDescription = "Indicator_Description";
        beanInfoData2.displayName = "Indicator_DisplayName";
        // The eight entries are in alphabetical order of property name. format, value and
        // valueDouble name a method in the sixth argument: getFormat, getValue and getValueDouble.
        // colorTransparency, format, useRangeColor and verticalPosition pass a class loaded by
        // name as the last argument. snap, toolTip, value and valueDouble pass null there. Every
        // entry passes false, false before the method name.
        IndicatorBeanInfo.beanInfoData.propertiesData = new PropertyDescriptorData[] { new PropertyDescriptorData("colorTransparency", "Indicator_ColorTransparency_DisplayName", "Indicator_ColorTransparency_Description", false, false, null, null, (IndicatorBeanInfo.colorTransparencySliderPropertyEditorClass == null) ? (IndicatorBeanInfo.colorTransparencySliderPropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.ColorTransparencySliderPropertyEditor")) : IndicatorBeanInfo.colorTransparencySliderPropertyEditorClass), new PropertyDescriptorData("format", "Indicator_Format_DisplayName", "Indicator_Format_Description", false, false, "getFormat", null, (IndicatorBeanInfo.propertySheetEditorClass == null) ? (IndicatorBeanInfo.propertySheetEditorClass = classForName("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : IndicatorBeanInfo.propertySheetEditorClass), new PropertyDescriptorData("snap", "Indicator_Snap_DisplayName", "Indicator_Snap_Description", false, false, null, null, null), new PropertyDescriptorData("toolTip", "Indicator_ToolTip_DisplayName", "Indicator_ToolTip_Description", false, false, null, null, null), new PropertyDescriptorData("useRangeColor", "Indicator_UseRangeColor_DisplayName", "Indicator_UseRangeColor_Description", false, false, null, null, (IndicatorBeanInfo.rangeTypePropertyEditorClass == null) ? (IndicatorBeanInfo.rangeTypePropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.RangeTypePropertyEditor")) : IndicatorBeanInfo.rangeTypePropertyEditorClass), new PropertyDescriptorData("value", "Indicator_Value_DisplayName", "Indicator_Value_Description", false, false, "getValue", null, null), new PropertyDescriptorData("valueDouble", "Indicator_ValueDouble_DisplayName", "Indicator_ValueDouble_Description", false, false, "getValueDouble", null, null), new PropertyDescriptorData("verticalPosition", "Indicator_VerticalPosition_DisplayName", "Indicator_VerticalPosition_Description", false, false, null, null, (IndicatorBeanInfo.indicatorVerticalPositionPropertyEditorClass == null) ? (IndicatorBeanInfo.indicatorVerticalPositionPropertyEditorClass = classForName("com.belnevo.pelvorix.gauge.beaninfo.editor.IndicatorVerticalPositionPropertyEditor")) : IndicatorBeanInfo.indicatorVerticalPositionPropertyEditorClass) };
    }

    /**
     * Every instance receives the same static BeanInfoData reference. loadResources runs once for
     * each instance, after the superclass constructor has received the data.
     */
    public IndicatorBeanInfo() {
        super(IndicatorBeanInfo.beanInfoData);
        this.loadResources();
    }

    /**
     * Converts ClassNotFoundException into NoClassDefFoundError with the cause attached, since the
     * static initializer that calls it cannot throw checked exceptions.
     */
    static Class classForName(final String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
