package com.belnevo.sfxnet.internal;

/**
 * A paint event handler (.NET PaintEventHandler) naming the target's method by its name alone; the
 * method takes the sender and the PaintArgs.
 */
public class PaintHandler extends MethodDelegate
{
    public PaintHandler(java.lang.Object target, com.belnevo.sfxnet.System.String methodName)
    {
        super(target, methodName);
    }

    public void invoke(java.lang.Object... args)
    {
        dynamicInvoke(args);
    }
}
