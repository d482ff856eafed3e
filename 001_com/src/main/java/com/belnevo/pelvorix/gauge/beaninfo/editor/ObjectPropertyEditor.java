/*
 * Lets a property value be typed as text and reinterpreted as Integer, Double, Date, Calendar or
 * String, with a combo box offering each interpretation that parsed. The nested ValueConverter
 * parses the text into one slot per type, then compacts the non-null slots into parallel index,
 * value and display-string arrays. The editor tracks the chosen type constant and its position in
 * those arrays. setValue and key releases rebuild the converter and the combo, selecting an item
 * switches the type, and getValue returns the selected entry, pushing dates and their pattern into
 * the DigitalPanel super object.
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.pelvorix.gauge.DigitalPanel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPanel;

public class ObjectPropertyEditor extends com.belnevo.beans.editors.java.lang.ObjectEditor implements ActionListener,
		ItemListener, KeyListener {

/**
 * Lists the converter's type names; setTypes replaces every item, so when given the converter's
 * valid indexes, item i names the type validIndexes[i].
 */
class TypeComboBox extends JComboBox {
	private final ObjectPropertyEditor editor;
	
	public TypeComboBox() {
		super();
		editor= ObjectPropertyEditor.this;
	}
	public void setTypes(int[] types) {
		removeAllItems();
		for (int i= 0; i < types.length; ++i)
			addItem(editor.getConverter().getTypeName(types[i]));
	}
}
/**
 * The type constants below double as indexes into values and TYPE_NAMES, and STRING being the
 * highest constant makes it the last valid entry.
 */
static class ValueConverter {
	public static final int INT= 0;
	public static final int DOUBLE= 1;
	public static final int DATE= 2;
	public static final int CALENDAR= 3;
	public static final int STRING= 4;
	private static String[] TYPE_NAMES= {"Integer","Double","Date","Calendar","String"};

	private int[] validIndexes;
	/**
	 * One slot per type constant, null where the text did not parse as that type.
	 */
	private Object[] values= {null,null,null,null,null};
	private Object[] validValues;
	private String[] validStrings;

	// Number format patterns
	private static String[] NUMBER_PATTERNS=
		{"",
		 "#.0",
		 "#.00",
		 "#.000",
		 "##.0",
		 "##.00",
		 "##.000",
		};
	/**
	 * Static, so setNumberPatternsList replaces the list for every converter.
	 */
	private static List numberPatternsList= new ArrayList(Arrays.asList(NUMBER_PATTERNS));

	// Formats for parsing string representation of dates
	private static String[] DATE_PATTERNS=
		{"",
		 "EEE MMM  d kk:mm:ss zzz yyyy",
		 "EEE MMM dd kk:mm:ss zz yyyy",
		 "EEE, dd MMMM yyyy kk:mm:ss",
		 "EEE, d MMM yyyy kk:mm:ss z",
		 "EEE, d MMM yy kk:mm:ss z",
		 ((SimpleDateFormat)SimpleDateFormat.getDateInstance(DateFormat.FULL)).toPattern(),
		 "yyyy-MM-dd'T'kk:mm:ss'Z'",
		 "yyyy-MM-dd'T'kk:mm:ssz",
		 "yyyy-MM-dd'T'kk:mm:ss",
		 ((SimpleDateFormat)SimpleDateFormat.getDateInstance(DateFormat.LONG)).toPattern(),
		 ((SimpleDateFormat)SimpleDateFormat.getDateInstance()).toPattern(),
		 ((SimpleDateFormat)SimpleDateFormat.getInstance()).toPattern(),
		 "dd.MM.yyyy kk:mm:ss",
		 "dd.MM.yyyy",
		 "dd.MM.yy",
		 "d.M.yy",
		 "-yy-MM",
		 "-yyMM",
		 "yyyy-MM-dd",
		 ((SimpleDateFormat)SimpleDateFormat.getDateInstance(DateFormat.SHORT)).toPattern(),
		 ((SimpleDateFormat)SimpleDateFormat.getDateInstance(DateFormat.MEDIUM)).toPattern(),
		 "yy-MM-dd",
		 "yyyy-MM",
		 "yyyy-D",
		 "yyyyMMdd",
		 "yyMMdd",
		 "-yyMM",
		 "yyyy",
		 "yyD",
	};
	/**
	 * Tried in order by parseDate and the first pattern that parses wins, so earlier entries take
	 * priority; static, so setDatePatternsList changes it for every converter and for getValue.
	 */
	private static List datePatternsList= new ArrayList(Arrays.asList(DATE_PATTERNS));

