/*
 * Edits a list of nested gauges in a collection pane with four add buttons at positions 0 to 3,
 * for radial, horizontal and vertical gauges and a digital panel, and Remove moved to position 4.
 * The radial, horizontal and vertical buttons each create their gauge through a factory method and
 * pass it to addGauge, which appends and selects it. After setup, all four add buttons are enabled
 * or disabled together from canAdd().
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.InnerBaseGauge;
import com.belnevo.pelvorix.gauge.InnerDigitalPanel;
import com.belnevo.pelvorix.gauge.InnerHorizontalGauge;
import com.belnevo.pelvorix.gauge.InnerRadialGauge;
import com.belnevo.pelvorix.gauge.InnerVerticalGauge;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class InnerGaugeCollectionPropertyEditor extends ListEditorSupport{
    /**
     * Returns an InnerDigitalPanel as the list's new item; the digital-panel button below is the
     * base pane's own button rather than one with a listener here.
     */
    protected Object getNewCollectionItem(){
        return new InnerDigitalPanel();
    }

    protected class InnerGaugeCollectionPane extends EditorsListPane{
        private final int  LAST_ADD_INDEX = 3;

        private final int  RADIAL_INDEX = 0;
        private final int  HORIZONTAL_INDEX = 1;
        private final int  VERTICAL_INDEX = 2;
        private final int  DIGITAL_PANEL_INDEX = 3;

		private final String    RADIAL_LABEL = "Add Radial Gauge";
		private final String    HORIZONTAL_LABEL = "Add Horizontal Gauge";
		private final String    VERTICAL_LABEL = "Add Vertical Gauge";
		private final String    DIGITAL_PANEL_LABEL = "Add Digital Panel";

		class RadialGaugeButtonListener implements ActionListener{
			public void actionPerformed(ActionEvent event){
				addGauge(createRadialGauge());
			}
        }

		class HorizontalGaugeButtonListener implements ActionListener{
			public void actionPerformed(ActionEvent event){
				addGauge(createHorizontalGauge());
			}
        }

		class VerticalGaugeButtonListener implements ActionListener{
			public void actionPerformed(ActionEvent event){
				addGauge(createVerticalGauge());
			}
        }

        protected InnerGaugeCollectionPane(){
            super();
        }

        public void configurePane(){
            // Remove follows the last add button, at 3 + 1 = 4, and is set before the base setup
            // runs.
            super.setRemoveButtonIndex(LAST_ADD_INDEX + 1);
            super.configurePane();
            updateAddButtons();
        }

        private void updateAddButtons(){
            getButton(RADIAL_INDEX).setEnabled(canAdd());
            getButton(HORIZONTAL_INDEX).setEnabled(canAdd());
            getButton(VERTICAL_INDEX).setEnabled(canAdd());
            getButton(DIGITAL_PANEL_INDEX).setEnabled(canAdd());
        }

        protected int getButtonCount(){
            return super.getButtonCount() + LAST_ADD_INDEX;
        }

        protected JButton createButton(int index){
            JButton button = null;
            switch(index){
            case RADIAL_INDEX:
                button = new JButton(RADIAL_LABEL);
			    button.addActionListener(new RadialGaugeButtonListener());
                break;

			case HORIZONTAL_INDEX:
                button = new JButton(HORIZONTAL_LABEL);
			    button.addActionListener(new HorizontalGaugeButtonListener());
                break;

			case VERTICAL_INDEX:
                button = new JButton(VERTICAL_LABEL);
			    button.addActionListener(new VerticalGaugeButtonListener());
                break;

			// Builds the base pane's button for position 3 - 3 = 0 and only relabels it, so it
			// keeps whatever action the base button carries.
			case DIGITAL_PANEL_INDEX:
                button = super.createButton(index - DIGITAL_PANEL_INDEX);
                button.setText(DIGITAL_PANEL_LABEL);
                break;


            // Positions other than 0 to 3 go to the base pane with the index unchanged, so
            // position 4 asks the base for its button 4.
            default:
                return super.createButton(index);
            }
            return button;
        }

        /**
         * Appends at the end, so the new gauge sits at getSize() - 1 and becomes the selection.
         */
        protected void addGauge(InnerBaseGauge gauge){
            getListModel().add(gauge);
            getList().setSelectedIndex(getListModel().getSize() - 1);
        }

        protected InnerBaseGauge createRadialGauge(){
            return new InnerRadialGauge();
        }

        protected InnerBaseGauge createHorizontalGauge(){
            return new InnerHorizontalGauge();
        }

        protected InnerBaseGauge createVerticalGauge(){
            return new InnerVerticalGauge();
        }

        /**
         * The four add buttons are read directly from the button array by position; any other
         * index is left to the base pane.
         */
        protected JButton getButton(int index){
            if(index == RADIAL_INDEX)
                return getButtons()[RADIAL_INDEX];
			else if(index == HORIZONTAL_INDEX)
				return getButtons()[HORIZONTAL_INDEX];
			else if(index == VERTICAL_INDEX)
				return getButtons()[VERTICAL_INDEX];
			else if(index == DIGITAL_PANEL_INDEX)
				return getButtons()[DIGITAL_PANEL_INDEX];
			else
	            return super.getButton(index);
        }
    }

    public InnerGaugeCollectionPropertyEditor(){
    }

    public CollectionPane getCollectionPanel(){
		if(collectionPanel == null){
			collectionPanel = new InnerGaugeCollectionPane();
	        collectionPanel.configurePane();
        }
        return (EditorsListPane)collectionPanel;
    }
}
