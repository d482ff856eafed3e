/*
 * Describes com.belnevo.DimensionFloat to the BeanInfoNoIcons base class. A static initializer
 * fills one shared BeanInfoData with the bean class, description and display-name strings, and
 * four property entries. Every constructor call hands that same object to the base class and then
 * calls loadResources. The bean class is resolved by name through loadClass, so a missing class
 * shows up when this class is initialized, not at compile time.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class DimensionFloatBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Cache for the resolved bean class. It is still null when the static block reads it, so the
	 * block always calls loadClass once.
	 */
	static Class dimensionFloatClass;

    /**
     * One description shared by every instance. It is filled by the static block below, which runs
     * after this initializer because static initializers run in the order written.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (dimensionFloatClass == null) ? (dimensionFloatClass = loadClass("com.belnevo.DimensionFloat")) : dimensionFloatClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "DimensionFloat_Description";
		beanInfoData.displayName = "DimensionFloat_DisplayName";

		// Four entries in alphabetical order. height and width name only a getter, and heightF and
		// widthF name neither a getter nor a setter.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"height"                                      //name
					,"DimensionFloat_Height_DisplayName"          //displayName
					,"DimensionFloat_Height_Description"          //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getHeight"                                  //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"heightF"                                     //name
					,"DimensionFloat_HeightF_DisplayName"         //displayName
					,"DimensionFloat_HeightF_Description"         //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"width"                                       //name
					,"DimensionFloat_Width_DisplayName"           //displayName
					,"DimensionFloat_Width_Description"           //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getWidth"                                   //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"widthF"                                      //name
					,"DimensionFloat_WidthF_DisplayName"          //displayName
					,"DimensionFloat_WidthF_Description"          //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			};
	}

	public DimensionFloatBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Resolves a class by its fully qualified name with Class.forName, which loads and initializes
	 * it. A ClassNotFoundException is rethrown as NoClassDefFoundError with the original as its
	 * cause. Because that is an Error thrown from the static initializer, it propagates unwrapped
	 * and leaves this class unusable.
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
