/*
 * Edits a format pattern as text, next to two combo boxes of known date and number patterns.
 * setValue checks the value of the DigitalPanel being edited. A Date or Calendar shows the date
 * combo and sets type 2, an Integer or Double shows the number combo and sets type 0, and anything
 * else hides both. Picking a pattern in the visible combo copies it into the text field and fires
 * a property change.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.internal.PatternComboBox;
import com.belnevo.pelvorix.gauge.DigitalPanel;
import com.belnevo.ui.swing.components.textinput.FormatTextField;
import com.belnevo.ui.swing.components.textinput.InputTextField;

import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JPanel;

public class ValueFormatPropertyEditor extends com.belnevo.beans.editors.java.lang.BasicInputTextFieldEditor implements ActionListener, ItemListener{
	
	private int type = -1;
	private PatternComboBox comboBox1 = null;
	private PatternComboBox comboBox2 = null;
	private FormatTextField formatField = null;
	/**
	 * Both pattern lists come from a new ObjectPropertyEditor's converter, and field initialisers
	 * run before the constructor body, so the combos can be built from them there.
	 */
	private List list1 = new ObjectPropertyEditor().getConverter().getDatePatternsList();
	private List list2 = new ObjectPropertyEditor().getConverter().getNumberPatternsList();
	
	public ValueFormatPropertyEditor(){
		comboBox1 = getDatePatternCombo();
		comboBox2 = getNumberPatternCombo();
		getDatePatternCombo().addItemListener(this);
		getNumberPatternCombo().addItemListener(this);
	}	
	
	protected PatternComboBox getDatePatternCombo() {
		if (comboBox1 == null)
			comboBox1 = new PatternComboBox(list1.toArray());

		return comboBox1;
	}
	
	protected PatternComboBox getNumberPatternCombo() {
		if (comboBox2 == null)
			comboBox2 = new PatternComboBox(list2.toArray());

		return comboBox2;
	}
	
   protected void addCustomComponents(final JPanel jpanel){
     super.addCustomComponents(jpanel);

	 jpanel.add(comboBox1);
	 jpanel.add(comboBox2);	  
   }
 
   /**
    * Does nothing while type is still -1. The combo's listener is removed while the change is
    * fired, so selection changes made in reaction do not re-enter this method.
    */
   public void itemStateChanged(ItemEvent e)
   {
     if (type == 2)
     {
       getInputTextField().setText(comboBox1.getSelectedItem().toString());
       getDatePatternCombo().removeItemListener(this);
       firePropertyChange();
       getDatePatternCombo().addItemListener(this);
     }
     if (type == 0)
     {
       getInputTextField().setText(comboBox2.getSelectedItem().toString());
       getNumberPatternCombo().removeItemListener(this);
       firePropertyChange();
       getNumberPatternCombo().addItemListener(this);
     }
   }
   
   protected String getInputFieldLabelText()
   {
     return "text field";
   }
   
   /**
    * Creates the field on first use but reapplies the current type and both pattern lists on every
    * call, so callers get a field set for the latest type.
    */
   protected InputTextField getInputTextField()
   {
     if (formatField == null)
     {
       formatField = new FormatTextField(this);
     }
     formatField.setType(type);
     formatField.setDatePatternsList(list1);
     formatField.setNumberPatternsList(list2);
     return formatField;
   }
   
   /**
    * The super object must be a DigitalPanel or the cast throws. Each combo's selection is set
    * with its listener removed, so the programmatic selection does not run itemStateChanged and
    * fire a change back.
    */
   public void setValue(Object obj)
   {
     super.setValue(obj);
     Object localObject = DigitalPanel.class.cast(super.getSuperObject()).getValue();
     if (((localObject instanceof Date)) || ((localObject instanceof Calendar)))
     {
       type = 2;
       comboBox1.setVisible(true);
       comboBox2.setVisible(false);
       comboBox1.removeItemListener(this);
       comboBox1.setSelectedItem(getInputTextField().getText());
       comboBox1.addItemListener(this);
     }
     else if (((localObject instanceof Integer)) || ((localObject instanceof Double)))
     {
       type = 0;
       comboBox2.setVisible(true);
       comboBox1.setVisible(false);
       comboBox2.removeItemListener(this);
       comboBox2.setSelectedItem(getInputTextField().getText());
       comboBox2.addItemListener(this);
     }
     else
     {
       comboBox1.setVisible(false);
       comboBox2.setVisible(false);
     }
   }
}
