package com.belnevo.sfxnet.internal;

/**
 * Marks which parameters of a signature are passed by reference.
 */
public class ParameterModifier extends com.belnevo.sfxnet.System.Object
{
    private final boolean[] byRef;

    public ParameterModifier(int parameterCount)
    {
        byRef = new boolean[parameterCount];
    }

    public boolean isByRef(int index)
    {
        return byRef[index];
    }

    public void setByRef(int index, boolean value)
    {
        byRef[index] = value;
    }
}
