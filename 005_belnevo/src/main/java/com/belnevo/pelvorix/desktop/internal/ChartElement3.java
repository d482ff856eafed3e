package com.belnevo.pelvorix.desktop.internal;

public interface ChartElement3
{
	public static class CommandArgs {}
}
