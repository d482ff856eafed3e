/*
 * Sets up a single-choice editor for BorderEffect by assigning the inherited tag, value and
 * initialization arrays, each of length six, in the constructor.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.pelvorix.server.BorderEffect;

public class BorderEffectPropertyEditor extends com.belnevo.beans.editors.enumeration.JavaEnumEditorSupport<BorderEffect> {

	public BorderEffectPropertyEditor() {

		m_Tags = new String[] { "NONE", "RAISED", "LIGHT", "DARK", "OPPOSITE", "SHADOW" };
		m_enumValues = new BorderEffect[] { BorderEffect.NONE, BorderEffect.RAISED, BorderEffect.LIGHT, BorderEffect.DARK, BorderEffect.OPPOSITE, BorderEffect.SHADOW };
		// Entries keep the same order as the tags and values, so index 5 gives "SHADOW",
		// BorderEffect.SHADOW and its qualified name.
		m_InitCode = new String[] { "com.belnevo.pelvorix.server.BorderEffect.NONE", "com.belnevo.pelvorix.server.BorderEffect.RAISED", "com.belnevo.pelvorix.server.BorderEffect.LIGHT",
			"com.belnevo.pelvorix.server.BorderEffect.DARK", "com.belnevo.pelvorix.server.BorderEffect.OPPOSITE", "com.belnevo.pelvorix.server.BorderEffect.SHADOW" };

	}
}
