package com.belnevo.sfxnet.internal;

/**
 * An owner-drawn combo box (.NET's ComboBox with its overridable OnDrawItem): a ComboBoxControl
 * whose items, once an owner-draw mode is set, are drawn by paintListItem, which subclasses
 * implement.
 */
public abstract class ComboListBase extends ComboBoxControl
{
	public ComboListBase()
	{
		addDrawItem(new MethodDelegate(this, "drawListItem", new Class<?>[] { java.lang.Object.class, DrawItemArgs.class }));
	}

	private void drawListItem(java.lang.Object sender, DrawItemArgs e)
	{
		paintListItem(e);
	}

	/**
	 * Draws one item.
	 */
	protected abstract void paintListItem(DrawItemArgs e);
}
