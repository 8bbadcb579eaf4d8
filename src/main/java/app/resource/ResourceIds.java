/*
 * Holds 79 fixed tables of int ids, STYLEABLE_1 to STYLEABLE_79, plus named int positions that
 * pick single slots inside 13 of those tables. A caller reads one id by indexing a table with a
 * position constant of the same prefix; for example, STYLEABLE_20[STYLEABLE_20_ATTR_28] yields
 * 2130968636. The tables are blank finals, each assigned once by the static initializer when the
 * class is initialized. The position constants are compile-time constants, so their values are
 * copied into calling code. A table and its positions must therefore change together, and callers
 * must be recompiled. The class has no methods and no instance state: it is abstract and carries
 * only static members.
 */
package app.resource;

/**
 * Styleable attribute id arrays and the positions of attributes within them.
 */
public abstract class ResourceIds {
	/**
	 * Blank final with no initializer here, so Java requires the static block to assign it exactly
	 * once; the same holds for every array field down to STYLEABLE_79. The final modifier fixes
	 * only which array object the field refers to, not the ints inside it.
	 */
	public static final int[] STYLEABLE_1;
	public static final int[] STYLEABLE_2;
	public static final int[] STYLEABLE_3;
	/**
	 * Gets a zero-length array, as do STYLEABLE_35, STYLEABLE_36 and STYLEABLE_37. A loop over it
	 * runs zero times, and any index, even 0, throws ArrayIndexOutOfBoundsException.
	 */
	public static final int[] STYLEABLE_4;
	public static final int[] STYLEABLE_5;
	public static final int[] STYLEABLE_6;
	public static final int[] STYLEABLE_7;
	/**
	 * Receives the same six ids, in the same order, as STYLEABLE_65. Each comes from its own
	 * new-array expression, so the two are distinct objects and compare unequal with ==.
	 */
	public static final int[] STYLEABLE_8;
	public static final int[] STYLEABLE_9;
	public static final int[] STYLEABLE_10;
	public static final int[] STYLEABLE_11;
	public static final int[] STYLEABLE_12;
	public static final int[] STYLEABLE_13;
	public static final int[] STYLEABLE_14;
	/**
	 * Holds 119 entries but has no position constants, so any slot in it can only be read by a
	 * literal index that must be recounted whenever an entry is added or removed.
	 */
	public static final int[] STYLEABLE_15;
	public static final int[] STYLEABLE_16;
	public static final int[] STYLEABLE_17;
	public static final int[] STYLEABLE_18;
	public static final int[] STYLEABLE_19;
	/**
	 * Largest table here, with 124 entries at indexes 0 to 123; its highest position constant,
	 * STYLEABLE_20_ATTR_123, names the final slot.
	 */
	public static final int[] STYLEABLE_20;
	/**
	 * Holds 115 entries. Many ids are shared with STYLEABLE_20 but sit at shifted indexes, so
	 * positions from one of these tables must not be used on the other.
	 */
	public static final int[] STYLEABLE_21;
	public static final int[] STYLEABLE_22;
	public static final int[] STYLEABLE_23;
	/**
	 * Holds 108 entries and matches STYLEABLE_20 entry for entry only up to index 33.
	 */
	public static final int[] STYLEABLE_24;
	/**
	 * Holds 122 entries, yet only indexes 15 to 24, 27 and 28 have named positions.
	 */
	public static final int[] STYLEABLE_25;
	public static final int[] STYLEABLE_26;
	public static final int[] STYLEABLE_27;
	public static final int[] STYLEABLE_28;
	public static final int[] STYLEABLE_29;
	public static final int[] STYLEABLE_30;
	public static final int[] STYLEABLE_31;
	public static final int[] STYLEABLE_32;
	public static final int[] STYLEABLE_33;
	public static final int[] STYLEABLE_34;
	public static final int[] STYLEABLE_35;
	public static final int[] STYLEABLE_36;
	public static final int[] STYLEABLE_37;
	public static final int[] STYLEABLE_38;
	public static final int[] STYLEABLE_39;
	public static final int[] STYLEABLE_40;
	public static final int[] STYLEABLE_41;
	public static final int[] STYLEABLE_42;
	public static final int[] STYLEABLE_43;
	public static final int[] STYLEABLE_44;
	public static final int[] STYLEABLE_45;
	public static final int[] STYLEABLE_46;
	public static final int[] STYLEABLE_47;
	public static final int[] STYLEABLE_48;
	public static final int[] STYLEABLE_49;
	public static final int[] STYLEABLE_50;
	public static final int[] STYLEABLE_51;
	public static final int[] STYLEABLE_52;
	public static final int[] STYLEABLE_53;
	public static final int[] STYLEABLE_54;
	public static final int[] STYLEABLE_55;
	public static final int[] STYLEABLE_56;
	public static final int[] STYLEABLE_57;
	public static final int[] STYLEABLE_58;
	public static final int[] STYLEABLE_59;
	public static final int[] STYLEABLE_60;
	public static final int[] STYLEABLE_61;
	public static final int[] STYLEABLE_62;
	public static final int[] STYLEABLE_63;
	public static final int[] STYLEABLE_64;
	public static final int[] STYLEABLE_65;
	public static final int[] STYLEABLE_66;
	public static final int[] STYLEABLE_67;
	public static final int[] STYLEABLE_68;
	public static final int[] STYLEABLE_69;
	public static final int[] STYLEABLE_70;
	public static final int[] STYLEABLE_71;
	public static final int[] STYLEABLE_72;
	public static final int[] STYLEABLE_73;
	public static final int[] STYLEABLE_74;
	public static final int[] STYLEABLE_75;
	public static final int[] STYLEABLE_76;
	public static final int[] STYLEABLE_77;
	public static final int[] STYLEABLE_78;
	public static final int[] STYLEABLE_79;
	
