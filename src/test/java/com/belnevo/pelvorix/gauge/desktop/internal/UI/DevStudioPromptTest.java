/*
 * Works DevStudioPrompt's controls directly. The OK button starts disabled. Checking the radio
 * button enables it and makes isMoreInfoChecked true, and clicking the underlying Swing button
 * sets the dialog result to OK.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.UI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.Button;
import com.belnevo.sfxnet.internal.DialogResult;
import com.belnevo.sfxnet.internal.RadioButton;
import org.junit.jupiter.api.Test;

/** The upgrade prompt: OK waits for a choice, and OK closes the form with DialogResult.OK. */
class DevStudioPromptTest
{
	@Test
	void choiceEnablesOkAndOkGivesOk()
	{
		DevStudioPrompt prompt = new DevStudioPrompt();
		// The test relies on the order of the controls: index 0 must be the OK button and index 1
		// the radio button, or these casts fail.
		Button ok = (Button) prompt.getControls().get(new Int32(0));
		RadioButton moreInfo = (RadioButton) prompt.getControls().get(new Int32(1));
		assertFalse(ok.isControlEnabled().mValue);
		assertEquals("OK", ok.getText().mValue);

		moreInfo.setChecked(new Boolean(true));
		assertTrue(ok.isControlEnabled().mValue);
		assertTrue(prompt.isMoreInfoChecked().mValue);

		((javax.swing.JButton) ok.getComponent()).doClick();
		// The results are compared by their underlying integer values.
		assertEquals(DialogResult.OK.mUnderlyingValue.mValue, prompt.getDialogResult().mValue);
	}
}
