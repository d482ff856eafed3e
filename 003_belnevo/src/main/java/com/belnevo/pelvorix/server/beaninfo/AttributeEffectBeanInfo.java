package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.AttributeEffect;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.AttributeEffect</code> class.</p>
 */
public class AttributeEffectBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * This is filled once at class load and shared by every instance.
	 */
	static
	{
		beanInfoData.classBean = AttributeEffect.class;
			
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "AttributeEffect_Description";
		beanInfoData.displayName = "AttributeEffect_DisplayName";
		
		// The array is empty rather than null, so the bean lists no properties but the array can
		// still be iterated.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
		};
	}

	/**
	 * <p>Creates an <code>AttributeEffectBeanInfo</code> for the target bean class.</p>
	 */
	public AttributeEffectBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
