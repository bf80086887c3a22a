/*
 * Checks DataManager.Calculate against a hand-worked recipe of two oils, two additives and a soda
 * reduction.
 */
package com.quarotec.alain.savonnaturel;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class DataManagerTest {

    /**
     * Worked by hand: sigma = 60*189/100 + 40*257/100 = 216.2; the oil mass is
     * 1000 / (1 + 0.000713*3.2787*216.2*0.95 + 0.03 + 0.05) = 640.97 g, of which the additives take
     * 3 % and 5 %; the soda is 0.000713*216.2*640.97*0.95 = 93.87 g and the water 2.2787 times that.
     */
    @Test
    public void severalOilsWithAdditivesAndSodaReduction() {
        DataManager.init();
        DataManager.oilPercents[0] = 60.0;
        DataManager.oilPercents[11] = 40.0;
        // A negative percent is set so that the expected lists prove it gets no row of its own.
        DataManager.oilPercents[3] = -5.0;
        DataManager.pParfum = 3.0;
        DataManager.pGras = 5.0;
        DataManager.pSoude = 5.0;
        DataManager.qFinalSoap = 1000.0;

        DataManager.Calculate();
        // Running twice checks that a second Calculate replaces rNames and dResults rather than
        // adding to them.
        DataManager.Calculate();

        assertEquals(Arrays.asList("Huile de noyaux d'abricot", "Huile de coco", "Parfum", "Gras", "Soude", "Eau"),
                DataManager.rNames);
        // Doubles are compared exactly, so each amount must already be rounded to two decimals,
        // e.g. 640.97 × 0.60 = 384.58.
        assertEquals(Arrays.asList(384.58, 256.39, 19.23, 32.05, 93.87, 213.89), DataManager.dResults);
    }
}
