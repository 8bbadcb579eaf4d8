/*
 * Holds id tables and position constants for reading styled view attributes; there are no methods
 * and no instance state, and being abstract with only static members, the class is used through
 * its name. Each ATTRS_nnn field is a list of ints, and each ATTRS_nnn_INDEX_k constant equals k
 * and names a slot of the table with the same number, so ATTRS_011[ATTRS_011_INDEX_3] reads
 * 2130969038. The arrays are built once when the class is initialized and every reader shares
 * those instances. The int constants are compile-time constants that javac copies into each class
 * that uses them. A constant is only valid for its own table, because one id often sits at
 * different slots in different tables.
 */
package app.resources;

/**
 * Attribute id tables for styled views, each followed by the positions of its
 * attributes inside the table.
 */
public abstract class ResourceIds {

    /**
     * Twenty-nine values in ascending order, so valid indexes run from 0 to 28, and no position
     * constants follow it. Being final fixes only the array reference, so any code can still
     * assign elements. Every user shares this one instance, so code should only read from it. Five
     * of the six ids in ATTRS_005 also appear here, but at other slots.
     */
    public static final int[] ATTRS_001 = new int[]{2130968657, 2130968664, 2130968665, 2130968916, 2130968917,
            2130968918, 2130968919, 2130968920, 2130968921, 2130968964, 2130968996, 2130968997, 2130969038,
            2130969166, 2130969174, 2130969180, 2130969181, 2130969185, 2130969210, 2130969237, 2130969382,
            2130969538, 2130969599, 2130969608, 2130969609, 2130969773, 2130969777, 2130969922, 2130969936};
    /**
     * One entry, so only index 0 is valid, and any other index throws
     * ArrayIndexOutOfBoundsException. The same id, 16842931, is also at slot 0 of ATTRS_044,
     * ATTRS_069 and ATTRS_102.
     */
    public static final int[] ATTRS_002 = new int[]{16842931};
    /**
     * A single-entry table whose id, 16843071, also opens ATTRS_027 at slot 0 and sits at slot 3
     * of ATTRS_133. In each case the slot belongs to that table alone.
     */
    public static final int[] ATTRS_003 = new int[]{16843071};
    /**
     * A zero-length table: a loop over it runs no times, and reading any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] ATTRS_004 = new int[0];
    /**
     * The id 2130969166 is at slot 3 here but at slot 13 in ATTRS_001. This shows why a slot
     * number taken from one table must not be used to read another.
     */
    public static final int[] ATTRS_005 = new int[]{2130968657, 2130968664, 2130968831, 2130969166, 2130969777,
            2130969936};
    public static final int[] ATTRS_006 = new int[]{2130969067, 2130969217};
    /**
     * Eight ids, opened by 16842994, with no position constants. Slots are counted from 0 in the
     * order written.
     */
    public static final int[] ATTRS_007 = new int[]{16842994, 2130968741, 2130968744, 2130969371, 2130969372,
            2130969533, 2130969710, 2130969719};
    /**
     * Holds the same six values, in the same order, as ATTRS_124, but each initializer creates its
     * own array. So == between the two is false, while java.util.Arrays.equals returns true. An
     * assignment into one leaves the other unchanged.
     */
    public static final int[] ATTRS_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * The id 16843161 is at slot 1 here, at slot 0 of ATTRS_010, and is the only entry of
     * ATTRS_125. It takes a different index in each of the three tables.
     */
    public static final int[] ATTRS_009 = new int[]{16842960, 16843161};
    public static final int[] ATTRS_010 = new int[]{16843161, 16843849, 16843850, 16843851};
    /**
     * Nine ids with a position constant for every slot, 0 through 8. For example,
     * ATTRS_011_INDEX_3 selects 2130969038 and ATTRS_011_INDEX_8 selects the last entry,
     * 2130969763.
     */
    public static final int[] ATTRS_011 = new int[]{16842964, 16843919, 16844096, 2130969038, 2130969068,
            2130969356, 2130969357, 2130969358, 2130969763};
    /**
     * These constants are compile-time constants, so their values are copied into the classes that
     * use them. If an id is inserted into or removed from ATTRS_011, every constant for a later
     * slot must be renumbered, and each using class must be recompiled to see the new value.
     */
    public static final int ATTRS_011_INDEX_0 = 0;
    public static final int ATTRS_011_INDEX_1 = 1;
    public static final int ATTRS_011_INDEX_2 = 2;
    public static final int ATTRS_011_INDEX_3 = 3;
    public static final int ATTRS_011_INDEX_4 = 4;
    public static final int ATTRS_011_INDEX_5 = 5;
    public static final int ATTRS_011_INDEX_6 = 6;
    public static final int ATTRS_011_INDEX_7 = 7;
    public static final int ATTRS_011_INDEX_8 = 8;
    /**
     * Four ids and no constants, so a reader indexes 0 to 3 directly.
     */
    public static final int[] ATTRS_012 = new int[]{2130969754, 2130969755, 2130969759, 2130969760};
    /**
     * Three consecutive ids, 2130969347 to 2130969349. The constants that follow cover slots 0, 1
     * and 2, so ATTRS_013_INDEX_2 reads 2130969349.
     */
    public static final int[] ATTRS_013 = new int[]{2130969347, 2130969348, 2130969349};
    public static final int ATTRS_013_INDEX_0 = 0;
    public static final int ATTRS_013_INDEX_1 = 1;
    public static final int ATTRS_013_INDEX_2 = 2;
    /**
     * Another zero-length table, separate from ATTRS_004. Both have length 0, but they are
     * different objects, so == between them is false.
     */
    public static final int[] ATTRS_014 = new int[0];
    public static final int[] ATTRS_015 = new int[]{16843033, 2130969741, 2130969919, 2130969920};
    public static final int[] ATTRS_016 = new int[]{16843074, 2130969913, 2130969914, 2130969915};
    public static final int[] ATTRS_017 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
            16843667};
    /**
     * Twenty-two ids, opened by 16842804. It holds 2130969142, 2130969152, 2130969822 and
     * 2130969878 at slots 16, 17, 20 and 21, while ATTRS_131 holds the same four at slots 12 to
     * 15.
     */
    public static final int[] ATTRS_018 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652,
            2130968653, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020,
            2130969021, 2130969042, 2130969104, 2130969142, 2130969152, 2130969266, 2130969360, 2130969822,
            2130969878};
    /**
     * This table has no position constants, so any slot must be counted by hand from index 0,
     * which holds 16842839, with 16842926 at index 1. Its long list makes hand counting
     * error-prone; inserting a value shifts every later slot.
     */
    public static final int[] ATTRS_019 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589,
            2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968617, 2130968622, 2130968623,
            2130968624, 2130968625, 2130968647, 2130968710, 2130968733, 2130968734, 2130968735, 2130968736,
            2130968737, 2130968746, 2130968747, 2130968775, 2130968786, 2130968844, 2130968845, 2130968846,
            2130968848, 2130968849, 2130968850, 2130968851, 2130968876, 2130968878, 2130968900, 2130968931,
            2130968993, 2130968994, 2130968995, 2130969002, 2130969007, 2130969026, 2130969027, 2130969031,
            2130969032, 2130969033, 2130969180, 2130969199, 2130969367, 2130969368, 2130969369, 2130969370,
            2130969373, 2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379, 2130969380,
            2130969381, 2130969568, 2130969569, 2130969570, 2130969598, 2130969600, 2130969629, 2130969632,
            2130969633, 2130969634, 2130969675, 2130969678, 2130969679, 2130969680, 2130969729, 2130969730,
            2130969786, 2130969845, 2130969847, 2130969848, 2130969849, 2130969851, 2130969852, 2130969853,
            2130969854, 2130969866, 2130969867, 2130969939, 2130969940, 2130969942, 2130969943, 2130969989,
            2130970041, 2130970042, 2130970043, 2130970044, 2130970045, 2130970046, 2130970047, 2130970048,
            2130970049, 2130970050};
    /**
     * Twenty-seven ids, so the last valid index is 26. Its constants cover every slot, so
     * ATTRS_020_INDEX_26 reads the final value, 2130969988.
     */
    public static final int[] ATTRS_020 = new int[]{2130968645, 2130968658, 2130968668, 2130968669, 2130968670,
            2130968671, 2130968672, 2130968674, 2130968675, 2130968676, 2130968677, 2130968678, 2130968679,
            2130968680, 2130968681, 2130968682, 2130968683, 2130968684, 2130969182, 2130969183, 2130969265,
            2130969458, 2130969463, 2130969546, 2130969548, 2130969987, 2130969988};
    /**
     * The value of each constant equals the slot it names. Counting along the list,
     * ATTRS_020_INDEX_17 reads 2130968684 and ATTRS_020_INDEX_18 reads 2130969182, where the ids
     * jump to a higher range.
     */
    public static final int ATTRS_020_INDEX_0 = 0;
    public static final int ATTRS_020_INDEX_1 = 1;
    public static final int ATTRS_020_INDEX_2 = 2;
    public static final int ATTRS_020_INDEX_3 = 3;
    public static final int ATTRS_020_INDEX_4 = 4;
    public static final int ATTRS_020_INDEX_5 = 5;
    public static final int ATTRS_020_INDEX_6 = 6;
    public static final int ATTRS_020_INDEX_7 = 7;
    public static final int ATTRS_020_INDEX_8 = 8;
    public static final int ATTRS_020_INDEX_9 = 9;
    public static final int ATTRS_020_INDEX_10 = 10;
    public static final int ATTRS_020_INDEX_11 = 11;
    public static final int ATTRS_020_INDEX_12 = 12;
    public static final int ATTRS_020_INDEX_13 = 13;
    public static final int ATTRS_020_INDEX_14 = 14;
    public static final int ATTRS_020_INDEX_15 = 15;
    public static final int ATTRS_020_INDEX_16 = 16;
    public static final int ATTRS_020_INDEX_17 = 17;
    public static final int ATTRS_020_INDEX_18 = 18;
    public static final int ATTRS_020_INDEX_19 = 19;
    public static final int ATTRS_020_INDEX_20 = 20;
    public static final int ATTRS_020_INDEX_21 = 21;
    public static final int ATTRS_020_INDEX_22 = 22;
    public static final int ATTRS_020_INDEX_23 = 23;
    public static final int ATTRS_020_INDEX_24 = 24;
    public static final int ATTRS_020_INDEX_25 = 25;
    public static final int ATTRS_020_INDEX_26 = 26;
    /**
     * Ten ids opened by 16843065, with no constants, so slots 0 to 9 are read by literal index.
     */
    public static final int[] ATTRS_021 = new int[]{16843065, 2130969171, 2130969211, 2130969216, 2130969476,
            2130969699, 2130969701, 2130969953, 2130969956, 2130969963};
    /**
     * Seventeen ids with no constants. Here 2130969038 is at slot 2, and 2130969559, 2130969561
     * and 2130969562 fill slots 13 to 15.
     */
    public static final int[] ATTRS_022 = new int[]{2130968621, 2130968666, 2130969038, 2130969086, 2130969087,
            2130969088, 2130969089, 2130969090, 2130969091, 2130969092, 2130969175, 2130969469, 2130969537,
            2130969559, 2130969561, 2130969562, 2130969644};
    /**
     * Five ids ending with 2130969686 at slot 3 and 2130969694 at slot 4. The same pair appears
     * next to each other in several later tables, at different slots.
     */
    public static final int[] ATTRS_023 = new int[]{16843072, 2130968906, 2130969231, 2130969686, 2130969694};
    /**
     * Twenty-four ids, so indexes run from 0 to 23. Its first five entries are the same ids in the
     * same order as the first five of ATTRS_118, so in both tables slot 4 holds 2130968694.
     */
    public static final int[] ATTRS_024 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968694,
            2130968695, 2130968696, 2130968697, 2130968698, 2130968700, 2130968701, 2130968702, 2130968703,
            2130969159, 2130969405, 2130969406, 2130969407, 2130969559, 2130969561, 2130969562, 2130969566,
            2130969686, 2130969694, 2130969698};
    /**
     * Constants exist for slots 0 to 21 and for 23. Slot 22, which holds 2130969694, has none, so
     * a reader that needs it must use the literal 22. ATTRS_024_INDEX_21 reads 2130969686 and
     * ATTRS_024_INDEX_23 reads 2130969698, the last entry.
     */
    public static final int ATTRS_024_INDEX_0 = 0;
    public static final int ATTRS_024_INDEX_1 = 1;
    public static final int ATTRS_024_INDEX_2 = 2;
    public static final int ATTRS_024_INDEX_3 = 3;
    public static final int ATTRS_024_INDEX_4 = 4;
    public static final int ATTRS_024_INDEX_5 = 5;
    public static final int ATTRS_024_INDEX_6 = 6;
    public static final int ATTRS_024_INDEX_7 = 7;
    public static final int ATTRS_024_INDEX_8 = 8;
    public static final int ATTRS_024_INDEX_9 = 9;
    public static final int ATTRS_024_INDEX_10 = 10;
    public static final int ATTRS_024_INDEX_11 = 11;
    public static final int ATTRS_024_INDEX_12 = 12;
    public static final int ATTRS_024_INDEX_13 = 13;
    public static final int ATTRS_024_INDEX_14 = 14;
    public static final int ATTRS_024_INDEX_15 = 15;
    public static final int ATTRS_024_INDEX_16 = 16;
    public static final int ATTRS_024_INDEX_17 = 17;
    public static final int ATTRS_024_INDEX_18 = 18;
    public static final int ATTRS_024_INDEX_19 = 19;
    public static final int ATTRS_024_INDEX_20 = 20;
    public static final int ATTRS_024_INDEX_21 = 21;
    public static final int ATTRS_024_INDEX_23 = 23;
    /**
     * A one-entry table; index 0 is the only valid slot.
     */
    public static final int[] ATTRS_025 = new int[]{2130968628};
    public static final int[] ATTRS_026 = new int[]{2130969628, 2130969697};
    /**
     * Thirteen ids, of which only slot 3 has a named constant. ATTRS_027_INDEX_3 reads 2130968751,
     * after 16843071, 16843072 and 2130968750 at slots 0 to 2.
     */
    public static final int[] ATTRS_027 = new int[]{16843071, 16843072, 2130968750, 2130968751, 2130968752,
            2130968754, 2130968755, 2130968756, 2130968922, 2130968923, 2130968925, 2130968926, 2130968928};
    public static final int ATTRS_027_INDEX_3 = 3;
    /**
     * Eleven consecutive ids, 2130968758 through 2130968768. Only slot 0 has a constant, and it
     * reads 2130968758.
     */
    public static final int[] ATTRS_028 = new int[]{2130968758, 2130968759, 2130968760, 2130968761, 2130968762,
            2130968763, 2130968764, 2130968765, 2130968766, 2130968767, 2130968768};
    public static final int ATTRS_028_INDEX_0 = 0;
    public static final int[] ATTRS_029 = new int[]{16843016, 2130968772, 2130968773, 2130968774};
    /**
     * Forty-two ids, so indexes run from 0 to 41. It is opened by 16842804, which also opens
     * ATTRS_018, ATTRS_115 and ATTRS_136.
     */
    public static final int[] ATTRS_030 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087,
            16843237, 2130968778, 2130968779, 2130968783, 2130968784, 2130968788, 2130968789, 2130968790,
            2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803,
            2130968804, 2130968805, 2130968807, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828,
            2130968829, 2130968830, 2130969054, 2130969172, 2130969186, 2130969190, 2130969652, 2130969686,
            2130969694, 2130969707, 2130969868, 2130969883};
    /**
     * No constants exist for slot 2 (16842904) or slot 38 (2130969694); every other slot from 0 to
     * 41 has one. So ATTRS_030_INDEX_37 reads 2130969686, and ATTRS_030_INDEX_39 reads 2130969707.
     */
    public static final int ATTRS_030_INDEX_0 = 0;
    public static final int ATTRS_030_INDEX_1 = 1;
    public static final int ATTRS_030_INDEX_3 = 3;
    public static final int ATTRS_030_INDEX_4 = 4;
    public static final int ATTRS_030_INDEX_5 = 5;
    public static final int ATTRS_030_INDEX_6 = 6;
    public static final int ATTRS_030_INDEX_7 = 7;
    public static final int ATTRS_030_INDEX_8 = 8;
    public static final int ATTRS_030_INDEX_9 = 9;
    public static final int ATTRS_030_INDEX_10 = 10;
    public static final int ATTRS_030_INDEX_11 = 11;
    public static final int ATTRS_030_INDEX_12 = 12;
    public static final int ATTRS_030_INDEX_13 = 13;
    public static final int ATTRS_030_INDEX_14 = 14;
    public static final int ATTRS_030_INDEX_15 = 15;
    public static final int ATTRS_030_INDEX_16 = 16;
    public static final int ATTRS_030_INDEX_17 = 17;
    public static final int ATTRS_030_INDEX_18 = 18;
    public static final int ATTRS_030_INDEX_19 = 19;
    public static final int ATTRS_030_INDEX_20 = 20;
    public static final int ATTRS_030_INDEX_21 = 21;
    public static final int ATTRS_030_INDEX_22 = 22;
    public static final int ATTRS_030_INDEX_23 = 23;
    public static final int ATTRS_030_INDEX_24 = 24;
    public static final int ATTRS_030_INDEX_25 = 25;
    public static final int ATTRS_030_INDEX_26 = 26;
    public static final int ATTRS_030_INDEX_27 = 27;
    public static final int ATTRS_030_INDEX_28 = 28;
    public static final int ATTRS_030_INDEX_29 = 29;
    public static final int ATTRS_030_INDEX_30 = 30;
    public static final int ATTRS_030_INDEX_31 = 31;
    public static final int ATTRS_030_INDEX_32 = 32;
    public static final int ATTRS_030_INDEX_33 = 33;
    public static final int ATTRS_030_INDEX_34 = 34;
    public static final int ATTRS_030_INDEX_35 = 35;
    public static final int ATTRS_030_INDEX_36 = 36;
    public static final int ATTRS_030_INDEX_37 = 37;
    public static final int ATTRS_030_INDEX_39 = 39;
    public static final int ATTRS_030_INDEX_40 = 40;
    public static final int ATTRS_030_INDEX_41 = 41;
    public static final int[] ATTRS_031 = new int[]{2130968777, 2130968799, 2130968800, 2130968801, 2130969683,
            2130969720, 2130969721};
    /**
     * Three ids, no constants.
     */
    public static final int[] ATTRS_032 = new int[]{2130969212, 2130969214, 2130969215};
    /**
     * Two ids, with constants for both slots: 0 reads 2130968820 and 1 reads 2130968823.
     */
    public static final int[] ATTRS_033 = new int[]{2130968820, 2130968823};
    public static final int ATTRS_033_INDEX_0 = 0;
    public static final int ATTRS_033_INDEX_1 = 1;
    /**
     * The id 2130969436 at slot 1 is the only entry of ATTRS_108. So ATTRS_034_INDEX_1 and
     * ATTRS_108_INDEX_0 pick the same id through different slot numbers.
     */
    public static final int[] ATTRS_034 = new int[]{2130968821, 2130969436, 2130969684};
    public static final int ATTRS_034_INDEX_0 = 0;
    public static final int ATTRS_034_INDEX_1 = 1;
    public static final int ATTRS_034_INDEX_2 = 2;
    /**
     * Twenty-four ids with a constant for every slot from 0 to 23. For example, ATTRS_035_INDEX_12
     * reads 2130969085, the first id after the run 2130969070 to 2130969077.
     */
    public static final int[] ATTRS_035 = new int[]{2130968835, 2130968836, 2130968837, 2130968929, 2130969070,
            2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969085,
            2130969154, 2130969462, 2130969664, 2130969666, 2130969764, 2130969922, 2130969924, 2130969925,
            2130969932, 2130969935, 2130969938};
    public static final int ATTRS_035_INDEX_0 = 0;
    public static final int ATTRS_035_INDEX_1 = 1;
    public static final int ATTRS_035_INDEX_2 = 2;
    public static final int ATTRS_035_INDEX_3 = 3;
    public static final int ATTRS_035_INDEX_4 = 4;
    public static final int ATTRS_035_INDEX_5 = 5;
    public static final int ATTRS_035_INDEX_6 = 6;
    public static final int ATTRS_035_INDEX_7 = 7;
    public static final int ATTRS_035_INDEX_8 = 8;
    public static final int ATTRS_035_INDEX_9 = 9;
    public static final int ATTRS_035_INDEX_10 = 10;
    public static final int ATTRS_035_INDEX_11 = 11;
    public static final int ATTRS_035_INDEX_12 = 12;
    public static final int ATTRS_035_INDEX_13 = 13;
    public static final int ATTRS_035_INDEX_14 = 14;
    public static final int ATTRS_035_INDEX_15 = 15;
    public static final int ATTRS_035_INDEX_16 = 16;
    public static final int ATTRS_035_INDEX_17 = 17;
    public static final int ATTRS_035_INDEX_18 = 18;
    public static final int ATTRS_035_INDEX_19 = 19;
    public static final int ATTRS_035_INDEX_20 = 20;
    public static final int ATTRS_035_INDEX_21 = 21;
    public static final int ATTRS_035_INDEX_22 = 22;
    public static final int ATTRS_035_INDEX_23 = 23;
    /**
     * Two ids, with constants for slots 0 and 1.
     */
    public static final int[] ATTRS_036 = new int[]{2130969277, 2130969278};
    public static final int ATTRS_036_INDEX_0 = 0;
    public static final int ATTRS_036_INDEX_1 = 1;
    public static final int[] ATTRS_037 = new int[]{16843173, 16843551, 16844359, 2130968629, 2130969261};
    /**
     * Three of these four ids also appear in ATTRS_080: 16843015 at slot 0, 2130968738 at slot 1
     * and 2130968748 at slot 5. 2130968749 is not in that table.
     */
    public static final int[] ATTRS_038 = new int[]{16843015, 2130968738, 2130968748, 2130968749};
    /**
     * A long table with no constants, sharing long runs of ids with ATTRS_040 and ATTRS_042. Its
     * leading entries differ from theirs, so the shared ids sit at other slots. Counting from 0,
     * 2130968688 is at slot 29 here.
     */
    public static final int[] ATTRS_039 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553,
            16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770,
            16843840, 2130968633, 2130968636, 2130968688, 2130968689, 2130968690, 2130968771, 2130968911,
            2130968912, 2130969012, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127,
            2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136,
            2130969137, 2130969138, 2130969139, 2130969140, 2130969162, 2130969279, 2130969280, 2130969281,
            2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
            2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
            2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
            2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
            2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
            2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333,
            2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969527, 2130969528,
            2130969576, 2130969583, 2130969591, 2130969623, 2130969624, 2130969625, 2130969966, 2130969968,
            2130969970, 2130969994};
    /**
     * The first ids here differ from those in ATTRS_039, so shared ids shift. Counting from 0,
     * 2130968688 sits at slot 25 here but at slot 29 in ATTRS_039, and a slot number cannot be
     * carried from one table to the other.
     */
    public static final int[] ATTRS_040 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969,
            16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040,
            16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688,
            2130968689, 2130968690, 2130968771, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816,
            2130968908, 2130968911, 2130968912, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
            2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
            2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969162, 2130969270, 2130969279,
            2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
            2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
            2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331,
            2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969345,
            2130969351};
    public static final int[] ATTRS_041 = new int[]{2130968914, 2130969588};
    /**
     * This table skips 2130969297 and 2130969320, which ATTRS_039 contains. So after each of those
     * points, the slots of the shared ids fall one further behind the slots they hold in
     * ATTRS_039.
     */
    public static final int[] ATTRS_042 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999,
            16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551,
            16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701,
            16843702, 16843770, 16843840, 2130968633, 2130968636, 2130968688, 2130968689, 2130968690, 2130968771,
            2130968907, 2130968911, 2130968912, 2130968983, 2130969012, 2130969122, 2130969123, 2130969124,
            2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132,
            2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969162,
            2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286,
            2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294,
            2130969295, 2130969296, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
            2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
            2130969312, 2130969313, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319,
            2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332,
            2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969527,
            2130969528, 2130969576, 2130969583, 2130969591, 2130969625, 2130969968, 2130969970};
    public static final int[] ATTRS_043 = new int[]{2130969260, 2130969762};
    /**
     * Seven ids opened by 16842931, the single entry of ATTRS_002, with no constants.
     */
    public static final int[] ATTRS_044 = new int[]{16842931, 2130969274, 2130969275, 2130969276, 2130969325,
            2130969338, 2130969339};
    public static final int[] ATTRS_045 = new int[]{2130968644, 2130968958, 2130968959, 2130968960, 2130968961,
            2130968962, 2130968963, 2130968965, 2130968966, 2130968967, 2130969471};
    public static final int[] ATTRS_046 = new int[]{2130968642, 2130968643, 2130968685, 2130968843, 2130969017,
            2130969158, 2130969728, 2130969891};
    /**
     * A single-entry table. Its id, 2130969038, appears in many tables at different slots: 12 in
     * ATTRS_001, 3 in ATTRS_011, 2 in ATTRS_022 and 1 in ATTRS_048.
     */
    public static final int[] ATTRS_047 = new int[]{2130969038};
    public static final int[] ATTRS_048 = new int[]{2130968834, 2130969038, 2130969078, 2130969079, 2130969172,
            2130969707, 2130969712};
    /**
     * Two consecutive ids. ATTRS_049_INDEX_0 and ATTRS_051_INDEX_0 both read 2130968692, but only
     * this table has a slot 1, which holds 2130968693.
     */
    public static final int[] ATTRS_049 = new int[]{2130968692, 2130968693};
    public static final int ATTRS_049_INDEX_0 = 0;
    public static final int ATTRS_049_INDEX_1 = 1;
    public static final int[] ATTRS_050 = new int[]{16842766, 2130968666, 2130968667, 2130968709, 2130969038,
            2130969054, 2130969093, 2130969094, 2130969172, 2130969184, 2130969460, 2130969605, 2130969652,
            2130969686, 2130969694, 2130969707, 2130969981};
    /**
     * One entry, equal to slot 0 of ATTRS_049. Index 0 is its only valid slot.
     */
    public static final int[] ATTRS_051 = new int[]{2130968692};
    public static final int ATTRS_051_INDEX_0 = 0;
    public static final int[] ATTRS_052 = new int[]{2130969248, 2130969361};
    /**
     * Eight consecutive ids, 2130969143 through 2130969150, with no constants.
     */
    public static final int[] ATTRS_053 = new int[]{2130969143, 2130969144, 2130969145, 2130969146, 2130969147,
            2130969148, 2130969149, 2130969150};
    public static final int[] ATTRS_054 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969141,
            2130969151, 2130969152, 2130969153, 2130969975};
    /**
     * Three ids with a constant for each slot: 0 reads 16843017, 1 reads 16843264 and 2 reads
     * 2130969156.
     */
    public static final int[] ATTRS_055 = new int[]{16843017, 16843264, 2130969156};
    public static final int ATTRS_055_INDEX_0 = 0;
    public static final int ATTRS_055_INDEX_1 = 1;
    public static final int ATTRS_055_INDEX_2 = 2;
    /**
     * ATTRS_057 is this table without its middle entry. So 16842961 is at slot 2 here but at slot
     * 1 there, while 16842755 is at slot 0 in both.
     */
    public static final int[] ATTRS_056 = new int[]{16842755, 16842960, 16842961};
    public static final int[] ATTRS_057 = new int[]{16842755, 16842961};
    public static final int[] ATTRS_058 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
            16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
    public static final int[] ATTRS_059 = new int[]{16843173, 16844052};
    public static final int[] ATTRS_060 = new int[]{2130968631, 2130968706, 2130968731, 2130968930, 2130968951,
            2130969200, 2130969201, 2130969202, 2130969203, 2130969557, 2130969654, 2130969655, 2130969659,
            2130970034};
    public static final int[] ATTRS_061 = new int[]{2130969405, 2130969406, 2130969407, 2130969559, 2130969561,
            2130969562, 2130969564, 2130969566};
    /**
     * Nineteen ids opened by 16843551, 16843552 and 16843553. ATTRS_063 and ATTRS_065 lack the
     * last two of these, so their shared ids sit at lower slots than here.
     */
    public static final int[] ATTRS_062 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
            16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968957, 2130969157, 2130969527,
            2130969529, 2130969966, 2130969968, 2130969970};
    /**
     * Twenty-one ids whose first sixteen match ATTRS_065 exactly. The last five differ: this table
     * holds 2130970036 at slot 16, while ATTRS_065 holds 2130970035 there and moves 2130970036 to
     * slot 17.
     */
    public static final int[] ATTRS_063 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968957, 2130969157, 2130969527, 2130969529, 2130969968,
            2130969970, 2130970036, 2130970037, 2130970038, 2130970039, 2130970040};
    public static final int[] ATTRS_064 = new int[]{2130968957, 2130969012, 2130969157, 2130969258, 2130969529,
            2130969576, 2130969578, 2130969579, 2130969580, 2130969581, 2130969722, 2130969968};
    /**
     * Same length as ATTRS_063, and identical to it up to slot 15. From slot 16 on, each id here
     * is one lower than the id at the same slot in ATTRS_063.
     */
    public static final int[] ATTRS_065 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558,
            16843559, 16843560, 16843770, 16843840, 2130968957, 2130969157, 2130969527, 2130969529, 2130969968,
            2130969970, 2130970035, 2130970036, 2130970037, 2130970038, 2130970039};
    public static final int[] ATTRS_066 = new int[]{2130969157, 2130969529, 2130969530, 2130969531, 2130969549,
            2130969551, 2130969552, 2130969972, 2130969973, 2130969974, 2130969991, 2130969992, 2130969993};
    public static final int[] ATTRS_067 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001,
            16843002, 16843701, 16843702, 2130968688, 2130968689, 2130968690, 2130968771, 2130968911, 2130968912,
            2130969162, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285,
            2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293,
            2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
            2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309,
            2130969310, 2130969311, 2130969312, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318,
            2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327,
            2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340,
            2130969351, 2130969459, 2130969466, 2130969475, 2130969480};
    public static final int[] ATTRS_068 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968997,
            2130969005, 2130969467, 2130969705};
    public static final int[] ATTRS_069 = new int[]{16842931, 16842996, 16842997, 16843137};
    public static final int[] ATTRS_070 = new int[]{2130969209, 2130969213, 2130969962};
    public static final int[] ATTRS_071 = new int[]{16843436, 16843437};
    /**
     * Five ids with constants for slots 0 to 3 only. Slot 4, which holds 2130968666, has no
     * constant, so a reader must use the literal 4.
     */
    public static final int[] ATTRS_072 = new int[]{2130968659, 2130968660, 2130968661, 2130968662, 2130968666};
    public static final int ATTRS_072_INDEX_0 = 0;
    public static final int ATTRS_072_INDEX_1 = 1;
    public static final int ATTRS_072_INDEX_2 = 2;
    public static final int ATTRS_072_INDEX_3 = 3;
    public static final int[] ATTRS_073 = new int[]{2130969408, 2130969409, 2130969410, 2130969411, 2130969412,
            2130969413};
    /**
     * Seven ids with a constant for each slot from 0 to 6. ATTRS_074_INDEX_2 reads 2130969025, the
     * first id after 16843296 and 16843916.
     */
    public static final int[] ATTRS_074 = new int[]{16843296, 16843916, 2130969025, 2130969715, 2130969716,
            2130969717, 2130969718};
    public static final int ATTRS_074_INDEX_0 = 0;
    public static final int ATTRS_074_INDEX_1 = 1;
    public static final int ATTRS_074_INDEX_2 = 2;
    public static final int ATTRS_074_INDEX_3 = 3;
    public static final int ATTRS_074_INDEX_4 = 4;
    public static final int ATTRS_074_INDEX_5 = 5;
    public static final int ATTRS_074_INDEX_6 = 6;
    /**
     * Twenty-two ids, so indexes run from 0 to 21. Slots 1 to 4 hold the same four ids that open
     * ATTRS_078, and slots 0, 6 and 7 hold the three ids of ATTRS_141.
     */
    public static final int[] ATTRS_075 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237,
            2130968666, 2130968667, 2130968939, 2130969038, 2130969185, 2130969187, 2130969188, 2130969189,
            2130969191, 2130969192, 2130969652, 2130969686, 2130969694, 2130969765, 2130969766, 2130969937};
    /**
     * Constants cover slots 0 to 16 and 19 to 21. Slots 17 and 18, which hold 2130969686 and
     * 2130969694, have none. ATTRS_075_INDEX_19 reads 2130969765.
     */
    public static final int ATTRS_075_INDEX_0 = 0;
    public static final int ATTRS_075_INDEX_1 = 1;
    public static final int ATTRS_075_INDEX_2 = 2;
    public static final int ATTRS_075_INDEX_3 = 3;
    public static final int ATTRS_075_INDEX_4 = 4;
    public static final int ATTRS_075_INDEX_5 = 5;
    public static final int ATTRS_075_INDEX_6 = 6;
    public static final int ATTRS_075_INDEX_7 = 7;
    public static final int ATTRS_075_INDEX_8 = 8;
    public static final int ATTRS_075_INDEX_9 = 9;
    public static final int ATTRS_075_INDEX_10 = 10;
    public static final int ATTRS_075_INDEX_11 = 11;
    public static final int ATTRS_075_INDEX_12 = 12;
    public static final int ATTRS_075_INDEX_13 = 13;
    public static final int ATTRS_075_INDEX_14 = 14;
    public static final int ATTRS_075_INDEX_15 = 15;
    public static final int ATTRS_075_INDEX_16 = 16;
    public static final int ATTRS_075_INDEX_19 = 19;
    public static final int ATTRS_075_INDEX_20 = 20;
    public static final int ATTRS_075_INDEX_21 = 21;
    /**
     * Four ids with a constant for each slot. Slot 0 holds 16842766, and slots 2 and 3 hold
     * 2130969683 and 2130969721, which also appear in ATTRS_031.
     */
    public static final int[] ATTRS_076 = new int[]{16842766, 2130968776, 2130969683, 2130969721};
    public static final int ATTRS_076_INDEX_0 = 0;
    public static final int ATTRS_076_INDEX_1 = 1;
    public static final int ATTRS_076_INDEX_2 = 2;
    public static final int ATTRS_076_INDEX_3 = 3;
    /**
     * Eleven ids with constants for every slot except 0 (16843277) and 6 (2130969543). So
     * ATTRS_077_INDEX_7 reads 2130969631, and the last constant, ATTRS_077_INDEX_10, reads
     * 2130970053.
     */
    public static final int[] ATTRS_077 = new int[]{16843277, 2130968666, 2130968970, 2130968971, 2130968972,
            2130968973, 2130969543, 2130969631, 2130970051, 2130970052, 2130970053};
    public static final int ATTRS_077_INDEX_1 = 1;
    public static final int ATTRS_077_INDEX_2 = 2;
    public static final int ATTRS_077_INDEX_3 = 3;
    public static final int ATTRS_077_INDEX_4 = 4;
    public static final int ATTRS_077_INDEX_5 = 5;
    public static final int ATTRS_077_INDEX_7 = 7;
    public static final int ATTRS_077_INDEX_8 = 8;
    public static final int ATTRS_077_INDEX_9 = 9;
    public static final int ATTRS_077_INDEX_10 = 10;
    /**
     * Ten ids with a constant for each slot from 0 to 9. Slots 0 to 3 hold the ids at slots 1 to 4
     * of ATTRS_075, so ATTRS_078_INDEX_0 and ATTRS_075_INDEX_1 both read 16843191.
     */
    public static final int[] ATTRS_078 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969229, 2130969241,
            2130969242, 2130969249, 2130969250, 2130969255};
    public static final int ATTRS_078_INDEX_0 = 0;
    public static final int ATTRS_078_INDEX_1 = 1;
    public static final int ATTRS_078_INDEX_2 = 2;
    public static final int ATTRS_078_INDEX_3 = 3;
    public static final int ATTRS_078_INDEX_4 = 4;
    public static final int ATTRS_078_INDEX_5 = 5;
    public static final int ATTRS_078_INDEX_6 = 6;
    public static final int ATTRS_078_INDEX_7 = 7;
    public static final int ATTRS_078_INDEX_8 = 8;
    public static final int ATTRS_078_INDEX_9 = 9;
    /**
     * Thirteen ids. Constants cover slots 0 to 7, 11 and 12. Slots 8, 9 and 10 (2130969686,
     * 2130969694, 2130969756) have none, and ATTRS_079_INDEX_11 reads 2130969765.
     */
    public static final int[] ATTRS_079 = new int[]{16843237, 2130968753, 2130968778, 2130968780, 2130968781,
            2130968782, 2130968783, 2130969652, 2130969686, 2130969694, 2130969756, 2130969765, 2130969766};
    public static final int ATTRS_079_INDEX_0 = 0;
    public static final int ATTRS_079_INDEX_1 = 1;
    public static final int ATTRS_079_INDEX_2 = 2;
    public static final int ATTRS_079_INDEX_3 = 3;
    public static final int ATTRS_079_INDEX_4 = 4;
    public static final int ATTRS_079_INDEX_5 = 5;
    public static final int ATTRS_079_INDEX_6 = 6;
    public static final int ATTRS_079_INDEX_7 = 7;
    public static final int ATTRS_079_INDEX_11 = 11;
    public static final int ATTRS_079_INDEX_12 = 12;
    /**
     * Eleven ids with constants for every slot except 5, which holds 2130968748. ATTRS_080_INDEX_6
     * reads 2130968769, and ATTRS_080_INDEX_10 reads the last id, 2130969983.
     */
    public static final int[] ATTRS_080 = new int[]{16843015, 2130968738, 2130968740, 2130968742, 2130968743,
            2130968748, 2130968769, 2130968785, 2130969056, 2130969063, 2130969983};
    public static final int ATTRS_080_INDEX_0 = 0;
    public static final int ATTRS_080_INDEX_1 = 1;
    public static final int ATTRS_080_INDEX_2 = 2;
    public static final int ATTRS_080_INDEX_3 = 3;
    public static final int ATTRS_080_INDEX_4 = 4;
    public static final int ATTRS_080_INDEX_6 = 6;
    public static final int ATTRS_080_INDEX_7 = 7;
    public static final int ATTRS_080_INDEX_8 = 8;
    public static final int ATTRS_080_INDEX_9 = 9;
    public static final int ATTRS_080_INDEX_10 = 10;
    public static final int[] ATTRS_081 = new int[]{2130969757, 2130969758};
    public static final int[] ATTRS_082 = new int[]{2130968998, 2130969003, 2130969004, 2130969006, 2130969267};
    /**
     * Both ids also appear in ATTRS_080, at slots 5 and 10. There, only slot 10 has a named
     * constant, while here ATTRS_083_INDEX_0 and ATTRS_083_INDEX_1 name both.
     */
    public static final int[] ATTRS_083 = new int[]{2130968748, 2130969983};
    public static final int ATTRS_083_INDEX_0 = 0;
    public static final int ATTRS_083_INDEX_1 = 1;
    /**
     * The same pair sits side by side in other tables, at slots 3 and 4 of ATTRS_023, 37 and 38 of
     * ATTRS_030, 17 and 18 of ATTRS_075, and 62 and 63 of ATTRS_133. Here the pair takes slots 0
     * and 1.
     */
    public static final int[] ATTRS_084 = new int[]{2130969686, 2130969694};
    public static final int ATTRS_084_INDEX_0 = 0;
    public static final int ATTRS_084_INDEX_1 = 1;
    /**
     * Seven ids in two consecutive runs, 2130969895 to 2130969898 and 2130969957 to 2130969959,
     * with a constant for each slot. ATTRS_085_INDEX_4 reads 2130969957.
     */
    public static final int[] ATTRS_085 = new int[]{2130969895, 2130969896, 2130969897, 2130969898, 2130969957,
            2130969958, 2130969959};
    public static final int ATTRS_085_INDEX_0 = 0;
    public static final int ATTRS_085_INDEX_1 = 1;
    public static final int ATTRS_085_INDEX_2 = 2;
    public static final int ATTRS_085_INDEX_3 = 3;
    public static final int ATTRS_085_INDEX_4 = 4;
    public static final int ATTRS_085_INDEX_5 = 5;
    public static final int ATTRS_085_INDEX_6 = 6;
    /**
     * This table differs from ATTRS_087 only at slot 0. So ATTRS_086_INDEX_1 and ATTRS_087_INDEX_1
     * read the same id, as do both INDEX_2 constants, while the two INDEX_0 constants read
     * different ids.
     */
    public static final int[] ATTRS_086 = new int[]{16843958, 16844159, 2130969360};
    public static final int ATTRS_086_INDEX_0 = 0;
    public static final int ATTRS_086_INDEX_1 = 1;
    public static final int ATTRS_086_INDEX_2 = 2;
    public static final int[] ATTRS_087 = new int[]{16842804, 16844159, 2130969360};
    public static final int ATTRS_087_INDEX_0 = 0;
    public static final int ATTRS_087_INDEX_1 = 1;
    public static final int ATTRS_087_INDEX_2 = 2;
    public static final int[] ATTRS_088 = new int[]{2130968666, 2130968822, 2130969259};
    /**
     * Five ids with a constant for each slot from 0 to 4. ATTRS_089_INDEX_4 reads the last id,
     * 2130969923.
     */
    public static final int[] ATTRS_089 = new int[]{2130969383, 2130969385, 2130969537, 2130969774, 2130969923};
    public static final int ATTRS_089_INDEX_0 = 0;
    public static final int ATTRS_089_INDEX_1 = 1;
    public static final int ATTRS_089_INDEX_2 = 2;
    public static final int ATTRS_089_INDEX_3 = 3;
    public static final int ATTRS_089_INDEX_4 = 4;
    public static final int[] ATTRS_090 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * Twenty-three ids with no constants. ATTRS_090 shares five of its six ids with this table,
     * but not 16843232, and at other slots.
     */
    public static final int[] ATTRS_091 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
            16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612,
            2130968614, 2130968630, 2130968915, 2130969191, 2130969192, 2130969547, 2130969700, 2130969945};
    public static final int[] ATTRS_092 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056,
            16843057, 2130969604, 2130969767};
    public static final int[] ATTRS_093 = new int[]{2130969481, 2130969482, 2130969483, 2130969484, 2130969485,
            2130969486};
    public static final int[] ATTRS_094 = new int[]{2130968633, 2130968636, 2130969012, 2130969526, 2130969528,
            2130969576, 2130969623, 2130969624, 2130969625, 2130969968};
    public static final int[] ATTRS_095 = new int[]{2130969550, 2130969553};
    public static final int[] ATTRS_096 = new int[]{2130968639, 2130968952, 2130969270, 2130969487, 2130969527,
            2130969708};
    public static final int[] ATTRS_097 = new int[]{2130968974, 2130969271};
    public static final int[] ATTRS_098 = new int[]{2130969819, 2130969820, 2130969821};
    public static final int[] ATTRS_099 = new int[]{16843093, 16843097, 16843173, 2130969404, 2130969686};
    public static final int[] ATTRS_100 = new int[]{2130968615, 2130968666, 2130969038, 2130969227, 2130969228,
            2130969233, 2130969234, 2130969238, 2130969239, 2130969240, 2130969252, 2130969253, 2130969254,
            2130969255, 2130969264, 2130969468};
    public static final int[] ATTRS_101 = new int[]{2130969165, 2130969236, 2130969470, 2130969559, 2130969564,
            2130969566, 2130969686, 2130969694};
    public static final int[] ATTRS_102 = new int[]{16842931, 16842964, 16842973, 16843039, 2130968712, 2130969003,
            2130969004, 2130969023, 2130969038, 2130969165, 2130969228, 2130969230, 2130969232, 2130969233,
            2130969234, 2130969235, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
            2130969246, 2130969247, 2130969251, 2130969253, 2130969255, 2130969256, 2130969468, 2130969686,
            2130969694, 2130969768, 2130969769, 2130969770, 2130969771, 2130969947};
    public static final int[] ATTRS_103 = new int[]{2130968819, 2130969817};
    public static final int[] ATTRS_104 = new int[]{2130968646, 2130969008, 2130969009, 2130969010, 2130969359,
            2130969455, 2130969465, 2130969532, 2130969541, 2130969555, 2130969653, 2130969736, 2130969737,
            2130969738, 2130969739, 2130969740, 2130969948, 2130969949, 2130969950};
    public static final int[] ATTRS_105 = new int[]{16843126, 16843465, 2130969556};
    public static final int[] ATTRS_106 = new int[]{2130969753};
    public static final int[] ATTRS_107 = new int[]{16842972, 16843551, 2130969313, 2130969527, 2130969994};
    /**
     * A single-entry table whose index 0 reads 2130969436, the same id held at slot 1 of
     * ATTRS_034.
     */
    public static final int[] ATTRS_108 = new int[]{2130969436};
    public static final int ATTRS_108_INDEX_0 = 0;
    public static final int[] ATTRS_109 = new int[]{2130969477, 2130969985};
    public static final int[] ATTRS_110 = new int[]{2130969558, 2130969565};
    /**
     * Twelve ids, with only slot 0 named. ATTRS_111_INDEX_0 reads 16842948, which is also the only
     * entry of ATTRS_142 and the first entry of ATTRS_039, ATTRS_040, ATTRS_042 and ATTRS_067.
     */
    public static final int[] ATTRS_111 = new int[]{16842948, 16842987, 16842993, 2130969095, 2130969096,
            2130969097, 2130969098, 2130969099, 2130969272, 2130969648, 2130969727, 2130969742};
    public static final int ATTRS_111_INDEX_0 = 0;
    public static final int[] ATTRS_112 = new int[]{2130969218};
    /**
     * One entry, 2130968699, named by the constant for index 0.
     */
    public static final int[] ATTRS_113 = new int[]{2130968699};
    public static final int ATTRS_113_INDEX_0 = 0;
    public static final int[] ATTRS_114 = new int[]{16842804, 16843087, 16843088, 2130968666, 2130968975,
            2130968978, 2130969038, 2130969155, 2130969173, 2130969537, 2130969765, 2130969766, 2130969921};
    public static final int[] ATTRS_115 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296,
            16843364, 2130968634, 2130968635, 2130968648, 2130968656, 2130968666, 2130968824, 2130968905,
            2130968977, 2130969160, 2130969165, 2130969173, 2130969193, 2130969269, 2130969626, 2130969627,
            2130969672, 2130969673, 2130969674, 2130969772, 2130969781, 2130969982, 2130969995};
    /**
     * Ten ids. The run from 2130968934 skips 2130968939, so from slot 5 onward each slot is one
     * behind the id's offset from the start. ATTRS_116_INDEX_5 reads 2130968940, not 2130968939.
     */
    public static final int[] ATTRS_116 = new int[]{2130968934, 2130968935, 2130968936, 2130968937, 2130968938,
            2130968940, 2130968941, 2130968942, 2130968943, 2130968944};
    public static final int ATTRS_116_INDEX_0 = 0;
    public static final int ATTRS_116_INDEX_1 = 1;
    public static final int ATTRS_116_INDEX_2 = 2;
    public static final int ATTRS_116_INDEX_3 = 3;
    public static final int ATTRS_116_INDEX_4 = 4;
    public static final int ATTRS_116_INDEX_5 = 5;
    public static final int ATTRS_116_INDEX_6 = 6;
    public static final int ATTRS_116_INDEX_7 = 7;
    public static final int ATTRS_116_INDEX_8 = 8;
    public static final int ATTRS_116_INDEX_9 = 9;
    /**
     * Eleven ids with no constants. The first seven are 2130968922 to 2130968928; ATTRS_027 holds
     * five of these but lacks 2130968924 and 2130968927.
     */
    public static final int[] ATTRS_117 = new int[]{2130968922, 2130968923, 2130968924, 2130968925, 2130968926,
            2130968927, 2130968928, 2130969686, 2130969694, 2130969765, 2130969766};
    public static final int[] ATTRS_118 = new int[]{16843039, 16843040, 16843840, 2130968666, 2130968694,
            2130968933, 2130969686, 2130969694};
    /**
     * Only slots 2 to 6 have constants. Slots 0 and 1 (16843039, 16843040) and slot 7 (2130969694)
     * must be read by literal index, and ATTRS_118_INDEX_6 reads 2130969686.
     */
    public static final int ATTRS_118_INDEX_2 = 2;
    public static final int ATTRS_118_INDEX_3 = 3;
    public static final int ATTRS_118_INDEX_4 = 4;
    public static final int ATTRS_118_INDEX_5 = 5;
    public static final int ATTRS_118_INDEX_6 = 6;
    public static final int[] ATTRS_119 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969163,
            2130969164, 2130969262, 2130969263, 2130969478, 2130969892, 2130969893, 2130969894, 2130969899,
            2130969900, 2130969901, 2130969905, 2130969906, 2130969910, 2130969911, 2130969912, 2130969916,
            2130969917, 2130969918, 2130969953, 2130969954, 2130969955, 2130969960, 2130969961, 2130969962};
    public static final int[] ATTRS_120 = new int[]{2130969724, 2130969725, 2130969726};
    /**
     * Ten ids with a constant for every slot from 0 to 9. ATTRS_121_INDEX_6 reads 2130969038, the
     * id that appears in many tables.
     */
    public static final int[] ATTRS_121 = new int[]{16843039, 2130968613, 2130968637, 2130968663, 2130968666,
            2130968667, 2130969038, 2130969456, 2130969686, 2130969694};
    public static final int ATTRS_121_INDEX_0 = 0;
    public static final int ATTRS_121_INDEX_1 = 1;
    public static final int ATTRS_121_INDEX_2 = 2;
    public static final int ATTRS_121_INDEX_3 = 3;
    public static final int ATTRS_121_INDEX_4 = 4;
    public static final int ATTRS_121_INDEX_5 = 5;
    public static final int ATTRS_121_INDEX_6 = 6;
    public static final int ATTRS_121_INDEX_7 = 7;
    public static final int ATTRS_121_INDEX_8 = 8;
    public static final int ATTRS_121_INDEX_9 = 9;
    public static final int[] ATTRS_122 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969599};
    public static final int[] ATTRS_123 = new int[]{16842960, 2130968913};
    /**
     * Same contents and order as ATTRS_008, but a separate array, so a change to one is not seen
     * through the other.
     */
    public static final int[] ATTRS_124 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    public static final int[] ATTRS_125 = new int[]{16843161};
    public static final int[] ATTRS_126 = new int[]{2130968979};
    public static final int[] ATTRS_127 = new int[]{16843044, 16843045, 16843074, 2130969709, 2130969735,
            2130969784, 2130969785, 2130969787, 2130969902, 2130969903, 2130969904, 2130969952, 2130969964,
            2130969965};
    /**
     * The id 2130969983 is read at index 0 here, at index 1 in ATTRS_083 and at index 10 in
     * ATTRS_080.
     */
    public static final int[] ATTRS_128 = new int[]{2130969983};
    public static final int ATTRS_128_INDEX_0 = 0;
    public static final int[] ATTRS_129 = new int[]{16842754, 16842994, 16843087};
    /**
     * Twenty-seven ids: 2130969788 through 2130969809 without a gap, then 2130969811, 2130969812,
     * 2130969814, 2130969815 and 2130969816. A constant follows for each slot from 0 to 26.
     */
    public static final int[] ATTRS_130 = new int[]{2130969788, 2130969789, 2130969790, 2130969791, 2130969792,
            2130969793, 2130969794, 2130969795, 2130969796, 2130969797, 2130969798, 2130969799, 2130969800,
            2130969801, 2130969802, 2130969803, 2130969804, 2130969805, 2130969806, 2130969807, 2130969808,
            2130969809, 2130969811, 2130969812, 2130969814, 2130969815, 2130969816};
    /**
     * Past the gap, offset and slot no longer match. ATTRS_130_INDEX_21 reads 2130969809, but
     * ATTRS_130_INDEX_22 reads 2130969811, not 2130969810.
     */
    public static final int ATTRS_130_INDEX_0 = 0;
    public static final int ATTRS_130_INDEX_1 = 1;
    public static final int ATTRS_130_INDEX_2 = 2;
    public static final int ATTRS_130_INDEX_3 = 3;
    public static final int ATTRS_130_INDEX_4 = 4;
    public static final int ATTRS_130_INDEX_5 = 5;
    public static final int ATTRS_130_INDEX_6 = 6;
    public static final int ATTRS_130_INDEX_7 = 7;
    public static final int ATTRS_130_INDEX_8 = 8;
    public static final int ATTRS_130_INDEX_9 = 9;
    public static final int ATTRS_130_INDEX_10 = 10;
    public static final int ATTRS_130_INDEX_11 = 11;
    public static final int ATTRS_130_INDEX_12 = 12;
    public static final int ATTRS_130_INDEX_13 = 13;
    public static final int ATTRS_130_INDEX_14 = 14;
    public static final int ATTRS_130_INDEX_15 = 15;
    public static final int ATTRS_130_INDEX_16 = 16;
    public static final int ATTRS_130_INDEX_17 = 17;
    public static final int ATTRS_130_INDEX_18 = 18;
    public static final int ATTRS_130_INDEX_19 = 19;
    public static final int ATTRS_130_INDEX_20 = 20;
    public static final int ATTRS_130_INDEX_21 = 21;
    public static final int ATTRS_130_INDEX_22 = 22;
    public static final int ATTRS_130_INDEX_23 = 23;
    public static final int ATTRS_130_INDEX_24 = 24;
    public static final int ATTRS_130_INDEX_25 = 25;
    public static final int ATTRS_130_INDEX_26 = 26;
    /**
     * Sixteen ids, so indexes run from 0 to 15. The last four are shared with ATTRS_018, where
     * they sit at other slots.
     */
    public static final int[] ATTRS_131 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907,
            16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969142, 2130969152, 2130969822,
            2130969878};
    /**
     * Constants exist for slots 0 to 10, 12 and 14. Slots 11 (16844165), 13 (2130969152) and 15
     * (2130969878) have none, and ATTRS_131_INDEX_12 reads 2130969142.
     */
    public static final int ATTRS_131_INDEX_0 = 0;
    public static final int ATTRS_131_INDEX_1 = 1;
    public static final int ATTRS_131_INDEX_2 = 2;
    public static final int ATTRS_131_INDEX_3 = 3;
    public static final int ATTRS_131_INDEX_4 = 4;
    public static final int ATTRS_131_INDEX_5 = 5;
    public static final int ATTRS_131_INDEX_6 = 6;
    public static final int ATTRS_131_INDEX_7 = 7;
    public static final int ATTRS_131_INDEX_8 = 8;
    public static final int ATTRS_131_INDEX_9 = 9;
    public static final int ATTRS_131_INDEX_10 = 10;
    public static final int ATTRS_131_INDEX_12 = 12;
    public static final int ATTRS_131_INDEX_14 = 14;
    public static final int[] ATTRS_132 = new int[]{2130969873};
    public static final int ATTRS_132_INDEX_0 = 0;
    /**
     * Seventy-four ids, so indexes run from 0 to 73. Slot 3 holds 16843071, the single id of
     * ATTRS_003.
     */
    public static final int[] ATTRS_133 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095,
            16843098, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726,
            2130968727, 2130968728, 2130968729, 2130968730, 2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130968953, 2130968955, 2130969044, 2130969045, 2130969046, 2130969047,
            2130969048, 2130969049, 2130969050, 2130969051, 2130969057, 2130969058, 2130969059, 2130969060,
            2130969061, 2130969062, 2130969064, 2130969065, 2130969069, 2130969167, 2130969168, 2130969169,
            2130969170, 2130969176, 2130969177, 2130969178, 2130969179, 2130969571, 2130969572, 2130969573,
            2130969574, 2130969575, 2130969585, 2130969586, 2130969587, 2130969601, 2130969602, 2130969603,
            2130969686, 2130969694, 2130969746, 2130969747, 2130969748, 2130969749, 2130969750, 2130969751,
            2130969752, 2130969778, 2130969779, 2130969780};
    /**
     * Constants cover slots 0 to 61 and 64 to 73. Slots 62 and 63, which hold 2130969686 and
     * 2130969694, have none. So ATTRS_133_INDEX_64 reads 2130969746 and ATTRS_133_INDEX_73 reads
     * the last id, 2130969780.
     */
    public static final int ATTRS_133_INDEX_0 = 0;
    public static final int ATTRS_133_INDEX_1 = 1;
    public static final int ATTRS_133_INDEX_2 = 2;
    public static final int ATTRS_133_INDEX_3 = 3;
    public static final int ATTRS_133_INDEX_4 = 4;
    public static final int ATTRS_133_INDEX_5 = 5;
    public static final int ATTRS_133_INDEX_6 = 6;
    public static final int ATTRS_133_INDEX_7 = 7;
    public static final int ATTRS_133_INDEX_8 = 8;
    public static final int ATTRS_133_INDEX_9 = 9;
    public static final int ATTRS_133_INDEX_10 = 10;
    public static final int ATTRS_133_INDEX_11 = 11;
    public static final int ATTRS_133_INDEX_12 = 12;
    public static final int ATTRS_133_INDEX_13 = 13;
    public static final int ATTRS_133_INDEX_14 = 14;
    public static final int ATTRS_133_INDEX_15 = 15;
    public static final int ATTRS_133_INDEX_16 = 16;
    public static final int ATTRS_133_INDEX_17 = 17;
    public static final int ATTRS_133_INDEX_18 = 18;
    public static final int ATTRS_133_INDEX_19 = 19;
    public static final int ATTRS_133_INDEX_20 = 20;
    public static final int ATTRS_133_INDEX_21 = 21;
    public static final int ATTRS_133_INDEX_22 = 22;
    public static final int ATTRS_133_INDEX_23 = 23;
    public static final int ATTRS_133_INDEX_24 = 24;
    public static final int ATTRS_133_INDEX_25 = 25;
    public static final int ATTRS_133_INDEX_26 = 26;
    public static final int ATTRS_133_INDEX_27 = 27;
    public static final int ATTRS_133_INDEX_28 = 28;
    public static final int ATTRS_133_INDEX_29 = 29;
    public static final int ATTRS_133_INDEX_30 = 30;
    public static final int ATTRS_133_INDEX_31 = 31;
    public static final int ATTRS_133_INDEX_32 = 32;
    public static final int ATTRS_133_INDEX_33 = 33;
    public static final int ATTRS_133_INDEX_34 = 34;
    public static final int ATTRS_133_INDEX_35 = 35;
    public static final int ATTRS_133_INDEX_36 = 36;
    public static final int ATTRS_133_INDEX_37 = 37;
    public static final int ATTRS_133_INDEX_38 = 38;
    public static final int ATTRS_133_INDEX_39 = 39;
    public static final int ATTRS_133_INDEX_40 = 40;
    public static final int ATTRS_133_INDEX_41 = 41;
    public static final int ATTRS_133_INDEX_42 = 42;
    public static final int ATTRS_133_INDEX_43 = 43;
    public static final int ATTRS_133_INDEX_44 = 44;
    public static final int ATTRS_133_INDEX_45 = 45;
    public static final int ATTRS_133_INDEX_46 = 46;
    public static final int ATTRS_133_INDEX_47 = 47;
    public static final int ATTRS_133_INDEX_48 = 48;
    public static final int ATTRS_133_INDEX_49 = 49;
    public static final int ATTRS_133_INDEX_50 = 50;
    public static final int ATTRS_133_INDEX_51 = 51;
    public static final int ATTRS_133_INDEX_52 = 52;
    public static final int ATTRS_133_INDEX_53 = 53;
    public static final int ATTRS_133_INDEX_54 = 54;
    public static final int ATTRS_133_INDEX_55 = 55;
    public static final int ATTRS_133_INDEX_56 = 56;
    public static final int ATTRS_133_INDEX_57 = 57;
    public static final int ATTRS_133_INDEX_58 = 58;
    public static final int ATTRS_133_INDEX_59 = 59;
    public static final int ATTRS_133_INDEX_60 = 60;
    public static final int ATTRS_133_INDEX_61 = 61;
    public static final int ATTRS_133_INDEX_64 = 64;
    public static final int ATTRS_133_INDEX_65 = 65;
    public static final int ATTRS_133_INDEX_66 = 66;
    public static final int ATTRS_133_INDEX_67 = 67;
    public static final int ATTRS_133_INDEX_68 = 68;
    public static final int ATTRS_133_INDEX_69 = 69;
    public static final int ATTRS_133_INDEX_70 = 70;
    public static final int ATTRS_133_INDEX_71 = 71;
    public static final int ATTRS_133_INDEX_72 = 72;
    public static final int ATTRS_133_INDEX_73 = 73;
    /**
     * Three ids with a constant for each slot. Slot 0 holds 16842804, and slots 1 and 2 hold
     * 2130969052 and 2130969053.
     */
    public static final int[] ATTRS_134 = new int[]{16842804, 2130969052, 2130969053};
    public static final int ATTRS_134_INDEX_0 = 0;
    public static final int ATTRS_134_INDEX_1 = 1;
    public static final int ATTRS_134_INDEX_2 = 2;
    /**
     * Thirty ids with no constants. Slots 5 to 10 hold 2130968916 to 2130968921, the same run that
     * fills slots 3 to 8 of ATTRS_001.
     */
    public static final int[] ATTRS_135 = new int[]{16842927, 16843072, 2130968739, 2130968832, 2130968833,
            2130968916, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130969382, 2130969384,
            2130969457, 2130969468, 2130969535, 2130969536, 2130969599, 2130969773, 2130969775, 2130969776,
            2130969922, 2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969933,
            2130969934};
    /**
     * Nine ids with a constant for each slot. ATTRS_136_INDEX_8 reads the last id, 2130969706, and
     * ATTRS_136_INDEX_4 reads 16843071.
     */
    public static final int[] ATTRS_136 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072,
            16843087, 2130968666, 2130969706};
    public static final int ATTRS_136_INDEX_0 = 0;
    public static final int ATTRS_136_INDEX_1 = 1;
    public static final int ATTRS_136_INDEX_2 = 2;
    public static final int ATTRS_136_INDEX_3 = 3;
    public static final int ATTRS_136_INDEX_4 = 4;
    public static final int ATTRS_136_INDEX_5 = 5;
    public static final int ATTRS_136_INDEX_6 = 6;
    public static final int ATTRS_136_INDEX_7 = 7;
    public static final int ATTRS_136_INDEX_8 = 8;
    public static final int[] ATTRS_137 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
            16843558, 16843559, 16843560, 16843770, 16843840, 2130969966};
    public static final int[] ATTRS_138 = new int[]{16842960, 2130968654, 2130968909, 2130968910, 2130969029,
            2130969271, 2130969524, 2130969576, 2130969743, 2130969967, 2130969969};
    public static final int[] ATTRS_139 = new int[]{2130968913, 2130969640, 2130969641, 2130969642, 2130969643};
    public static final int[] ATTRS_140 = new int[]{16842752, 16842970, 2130969560, 2130969563, 2130969890};
    /**
     * These three ids are the same as slots 0, 6 and 7 of ATTRS_075, packed here into slots 0 to
     * 2.
     */
    public static final int[] ATTRS_141 = new int[]{16842964, 2130968666, 2130968667};
    /**
     * A single entry, 16842948, the same id named by ATTRS_111_INDEX_0.
     */
    public static final int[] ATTRS_142 = new int[]{16842948};
    /**
     * Three ids with no constants; valid indexes are 0 to 2.
     */
    public static final int[] ATTRS_143 = new int[]{16842960, 16842994, 16842995};
}
