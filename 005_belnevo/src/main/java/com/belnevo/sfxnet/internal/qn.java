package com.belnevo.sfxnet.internal;

/**
 * The desktop chart's create-object handler: a delegate bound by name to a method taking
 * (Object sender, CreateObjectEventArgs), raised before a deserializer constructs an object so
 * the handler may supply it.
 */
public class qn extends MethodDelegate
{
    protected qn(qn source)
    {
        super(source);
    }

    public qn(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void b(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
