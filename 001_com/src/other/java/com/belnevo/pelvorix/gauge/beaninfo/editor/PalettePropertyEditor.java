/*
 * Offers the 25 predefined palettes as a named choice list. For each index it stores a display
 * name, the palette object returned by the matching static getter, and a Java expression string
 * that calls that same getter. The three arrays are parallel, so a name, value and expression must
 * share an index. Adding a palette means growing the tag array and filling one slot in each array.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.Palette;

/**
 * Shows pallette names
 */
public class PalettePropertyEditor extends ObjectEnumEditorSupport {
public PalettePropertyEditor() {
	super();
	
	// initialize Tags:
	m_Tags = new String[25];
	// Default is written first but placed at index 8, its alphabetical position between
	// DarkPastels and Earthtones, so the list reads in name order; moving it needs the same index
	// change in both other arrays.
	m_Tags[8] = "Default";
	m_Tags[0] = "Alternate";
	m_Tags[1] = "Autumn";
	m_Tags[2] = "BlackForest";
	m_Tags[3] = "BrownSugar";
	m_Tags[4] = "PelvoRix6";
	m_Tags[5] = "Classic";
	m_Tags[6] = "Colorful";
	m_Tags[7] = "DarkPastels";
	m_Tags[9] = "Earthtones";
	m_Tags[10] = "HighContrast";
	m_Tags[11] = "LilacsInMist";
	m_Tags[12] = "Mesa";
	m_Tags[13] = "ModernBusiness";
	m_Tags[14] = "NatureAdventure";
	m_Tags[15] = "NatureSky";
	m_Tags[16] = "Oceanica";
	m_Tags[17] = "Professional";
	m_Tags[18] = "RainyDay";
	m_Tags[19] = "SandAndSky";
	m_Tags[20] = "Simple";
	m_Tags[21] = "Slate";
	m_Tags[22] = "SnowyPine";
	m_Tags[23] = "Vivid";
	m_Tags[24] = "Windows";

	// initialize Values:
	m_Values = new Object[m_Tags.length];
	// The value array is sized from m_Tags, so all three arrays share one length; each getter is
	// called once per editor construction and its result is kept at the tag's index.
	m_Values[0] = Palette.getAlternate();
	m_Values[1] = Palette.getAutumn();
	m_Values[2] = Palette.getBlackForest();
	m_Values[3] = Palette.getBrownSugar();
	m_Values[4] = Palette.getPelvoRix6();
	m_Values[5] = Palette.getClassic();
	m_Values[6] = Palette.getColorful();
	m_Values[7] = Palette.getDarkPastels();
	m_Values[8] = Palette.getDefault();
	m_Values[9] = Palette.getEarthtones();
	m_Values[10] = Palette.getHighContrast();
	m_Values[11] = Palette.getLilacsInMist();
	m_Values[12] = Palette.getMesa();
	m_Values[13] = Palette.getModernBusiness();
	m_Values[14] = Palette.getNatureAdventure();
	m_Values[15] = Palette.getNatureSky();
	m_Values[16] = Palette.getOceanica();
	m_Values[17] = Palette.getProfessional();
	m_Values[18] = Palette.getRainyDay();
	m_Values[19] = Palette.getSandAndSky();
	m_Values[20] = Palette.getSimple();
	m_Values[21] = Palette.getSlate();
	m_Values[22] = Palette.getSnowyPine();
	m_Values[23] = Palette.getVivid();
	m_Values[24] = Palette.getWindows();

	// initialize String representation of objects:
	m_InitCode = new String[m_Tags.length];
	// Each expression names the fully qualified class so it stands without imports, and index 8
	// again pairs with Default.
	m_InitCode[8] = "com.belnevo.pelvorix.gauge.Palette.getDefault()";
	m_InitCode[0] = "com.belnevo.pelvorix.gauge.Palette.getAlternate()";
	m_InitCode[1] = "com.belnevo.pelvorix.gauge.Palette.getAutumn()";
	m_InitCode[2] = "com.belnevo.pelvorix.gauge.Palette.getBlackForest()";
	m_InitCode[3] = "com.belnevo.pelvorix.gauge.Palette.getBrownSugar()";
	m_InitCode[4] = "com.belnevo.pelvorix.gauge.Palette.getPelvoRix6()";
	m_InitCode[5] = "com.belnevo.pelvorix.gauge.Palette.getClassic()";
	m_InitCode[6] = "com.belnevo.pelvorix.gauge.Palette.getColorful()";
	m_InitCode[7] = "com.belnevo.pelvorix.gauge.Palette.getDarkPastels()";
	m_InitCode[9] = "com.belnevo.pelvorix.gauge.Palette.getEarthtones()";
	m_InitCode[10] = "com.belnevo.pelvorix.gauge.Palette.getHighContrast()";
	m_InitCode[11] = "com.belnevo.pelvorix.gauge.Palette.getLilacsInMist()";
	m_InitCode[12] = "com.belnevo.pelvorix.gauge.Palette.getMesa()";
	m_InitCode[13] = "com.belnevo.pelvorix.gauge.Palette.getModernBusiness()";
	m_InitCode[14] = "com.belnevo.pelvorix.gauge.Palette.getNatureAdventure()";
	m_InitCode[15] = "com.belnevo.pelvorix.gauge.Palette.getNatureSky()";
	m_InitCode[16] = "com.belnevo.pelvorix.gauge.Palette.getOceanica()";
	m_InitCode[17] = "com.belnevo.pelvorix.gauge.Palette.getProfessional()";
	m_InitCode[18] = "com.belnevo.pelvorix.gauge.Palette.getRainyDay()";
	m_InitCode[19] = "com.belnevo.pelvorix.gauge.Palette.getSandAndSky()";
	m_InitCode[20] = "com.belnevo.pelvorix.gauge.Palette.getSimple()";
	m_InitCode[21] = "com.belnevo.pelvorix.gauge.Palette.getSlate()";
	m_InitCode[22] = "com.belnevo.pelvorix.gauge.Palette.getSnowyPine()";
	m_InitCode[23] = "com.belnevo.pelvorix.gauge.Palette.getVivid()";
	m_InitCode[24] = "com.belnevo.pelvorix.gauge.Palette.getWindows()";
}
}