	/**
	 * Position in datePatternsList of the pattern that last parsed a date, or -1 when none did.
	 */
	private int dateIndex= -1;
	
	// needed to access Superobject
	private ObjectPropertyEditor owner= null;
	
/**
 *  Try to parse string representation of the value to set it into
 *  certain type
 */
public Object parseString(String txt) {
	return new String(txt);
}
public Object parseInteger(String txt) {
	try {
		return Integer.valueOf(txt);
	} catch (Exception ex) {
		return null;
	}
}
public Object parseDouble(String txt) {
	try {
		return Double.valueOf(txt);
	} catch (Exception ex) {
		return null;
	}
}
/**
 * Applies each pattern to one SimpleDateFormat; a failed parse throws, resets dateIndex and moves
 * on, and if every pattern fails the result is null.
 */
public Date parseDate(String txt) {
	SimpleDateFormat sdf= new SimpleDateFormat();
	int i= 0;
	while (i < datePatternsList.size()) {
		try {
			sdf.applyPattern(datePatternsList.get(i).toString());
			Date d= sdf.parse(txt);
			dateIndex= i;
			return d;
		} catch (Exception ex) {
			dateIndex= -1;
			++i;
		}
	}
	return null;
}
public Calendar parseCalendar(String txt) {
	Date d= parseDate(txt);
	if (d == null)
		return null;
	Calendar cal= Calendar.getInstance();
	cal.setTime(d);
	return cal;
}
/**
 * Store values of different semantics:
 * try to parse them from string interpretation
 */
private void parseAll(String txt) {
	values[INT]= parseInteger(txt);
	values[DOUBLE]= parseDouble(txt);
	values[DATE]= parseDate(txt);
	values[CALENDAR]= parseCalendar(txt);
	values[STRING]= parseString(txt);
	// A decimal such as "2.5" fails Integer.valueOf but gives Double 2.5, so the integer slot is
	// filled with its truncation, 2.
	if (values[INT] == null && values[DOUBLE] != null)
		values[INT]= new Integer(((Double)values[DOUBLE]).intValue());
	else if (values[DOUBLE] == null && values[INT] != null)
		values[INT]= new Double(((Integer)values[INT]).doubleValue());
}

/**
 * Reads the value format from the owner's super object, so setOwner must run first; a null or
 * empty pattern falls back to the default date format.
 */
private String formatDate(Date date) {
	SimpleDateFormat sdf;
	String pattern= ((DigitalPanel)fetchSuperObject(owner)).getValueFormat();
	if (pattern == null || pattern.length() < 1)
		return DateFormat.getDateInstance().format(date);
	else {
		sdf= new SimpleDateFormat(pattern);
		return sdf.format(date);
	}
}
/**
 * Calendars become Dates and dates are rendered with formatDate before reparsing, so every
 * interpretation comes from the text the field would show; a null argument throws at toString.
 */
private void setFromObject(Object o) {
	if (o instanceof Calendar)
		o= ((Calendar)o).getTime();
	String txt;
	if (o instanceof Date)
		txt= formatDate((Date)o);
	else
		txt= o.toString();
	parseAll(txt);
}
/**
 * Counts the non-null slots, then copies them in ascending type order into three parallel arrays;
 * for example, filled INT, DOUBLE and STRING slots give validIndexes {0, 1, 4}. Non-null text
 * always fills the STRING slot, so there is at least one entry.
 */
private void rebuildValidEntries() {
	int cnt= 0;
	for (int i= 0; i < values.length; ++i) {
		if (values[i] == null)
			continue;
		++cnt;
	}
	validIndexes= new int[cnt];
	validValues= new Object[cnt];
	validStrings= new String[cnt];
	int pos= 0;
	for (int i= 0; i < values.length; ++i) {
		if (values[i] == null)
			continue;
		validIndexes[pos]= i;
		validValues[pos]= values[i];
		if (values[i] instanceof Calendar)
			validStrings[pos]= formatDate(((Calendar)values[i]).getTime());
		else if (values[i] instanceof Date)
			validStrings[pos]= formatDate((Date)values[i]);
		else
			validStrings[pos]= values[i].toString();
		++pos;
	}
}
public String getTypeName(int type) {
	if (type < 0 || type > TYPE_NAMES.length-1)
		throw new ArrayIndexOutOfBoundsException();
	return TYPE_NAMES[type];
}
public void setText2(String txt) {
	parseAll(txt);
	rebuildValidEntries();
}
public void setValue2(Object v) {
	setFromObject(v);
	rebuildValidEntries();
}
public int[] getValidIndexes() {
	return validIndexes;
}
public int getValidIndex(int index) {
	if (index < 0 || index > validIndexes.length-1)
		throw new ArrayIndexOutOfBoundsException();
	return validIndexes[index];
}
public Object[] getValidValues() {
	return validValues;
}
public Object getValidValue(int index) {
	if (index < 0 || index > validValues.length-1)
		throw new ArrayIndexOutOfBoundsException();
	return validValues[index];
}
public String[] getValidStrings() {
	return validStrings;
}
public String getValidString(int index) {
	if (index < 0 || index > validStrings.length-1)
		throw new ArrayIndexOutOfBoundsException();
	return validStrings[index];
}
/**
 * Any other class, and null, count as STRING.
 */
public int typeOf(Object value) {
	if (value instanceof Integer)
		return INT;
	else if (value instanceof Double)
		return DOUBLE;
	else if (value instanceof Date)
		return DATE;
	else if (value instanceof Calendar)
		return CALENDAR;
	else
		return STRING;
}
/**
 * Maps a type constant to its position in the compact arrays and combo box, or -1 if that type did
 * not parse.
 */
public int indexOfValid(int type) {
	for (int i= 0; i < validIndexes.length; ++i)
		if (validIndexes[i] == type)
			return i;
	return -1;
}
/**
 * Keeps the current type while the text still parses as it; otherwise takes the lowest type that
 * did, so typing letters into a Double value moves to the first non-null slot.
 */
public int resolveType(int type) {
	if (values[type] != null)
		return type;
	for (int i= 0; i < values.length; ++i)
		if (values[i] != null)
			return i;
	return STRING;
}
public List getDatePatternsList() {
	return datePatternsList;
}
public void setDatePatternsList(List patternsList) {
	datePatternsList= patternsList;
}
public List getNumberPatternsList() {
	return numberPatternsList;
}
public void setNumberPatternsList(List patternsList) {
	numberPatternsList= patternsList;
}
static int dateIndexOf(ValueConverter vc) {
	return vc.dateIndex;
}
static List getDatePatterns() {
	return datePatternsList;
}
/**
 * Must precede any call that formats a date, since formatDate reaches the panel through the owner.
 */
static ObjectPropertyEditor setOwner(ValueConverter vc, ObjectPropertyEditor owner) {
	vc.owner= owner;
	return owner;
}
static int[] validIndexesOf(ValueConverter vc) {
	return vc.validIndexes;
}
}
private TypeComboBox typeCombo= null;
private ValueConverter converter;
/**
 * valueType is a type constant; valueIndex is its position in the valid arrays, which matches the
 * combo's item index.
 */
