package com.belnevo.pelvorix.server.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;
import com.belnevo.pelvorix.server.PersonalizeAttributes;

/**
 {@link PersonalizeAttributes} bean information class.
 */
public class PersonalizeAttributesBeanInfo extends BeanInfoNoIcons
{
	private static BeanInfoData beanInfoData = new BeanInfoData();

	/**
	 * Runs once at class initialization, before any constructor passes beanInfoData on.
	 */
	static
	{
		beanInfoData.classBean = PersonalizeAttributes.class;
		beanInfoData.classCustomizer = null;

		beanInfoData.shortDescription = "PersonalizeAttributes_Description";
		beanInfoData.displayName = "PersonalizeAttributes_DisplayName";

		// Entries are sorted by name case-sensitively, so enableRestore comes before enabled.
		// canRestore alone names its read method, in the is-prefix form "isCanRestore". None
		// uses an editor.
		beanInfoData.propertiesData = new PropertyDescriptorData[]{
			new PropertyDescriptorData("autoLoad", "PersonalizeAttributes_AutoLoad_DisplayName", "PersonalizeAttributes_AutoLoad_Description", false, false, null, null, null),
			new PropertyDescriptorData("autoSave", "PersonalizeAttributes_AutoSave_DisplayName", "PersonalizeAttributes_AutoSave_Description", false, false, null, null, null),
			new PropertyDescriptorData("canRestore", "PersonalizeAttributes_CanRestore_DisplayName", "PersonalizeAttributes_CanRestore_Description", false, false, "isCanRestore", null, null),
			new PropertyDescriptorData("enableRestore", "PersonalizeAttributes_EnableRestore_DisplayName", "PersonalizeAttributes_EnableRestore_Description", false, false, null, null, null),
			new PropertyDescriptorData("enabled", "PersonalizeAttributes_Enabled_DisplayName", "PersonalizeAttributes_Enabled_Description", false, false, null, null, null),
			new PropertyDescriptorData("name", "PersonalizeAttributes_Name_DisplayName", "PersonalizeAttributes_Name_Description", false, false, null, null, null)};
	}

	/**
	 Initializes a new instance of the bean information class.
	 */
	public PersonalizeAttributesBeanInfo()
	{
		super(beanInfoData);
		loadResources();
	}
}
