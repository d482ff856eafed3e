/*
 * Edits a TickmarkStyle property offering 49 choices: "None" plus twelve groups of four, since 12
 * × 4 + 1 = 49. The constructor fills three parallel arrays inherited from
 * ObjectEnumEditorSupport. These hold the display tags, the TickmarkStyle objects returned by
 * static getters, and init expressions that name those same getters. Index i in each array
 * describes the same choice, so adding, removing or moving an entry in one array requires the same
 * change at the same position in the other two.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.enumeration.ObjectEnumEditorSupport;
import com.belnevo.pelvorix.gauge.TickmarkStyle;

/**
 * Holds no state of its own, and every choice lives in the inherited arrays set in the
 * constructor.
 */
public class TickmarkStylePropertyEditor extends ObjectEnumEditorSupport {
/**
 * The assignments below run after the superclass constructor, so they override anything it put in
 * these fields.
 */
public TickmarkStylePropertyEditor() {
super();
// Tags are literal display strings, with "None" first and then Tickmark01_1 through Tickmark12_4
// in group order, each matching the suffix of its getter. They are not tied to the getters, so
// renaming a getter leaves the shown tag unchanged.
m_Tags = new String[] {"None","Tickmark01_1","Tickmark01_2","Tickmark01_3","Tickmark01_4","Tickmark02_1","Tickmark02_2","Tickmark02_3","Tickmark02_4","Tickmark03_1","Tickmark03_2","Tickmark03_3","Tickmark03_4","Tickmark04_1","Tickmark04_2","Tickmark04_3","Tickmark04_4","Tickmark05_1","Tickmark05_2","Tickmark05_3","Tickmark05_4","Tickmark06_1","Tickmark06_2","Tickmark06_3","Tickmark06_4","Tickmark07_1","Tickmark07_2","Tickmark07_3","Tickmark07_4","Tickmark08_1","Tickmark08_2","Tickmark08_3","Tickmark08_4","Tickmark09_1","Tickmark09_2","Tickmark09_3","Tickmark09_4","Tickmark10_1","Tickmark10_2","Tickmark10_3","Tickmark10_4","Tickmark11_1","Tickmark11_2","Tickmark11_3","Tickmark11_4",
"Tickmark12_1","Tickmark12_2","Tickmark12_3","Tickmark12_4"};
// Each getter is called once per editor construction in tag order, so position 0 holds the result
// of getNone() and position 48 the result of getTickmark12_4().
m_Values = new Object[] {TickmarkStyle.getNone(),TickmarkStyle.getTickmark01_1(),TickmarkStyle.getTickmark01_2(),TickmarkStyle.getTickmark01_3(),TickmarkStyle.getTickmark01_4(),TickmarkStyle.getTickmark02_1(),TickmarkStyle.getTickmark02_2(),TickmarkStyle.getTickmark02_3(),TickmarkStyle.getTickmark02_4(),TickmarkStyle.getTickmark03_1(),TickmarkStyle.getTickmark03_2(),TickmarkStyle.getTickmark03_3(),TickmarkStyle.getTickmark03_4(),TickmarkStyle.getTickmark04_1(),TickmarkStyle.getTickmark04_2(),TickmarkStyle.getTickmark04_3(),TickmarkStyle.getTickmark04_4(),
TickmarkStyle.getTickmark05_1(),TickmarkStyle.getTickmark05_2(),TickmarkStyle.getTickmark05_3(),TickmarkStyle.getTickmark05_4(),TickmarkStyle.getTickmark06_1(),TickmarkStyle.getTickmark06_2(),TickmarkStyle.getTickmark06_3(),TickmarkStyle.getTickmark06_4(),TickmarkStyle.getTickmark07_1(),TickmarkStyle.getTickmark07_2(),TickmarkStyle.getTickmark07_3(),TickmarkStyle.getTickmark07_4(),TickmarkStyle.getTickmark08_1(),TickmarkStyle.getTickmark08_2(),TickmarkStyle.getTickmark08_3(),TickmarkStyle.getTickmark08_4(),TickmarkStyle.getTickmark09_1(),TickmarkStyle.getTickmark09_2(),
TickmarkStyle.getTickmark09_3(),TickmarkStyle.getTickmark09_4(),TickmarkStyle.getTickmark10_1(),TickmarkStyle.getTickmark10_2(),TickmarkStyle.getTickmark10_3(),TickmarkStyle.getTickmark10_4(),TickmarkStyle.getTickmark11_1(),TickmarkStyle.getTickmark11_2(),TickmarkStyle.getTickmark11_3(),TickmarkStyle.getTickmark11_4(),TickmarkStyle.getTickmark12_1(),TickmarkStyle.getTickmark12_2(),TickmarkStyle.getTickmark12_3(),TickmarkStyle.getTickmark12_4()};
// Each init string is built from the class name, so the expressions follow a rename or move of
// TickmarkStyle. Entry 1, for example, reads
// "com.belnevo.pelvorix.gauge.TickmarkStyle.getTickmark01_1()". Only the getter names are
// literal and must match real methods.
m_InitCode = new String[] {TickmarkStyle.class.getName()+"."+"getNone()",TickmarkStyle.class.getName()+"."+"getTickmark01_1()",TickmarkStyle.class.getName()+"."+"getTickmark01_2()",TickmarkStyle.class.getName()+"."+"getTickmark01_3()",TickmarkStyle.class.getName()+"."+"getTickmark01_4()",TickmarkStyle.class.getName()+"."+"getTickmark02_1()",TickmarkStyle.class.getName()+"."+"getTickmark02_2()",TickmarkStyle.class.getName()+"."+"getTickmark02_3()",TickmarkStyle.class.getName()+"."+"getTickmark02_4()",TickmarkStyle.class.getName()+"."+"getTickmark03_1()",TickmarkStyle.class.getName()+"."+"getTickmark03_2()",TickmarkStyle.class.getName()+"."+"getTickmark03_3()",
TickmarkStyle.class.getName()+"."+"getTickmark03_4()",TickmarkStyle.class.getName()+"."+"getTickmark04_1()",TickmarkStyle.class.getName()+"."+"getTickmark04_2()",TickmarkStyle.class.getName()+"."+"getTickmark04_3()",TickmarkStyle.class.getName()+"."+"getTickmark04_4()",TickmarkStyle.class.getName()+"."+"getTickmark05_1()",TickmarkStyle.class.getName()+"."+"getTickmark05_2()",TickmarkStyle.class.getName()+"."+"getTickmark05_3()",TickmarkStyle.class.getName()+"."+"getTickmark05_4()",TickmarkStyle.class.getName()+"."+"getTickmark06_1()",TickmarkStyle.class.getName()+"."+"getTickmark06_2()",
TickmarkStyle.class.getName()+"."+"getTickmark06_3()",TickmarkStyle.class.getName()+"."+"getTickmark06_4()",TickmarkStyle.class.getName()+"."+"getTickmark07_1()",TickmarkStyle.class.getName()+"."+"getTickmark07_2()",TickmarkStyle.class.getName()+"."+"getTickmark07_3()",TickmarkStyle.class.getName()+"."+"getTickmark07_4()",TickmarkStyle.class.getName()+"."+"getTickmark08_1()",TickmarkStyle.class.getName()+"."+"getTickmark08_2()",TickmarkStyle.class.getName()+"."+"getTickmark08_3()",TickmarkStyle.class.getName()+"."+"getTickmark08_4()",TickmarkStyle.class.getName()+"."+"getTickmark09_1()",
TickmarkStyle.class.getName()+"."+"getTickmark09_2()",TickmarkStyle.class.getName()+"."+"getTickmark09_3()",TickmarkStyle.class.getName()+"."+"getTickmark09_4()",TickmarkStyle.class.getName()+"."+"getTickmark10_1()",TickmarkStyle.class.getName()+"."+"getTickmark10_2()",TickmarkStyle.class.getName()+"."+"getTickmark10_3()",TickmarkStyle.class.getName()+"."+"getTickmark10_4()",TickmarkStyle.class.getName()+"."+"getTickmark11_1()",TickmarkStyle.class.getName()+"."+"getTickmark11_2()",TickmarkStyle.class.getName()+"."+"getTickmark11_3()",TickmarkStyle.class.getName()+"."+"getTickmark11_4()",
TickmarkStyle.class.getName()+"."+"getTickmark12_1()",TickmarkStyle.class.getName()+"."+"getTickmark12_2()",TickmarkStyle.class.getName()+"."+"getTickmark12_3()",TickmarkStyle.class.getName()+"."+"getTickmark12_4()"};
}
}
