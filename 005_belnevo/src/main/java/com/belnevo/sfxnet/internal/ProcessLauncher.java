package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.String;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.net.URI;

/**
 * Starts a program or opens a document or link (.NET's Process.Start with its StartInfo). Through
 * the shell, a name with a scheme ("http:", "mailto:") is browsed and any other name is opened in
 * its associated program; without the shell the name is run as a program. A start that fails
 * throws XmlParseException (the runtime's exception for a failed system call, as callers catch it).
 */
public class ProcessLauncher extends com.belnevo.sfxnet.System.Object
{
	private final StartInfo startInfo = new StartInfo();

	/** What to start and how. */
	public static class StartInfo
	{
		private java.lang.String fileName = "";
		private boolean useShellExecute = true;

		public void setFileName(String value)
		{
			fileName = value == null ? "" : value.mValue;
		}

		public void setUseShellExecute(Boolean value)
		{
			useShellExecute = value.mValue;
		}
	}

	public StartInfo getStartInfo()
	{
		return startInfo;
	}

	public void start()
	{
		java.lang.String name = startInfo.fileName;
		try
		{
			if (!startInfo.useShellExecute)
			{
				new ProcessBuilder(name).start();
			}
			else if (name.matches("^[a-zA-Z][a-zA-Z0-9+.-]+:.*") && !new File(name).exists())
			{
				Desktop.getDesktop().browse(new URI(name));
			}
			else
			{
				Desktop.getDesktop().open(new File(name));
			}
		}
		catch (IOException | java.net.URISyntaxException | UnsupportedOperationException e)
		{
			throw new XmlParseException("The program for " + name + " could not be started.", e);
		}
	}
}