	// Positions within STYLEABLE_20
	public static final int STYLEABLE_20_ATTR_0 = 0;
	/**
	 * Each value equals the number in its name and is an index into STYLEABLE_20. Indexes 9 to 12,
	 * 27, 34, 36 to 53, 103, 110 and 115 have no constant. The names therefore do not form a
	 * contiguous run and cannot be produced by counting.
	 */
	public static final int STYLEABLE_20_ATTR_1 = 1;
	public static final int STYLEABLE_20_ATTR_2 = 2;
	public static final int STYLEABLE_20_ATTR_3 = 3;
	public static final int STYLEABLE_20_ATTR_4 = 4;
	public static final int STYLEABLE_20_ATTR_5 = 5;
	public static final int STYLEABLE_20_ATTR_6 = 6;
	public static final int STYLEABLE_20_ATTR_7 = 7;
	public static final int STYLEABLE_20_ATTR_8 = 8;
	/**
	 * STYLEABLE_20[13] is 16843551. The same id sits at index 15 of STYLEABLE_25 and index 0 of
	 * STYLEABLE_33, so a position is only valid for the table named in its own prefix.
	 */
	public static final int STYLEABLE_20_ATTR_13 = 13;
	public static final int STYLEABLE_20_ATTR_14 = 14;
	public static final int STYLEABLE_20_ATTR_15 = 15;
	public static final int STYLEABLE_20_ATTR_16 = 16;
	public static final int STYLEABLE_20_ATTR_17 = 17;
	public static final int STYLEABLE_20_ATTR_18 = 18;
	public static final int STYLEABLE_20_ATTR_19 = 19;
	public static final int STYLEABLE_20_ATTR_20 = 20;
	public static final int STYLEABLE_20_ATTR_21 = 21;
	public static final int STYLEABLE_20_ATTR_22 = 22;
	public static final int STYLEABLE_20_ATTR_23 = 23;
	public static final int STYLEABLE_20_ATTR_24 = 24;
	public static final int STYLEABLE_20_ATTR_25 = 25;
	public static final int STYLEABLE_20_ATTR_26 = 26;
	/**
	 * STYLEABLE_20[28] is 2130968636. Index 27 holds 2130968633, the first of the large ids, and
	 * has no name; indexes 0 to 26 all hold the smaller ids.
	 */
	public static final int STYLEABLE_20_ATTR_28 = 28;
	public static final int STYLEABLE_20_ATTR_29 = 29;
	public static final int STYLEABLE_20_ATTR_30 = 30;
	public static final int STYLEABLE_20_ATTR_31 = 31;
	public static final int STYLEABLE_20_ATTR_32 = 32;
	public static final int STYLEABLE_20_ATTR_33 = 33;
	public static final int STYLEABLE_20_ATTR_35 = 35;
	/**
	 * STYLEABLE_20[54] is 2130969162. In STYLEABLE_41 that same id sits at index 15, an example of
	 * how shared ids drift between tables.
	 */
	public static final int STYLEABLE_20_ATTR_54 = 54;
	public static final int STYLEABLE_20_ATTR_55 = 55;
	public static final int STYLEABLE_20_ATTR_56 = 56;
	public static final int STYLEABLE_20_ATTR_57 = 57;
	public static final int STYLEABLE_20_ATTR_58 = 58;
	public static final int STYLEABLE_20_ATTR_59 = 59;
	public static final int STYLEABLE_20_ATTR_60 = 60;
	public static final int STYLEABLE_20_ATTR_61 = 61;
	public static final int STYLEABLE_20_ATTR_62 = 62;
	public static final int STYLEABLE_20_ATTR_63 = 63;
	public static final int STYLEABLE_20_ATTR_64 = 64;
	public static final int STYLEABLE_20_ATTR_65 = 65;
	public static final int STYLEABLE_20_ATTR_66 = 66;
	public static final int STYLEABLE_20_ATTR_67 = 67;
	public static final int STYLEABLE_20_ATTR_68 = 68;
	public static final int STYLEABLE_20_ATTR_69 = 69;
	public static final int STYLEABLE_20_ATTR_70 = 70;
	public static final int STYLEABLE_20_ATTR_71 = 71;
	public static final int STYLEABLE_20_ATTR_72 = 72;
	public static final int STYLEABLE_20_ATTR_73 = 73;
	public static final int STYLEABLE_20_ATTR_74 = 74;
	public static final int STYLEABLE_20_ATTR_75 = 75;
	public static final int STYLEABLE_20_ATTR_76 = 76;
	public static final int STYLEABLE_20_ATTR_77 = 77;
	public static final int STYLEABLE_20_ATTR_78 = 78;
	public static final int STYLEABLE_20_ATTR_79 = 79;
	public static final int STYLEABLE_20_ATTR_80 = 80;
	public static final int STYLEABLE_20_ATTR_81 = 81;
	public static final int STYLEABLE_20_ATTR_82 = 82;
	public static final int STYLEABLE_20_ATTR_83 = 83;
	public static final int STYLEABLE_20_ATTR_84 = 84;
	public static final int STYLEABLE_20_ATTR_85 = 85;
	public static final int STYLEABLE_20_ATTR_86 = 86;
	public static final int STYLEABLE_20_ATTR_87 = 87;
	public static final int STYLEABLE_20_ATTR_88 = 88;
	public static final int STYLEABLE_20_ATTR_89 = 89;
	public static final int STYLEABLE_20_ATTR_90 = 90;
	public static final int STYLEABLE_20_ATTR_91 = 91;
	public static final int STYLEABLE_20_ATTR_92 = 92;
	public static final int STYLEABLE_20_ATTR_93 = 93;
	public static final int STYLEABLE_20_ATTR_94 = 94;
	public static final int STYLEABLE_20_ATTR_95 = 95;
	public static final int STYLEABLE_20_ATTR_96 = 96;
	public static final int STYLEABLE_20_ATTR_97 = 97;
	public static final int STYLEABLE_20_ATTR_98 = 98;
	public static final int STYLEABLE_20_ATTR_99 = 99;
	/**
	 * A position is only usable while it stays below the table length. With 124 entries,
	 * STYLEABLE_20 accepts 0 to 123, and this value, 100, falls well inside that range.
	 */
	public static final int STYLEABLE_20_ATTR_100 = 100;
	public static final int STYLEABLE_20_ATTR_101 = 101;
	public static final int STYLEABLE_20_ATTR_102 = 102;
	public static final int STYLEABLE_20_ATTR_104 = 104;
	public static final int STYLEABLE_20_ATTR_105 = 105;
	public static final int STYLEABLE_20_ATTR_106 = 106;
	public static final int STYLEABLE_20_ATTR_107 = 107;
	public static final int STYLEABLE_20_ATTR_108 = 108;
	public static final int STYLEABLE_20_ATTR_109 = 109;
	public static final int STYLEABLE_20_ATTR_111 = 111;
	public static final int STYLEABLE_20_ATTR_112 = 112;
	public static final int STYLEABLE_20_ATTR_113 = 113;
	public static final int STYLEABLE_20_ATTR_114 = 114;
	public static final int STYLEABLE_20_ATTR_116 = 116;
	public static final int STYLEABLE_20_ATTR_117 = 117;
	public static final int STYLEABLE_20_ATTR_118 = 118;
	public static final int STYLEABLE_20_ATTR_119 = 119;
	public static final int STYLEABLE_20_ATTR_120 = 120;
	public static final int STYLEABLE_20_ATTR_121 = 121;
	public static final int STYLEABLE_20_ATTR_122 = 122;
	/**
	 * Last slot of STYLEABLE_20, holding 2130969994. If an entry is inserted anywhere before it,
	 * this value and every later one must move up by one.
	 */
	public static final int STYLEABLE_20_ATTR_123 = 123;
	
