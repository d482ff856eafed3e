/*
 * Checks the Swing controls behind the property pages. An owner-drawn combo box's renderer must
 * call a DrawItem handler bound by name. Selecting in a combo from code must raise
 * SelectedIndexChanged but not SelectionChangeCommitted. A three-state check box must report only
 * real changes of Checked, and an up-down control must keep its value between its minimum and
 * maximum. Recorder is the handler target, and each test makes its own.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Decimal;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Int32;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JList;

import org.junit.jupiter.api.Test;

/** The Swing controls the desktop chart's property pages are built from. */
class PropertyPageControlsTest
{
	/** Handlers bound by name, as the pages bind theirs. */
	public static class Recorder
	{
		/**
		 * Names of the change events, in the order they arrived.
		 */
		final List<String> events = new ArrayList<String>();
		/**
		 * Indexes of the items the draw handler was asked to paint.
		 */
		final List<Integer> drawn = new ArrayList<Integer>();

		public void changed(com.belnevo.sfxnet.System.Object sender, EventArgs e)
		{
			events.add("changed");
		}

		public void committed(com.belnevo.sfxnet.System.Object sender, EventArgs e)
		{
			events.add("committed");
		}

		public void drawItem(com.belnevo.sfxnet.System.Object sender, DrawItemArgs e)
		{
			drawn.add(e.getIndex().mValue);
			// Fills the whole item bounds with the window-text brush, so any painted pixel shows
			// that the handler ran.
			e.getGraphics().fillRectangle(SystemBrushSet.getWindowText(), e.getBounds().toFloatRect());
		}
	}

	@Test
	void ownerDrawnComboDrawsItsItemsThroughTheHandler()
	{
		Recorder r = new Recorder();
		ComboBoxControl combo = new ComboBoxControl();
		// add returns the new item's index, 0 for the first item and 1 for the second.
		assertEquals(0, combo.getItems().add(new com.belnevo.sfxnet.System.String("Solid")).mValue);
		assertEquals(1, combo.getItems().add(new com.belnevo.sfxnet.System.String("Dash")).mValue);
		// The test relies on the owner-draw fixed mode to route rendering through the DrawItem
		// handler.
		combo.setDrawMode(DrawMode.OwnerDrawFixed.mUnderlyingValue);
		combo.addDrawItem(new DrawItemHandler(r, new com.belnevo.sfxnet.System.String("drawItem")));

		@SuppressWarnings("unchecked")
		JComboBox<java.lang.Object> box = (JComboBox<java.lang.Object>) combo.getComponent();
		// Asks the combo's renderer for item 1 as a list would, not selected and without focus.
		// This is the call through which the handler receives index 1.
		Component item = box.getRenderer().getListCellRendererComponent(new JList<java.lang.Object>(), box.getItemAt(1), 1, false, false);
		item.setSize(40, 10);
		BufferedImage image = new BufferedImage(40, 10, BufferedImage.TYPE_INT_ARGB);
		item.paint(image.getGraphics());

		assertEquals(List.of(1), r.drawn);
		// Reads the alpha byte of the centre pixel. The ARGB image starts fully transparent, so a
		// nonzero alpha means something was painted there.
		assertTrue((image.getRGB(20, 5) >>> 24) != 0, "the handler painted the item");
	}

	@Test
	void selectingByProgramIsNoUserCommit()
	{
		Recorder r = new Recorder();
		ComboBoxControl combo = new ComboBoxControl();
		combo.getItems().add(new Int32(1));
		combo.getItems().add(new Int32(2));
		combo.addSelectedIndexChanged(new NamedEventHandler(r, new com.belnevo.sfxnet.System.String("changed")));
		combo.addSelectionChangeCommitted(new NamedEventHandler(r, new com.belnevo.sfxnet.System.String("committed")));

		// Setting the index from code fires only SelectedIndexChanged, so the committed handler
		// never runs.
		combo.setSelectedIndex(new Int32(1));

		assertEquals(1, combo.getSelectedIndex().mValue);
		assertEquals(List.of("changed"), r.events);
	}

	@Test
	void threeStateBoxCyclesAndReportsCheckedChangesOnly()
	{
		Recorder r = new Recorder();
		CheckBoxControl box = new CheckBoxControl();
		box.setThreeState(new Boolean(true));
		box.addCheckedChanged(new com.belnevo.sfxnet.System.EventHandler(r, new com.belnevo.sfxnet.System.String("changed")));
		javax.swing.JCheckBox swing = (javax.swing.JCheckBox) box.getComponent();

		// Starting unchecked, the clicks move the state to Checked, then Indeterminate, then back
		// to not checked.
		swing.doClick();
		assertEquals(CheckStateKind.Checked.mUnderlyingValue.mValue, box.getCheckState().mValue);
		swing.doClick();
		assertEquals(CheckStateKind.Indeterminate.mUnderlyingValue.mValue, box.getCheckState().mValue);
		// Indeterminate still reads as checked, so only the first click changed Checked so far.
		assertTrue(box.isChecked().mValue);
		assertEquals(1, r.events.size());
		swing.doClick();
		assertFalse(box.isChecked().mValue);
		// Only the first and third clicks changed the Checked value, so the handler ran twice.
		assertEquals(2, r.events.size());
	}

	@Test
	void upDownKeepsItsValueInRange()
	{
		UpDownControl upDown = new UpDownControl();
		// The minimum comes from an Int32 and the maximum from a double, and both become Decimals,
		// which gives a range of -90 to 90.
		upDown.setMinimum(Decimal.fromInt32(new Int32(-90)));
		upDown.setMaximum(new Decimal(90D));
		upDown.setValue(new Decimal(45D));

		// 91 is past the maximum of 90, so the setter throws instead of clamping.
		assertThrows(ArgumentOutOfRangeException.class, () -> upDown.setValue(new Decimal(91D)));
		// Lowering the maximum below the current 45 pulls the value down to 30. The check uses
		// compareTo because BigDecimal equals would also compare the scale.
		upDown.setMaximum(new Decimal(30D));
		assertEquals(0, new BigDecimal(30).compareTo(upDown.getValue().mValue), "a lower maximum pulls the value down");
	}
}
