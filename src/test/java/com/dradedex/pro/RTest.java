/*
 * Checks by reflection that every constant in R's nested classes starts with byte 0x7f, is unique
 * within its class, and shares one second byte with its class only.
 */
package com.dradedex.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void eachNestedClassHoldsDistinctAppIdsOfItsOwnType() throws Exception {
        Set<Integer> types = new HashSet<>();
        for (Class<?> nested : R.class.getDeclaredClasses()) {
            Field[] fields = nested.getDeclaredFields();
            Set<Integer> ids = new HashSet<>();
            Set<Integer> own = new HashSet<>();
            for (Field field : fields) {
                // Passing null reads a static field, for example 0x7f040001, whose top byte is
                // 0x7f and second byte 0x04.
                int id = field.getInt(null);
                assertEquals(field.toString(), 0x7f, id >>> 24);
                own.add(id >> 16 & 0xff);
                ids.add(id);
            }
            assertEquals(nested + " repeats an id", fields.length, ids.size());
            assertEquals(nested + " mixes types", 1, own.size());
            // Since own holds one byte here, addAll returns false only if an earlier class claimed
            // it.
            assertTrue(nested + " shares a type", types.addAll(own));
        }
        // This fails when no nested class declares any field.
        assertFalse(types.isEmpty());
    }
}
