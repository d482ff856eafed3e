package com.belnevo.server.internal.Internal.Ajax;

/**
 * One command as the page's script receives it (property names as the client reads them): its
 * key, the command id, text, image, script, how it runs (0 its script, 2 a server command, 1 or 3
 * otherwise, by its style), its state and, for a command with sub items, its menu.
 */
public class CommandItem extends com.belnevo.sfxnet.System.Object {
    private int id;
    private int command;
    private String text;
    private String image;
    private String script;
    private int executionMethod;
    private boolean enabled;
    private boolean isChecked;
    private boolean isTitle;
    private boolean hasMenuSubItems;
    private com.belnevo.sfxnet.System.Drawing.Size fixedMenuSize;
    private MenuInfo menuInfo;

    public int getid() { return id; }

    public void setid(int value) { id = value; }

    public int getcommand() { return command; }

    public void setcommand(int value) { command = value; }

    public String gettext() { return text; }

    public void settext(String value) { text = value; }

    public String getimage() { return image; }

    public void setimage(String value) { image = value; }

    public String getscript() { return script; }

    public void setscript(String value) { script = value; }

    public int getexecutionMethod() { return executionMethod; }

    public void setexecutionMethod(int value) { executionMethod = value; }

    public boolean getenabled() { return enabled; }

    public void setenabled(boolean value) { enabled = value; }

    public boolean getisChecked() { return isChecked; }

    public void setisChecked(boolean value) { isChecked = value; }

    public boolean getisTitle() { return isTitle; }

    public void setisTitle(boolean value) { isTitle = value; }

    public boolean gethasMenuSubItems() { return hasMenuSubItems; }

    public void sethasMenuSubItems(boolean value) { hasMenuSubItems = value; }

    public com.belnevo.sfxnet.System.Drawing.Size getfixedMenuSize() { return fixedMenuSize; }

    public void setfixedMenuSize(com.belnevo.sfxnet.System.Drawing.Size value) { fixedMenuSize = value; }

    public MenuInfo getmenuInfo() { return menuInfo; }

    public void setmenuInfo(MenuInfo value) { menuInfo = value; }
}