private int valueType;
private int valueIndex;


public ObjectPropertyEditor() {
	super();
	getInputTextField().addKeyListener(this);
	getTypeCombo().addItemListener(this);
}
protected ValueConverter getConverter() {
	if (converter == null)
		converter= new ValueConverter();
	return converter;
}
protected TypeComboBox getTypeCombo() {
	if (typeCombo == null)
		typeCombo= new TypeComboBox();
	return typeCombo;
}
/**
 * For dates parsed by a known pattern, also writes the value and that pattern into the
 * DigitalPanel, so the panel shows the date in the form it was typed.
 */
public Object getValue() {
	Object v= getConverter().getValidValue(valueIndex);
	if (v instanceof Date || v instanceof Calendar) {
		int dateIndex= ValueConverter.dateIndexOf(getConverter());
		if (dateIndex != -1) {
			String valueFormat= ValueConverter.getDatePatterns().get(ValueConverter.dateIndexOf(getConverter())).toString();
			DigitalPanel dp= (DigitalPanel)getSuperObject();
			if (v instanceof Date)
				dp.setValue((Date)v);
			if (v instanceof Calendar)
				dp.setValue((Calendar)v);
			dp.setValueFormat(valueFormat);
		}
	}
	return v;
}
/**
 * The owner is set before setValue2 because parsing dates calls formatDate; the item listener is
 * removed while the combo is rebuilt so setTypes and setSelectedIndex do not trigger
 * itemStateChanged. The value's own type must be among the valid ones, as getValidString rejects
 * -1.
 */
