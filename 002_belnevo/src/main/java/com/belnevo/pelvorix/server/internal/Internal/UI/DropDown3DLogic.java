/*
 * Handles postbacks from the 3D options drop-down. It reads the three check boxes and, if the
 * rotate control posted a click position, turns that click into new angles. It then writes
 * everything to the chart through the static helpers of DropDown3DOptionsForm. The chart's current
 * angles are the starting point, so a missing or unparsable rotate value leaves them as they are.
 * Last, it queues a command on the action context.
 */
package com.belnevo.pelvorix.server.internal.Internal.UI;

public class DropDown3DLogic extends com.belnevo.sfxnet.System.Object implements com.belnevo.server.internal.Internal.IGuiActionLogic
{
	public DropDown3DLogic()
	{
	}
	public void execute(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState> states, com.belnevo.server.internal.ActionContext context) { processAction(states, context); }

	public void processAction(com.belnevo.sfxnet.System.Collections.Generic.Dictionary<String, com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState>body, com.belnevo.server.internal.ActionContext context)
	{
		boolean bEnabled = com.belnevo.pelvorix.server.internal.ControlStateReader.readBoolean(body, "m_checkBox3DEnabled");
		boolean bRotate = com.belnevo.pelvorix.server.internal.ControlStateReader.readBoolean(body, "m_checkBoxRotate");
		boolean bCluster = com.belnevo.pelvorix.server.internal.ControlStateReader.readBoolean(body, "m_checkBoxCluster");
		// These are the default angles, kept unless a valid click position arrives.
		int angleX = ((com.belnevo.pelvorix.server.internal.Chart) context.getControl()).getAttributes3D().getAngleX();
		int angleY = ((com.belnevo.pelvorix.server.internal.Chart) context.getControl()).getAttributes3D().getAngleY();
		// the rotate control posts the clicked position as "x,y"
		if (body.hasKey("m_rotateControl") && (!com.belnevo.sfxnet.System.String.isNullOrEmpty((body.get("m_rotateControl")).value)))
		{
			char[]seps = new char[] {
				','
			};
			String[]parts = com.belnevo.sfxnet.System.String.c((body.get("m_rotateControl")).value, seps);
			// Only a value with exactly two parts is used; any other shape keeps the current
			// angles.
			if (parts.length == 2)
			{
				boolean b1 = true;
				boolean b2 = true;
				int left = 0;
				int top = 0;
				com.belnevo.sfxnet.System.Int32.a tpl = new com.belnevo.sfxnet.System.Int32.a(parts[0], 0);
				// Both coordinates must parse. "40,100" gives left 40 and top 100, while "40,x"
				// fails the second parse and the angles stay unchanged.
				b1 = com.belnevo.sfxnet.System.Int32.tryParse(tpl);
				left = tpl.result;
				tpl = new com.belnevo.sfxnet.System.Int32.a(parts[1], 0);
				b2 = com.belnevo.sfxnet.System.Int32.tryParse(tpl);
				top = tpl.result;
				if (b1 && b2)
				{
					// The click position, the fixed values 138 and 138, and the current angles go
					// into RotationArgs; computeAngles writes the new angles back onto it.
					com.belnevo.pelvorix.server.internal.RotateControl.RotationArgs rotationArgs = new com.belnevo.pelvorix.server.internal.RotateControl.RotationArgs(left, top, 138, 138, angleX, angleY);
					com.belnevo.pelvorix.server.internal.RotateControl.computeAngles(rotationArgs);
					angleX = rotationArgs.resultAngleX;
					angleY = rotationArgs.resultAngleY;
				}
			}
		}
		
		// The options are applied even when rotation is off. Angles are stored only when 3D and
		// Rotate are both checked, so a click with Rotate unchecked has no effect.
		com.belnevo.pelvorix.server.internal.Internal.UI.DropDown3DOptionsForm.applyOptions(((com.belnevo.pelvorix.server.internal.Chart) context.getControl()), bEnabled, bRotate, bCluster);
		if (bEnabled && bRotate)
		{
			com.belnevo.pelvorix.server.internal.Internal.UI.DropDown3DOptionsForm.applyRotation(((com.belnevo.pelvorix.server.internal.Chart) context.getControl()), angleX, angleY);
		}
		// Queues the fixed command code 29542 after the chart has been updated.
		context.getCommands().Add(29542);
	}
	public static com.belnevo.sfxnet.System.Reflection.Assembly GetAssembly()
	{
		return new com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8();
	}
}
