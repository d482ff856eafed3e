/*
 * Edits a list of indicators in a collection pane that puts Add Needle and Add Marker buttons at
 * positions 0 and 1, ahead of the inherited buttons, with Remove moved to position 2. Each add
 * appends a new Needle or Marker and selects it. The pane protects indicators whose isMain() is
 * true: such an item cannot be removed or moved down, and no item can move up past one. After each
 * move, remove or control refresh, both add buttons are enabled or disabled from canAdd().
 */
package com.belnevo.pelvorix.gauge.beaninfo.editor;

import com.belnevo.beans.editors.ListEditorSupport;
import com.belnevo.beans.list.CollectionPane;
import com.belnevo.pelvorix.gauge.Indicator;
import com.belnevo.pelvorix.gauge.Marker;
import com.belnevo.pelvorix.gauge.Needle;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

public class IndicatorCollectionPropertyEditor extends ListEditorSupport{
    protected Object getNewCollectionItem(){
        return new Marker();
    }

    protected class IndicatorsCollectionPane extends EditorsListPane{
        private final int  NEEDLE_INDEX = 0;
        private final int  MARKER_INDEX = 1;

        private final int  LAST_ADD_INDEX = 1;
		private final String    NEEDLE_LABEL = "Add Needle";
		private final String    MARKER_LABEL = "Add Marker";

		class NeedleButtonListener implements ActionListener{
			public void actionPerformed(ActionEvent event){
				addNeedle();
			}
        }

		class MarkerButtonListener implements ActionListener{
			public void actionPerformed(ActionEvent event){
				addMarker();
			}
        }

        protected IndicatorsCollectionPane(){
            super();
        }

        public void configurePane(){
            // Remove goes to position 2, right after the two add buttons; the index is set before
            // the base setup runs, and the add buttons are synced with canAdd() once that setup
            // has finished.
            super.setRemoveButtonIndex(LAST_ADD_INDEX + 1);
            super.configurePane();
            updateAddButtons();
        }

        private void updateAddButtons(){
            getButton(NEEDLE_INDEX).setEnabled(canAdd());
            getButton(MARKER_INDEX).setEnabled(canAdd());
        }

        protected int getButtonCount(){
            return super.getButtonCount() + LAST_ADD_INDEX;
        }

        /**
         * Positions 0 and 1 get the needle and marker buttons with their own listeners; any other
         * position is built by the base pane from the same index.
         */
        protected JButton createButton(int index){
            JButton button = null;
            switch(index){
            case NEEDLE_INDEX:
                button = new JButton(NEEDLE_LABEL);
			    button.addActionListener(new NeedleButtonListener());
                break;

            case MARKER_INDEX:
                button = new JButton(MARKER_LABEL);
				button.addActionListener(new MarkerButtonListener());
                break;

            default:
                return super.createButton(index);
            }
            return button;
        }

        protected void addNeedle(){
            getListModel().add(createNeedle());
            getList().setSelectedIndex(getListModel().getSize() - 1);
        }

        protected void addMarker(){
            getListModel().add(createMarker());
            getList().setSelectedIndex(getListModel().getSize() - 1);
        }

        protected Needle createNeedle(){
            return new Needle();
        }

        protected Marker createMarker(){
            return new Marker();
        }

        /**
         * The two add buttons are read straight from the button array; other positions are
         * resolved by the base pane.
         */
        protected JButton getButton(int index){
            if(index == NEEDLE_INDEX)
                return getButtons()[NEEDLE_INDEX];
            if(index == MARKER_INDEX)
                return getButtons()[MARKER_INDEX];
            return super.getButton(index);
        }

        protected boolean canRemove(){
            if(!super.canRemove())
                return false;
            return !isMainIndicator((Indicator)getCurrentItem());
        }

        /**
         * Blocks moving the selected item above a main indicator: with a main needle at row 0 and
         * a marker selected at row 1, row 0 is checked and the move is refused.
         */
        protected boolean canMoveUp(){
            if(!super.canMoveUp())
                return false;
            int index = getList().getSelectedIndex();
            return !isMainIndicator((Indicator)getListModel().getElementAt(index - 1));
        }

        protected boolean canMoveDown(){
            if(!super.canMoveDown())
                return false;
            return !isMainIndicator((Indicator)getCurrentItem());
        }

        /**
         * A null item counts as not main, leaving the decision to the base rules.
         */
        protected boolean isMainIndicator(Indicator indicator){
            if(indicator == null)
                return false;
            return indicator.isMain();
        }

        /**
         * The guard is repeated here so the main-indicator rules hold however this method is
         * reached; the add buttons are refreshed after the move.
         */
        protected void moveUpCurrent(){
            if(!canMoveUp())
                return;
            super.moveUpCurrent();
            updateAddButtons();
        }

        protected void moveDownCurrent(){
            if(!canMoveDown())
                return;
            super.moveDownCurrent();
            updateAddButtons();
        }

		protected void removeCurrent(){
			if(!canRemove())
				return;
			super.removeCurrent();
            updateAddButtons();
        }

        protected void updateControls(){
            super.updateControls();
            updateAddButtons();
        }
    }

    public IndicatorCollectionPropertyEditor(){
    }

    public CollectionPane getCollectionPanel(){
		if(collectionPanel == null){
			collectionPanel = new IndicatorsCollectionPane();
	        collectionPanel.configurePane();
        }
        return (EditorsListPane)collectionPanel;
    }
}
