package com.belnevo.sfxnet.internal;

/**
 * Stand-in for the Windows open-file dialog of the Load Picture command: a server has no desktop
 * on which a user could pick a file, so the dialog always ends as cancelled (2) and no file is
 * chosen. A program loads a picture through the annotation's picture property instead.
 */
public class PictureFilterDialog
{
	private String filter;
	private String fileName = "";

	/**
	 * Description|pattern pairs, as in the "PictureFilter" string.
	 */
	public void setFilter(String value)
	{
		filter = value;
	}

	/**
	 * 1 (OK) when a file was chosen, 2 (Cancel) otherwise; here always 2.
	 */
	public int showDialog(Object owner)
	{
		return 2;
	}

	public String getFileName()
	{
		return fileName;
	}
}