	// Positions within STYLEABLE_21
	public static final int STYLEABLE_21_ATTR_0 = 0;
	/**
	 * Values index STYLEABLE_21 and cover 0 to 114 except 7 to 13, 20, 21, 23, 24 and 28. The
	 * table has 115 entries, so the highest name also marks its final slot.
	 */
	public static final int STYLEABLE_21_ATTR_1 = 1;
	public static final int STYLEABLE_21_ATTR_2 = 2;
	public static final int STYLEABLE_21_ATTR_3 = 3;
	public static final int STYLEABLE_21_ATTR_4 = 4;
	public static final int STYLEABLE_21_ATTR_5 = 5;
	public static final int STYLEABLE_21_ATTR_6 = 6;
	/**
	 * STYLEABLE_21[14] is 16843039, while STYLEABLE_20 keeps that id at index 9. The extra small
	 * ids near the start of STYLEABLE_21 shift the later positions, so equal suffixes in the two
	 * groups do not name equal ids.
	 */
	public static final int STYLEABLE_21_ATTR_14 = 14;
	public static final int STYLEABLE_21_ATTR_15 = 15;
	public static final int STYLEABLE_21_ATTR_16 = 16;
	public static final int STYLEABLE_21_ATTR_17 = 17;
	public static final int STYLEABLE_21_ATTR_18 = 18;
	public static final int STYLEABLE_21_ATTR_19 = 19;
	public static final int STYLEABLE_21_ATTR_22 = 22;
	public static final int STYLEABLE_21_ATTR_25 = 25;
	public static final int STYLEABLE_21_ATTR_26 = 26;
	public static final int STYLEABLE_21_ATTR_27 = 27;
	public static final int STYLEABLE_21_ATTR_29 = 29;
	public static final int STYLEABLE_21_ATTR_30 = 30;
	public static final int STYLEABLE_21_ATTR_31 = 31;
	public static final int STYLEABLE_21_ATTR_32 = 32;
	public static final int STYLEABLE_21_ATTR_33 = 33;
	/**
	 * STYLEABLE_21[34] is 2130968908, the single id that makes up STYLEABLE_79.
	 */
	public static final int STYLEABLE_21_ATTR_34 = 34;
	public static final int STYLEABLE_21_ATTR_35 = 35;
	public static final int STYLEABLE_21_ATTR_36 = 36;
	public static final int STYLEABLE_21_ATTR_37 = 37;
	public static final int STYLEABLE_21_ATTR_38 = 38;
	public static final int STYLEABLE_21_ATTR_39 = 39;
	public static final int STYLEABLE_21_ATTR_40 = 40;
	public static final int STYLEABLE_21_ATTR_41 = 41;
	public static final int STYLEABLE_21_ATTR_42 = 42;
	public static final int STYLEABLE_21_ATTR_43 = 43;
	public static final int STYLEABLE_21_ATTR_44 = 44;
	public static final int STYLEABLE_21_ATTR_45 = 45;
	public static final int STYLEABLE_21_ATTR_46 = 46;
	public static final int STYLEABLE_21_ATTR_47 = 47;
	public static final int STYLEABLE_21_ATTR_48 = 48;
	public static final int STYLEABLE_21_ATTR_49 = 49;
	public static final int STYLEABLE_21_ATTR_50 = 50;
	public static final int STYLEABLE_21_ATTR_51 = 51;
	public static final int STYLEABLE_21_ATTR_52 = 52;
	public static final int STYLEABLE_21_ATTR_53 = 53;
	public static final int STYLEABLE_21_ATTR_54 = 54;
	public static final int STYLEABLE_21_ATTR_55 = 55;
	public static final int STYLEABLE_21_ATTR_56 = 56;
	public static final int STYLEABLE_21_ATTR_57 = 57;
	public static final int STYLEABLE_21_ATTR_58 = 58;
	public static final int STYLEABLE_21_ATTR_59 = 59;
	public static final int STYLEABLE_21_ATTR_60 = 60;
	public static final int STYLEABLE_21_ATTR_61 = 61;
	public static final int STYLEABLE_21_ATTR_62 = 62;
	public static final int STYLEABLE_21_ATTR_63 = 63;
	public static final int STYLEABLE_21_ATTR_64 = 64;
	public static final int STYLEABLE_21_ATTR_65 = 65;
	public static final int STYLEABLE_21_ATTR_66 = 66;
	public static final int STYLEABLE_21_ATTR_67 = 67;
	public static final int STYLEABLE_21_ATTR_68 = 68;
	public static final int STYLEABLE_21_ATTR_69 = 69;
	public static final int STYLEABLE_21_ATTR_70 = 70;
	public static final int STYLEABLE_21_ATTR_71 = 71;
	public static final int STYLEABLE_21_ATTR_72 = 72;
	public static final int STYLEABLE_21_ATTR_73 = 73;
	public static final int STYLEABLE_21_ATTR_74 = 74;
	public static final int STYLEABLE_21_ATTR_75 = 75;
	public static final int STYLEABLE_21_ATTR_76 = 76;
	public static final int STYLEABLE_21_ATTR_77 = 77;
	public static final int STYLEABLE_21_ATTR_78 = 78;
	public static final int STYLEABLE_21_ATTR_79 = 79;
	public static final int STYLEABLE_21_ATTR_80 = 80;
	public static final int STYLEABLE_21_ATTR_81 = 81;
	public static final int STYLEABLE_21_ATTR_82 = 82;
	public static final int STYLEABLE_21_ATTR_83 = 83;
	public static final int STYLEABLE_21_ATTR_84 = 84;
	public static final int STYLEABLE_21_ATTR_85 = 85;
	public static final int STYLEABLE_21_ATTR_86 = 86;
	public static final int STYLEABLE_21_ATTR_87 = 87;
	public static final int STYLEABLE_21_ATTR_88 = 88;
	public static final int STYLEABLE_21_ATTR_89 = 89;
	public static final int STYLEABLE_21_ATTR_90 = 90;
	public static final int STYLEABLE_21_ATTR_91 = 91;
	public static final int STYLEABLE_21_ATTR_92 = 92;
	public static final int STYLEABLE_21_ATTR_93 = 93;
	public static final int STYLEABLE_21_ATTR_94 = 94;
	public static final int STYLEABLE_21_ATTR_95 = 95;
	public static final int STYLEABLE_21_ATTR_96 = 96;
	public static final int STYLEABLE_21_ATTR_97 = 97;
	public static final int STYLEABLE_21_ATTR_98 = 98;
	public static final int STYLEABLE_21_ATTR_99 = 99;
	public static final int STYLEABLE_21_ATTR_100 = 100;
	public static final int STYLEABLE_21_ATTR_101 = 101;
	public static final int STYLEABLE_21_ATTR_102 = 102;
	public static final int STYLEABLE_21_ATTR_103 = 103;
	public static final int STYLEABLE_21_ATTR_104 = 104;
	public static final int STYLEABLE_21_ATTR_105 = 105;
	public static final int STYLEABLE_21_ATTR_106 = 106;
	public static final int STYLEABLE_21_ATTR_107 = 107;
	public static final int STYLEABLE_21_ATTR_108 = 108;
	public static final int STYLEABLE_21_ATTR_109 = 109;
	public static final int STYLEABLE_21_ATTR_110 = 110;
	public static final int STYLEABLE_21_ATTR_111 = 111;
	public static final int STYLEABLE_21_ATTR_112 = 112;
	public static final int STYLEABLE_21_ATTR_113 = 113;
	/**
	 * Final slot of STYLEABLE_21, holding 2130969351.
	 */
	public static final int STYLEABLE_21_ATTR_114 = 114;
	
