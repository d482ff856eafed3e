package com.belnevo.beans.editors.enumeration;

/**
 * Edits an int property that takes one of a few constants; m_IntValues lists them in the order of
 * m_Tags. The value is an Integer.
 */
public class IntegerEnumEditorSupport extends BaseEnumEditorSupport
{
	protected int[] m_IntValues;

	@Override
	protected int getValueIndex()
	{
		Object value = getValue();
		if (!(value instanceof Number))
			return -1;
		int intValue = ((Number)value).intValue();
		for (int i = 0; i < m_IntValues.length; i++)
		{
			if (m_IntValues[i] == intValue)
				return i;
		}
		return -1;
	}

	@Override
	protected Object getIndexValue(int index)
	{
		return Integer.valueOf(m_IntValues[index]);
	}
}
