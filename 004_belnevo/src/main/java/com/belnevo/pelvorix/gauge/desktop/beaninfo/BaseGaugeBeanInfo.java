/*
 * Describes BaseGauge to bean tools. A static block fills one shared BeanInfoData with eight
 * properties in alphabetical order, and each constructor passes it to the base class and then
 * calls loadResources. getAdditionalBeanInfo is overridden so that only this class's own data is
 * reported.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.gauge.desktop.BaseGauge;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.AntialiasingModesPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.InnerGaugeCollectionPropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.PalettePropertyEditor;
import com.belnevo.pelvorix.gauge.desktop.beaninfo.editor.TitleCollectionPropertyEditor;

import java.beans.BeanInfo;

public class BaseGaugeBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = BaseGauge.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "BaseGauge_Description";
		beanInfoData.displayName = "BaseGauge_DisplayName";

		// Four entries, antialiasing, innerGauges, palette and titles, name a dedicated property
		// editor class. displayedToolTip and preferredSize name only a getter. toolTip and
		// toolTipEnabled give neither.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {

			new PropertyDescriptorData("antialiasing", "BaseGauge_Antialiasing_DisplayName", "BaseGauge_Antialiasing_Description", false, false, null, null, AntialiasingModesPropertyEditor.class),

			new PropertyDescriptorData("displayedToolTip", "BaseGauge_DisplayedToolTip_DisplayName", "BaseGauge_DisplayedToolTip_Description", false, false, "getDisplayedToolTip", null, null),

			new PropertyDescriptorData("innerGauges", "BaseGauge_InnerGauges_DisplayName", "BaseGauge_InnerGauges_Description", false, false, null, null, InnerGaugeCollectionPropertyEditor.class),

			new PropertyDescriptorData("palette", "BaseGauge_Palette_DisplayName", "BaseGauge_Palette_Description", false, false, null, null, PalettePropertyEditor.class),

			new PropertyDescriptorData("preferredSize", "BaseGauge_PreferredSize_DisplayName", "BaseGauge_PreferredSize_Description", false, false, "getPreferredSize", null, null),

			new PropertyDescriptorData("titles", "BaseGauge_Titles_DisplayName", "BaseGauge_Titles_Description", false, false, null, null, TitleCollectionPropertyEditor.class),

			new PropertyDescriptorData("toolTip", "BaseGauge_ToolTip_DisplayName", "BaseGauge_ToolTip_Description", false, false, null, null, null),

			new PropertyDescriptorData("toolTipEnabled", "BaseGauge_ToolTipEnabled_DisplayName", "BaseGauge_ToolTipEnabled_Description", false, false, null, null, null)};
	}

	public BaseGaugeBeanInfo()
	{
		// Static initialization has finished before any instance exists, so the data passed here
		// is already complete.
		super(beanInfoData);
		loadResources();
	}

	/*
	 * No additional BeanInfo objects are provided.
	 */
	public BeanInfo[] getAdditionalBeanInfo()
	{
		// Overriding replaces whatever the base class would return. Null is the value the
		// java.beans BeanInfo contract allows for having no additional BeanInfo objects.
		BeanInfo[] additionalBeanInfo = null;

		return additionalBeanInfo;
	}
}
