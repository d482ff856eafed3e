/*
 * Builds a prompt with two radio buttons, four labels and an OK button, whose texts and layout
 * come from resources keyed by each control's name. OK starts disabled, and the shared
 * checked-changed handler enables it as soon as either radio button changes. The button carries
 * the OK dialog result, and a caller can read isMoreInfoChecked to learn which option was picked.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.UI;

import com.belnevo.pelvorix.gauge.desktop.internal.Assemblies.PelvoRix_WinForms_Gauge;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.EventArgs;
import com.belnevo.sfxnet.System.Object;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.String;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.internal.Label;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.Action;
import com.belnevo.sfxnet.internal.ComponentRegistry;
import com.belnevo.sfxnet.internal.Form;
import com.belnevo.sfxnet.internal.DockStyle;
import com.belnevo.sfxnet.internal.MethodDelegate;
import com.belnevo.sfxnet.internal.Button;
import com.belnevo.sfxnet.internal.RadioButton;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class DevStudioPrompt extends Form
	implements Serializable
{
	private RadioButton rbMoreInfo = (RadioButton)null;
	private RadioButton rbShowChart = (RadioButton)null;
	private Label lbMsg4 = (Label)null;
	private Label lbMsg3 = (Label)null;
	private Label lbMsg2 = (Label)null;
	private Label lbMsg1 = (Label)null;
	private Button btnOk = (Button)null;
	/**
	 * Disposed together with the form when dispose is called with a true flag.
	 */
	private Action dismissAction = (Action)null;
	private static final long serialVersionUID = -830510289L;

	public DevStudioPrompt()
	{
		initializeComponents();
		// Runs after initializeComponents, so it overrides whatever enabled state the resources
		// applied and forces a choice before OK can be pressed.
		this.btnOk.setEnabled(new Boolean(false));
	}

	public Boolean isMoreInfoChecked()
	{
		return this.rbMoreInfo.isChecked();
	}

	/**
	 * Shared by both radio buttons and fires on any checked change, including one becoming
	 * unchecked; nothing here disables OK again once it is enabled.
	 */
	public void rb_CheckedChanged(Object sender, EventArgs e)
	{
		this.btnOk.setEnabled(new Boolean(true));
	}

	@Override
	protected void dispose(Boolean visible)
	{
		if (visible.mValue && Action.referenceNotEquals(this.dismissAction, (Action)null).mValue)
			this.dismissAction.dispose();
		super.dispose(visible.copy());
	}

	private void initializeComponents()
	{
		// Resources are looked up for this class's type and keyed by the names passed to
		// applyResources below.
		ComponentRegistry registry = new ComponentRegistry(Type.fromClass(DevStudioPrompt.class));
		this.btnOk = new Button();
		this.rbMoreInfo = new RadioButton();
		this.rbShowChart = new RadioButton();
		this.lbMsg4 = new Label();
		this.lbMsg3 = new Label();
		this.lbMsg2 = new Label();
		this.lbMsg1 = new Label();
		suspendLayout();

		this.btnOk.setDialogResult(DialogResult.OK.mUnderlyingValue);
		registry.applyResources(this.btnOk, new String("btnOk"));
		this.btnOk.setName(new String("btnOk"));

		registry.applyResources(this.rbMoreInfo, new String("rbMoreInfo"));
		this.rbMoreInfo.setName(new String("rbMoreInfo"));
		// Both radio buttons bind the handler by its method name string, so renaming
		// rb_CheckedChanged breaks both bindings.
		this.rbMoreInfo.addCheckedChanged(new MethodDelegate(this, new String("rb_CheckedChanged")));

		registry.applyResources(this.rbShowChart, new String("rbShowChart"));
		this.rbShowChart.setName(new String("rbShowChart"));
		this.rbShowChart.addCheckedChanged(new MethodDelegate(this, new String("rb_CheckedChanged")));

		registry.applyResources(this.lbMsg4, new String("lbMsg4"));
		this.lbMsg4.setName(new String("lbMsg4"));

		registry.applyResources(this.lbMsg3, new String("lbMsg3"));
		this.lbMsg3.setName(new String("lbMsg3"));

		registry.applyResources(this.lbMsg2, new String("lbMsg2"));
		this.lbMsg2.setName(new String("lbMsg2"));

		registry.applyResources(this.lbMsg1, new String("lbMsg1"));
		this.lbMsg1.setName(new String("lbMsg1"));

		// The $this key applies the form-level resources to the prompt itself rather than to a
		// child control.
		registry.applyResources(this, new String("$this"));

		getControls().Add(this.btnOk);
		getControls().Add(this.rbMoreInfo);
		getControls().Add(this.rbShowChart);
		getControls().Add(this.lbMsg4);
		getControls().Add(this.lbMsg3);
		getControls().Add(this.lbMsg2);
		getControls().Add(this.lbMsg1);

		setDockStyle(DockStyle.None.mUnderlyingValue);
		setMaximizeBox(new Boolean(false));
		setMinimizeBox(new Boolean(false));
		setName(new String("DevStudioPrompt"));
		setShowIcon(new Boolean(false));
		setShowInTaskbar(new Boolean(false));
	}

	@Override
	public Object copyFrom(Object o)
	{
		super.copyFrom((DevStudioPrompt)o);

		// Control and action references are shared with the source form, not duplicated.
		this.rbMoreInfo = ((DevStudioPrompt)o).rbMoreInfo;
		this.rbShowChart = ((DevStudioPrompt)o).rbShowChart;
		this.lbMsg4 = ((DevStudioPrompt)o).lbMsg4;
		this.lbMsg3 = ((DevStudioPrompt)o).lbMsg3;
		this.lbMsg2 = ((DevStudioPrompt)o).lbMsg2;
		this.lbMsg1 = ((DevStudioPrompt)o).lbMsg1;
		this.btnOk = ((DevStudioPrompt)o).btnOk;
		this.dismissAction = ((DevStudioPrompt)o).dismissAction;
		return this;
	}

	public static Assembly GetAssembly()
	{
		return new PelvoRix_WinForms_Gauge();
	}

	private void writeObject(ObjectOutputStream stream)
		throws IOException
	{
		// Version byte followed by the eight fields; readObject skips that byte and reads them
		// back in this exact order.
		stream.write(1);
		stream.writeObject(this.rbMoreInfo);
		stream.writeObject(this.rbShowChart);
		stream.writeObject(this.lbMsg4);
		stream.writeObject(this.lbMsg3);
		stream.writeObject(this.lbMsg2);
		stream.writeObject(this.lbMsg1);
		stream.writeObject(this.btnOk);
		stream.writeObject(this.dismissAction);
	}

	private void readObject(ObjectInputStream stream)
		throws IOException, ClassNotFoundException
	{
		stream.readByte();
		this.rbMoreInfo = (RadioButton)stream.readObject();
		this.rbShowChart = (RadioButton)stream.readObject();
		this.lbMsg4 = (Label)stream.readObject();
		this.lbMsg3 = (Label)stream.readObject();
		this.lbMsg2 = (Label)stream.readObject();
		this.lbMsg1 = (Label)stream.readObject();
		this.btnOk = (Button)stream.readObject();
		this.dismissAction = (Action)stream.readObject();
	}
}
