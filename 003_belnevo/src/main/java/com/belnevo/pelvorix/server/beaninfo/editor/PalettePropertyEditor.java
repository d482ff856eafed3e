/*
 * Property editor offering twelve palette choices. Each stored value is a plain string, and the
 * matching source text is that string as a quoted Java literal.
 */
package com.belnevo.pelvorix.server.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;

public class PalettePropertyEditor extends ObjectEnumEditorSupport {
	public PalettePropertyEditor() {
		// The tags shown differ from the stored strings: tag Pastels stores "DarkPastels.Pastels",
		// and tag Default stores "Default".
		m_Tags = new String[] { "Adventure", "Alternate", "PelvoRix6", "Default", "EarthTones", "HighContrast", "Mesa",
				"ModernBusiness", "Pastels", "Sky", "Vivid", "Windows" };
		m_Values = new Object[] { "Natural.Adventure", "PelvoRix6.Alternate", "PelvoRix6.PelvoRix6", "Default",
				"PelvoRix6.EarthTones", "HighContrast.HighContrast", "Mesa.Mesa", "PelvoRix6.ModernBusiness",
				"DarkPastels.Pastels", "Natural.Sky", "Vivid", "PelvoRix6.Windows" };
		m_InitCode = new String[] { "\"Natural.Adventure\"", "\"PelvoRix6.Alternate\"", "\"PelvoRix6.PelvoRix6\"", "\"Default\"",
				"\"PelvoRix6.EarthTones\"", "\"HighContrast.HighContrast\"", "\"Mesa.Mesa\"", "\"PelvoRix6.ModernBusiness\"",
				"\"DarkPastels.Pastels\"", "\"Natural.Sky\"", "\"Vivid\"", "\"ChartFX6.Windows\"" };
	}

	/**
	 * Maps the string "Default.PelvoRix7", which is not in m_Values, to index 3, the Default tag;
	 * every other value goes through the parent's lookup.
	 */
	@Override
	protected int getValueIndex() {
		// "Default.PelvoRix7" is shown as the "Default" entry
		if (getValue().equals("Default.PelvoRix7"))
			return 3;
		return super.getValueIndex();
	}
}
