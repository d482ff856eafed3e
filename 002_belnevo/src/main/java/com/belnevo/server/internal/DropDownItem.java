package com.belnevo.server.internal;

/**
 * One entry of a drop-down list: the text shown, the value posted back, and the index of the image
 * shown beside the text (-1 for none).
 */
public class DropDownItem extends com.belnevo.sfxnet.System.Object {
    private String text;
    private java.lang.Object value;
    private int imageIndex = -1;

    public DropDownItem() {
    }

    public DropDownItem(String text, java.lang.Object value) {
        this.text = text;
        this.value = value;
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        text = value;
    }

    public java.lang.Object getValue() {
        return value;
    }

    public void setValue(java.lang.Object value) {
        this.value = value;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex(int value) {
        imageIndex = value;
    }
}
