/*
 * Checks that logicalOR yields the less severe of two statuses and logicalAND the more severe.
 * Severity runs NORMAL, WARN, ERROR.
 */
package kiwa.common.errorStatus;

import static kiwa.common.errorStatus.ErrorStatus.ERROR;
import static kiwa.common.errorStatus.ErrorStatus.NORMAL;
import static kiwa.common.errorStatus.ErrorStatus.WARN;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ErrorStatusTest {

    @Test
    void orGivesLeastAndAndGivesMostSevere() {
        assertEquals(NORMAL, ErrorStatus.logicalOR(ERROR, NORMAL));
        assertEquals(WARN, ErrorStatus.logicalOR(ERROR, WARN));
        assertEquals(ERROR, ErrorStatus.logicalOR(ERROR, ERROR));
        assertEquals(ERROR, ErrorStatus.logicalAND(NORMAL, ERROR));
        assertEquals(WARN, ErrorStatus.logicalAND(WARN, NORMAL));
        assertEquals(NORMAL, ErrorStatus.logicalAND(NORMAL, NORMAL));
    }
}
