/*
 * Serves one popup that edits either the chart's legend box or its data grid, whichever element
 * the bound data is or wraps. bindData stores the data and runs updateControls, which sets up the
 * selectors and enables the editing controls only while the element is visible. It then loads dock
 * position, border, content layout, font and text color from the matching chart element. Posted
 * values return through LegendBoxLogic into applyLegendSettings, which writes them back with the
 * same codes: content layout 0 spread, 1 near, 2 center, 3 far, and border 0 or 2.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.pelvorix.server.internal.BarHitElement;
import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.DataGrid;
import com.belnevo.pelvorix.server.internal.DockArea;
import com.belnevo.pelvorix.server.internal.DockBorder;
import com.belnevo.pelvorix.server.internal.ChartElement;
import com.belnevo.pelvorix.server.internal.Internal.IAmbient;
import com.belnevo.pelvorix.server.internal.LegendBox;
import com.belnevo.pelvorix.server.internal.MultiButtonControl;
import com.belnevo.pelvorix.server.internal.MultiButtonControl2;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.WebControls.CheckBox;
import com.belnevo.sfxnet.System.Web.UI.WebControls.RadioButton;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

/**
 * Server-side GUI: Legend box menu items.
 */
public class LegendBoxForm extends DropDownMenuForm {
  protected CheckBox showCheckBox = null;
  protected PanelControl menuControls = null;
  protected MultiButtonControl dockSelector = null;
  protected LabelControl alignmentLabel = null;
  protected LabelControl borderLabel = null;
  protected LabelControl positionLabel = null;
  protected FontPicker fontPicker = null;
  protected MultiButtonControl2 borderSelector = null;
  protected LabelControl dockLabel = null;
  protected RadioButton centerRadio = null;
  protected RadioButton farRadio = null;
  protected RadioButton nearRadio = null;
  protected RadioButton spreadRadio = null;

  public LegendBoxForm() {
  }

  @Override
  protected PanelControl getCssStyle() {
    return this.menuControls;
  }

  @Override
  protected Type getLogicType() {
    return Type.fromClass(LegendBoxLogic.class);
  }

  /**
   * Bound data is either a ChartElement or a BarHitElement, in which case its bar is used; any
   * other type fails the cast.
   */
  private ChartElement getDockable() {
    ChartElement bar = null;
    if (this.data instanceof ChartElement) {
      bar = (ChartElement) this.data;
    } else {
      bar = (ChartElement) (com.belnevo.sfxnet.System.Object) ((BarHitElement) this.data).getBar();
    }

    return bar;
  }

  /**
   * Rebuilds the selector cells and the font picker after their state is set, and gives the font
   * picker the chart before it creates its controls.
   */
  private void refreshSubControls() {
    this.dockSelector.addDefaultCells();
    this.borderSelector.buildChildControls();
    this.fontPicker.setChart(super.getChart());
    this.fontPicker.createControls();
  }

