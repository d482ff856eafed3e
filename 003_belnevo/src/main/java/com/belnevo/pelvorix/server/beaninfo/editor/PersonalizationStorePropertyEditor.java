/*
 * Sets up a property editor for PersonalizationStore by filling the parallel tag, constant and
 * source-text arrays used by JavaEnumEditorSupport.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport;
import com.belnevo.pelvorix.server.PersonalizationStore;

public class PersonalizationStorePropertyEditor extends JavaEnumEditorSupport<PersonalizationStore> {

	public PersonalizationStorePropertyEditor() {
		// Index 0 is USER_PROFILE and index 1 is COOKIE in all three arrays; keep them in the same
		// order.
		m_Tags = new String[] { "USER_PROFILE", "COOKIE" };

		m_enumValues = new PersonalizationStore[] { com.belnevo.pelvorix.server.PersonalizationStore.USER_PROFILE,
				com.belnevo.pelvorix.server.PersonalizationStore.COOKIE };

		m_InitCode = new String[] { "com.belnevo.pelvorix.server.PersonalizationStore.USER_PROFILE",
				"com.belnevo.pelvorix.server.PersonalizationStore.COOKIE" };
	}
}
