package com.belnevo.beans.editors.enumeration;

/**
 * Edits a property that takes one of a few objects; m_Values lists them in the order of m_Tags.
 * The current value stands at the index of the listed object equal to it.
 */
public class ObjectEnumEditorSupport extends BaseEnumEditorSupport
{
	protected Object[] m_Values;

	@Override
	protected int getValueIndex()
	{
		Object value = getValue();
		if (value == null)
			return -1;
		for (int i = 0; i < m_Values.length; i++)
		{
			if (value.equals(m_Values[i]))
				return i;
		}
		return -1;
	}

	@Override
	protected Object getIndexValue(int index)
	{
		return m_Values[index];
	}
}
