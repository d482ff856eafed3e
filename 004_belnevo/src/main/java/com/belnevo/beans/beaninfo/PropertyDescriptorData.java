package com.belnevo.beans.beaninfo;

import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditor;

/**
 * What a BeanInfo says about one property: its name, the resource keys of its display name and
 * description, the expert and hidden flags, the accessor names and the editor class.
 * With both accessors left null they are the usual isName (for a boolean) or getName and setName;
 * otherwise a null accessor is none, as java.beans takes it: a named getter alone is read-only, a
 * named setter alone write-only.
 */
public class PropertyDescriptorData
{
	public String propertyName;
	public String displayName;
	public String shortDescription;
	public boolean expert;
	public boolean hidden;
	public String getterName;
	public String setterName;
	public Class<?> editorClass;

	public PropertyDescriptorData()
	{
	}

	public PropertyDescriptorData(String propertyName, String displayName, String shortDescription, boolean expert, boolean hidden,
		String getterName, String setterName, Class<?> editorClass)
	{
		this.propertyName = propertyName;
		this.displayName = displayName;
		this.shortDescription = shortDescription;
		this.expert = expert;
		this.hidden = hidden;
		this.getterName = getterName;
		this.setterName = setterName;
		this.editorClass = editorClass;
	}

	/**
	 * Builds the descriptor of this property on the given bean class. The display name and the
	 * description are set by the BeanInfo, which knows the resources.
	 */
	public PropertyDescriptor createDescriptor(Class<?> beanClass) throws IntrospectionException
	{
		String name = Character.toUpperCase(propertyName.charAt(0)) + propertyName.substring(1);
		String getter = getterName;
		String setter = setterName;
		if (getter == null && setter == null)
		{
			getter = isBooleanGetter(beanClass, "is" + name) ? "is" + name : "get" + name;
			setter = "set" + name;
		}
		PropertyDescriptor descriptor = new PropertyDescriptor(propertyName, beanClass, getter, setter);
		fill(descriptor);
		return descriptor;
	}

	private static boolean isBooleanGetter(Class<?> beanClass, String methodName)
	{
		try
		{
			return beanClass.getMethod(methodName).getReturnType() == boolean.class;
		}
		catch (NoSuchMethodException e)
		{
			return false;
		}
	}

	protected void fill(PropertyDescriptor descriptor)
	{
		descriptor.setExpert(expert);
		descriptor.setHidden(hidden);
		if (editorClass != null)
			descriptor.setPropertyEditorClass(editorClass.asSubclass(PropertyEditor.class));
	}
}
