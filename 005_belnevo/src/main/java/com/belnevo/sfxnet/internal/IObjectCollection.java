package com.belnevo.sfxnet.internal;

/**
 * .NET's IParserAccessor: a control that takes the objects the page parser builds from the markup
 * written inside it.
 */
public interface IObjectCollection
{
	void addItem(com.belnevo.sfxnet.System.Object value);
}
