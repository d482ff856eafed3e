/*
 * Drop-down form for editing a chart title's text, font, text color, background color and dock
 * position. bindData configures the pickers, then loadTitleValues fills them from the bound Title.
 * The posted values come back through TitleEditLogic, which calls applyTitleSettings. Dock cells
 * are added only for a TitleDockable title; for any other title the dock panel is hidden.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.Internal.IDisplayAmbient;
import com.belnevo.pelvorix.server.internal.Title;
import com.belnevo.pelvorix.server.internal.TitleDockable;
import com.belnevo.pelvorix.server.internal.ColorPickerButton;
import com.belnevo.pelvorix.server.internal.MultiButtonControl;
import com.belnevo.sfxnet.System.Web.UI.WebControls.TextBox;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.LabelControl;
import com.belnevo.sfxnet.internal.PanelControl;

public class TitleEditForm extends DropDownMenuForm
{
	protected LabelControl backgroundColorLabel = null;
	protected LabelControl titleLabel = null;
	protected LabelControl dockCaptionLabel = null;
	protected PanelControl renderer = null;
	protected HtmlDivControl dockPanel = null;
	protected LabelControl dockValueLabel = null;
	protected MultiButtonControl dockSelector = null;
	protected ColorPickerButton colorPicker = null;
	protected FontPicker fontPicker = null;
	protected TextBox titleTextBox = null;

	@Override
	protected PanelControl getCssStyle()
	{
		return renderer;
	}

	@Override
	protected com.belnevo.sfxnet.System.Type getLogicType()
	{
		return com.belnevo.sfxnet.System.Type.fromClass(TitleEditLogic.class);
	}

	/**
	 * Returns the bound data as a Title, or null for any other object. loadTitleValues
	 * dereferences the result, so the form expects a Title to be bound.
	 */
	public Title getEditedTitle()
	{
		return data instanceof Title ? (Title)data : null;
	}

	/**
	 * Writes each value to the title only when it differs from the current one, so unchanged
	 * settings call no setter. The font is cloned so the title does not keep the caller's
	 * instance. Text is compared with Objects.equals, which treats two nulls as equal.
	 */
	public static void applyTitleSettings(Title title, Chart chart, com.belnevo.sfxnet.System.Drawing.Color backColor, com.belnevo.sfxnet.System.Drawing.Color textColor, com.belnevo.sfxnet.System.Drawing.Font font, String text, int dock)
	{
		if (com.belnevo.sfxnet.System.Drawing.Color.notEquals(backColor.copy(), title.getBackColor().copy()).mValue)
			title.setBackColor(backColor);
		if (com.belnevo.sfxnet.System.Drawing.Color.notEquals(textColor.copy(), title.getTextColor().copy()).mValue)
			title.setTextColor(textColor);

		if (!title.getFont().Equals(font))
			title.setFont((com.belnevo.sfxnet.System.Drawing.Font)font.Clone());
		if (title.getDock() != dock)
			title.setDock(dock);
		if (!java.util.Objects.equals(title.getText(), text))
			title.setText(text);
	}

	@Override
	public void bindData(com.belnevo.sfxnet.System.Object dataObj)
	{
		super.bindData(dataObj);
		// Picker layouts are set first, and the font picker receives the chart before
		// loadTitleValues fills it and createControls builds its controls.
		dockSelector.setLayout(1);
		colorPicker.setLayoutMode(1);
		fontPicker.setLayoutMode(1);
		// Registers the title text box under item index 1 in the base form's index map.
		super.getItemIndexes().add(titleTextBox, 1);
		fontPicker.setChart(super.getChart());
		loadTitleValues();
		fontPicker.createControls();
		colorPicker.setPalette(super.getChart().getPalette());
		colorPicker.registerClientScript();
		if (getEditedTitle() instanceof TitleDockable)
			dockSelector.addDefaultCells();
		else
			dockPanel.setVisible(false);
	}

	@Override
	protected void localizeLabels(com.belnevo.pelvorix.server.internal.Internal.IAmbient ambient)
	{
		// The title label gets a trailing colon, and the plain string also becomes the form's
		// title.
		titleLabel.setText(com.belnevo.sfxnet.System.String.concat((Object)ambient.getString("Title"), (Object)":"));
		backgroundColorLabel.setText(ambient.getString("BackgroundColor"));
		dockCaptionLabel.setText(ambient.getString("Dock"));
		dockValueLabel.setText(ambient.getString("Dock"));
		super.setTitle(ambient.getString("Title"));
	}

	public void loadTitleValues()
	{
		boolean isTitleDockable = getEditedTitle() instanceof TitleDockable;
		// The font picker is enabled only when the chart has flag 128.
		fontPicker.setEnabled(super.getChart().hasFlag(128));
		titleTextBox.setText(getEditedTitle().getText());
		dockSelector.setEnabled(isTitleDockable);
		// Shows the enum name of the dock value; the selector is set to the same value at the end.
		dockValueLabel.setText(com.belnevo.pelvorix.server.internal.DockArea.Underlying.ofValue(getEditedTitle().getDock()).ToString());
		fontPicker.setSelectedFont((com.belnevo.sfxnet.System.Drawing.Font)getEditedTitle().getFont().Clone());
		fontPicker.setDefaultColor(getEditedTitle().getTextColor());
		colorPicker.setDefaultColor(getEditedTitle().getBackColor());
		// The picker selections come from the chart's display colors 11 and 12, while the title's
		// own colors become the pickers' defaults.
		fontPicker.setSelectedColor(((IDisplayAmbient)super.getChart()).getDisplayColor(11));
		colorPicker.setOverrideColor(((IDisplayAmbient)super.getChart()).getDisplayColor(12));
		dockSelector.setSelectedIndex(getEditedTitle().getDock());
	}

	@Override
	public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object _other)
	{
		// Copies the base state, then each control reference of the other form, and returns this.
		super._shallowCopyFrom((TitleEditForm)_other);
		backgroundColorLabel = ((TitleEditForm)_other).backgroundColorLabel;
		titleLabel = ((TitleEditForm)_other).titleLabel;
		dockCaptionLabel = ((TitleEditForm)_other).dockCaptionLabel;
		renderer = ((TitleEditForm)_other).renderer;
		dockPanel = ((TitleEditForm)_other).dockPanel;
		dockValueLabel = ((TitleEditForm)_other).dockValueLabel;
		dockSelector = ((TitleEditForm)_other).dockSelector;
		colorPicker = ((TitleEditForm)_other).colorPicker;
		fontPicker = ((TitleEditForm)_other).fontPicker;
		titleTextBox = ((TitleEditForm)_other).titleTextBox;
		return this;
	}

	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
