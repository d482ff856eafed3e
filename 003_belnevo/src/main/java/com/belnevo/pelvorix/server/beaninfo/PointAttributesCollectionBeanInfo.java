/*
 * Describes PointAttributesCollection as a bean exposing one indexed property. A shared static
 * BeanInfoData is passed by each instance to BeanInfoNoIcons before loadResources is called.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.PointAttributesCollection;
import com.belnevo.pelvorix.server.beaninfo.editor.PointAttributesPropertyEditor;

/**
 {@link PointAttributesCollection} bean information class.
 */
public class PointAttributesCollectionBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	static
	{
		beanInfoData.classBean = PointAttributesCollection.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "PointAttributesCollection_Description";
		beanInfoData.displayName = "PointAttributesCollection_DisplayName";

		// The single entry is an IndexedPropertyDescriptorData, a subtype stored in the
		// PropertyDescriptorData array. "item" keeps null in both plain method slots but adds the
		// method-name strings "get" and "set", and it uses PointAttributesPropertyEditor.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new IndexedPropertyDescriptorData("item", "PointAttributesCollection_Item_DisplayName", "PointAttributesCollection_Item_Description", false, false, null, null, "get", "set", PointAttributesPropertyEditor.class)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public PointAttributesCollectionBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