	// Positions within STYLEABLE_24
	public static final int STYLEABLE_24_ATTR_0 = 0;
	/**
	 * Values index STYLEABLE_24 and skip 9 to 12, 27, 35 to 53, 61 to 63, 84, 86, 93 and 99. The
	 * table has 108 entries, so the highest name, 107, reaches the end.
	 */
	public static final int STYLEABLE_24_ATTR_1 = 1;
	public static final int STYLEABLE_24_ATTR_2 = 2;
	public static final int STYLEABLE_24_ATTR_3 = 3;
	public static final int STYLEABLE_24_ATTR_4 = 4;
	public static final int STYLEABLE_24_ATTR_5 = 5;
	public static final int STYLEABLE_24_ATTR_6 = 6;
	public static final int STYLEABLE_24_ATTR_7 = 7;
	public static final int STYLEABLE_24_ATTR_8 = 8;
	public static final int STYLEABLE_24_ATTR_13 = 13;
	public static final int STYLEABLE_24_ATTR_14 = 14;
	public static final int STYLEABLE_24_ATTR_15 = 15;
	public static final int STYLEABLE_24_ATTR_16 = 16;
	public static final int STYLEABLE_24_ATTR_17 = 17;
	public static final int STYLEABLE_24_ATTR_18 = 18;
	public static final int STYLEABLE_24_ATTR_19 = 19;
	public static final int STYLEABLE_24_ATTR_20 = 20;
	public static final int STYLEABLE_24_ATTR_21 = 21;
	public static final int STYLEABLE_24_ATTR_22 = 22;
	public static final int STYLEABLE_24_ATTR_23 = 23;
	public static final int STYLEABLE_24_ATTR_24 = 24;
	public static final int STYLEABLE_24_ATTR_25 = 25;
	public static final int STYLEABLE_24_ATTR_26 = 26;
	public static final int STYLEABLE_24_ATTR_28 = 28;
	public static final int STYLEABLE_24_ATTR_29 = 29;
	public static final int STYLEABLE_24_ATTR_30 = 30;
	public static final int STYLEABLE_24_ATTR_31 = 31;
	public static final int STYLEABLE_24_ATTR_32 = 32;
	public static final int STYLEABLE_24_ATTR_33 = 33;
	/**
	 * Indexes 0 to 33 of STYLEABLE_24 and STYLEABLE_20 hold identical ids. From index 34 they
	 * part: STYLEABLE_20[34] is 2130968912, whereas STYLEABLE_24[34] is 2130969012, and
	 * STYLEABLE_24 has no 2130968912 at all.
	 */
	public static final int STYLEABLE_24_ATTR_34 = 34;
	public static final int STYLEABLE_24_ATTR_54 = 54;
	public static final int STYLEABLE_24_ATTR_55 = 55;
	public static final int STYLEABLE_24_ATTR_56 = 56;
	public static final int STYLEABLE_24_ATTR_57 = 57;
	public static final int STYLEABLE_24_ATTR_58 = 58;
	public static final int STYLEABLE_24_ATTR_59 = 59;
	public static final int STYLEABLE_24_ATTR_60 = 60;
	public static final int STYLEABLE_24_ATTR_64 = 64;
	public static final int STYLEABLE_24_ATTR_65 = 65;
	public static final int STYLEABLE_24_ATTR_66 = 66;
	public static final int STYLEABLE_24_ATTR_67 = 67;
	public static final int STYLEABLE_24_ATTR_68 = 68;
	public static final int STYLEABLE_24_ATTR_69 = 69;
	public static final int STYLEABLE_24_ATTR_70 = 70;
	public static final int STYLEABLE_24_ATTR_71 = 71;
	public static final int STYLEABLE_24_ATTR_72 = 72;
	public static final int STYLEABLE_24_ATTR_73 = 73;
	public static final int STYLEABLE_24_ATTR_74 = 74;
	public static final int STYLEABLE_24_ATTR_75 = 75;
	public static final int STYLEABLE_24_ATTR_76 = 76;
	public static final int STYLEABLE_24_ATTR_77 = 77;
	public static final int STYLEABLE_24_ATTR_78 = 78;
	public static final int STYLEABLE_24_ATTR_79 = 79;
	public static final int STYLEABLE_24_ATTR_80 = 80;
	public static final int STYLEABLE_24_ATTR_81 = 81;
	public static final int STYLEABLE_24_ATTR_82 = 82;
	public static final int STYLEABLE_24_ATTR_83 = 83;
	public static final int STYLEABLE_24_ATTR_85 = 85;
	public static final int STYLEABLE_24_ATTR_87 = 87;
	public static final int STYLEABLE_24_ATTR_88 = 88;
	public static final int STYLEABLE_24_ATTR_89 = 89;
	public static final int STYLEABLE_24_ATTR_90 = 90;
	public static final int STYLEABLE_24_ATTR_91 = 91;
	public static final int STYLEABLE_24_ATTR_92 = 92;
	public static final int STYLEABLE_24_ATTR_94 = 94;
	public static final int STYLEABLE_24_ATTR_95 = 95;
	public static final int STYLEABLE_24_ATTR_96 = 96;
	public static final int STYLEABLE_24_ATTR_97 = 97;
	public static final int STYLEABLE_24_ATTR_98 = 98;
	public static final int STYLEABLE_24_ATTR_100 = 100;
	public static final int STYLEABLE_24_ATTR_101 = 101;
	public static final int STYLEABLE_24_ATTR_102 = 102;
	public static final int STYLEABLE_24_ATTR_103 = 103;
	public static final int STYLEABLE_24_ATTR_104 = 104;
	public static final int STYLEABLE_24_ATTR_105 = 105;
	public static final int STYLEABLE_24_ATTR_106 = 106;
	/**
	 * Final slot of STYLEABLE_24, holding 2130969994, which is the same id found at the end of
	 * STYLEABLE_20.
	 */
	public static final int STYLEABLE_24_ATTR_107 = 107;
	
