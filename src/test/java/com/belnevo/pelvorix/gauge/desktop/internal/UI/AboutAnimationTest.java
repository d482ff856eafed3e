package com.belnevo.pelvorix.gauge.desktop.internal.UI;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.internal.AnimationHost;
import com.belnevo.sfxnet.internal.Graphics2;
import org.junit.jupiter.api.Test;

/** The about animation slides its labelled shape in from an edge of the host, one pixel a tick. */
class AboutAnimationTest
{
	@Test
	void shapeEntersTheHost()
	{
		AnimationHost host = new AnimationHost() { private static final long serialVersionUID = 1L; };
		host.setWidth(new Int32(400));
		host.setHeight(new Int32(300));
		AboutAnimation animation = new AboutAnimation(host, new Int32(0));
		try
		{
			// Whatever edge it starts from, 150 ticks bring the 150 x 50 shape wholly inside.
			for (int i = 0; i < 150; i++)
				animation.Animate(null, null);
			Bitmap bitmap = new Bitmap(new Int32(400), new Int32(300));
			animation.draw(Graphics2.fromImage(bitmap));
			int painted = 0;
			for (int x = 0; x < 400; x += 5)
				for (int y = 0; y < 300; y += 5)
					if ((bitmap.getPixel(new Int32(x), new Int32(y)).toArgb().mValue >>> 24) != 0)
						painted++;
			assertTrue(painted > 100, "painted samples: " + painted);
		}
		finally
		{
			animation.dispose();
		}
	}
}
