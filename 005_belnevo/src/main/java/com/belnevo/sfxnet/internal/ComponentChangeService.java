package com.belnevo.sfxnet.internal;

/**
 * The designer service told when a component changed (.NET's IComponentChangeService): the
 * member, old and new values may each be null when they are not known.
 */
public interface ComponentChangeService
{
	void onComponentChanged(com.belnevo.sfxnet.System.Object component, MemberDescriptor member, com.belnevo.sfxnet.System.Object oldValue, com.belnevo.sfxnet.System.Object newValue);

	/**
	 * Told before a component changes (.NET's OnComponentChanging), so a service that keeps changes
	 * (undo) can note the old state; one that keeps none has nothing to do.
	 */
	default void notifyChanging(com.belnevo.sfxnet.System.Object component, MemberDescriptor member) { }

	/** The designers' other name of onComponentChanged. */
	default void notifyChanged(com.belnevo.sfxnet.System.Object component, MemberDescriptor member, com.belnevo.sfxnet.System.Object oldValue, com.belnevo.sfxnet.System.Object newValue) { onComponentChanged(component, member, oldValue, newValue); }
}
