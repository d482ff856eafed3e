package com.belnevo.sfxnet.internal;

/**
 * The desktop chart's create-object handler: a delegate bound by name to a method taking
 * (Object sender, CreateObjectEventArgs), raised before a deserializer constructs an object so
 * the handler may supply it.
 */
public class CreateObjectEventHandler extends MethodDelegate
{
    protected CreateObjectEventHandler(CreateObjectEventHandler source)
    {
        super(source);
    }

    public CreateObjectEventHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void b(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
