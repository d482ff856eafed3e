/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.FillerStyle. The static block resolves the
 * class by name and fills one shared BeanInfoData with description strings and two getter-only
 * properties: builtIn, read by isBuiltIn, and name, read by getName. Each constructor passes that
 * data to BeanInfoNoIcons before calling loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class FillerStyleBeanInfo extends BeanInfoNoIcons
{
	static Class fillerStyleClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		// fillerStyleClass is null on the first and only run of this block, so the ternary always
		// takes the loadClass branch here. A missing class throws NoClassDefFoundError during
		// class initialization.
		beanInfoData.classBean = (fillerStyleClass == null) ? (fillerStyleClass = loadClass("com.belnevo.pelvorix.gauge.FillerStyle")) : fillerStyleClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "FillerStyle_Description";
		beanInfoData.displayName = "FillerStyle_DisplayName";

		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"builtIn"                                     //name
					,"FillerStyle_BuiltIn_DisplayName"            //displayName
					,"FillerStyle_BuiltIn_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isBuiltIn"                                  //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"name"                                        //name
					,"FillerStyle_Name_DisplayName"               //displayName
					,"FillerStyle_Name_Description"               //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getName"                                    //readMethodName
					,null                                         //writeMethodName
					,null
				)
			};
	}

	public FillerStyleBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Class.forName failures become NoClassDefFoundError with the ClassNotFoundException as cause,
	 * so callers see an Error rather than a checked exception.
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