  /**
   * Writes posted settings to the legend box or the data grid, whichever the target is; any other
   * element is left unchanged. Each property is set only when it differs from its current value.
   * tempObj follows the same ChartElement or BarHitElement rule as the form's bound data.
   */
  public static void applyLegendSettings(Chart chart, com.belnevo.sfxnet.System.Object tempObj, boolean isVisible, int dockArea, int alignment, int border, Font selectedFont, Color textColor) {

    ChartElement dockable = tempObj instanceof ChartElement ? (ChartElement) tempObj : null;
    if (dockable == null) {
      dockable = (ChartElement) (com.belnevo.sfxnet.System.Object) ((BarHitElement) tempObj).getBar();
    }

    if (dockable instanceof LegendBox) {
      if (chart.getLegendBox().isVisible() != isVisible) {
        chart.getLegendBox().setVisible(isVisible);
      }

      // The dock selector index is compared with getDockSize and applied through setDock. The
      // border code is compared with getDockIndex and applied through setDockBorder, matching how
      // updateControls reads both.
      if (chart.getLegendBox().getDockSize() != dockArea) {
        chart.getLegendBox().setDock(dockArea);
      }

      if (chart.getLegendBox().getContentLayout() != alignment) {
        chart.getLegendBox().setContentLayout(alignment);
      }

      if (chart.getLegendBox().getDockIndex() != border) {
        chart.getLegendBox().setDockBorder(border);
      }

      if (!chart.getLegendBox().getFont().Equals(selectedFont)) {
        // A clone is stored so the element does not keep the caller's Font object.
        chart.getLegendBox().setFont((Font) selectedFont.Clone());
      }

      // The legend box keeps its color in TextColor and the data grid in TextColorData; both are
      // compared as copies.
      if (Color.colorsDiffer(chart.getLegendBox().getTextColor().copyColor(), textColor.copyColor())) {
        chart.getLegendBox().setTextColor(textColor);
      }
    } else if (dockable instanceof DataGrid) {
      if (chart.getDataGrid().isVisible() != isVisible) {
        chart.getDataGrid().setVisible(isVisible);
      }

      if (chart.getDataGrid().getDockSize() != dockArea) {
        chart.getDataGrid().setDock(dockArea);
      }

      if (chart.getDataGrid().getContentLayout() != alignment) {
        chart.getDataGrid().setContentLayout(alignment);
      }

      if (chart.getDataGrid().getDockIndex() != border) {
        chart.getDataGrid().setDockBorder(border);
      }

      if (!chart.getDataGrid().getFont().Equals(selectedFont)) {
        chart.getDataGrid().setFont((Font) selectedFont.Clone());
      }

      if (Color.colorsDiffer(chart.getDataGrid().getTextColorData().copyColor(), textColor.copyColor())) {
        chart.getDataGrid().setTextColorData(textColor);
      }
    }

  }

  /**
   * The border selector offers only codes 0 and 2, the two values LegendBoxLogic can produce from
   * the list index.
   */
  private void configureControls() {
    this.borderSelector.getItems().Add(DockBorder.Underlying.fromInt(0));
    this.borderSelector.getItems().Add(DockBorder.Underlying.fromInt(2));
    this.dockSelector.setLayout(1);
    this.fontPicker.setLayoutMode(1);
    this.borderSelector.setRenderId(1);
    super.getItemIndexes().notEqual(this.showCheckBox, 1);
    super.getItemIndexes().notEqual(this.centerRadio, 1);
    super.getItemIndexes().notEqual(this.nearRadio, 1);
    super.getItemIndexes().notEqual(this.farRadio, 1);
    super.getItemIndexes().notEqual(this.spreadRadio, 1);
  }

  @Override
  public void bindData(com.belnevo.sfxnet.System.Object data) {
    super.bindData(data);
    this.updateControls();
  }

  @Override
  protected void localizeLabels(IAmbient ambient) {
    // The Border and Position labels get a trailing colon; the other labels take the localized
    // string as it is.
    this.borderLabel.setText(com.belnevo.sfxnet.System.String.concatJava((Object) ambient.getString("Border"), (Object) ":"));
    this.alignmentLabel.setText(ambient.getString("Alignment"));
    this.positionLabel.setText(com.belnevo.sfxnet.System.String.concatJava((Object) ambient.getString("Position"), (Object) ":"));
    this.spreadRadio.setText(ambient.getString("Spread"));
    this.centerRadio.setText(ambient.getString("Center"));
    this.farRadio.setText(ambient.getString("Far"));
    this.nearRadio.setText(ambient.getString("Near"));
  }