	// Positions within STYLEABLE_25
	public static final int STYLEABLE_25_ATTR_15 = 15;
	/**
	 * Only indexes 15 to 24, 27 and 28 of STYLEABLE_25 have names, so indexes 0 to 14 and 25 to
	 * 121 can only be reached with literal indexes. STYLEABLE_25[16] is 16843552, which is also
	 * STYLEABLE_72[STYLEABLE_72_ATTR_0].
	 */
	public static final int STYLEABLE_25_ATTR_16 = 16;
	public static final int STYLEABLE_25_ATTR_17 = 17;
	public static final int STYLEABLE_25_ATTR_18 = 18;
	public static final int STYLEABLE_25_ATTR_19 = 19;
	public static final int STYLEABLE_25_ATTR_20 = 20;
	public static final int STYLEABLE_25_ATTR_21 = 21;
	public static final int STYLEABLE_25_ATTR_22 = 22;
	public static final int STYLEABLE_25_ATTR_23 = 23;
	public static final int STYLEABLE_25_ATTR_24 = 24;
	/**
	 * STYLEABLE_25[27] is 16843770 and index 28 holds 16843840. Indexes 25 and 26 between them
	 * have no names.
	 */
	public static final int STYLEABLE_25_ATTR_27 = 27;
	public static final int STYLEABLE_25_ATTR_28 = 28;
	
	// Positions within STYLEABLE_26
	public static final int STYLEABLE_26_ATTR_0 = 0;
	/**
	 * Together with the unnumbered ATTR_0, these names cover every index of the 11-entry
	 * STYLEABLE_26, so each slot is named.
	 */
	public static final int STYLEABLE_26_ATTR_1 = 1;
	public static final int STYLEABLE_26_ATTR_2 = 2;
	public static final int STYLEABLE_26_ATTR_3 = 3;
	public static final int STYLEABLE_26_ATTR_4 = 4;
	public static final int STYLEABLE_26_ATTR_5 = 5;
	public static final int STYLEABLE_26_ATTR_6 = 6;
	public static final int STYLEABLE_26_ATTR_7 = 7;
	public static final int STYLEABLE_26_ATTR_8 = 8;
	public static final int STYLEABLE_26_ATTR_9 = 9;
	public static final int STYLEABLE_26_ATTR_10 = 10;
	
	// Positions within STYLEABLE_32
	public static final int STYLEABLE_32_ATTR_0 = 0;
	/**
	 * STYLEABLE_32 has 14 entries, and every index except 6 is named. STYLEABLE_32[6], holding
	 * 2130969201, has to be read by literal index.
	 */
	public static final int STYLEABLE_32_ATTR_1 = 1;
	public static final int STYLEABLE_32_ATTR_2 = 2;
	public static final int STYLEABLE_32_ATTR_3 = 3;
	public static final int STYLEABLE_32_ATTR_4 = 4;
	public static final int STYLEABLE_32_ATTR_5 = 5;
	public static final int STYLEABLE_32_ATTR_7 = 7;
	public static final int STYLEABLE_32_ATTR_8 = 8;
	public static final int STYLEABLE_32_ATTR_9 = 9;
	public static final int STYLEABLE_32_ATTR_10 = 10;
	public static final int STYLEABLE_32_ATTR_11 = 11;
	public static final int STYLEABLE_32_ATTR_12 = 12;
	public static final int STYLEABLE_32_ATTR_13 = 13;
	
	// Positions within STYLEABLE_41
	public static final int STYLEABLE_41_ATTR_0 = 0;
	/**
	 * Values index STYLEABLE_41, a table of 76 entries, and skip 14, 20, 21, 35 to 37, 57 to 59,
	 * 63, 70 and 72 to 75. No name reaches the last four slots.
	 */
	public static final int STYLEABLE_41_ATTR_1 = 1;
	public static final int STYLEABLE_41_ATTR_2 = 2;
	public static final int STYLEABLE_41_ATTR_3 = 3;
	public static final int STYLEABLE_41_ATTR_4 = 4;
	public static final int STYLEABLE_41_ATTR_5 = 5;
	public static final int STYLEABLE_41_ATTR_6 = 6;
	public static final int STYLEABLE_41_ATTR_7 = 7;
	public static final int STYLEABLE_41_ATTR_8 = 8;
	public static final int STYLEABLE_41_ATTR_9 = 9;
	public static final int STYLEABLE_41_ATTR_10 = 10;
	public static final int STYLEABLE_41_ATTR_11 = 11;
	public static final int STYLEABLE_41_ATTR_12 = 12;
	public static final int STYLEABLE_41_ATTR_13 = 13;
	/**
	 * STYLEABLE_41[15] is 2130969162, the first id after index 14, which holds 2130968912 and has
	 * no name.
	 */
	public static final int STYLEABLE_41_ATTR_15 = 15;
	public static final int STYLEABLE_41_ATTR_16 = 16;
	public static final int STYLEABLE_41_ATTR_17 = 17;
	public static final int STYLEABLE_41_ATTR_18 = 18;
	public static final int STYLEABLE_41_ATTR_19 = 19;
	public static final int STYLEABLE_41_ATTR_22 = 22;
	public static final int STYLEABLE_41_ATTR_23 = 23;
	public static final int STYLEABLE_41_ATTR_24 = 24;
	public static final int STYLEABLE_41_ATTR_25 = 25;
	public static final int STYLEABLE_41_ATTR_26 = 26;
	public static final int STYLEABLE_41_ATTR_27 = 27;
	public static final int STYLEABLE_41_ATTR_28 = 28;
	public static final int STYLEABLE_41_ATTR_29 = 29;
	public static final int STYLEABLE_41_ATTR_30 = 30;
	public static final int STYLEABLE_41_ATTR_31 = 31;
	public static final int STYLEABLE_41_ATTR_32 = 32;
	public static final int STYLEABLE_41_ATTR_33 = 33;
	public static final int STYLEABLE_41_ATTR_34 = 34;
	public static final int STYLEABLE_41_ATTR_38 = 38;
	public static final int STYLEABLE_41_ATTR_39 = 39;
	public static final int STYLEABLE_41_ATTR_40 = 40;
	public static final int STYLEABLE_41_ATTR_41 = 41;
	public static final int STYLEABLE_41_ATTR_42 = 42;
	public static final int STYLEABLE_41_ATTR_43 = 43;
	public static final int STYLEABLE_41_ATTR_44 = 44;
	public static final int STYLEABLE_41_ATTR_45 = 45;
	public static final int STYLEABLE_41_ATTR_46 = 46;
	public static final int STYLEABLE_41_ATTR_47 = 47;
	public static final int STYLEABLE_41_ATTR_48 = 48;
	public static final int STYLEABLE_41_ATTR_49 = 49;
	public static final int STYLEABLE_41_ATTR_50 = 50;
	public static final int STYLEABLE_41_ATTR_51 = 51;
	public static final int STYLEABLE_41_ATTR_52 = 52;
	public static final int STYLEABLE_41_ATTR_53 = 53;
	public static final int STYLEABLE_41_ATTR_54 = 54;
	public static final int STYLEABLE_41_ATTR_55 = 55;
	public static final int STYLEABLE_41_ATTR_56 = 56;
	public static final int STYLEABLE_41_ATTR_60 = 60;
	public static final int STYLEABLE_41_ATTR_61 = 61;
	public static final int STYLEABLE_41_ATTR_62 = 62;
	public static final int STYLEABLE_41_ATTR_64 = 64;
	public static final int STYLEABLE_41_ATTR_65 = 65;
	public static final int STYLEABLE_41_ATTR_66 = 66;
	public static final int STYLEABLE_41_ATTR_67 = 67;
	public static final int STYLEABLE_41_ATTR_68 = 68;
	public static final int STYLEABLE_41_ATTR_69 = 69;
	/**
	 * Highest named position in STYLEABLE_41: index 71 holds 2130969351. Entries 72 to 75 follow
	 * it unnamed.
	 */
	public static final int STYLEABLE_41_ATTR_71 = 71;
	
