/*
 * Sets up a property editor for PersonalizeAction with parallel tag, constant and source-text
 * arrays for JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.PersonalizeAction;

public class PersonalizeActionPropertyEditor extends JavaEnumEditorSupport<PersonalizeAction> {

	public PersonalizeActionPropertyEditor() {
		// Index 0 is SAVE and index 1 is LOAD in every array.
		m_Tags = new String[] { "SAVE", "LOAD" };

		m_enumValues = new PersonalizeAction[] { com.belnevo.pelvorix.server.PersonalizeAction.SAVE,
				com.belnevo.pelvorix.server.PersonalizeAction.LOAD };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.PersonalizeAction.SAVE",
				"com.belnevo.pelvorix.server.PersonalizeAction.LOAD" };
	}
}
