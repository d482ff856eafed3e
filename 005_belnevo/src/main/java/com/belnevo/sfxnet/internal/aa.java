package com.belnevo.sfxnet.internal;

/**
 * A delegate bound by name to a method of an object or of a type, under the name the desktop chart and the statistical extension
 * give their event handlers' base; all of it is MethodDelegate's. a(args) calls the method.
 */
public class aa extends MethodDelegate
{
    private static final long serialVersionUID = 1L;

    protected aa(aa source)
    {
        super(source);
    }

    public aa(java.lang.Object target, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(target, methodName, parameterTypes);
    }

    public aa(java.lang.String typeName, java.lang.String methodName, Class<?>[] parameterTypes)
    {
        super(typeName, methodName, parameterTypes);
    }

    public java.lang.Object a(java.lang.Object... args)
    {
        return dynamicInvoke(args);
    }
}
