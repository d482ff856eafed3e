/*
 * Builds static bean metadata for ActionBarSettings with a single enabled property, once when the
 * class loads, and hands that same object to the base class from every constructor call.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.ActionBarSettings;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.ActionBarSettings</code> class.</p>
 */
public class ActionBarSettingsBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Static initializers run in textual order, so the field initializer above has already created
	 * beanInfoData when this block fills it.
	 */
	static
	{
		beanInfoData.classBean = ActionBarSettings.class;
			
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "ActionBarSettings_Description";
		beanInfoData.displayName = "ActionBarSettings_DisplayName";
		
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData
			(
				"enabled",
				"ActionBarSettings_Enabled_DisplayName",
				"ActionBarSettings_Enabled_Description",
				false,
				false,
				null,
				null,
				null
			),
		};
	}

	/**
	 * <p>Creates an <code>ActionBarSettingsBeanInfo</code> for the target bean class.</p>
	 */
	public ActionBarSettingsBeanInfo()
	{
		// Every instance passes the one shared BeanInfoData, and loadResources() runs only after
		// the base constructor has received it.
		super(beanInfoData);
		loadResources();
	}
}
