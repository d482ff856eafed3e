package com.belnevo.pelvorix.desktop.internal.Tools;

import com.belnevo.sfxnet.System.Array;
import com.belnevo.sfxnet.System.Byte;

/**
 * The desktop chart's command table (base name com.belnevo.pelvorix.desktop.internal.Tools.Commands), which
 * CommandHelper.build and Chart.setCulture load as "Tools.Commands" and hand to the command collection with the first
 * id 29440. The tree ships none: it holds the server core's table (same ids, styles, menus and texts made from the
 * CommandId names), its descriptor as the boxed bytes the desktop collection reads, and a blank image strip.
 */
public class Commands extends com.belnevo.pelvorix.server.internal.Tools.Commands
{
	@Override
	protected Object[][] loadContents(ClassLoader classLoader)
	{
		Object[][] rows = super.loadContents(classLoader);
		short[] data = (short[]) Array.unwrap((Array) rows[0][1]);
		Byte[] bytes = new Byte[data.length];
		for (int i = 0; i < data.length; i++)
			bytes[i] = new Byte(data[i]);
		rows[0][1] = new Array(bytes);
		rows[1][1] = readBitmap(classLoader.getResource("com/belnevo/pelvorix/desktop/internal/Tools/Commands.png"));
		return rows;
	}
}
