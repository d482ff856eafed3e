/*
 * Builds a CommandMenu of owner-drawn items and turns an item into its Swing entry with toSwing.
 * The test checks that the entry's size comes from onMeasureItem, that its painting comes from
 * onDrawItem with the armed state reported as Selected, and that a click reaches onClick on that
 * item alone. Items link upward through their menu collections, so an item nested deeper still
 * finds the root menu. A second test shows the menu with no control.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;
import java.awt.image.BufferedImage;

import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

/** The owner-drawn context menu the desktop command menus (CommandItem) are built on, shown through Swing. */
public class DesktopMenuRuntimeTest
{
	/** Measures itself 40 x 18, paints itself red when selected, black otherwise, and counts clicks. */
	static class Item extends OwnerDrawMenuItem
	{
		int clicks;

		Item()
		{
			// Turns on owner draw, which the test relies on for the measured size and the painted
			// colours.
			setOwnerDraw(new com.belnevo.sfxnet.System.Boolean(true));
		}

		@Override
		protected void onMeasureItem(MeasureItemEventArgs e)
		{
			e.setItemHeight(new Int32(18));
			e.setItemWidth(new Int32(40));
		}

		@Override
		protected void onDrawItem(DrawItemArgs e)
		{
			java.awt.Color c = e.getState().mValue == DrawItemStateKind.Selected.mUnderlyingValue.mValue ? java.awt.Color.RED : java.awt.Color.BLACK;
			e.getGraphics().getGraphics2D().setColor(c);
			e.getGraphics().getGraphics2D().fillRect(0, 0, e.getBounds().getWidth().mValue, e.getBounds().getHeight().mValue);
		}

		@Override
		protected void onClick(EventArgs e)
		{
			clicks++;
		}
	}

	@Test
	public void ownerDrawnItemsMeasurePaintAndClickThroughTheirSwingEntries()
	{
		CommandMenu menu = new CommandMenu();
		Item parent = new Item();
		Item child = new Item();
		menu.getMenuItems().add(parent);
		parent.getMenuItems().add(child);
		// The child sits two levels down, yet getContextMenu still returns the root menu through
		// its parent.
		assertSame(menu, child.getContextMenu());

		// An item that has children becomes a JMenu, and its submenu holds the child's entry at
		// index 0.
		JMenuItem parentEntry = parent.toSwing(0);
		assertTrue(parentEntry instanceof JMenu);
		JMenuItem childEntry = ((JMenu) parentEntry).getItem(0);
		assertEquals(new Dimension(40, 18), childEntry.getPreferredSize());

		BufferedImage image = new BufferedImage(40, 18, BufferedImage.TYPE_INT_RGB);
		childEntry.setSize(40, 18);
		childEntry.paint(image.createGraphics());
		// Before arming, the centre pixel is black. The mask drops the alpha byte that getRGB
		// includes.
		assertEquals(0x000000, image.getRGB(20, 9) & 0xFFFFFF);
		// Arming the entry makes onDrawItem see the Selected state, which turns the same pixel
		// red.
		childEntry.setArmed(true);
		childEntry.paint(image.createGraphics());
		assertEquals(0xFF0000, image.getRGB(20, 9) & 0xFFFFFF);

		// The click on the child reaches only the child's onClick, and the parent's count stays 0.
		childEntry.doClick(0);
		assertEquals(1, child.clicks);
		assertEquals(0, parent.clicks);
	}

	@Test
	public void showingWithoutAControlShowsNothingButRemembersTheSource()
	{
		CommandMenu menu = new CommandMenu();
		menu.getMenuItems().add(new Item());
		// Showing with a null control displays nothing, and the test expects the source control
		// read back afterwards to be null.
		menu.show(null, new java.awt.Point(0, 0));
		assertNull(menu.getSourceControl());
	}
}