	// Positions within STYLEABLE_49
	public static final int STYLEABLE_49_ATTR_0 = 0;
	/**
	 * Together with ATTR_0, these names cover all 10 indexes of STYLEABLE_49.
	 */
	public static final int STYLEABLE_49_ATTR_1 = 1;
	public static final int STYLEABLE_49_ATTR_2 = 2;
	public static final int STYLEABLE_49_ATTR_3 = 3;
	public static final int STYLEABLE_49_ATTR_4 = 4;
	public static final int STYLEABLE_49_ATTR_5 = 5;
	public static final int STYLEABLE_49_ATTR_6 = 6;
	public static final int STYLEABLE_49_ATTR_7 = 7;
	public static final int STYLEABLE_49_ATTR_8 = 8;
	public static final int STYLEABLE_49_ATTR_9 = 9;
	
	// Positions within STYLEABLE_51
	public static final int STYLEABLE_51_ATTR_0 = 0;
	/**
	 * STYLEABLE_51 has exactly two entries, and both have names.
	 */
	public static final int STYLEABLE_51_ATTR_1 = 1;
	
	// Positions within STYLEABLE_60
	public static final int STYLEABLE_60_ATTR_0 = 0;
	/**
	 * STYLEABLE_60 has five entries. Index 2, which holds 2130969313, has no name, so the run goes
	 * 0, 1, 3, 4.
	 */
	public static final int STYLEABLE_60_ATTR_1 = 1;
	public static final int STYLEABLE_60_ATTR_3 = 3;
	public static final int STYLEABLE_60_ATTR_4 = 4;
	
	// Positions within STYLEABLE_64
	public static final int STYLEABLE_64_ATTR_0 = 0;
	/**
	 * STYLEABLE_64[1] is 2130968913, which is also the first entry of STYLEABLE_74.
	 */
	public static final int STYLEABLE_64_ATTR_1 = 1;
	
	// Positions within STYLEABLE_72
	public static final int STYLEABLE_72_ATTR_0 = 0;
	/**
	 * Covers all 12 entries of STYLEABLE_72. Indexes 0 to 10 hold the same ids as STYLEABLE_25
	 * indexes 16 to 24, 27 and 28, in the same order.
	 */
	public static final int STYLEABLE_72_ATTR_1 = 1;
	public static final int STYLEABLE_72_ATTR_2 = 2;
	public static final int STYLEABLE_72_ATTR_3 = 3;
	public static final int STYLEABLE_72_ATTR_4 = 4;
	public static final int STYLEABLE_72_ATTR_5 = 5;
	public static final int STYLEABLE_72_ATTR_6 = 6;
	public static final int STYLEABLE_72_ATTR_7 = 7;
	public static final int STYLEABLE_72_ATTR_8 = 8;
	public static final int STYLEABLE_72_ATTR_9 = 9;
	public static final int STYLEABLE_72_ATTR_10 = 10;
	public static final int STYLEABLE_72_ATTR_11 = 11;
	
	// Positions within STYLEABLE_74
	public static final int STYLEABLE_74_ATTR_0 = 0;
	/**
	 * Covers all five entries of STYLEABLE_74, so every slot has a name.
	 */
	public static final int STYLEABLE_74_ATTR_1 = 1;
	public static final int STYLEABLE_74_ATTR_2 = 2;
	public static final int STYLEABLE_74_ATTR_3 = 3;
	public static final int STYLEABLE_74_ATTR_4 = 4;
	
