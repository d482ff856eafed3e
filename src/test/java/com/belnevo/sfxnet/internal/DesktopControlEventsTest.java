/*
 * Checks that a runtime control attached to a Swing panel turns the panel's mouse events into its
 * onMouseEnter, onMouseDown and onMouseLeave hooks. The highlight flag must already be set when
 * the enter hook runs and already cleared when the leave hook runs. The Control subclass writes
 * each hook call to a log, and the test compares that log in order.
 */
package com.belnevo.sfxnet.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

import com.belnevo.sfxnet.System.EventArgs;

/** The Swing events a runtime control turns into its onMouseEnter/Leave/Down hooks (the desktop combo image uses them). */
public class DesktopControlEventsTest
{
	static class Control extends RuntimeContext
	{
		final StringBuilder log = new StringBuilder();

		@Override
		protected void onMouseEnter(EventArgs e) { log.append("enter:").append(isHighlighted().mValue).append(' '); }

		@Override
		protected void onMouseLeave(EventArgs e) { log.append("leave:").append(isHighlighted().mValue).append(' '); }

		@Override
		protected void onMouseDown(MouseEventArgs e) { log.append("down:").append(e.getButton().mValue == MouseButtons.Left.mUnderlyingValue.mValue).append(',').append(e.getX().mValue).append(',').append(e.getY().mValue).append(' '); }
	}

	@Test
	public void hoverAndPressReachTheHooks()
	{
		// Lets the panel and the mouse events be created without a display.
		System.setProperty("java.awt.headless", "true");
		JPanel panel = new JPanel();
		panel.setSize(30, 20);
		Control control = new Control();
		// attachComponent registers the mouse listeners that the loop below finds on the panel.
		control.attachComponent(panel);
		// Calls the listeners directly with built events instead of going through the AWT event
		// queue, so the log is complete before the assertion reads it.
		for (MouseListener l : panel.getMouseListeners())
		{
			l.mouseEntered(new MouseEvent(panel, MouseEvent.MOUSE_ENTERED, 0, 0, 5, 6, 0, false));
			l.mousePressed(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 6, 1, false, MouseEvent.BUTTON1));
			// The exit happens at x = 40, which lies outside the panel's 30-pixel width.
			l.mouseExited(new MouseEvent(panel, MouseEvent.MOUSE_EXITED, 0, 0, 40, 6, 0, false));
		}
		assertEquals("enter:true down:true,5,6 leave:false ", control.log.toString());
	}
}
