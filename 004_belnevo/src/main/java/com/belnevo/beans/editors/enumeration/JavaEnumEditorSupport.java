package com.belnevo.beans.editors.enumeration;

/**
 * Edits a Java enum property; m_enumValues lists the constants in the order of m_Tags.
 */
public class JavaEnumEditorSupport<E extends Enum<E>> extends BaseEnumEditorSupport
{
	protected Enum<E>[] m_enumValues;

	@Override
	protected int getValueIndex()
	{
		Object value = getValue();
		for (int i = 0; i < m_enumValues.length; i++)
		{
			if (m_enumValues[i] == value)
				return i;
		}
		return -1;
	}

	@Override
	protected Object getIndexValue(int index)
	{
		return m_enumValues[index];
	}
}
