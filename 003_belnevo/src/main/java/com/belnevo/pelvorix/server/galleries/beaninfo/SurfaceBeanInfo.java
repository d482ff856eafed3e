/*
 * Supplies bean information for Surface. A static block fills one shared BeanInfoData with the
 * class, its display strings and four property entries. Each constructor passes that object to the
 * base class, then calls loadResources.
 */
package com.belnevo.pelvorix.server.galleries.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.java.awt.ColorEditor;
import com.belnevo.pelvorix.server.galleries.Surface;

/**
 * Bean information for
 * {@link com.belnevo.pelvorix.server.galleries.Surface} class.
 */
public class SurfaceBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	/**
	 * Initializes the bean information
	 */
	static
	{
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = Surface.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Surface_Description";
		beanInfoData.displayName = "Surface_DisplayName";

		// Only colors puts an editor class, ColorEditor, in the last slot; showContourLines,
		// showGridLines and step leave it null. All four entries pass the same two false flags.
		beanInfoData.propertiesData = new PropertyDescriptorData[] {
			new PropertyDescriptorData("colors", "Surface_Colors_DisplayName", "Surface_Colors_Description", false, false, null, null, ColorEditor.class),
			new PropertyDescriptorData("showContourLines", "Surface_ShowContourLines_DisplayName", "Surface_ShowContourLines_Description", false, false, null, null, null),
			new PropertyDescriptorData("showGridLines", "Surface_ShowGridLines_DisplayName", "Surface_ShowGridLines_Description", false, false, null, null, null),
			new PropertyDescriptorData("step", "Surface_Step_DisplayName", "Surface_Step_Description", false, false, null, null, null),
		};
	}

	/**
	 * Creates the bean information.
	 */
	public SurfaceBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
