package com.belnevo.sfxnet.internal;

import com.belnevo.sfxnet.System.Drawing.Color;
import com.belnevo.sfxnet.System.Drawing.Font;
import com.belnevo.sfxnet.System.Drawing.Point;

/**
 * Stand-in for the Windows text box the annotation extension opens over a text annotation to edit
 * it in place. A server has no window to show it in: this box only holds what it is given (the
 * text, its look and its place), and its whole text is what selectAll selects.
 */
public class TextEditBox extends Control
{
    private String text = "";
    private Font font;
    private Point location = new Point();
    private int width;
    private int height;
    private int borderStyle;
    private boolean multiline;
    private boolean acceptsReturn;
    private boolean wordWrap;
    private int scrollBars;
    private Color backColor = new Color();
    private boolean visible;
    private int selectionStart;
    private int selectionLength;

    public TextEditBox()
    {
    }

    public String getText() { return text; }

    public void setText(String text) { this.text = text == null ? "" : text; selectionStart = selectionLength = 0; }

    public void setFont(Font font) { this.font = font; }

    public void setLocation(Point location) { this.location = location.copy(); }

    public void setWidth(int width) { this.width = width; }

    public void setHeight(int height) { this.height = height; }

    public void setBorderStyle(int borderStyle) { this.borderStyle = borderStyle; }

    public void setMultiline(boolean multiline) { this.multiline = multiline; }

    public void setAcceptsReturn(boolean acceptsReturn) { this.acceptsReturn = acceptsReturn; }

    public void setWordWrap(boolean wordWrap) { this.wordWrap = wordWrap; }

    public void setScrollBars(int scrollBars) { this.scrollBars = scrollBars; }

    public void setBackColor(Color backColor) { this.backColor = backColor.copy(); }

    public void selectAll() { selectionStart = 0; selectionLength = text.length(); }

    public String getSelectedText() { return text.substring(selectionStart, selectionStart + selectionLength); }

    /** Show: the box is marked shown. */
    public void show() { visible = true; }

    /** Hide: the box is marked hidden. */
    public void hide() { visible = false; }

    /** Refresh: nothing is drawn on a server, so there is nothing to draw again. */
    public void tF() { }
}
