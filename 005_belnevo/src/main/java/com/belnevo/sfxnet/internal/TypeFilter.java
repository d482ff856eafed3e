package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Type;

/**
 * A test of types (.NET's TypeFilter delegate): the static method of the named class that takes a
 * Type and the criteria and says whether the type is taken.
 */
public class TypeFilter extends MethodDelegate
{
	public TypeFilter(com.belnevo.sfxnet.System.String className, com.belnevo.sfxnet.System.String methodName)
	{
		super(className.mValue, methodName.mValue, new Class<?>[] { Type.class, com.belnevo.sfxnet.System.Object.class });
	}

	public Boolean invoke(Type type, com.belnevo.sfxnet.System.Object criteria)
	{
		return (Boolean) invokeTarget(type, criteria);
	}
}
