/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.ImageCollection. The static block resolves
 * the class and the property sheet editor by name and fills one shared BeanInfoData with
 * descriptions and two entries: a getter-only empty property and an indexed item property. Each
 * constructor passes that data to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.IndexedPropertyDescriptorData;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class ImageCollectionBeanInfo extends BeanInfoNoIcons
{
	static Class imageCollectionClass;
	static Class propertySheetEditorClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (imageCollectionClass == null) ? (imageCollectionClass = loadClass("com.belnevo.pelvorix.gauge.ImageCollection")) : imageCollectionClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "ImageCollection_Description";
		beanInfoData.displayName = "ImageCollection_DisplayName";

		// empty is read by isEmpty. The item entry is an IndexedPropertyDescriptorData that names
		// getItem as its indexed getter and no plain accessors. The cast through Object lets it
		// sit in a PropertyDescriptorData array at compile time, and the runtime cast check still
		// applies when the array is built.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"empty"                                       //name
					,"ImageCollection_Empty_DisplayName"          //displayName
					,"ImageCollection_Empty_Description"          //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isEmpty"                                    //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,(PropertyDescriptorData)(Object)new IndexedPropertyDescriptorData
				(
					"item"                                        //name
					,"ImageCollection_Item_DisplayName"           //displayName
					,"ImageCollection_Item_Description"           //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,"getItem"                                    //indexedReadMethodName
					,null                                         //indexedWriteMethodName
					,(propertySheetEditorClass == null) ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass
				)
			};
	}

	public ImageCollectionBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * A missing class surfaces as NoClassDefFoundError, with the ClassNotFoundException as its
	 * cause.
	 */
	static Class loadClass(String sClass)
	{
		try
		{
			return Class.forName(sClass);
		}
		catch (ClassNotFoundException e)
		{
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}
}
