/*
 * Supplies bean metadata for com.belnevo.pelvorix.gauge.desktop.GetTipEvent, whose two getter-only
 * properties each carry an editor class. The static block resolves the event class and both editor
 * classes by name through loadClass. It stores them, with the description strings, in one shared
 * BeanInfoData that every constructor passes to BeanInfoNoIcons before calling loadResources. If
 * any of the three names fails to resolve, class initialization stops with NoClassDefFoundError.
 */
package com.belnevo.pelvorix.gauge.beaninfo;

import com.belnevo.beans.beaninfo.BeanInfoNoIcons;
import com.belnevo.beans.beaninfo.PropertyDescriptorData;

public class GetTipEventBeanInfo extends BeanInfoNoIcons
{
	static Class getTipEventClass;
	/**
	 * Editor classes are resolved inside the property array. Each is loaded the first time its
	 * entry is built and is then cached here.
	 */
	static Class hitTestTargetStackPropertyEditorClass;
	static Class propertySheetEditorClass;

    private static BeanInfoNoIcons.BeanInfoData beanInfoData = new BeanInfoNoIcons.BeanInfoData();

	static 
	{
		beanInfoData.classBean = (getTipEventClass == null) ? (getTipEventClass = loadClass("com.belnevo.pelvorix.gauge.desktop.GetTipEvent")) : getTipEventClass;
 		beanInfoData.classCustomizer = null;
 		beanInfoData.shortDescription = "GetTipEvent_Description";
		beanInfoData.displayName = "GetTipEvent_DisplayName";

		// foundTargets pairs getFoundTargets with the hit-test target stack editor, and
		// selectedTarget pairs getSelectedTarget with the property sheet editor. Neither entry
		// names a setter.
		beanInfoData.propertiesData = 
			new PropertyDescriptorData[] 
			{
				new PropertyDescriptorData
				(
					"foundTargets"                                //name
					,"GetTipEvent_FoundTargets_DisplayName"       //displayName
					,"GetTipEvent_FoundTargets_Description"       //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getFoundTargets"                            //readMethodName
					,null                                         //writeMethodName
					,(hitTestTargetStackPropertyEditorClass == null) ? (hitTestTargetStackPropertyEditorClass = loadClass("com.belnevo.pelvorix.gauge.hitdetection.beaninfo.editor.HitTestTargetStackPropertyEditor")) : hitTestTargetStackPropertyEditorClass
				)
			    ,new PropertyDescriptorData
				(
					"selectedTarget"                              //name
					,"GetTipEvent_SelectedTarget_DisplayName"     //displayName
					,"GetTipEvent_SelectedTarget_Description"     //shortDescription
					,false                                        //hidden
					,false                                        //expert
					,"getSelectedTarget"                          //readMethodName
					,null                                         //writeMethodName
					,(propertySheetEditorClass == null) ? (propertySheetEditorClass = loadClass("com.belnevo.beans.editors.propertysheet.PropertySheetEditor")) : propertySheetEditorClass
				)
			};
	}

	public GetTipEventBeanInfo()
	{
		super(beanInfoData);
        loadResources();
	}
	
	/**
	 * Class.forName loads and initializes the named class. A ClassNotFoundException is rethrown as
	 * NoClassDefFoundError with its cause attached.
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
