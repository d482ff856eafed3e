/*
 * Renders one command form for an internal chart named Chart1 and checks that the markup carries a
 * label taken from the string table.
 */
package com.belnevo.pelvorix.server;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.Chart;
import com.belnevo.pelvorix.server.internal.ChartCallbackHandler;

import org.junit.jupiter.api.Test;

/** A version-8 browser form's labels come from the server's string table. */
class FormLabelsTest
{
	@Test
	void axisFormatFormShowsItsLabels()
	{
		Chart chart = new Chart(null);
		chart.setID("Chart1");
		// The third argument is a comma-separated parameter string that goes to the form as it
		// stands.
		String markup = ChartCallbackHandler.renderForm(chart, "~/CommandForms/Axis/WebForms/AxisFormatForm.WebForms.ascx", "c,False,0,0,0");
		assertTrue(markup.contains(">Decimal Places</span>"), markup);
	}
}
