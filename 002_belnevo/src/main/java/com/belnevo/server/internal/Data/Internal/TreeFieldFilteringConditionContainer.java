package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Data.DataField;
import com.belnevo.server.internal.Data.DataFieldCollection;
import com.belnevo.server.internal.Data.Expressions.IFilteringCondition;

/**
 * One condition of a field's filter: the field's value compared with a given value by an operator
 * (0 equal, 1 not equal, 2 less, 3 less or equal, 4 greater, 5 greater or equal, 6 contains,
 * 7 starts with, 8 ends with). Numbers compare as numbers, other values by their text; a condition
 * without a value keeps every item.
 */
public class TreeFieldFilteringConditionContainer extends com.belnevo.sfxnet.System.Object implements IFilteringCondition
{
	private DataField field;
	private int operator;
	private java.lang.Object value;

	public TreeFieldFilteringConditionContainer()
	{
	}

	public TreeFieldFilteringConditionContainer(DataField field, int operator, java.lang.Object value)
	{
		this.field = field;
		this.operator = operator;
		this.value = value;
	}

	public DataField getField()
	{
		return field;
	}

	public void setField(DataField value)
	{
		field = value;
	}

	public int getOperator()
	{
		return operator;
	}

	public void setOperator(int value)
	{
		operator = value;
	}

	public java.lang.Object getValue()
	{
		return value;
	}

	public void setValue(java.lang.Object value)
	{
		this.value = value;
	}

	/** A condition of its own with the same field, operator and value. */
	public TreeFieldFilteringConditionContainer copy()
	{
		return new TreeFieldFilteringConditionContainer(field, operator, value);
	}

	/** Whether the field's value of an item (value) passes this condition. */
	public boolean matches(java.lang.Object value, DataFieldCollection fields)
	{
		if (this.value == null)
			return true;
		String actual = text(value);
		String wanted = text(this.value);
		switch (operator)
		{
		case 6:
			return actual.contains(wanted);
		case 7:
			return actual.startsWith(wanted);
		case 8:
			return actual.endsWith(wanted);
		default:
			int order = compare(actual, wanted);
			switch (operator)
			{
			case 1: return order != 0;
			case 2: return order < 0;
			case 3: return order <= 0;
			case 4: return order > 0;
			case 5: return order >= 0;
			default: return order == 0;
			}
		}
	}

	private static String text(java.lang.Object value)
	{
		if (value == null)
			return "";
		return value instanceof com.belnevo.sfxnet.System.Object ? ((com.belnevo.sfxnet.System.Object) value).ToString() : value.toString();
	}

	private static int compare(String a, String b)
	{
		try
		{
			return Double.compare(Double.parseDouble(a.trim()), Double.parseDouble(b.trim()));
		}
		catch (NumberFormatException e)
		{
			return a.compareTo(b);
		}
	}
}
