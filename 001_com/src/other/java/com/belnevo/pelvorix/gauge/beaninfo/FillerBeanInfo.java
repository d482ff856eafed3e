/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.Filler. The static block resolves the
 * filler class and two editor classes by name and builds one shared BeanInfoData with description
 * strings and four property entries. Each constructor gives that data to BeanInfoNoIcons before
 * calling loadResources. None of the four entries names a read or write method: origin and style
 * each carry an editor class, and originCustom and useFillerAsBar carry none.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class FillerBeanInfo extends BeanInfoNoIcons
{
	static Class fillerClass;
	/**
	 * Editor class caches filled while the property array is built. Both are null when the static
	 * block starts, and each is used once there, so each is loaded exactly once.
	 */
	static Class fillerOriginPropertyEditorClass;
	static Class fillerStylePropertyEditorClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		// Static initializers run in the order written, so beanInfoData already exists when this
		// block writes into it.
		beanInfoData.classBean = (fillerClass == null) ? (fillerClass = loadClass("com.belnevo.pelvorix.gauge.Filler")) : fillerClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "Filler_Description";
		beanInfoData.displayName = "Filler_DisplayName";

		// Entries are in alphabetical order. The origin editor is loaded before the style editor
		// because array initializer elements are evaluated left to right, so if the first load
		// fails the second is never tried.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"origin"                                      //name
					,"Filler_Origin_DisplayName"                  //displayName
					,"Filler_Origin_Description"                  //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,(fillerOriginPropertyEditorClass == null) ? (fillerOriginPropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.FillerOriginPropertyEditor")) : fillerOriginPropertyEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"originCustom"                                //name
					,"Filler_OriginCustom_DisplayName"            //displayName
					,"Filler_OriginCustom_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"style"                                       //name
					,"Filler_Style_DisplayName"                   //displayName
					,"Filler_Style_Description"                   //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,(fillerStylePropertyEditorClass == null) ? (fillerStylePropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.FillerStylePropertyEditor")) : fillerStylePropertyEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"useFillerAsBar"                              //name
					,"Filler_UseFillerAsBar_DisplayName"          //displayName
					,"Filler_UseFillerAsBar_Description"          //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			};
	}

	public FillerBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * A class that cannot be found is rethrown as NoClassDefFoundError with the
	 * ClassNotFoundException as its cause.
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