	static {
// Runs once, during class initialization, which the first read of any array field triggers at the
// latest. Reading only a position constant does not trigger it, because such constants are
// inlined. Each non-empty table below lists its ids in ascending order, so any ids under
// 2130968576 come before the larger ones. STYLEABLE_1 gets 29 entries.
STYLEABLE_1 = new int[] { 2130968657, 2130968664, 2130968665, 2130968916, 2130968917, 2130968918, 2130968919, 2130968920,
		2130968921, 2130968964, 2130968996, 2130968997, 2130969038, 2130969166, 2130969174, 2130969180,
		2130969181, 2130969185, 2130969210, 2130969237, 2130969382, 2130969538, 2130969599, 2130969608,
		2130969609, 2130969773, 2130969777, 2130969922, 2130969936 };
// One-entry table. The id assigned to STYLEABLE_3 on the next line, 16843071, also sits at index
// 11 of STYLEABLE_20.
STYLEABLE_2 = new int[] { 16842931 };
STYLEABLE_3 = new int[] { 16843071 };
// Zero-length, not null. A caller can safely take the length, but any indexed read throws.
STYLEABLE_4 = new int[0];
// Five of these six ids also appear in STYLEABLE_1; only 2130968831 does not.
STYLEABLE_5 = new int[] { 2130968657, 2130968664, 2130968831, 2130969166, 2130969777, 2130969936 };
STYLEABLE_6 = new int[] { 2130969067, 2130969217 };
STYLEABLE_7 = new int[] { 16842994, 2130968741, 2130968744, 2130969371, 2130969372, 2130969533, 2130969710, 2130969719 };
STYLEABLE_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
// The id 16843161 recurs as the last entry here, as the first entry of STYLEABLE_10, and as the
// only entry of STYLEABLE_66.
STYLEABLE_9 = new int[] { 16842960, 16843161 };
STYLEABLE_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
STYLEABLE_11 = new int[] { 16843033, 2130969741, 2130969919, 2130969920 };
STYLEABLE_12 = new int[] { 16843074, 2130969913, 2130969914, 2130969915 };
STYLEABLE_13 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
// Holds 22 entries. Its last four ids also end STYLEABLE_69, in the same order.
STYLEABLE_14 = new int[] { 16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969013, 2130969014,
		2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969042, 2130969104,
		2130969142, 2130969152, 2130969266, 2130969360, 2130969822, 2130969878 };
STYLEABLE_15 = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
		2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
		2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
		2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
		2130968610, 2130968611, 2130968617, 2130968622, 2130968623, 2130968624, 2130968625, 2130968647,
		2130968710, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968746, 2130968747,
		2130968775, 2130968786, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850,
		2130968851, 2130968876, 2130968878, 2130968900, 2130968931, 2130968993, 2130968994, 2130968995,
		2130969002, 2130969007, 2130969026, 2130969027, 2130969031, 2130969032, 2130969033, 2130969180,
		2130969199, 2130969367, 2130969368, 2130969369, 2130969370, 2130969373, 2130969374, 2130969375,
		2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381, 2130969568, 2130969569,
		2130969570, 2130969598, 2130969600, 2130969629, 2130969632, 2130969633, 2130969634, 2130969675,
		2130969678, 2130969679, 2130969680, 2130969729, 2130969730, 2130969786, 2130969845, 2130969847,
		2130969848, 2130969849, 2130969851, 2130969852, 2130969853, 2130969854, 2130969866, 2130969867,
		2130969939, 2130969940, 2130969942, 2130969943, 2130969989, 2130970041, 2130970042, 2130970043,
		2130970044, 2130970045, 2130970046, 2130970047, 2130970048, 2130970049, 2130970050 };
STYLEABLE_16 = new int[] { 2130968628 };
STYLEABLE_17 = new int[] { 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765,
		2130968766, 2130968767, 2130968768 };
STYLEABLE_18 = new int[] { 16843173, 16843551, 16844359, 2130968629, 2130969261 };
STYLEABLE_19 = new int[] { 16843015, 2130968738, 2130968748, 2130968749 };
// 124 entries in total. Indexes 0 to 26 hold the small ids and index 27 starts the large ones, and
// the named positions rely on this exact layout.
STYLEABLE_20 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
		2130968688, 2130968689, 2130968690, 2130968771, 2130968911, 2130968912, 2130969012, 2130969122,
		2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130,
		2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139,
		2130969140, 2130969162, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284,
		2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292,
		2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300,
		2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308,
		2130969309, 2130969310, 2130969311, 2130969312, 2130969313, 2130969314, 2130969315, 2130969316,
		2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324,
		2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336,
		2130969337, 2130969340, 2130969351, 2130969527, 2130969528, 2130969576, 2130969583, 2130969591,
		2130969623, 2130969624, 2130969625, 2130969966, 2130969968, 2130969970, 2130969994 };
// 115 entries, with the large ids starting at index 25 (2130968688). Inserting an id anywhere
// shifts every later STYLEABLE_21 position.
STYLEABLE_21 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
		16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
		16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968688, 2130968689, 2130968690,
		2130968771, 2130968812, 2130968813, 2130968814, 2130968815, 2130968816, 2130968908, 2130968911,
		2130968912, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126, 2130969127, 2130969128,
		2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134, 2130969136, 2130969137,
		2130969138, 2130969139, 2130969140, 2130969162, 2130969270, 2130969279, 2130969280, 2130969281,
		2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289,
		2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297,
		2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
		2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
		2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321,
		2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333,
		2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969345, 2130969351 };
STYLEABLE_22 = new int[] { 2130969635, 2130969636, 2130969637, 2130969638 };
STYLEABLE_23 = new int[] { 2130968914, 2130969588 };
// 108 entries, with the large ids starting at index 27, as in STYLEABLE_20.
STYLEABLE_24 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
		16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968633, 2130968636,
		2130968688, 2130968689, 2130968690, 2130968771, 2130968911, 2130969012, 2130969122, 2130969123,
		2130969124, 2130969125, 2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131,
		2130969132, 2130969133, 2130969134, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140,
		2130969162, 2130969279, 2130969280, 2130969281, 2130969285, 2130969289, 2130969290, 2130969291,
		2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301,
		2130969302, 2130969303, 2130969304, 2130969305, 2130969308, 2130969313, 2130969314, 2130969317,
		2130969318, 2130969319, 2130969320, 2130969321, 2130969322, 2130969323, 2130969324, 2130969326,
		2130969327, 2130969331, 2130969332, 2130969333, 2130969334, 2130969335, 2130969336, 2130969337,
		2130969340, 2130969351, 2130969527, 2130969528, 2130969529, 2130969576, 2130969583, 2130969591,
		2130969623, 2130969624, 2130969625, 2130969966, 2130969968, 2130969970, 2130969994 };
// 122 entries, with the large ids starting at index 29 (2130968633). Indexes 15 to 24 run through
// 16843551 to 16843560 consecutively.
STYLEABLE_25 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
		16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
		16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
		2130968633, 2130968636, 2130968688, 2130968689, 2130968690, 2130968771, 2130968907, 2130968911,
		2130968912, 2130968983, 2130969012, 2130969122, 2130969123, 2130969124, 2130969125, 2130969126,
		2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133, 2130969134,
		2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969162, 2130969279, 2130969280,
		2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288,
		2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296,
		2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305,
		2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312, 2130969313,
		2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969321, 2130969322,
		2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332, 2130969333, 2130969334,
		2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969527, 2130969528, 2130969576,
		2130969583, 2130969591, 2130969625, 2130969968, 2130969970 };
STYLEABLE_26 = new int[] { 2130968644, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965,
		2130968966, 2130968967, 2130969471 };
STYLEABLE_27 = new int[] { 2130968642, 2130968643, 2130968685, 2130968843, 2130969017, 2130969158, 2130969728, 2130969891 };
STYLEABLE_28 = new int[] { 2130969143, 2130969144, 2130969145, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150 };
STYLEABLE_29 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969141, 2130969151, 2130969152, 2130969153,
		2130969975 };
STYLEABLE_30 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
		16844049, 16844050, 16844051 };
STYLEABLE_31 = new int[] { 16843173, 16844052 };
STYLEABLE_32 = new int[] { 2130968631, 2130968706, 2130968731, 2130968930, 2130968951, 2130969200, 2130969201, 2130969202,
		2130969203, 2130969557, 2130969654, 2130969655, 2130969659, 2130970034 };
// 19 entries. The first ten are the consecutive ids 16843551 to 16843560.
STYLEABLE_33 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
		16843560, 16843770, 16843840, 2130968957, 2130969157, 2130969527, 2130969529, 2130969966, 2130969968,
		2130969970 };
// 21 entries. The first 16 match STYLEABLE_39 exactly; after that, this table has 2130970036 to
// 2130970040, while STYLEABLE_39 has 2130970035 to 2130970039.
STYLEABLE_34 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968957, 2130969157, 2130969527, 2130969529, 2130969968, 2130969970, 2130970036,
		2130970037, 2130970038, 2130970039, 2130970040 };
