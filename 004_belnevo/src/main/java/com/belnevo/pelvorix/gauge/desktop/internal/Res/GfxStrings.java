/*
 * Supplies the gauge's localizable strings as a resource bundle of ten key/value pairs, built by
 * loadContents the first time getContents is called. The values include message templates with
 * numbered placeholders, file-dialog filter strings and a color palette text.
 */
package com.belnevo.pelvorix.gauge.desktop.internal.Res;

import com.belnevo.sfxnet.internal.ResourceBundleBase;

public class GfxStrings extends ResourceBundleBase
{
	public GfxStrings() {
		super();
	}

	protected Object[][] loadContents( ClassLoader loader) {
		// Column 0 of each row holds the lookup key, column 1 the value.
		contents = new Object[10][ 2];
		contents[ 0][ 0] = "LicError";
		// {0} and {2} take text values, and {1:x8} formats a number as eight hex digits.
		contents[ 0][ 1] = new  com.belnevo.sfxnet.System.String("Invalid {0} License (0x{1:x8}). Please contact {2} Support.");
		contents[ 1][ 0] = "ExportFilter";
		// Filters are alternating description|pattern pairs joined by bars, giving three choices
		// for export and two for import.
		contents[ 1][ 1] = new  com.belnevo.sfxnet.System.String("PelvoRix Gauge File (*.gfx)|*.gfx|XML File (*.xml)|*.xml|Bitmap Image (*.bmp)|*.bmp");
		contents[ 2][ 0] = "ImportFilter";
		contents[ 2][ 1] = new  com.belnevo.sfxnet.System.String("PelvoRix Gauge Files (*.gfx;*.cfx)|*.gfx;*.cfx|XML Files (*.xml)|*.xml");
		contents[ 3][ 0] = "CFX61B0";
		contents[ 3][ 1] = new  com.belnevo.sfxnet.System.String("A temporary file on {0} could not be created");
		contents[ 4][ 0] = "BrownSugar.gpal";
		// The palette puts one RGB color per line, most of them followed by a label after a
		// semicolon.
		contents[ 4][ 1] = new  com.belnevo.sfxnet.System.String("RGB(0,0,0)\nRGB(255,255,255)\nRGB(222,186,132);Border Color\nRGB(255,247,231); Inside BG\nRGB(165,81,41); Series 1\nRGB(58,0,0);  Series 2\nRGB(115,138,156);  Series 3\nRGB(0,173,14); Series 4\nRGB(172,168,153);  Series 5\nRGB(165,81,41); Data Title\nRGB(222,186,132); Alt BG\nRGB(64,64,64);\nRGB(50,0,0);alt start\nRGB(92,110,124);\nRGB(0,130,11);\nRGB(102,102,102);others\nRGB(165,81,41) - text");
		contents[ 5][ 0] = "StandBy";
		contents[ 5][ 1] = new  com.belnevo.sfxnet.System.String("Downloading Gauge control please wait ...");
		contents[ 6][ 0] = "FrameworkNeeded";
		contents[ 6][ 1] = new  com.belnevo.sfxnet.System.String("[Gauge: .NET Active client requires Internet Explorer and .NET Framework 1.0 or greater installed on the client computer.]");
		contents[ 7][ 0] = "DevStudioUpgradeLink";
		contents[ 7][ 1] = new  com.belnevo.sfxnet.System.String("www.vendor.example/upgradedevstudio/");
		contents[ 8][ 0] = "SvgLoadingError";
		contents[ 8][ 1] = new  com.belnevo.sfxnet.System.String("Error when loading the vector image. Our svg parser may not be fully compliant with the SVG standard. Please contact {0} for support and to help us enhance our parser.");
		contents[ 9][ 0] = "InvokeRequiredError";
		contents[ 9][ 1] = new  com.belnevo.sfxnet.System.String("It has been detected that the gauge was modified outside its UI-thread. Marshalling the execution of your code onto the UI thread in the Windows Forms environment is critical to prevent cross-thread usage of UI code. Use InvokeRequired/Invoke for for synchronous marshalling. Use InvokeRequired/BeginInvoke for asynchronous marshalling.");

		return contents;
	}

	private Object[][] contents;

	protected Object[][] getContents() {
		// loadContents assigns the field itself, so its return value is not needed here and later
		// calls reuse the filled array.
		if (contents == null) {
			loadContents( getClass().getClassLoader());
		}

		return contents;
	}
}
