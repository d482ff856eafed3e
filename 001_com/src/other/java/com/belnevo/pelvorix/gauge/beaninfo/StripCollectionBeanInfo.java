/*
 * Declares bean metadata for StripCollection: a single empty property read through isEmpty with no
 * editor. The descriptor is built once statically and reused by every instance before
 * loadResources is called.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class StripCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = StripCollectionBeanInfo.stripCollectionClass == null ? (StripCollectionBeanInfo.stripCollectionClass = loadClass("com.belnevo.pelvorix.gauge.StripCollection")) : StripCollectionBeanInfo.stripCollectionClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "StripCollection_Description";
		beanInfoData.displayName = "StripCollection_DisplayName";
		// This is the same single-entry layout as the scale and section collections, with only the
		// key prefix changed to StripCollection.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("empty", "StripCollection_Empty_DisplayName", "StripCollection_Empty_Description", false, false, "isEmpty", null, null)
		};
	}

	public StripCollectionBeanInfo() {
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

	static Class stripCollectionClass;
}
