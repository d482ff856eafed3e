package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.ControlCollection;

/**
 * A control that takes the child controls its markup declares (.NET IParserAccessor): each one
 * parsed is appended to its controls, in markup order.
 */
public interface ControlContainer
{
	ControlCollection getControls();

	default void addParsedSubObject(com.belnevo.sfxnet.System.Object obj)
	{
		getControls().Add((Control) obj);
	}

	default void addChild(com.belnevo.sfxnet.System.Object obj)
	{
		addParsedSubObject(obj);
	}

	default void addControl(com.belnevo.sfxnet.System.Object obj)
	{
		addParsedSubObject(obj);
	}
}
