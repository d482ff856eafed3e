package com.belnevo.server.internal.Data.Internal;

import com.belnevo.server.internal.Internal.Ajax.ContextMenuControlState;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.ClientPanel;

/**
 * A button of the sorting form that shows a frame of an image strip and a text, and that can be
 * checked (the sort order buttons) or only pressed (the move buttons). The strip's frames are
 * imageSize wide, side by side; imageIndex picks the one shown. Its client state value is
 * "true"/"false" for the checked state, or the image index: the logic sets them with applyChecked
 * and applyImageIndex, and the page's script shows what they say.
 */
public class ImageTextCheckBox extends ClientPanel
{
	private String text;
	private boolean checked;
	private String imageUrl;
	private Size imageSize = new Size();
	private int imageIndex;

	public ImageTextCheckBox()
	{
		super("span");
	}

	public String getText()
	{
		return text == null ? "" : text;
	}

	public void setText(String value)
	{
		text = value;
	}

	public boolean getChecked()
	{
		return checked;
	}

	public void setChecked(boolean value)
	{
		checked = value;
	}

	public String getImageUrl()
	{
		return imageUrl;
	}

	public void setImageUrl(String value)
	{
		imageUrl = value;
	}

	public Size getImageSize()
	{
		return imageSize.copy();
	}

	public void setImageSize(Size value)
	{
		imageSize = value.copy();
	}

	public int getImageIndex()
	{
		return imageIndex;
	}

	public void setImageIndex(int value)
	{
		imageIndex = value;
	}

	/** Tells the client to show the button checked or not. */
	public static void applyChecked(ContextMenuControlState state, boolean checked)
	{
		state.value = Boolean.toString(checked);
	}

	/** Tells the client which frame of the strip the button shows. */
	public static void applyImageIndex(ContextMenuControlState state, int imageIndex)
	{
		state.value = Integer.toString(imageIndex);
	}

	@Override
	protected void addAttributesToRender(HtmlTextWriter writer)
	{
		super.addAttributesToRender(writer);
		writer.addAttribute("data-checked", Boolean.toString(checked));
		writer.addAttribute("data-image-index", Integer.toString(imageIndex));
	}

	/** The frame of the strip (when there is one), then the text. */
	@Override
	protected void renderContents(HtmlTextWriter writer)
	{
		if (imageUrl != null)
		{
			writer.addStyleAttribute("display", "inline-block");
			writer.addStyleAttribute("width", imageSize.getWidth() + "px");
			writer.addStyleAttribute("height", imageSize.getHeight() + "px");
			writer.addStyleAttribute("vertical-align", "middle");
			writer.addStyleAttribute("background-image", "url(" + imageUrl + ")");
			writer.addStyleAttribute("background-position", -imageIndex * imageSize.getWidth() + "px 0px");
			writer.addStyleAttribute("background-repeat", "no-repeat");
			writer.renderBeginTag("span");
			writer.renderEndTag();
		}
		writer.renderBeginTag("span");
		writer.write(getText().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		writer.renderEndTag();
	}
}
