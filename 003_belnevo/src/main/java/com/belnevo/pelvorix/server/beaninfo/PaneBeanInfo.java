/*
 * Describes Pane as a bean with six properties in a shared static BeanInfoData. Each instance
 * passes that data to BeanInfoNoIcons and then calls loadResources, so all instances expose the
 * same entries.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Pane;
import com.belnevo.pelvorix.server.beaninfo.editor.AxisYPropertyEditor;
import com.belnevo.pelvorix.server.beaninfo.editor.TitlePropertyEditor;

/**
 {@link Pane} bean information class.
 */
public class PaneBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = Pane.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "Pane_Description";
		beanInfoData.displayName = "Pane_DisplayName";

		// axisY is the only entry that fills the sixth argument, with the method-name string
		// "getAxisY", and it uses AxisYPropertyEditor. title uses TitlePropertyEditor. The other
		// four entries leave both method slots and the editor null.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("axisY", "Pane_AxisY_DisplayName", "Pane_AxisY_Description", false, false, "getAxisY", null, AxisYPropertyEditor.class),
			new PropertyDescriptorData("backColor", "Pane_BackColor_DisplayName", "Pane_BackColor_Description", false, false, null, null, null),
			new PropertyDescriptorData("proportion", "Pane_Proportion_DisplayName", "Pane_Proportion_Description", false, false, null, null, null),
			new PropertyDescriptorData("separation", "Pane_Separation_DisplayName", "Pane_Separation_Description", false, false, null, null, null),
			new PropertyDescriptorData("title", "Pane_Title_DisplayName", "Pane_Title_Description", false, false, null, null, TitlePropertyEditor.class),
			new PropertyDescriptorData("visible", "Pane_Visible_DisplayName", "Pane_Visible_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public PaneBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
