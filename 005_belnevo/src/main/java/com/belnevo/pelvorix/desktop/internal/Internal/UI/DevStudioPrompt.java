/*
 * Modal dialog that asks the user to choose between two radio options and records in
 * moreInfoRequested whether the more-info option was picked. The constructor loads its text and
 * layout from the UI.DevStudioPrompt string resources through PropertyFrame, adds three message
 * labels, and wires the radio buttons and OK button to handlers found by method name. The OK
 * button stays disabled until either radio button is clicked; pressing it stores the choice, sets
 * the dialog result to OK and closes the form. Custom Java serialization writes and reads the
 * controls and flag in a fixed order behind a one-byte marker.
 */
package com.belnevo.pelvorix.desktop.internal.Internal.UI;

import com.belnevo.pelvorix.desktop.internal.Assemblies.PelvoRix_WinForms;
import com.belnevo.pelvorix.desktop.internal.Chart;
import com.belnevo.pelvorix.desktop.internal.ResourceAccessor;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Button;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.System.EventHandler;
import com.belnevo.sfxnet.internal.Form;
import com.belnevo.sfxnet.internal.FormBorderStyle;
import com.belnevo.sfxnet.internal.RadioButton;
import com.belnevo.sfxnet.internal.ResourceSet;
import com.belnevo.sfxnet.internal.RuntimeContext;
import com.belnevo.sfxnet.internal.FormStartPosition;
import com.belnevo.sfxnet.internal.Size;

import java.io.Serializable;

public final class DevStudioPrompt extends Form implements Serializable {
	private RadioButton showChartRadio;
	private RadioButton moreInfoRadio;
	private Button okButton;

	/**
	 * Public so the caller can read the choice after the dialog closes; it is false until OK is
	 * pressed with the more-info radio checked.
	 */
	public com.belnevo.sfxnet.System.Boolean moreInfoRequested;
	
	private static final long serialVersionUID = -1790790155;
  /**
   * The write order here must match readObject exactly: one marker byte, the two radio buttons,
   * the button, then the flag.
   */
  private void writeObject(java.io.ObjectOutputStream out)	throws java.io.IOException
  {
    out.write(0);
    out.writeObject(showChartRadio);
    out.writeObject(moreInfoRadio);
    out.writeObject(okButton);
    out.writeObject(moreInfoRequested);
  }
  
  private void readObject(java.io.ObjectInputStream in)	throws java.io.IOException, ClassNotFoundException
  {
    in.readByte();
    
    // Gives the flag a fresh Boolean first; it is then replaced by the deserialized value four
    // lines later.
    resetMoreInfoRequested();
    
    showChartRadio = ((RadioButton)in.readObject());
    moreInfoRadio = ((RadioButton)in.readObject());
    okButton = ((Button)in.readObject());
    moreInfoRequested = ((com.belnevo.sfxnet.System.Boolean)in.readObject());
  }

