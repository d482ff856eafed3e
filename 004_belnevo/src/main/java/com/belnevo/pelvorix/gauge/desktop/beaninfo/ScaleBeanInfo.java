/*
 * Describes the Scale bean for design tools. A static initializer builds one BeanInfoData with the
 * bean class, name and description strings, and six property descriptors. Three of these name
 * editor classes for nested or collection values. Each constructor passes that shared data to
 * BeanInfoNoIcons and then calls loadResources().
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.Scale;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.IndicatorCollectionPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.ScaleBarPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.SectionCollectionPropertyEditor;

public class ScaleBeanInfo extends BeanInfoNoIcons {

    private static BeanInfoData beanInfoData;

    static {
        beanInfoData = new BeanInfoData();
        beanInfoData.classBean = Scale.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "Scale_Description";
        beanInfoData.displayName = "Scale_DisplayName";

        // bar is the only entry here that names a method, getBar, and it also names
        // ScaleBarPropertyEditor.
        PropertyDescriptorData property1 = new PropertyDescriptorData(
                "bar", "Scale_Bar_DisplayName", "Scale_Bar_Description", false, false, "getBar", null, ScaleBarPropertyEditor.class);

        // indicators and sections name collection editors, IndicatorCollectionPropertyEditor and
        // SectionCollectionPropertyEditor, and no method.
        PropertyDescriptorData property2 = new PropertyDescriptorData(
                "indicators", "Scale_Indicators_DisplayName", "Scale_Indicators_Description", false, false, null, null, IndicatorCollectionPropertyEditor.class);

        // max and min carry no editor class or method name. Nothing in this data ties one value to
        // the other.
        PropertyDescriptorData property3 = new PropertyDescriptorData(
                "max", "Scale_Max_DisplayName", "Scale_Max_Description", false, false, null, null, null);

        PropertyDescriptorData property4 = new PropertyDescriptorData(
                "min", "Scale_Min_DisplayName", "Scale_Min_Description", false, false, null, null, null);

        PropertyDescriptorData property5 = new PropertyDescriptorData(
                "sections", "Scale_Sections_DisplayName", "Scale_Sections_Description", false, false, null, null, SectionCollectionPropertyEditor.class);

        PropertyDescriptorData property6 = new PropertyDescriptorData(
                "thickness", "Scale_Thickness_DisplayName", "Scale_Thickness_Description", false, false, null, null, null);

        // Holds six descriptors, in alphabetical order of property name.
        beanInfoData.propertiesData = new PropertyDescriptorData[] { property1, property2, property3, property4,
                property5, property6 };
    }

    public ScaleBeanInfo() {
        super(beanInfoData);
        loadResources();
    }

}
