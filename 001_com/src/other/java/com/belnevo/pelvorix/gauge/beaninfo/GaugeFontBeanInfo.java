/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.GaugeFont. The static block resolves the
 * font class by name and fills one shared BeanInfoData with description strings and six property
 * entries, none with an editor class or a setter name. Each constructor hands that data to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class GaugeFontBeanInfo extends BeanInfoNoIcons
{
	static Class gaugeFontClass;

    /**
     * One BeanInfoData for all instances. Its fields are set once by the static block that
     * follows, because static initializers run in the order written.
     */
    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		// gaugeFontClass is null when this line runs, so loadClass is always called. If
		// com.belnevo.pelvorix.gauge.GaugeFont is absent, NoClassDefFoundError escapes the static
		// block and this class cannot be initialized.
		beanInfoData.classBean = (gaugeFontClass == null) ? (gaugeFontClass = loadClass("com.belnevo.pelvorix.gauge.GaugeFont")) : gaugeFontClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "GaugeFont_Description";
		beanInfoData.displayName = "GaugeFont_DisplayName";

		// Six entries in alphabetical order. bold, italic, strikeout and underline name is-style
		// getters, name names getName, and fixedSize names no accessor at all. Every hidden and
		// expert flag is false.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"bold"                                        //name
					,"GaugeFont_Bold_DisplayName"                 //displayName
					,"GaugeFont_Bold_Description"                 //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isBold"                                     //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"fixedSize"                                   //name
					,"GaugeFont_FixedSize_DisplayName"            //displayName
					,"GaugeFont_FixedSize_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"italic"                                      //name
					,"GaugeFont_Italic_DisplayName"               //displayName
					,"GaugeFont_Italic_Description"               //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isItalic"                                   //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"name"                                        //name
					,"GaugeFont_Name_DisplayName"                 //displayName
					,"GaugeFont_Name_Description"                 //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getName"                                    //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"strikeout"                                   //name
					,"GaugeFont_Strikeout_DisplayName"            //displayName
					,"GaugeFont_Strikeout_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isStrikeout"                                //readMethodName
					,null                                         //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"underline"                                   //name
					,"GaugeFont_Underline_DisplayName"            //displayName
					,"GaugeFont_Underline_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"isUnderline"                                //readMethodName
					,null                                         //writeMethodName
					,null
				)
			};
	}

	/**
	 * super(beanInfoData) must be the first statement, so loadResources always runs after the base
	 * constructor has received the shared data.
	 */
	public GaugeFontBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Converts the checked ClassNotFoundException from Class.forName into NoClassDefFoundError
	 * with the original as its cause. That lets the static initializer call this method, since a
	 * static initializer may not throw checked exceptions.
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
