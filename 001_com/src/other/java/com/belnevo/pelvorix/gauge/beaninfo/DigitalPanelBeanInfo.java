/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.DigitalPanel. The static block resolves
 * the panel class and three editor classes by name, then fills one shared BeanInfoData with
 * description strings and five property entries. Every constructor passes that object to
 * BeanInfoNoIcons and then calls loadResources. Only value names both a getter and a setter.
 * appearance and border name getters and share one editor class, while valueFormat and
 * valuePadding name no accessors.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DigitalPanelBeanInfo extends BeanInfoNoIcons
{
	static Class digitalPanelClass;
	/**
	 * Caches for editor classes. propertySheetEditorClass serves two entries, so the first entry
	 * loads it and the second finds it already set.
	 */
	static Class propertySheetEditorClass;
	static Class objectPropertyEditorClass;
	static Class valueFormatPropertyEditorClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (digitalPanelClass == null) ? (digitalPanelClass = loadClass("com.belnevo.pelvorix.gauge.DigitalPanel")) : digitalPanelClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "DigitalPanel_Description";
		beanInfoData.displayName = "DigitalPanel_DisplayName";

		// Five entries in alphabetical order. The appearance entry loads PropertySheetEditor into
		// propertySheetEditorClass, and the border entry's ternary then sees a non-null field and
		// reuses that Class without a second Class.forName call. The value entry's display keys
		// say ValueString while its name stays value. Those keys are separate strings and do not
		// change which accessors are named.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"appearance"                                  //name
					,"DigitalPanel_Appearance_DisplayName"        //displayName
					,"DigitalPanel_Appearance_Description"        //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getAppearance"                              //readMethodName
					,null                                         //writeMethodName
					,(propertySheetEditorClass == null) ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"border"                                      //name
					,"DigitalPanel_Border_DisplayName"            //displayName
					,"DigitalPanel_Border_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getBorder"                                  //readMethodName
					,null                                         //writeMethodName
					,(propertySheetEditorClass == null) ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"value"                                       //name
					,"DigitalPanel_ValueString_DisplayName"       //displayName
					,"DigitalPanel_ValueString_Description"       //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getValue"                                   //readMethodName
					,"setValue"                                   //writeMethodName
					,(objectPropertyEditorClass == null) ? (objectPropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.ObjectPropertyEditor")) : objectPropertyEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"valueFormat"                                 //name
					,"DigitalPanel_ValueFormat_DisplayName"       //displayName
					,"DigitalPanel_ValueFormat_Description"       //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,(valueFormatPropertyEditorClass == null) ? (valueFormatPropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.ValueFormatPropertyEditor")) : valueFormatPropertyEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"valuePadding"                                //name
					,"DigitalPanel_ValuePadding_DisplayName"      //displayName
					,"DigitalPanel_ValuePadding_Description"      //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			};
	}

	/**
	 * Every instance passes the same static beanInfoData. Because super must come first,
	 * loadResources runs only after the base constructor has finished.
	 */
	public DigitalPanelBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError and keeps the cause. Thrown from the
	 * static block, this Error propagates as is and marks the class as failed to initialize.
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
