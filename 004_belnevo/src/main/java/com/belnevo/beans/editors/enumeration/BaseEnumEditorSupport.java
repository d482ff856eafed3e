package com.belnevo.beans.editors.enumeration;

import com.belnevo.beans.editors.BasePropertyEditor;

/**
 * An editor that offers a fixed list of values. m_Tags holds the text of each value and
 * m_InitCode the Java expression of it, at the same index; a subclass says at which index the
 * current value stands and which value an index stands for.
 */
public abstract class BaseEnumEditorSupport extends BasePropertyEditor
{
	protected String[] m_Tags;
	protected String[] m_InitCode;

	/** The index of the current value, or -1 where it is none of the listed ones. */
	protected abstract int getValueIndex();

	/** The value listed at an index. */
	protected abstract Object getIndexValue(int index);

	@Override
	public String[] getTags()
	{
		return m_Tags;
	}

	@Override
	public String getAsText()
	{
		int index = getValueIndex();
		return index < 0 ? null : m_Tags[index];
	}

	@Override
	public void setAsText(String text) throws IllegalArgumentException
	{
		for (int i = 0; i < m_Tags.length; i++)
		{
			if (m_Tags[i].equals(text))
			{
				setValue(getIndexValue(i));
				return;
			}
		}
		throw new IllegalArgumentException(text);
	}

	@Override
	public String getJavaInitializationString()
	{
		int index = getValueIndex();
		return index < 0 ? "null" : m_InitCode[index];
	}
}
