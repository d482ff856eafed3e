package com.belnevo.sfxnet.internal;

/** MathHelper under the name some parts call it by. */
public class MathOps extends MathHelper
{
}