// Three more zero-length tables, each a separate empty array object.
STYLEABLE_35 = new int[0];
STYLEABLE_36 = new int[0];
STYLEABLE_37 = new int[0];
STYLEABLE_38 = new int[] { 2130968957, 2130969012, 2130969157, 2130969258, 2130969529, 2130969576, 2130969578, 2130969579,
		2130969580, 2130969581, 2130969722, 2130969968 };
STYLEABLE_39 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
		16843840, 2130968957, 2130969157, 2130969527, 2130969529, 2130969968, 2130969970, 2130970035,
		2130970036, 2130970037, 2130970038, 2130970039 };
STYLEABLE_40 = new int[] { 2130969157, 2130969529, 2130969530, 2130969531, 2130969549, 2130969551, 2130969552, 2130969972,
		2130969973, 2130969974, 2130969991, 2130969992, 2130969993 };
// 76 entries, with the large ids starting at index 9 (2130968688).
STYLEABLE_41 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
		2130968688, 2130968689, 2130968690, 2130968771, 2130968911, 2130968912, 2130969162, 2130969279,
		2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287,
		2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
		2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303,
		2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311,
		2130969312, 2130969314, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320,
		2130969321, 2130969322, 2130969323, 2130969324, 2130969326, 2130969327, 2130969331, 2130969332,
		2130969333, 2130969334, 2130969335, 2130969336, 2130969337, 2130969340, 2130969351, 2130969459,
		2130969466, 2130969475, 2130969480 };
STYLEABLE_42 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968997, 2130969005, 2130969467, 2130969705 };
STYLEABLE_43 = new int[] { 16842931, 16842996, 16842997, 16843137 };
STYLEABLE_44 = new int[] { 16843436, 16843437 };
STYLEABLE_45 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
STYLEABLE_46 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
		16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968630, 2130968915,
		2130969191, 2130969192, 2130969547, 2130969700, 2130969945 };
STYLEABLE_47 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969604, 2130969767 };
STYLEABLE_48 = new int[] { 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969486 };
// 10 entries, each reachable through an STYLEABLE_49 position.
STYLEABLE_49 = new int[] { 2130968633, 2130968636, 2130969012, 2130969526, 2130969528, 2130969576, 2130969623, 2130969624,
		2130969625, 2130969968 };
STYLEABLE_50 = new int[] { 2130969516, 2130969517, 2130969518, 2130969519, 2130969520, 2130969521, 2130969522, 2130969523 };
STYLEABLE_51 = new int[] { 2130969550, 2130969553 };
STYLEABLE_52 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085,
		2130968707, 2130968708, 2130969661, 2130969860, 2130969861, 2130969862, 2130969863, 2130969864,
		2130969879, 2130969880, 2130969881, 2130969882, 2130969886, 2130969887, 2130969888, 2130969889 };
STYLEABLE_53 = new int[] { 2130968639, 2130968952, 2130969270, 2130969487, 2130969527, 2130969708 };
STYLEABLE_54 = new int[] { 2130968974, 2130969271 };
STYLEABLE_55 = new int[] { 2130969819, 2130969820, 2130969821 };
STYLEABLE_56 = new int[] { 2130968819, 2130969817 };
STYLEABLE_57 = new int[] { 2130968646, 2130969008, 2130969009, 2130969010, 2130969359, 2130969455, 2130969465, 2130969532,
		2130969541, 2130969555, 2130969653, 2130969736, 2130969737, 2130969738, 2130969739, 2130969740,
		2130969948, 2130969949, 2130969950 };
STYLEABLE_58 = new int[] { 16843126, 16843465, 2130969556 };
STYLEABLE_59 = new int[] { 2130969753 };
// Five entries, which mix two small ids with three large ones.
STYLEABLE_60 = new int[] { 16842972, 16843551, 2130969313, 2130969527, 2130969994 };
STYLEABLE_61 = new int[] { 2130969558, 2130969565 };
STYLEABLE_62 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968634, 2130968635,
		2130968648, 2130968656, 2130968666, 2130968824, 2130968905, 2130968977, 2130969160, 2130969165,
		2130969173, 2130969193, 2130969269, 2130969626, 2130969627, 2130969672, 2130969673, 2130969674,
		2130969772, 2130969781, 2130969982, 2130969995 };
STYLEABLE_63 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969599 };
STYLEABLE_64 = new int[] { 16842960, 2130968913 };
// Same contents, in the same order, as STYLEABLE_8, but a separate array object.
STYLEABLE_65 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
STYLEABLE_66 = new int[] { 16843161 };
STYLEABLE_67 = new int[] { 2130968979 };
STYLEABLE_68 = new int[] { 16843044, 16843045, 16843074, 2130969709, 2130969735, 2130969784, 2130969785, 2130969787,
		2130969902, 2130969903, 2130969904, 2130969952, 2130969964, 2130969965 };
STYLEABLE_69 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
		16843108, 16843692, 16844165, 2130969142, 2130969152, 2130969822, 2130969878 };
STYLEABLE_70 = new int[] { 16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692,
		2130968707, 2130968708, 2130969869, 2130969879, 2130969880 };
STYLEABLE_71 = new int[] { 16842927, 16843072, 2130968739, 2130968832, 2130968833, 2130968916, 2130968917, 2130968918,
		2130968919, 2130968920, 2130968921, 2130969382, 2130969384, 2130969457, 2130969468, 2130969535,
		2130969536, 2130969599, 2130969773, 2130969775, 2130969776, 2130969922, 2130969926, 2130969927,
		2130969928, 2130969929, 2130969930, 2130969931, 2130969933, 2130969934 };
// 12 entries: eleven small ids followed by 2130969966 at index 11.
STYLEABLE_72 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
		16843770, 16843840, 2130969966 };
STYLEABLE_73 = new int[] { 16842960, 2130968654, 2130968909, 2130968910, 2130969029, 2130969271, 2130969524, 2130969576,
		2130969743, 2130969967, 2130969969 };
STYLEABLE_74 = new int[] { 2130968913, 2130969640, 2130969641, 2130969642, 2130969643 };
STYLEABLE_75 = new int[] { 16842752, 16842970, 2130969560, 2130969563, 2130969890 };
STYLEABLE_76 = new int[] { 16842964, 2130968666, 2130968667 };
STYLEABLE_77 = new int[] { 16842960, 16842994, 16842995 };
STYLEABLE_78 = new int[] { 16842960, 2130968576, 2130968577, 2130968818, 2130969029, 2130969194, 2130969195, 2130969524,
		2130969529, 2130969554, 2130969576, 2130969685, 2130969967, 2130969979, 2130969990 };
// Single entry, 2130968908, the same id found at STYLEABLE_21[34].
STYLEABLE_79 = new int[] { 2130968908 };
	}
	
}
