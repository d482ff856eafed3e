package com.belnevo.sfxnet.internal;

/**
 * A control whose markup attributes can be read and set by name (.NET IAttributeAccessor), as the
 * forms set "style" on the controls they declare.
 */
public interface StyledControl
{
	String getAttribute(String name);

	void setAttribute(String name, String value);

	/** Sets the attribute as the markup declares it (.NET Attributes.Add). */
	default void addAttribute(String name, String value)
	{
		setAttribute(name, value);
	}
}
