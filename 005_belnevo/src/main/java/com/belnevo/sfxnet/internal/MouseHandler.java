package com.belnevo.sfxnet.internal;

/**
 * A mouse event handler (.NET MouseEventHandler) naming the target's method by its name alone, as the
 * desktop's option pages wire their picture boxes; the method takes the sender and the MouseArgs.
 */
public class MouseHandler extends MethodDelegate
{
    public MouseHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
