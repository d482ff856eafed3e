/*
 * Renders a horizontally scrolling strip of image tiles as a one-row table with a button cell on
 * each side and a middle cell. The middle cell holds a clipped div that contains an inner table
 * with one cell per item. createControls builds that tree and resolves the button image URL first,
 * because addButton reads it. buildPanel then fills the middle cell from imageName, itemSize and
 * itemCount. renderScript emits one script call that passes the control's IDs, layout mode,
 * selected index, a per-item stride and the item count to a client-side ImageScrollPanel.
 */
package com.belnevo.pelvorix.server.internal;

import com.belnevo.pelvorix.server.internal.Assemblies.PelvoRix_WebForms_8;
import com.belnevo.server.internal.Internal.IClientScriptControl;
import com.belnevo.sfxnet.System.Drawing.Size;
import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Reflection.Assembly;
import com.belnevo.sfxnet.System.Type;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.HtmlDivControl;
import com.belnevo.sfxnet.internal.ClientPanel;
import com.belnevo.sfxnet.internal.TableCell;
import com.belnevo.sfxnet.internal.TableControl;
import com.belnevo.sfxnet.internal.TableRow;
import com.belnevo.pelvorix.server.internal.WebControlBase;

public class ImageScrollPanel extends WebControlBase implements IClientScriptControl
{
    /**
     * Passed unchanged to the client script; no server-side code here branches on it.
     */
    private int layoutMode;

    private static final int FLAG_SET = 1;
    private static final int FLAG_CLEAR = 0;

    /**
     * Sizes each side button cell; the middle cell's value is derived by subtracting twice this
     * width from the control width.
     */
    private Size cellSize;

    private static final String PANEL_CSS_CLASS = "SFXRoot SFXImageScrollPanel";

    private static final String BUTTON_LEFT_CSS_CLASS = "SFXRoot SFXImageScrollPanelButtonLeft";

    /**
     * Null until createControls resolves it; addButton writes it into each button div's style, so
     * a button built before that call would get null.
     */
    private String buttonImageUrl;
    private String imageName;
    /**
     * Size of one image tile; it also sets the step between tiles in the shared image and the
     * stride sent to the script.
     */
    private Size itemSize;
    private int itemCount;
    /**
     * Only forwarded to the client script; it is not checked against itemCount here.
     */
    private int selectedIndex;

    private static final String BUTTON_RIGHT_CSS_CLASS = "SFXRoot SFXImageScrollPanelButtonRight";

    public ImageScrollPanel()
    {
        this.layoutMode = 0;
        this.cellSize = new Size();
        this.buttonImageUrl = null;
        this.imageName = null;
        this.itemSize = new Size();
        this.itemCount = 0;
        this.selectedIndex = 0;
        // Replaces the empty size with 8 and 54, which size both button cells and are subtracted
        // from the control width for the middle cell.
        this.cellSize.setSize(8, 54);
    }

    public int getLayoutMode()
    {
        return this.layoutMode;
    }

    public void setLayoutMode(int value)
    {
        this.layoutMode = value;
    }

    public String getImageName()
    {
        return this.imageName;
    }

    public void setImageName(String value)
    {
        this.imageName = value;
    }

    public Size getItemSize()
    {
        return this.itemSize;
    }

    public void setItemSize(Size value)
    {
        this.itemSize.copySizeFrom(value);
    }

    public int getItemCount()
    {
        return this.itemCount;
    }

    public void setItemCount(int value)
    {
        this.itemCount = value;
    }

    public int getSelectedIndex()
    {
        return this.selectedIndex;
    }

    public void setSelectedIndex(int value)
    {
        this.selectedIndex = value;
    }

