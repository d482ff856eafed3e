package com.belnevo.sfxnet.internal;

/**
 * Describes an event of a component: its name and attributes.
 */
public abstract class EventDescriptor extends MemberDescriptor
{
    private static final long serialVersionUID = 1L;
}
