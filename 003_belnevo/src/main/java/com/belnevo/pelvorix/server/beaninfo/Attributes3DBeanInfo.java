/*
 * Describes the Attributes3D bean to the bean tooling. A static block fills one shared
 * BeanInfoData with the class, key-style description strings and eight property descriptors. Each
 * constructor passes that object to the base class and then calls loadResources(). The angleX and
 * angleY entries name AnglePropertyEditor and shadow names ShadowPropertyEditor, while the other
 * five entries pass null in that last slot.
 */
package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.beans.editors.AnglePropertyEditor;
import com.belnevo.pelvorix.server.Attributes3D;
import com.belnevo.pelvorix.server.beaninfo.editor.ShadowPropertyEditor;

/**
 * <p>The <code>java.beans.BeanInfo</code> implementation for the <code>com.belnevo.pelvorix.server.Attributes3D</code> class.</p>
 */
public class Attributes3DBeanInfo extends BeanInfoNoIcons
{
	/**
	 * <p>The bean info data metadata.</p>
	 */
	private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	/**
	 * Field initializers and static blocks run in textual order, so beanInfoData already exists
	 * when this block sets its fields.
	 */
	static
	{
		beanInfoData.classBean = Attributes3D.class;
			
		beanInfoData.classCustomizer = null;
		beanInfoData.shortDescription = "Attributes3D_Description";
		beanInfoData.displayName = "Attributes3D_DisplayName";
		
		// Each entry's strings follow the pattern Attributes3D_<Property>_DisplayName and
		// Attributes3D_<Property>_Description. Both boolean arguments are false and the sixth
		// argument is null in all eight entries.
		beanInfoData.propertiesData = new PropertyDescriptorData[]
		{
			new PropertyDescriptorData
			(
				"angleX",
				"Attributes3D_AngleX_DisplayName",
				"Attributes3D_AngleX_Description",
				false,
				false,
				null,
				null,
				AnglePropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"angleY",
				"Attributes3D_AngleY_DisplayName",
				"Attributes3D_AngleY_Description",
				false,
				false,
				null,
				null,
				AnglePropertyEditor.class
			),
			new PropertyDescriptorData
			(
				"boxThickness",
				"Attributes3D_BoxThickness_DisplayName",
				"Attributes3D_BoxThickness_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"cluster",
				"Attributes3D_Cluster_DisplayName",
				"Attributes3D_Cluster_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"depth",
				"Attributes3D_Depth_DisplayName",
				"Attributes3D_Depth_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"enabled",
				"Attributes3D_Enabled_DisplayName",
				"Attributes3D_Enabled_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"rotated",
				"Attributes3D_Rotated_DisplayName",
				"Attributes3D_Rotated_Description",
				false,
				false,
				null,
				null,
				null
			),
			new PropertyDescriptorData
			(
				"shadow",
				"Attributes3D_Shadow_DisplayName",
				"Attributes3D_Shadow_Description",
				false,
				false,
				null,
				null,
				ShadowPropertyEditor.class
			),
		};
	}

	/**
	 * <p>Creates an <code>Attributes3DBeanInfo</code> for the target bean class.</p>
	 */
	public Attributes3DBeanInfo()
	{
		// All instances share the same metadata object, and loadResources() is called only after
		// super(beanInfoData) returns.
		super(beanInfoData);
		loadResources();
	}
}
