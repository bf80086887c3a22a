/*
 * Holds the app's shared state in static fields: menu entries, a table of oils with their
 * saponification indexes, the chosen percentages, and the computed recipe. init sets the
 * percentages to 0, and the edit screens write into the fields. Calculate turns these fields and
 * qFinalSoap into names and grams in rNames and dResults, which results then lists. Calculate
 * unboxes the Double fields, so init or the edit screens must set them first.
 */
package com.quarotec.alain.savonnaturel;

import java.util.ArrayList;

public class DataManager {

    static String [] itemname ={
            "Huiles",
            "Ajouts",
            "Résultats"
    };

    static Integer [] imgid={
            R.drawable.fiole,
            R.drawable.parfum,
            R.drawable.results
    };

    /**
     * oilIndex[i] belongs to oilNames[i], so both arrays must keep the same order and the same
     * length, which is 31.
     */
    static Double [] oilIndex = {189d, 192d, 191d, 187d, 190d, 194d, 187d, 192d, 178d, 94d, 95d,
            257d, 188d, 194d, 185d, 97d, 190d, 190d, 195d, 190d, 190d, 189d, 199d, 189d, 180d, 185d,
            188d, 189d, 190d, 188d, 136d};

    static String [] oilNames = {"Huile de noyaux d'abricot", "Huile d'amande douce",
            "Huile d'argan", "Huile d'avocat", "Huile de bourrache","Beurre de cacao","Huile de cameline",
            "Huile de carthame","Huile de chanvre", "Cire d'abeille blanchie","cire d'abeille jaune",
            "Huile de coco","Huile de colza","Huile de coton", "Huile de germe de blé","Huile de jojoba",
            "Beurre de karité","Huile de lin","Huile de macadamia","Huile de noisette","Huile de noix",
            "Huile d'olive","Huile de palme","Huile de pépins de raisin", "Huile de ricin","Huile de son de riz",
            "Huile de sésame","Huile de soja","Huile de tamanu","Huile de tournesol","abricot (beurre)"};

     /**
      * Counted from oilIndex, so it only matches oilNames while the two arrays stay the same
      * length.
      */
     static Integer NumberOfOils = oilIndex.length;

     /**
      * Every entry is null until init runs, and huiles and Calculate read every entry.
      */
     static Double[] oilPercents = new Double[NumberOfOils];

    /**
     * qFinalSoap is the target soap mass in grams. pParfum, pColorant and pGras are percentages of
     * the total oil mass, and pSoude is the percentage by which the soda is cut.
     */
    static Double qFinalSoap ;
    static Double pParfum;
    static Double pColorant;
    static Double pGras;
    static Double pSoude;
    static String nameParfum;
    static String nameColorant;
    static String nameGras;

    /**
     * Two parallel output lists: rNames[k] is the label for the mass dResults[k].
     */
    static ArrayList<String> rNames = new ArrayList<>();
    static ArrayList<Double> dResults = new ArrayList<>();

    static void init() {
        for(int i=0;i<NumberOfOils;i++) {
            oilPercents[i] = 0.0;
        }
        pSoude = 0.0;
        pGras = 0.0;
        pColorant = 0.0;
        pParfum = 0.0;
    }

    static void Calculate() {

        // coefSoda gives grams of soda per gram of oil per index unit. coefOH is the ratio of soda
        // plus water to soda, as qH2O shows below.
        final Double coefSoda = 0.000713;
        final Double coefOH = 3.278688524590164;

        dResults.clear();
        rNames.clear();

        int i=0;

        // weighted sum of the saponification indexes of the selected oils
        Double sigma = 0.0;
        for (Double d : oilPercents) {
            if (d > 0) {
                sigma = sigma + d * oilIndex[i] / 100;
            }
            i++;
        }

        // oil mass such that oils, soda, water and additions add up to the requested soap mass
        Double qTotalOil = qFinalSoap / (1 + coefSoda * coefOH * sigma - coefSoda * coefOH * sigma * pSoude / 100
                                            + pParfum / 100 + pColorant / 100 + pGras / 100);

        Double qParfum = pParfum * qTotalOil / 100;
        Double qColorant = pColorant * qTotalOil / 100;
        Double qGras = pGras * qTotalOil / 100;
        // For example, olive oil (index 189) at 100%, qFinalSoap 1000 and no additions give sigma
        // 189, qTotalOil about 693.57, qSoude about 93.46 and qH2O about 212.97, which add back to
        // 1000.
        Double qSoude = coefSoda * sigma * qTotalOil * (1 - pSoude / 100);
        // Water is (coefOH - 1) times the soda, so soda plus water equals coefOH times the soda,
        // which matches the term in the denominator above.
        Double qH2O = qSoude * (coefOH - 1);

        // This second pass lists each selected oil's share of qTotalOil in table order, which
        // keeps rNames and dResults aligned.
        i = 0;
        for (Double d : oilPercents) {
            if (d > 0) {
                rNames.add(oilNames[i]);
                dResults.add(rounded(qTotalOil*d/100));
            }
            i++;
        }

        // Additions at 0 produce no row. Soda and water get a row only while pSoude is below 100
        // and at least one oil is selected.
        if(qParfum>0) {
            rNames.add("Parfum");
            dResults.add(rounded(qParfum));
        }
        if(qColorant>0) {
            rNames.add("Colorant");
            dResults.add(rounded(qColorant));
        }
        if(qGras>0) {
            rNames.add("Gras");
            dResults.add(rounded(qGras));
        }
        if(qSoude>0) {
            rNames.add("Soude");
            dResults.add(rounded(qSoude));
        }
        if(qH2O>0) {
            rNames.add("Eau");
            dResults.add(rounded(qH2O));
        }
    }

    /**
     * Reads a number typed with a decimal point or comma, for example "3,5" gives 3.5. Text that
     * holds no number, such as "." alone, gives fallback.
     */
    static double parseNumber(CharSequence text, double fallback) {
        try {
            return Double.parseDouble(text.toString().replace(',', '.'));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Rounds to two decimals, so 12.3456 becomes 1234.56, then 1235, then 12.35.
     */
    private static Double rounded(double d) {
        final int scale = 100;
        return Math.round(d*scale)/(double)scale;
    }

}