  private void updateControls() {
    // configureControls runs first so the selectors have their items and layout before a selection
    // is made from them.
    this.configureControls();
    // The element's visibility sets the enabled state of every editing control as well as the show
    // checkbox, so while it is hidden only the checkbox can be used to show it again.
    boolean docked = this.getDockable().isVisible();
    this.dockSelector.setEnabled(docked);
    this.borderSelector.setEnabled(docked);
    this.centerRadio.setEnabled(docked);
    this.farRadio.setEnabled(docked);
    this.nearRadio.setEnabled(docked);
    this.spreadRadio.setEnabled(docked);
    this.fontPicker.setEnabled(docked);
    this.fontPicker.setEnabled(docked);
    this.dockLabel.setEnabled(docked);
    this.showCheckBox.setChecked(docked);
    // The dock selector index comes from getDockSize, and the dock label shows the DockArea name
    // for that same index.
    this.dockSelector.setSelectedIndex(this.getDockable().getDockSize());
    this.dockLabel.setText(DockArea.Underlying.ofValue(this.dockSelector.getSelectedIndex()).ToString());
    this.borderSelector.setSelectedItem(DockBorder.Underlying.fromInt(this.getDockable().getDockIndex()));
    // The radio for the current content layout is checked, so layout 3 checks Far only. The show
    // checkbox text names which element is being edited.
    if (this.getDockable() instanceof LegendBox) {
      this.showCheckBox.setText(super.getAmbient().getString("ShowLegendBox"));
      this.centerRadio.setChecked(super.getChart().getLegendBox().getContentLayout() == 2);
      this.farRadio.setChecked(super.getChart().getLegendBox().getContentLayout() == 3);
      this.nearRadio.setChecked(super.getChart().getLegendBox().getContentLayout() == 1);
      this.spreadRadio.setChecked(super.getChart().getLegendBox().getContentLayout() == 0);
      this.fontPicker.setSelectedFont((Font) super.getChart().getLegendBox().getFont().Clone());
      this.fontPicker.setDefaultColor(super.getChart().getLegendBox().getTextColor());
    } else if (this.getDockable() instanceof DataGrid) {
      this.showCheckBox.setText(super.getAmbient().getString("ShowDataGrid"));
      this.centerRadio.setChecked(super.getChart().getDataGrid().getContentLayout() == 2);
      this.farRadio.setChecked(super.getChart().getDataGrid().getContentLayout() == 3);
      this.nearRadio.setChecked(super.getChart().getDataGrid().getContentLayout() == 1);
      this.spreadRadio.setChecked(super.getChart().getDataGrid().getContentLayout() == 0);
      this.fontPicker.setSelectedFont((Font) super.getChart().getDataGrid().getFont().Clone());
      this.fontPicker.setDefaultColor(super.getChart().getDataGrid().getTextColorData());
    }

    this.refreshSubControls();
  }

  @Override
  public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object obj2) {
    // Copies every field from obj2 by reference, sharing the controls; the argument must be a
    // LegendBoxForm.
    super._shallowCopyFrom((LegendBoxForm) obj2);
    this.showCheckBox = ((LegendBoxForm) obj2).showCheckBox;
    this.menuControls = ((LegendBoxForm) obj2).menuControls;
    this.dockSelector = ((LegendBoxForm) obj2).dockSelector;
    this.alignmentLabel = ((LegendBoxForm) obj2).alignmentLabel;
    this.borderLabel = ((LegendBoxForm) obj2).borderLabel;
    this.positionLabel = ((LegendBoxForm) obj2).positionLabel;
    this.fontPicker = ((LegendBoxForm) obj2).fontPicker;
    this.borderSelector = ((LegendBoxForm) obj2).borderSelector;
    this.dockLabel = ((LegendBoxForm) obj2).dockLabel;
    this.centerRadio = ((LegendBoxForm) obj2).centerRadio;
    this.farRadio = ((LegendBoxForm) obj2).farRadio;
    this.nearRadio = ((LegendBoxForm) obj2).nearRadio;
    this.spreadRadio = ((LegendBoxForm) obj2).spreadRadio;
    return this;
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WebForms_8();
  }
}
