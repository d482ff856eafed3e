/*
 * Builds label links from pairs of data and SVG text and hands each the same owner through
 * `handle`. The list is sorted with a `LabelLink` used as comparer, and a probe that has the same
 * owner is then binary-searched with a fresh comparer of the same kind. A found probe gives its
 * index, and an absent one gives a negative result. `Owner` supplies only the visibility that the
 * comparer reads.
 */
package com.belnevo.pelvorix.server.maps;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.belnevo.pelvorix.server.internal.Maps.LabelLink;
import com.belnevo.pelvorix.server.maps.internal.MapToggleable;
import com.belnevo.sfxnet.System.Boolean;
import com.belnevo.sfxnet.System.Collections.ArrayList;
import com.belnevo.sfxnet.System.Globalization.CultureInfo;
import com.belnevo.sfxnet.System.String;
import org.junit.jupiter.api.Test;

/**
 * The label-link collection sorts its links with a LabelLink as comparer and binary-searches a probe
 * link: the key is the SVG text while the collection (the links' listener) is visible or absent,
 * and the data text otherwise.
 */
class LabelLinkMatchTest
{
    static final CultureInfo EN = new CultureInfo(new String("en-US"));

    static ArrayList sorted(MapToggleable owner, java.lang.String... dataSvg)
    {
        ArrayList list = new ArrayList();
        // The arguments come in pairs: data text at even indexes and SVG text at odd ones. An odd
        // count would read past the end of the array.
        for (int i = 0; i < dataSvg.length; i += 2)
        {
            LabelLink link = new LabelLink(new String(dataSvg[i]), new String(dataSvg[i + 1]), EN);
            // The owner is attached before sorting, because the sort key depends on it.
            link.handle(owner);
            list.add(link);
        }
        list.sort(new LabelLink(EN));
        return list;
    }

    static int find(ArrayList list, MapToggleable owner, LabelLink probe)
    {
        // The probe gets the same owner as the list, so its key matches the one the list was
        // sorted by.
        probe.handle(owner);
        return list.binarySearch(probe, new LabelLink(EN)).mValue;
    }

    @Test
    void svgTextFindsItsDataText()
    {
        // With no owner the list is ordered by SVG text: Alabama, California, Ohio, Texas.
        ArrayList list = sorted(null, "TX", "Texas", "AL", "Alabama", "OH", "Ohio", "CA", "California");
        LabelLink probe = new LabelLink(EN);
        probe.setSvgText(new String("Ohio"));
        int at = find(list, null, probe);
        assertTrue(at >= 0);
        assertEquals("OH", ((LabelLink) list.getItemObject(at)).getDataText().mValue);
        LabelLink missing = new LabelLink(EN);
        missing.setSvgText(new String("Utah"));
        // "Utah" is not in the list, so the search returns a negative value.
        assertTrue(find(list, null, missing) < 0);
    }

    @Test
    void aHiddenOwnerMatchesOnDataText()
    {
        MapToggleable hidden = new Owner(false);
        ArrayList list = sorted(hidden, "TX", "Texas", "AL", "Alabama", "OH", "Ohio");
        LabelLink probe = new LabelLink(EN);
        // Only the data text is set, since a hidden owner makes the data text the key.
        probe.setDataText(new String("AL"));
        int at = find(list, hidden, probe);
        assertTrue(at >= 0);
        assertEquals("Alabama", ((LabelLink) list.getItemObject(at)).getSvgText().mValue);
    }

    /** The collection's side of a link: only its visibility is read by the comparer. */
    static final class Owner implements MapToggleable
    {
        final boolean visible;
        Owner(boolean visible) { this.visible = visible; }
        /**
         * A new wrapped boolean is returned on each call; the setters below do nothing.
         */
        public Boolean isVisible() { return new Boolean(visible); }
        public void setVisible(Boolean value) { }
        public Boolean isSelected() { return new Boolean(false); }
        public void setSelected(Boolean value) { }
        public void reset() { }
        public void setChanged(Boolean value) { }
    }
}
