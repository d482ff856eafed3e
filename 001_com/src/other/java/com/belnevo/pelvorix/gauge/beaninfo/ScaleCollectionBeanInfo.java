/*
 * Declares bean metadata for ScaleCollection: one property, empty, read through isEmpty with no
 * editor class. The static initializer builds the shared descriptor once, and constructors pass it
 * to BeanInfoNoIcons and then call loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ScaleCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = ScaleCollectionBeanInfo.scaleCollectionClass == null ? (ScaleCollectionBeanInfo.scaleCollectionClass = loadClass("com.belnevo.pelvorix.gauge.ScaleCollection")) : ScaleCollectionBeanInfo.scaleCollectionClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "ScaleCollection_Description";
		beanInfoData.displayName = "ScaleCollection_DisplayName";
		// empty uses the isEmpty getter form instead of a get-prefixed name, and the editor slot
		// is left null.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("empty", "ScaleCollection_Empty_DisplayName", "ScaleCollection_Empty_Description", false, false, "isEmpty", null, null)
		};
	}

	public ScaleCollectionBeanInfo() {
		super(beanInfoData);
		loadResources();
	}

	static Class loadClass(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	static Class scaleCollectionClass;
}
