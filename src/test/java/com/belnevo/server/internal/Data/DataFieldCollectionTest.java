/*
 * Builds collections of DataField objects from ids and checks how lookup works. A separate field
 * from fromName with the same id is found by indexOf, contains and remove. rebind swaps in the
 * collection's own object, or null when that id is absent. Field state carries visibility and sort
 * order from one field to another.
 */
package com.belnevo.server.internal.Data;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** Fields are told apart by ID: a field named by fromName finds the collection's field of that ID. */
class DataFieldCollectionTest
{
    private static DataFieldCollection fields(String... ids)
    {
        DataFieldCollection fields = new DataFieldCollection();
        for (String id : ids)
            fields.add(new DataField(id));
        return fields;
    }

    @Test
    void fieldNamedByIdIsFoundAndRebound()
    {
        DataFieldCollection fields = fields("Year", "Sales", "Region");
        DataField byName = DataField.fromName("Sales");
        // Sales is the second of three ids, so index 1, even though byName is a different object.
        assertEquals(1, fields.indexOf(byName));
        assertTrue(fields.contains(byName));

        DataField.RebindInfo info = new DataField.RebindInfo(byName, fields);
        DataField.rebind(info);
        // assertSame proves info.field is now the collection's own object, not just one with the
        // same id.
        assertSame(fields.getItem(1), info.field);
    }

    @Test
    void removeTakesTheFieldOfThatIdAndRebindToAMissingIdGivesNull()
    {
        DataFieldCollection fields = fields("Year", "Sales");
        assertTrue(fields.remove(DataField.fromName("Year")));
        assertEquals(1, fields.getCount());
        // Year is already gone, so the second remove returns false and leaves the count at 1.
        assertFalse(fields.remove(DataField.fromName("Year")));

        DataField.RebindInfo info = new DataField.RebindInfo(DataField.fromName("Year"), fields);
        DataField.rebind(info);
        assertNull(info.field);
    }

    @Test
    void fieldStateCarriesTheUsersChoicesToAnotherField()
    {
        DataField source = new DataField("Sales");
        source.setVisible(false);
        source.setSortOrder(1);
        DataField target = new DataField("Sales");
        // The state taken from source carries its visibility and its sort order to target.
        target.setFieldState(source.getFieldState());
        assertFalse(target.isVisible());
        assertEquals(1, target.getSortOrder());
    }
}
