package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Web.UI.WebControls.WebParts.PersonalizationDictionary;

/**
 * .NET's IPersonalizable: a control whose settings are saved to and loaded from a
 * personalization dictionary, and which says whether they changed since.
 */
public interface StateSupport
{
	boolean isDirty();

	void savePersonalization(PersonalizationDictionary dict);

	void loadPersonalization(PersonalizationDictionary dict);
}