  public DevStudioPrompt(Chart context) {
    this.showChartRadio = null;
    this.moreInfoRadio = null;
    this.okButton = null;
    this.moreInfoRequested = new com.belnevo.sfxnet.System.Boolean(false);
    
    // The resource name and the DevStudioPrompt type together select the localized strings and
    // form properties applied just below.
    ResourceSet frame = context.createStringResource(new com.belnevo.sfxnet.System.String("UI.DevStudioPrompt"), Type.fromClass(DevStudioPrompt.class));
    ResourceAccessor dlg = new ResourceAccessor(frame, Type.fromClass(DevStudioPrompt.class));
    PropertyFrame.applyFormProperties(dlg.getResources(), this);
    setBorderStyle(FormBorderStyle.FixedDialog.mUnderlyingValue);
    setMaximizeBox(new com.belnevo.sfxnet.System.Boolean(false));
    setMinimizeBox(new com.belnevo.sfxnet.System.Boolean(false));
    setShowInTaskbar(new com.belnevo.sfxnet.System.Boolean(false));
    setStartPosition(FormStartPosition.CenterParent.mUnderlyingValue);
    resetFont();
    // Runs for i equal to 1, 2 and 3, building labels from the resource keys lbMsg1 to lbMsg3
    // formatted with the invariant culture.
    for (Int32 i = new Int32(1); Int32.lessThan(i, new Int32(4)).mValue; Int32.increment(i))
      getControls().Add(PropertyFrame.createLabel(dlg.getResources(), com.belnevo.sfxnet.System.String.format(CultureInfo.getInvariantCulture(), new com.belnevo.sfxnet.System.String("lbMsg{0}"), new com.belnevo.sfxnet.System.Object[] {i})));
    this.showChartRadio = PropertyFrame.createRadioButton(dlg.getResources(), new com.belnevo.sfxnet.System.String("rbShowChart"));
    this.moreInfoRadio = PropertyFrame.createRadioButton(dlg.getResources(), new com.belnevo.sfxnet.System.String("rbMoreInfo"));
    this.okButton = PropertyFrame.createButton(dlg.getResources(), new com.belnevo.sfxnet.System.String("btnOk"));
    // Disabled so the dialog cannot be confirmed before the user has picked one of the options.
    this.okButton.setEnabled(new com.belnevo.sfxnet.System.Boolean(false));
    // The handler binds by the method name string, so renaming OnRadioClick or OnButtonClick
    // breaks the wiring; one listener instance serves both radio buttons.
    EventHandler clickListener = new EventHandler(this, new com.belnevo.sfxnet.System.String("OnRadioClick"));
    this.showChartRadio.addClick(clickListener);
    this.moreInfoRadio.addClick(clickListener);
    this.okButton.addClick(new EventHandler(this, new com.belnevo.sfxnet.System.String("OnButtonClick")));
    getControls().addRange(new RuntimeContext[] { this.showChartRadio, this.moreInfoRadio, this.okButton });
    resumeLayout(new com.belnevo.sfxnet.System.Boolean(false));
  }

  public void OnRadioClick(com.belnevo.sfxnet.System.Object sender, EventArgs e)
  {
    this.okButton.setEnabled(new com.belnevo.sfxnet.System.Boolean(true));
  }

  public void OnButtonClick(com.belnevo.sfxnet.System.Object sender, EventArgs e) {
    // Copies the value into the existing Boolean instead of replacing the reference, so anyone
    // holding that Boolean sees the result.
    this.moreInfoRequested.assign(this.moreInfoRadio.isChecked());
    setDialogResult(DialogResult.OK.mUnderlyingValue);
    close();
  }

  private void applyDefaults() {
    resetFont();
    setClientSize(new Size(new Int32(292), new Int32(266)));
    setControlBox(new com.belnevo.sfxnet.System.Boolean(false));
    setBorderStyle(FormBorderStyle.FixedDialog.mUnderlyingValue);
    setName(new com.belnevo.sfxnet.System.String("DevStudioPrompt"));
    setOpacity(new com.belnevo.sfxnet.System.Double(0.75D));
    setShowInTaskbar(new com.belnevo.sfxnet.System.Boolean(false));
    setAutoScale(new com.belnevo.sfxnet.System.Boolean(false));
  }

  @Override
  public com.belnevo.sfxnet.System.Object copyFrom(com.belnevo.sfxnet.System.Object o) {
    super.copyFrom((DevStudioPrompt)o);

    // Control references are shared with the source dialog, not duplicated, while the flag's value
    // is copied into this dialog's own Boolean.
    this.showChartRadio = ((DevStudioPrompt)o).showChartRadio;
    this.moreInfoRadio = ((DevStudioPrompt)o).moreInfoRadio;
    this.okButton = ((DevStudioPrompt)o).okButton;
    this.moreInfoRequested.assign(((DevStudioPrompt)o).moreInfoRequested);

    return this;
  }

  @Override
  public void reset() {
    super.reset();

    resetMoreInfoRequested();
  }

  /**
   * Replaces the flag object rather than assigning into it, so references taken earlier keep their
   * old value.
   */
  public void resetMoreInfoRequested() {
    this.moreInfoRequested = new com.belnevo.sfxnet.System.Boolean();
  }

  public static Assembly GetAssembly() {
    return new PelvoRix_WinForms();
  }
}