public void setValue(Object v) {
	super.setValue(v);
	ValueConverter.setOwner(getConverter(), this);
	getConverter().setValue2(v);
	valueType= getConverter().typeOf(v);
	valueIndex= getConverter().indexOfValid(valueType);
	getInputTextField().setText(getConverter().getValidString(valueIndex));
	getTypeCombo().removeItemListener(this);
	refreshTypeCombo(valueIndex);
	getTypeCombo().addItemListener(this);
}
private void refreshTypeCombo(int selectedIndex) {
	getTypeCombo().setTypes(getConverter().getValidIndexes());
	if (selectedIndex != -1)
		getTypeCombo().setSelectedIndex(selectedIndex);
	// A single valid entry leaves nothing to choose, so the combo is hidden.
	if (getConverter().getValidIndexes().length <= 1)
		getTypeCombo().setVisible(false);
	else
		getTypeCombo().setVisible(true);
}

public void actionPerformed(ActionEvent e) {
	firePropertyChange();
}
protected void addCustomComponents(JPanel panel) {
	super.addCustomComponents(panel);
	panel.add(typeCombo);
}
public void keyPressed(KeyEvent e) {
}
/**
 * Each key release reparses the whole text, keeps the chosen type if it still applies, refreshes
 * the combo and fires a change with the item listener detached.
 */
public void keyReleased(KeyEvent e) {
	ValueConverter.setOwner(getConverter(), this);
	getConverter().setText2(getInputTextField().getText());
	valueType= getConverter().resolveType(valueType);
	valueIndex= getConverter().indexOfValid(valueType);
	getTypeCombo().removeItemListener(this);
	refreshTypeCombo(valueIndex);
	firePropertyChange();
	getTypeCombo().addItemListener(this);
}
public void keyTyped(KeyEvent e) {
}
public void itemStateChanged(ItemEvent e) {
	int index= getTypeCombo().getSelectedIndex();
	// Index -1 means no selection and is ignored; otherwise the combo index is the compact
	// position, so validIndexes gives the type.
	if (index >= 0) {
		valueIndex= index;
		valueType= ValueConverter.validIndexesOf(getConverter())[valueIndex];
		getTypeCombo().removeItemListener(this);
		firePropertyChange();
		getTypeCombo().addItemListener(this);
	}
}
	
	
static Object fetchSuperObject(ObjectPropertyEditor ope) {
	return ope.getSuperObject();
}
}
