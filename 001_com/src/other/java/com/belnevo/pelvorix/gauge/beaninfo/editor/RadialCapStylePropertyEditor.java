/*
 * Builds the choice list for a RadialCapStyle property. It has twenty-one tags, eighteen plain
 * caps and three rotating ones, and each is matched by index to a style object and to a source
 * expression that obtains the same object.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.RadialCapStyle;

public class RadialCapStylePropertyEditor
  extends ObjectEnumEditorSupport
{
  public RadialCapStylePropertyEditor()
  {
    // The tag names are the displayed choices, and the array length sets how many entries are
    // offered.
    this.m_Tags = new String[] { "Cap01", "Cap02", "Cap03", "Cap04", "Cap05", "Cap06", "Cap07", "Cap08", "Cap09", "Cap10", "Cap11", "Cap12", "Cap13", "Cap14", "Cap15", "Cap16", "Cap17", "Cap18", "RotatingCap01", "RotatingCap02", "RotatingCap03" };
    // The style objects are fetched from the RadialCapStyle getters when the editor is
    // constructed, one call per tag, in the same order as m_Tags.
    this.m_Values = new Object[] { RadialCapStyle.getCap01(), RadialCapStyle.getCap02(), RadialCapStyle.getCap03(), RadialCapStyle.getCap04(), RadialCapStyle.getCap05(), RadialCapStyle.getCap06(), RadialCapStyle.getCap07(), RadialCapStyle.getCap08(), RadialCapStyle.getCap09(), RadialCapStyle.getCap10(), RadialCapStyle.getCap11(), RadialCapStyle.getCap12(), RadialCapStyle.getCap13(), RadialCapStyle.getCap14(), RadialCapStyle.getCap15(), RadialCapStyle.getCap16(), RadialCapStyle.getCap17(), RadialCapStyle.getCap18(), RadialCapStyle.getRotatingCap01(), RadialCapStyle.getRotatingCap02(), RadialCapStyle.getRotatingCap03() };
    // Each expression names the getter used for the value at the same index. Reordering one array
    // without the other two would pair a tag with the wrong style or code.
    this.m_InitCode = new String[] { "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap01()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap02()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap03()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap04()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap05()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap06()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap07()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap08()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap09()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap10()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap11()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap12()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap13()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap14()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap15()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap16()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap17()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getCap18()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getRotatingCap01()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getRotatingCap02()", "com.belnevo.pelvorix.gauge.RadialCapStyle.getRotatingCap03()" };
  }
}
