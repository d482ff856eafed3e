package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Type;

import java.lang.annotation.Annotation;

/**
 * A custom attribute of a type seen with the name it gives (.NET an attribute's Name property):
 * the value of the annotation's name() element, null when the annotation has none.
 */
public class ChartPropertyDescriptorAttribute extends CustomAttribute
{
	public ChartPropertyDescriptorAttribute(Annotation annotation)
	{
		super(annotation);
	}

	public java.lang.String getName()
	{
		try
		{
			java.lang.Object value = getAnnotation().annotationType().getMethod("name").invoke(getAnnotation());
			return value == null ? null : value.toString();
		}
		catch (ReflectiveOperationException e)
		{
			return null;
		}
	}

	/** The attributes declared on the type itself, in declaration order. */
	public static ChartPropertyDescriptorAttribute[] getAttributes(Type type)
	{
		Annotation[] annotations = type.getRuntimeClass().getDeclaredAnnotations();
		ChartPropertyDescriptorAttribute[] result = new ChartPropertyDescriptorAttribute[annotations.length];
		for (int i = 0; i < annotations.length; i++)
			result[i] = new ChartPropertyDescriptorAttribute(annotations[i]);
		return result;
	}
}
