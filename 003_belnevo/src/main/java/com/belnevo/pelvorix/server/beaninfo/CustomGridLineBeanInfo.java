package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CustomGridLine;
import com.belnevo.pelvorix.server.beaninfo.editor.CustomGridLineCalculationPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.CustomGridLineValuePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.SeriesReferencePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.TitlePropertyEditor;

/**
 * Bean description for CustomGridLine. Getter and setter strings must match CustomGridLine method
 * names; only the editor classes are checked by the compiler.
 */
public class CustomGridLineBeanInfo extends BeanInfoNoIcons
{ 
    //<editor-fold defaultstate="collapsed" desc="beanInfoData">
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static
	{
			beanInfoData.classBean = CustomGridLine.class;
			beanInfoData.classCustomizer = null;
			beanInfoData.displayName = "CustomGridLine_DisplayName";
			beanInfoData.shortDescription = "CustomGridLine_Description";
			// value appears three times with the same display and description keys. The first
			// names only the setter setValue and uses CustomGridLineCalculationPropertyEditor, the
			// second uses CustomGridLineValuePropertyEditor, and the third has no editor. series
			// and title name their getters and take SeriesReferencePropertyEditor and
			// TitlePropertyEditor.
			beanInfoData.propertiesData = new PropertyDescriptorData[] 
			{
			    new PropertyDescriptorData("adjustable", "CustomGridLine_Adjustable_DisplayName", "CustomGridLine_Adjustable_Description", false, false, null, null, null),
			    new PropertyDescriptorData("outsideText", "CustomGridLine_OutsideText_DisplayName", "CustomGridLine_OutsideText_Description", false, false, null, null, null),
			    new PropertyDescriptorData("series", "CustomGridLine_Series_DisplayName", "CustomGridLine_Series_Description", false, false, "getSeries", null, SeriesReferencePropertyEditor.class),
			    new PropertyDescriptorData("showLine", "CustomGridLine_ShowLine_DisplayName", "CustomGridLine_ShowLine_Description", false, false, null, null, null),
			    new PropertyDescriptorData("showText", "CustomGridLine_ShowText_DisplayName", "CustomGridLine_ShowText_Description", false, false, null, null, null),
			    new PropertyDescriptorData("title", "CustomGridLine_Title_DisplayName", "CustomGridLine_Title_Description", false, false, "getTitle", null, TitlePropertyEditor.class),
			    new PropertyDescriptorData("value", "CustomGridLine_Value_DisplayName", "CustomGridLine_Value_Description", false, false, null, "setValue", CustomGridLineCalculationPropertyEditor.class),
			    new PropertyDescriptorData("value", "CustomGridLine_Value_DisplayName", "CustomGridLine_Value_Description", false, false, null, null, CustomGridLineValuePropertyEditor.class),
			    new PropertyDescriptorData("value", "CustomGridLine_Value_DisplayName", "CustomGridLine_Value_Description", false, false, null, null, null)
			};
	}
    //</editor-fold>

    public CustomGridLineBeanInfo()
    {
        super(beanInfoData);
		
		loadResources();
    }
}
