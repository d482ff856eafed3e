package com.belnevo.sfxnet.internal;

/**
 * .NET's License (the abstract base of a granted licence) under the name the desktop chart and the
 * gauges give it. a(source) takes the other licence's values; a copy of a licence reaches it.
 */
public abstract class oa extends com.belnevo.sfxnet.System.Object implements License
{
	public com.belnevo.sfxnet.System.Object a(com.belnevo.sfxnet.System.Object source) { return super.finishCloneFrom(source); }

	@Override
	public com.belnevo.sfxnet.System.Object finishCloneFrom(com.belnevo.sfxnet.System.Object source) { return a(source); }
}
