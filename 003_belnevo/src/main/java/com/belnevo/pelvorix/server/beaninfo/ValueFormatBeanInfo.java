/*
 * Describes ValueFormat for a bean tool with one static BeanInfoData. The data is filled at class
 * initialization and handed to BeanInfoNoIcons by each constructor before loadResources runs.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ValueFormat;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisFormatPropertyEditor;

public class ValueFormatBeanInfo extends BeanInfoNoIcons
{
    static private BeanInfoData beanInfoData = new BeanInfoData();
    static
    {
        beanInfoData.classBean = ValueFormat.class;
        beanInfoData.classCustomizer = null;
        beanInfoData.shortDescription = "ValueFormat_Description";
        beanInfoData.displayName = "ValueFormat_DisplayName";

        // There are three properties. Only format names an editor, AxisFormatPropertyEditor, which
        // offers the nine AxisFormat constants from NONE to DATE_TIME. customFormat and decimals
        // give no editor class.
        beanInfoData.propertiesData = new PropertyDescriptorData[]
        {
            new PropertyDescriptorData("customFormat",
                "ValueFormat_CustomFormat_DisplayName",
                "ValueFormat_CustomFormat_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("decimals",
                "ValueFormat_Decimals_DisplayName",
                "ValueFormat_Decimals_Description",
                false, false,
                null,
                null,
                null),
            new PropertyDescriptorData("format",
                "ValueFormat_Format_DisplayName",
                "ValueFormat_Format_Description",
                false, false,
                null,
                null,
                AxisFormatPropertyEditor.class)
        };
    }

    public ValueFormatBeanInfo()
    {
        // beanInfoData is complete here, because Java runs the static block during class
        // initialization, before the first constructor call.
        super(beanInfoData);
        loadResources();
    }
}
