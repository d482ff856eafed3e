/*
 * Fills a drop-down with three items whose values are Int32 numbers, then checks selection by
 * value and the HTML it renders. One test selects a value, checks the index and looks for that
 * option marked selected in the output. The other shows that a value no item has clears an earlier
 * selection.
 */
package com.belnevo.server.internal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.sfxnet.System.Int32;
import com.belnevo.sfxnet.System.Web.UI.HtmlTextWriter;
import com.belnevo.sfxnet.internal.WriterAdapter;
import java.io.StringWriter;
import org.junit.jupiter.api.Test;

/** The command forms' drop-down: selection by value, and the select element it renders. */
class DisplayUnitsDropDownTest
{
    private static DisplayUnitsDropDown units()
    {
        DisplayUnitsDropDown list = new DisplayUnitsDropDown();
        list.setID("m_units");
        list.getItems().Add(new DropDownItem("None", Int32.valueOf(0)));
        list.getItems().Add(new DropDownItem("Thousands", Int32.valueOf(1000)));
        // The angle brackets in this text check that option text is escaped when rendered.
        list.getItems().Add(new DropDownItem("<Millions>", Int32.valueOf(1000000)));
        return list;
    }

    @Test
    void selectingByValueRendersThatOptionSelected()
    {
        DisplayUnitsDropDown list = units();
        list.setSelectedValue(Int32.valueOf(1000));
        // 1000 belongs to the second item, so the index is 1.
        assertEquals(1, list.getSelectedIndex());

        StringWriter out = new StringWriter();
        HtmlTextWriter writer = new HtmlTextWriter(WriterAdapter.fromWriter(out));
        list.render(writer);
        // The writer is flushed before the StringWriter is read so no text is left in the writer.
        writer.flush();
        String html = out.toString();
        assertTrue(html.startsWith("<select"), html);
        assertTrue(html.contains("<option value=\"1000\" selected=\"selected\">Thousands</option>"), html);
        assertTrue(html.contains(">&lt;Millions&gt;</option>"), html);
    }

    @Test
    void aValueNoItemHasClearsTheSelection()
    {
        DisplayUnitsDropDown list = units();
        list.setSelectedIndex(2);
        // 7 matches no item, so the index-2 selection made just before drops to -1 and the value
        // to null.
        list.setSelectedValue(Int32.valueOf(7));
        assertEquals(-1, list.getSelectedIndex());
        assertNull(list.getSelectedValue());
    }
}
