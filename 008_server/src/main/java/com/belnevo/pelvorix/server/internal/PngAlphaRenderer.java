/*
 * Writes a chart image as PNG to a stream and emits its img tag through an HTML writer. For a
 * background with alpha other than 255, it decides whether to route the image through a CSS
 * filter. The filter path applies when the browser's major and minor version fall within a fixed
 * window and the user-agent check does not set xp. applyAlphaFilter then rewrites the tag's style
 * text and switches its source to spacer.gif. The two switches are static, read once from the
 * "PngWriter" settings section, and shared by every instance.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms;
import com.belnevo.sfxnet.System.Drawing.Bitmap;
import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Web.HttpBrowserCapabilities;
import com.belnevo.sfxnet.internal.MemoryStream;
import com.belnevo.sfxnet.internal.ImageFormat;
import com.belnevo.sfxnet.internal.IndexException;
import com.belnevo.sfxnet.internal.WebRequest;
import com.belnevo.sfxnet.internal.ControlBase;
import com.belnevo.sfxnet.internal.TextBuilder;

public final class PngAlphaRenderer extends ImageElement implements FrameListener {
	/**
	 * Defaults apply until the first non-opaque write loads the settings; after that the stored
	 * values are reused.
	 */
	private static boolean alphaLoaderEnabled = true;
	private static boolean serversEnabled = false;
	private static boolean writersRegistered = false;

	public PngAlphaRenderer(ImageFormat format, String mime, String extension, String descriptor) {
		super(format, mime, extension, descriptor);
	}

	@Override
	public FrameListener copy() {
		return new PngAlphaRenderer(this.format, this.contentType, this.fileExtension, this.type);
	}

	// Replaces the image with a spacer rendered through the IE AlphaImageLoader filter
	private static void applyAlphaFilter(ContentReference content) {
		// If cacheKey already contains style=", the filter text goes right after it and the
		// remainder is kept. Otherwise a space and a new style attribute are appended. Example:
		// class="c" becomes class="c" style="filter:...(src='url'); ".
		TextBuilder sb = new TextBuilder();
		int index = -1;
		if (content.cacheKey != null) {
			index = com.belnevo.sfxnet.System.String.indexOf(content.cacheKey, "style=\"");
			if (index != -1) {
				index += "style=\"".length();
				sb.append(com.belnevo.sfxnet.System.String.substring(content.cacheKey, 0, index));
			} else {
				sb.append(content.cacheKey);
				sb.append(" ");
			}
		}
		if (index == -1) {
			sb.append("style=\"");
		}
		sb.append("filter:progid:DXImageTransform.Microsoft.AlphaImageLoader(src='");
		sb.append(content.getContentUrl());
		sb.append("'); ");
		if (index == -1) {
			sb.append("\"");
		} else {
			sb.append(com.belnevo.sfxnet.System.String.substringFrom(content.cacheKey, index));
		}
		content.cacheKey = sb.build().mValue;
		// Runs after the content URL has been placed in the filter text, then repoints the tag
		// itself at spacer.gif under the download path.
		content.baseUrl = ServerConfig.getDownloadPath();
		content.path = "spacer.gif";
	}

	@Override
	public void read(com.belnevo.sfxnet.internal.DataStream stream, HtmlWriter writer, ContentReference content) {
		Bitmap bitmap = createBitmap(content);
		// A null bitmap ends the call with nothing written to either target.
		if (bitmap == null) {
			return;
		}
		// Stream and writer are handled independently, so either may be null.
		if (stream != null) {
			bitmap.save(new PngHeaderFilter(stream), this.format);
		}
		if (writer != null) {
			Color color = Color.getEmpty().copy(); // Color.Empty;
			ControlBase registry = content.resourceRegistry;
			if (alphaLoaderEnabled) {
				color.assign(registry.getBackground());
			}
			// Only a background with alpha other than 255 enters the filter decision; otherwise
			// the tag is written directly.
			if (color.getAlpha().mValue != 255) {
				// The boolean properties start from the current values, true for AlphaLoader and
				// false for Servers, and the section may replace them. writersRegistered stops
				// later reloads.
				if (!writersRegistered) {
					ChartPropertyBag section = content.resourceHandler.findItem("PngWriter");
					ChartPropertyBag.BooleanProperty property = new ChartPropertyBag.BooleanProperty("AlphaLoader", alphaLoaderEnabled, true);
					section.setBooleanProperty(property);
					alphaLoaderEnabled = property.value;
					property = new ChartPropertyBag.BooleanProperty("Servers", serversEnabled, false);
					section.setBooleanProperty(property);
					serversEnabled = property.value;
					writersRegistered = true;
				}

				WebRequest context = ServerConfig.resolveContext(registry);
				// Without a request context there are no capabilities, so the filter is never
				// applied.
				HttpBrowserCapabilities capabilities = context != null ? context.getBrowser() : null;
				int major = 0;
				double minor = 0.0D;
				if (capabilities != null) {
					major = capabilities.getMajorVersion();
					minor = capabilities.getMinorVersion();
				}
				// Passes for major 5 with minor at least 0.5, or for major 6. For example, 5.5 and
				// 6.0 pass, while 5.0 and 7.0 fail.
				if (alphaLoaderEnabled && (capabilities != null) && (capabilities.isSupportedBrowser()) && ((major > 5) || ((major == 5) && (minor >= 0.5D))) && (major < 7)) {
					boolean xp = false;
					// With serversEnabled set, the user-agent check is skipped and every browser
					// inside the window gets the filter.
					if (!serversEnabled) {
						try {
							String text = context.getUserAgent();
							int index = com.belnevo.sfxnet.System.String.indexOf(text, "Windows NT ");
							if (index != -1) {
								// Takes the 3 characters after the token. "5.0" or "5.2" sets xp
								// and skips the filter. An IndexException from a short string
								// leaves xp false, so the filter is applied.
								String version = com.belnevo.sfxnet.System.String.substring(text, index + "Windows NT ".length(), 3);
								xp = (com.belnevo.sfxnet.System.String.areEqual(version, "5.0")).mValue || (com.belnevo.sfxnet.System.String.areEqual(version, "5.2")).mValue;
							}
						} catch (IndexException ex) {
						}
					}
					if (!xp) {
						applyAlphaFilter(content);
					}
				}
			}
			// Runs on every writer call, whether or not the filter was applied.
			writeImgTag(writer, content);
		}
	}

	public static Assembly GetAssembly() {
		return new PelvoRix_WebForms();
	}

}
