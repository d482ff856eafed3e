/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.Gauge. The static block resolves the gauge
 * class and two editor classes by name and fills one shared BeanInfoData with description strings
 * and three properties. Each constructor passes it to BeanInfoNoIcons and then calls
 * loadResources. mainIndicator and shadow carry editors but no accessor names, while mainValue
 * names accessors but no editor.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class GaugeBeanInfo extends BeanInfoNoIcons
{
	static Class gaugeClass;
	static Class propertySheetEditorClass;
	/**
	 * Set while the shadow entry is built, and null until then.
	 */
	static Class shadowEffectPropertyEditorClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (gaugeClass == null) ? (gaugeClass = loadClass("com.belnevo.pelvorix.gauge.Gauge")) : gaugeClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "Gauge_Description";
		beanInfoData.displayName = "Gauge_DisplayName";

		// mainValue pairs the read method getMainValueDouble with the write method setMainValue,
		// so the getter and setter names do not share a suffix. Its display keys follow the getter
		// with MainValueDouble.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"mainIndicator"                               //name
					,"Gauge_MainIndicator_DisplayName"            //displayName
					,"Gauge_MainIndicator_Description"            //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,(propertySheetEditorClass == null) ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"mainValue"                                   //name
					,"Gauge_MainValueDouble_DisplayName"          //displayName
					,"Gauge_MainValueDouble_Description"          //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getMainValueDouble"                         //readMethodName
					,"setMainValue"                               //writeMethodName
					,null
				)
			    ,new PropertyDescriptorData
				(
					"shadow"                                      //name
					,"Gauge_Shadow_DisplayName"                   //displayName
					,"Gauge_Shadow_Description"                   //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,null                                         //readMethodName
					,null                                         //writeMethodName
					,(shadowEffectPropertyEditorClass == null) ? (shadowEffectPropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.beaninfo.editor.ShadowEffectPropertyEditor")) : shadowEffectPropertyEditorClass
				)
			};
	}

	public GaugeBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Class.forName both loads and initializes the named class. A ClassNotFoundException becomes a
	 * NoClassDefFoundError whose cause is the original exception, and since it is an Error it
	 * leaves the static block unwrapped.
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
