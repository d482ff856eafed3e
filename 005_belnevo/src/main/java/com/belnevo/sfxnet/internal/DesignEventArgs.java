package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.EventArgs;

/**
 * A change of a component on a design surface (.NET ComponentChangedEventArgs): the component, the
 * member that changed and its old and new values, each null when not known.
 */
public class DesignEventArgs extends EventArgs
{
	private final com.belnevo.sfxnet.System.Object component;
	private final MemberDescriptor member;
	private final com.belnevo.sfxnet.System.Object oldValue;
	private final com.belnevo.sfxnet.System.Object newValue;

	public DesignEventArgs(com.belnevo.sfxnet.System.Object component, MemberDescriptor member, com.belnevo.sfxnet.System.Object oldValue, com.belnevo.sfxnet.System.Object newValue)
	{
		this.component = component;
		this.member = member;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public com.belnevo.sfxnet.System.Object getComponent() { return component; }

	public MemberDescriptor getMember() { return member; }

	public com.belnevo.sfxnet.System.Object getOldValue() { return oldValue; }

	public com.belnevo.sfxnet.System.Object getNewValue() { return newValue; }
}
