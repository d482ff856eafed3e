/*
 * Supplies bean metadata for DimColorEffect. A static block fills one BeanInfoData record with the
 * class, its description and display-name keys, and two properties, alpha and useTranslucency,
 * neither of which names accessor methods or an editor. Each constructor call hands that record to
 * BeanInfoNoIcons and then calls loadResources.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.DimColorEffect;

/** 
 Describes functionality of {@link DimColorEffect} class.
*/
@SuppressWarnings("rawtypes")
public class DimColorEffectBeanInfo extends BeanInfoNoIcons
{
	/**
	 * Shared by all instances and built once when the class initializes.
	 */
	static private BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();
	static
	{
		beanInfoData.classBean = DimColorEffect.class;
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "DimColorEffect_Description"; //$NON-NLS-1$
		beanInfoData.displayName = "DimColorEffect_DisplayName"; //$NON-NLS-1$
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData(
				"alpha", //$NON-NLS-1$
				"DimColorEffect_Alpha_DisplayName", //$NON-NLS-1$
				"DimColorEffect_Alpha_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null),
			new PropertyDescriptorData(
				"useTranslucency", //$NON-NLS-1$
				"DimColorEffect_UseTranslucency_DisplayName", //$NON-NLS-1$
				"DimColorEffect_UseTranslucency_Description", //$NON-NLS-1$
				false,
				false,
				null,
				null,
				null)
		};
	}

	/**
	 Initializes a new default instance of {@link DimColorEffectBeanInfo} class.
	*/
	public DimColorEffectBeanInfo()
	{
		super(beanInfoData);
		// Follows super, as Java requires the super call to come first.
		loadResources();
	}
}