    /**
     * The middle cell and its div both get key 13 set to the control width minus twice the
     * cellSize width, and key 11 set to the cellSize height. The inner table's key 13 is itemWidth
     * * itemCount, so 10 tiles of 40 give 400px inside a 284px div when the control is 300 wide.
     */
    private void buildPanel(TableRow row)
    {
        // Resolves imageName as a web resource relative to the Chart type; every tile div uses
        // this one URL.
        String imageUrl = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), this.getImageName());

        TableCell cell = new TableCell();
        // The int cast truncates a fractional control width before the subtraction: 300.6 becomes
        // 300, minus 2 * 8 gives "284px".
        cell.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box((int)this.getWidthValue().getValue() - this.cellSize.getWidth() * 2) }));
        cell.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getHeight()) }));
        row.getControls().Add(cell);

        ClientPanel element = new HtmlDivControl("div");
        element.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box((int)this.getWidthValue().getValue() - this.cellSize.getWidth() * 2) }));
        element.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getHeight()) }));
        element.getStyle().put(27, "hidden");

        cell.getControls().Add(element);

        TableControl containerTable = new TableControl();
        containerTable.setCellSpacing(1);
        containerTable.setCellPadding(0);
        element.getControls().Add(containerTable);

        containerTable.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getWidth() * this.getItemCount()) }));
        containerTable.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getHeight()) }));
        containerTable.getStyle().put(35, "relative");
        containerTable.getStyle().add("right", "0px");

        TableRow containerTableRow = new TableRow();
        containerTable.getControls().Add(containerTableRow);

        // The inner table's id is built from this control's ID, not its client ID, as
        // "<ID>_container".
        containerTable.setID(com.belnevo.sfxnet.System.String.concatJava((Object) this.getID(), (Object) "_container"));


        // Add cells to container, only one row
        for (int i = 0; i < this.getItemCount(); i++)
        {
            // One iteration per tile; with itemCount 0 the row stays empty and the inner table
            // gets "0px".
            TableCell containerCell = new TableCell();
            containerCell.setCssClass(PANEL_CSS_CLASS);
            containerCell.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getWidth()) }));
            containerCell.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getHeight()) }));
            containerTableRow.getControls().Add(containerCell);

            // Add div to cell
            ClientPanel containerItem = new HtmlDivControl("div");
            // The tile id follows "<ID>_cell_<i>", and the value attribute holds i as text; for
            // example, ID "isp" and i 3 give id "isp_cell_3" and value "3".
            containerItem.setID(com.belnevo.sfxnet.System.String.Format("{0}_{1}_{2}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.getID()), com.belnevo.sfxnet.System.String.box("cell"), Int32.box(i) }));
            containerItem.getAttributes().add("value", Int32.box(i).ToString());
            containerItem.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getWidth()) }));
            containerItem.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.getItemSize().getHeight()) }));
            containerItem.getStyle().put(1, imageUrl);
            // Shifts the shared image left by i tile widths so each tile shows its own slice: with
            // 40-pixel tiles, tile 3 gets "-120px 0px" and tile 0 gets "-0px 0px".
            containerItem.getStyle().add("background-position", com.belnevo.sfxnet.System.String.Format("-{0}px 0px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.itemSize.getWidth() * i) }));

            containerCell.getControls().Add(containerItem);
        }

    }


    /**
     * Appends one button cell sized from cellSize. Its div id is "<ID>_<buttonSide>". Only the
     * exact string "left" selects the left class; any other value gets the right class.
     */
    private void addButton(TableRow row, String buttonSide)
    {
        TableCell cell = new TableCell();
        cell.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getWidth()) }));
        cell.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getHeight()) }));

        ClientPanel div = new HtmlDivControl("div");
        div.setID(com.belnevo.sfxnet.System.String.Format("{0}_{1}", new com.belnevo.sfxnet.System.Object[] { com.belnevo.sfxnet.System.String.box(this.getID()), com.belnevo.sfxnet.System.String.box(buttonSide) }));
        div.getAttributes().add("class", com.belnevo.sfxnet.System.String.Equals(buttonSide, "left") ? BUTTON_LEFT_CSS_CLASS : BUTTON_RIGHT_CSS_CLASS);
        div.getStyle().put(13, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getWidth()) }));
        div.getStyle().put(11, com.belnevo.sfxnet.System.String.Format("{0}px", new com.belnevo.sfxnet.System.Object[] { Int32.box(this.cellSize.getHeight()) }));
        div.getStyle().put(1, this.buttonImageUrl);

        cell.getControls().Add(div);

        row.getControls().Add(cell);
    }

    /**
     * Builds the outer single-row table with padding and spacing 0 and keys 13 and 11 set to
     * "100%". The three calls below fix the cell order as left button, panel, right button.
     */
    public void createControls()
    {
        // Must run before both addButton calls, which copy this field into their style.
        this.buttonImageUrl = com.belnevo.server.internal.WebResourceHelper.GetWebResourceUrl(Type.fromClass(Chart.class), "PelvoRix.WebForms.Internal.UI.ImageListButton.png");

        TableControl outerTable = new TableControl();
        this.getControls().Add(outerTable);

        outerTable.setCellPadding(0);
        outerTable.setCellSpacing(0);
        outerTable.getStyle().put(13, "100%");
        outerTable.getStyle().put(11, "100%");

        TableRow row = new TableRow();

        outerTable.getRows().add(row);

        addButton(row, "left");

        buildPanel(row);

        addButton(row, "right");
    }

    /**
     * Delegates to renderScript, with id passed as rootID and path passed as propertiesID.
     */
    public void writeInitScript(HtmlTextWriter writer, String id, String path) { renderScript(writer, id, path); }

    /**
     * Writes one JavaScript statement declaring a variable named from the client id plus "Panel".
     * It calls create with the client id, rootID, the server ID, propertiesID, layout mode,
     * selected index, stride and item count. The stride is item width plus 2 plus 1, so 40-pixel
     * tiles give 43.
     */
    public void renderScript(HtmlTextWriter writer, String rootID, String propertiesID)
    {
        int stride = this.itemSize.getWidth() + 2 + 1;
        writer.write(com.belnevo.sfxnet.System.String.Format("var {0}Panel = BelneVo.Ajax.ImageScrollPanel.create('{0}','{1}','{2}','{3}', {4}, {5}, {6},{7});",
                new com.belnevo.sfxnet.System.Object[] {
                        com.belnevo.sfxnet.System.String.box(this.getClientId()),
                        com.belnevo.sfxnet.System.String.box(rootID),
                        com.belnevo.sfxnet.System.String.box(this.getID()),
                        com.belnevo.sfxnet.System.String.box(propertiesID),
                        Int32.box(this.getLayoutMode()),
                        Int32.box(this.getSelectedIndex()),
                        Int32.box(stride),
                        Int32.box(this.getItemCount()) }));
    }

    @Override
    public com.belnevo.sfxnet.System.Object _shallowCopyFrom(com.belnevo.sfxnet.System.Object source)
    {
        super._shallowCopyFrom((ImageScrollPanel)source);
        this.layoutMode = ((ImageScrollPanel)source).layoutMode;
        this.cellSize.copySizeFrom(((ImageScrollPanel)source).cellSize);
        this.buttonImageUrl = ((ImageScrollPanel)source).buttonImageUrl;
        this.imageName = ((ImageScrollPanel)source).imageName;
        this.itemSize.copySizeFrom(((ImageScrollPanel)source).itemSize);
        this.itemCount = ((ImageScrollPanel)source).itemCount;
        this.selectedIndex = ((ImageScrollPanel)source).selectedIndex;
        return this;
    }

    @Override
    public void _initializeValueTypeFields()
    {
        // The base initialisation runs before the sizes are reset.
        super._initializeValueTypeFields();
        this.resetSizes();
    }

    /**
     * Replaces cellSize and itemSize with new Size instances, so any earlier dimensions, including
     * the constructor's cellSize, are discarded.
     */
    public void resetSizes()
    {
        this.cellSize = new Size();
        this.itemSize = new Size();
    }

    /// <summary>
    /// The assembly that contains this type.
    /// </summary>
    public static Assembly GetAssembly()
    {
        return new PelvoRix_WebForms_8();
    }

}
