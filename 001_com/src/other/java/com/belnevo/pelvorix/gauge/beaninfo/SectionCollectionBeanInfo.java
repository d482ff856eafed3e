/*
 * Describes SectionCollection with two properties: empty, read by isEmpty, and item, an indexed
 * property whose accessor is getItem and whose editor is PropertySheetEditor. The shared
 * descriptor is built once at class initialization and handed to BeanInfoNoIcons by every
 * constructor call, followed by loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class SectionCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData;

	static {
		beanInfoData = new BeanInfoData();
		beanInfoData.classBean = SectionCollectionBeanInfo.sectionCollectionClass == null ? (SectionCollectionBeanInfo.sectionCollectionClass = loadClass("com.belnevo.pelvorix.gauge.SectionCollection")) : SectionCollectionBeanInfo.sectionCollectionClass;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "SectionCollection_Description";
		beanInfoData.displayName = "SectionCollection_DisplayName";
		// IndexedPropertyDescriptorData can sit in this PropertyDescriptorData array only because
		// it is assignable to that type. Its constructor takes more arguments: getItem comes after
		// two nulls, in a later position than the getter names of plain entries.
		beanInfoData.propertiesData = new PropertyDescriptorData[] { 
			new PropertyDescriptorData("empty", "SectionCollection_Empty_DisplayName", "SectionCollection_Empty_Description", false, false, "isEmpty", null, null), 
			new IndexedPropertyDescriptorData("item", "SectionCollection_Item_DisplayName", "SectionCollection_Item_Description", false, false, null, null, "getItem", null, SectionCollectionBeanInfo.propertySheetEditorClass == null ? (SectionCollectionBeanInfo.propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : SectionCollectionBeanInfo.propertySheetEditorClass)
		};
	}

	public SectionCollectionBeanInfo() {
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

	static Class sectionCollectionClass;
	static Class propertySheetEditorClass;
}
