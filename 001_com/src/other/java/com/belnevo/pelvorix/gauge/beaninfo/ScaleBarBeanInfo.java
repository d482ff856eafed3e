/*
 * Supplies bean metadata for ScaleBar: one static BeanInfoData naming the class, its display-name
 * and description keys, and a single border property. The data is assembled once at class
 * initialization, and each instance shares it through the BeanInfoNoIcons constructor before
 * loadResources runs.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ScaleBarBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = ScaleBarBeanInfo.scaleBarClass == null ? (ScaleBarBeanInfo.scaleBarClass = loadClass("com.belnevo.pelvorix.gauge.ScaleBar")) : ScaleBarBeanInfo.scaleBarClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "ScaleBar_Description";
		beanInfoData.displayName = "ScaleBar_DisplayName";
		// border names getBorder as its getter and attaches PropertySheetEditor. That editor is
		// loaded on first use into propertySheetEditorClass.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("border", "ScaleBar_Border_DisplayName", "ScaleBar_Border_Description", false, false, "getBorder", null, ScaleBarBeanInfo.propertySheetEditorClass == null ? (ScaleBarBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : ScaleBarBeanInfo.propertySheetEditorClass)
		};
	}

	public ScaleBarBeanInfo() {
		super(beanInfoData);
		// loadResources is called only after super has received beanInfoData, so it runs against
		// fully populated descriptor data.
		loadResources();
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class scaleBarClass;
	static Class propertySheetEditorClass;
}
