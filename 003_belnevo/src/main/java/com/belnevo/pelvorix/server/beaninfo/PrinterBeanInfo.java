package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.Printer;
import com.belnevo.pelvorix.server.beaninfo.editor.PageOrientationPropertyEditor;

/**
 * Property sheet metadata for Printer. Only orientation gets a dedicated editor.
 */
public class PrinterBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by every instance. It is declared before the static block because static initializers
	 * run top to bottom and the block reads it.
	 */
	static private BeanInfoData beanInfoData = new BeanInfoData();
	static
	{
		beanInfoData.classBean = Printer.class;
		beanInfoData.classCustomizer = null; // add a customizer here if Printer supports it
		beanInfoData.shortDescription = "Printer_Description";
		beanInfoData.displayName = "Printer_DisplayName";
		// Entries stay in alphabetical order of property name. orientation is edited through
		// PageOrientationPropertyEditor, while the other five, margins included, have no editor
		// here. Default accessor names apply throughout, so "usePrinterResolution" maps to
		// getUsePrinterResolution and setUsePrinterResolution. Boolean-sounding names such as
		// compress still use "get" because the "is" flag is false.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"compress", // the property name
				"Printer_Compress_DisplayName", // display name. specify null or "" to use default
				"Printer_Compress_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"drawBackground", // the property name
				"Printer_DrawBackground_DisplayName", // display name. specify null or "" to use default
				"Printer_DrawBackground_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"forceColors", // the property name
				"Printer_ForceColors_DisplayName", // display name. specify null or "" to use default
				"Printer_ForceColors_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"margins", // the property name
				"Printer_Margins_DisplayName", // display name. specify null or "" to use default
				"Printer_Margins_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"orientation", // the property name
				"Printer_Orientation_DisplayName", // display name. specify null or "" to use default
				"Printer_Orientation_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				PageOrientationPropertyEditor.class // specify the property editor, use null if property editor is not needed
			),
			new PropertyDescriptorData(
				"usePrinterResolution", // the property name
				"Printer_UsePrinterResolution_DisplayName", // display name. specify null or "" to use default
				"Printer_UsePrinterResolution_Description", // short description. specify null or "" to use default
				false, // specify true if the property is indexed
				false, // specify true if the property is a bool and "is" should be used instead of "get"
				null, // specify the get method name, if null, "get" is used
				null, // specify the set method name, if null, "set" is used
				null // specify the property editor, use null if property editor is not needed
			),
		};
	}
	
	public PrinterBeanInfo()
	{
		// Runs first, as Java requires, so loadResources sees a base already built from
		// beanInfoData.
		super(beanInfoData);
		loadResources();
	}
	
}
