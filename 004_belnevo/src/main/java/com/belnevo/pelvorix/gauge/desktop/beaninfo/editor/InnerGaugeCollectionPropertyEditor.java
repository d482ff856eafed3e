/*
 * Edits an InnerGaugeCollection as a list with four add buttons, for radial, horizontal and
 * vertical inner gauges and for a digital panel. Slots 0 to 2 are new buttons whose listeners
 * create the matching gauge and pass it to addGauge; slot 3 is the inherited add button
 * relabelled, and the generic new-item hook supplies an InnerDigitalPanel. The pane is built and
 * configured once on first request, with remove at slot 4. getJavaInitializationString emits a
 * cast plus Serializer.loadObject over the saved collection, or null.
 */
package com.belnevo.pelvorix.gauge.desktop.beaninfo.editor;

import com.belnevo.Serializer;
import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.desktop.InnerBaseGauge;
import com.belnevo.pelvorix.gauge.desktop.InnerDigitalPanel;
import com.belnevo.pelvorix.gauge.desktop.InnerGaugeCollection;
import com.belnevo.pelvorix.gauge.desktop.InnerHorizontalGauge;
import com.belnevo.pelvorix.gauge.desktop.InnerRadialGauge;
import com.belnevo.pelvorix.gauge.desktop.InnerVerticalGauge;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class InnerGaugeCollectionPropertyEditor extends ListEditorSupport {

	@Override
	protected Object getNewCollectionItem() {
		// Returned by the generic new-item hook, matching the Add Digital Panel label on slot 3.
		return new InnerDigitalPanel();
	}

	@Override
	public CollectionPane getCollectionPanel() {
		if (collectionPanel == null) {
			collectionPanel = new InnerGaugeCollectionPane();
			collectionPanel.configurePane();
		}
		return (EditorsListPane) collectionPanel;
	}

	protected class InnerGaugeCollectionPane extends EditorsListPane {

		/**
		 * lastButtonIndex counts the three custom slots ahead of the inherited buttons and is also
		 * the digital panel slot; each index is a constant so it can label a switch case.
		 */
		private final int lastButtonIndex = 3;
		private final int radialIndex = 0;
		private final int horizontalIndex = 1;
		private final int verticalIndex = 2;
		private final int digitalPanelIndex = lastButtonIndex;

		@SuppressWarnings("unused")
		private final String radialLabel = "Add Radial Gauge";
		@SuppressWarnings("unused")
		private final String horizontalLabel = "Add Horizontal Gauge";
		@SuppressWarnings("unused")
		private final String verticalLabel = "Add Vertical Gauge";
		@SuppressWarnings("unused")
		private final String digitalPanelLabel = "Add Digital Panel";

		protected InnerGaugeCollectionPane() {
			super(InnerGaugeCollectionPropertyEditor.this);
		}

		@Override
		public void configurePane() {
			// Remove sits at 4, one past the digital panel slot, and is set before the base setup
			// runs.
			super.setRemoveButtonIndex(lastButtonIndex + 1);
			super.configurePane();
			refreshButtonStates();
		}

		private void refreshButtonStates() {
			// All four add buttons follow the same canAdd answer.
			getButton(radialIndex).setEnabled(canAdd());
			getButton(horizontalIndex).setEnabled(canAdd());
			getButton(verticalIndex).setEnabled(canAdd());
			getButton(digitalPanelIndex).setEnabled(canAdd());
		}

		@Override
		protected int getButtonCount() {
			// Three custom slots plus the base count: if the base reports 2, the pane has 5
			// buttons.
			final int count = lastButtonIndex + super.getButtonCount();
			return count;
		}

		@Override
		protected JButton createButton(int buttonIndex) {
			JButton button;
			switch (buttonIndex) {
			case radialIndex:
				button = new JButton("Add Radial Gauge");
				button.addActionListener(new RadialGaugeButtonListener());
				break;
			case horizontalIndex:
				button = new JButton("Add Horizontal Gauge");
				button.addActionListener(new HorizontalGaugeButtonListener());
				break;
			case verticalIndex:
				button = new JButton("Add Vertical Gauge");
				button.addActionListener(new VerticalGaugeButtonListener());
				break;
			// Index 3 maps to base index 0 (3 minus 3), so this slot holds the base's own first
			// button under a new label.
			case digitalPanelIndex:
				// the inherited add button is reused for digital panels
				button = super.createButton(buttonIndex - lastButtonIndex);
				button.setText("Add Digital Panel");
				break;
			default:
				// Indexes from 4 upward pass to the base unchanged.
				return super.createButton(buttonIndex);
			}
			return button;
		}

		class RadialGaugeButtonListener implements ActionListener {

			public void actionPerformed(ActionEvent e) {
				addGauge(createRadialGauge());
			}
		}

		class HorizontalGaugeButtonListener implements ActionListener {

			public void actionPerformed(ActionEvent e) {
				addGauge(createHorizontalGauge());
			}
		}

		class VerticalGaugeButtonListener implements ActionListener {

			public void actionPerformed(ActionEvent e) {
				addGauge(createVerticalGauge());
			}
		}

		protected void addGauge(InnerBaseGauge gauge) {
			// Appends and selects the last row; with two gauges already listed, the new one is
			// selected at index 2.
			getListModel().add(gauge);
			getList().setSelectedIndex(getListModel().getSize() - 1);
		}

		protected InnerBaseGauge createRadialGauge() {
			return new InnerRadialGauge();
		}

		protected InnerBaseGauge createHorizontalGauge() {
			return new InnerHorizontalGauge();
		}

		protected InnerBaseGauge createVerticalGauge() {
			return new InnerVerticalGauge();
		}

		@Override
		protected JButton getButton(int buttonIndex) {
			// Slots 0 to 3 come straight from the button array in order; other indexes go to the
			// base lookup.
			if (buttonIndex == radialIndex) {
				return getButtons()[0];
			}
			if (buttonIndex == horizontalIndex) {
				return getButtons()[1];
			}
			if (buttonIndex == verticalIndex) {
				return getButtons()[2];
			}
			if (buttonIndex == digitalPanelIndex) {
				return getButtons()[3];
			}
			return super.getButton(buttonIndex);
		}
	}

	@Override
	public String getJavaInitializationString() {
		return InnerGaugeCollectionPropertyEditor.toInitializationString((InnerGaugeCollection) getValue());
	}

	public static final String toInitializationString(InnerGaugeCollection value) {
		if (value == null) {
			return "null";
		}
		StringBuilder builder = new StringBuilder();
		builder.append('(').append("com.belnevo.pelvorix.gauge.desktop.InnerGaugeCollection").append(')');
		builder.append("com.belnevo.Serializer.loadObject(");
		builder.append(Serializer.saveObject(value));
		builder.append(')');
		return builder.toString();
	}
}
