/*
 * Exercises the parameter helpers of InteropUtils: dates in a plain day form and a longer server
 * form, both used from several threads at once, defaults for null or empty input, exceptions for
 * malformed text, signing of name-value pairs, and the level thresholds of maxUnitsOnLevel.
 */
package com.garvitor.wormix.webadmin.interop;

import com.garvitor.common.utils.SHA256;

import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class InteropUtilsTest {

    @Test
    public void datesRoundTrip() {
        Date day = InteropUtils.parseDateParam("2026-12-16", null);
        assertEquals("2026-12-16", InteropUtils.formatDateParam(day));
        assertEquals("2026-12-16", InteropUtils.toParamString(day));
        Date now = new Date();
        String server = InteropUtils.formatServerDateParam(now);
        // The server form is seventeen digits and a signed four-digit suffix; equality with a
        // fresh Date shows it keeps milliseconds.
        assertTrue(server, server.matches("\\d{17}[+-]\\d{4}"));
        assertEquals(now, InteropUtils.parseServerDateParam(server));
    }

    @Test
    public void datesFromManyThreads() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(8);
        List<Future<?>> runs = new ArrayList<>();
        for (int t = 0; t < 8; t++) {
            // Each thread works on its own day string, so any state crossing between threads would
            // show up as a wrong day.
            String day = "2026-12-1" + t;
            runs.add(pool.submit(() -> {
                for (int i = 0; i < 2000; i++) {
                    Date date = InteropUtils.parseDateParam(day, null);
                    assertEquals(day, InteropUtils.formatDateParam(date));
                    assertEquals(date, InteropUtils.parseServerDateParam(InteropUtils.formatServerDateParam(date)));
                }
                return null;
            }));
        }
        // Returning null makes each lambda a Callable; get rethrows a failed assertion from a pool
        // thread wrapped in ExecutionException, which fails the test.
        for (Future<?> run : runs)
            run.get();
        pool.shutdown();
    }

    @Test
    public void nullOrEmptyGivesTheDefault() {
        Date fallback = new Date(0);
        assertEquals(fallback, InteropUtils.parseDateParam(null, fallback));
        assertEquals(fallback, InteropUtils.parseDateParam("", fallback));
        assertEquals(5, InteropUtils.parseIntParam("", 5));
        assertEquals(7, InteropUtils.parseIntParam("7", 5));
        assertTrue(InteropUtils.parseBooleanParam(null, true));
        assertTrue(InteropUtils.parseBooleanParam("ON", false));
        // ON counts as true regardless of case, while yes gives false even with a true default, so
        // other non-empty text is read as false rather than falling back to the default.
        assertFalse(InteropUtils.parseBooleanParam("yes", true));
        assertEquals("d", InteropUtils.parseStringParam("", "d"));
        assertNull(InteropUtils.parseStringParam(null, null));
        assertEquals("v", InteropUtils.parseStringParam("v", "d"));
    }

    @Test
    public void badTextThrows() {
        for (Runnable bad : new Runnable[]{
                () -> InteropUtils.parseDateParam("16.12.2026", null),
                () -> InteropUtils.parseServerDateParam("2026"),
                () -> InteropUtils.parseIntParam("x", 0)}) {
            try {
                bad.run();
                // AssertionError is an Error, not a RuntimeException, so it passes the catch below
                // and fails the test when no exception was raised.
                throw new AssertionError("no exception");
            } catch (RuntimeException expected) {
            }
        }
    }

    @Test
    public void signParamsSortsByNameAndUsesTheSalt() {
        String signed = InteropUtils.signParams(new String[][]{{"b", "2"}, {"a", "1"}}, "salt");
        // Pairs are sorted by name and joined as name:value lines, so b=2 and a=1 hash the text
        // a:1, newline, b:2 with the salt appended.
        assertEquals(SHA256.hash("a:1\nb:2", "salt"), signed);
        assertEquals(signed, InteropUtils.signParams(new String[][]{{"a", "1"}, {"b", "2"}}, "salt"));
        assertNotEquals(signed, InteropUtils.signParams(new String[][]{{"a", "1"}, {"b", "2"}}, "pepper"));
    }

    @Test
    public void maxUnitsOnLevelAtEachBoundary() {
        // Each pair of levels sits on both sides of a step: 4 to 5, 12 to 13 and 20 to 21 each add
        // one unit.
        int[] levels = {0, 4, 5, 12, 13, 20, 21};
        int[] units = {1, 1, 2, 2, 3, 3, 4};
        for (int i = 0; i < levels.length; i++)
            assertEquals("level " + levels[i], units[i], InteropUtils.maxUnitsOnLevel(levels[i]));
    }
}
