/*
 * Offers the 30 predefined radial border styles as a named choice list, filling three parallel
 * arrays: display names, the style objects from the matching static getters, and Java expression
 * strings that call those getters. Entries are grouped by family in index order: circular 0 to 18,
 * rectangular 19 to 22 and semicircular 23 to 29. Position i in every array must describe the same
 * style. Adding a style means enlarging the tag array and writing one slot into each of the three
 * arrays at the same index.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.RadialBorderStyle;

/**
 * Class that provides radial border style predefined values.
 */
public class RadialBorderStylePropertyEditor extends ObjectEnumEditorSupport {
	public RadialBorderStylePropertyEditor() {
		super();
	
		// initialize Tags:
		m_Tags = new String[30];
		// The circular family runs from index 0 to 18; each tag's number is its index plus one, so
		// CircularBorder01 sits at 0 and CircularBorder19 at 18.
		m_Tags[0] = "CircularBorder01";
		m_Tags[1] = "CircularBorder02";
		m_Tags[2] = "CircularBorder03";
		m_Tags[3] = "CircularBorder04";
		m_Tags[4] = "CircularBorder05";
		m_Tags[5] = "CircularBorder06";
		m_Tags[6] = "CircularBorder07";
		m_Tags[7] = "CircularBorder08";
		m_Tags[8] = "CircularBorder09";
		m_Tags[9] = "CircularBorder10";
		m_Tags[10] = "CircularBorder11";
		m_Tags[11] = "CircularBorder12";
		m_Tags[12] = "CircularBorder13";
		m_Tags[13] = "CircularBorder14";
		m_Tags[14] = "CircularBorder15";
		m_Tags[15] = "CircularBorder16";
		m_Tags[16] = "CircularBorder17";
		m_Tags[17] = "CircularBorder18";
		m_Tags[18] = "CircularBorder19";
		// Rectangular styles restart their numbering at 01 while the index continues, so
		// RectangularBorder01 is at 19 and RectangularBorder04 at 22.
		m_Tags[19] = "RectangularBorder01";
		m_Tags[20] = "RectangularBorder02";
		m_Tags[21] = "RectangularBorder03";
		m_Tags[22] = "RectangularBorder04";
		// Semicircular styles fill the last seven slots, 23 to 29; index 29 is the final slot
		// allowed by the size of 30 above.
		m_Tags[23] = "SemiCircularBorder01";
		m_Tags[24] = "SemiCircularBorder02";
		m_Tags[25] = "SemiCircularBorder03";
		m_Tags[26] = "SemiCircularBorder04";
		m_Tags[27] = "SemiCircularBorder05";
		m_Tags[28] = "SemiCircularBorder06";
		m_Tags[29] = "SemiCircularBorder07";

		// initialize Values:
		m_Values = new Object[m_Tags.length];
		// The value array is sized from m_Tags so it matches the tag count; each getter is called
		// once per editor construction and its result is kept at the tag's index.
		m_Values[0] = RadialBorderStyle.getCircularBorder01();
		m_Values[1] = RadialBorderStyle.getCircularBorder02();
		m_Values[2] = RadialBorderStyle.getCircularBorder03();
		m_Values[3] = RadialBorderStyle.getCircularBorder04();
		m_Values[4] = RadialBorderStyle.getCircularBorder05();
		m_Values[5] = RadialBorderStyle.getCircularBorder06();
		m_Values[6] = RadialBorderStyle.getCircularBorder07();
		m_Values[7] = RadialBorderStyle.getCircularBorder08();
		m_Values[8] = RadialBorderStyle.getCircularBorder09();
		m_Values[9] = RadialBorderStyle.getCircularBorder10();
		m_Values[10] = RadialBorderStyle.getCircularBorder11();
		m_Values[11] = RadialBorderStyle.getCircularBorder12();
		m_Values[12] = RadialBorderStyle.getCircularBorder13();
		m_Values[13] = RadialBorderStyle.getCircularBorder14();
		m_Values[14] = RadialBorderStyle.getCircularBorder15();
		m_Values[15] = RadialBorderStyle.getCircularBorder16();
		m_Values[16] = RadialBorderStyle.getCircularBorder17();
		m_Values[17] = RadialBorderStyle.getCircularBorder18();
		m_Values[18] = RadialBorderStyle.getCircularBorder19();
		// Rectangular values use the same indices as their tags, 19 to 22.
		m_Values[19] = RadialBorderStyle.getRectangularBorder01();
		m_Values[20] = RadialBorderStyle.getRectangularBorder02();
		m_Values[21] = RadialBorderStyle.getRectangularBorder03();
		m_Values[22] = RadialBorderStyle.getRectangularBorder04();
		// Semicircular values 23 to 29 line up with the tags above.
		m_Values[23] = RadialBorderStyle.getSemiCircularBorder01();
		m_Values[24] = RadialBorderStyle.getSemiCircularBorder02();
		m_Values[25] = RadialBorderStyle.getSemiCircularBorder03();
		m_Values[26] = RadialBorderStyle.getSemiCircularBorder04();
		m_Values[27] = RadialBorderStyle.getSemiCircularBorder05();
		m_Values[28] = RadialBorderStyle.getSemiCircularBorder06();
		m_Values[29] = RadialBorderStyle.getSemiCircularBorder07();

		// initialize String representation of objects:
		m_InitCode = new String[m_Tags.length];
		// Each expression uses the fully qualified class name and calls the same getter as the
		// value at its index, so the text and the object describe one style.
		m_InitCode[0] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder01()";
		m_InitCode[1] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder02()";
		m_InitCode[2] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder03()";
		m_InitCode[3] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder04()";
		m_InitCode[4] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder05()";
		m_InitCode[5] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder06()";
		m_InitCode[6] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder07()";
		m_InitCode[7] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder08()";
		m_InitCode[8] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder09()";
		m_InitCode[9] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder10()";
		m_InitCode[10] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder11()";
		m_InitCode[11] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder12()";
		m_InitCode[12] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder13()";
		m_InitCode[13] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder14()";
		m_InitCode[14] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder15()";
		m_InitCode[15] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder16()";
		m_InitCode[16] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder17()";
		m_InitCode[17] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder18()";
		m_InitCode[18] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getCircularBorder19()";
		m_InitCode[19] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getRectangularBorder01()";
		m_InitCode[20] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getRectangularBorder02()";
		m_InitCode[21] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getRectangularBorder03()";
		m_InitCode[22] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getRectangularBorder04()";
		m_InitCode[23] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder01()";
		m_InitCode[24] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder02()";
		m_InitCode[25] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder03()";
		m_InitCode[26] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder04()";
		m_InitCode[27] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder05()";
		m_InitCode[28] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder06()";
		m_InitCode[29] = "com.belnevo.pelvorix.gauge.RadialBorderStyle.getSemiCircularBorder07()";
	}
}
