/*
 * Describes an indexed bean property for a BeanInfo: it adds the names of the index-taking
 * accessors to the parent's data and builds an IndexedPropertyDescriptor from them.
 */
package com.belnevo.beans.beaninfo;

import java.beans.IndexedPropertyDescriptor;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;

/**
 * An indexed property: besides the whole-value accessors (either may be null) it names the
 * accessors that take an index.
 */
public class IndexedPropertyDescriptorData extends PropertyDescriptorData
{
	public String indexedGetterName;
	public String indexedSetterName;

	public IndexedPropertyDescriptorData(String propertyName, String displayName, String shortDescription, boolean expert, boolean hidden,
		String getterName, String setterName, String indexedGetterName, String indexedSetterName, Class<?> editorClass)
	{
		super(propertyName, displayName, shortDescription, expert, hidden, getterName, setterName, editorClass);
		this.indexedGetterName = indexedGetterName;
		this.indexedSetterName = indexedSetterName;
	}

	@Override
	public PropertyDescriptor createDescriptor(Class<?> beanClass) throws IntrospectionException
	{
		// Unlike the parent, no accessor names are derived here: each name, null included, goes to
		// java.beans as given, and fill() then applies the expert, hidden and editor settings.
		IndexedPropertyDescriptor descriptor = new IndexedPropertyDescriptor(propertyName, beanClass, getterName, setterName,
			indexedGetterName, indexedSetterName);
		fill(descriptor);
		return descriptor;
	}
}
