/*
 * Declares bean metadata for AxisSectionBase with two properties, grids and textColor, in a static
 * BeanInfoData that every constructor passes to the base class before calling loadResources().
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AxisSectionBase;
import com.belnevo.pelvorix.server.beaninfo.editor.GridsPropertyEditor;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.AxisSectionBase</code> class.</p>
 */
public class AxisSectionBaseBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Fills the shared object once at class initialization, after its field initializer has
	 * created it.
	 */
	static
	{
		beanInfoData.classBean = AxisSectionBase.class;
			
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "AxisSectionBase_Description";
		beanInfoData.displayName = "AxisSectionBase_DisplayName";
		
		// Only grids names a method (getGrids) in the sixth argument and an editor class
		// (GridsPropertyEditor) in the last. TextColor leaves both null, and both entries pass
		// false for the two booleans.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData
			(
				"grids",
				"AxisSectionBase_Grids_DisplayName",
				"AxisSectionBase_Grids_Description",
				false,
				false,
				"getGrids",
				null,
				GridsPropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"textColor",
				"AxisSectionBase_TextColor_DisplayName",
				"AxisSectionBase_TextColor_Description",
				false,
				false,
				null,
				null,
				null
			),
		};
	}

	/**
	 * <p>Creates an <code>AxisSectionBaseBeanInfo</code> for the target bean class.</p>
	 */
	public AxisSectionBaseBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
