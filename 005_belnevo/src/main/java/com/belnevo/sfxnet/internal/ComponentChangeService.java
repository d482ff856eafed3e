package com.belnevo.sfxnet.internal;

/**
 * The designer service told when a component changed (.NET's IComponentChangeService): the
 * member, old and new values may each be null when they are not known.
 */
public interface ComponentChangeService
{
	void onComponentChanged(com.belnevo.sfxnet.System.Object component, MemberDescriptor member, com.belnevo.sfxnet.System.Object oldValue, com.belnevo.sfxnet.System.Object newValue);
}
