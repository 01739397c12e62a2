/*
 * Seeds an in-memory database once, then checks service lookup, marking, enabling and progress
 * queries against those rows through ServiceFactory.
 */
package kd.imsc.imic;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import org.junit.*;

import kd.bos.db.DB;
import kd.bos.exception.KDBizException;
import kd.imsc.imic.deliveryinitial.*;
import kd.imsc.imic.initscheme.*;
import kd.imsc.imic.servicehelper.ServiceFactory;

public class ServicesTest {

    static {
        // Schemes 1 and 2 belong to contract bill 1 and scheme 3 to contract bill 2; item 33 is
        // disabled, and items 31 and 33 start complete.
        DB.update("INSERT INTO t_imic_scheme VALUES (2, '', 0, 1), (1, '', 0, 1), (3, '', 5, 2); INSERT INTO t_imic_step VALUES (1, 1), (2, 0);"
                + " INSERT INTO t_imic_item (fid, fschemeid, fentitynumber, fsource, fenable, fstatus) VALUES (11, 1, 0, 0, 1, 0), (12, 1, 0, 0, 1, 0),"
                + " (21, 2, 0, 0, 1, 0), (31, 3, 0, 0, 1, 1), (32, 3, 0, 0, 1, 0), (33, 3, 0, 0, 0, 1)", new Object[0]);
    }

    @Test
    public void unknownServiceNameThrows() {
        assertTrue(assertThrows(KDBizException.class, () -> ServiceFactory.getService("no")).getMessage().startsWith("no"));
    }

    @Test
    public void marksItems() {
        InitMarkService service = ServiceFactory.getService(InitMarkService.class);
        // A null force counts as not forced; items 11 and 12 start open, so both change.
        assertTrue(service.markComplete(1, asList(11L, 12L), null, "u", 5, null).getBooleanValue("flag"));
        // Item 11 is now complete and force is false, so no row changes and flag is false.
        assertFalse(service.markComplete(1, asList(11L), false, "u", 5, null).getBooleanValue("flag"));
        assertTrue(service.markUnComplete(1, asList(11L), "u").getBooleanValue("flag"));
        // The forced batch finds matching items in schemes 1 and 2 of contract bill 1, so both
        // schemes are keys.
        assertEquals("[1, 2]", service.batchMarkComplete(1, asList(0L), true, asList(0L), 5, null).keySet().toString());
        // No scheme matches, so no row changes, and the resource manager returns the text
        // unchanged.
        assertEquals("未找到切换项", service.resetAction(0, "x").getString("errorMsg"));
    }

    @Test
    public void switchesItemsAndSteps() {
        InitSchemeEnabledService service = ServiceFactory.getService(InitSchemeEnabledService.class);
        // The results are the values before the change; step 3 has no row, so it is missing.
        assertEquals("{1=1, 2=0}", service.stepsDisEnable(asList(1L, 2L, 3L)).toString());
        // Both steps read 0 because the previous call turned them off.
        assertEquals("{1=0, 2=0}", service.stepsEnable(asList(1L, 2L)).toString());
        assertEquals("{21=1}", service.itemsEnable(asList(21L)).toString());
    }

    @Test
    public void queriesProgress() {
        InitQueryService service = ServiceFactory.getService(InitQueryService.class);
        // Scheme 3 has two enabled items and one of them is complete: 1 * 100 / 2 = 50.
        assertEquals(50, service.querySingleSchemeProgress(3, "2").get("progress"));
        // The ids come back ascending even though scheme 2 was inserted before scheme 1.
        assertEquals(asList(1L, 2L), service.querySchemesByBizAppId("1").get("schemeIds"));
    }
}
