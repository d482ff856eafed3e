package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Windows.Forms.Menu;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

/**
 * An owner-drawn menu item: it measures itself through onMeasureItem(MeasureItemEventArgs) and
 * draws itself through onDrawItem(DrawItemArgs); choosing it calls onClick(EventArgs). Shown as a
 * Swing menu entry (a submenu when it has items of its own).
 */
public class OwnerDrawMenuItem extends Menu
{
	private boolean barBreak;
	private boolean ownerDraw;
	private boolean checked;

	/** BarBreak: the item starts a new column. */
	public void setBarBreak(Boolean value)
	{
		barBreak = value.mValue;
	}

	/** OwnerDraw. */
	public void setOwnerDraw(Boolean value)
	{
		ownerDraw = value.mValue;
	}

	/** Checked. */
	public void setChecked(Boolean value)
	{
		checked = value.mValue;
	}

	/** OnClick. */
	protected void onClick(EventArgs e)
	{
	}

	/** OnDrawItem. */
	protected void onDrawItem(DrawItemArgs e)
	{
	}

	/** OnMeasureItem. */
	protected void onMeasureItem(MeasureItemEventArgs e)
	{
	}

	/** The context menu this item is in (GetContextMenu), or null. */
	public CommandMenu getContextMenu()
	{
		Menu m = getParentMenu();
		while (m != null && !(m instanceof CommandMenu))
			m = m.getParentMenu();
		return (CommandMenu) m;
	}

	/** The Swing entry for this item, at position index of its menu. */
	JMenuItem toSwing(final int index)
	{
		final OwnerDrawMenuItem item = this;
		JMenuItem entry = getMenuItems().toList().isEmpty() ? new JMenuItem() {
			@Override
			public Dimension getPreferredSize()
			{
				return item.measure(this, index);
			}

			@Override
			protected void paintComponent(Graphics g)
			{
				item.draw((Graphics2D) g, this, index);
			}
		} : new JMenu() {
			@Override
			public Dimension getPreferredSize()
			{
				return item.measure(this, index);
			}

			@Override
			protected void paintComponent(Graphics g)
			{
				item.draw((Graphics2D) g, this, index);
			}
		};
		if (entry instanceof JMenu)
		{
			int i = 0;
			for (Menu child : getMenuItems().toList())
				((JMenu) entry).add(((OwnerDrawMenuItem) child).toSwing(i++));
		}
		else
			entry.addActionListener(ev -> item.onClick(EventArgs.EMPTY));
		entry.setSelected(checked);
		return entry;
	}

	private Dimension measure(JComponent c, int index)
	{
		if (!ownerDraw)
			return new Dimension(16, 16);
		// Items are measured before their menu shows, when the entry has no graphics of its own yet.
		Graphics2D g = c.getGraphics() != null ? (Graphics2D) c.getGraphics() : new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB).createGraphics();
		MeasureItemEventArgs e = new MeasureItemEventArgs(new Canvas(g), new Int32(index), new Int32(c.getFontMetrics(c.getFont()).getHeight()));
		onMeasureItem(e);
		return new Dimension(e.getItemWidth().mValue, e.getItemHeight().mValue);
	}

	private void draw(Graphics2D g, JMenuItem c, int index)
	{
		DrawItemStateKind.Value state = c.isArmed() || c.isSelected()
			? DrawItemStateKind.Selected.mUnderlyingValue : DrawItemStateKind.None.mUnderlyingValue;
		onDrawItem(new DrawItemArgs(new Canvas(g), (com.belnevo.sfxnet.System.Drawing.Font) null,
			new Bounds(0, 0, c.getWidth(), c.getHeight()), new Int32(index), state));
	}

	/** Whether the item starts a new column (BarBreak). */
	public boolean isBarBreak()
	{
		return barBreak;
	}
}
