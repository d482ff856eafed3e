package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beaninfo.editor.HatchStylePropertyEditor;
import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.CustomLegendItem;
import com.belnevo.pelvorix.server.beaninfo.editor.BorderAttributesPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.CustomLegendItemPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.MarkerShapePropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.PointAttributesPropertyEditor;
import com.belnevo.server.beaninfo.editor.LinkPropertyEditor;

/**
 Describes functionality of {@link CustomLegendItem} class.
*/
@SuppressWarnings("rawtypes")
public class CustomLegendItemBeanInfo extends BeanInfoNoIcons
{
	/**
	 * A single static descriptor set; any change made to it after class loading reaches every
	 * instance of this bean info.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = CustomLegendItem.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "CustomLegendItem_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "CustomLegendItem_DisplayName"; //$NON-NLS-1$
		// Entries are in alphabetical order of property name. border and link pass getBorder and
		// getLink as method names, which must keep matching methods on CustomLegendItem. parent
		// uses CustomLegendItemPropertyEditor, and pattern uses the HatchStylePropertyEditor from
		// com.belnevo.beaninfo.editor.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"alternateColor", //$NON-NLS-1$
				"CustomLegendItem_AlternateColor_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_AlternateColor_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"attributes", //$NON-NLS-1$
				"CustomLegendItem_Attributes_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Attributes_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				PointAttributesPropertyEditor.class),
			new PropertyDescriptorData(
				"border", //$NON-NLS-1$
				"CustomLegendItem_Border_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Border_Description", //$NON-NLS-1$
				false,
				false,
				"getBorder", //$NON-NLS-1$
				null,
				BorderAttributesPropertyEditor.class),
			new PropertyDescriptorData(
				"color", //$NON-NLS-1$
				"CustomLegendItem_Color_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Color_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"link", //$NON-NLS-1$
				"CustomLegendItem_Link_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Link_Description", //$NON-NLS-1$
				false,
				false,
				"getLink", //$NON-NLS-1$
				null,
				LinkPropertyEditor.class),
			new PropertyDescriptorData(
				"markerShape", //$NON-NLS-1$
				"CustomLegendItem_MarkerShape_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_MarkerShape_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				MarkerShapePropertyEditor.class),
			new PropertyDescriptorData(
				"pattern", //$NON-NLS-1$
				"CustomLegendItem_Pattern_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Pattern_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				HatchStylePropertyEditor.class),
			new PropertyDescriptorData(
				"picture", //$NON-NLS-1$
				"CustomLegendItem_Picture_DisplayName", //$NON-NLS-1$
				"CustomLegendItem_Picture_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
					"showLine", //$NON-NLS-1$
					"CustomLegendItem_ShowLine_DisplayName", //$NON-NLS-1$
					"CustomLegendItem_ShowLine_Description", //$NON-NLS-1$
					false,
					false,
					null,
					null,
					null),
			new PropertyDescriptorData(
					"text", //$NON-NLS-1$
					"CustomLegendItem_Text_DisplayName", //$NON-NLS-1$
					"CustomLegendItem_Text_Description", //$NON-NLS-1$
					false,
					false,
					null,
					null,
					null)
		};
	}

    /**
	 Initializes a new default instance of {@link CustomLegendItemBeanInfo} class.
	*/
	public CustomLegendItemBeanInfo()
	{
		// The base class receives the shared, already populated data before loadResources is
		// called on it.
		super(beanInfoData);
		loadResources();
	}
}
