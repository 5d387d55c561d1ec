/*
 * Publishes fixed tables of int values as public static final arrays, followed by a block of int
 * constants that hold small non-negative values from 0 to 73, and defines no methods, so other
 * classes read these fields directly. The arrays and the constants are separate declarations:
 * nothing in this class ties a given constant to a given array. A caller that pairs them must keep
 * each constant below the length of the array it is applied to. The constants are compile-time
 * constants, while the arrays are built once when the class is first initialized and can be
 * changed through their elements.
 */
package app.resources;

/**
 * Because the class is abstract and every member is static, code uses the fields through the class
 * name and never needs an instance. Reading any array field triggers class initialization, which
 * builds every array in the order declared. Reading only an INDEX constant does not trigger
 * initialization, because the compiler copies such constant values into the reading class. The
 * final modifier fixes each array reference, not its contents: a write such as IDS_a[0] = 0
 * succeeds and is seen by every later reader in the same class loader.
 */
public abstract class ResourceIds {
    /**
     * Holds 29 values, so indices 0 through 28 are valid, and the values rise from first to last.
     * The value 2130903490 sits at index 12 here, but at index 3 in IDS_k and index 1 in IDS_z1,
     * so a position found in one array cannot be reused for another.
     */
    public static final int[] IDS_a = new int[]{2130903129, 2130903136, 2130903137, 2130903378, 2130903379,
            2130903380, 2130903381, 2130903382, 2130903383, 2130903424, 2130903455, 2130903456, 2130903490,
            2130903618, 2130903626, 2130903632, 2130903633, 2130903637, 2130903657, 2130903682, 2130903809,
            2130903943, 2130904007, 2130904027, 2130904028, 2130904174, 2130904178, 2130904323, 2130904337};

    /**
     * Single-element array, so only index 0 is valid and index 1 throws
     * ArrayIndexOutOfBoundsException. The same value 16842931 also opens IDS_v1, IDS_a2 and
     * IDS_t4, always at index 0 there as well.
     */
    public static final int[] IDS_b = new int[]{16842931};

    /**
     * Single-element array holding 16843071. The same value appears at index 0 of IDS_j0 and at
     * index 11 of IDS_q1, so matching by value and matching by position give different answers
     * across these tables.
     */
    public static final int[] IDS_c = new int[]{16843071};

    /**
     * Zero-length array: a loop over it runs no times and any index, including 0, throws
     * ArrayIndexOutOfBoundsException. IDS_z is also empty but is a separate object, so IDS_d ==
     * IDS_z is false even though Arrays.equals reports them equal.
     */
    public static final int[] IDS_d = new int[]{};

    /**
     * Six values. The first two match the first two of IDS_a (2130903129, 2130903136), but index 2
     * differs (2130903293 here against 2130903137 in IDS_a), so the two arrays agree only on
     * indices 0 and 1.
     */
    public static final int[] IDS_e = new int[]{2130903129, 2130903136, 2130903293, 2130903618, 2130904178,
            2130904337};

    /**
     * Two values, indices 0 and 1 only.
     */
    public static final int[] IDS_f = new int[]{2130903523, 2130903664};

    /**
     * Eight values in rising order: one value near 16.8 million at index 0, then seven values
     * above 2.13 billion at indices 1 through 7.
     */
    public static final int[] IDS_g = new int[]{16842994, 2130903204, 2130903207, 2130903798, 2130903799,
            2130903938, 2130904101, 2130904109};

    /**
     * Six values that match IDS_Z5 element for element, yet the two fields hold distinct array
     * objects. A write into one leaves the other unchanged, and a reference comparison between
     * them is false.
     */
    public static final int[] IDS_h = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Two values. 16843161 is at index 1 here but at index 0 in IDS_j and in IDS_a6, so the same
     * number takes a different position depending on the table.
     */
    public static final int[] IDS_i = new int[]{16842960, 16843161};

    /**
     * Four values: 16843161 at index 0, then three consecutive integers 16843849, 16843850 and
     * 16843851 at indices 1 through 3.
     */
    public static final int[] IDS_j = new int[]{16843161, 16843849, 16843850, 16843851};

    /**
     * Nine values, indices 0 through 8. The first three are near 16.8 million, and 2130903490
     * follows at index 3.
     */
    public static final int[] IDS_k = new int[]{16842964, 16843919, 16844096, 2130903490, 2130903524, 2130903787,
            2130903788, 2130903789, 2130904164};

    /**
     * Four values. The first two are consecutive, 2130904155 and 2130904156, and the last two are
     * consecutive, 2130904160 and 2130904161, with a jump of four between them.
     */
    public static final int[] IDS_u = new int[]{2130904155, 2130904156, 2130904160, 2130904161};

    /**
     * Three consecutive integers, so element i equals 2130903783 + i for i from 0 to 2; for
     * example, index 2 gives 2130903785.
     */
    public static final int[] IDS_v = new int[]{2130903783, 2130903784, 2130903785};

    /**
     * Zero-length array, like IDS_d but a different object. Code that iterates it does nothing,
     * and code that indexes it always throws.
     */
    public static final int[] IDS_z = new int[]{};

    /**
     * Four values: one near 16.8 million at index 0, followed by three above 2.13 billion. IDS_B
     * below has the same layout with different numbers.
     */
    public static final int[] IDS_A = new int[]{16843033, 2130904143, 2130904320, 2130904321};

    public static final int[] IDS_B = new int[]{16843074, 2130904314, 2130904315, 2130904316};

    /**
     * Seven values, all in the band near 16.8 million. Indices 1 through 4 hold the consecutive
     * run 16843117 to 16843120.
     */
    public static final int[] IDS_C = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Twenty-two values, indices 0 through 21, rising from 16842804 at index 0 to 2130904284 at
     * index 21. Indices 1 to 5 are the consecutive run 2130903122 to 2130903126.
     */
    public static final int[] IDS_D = new int[]{16842804, 2130903122, 2130903123, 2130903124, 2130903125, 2130903126, 2130903468, 2130903469, 2130903470, 2130903471, 2130903473, 2130903474, 2130903475, 2130903476, 2130903494, 2130903558, 2130903594, 2130903603, 2130903711, 2130903791, 2130904229, 2130904284};

    /**
     * A long table that starts with two values near 16.8 million at indices 0 and 1, followed by
     * values above 2.13 billion. Large index values such as 55 to 73 from the block below stay in
     * range only for arrays at least that long, and this is one of the few arrays here long
     * enough.
     */
    public static final int[] IDS_E = new int[]{16842839, 16842926, 2130903052, 2130903053, 2130903054, 2130903055, 2130903056, 2130903057, 2130903058, 2130903059, 2130903060, 2130903061, 2130903062, 2130903063, 2130903064, 2130903066, 2130903067, 2130903068, 2130903069, 2130903070, 2130903071, 2130903072, 2130903073, 2130903074, 2130903075, 2130903076, 2130903077, 2130903078, 2130903079, 2130903080, 2130903081, 2130903082, 2130903083, 2130903084, 2130903090, 2130903094, 2130903095, 2130903096, 2130903097, 2130903120, 2130903177, 2130903196, 2130903197, 2130903198, 2130903199, 2130903200, 2130903209, 2130903210, 2130903238, 2130903249, 2130903306, 2130903307, 2130903308, 2130903310, 2130903311, 2130903312, 2130903313, 2130903338, 2130903340, 2130903362, 2130903393, 2130903446, 2130903451, 2130903452, 2130903458, 2130903463, 2130903481, 2130903482, 2130903486, 2130903487, 2130903489, 2130903632, 2130903651, 2130903794, 2130903795, 2130903796, 2130903797, 2130903800, 2130903801, 2130903802, 2130903803, 2130903804, 2130903805, 2130903806, 2130903807, 2130903808, 2130903974, 2130903975, 2130903976, 2130904006, 2130904008, 2130904035, 2130904037, 2130904038, 2130904039, 2130904066, 2130904071, 2130904073, 2130904074, 2130904130, 2130904131, 2130904191, 2130904252, 2130904254, 2130904255, 2130904256, 2130904258, 2130904259, 2130904260, 2130904261, 2130904272, 2130904273, 2130904340, 2130904341, 2130904343, 2130904344, 2130904386, 2130904401, 2130904402, 2130904403, 2130904404, 2130904405, 2130904406, 2130904407, 2130904408, 2130904409, 2130904410};

    /**
     * Twenty-seven values. Indices 2 through 15 hold the consecutive integers 2130903140 to
     * 2130903144, then 2130903146 to 2130903156. The missing 2130903145 breaks the pattern:
     * element i equals 2130903138 + i only up to index 6.
     */
    public static final int[] IDS_F = new int[]{2130903118, 2130903130, 2130903140, 2130903141, 2130903142, 2130903143, 2130903144, 2130903146, 2130903147, 2130903148, 2130903149, 2130903150, 2130903151, 2130903152, 2130903153, 2130903154, 2130903155, 2130903156, 2130903634, 2130903635, 2130903710, 2130903867, 2130903871, 2130903951, 2130903953, 2130904384, 2130904385};

    public static final int[] IDS_G = new int[]{16843065, 2130903623, 2130903658, 2130903663, 2130903882, 2130904092, 2130904094, 2130904352, 2130904355, 2130904362};

    /**
     * Seventeen values. Indices 4 through 10 are the consecutive run 2130903542 to 2130903548, so
     * within that span element i equals 2130903538 + i; for example, index 7 gives 2130903545.
     */
    public static final int[] IDS_H = new int[]{2130903092, 2130903138, 2130903490, 2130903542, 2130903543, 2130903544, 2130903545, 2130903546, 2130903547, 2130903548, 2130903627, 2130903876, 2130903942, 2130903966, 2130903968, 2130903969, 2130904049};

    public static final int[] IDS_I = new int[]{16843072, 2130903368, 2130903676, 2130904078, 2130904086};

    /**
     * The first five values (16843039, 16843040, 16843840, 2130903138, 2130903163) are the same as
     * the first five of IDS_E5, and the two tables diverge at index 5. Code that relies on the
     * shared prefix must stay within indices 0 to 4.
     */
    public static final int[] IDS_J = new int[]{16843039, 16843040, 16843840, 2130903138, 2130903163, 2130903164, 2130903165, 2130903166, 2130903167, 2130903169, 2130903170, 2130903171, 2130903172, 2130903611, 2130903814, 2130903815, 2130903816, 2130903966, 2130903968, 2130903969, 2130903973, 2130904078, 2130904086, 2130904091};

    /**
     * Single-element array, so only index 0 is valid.
     */
    public static final int[] IDS_h0 = new int[]{2130903101};

    public static final int[] IDS_i0 = new int[]{2130904034, 2130904089};

    /**
     * Thirteen values, starting with 16843071 and 16843072 at indices 0 and 1. 16843071 is also
     * the only element of IDS_c.
     */
    public static final int[] IDS_j0 = new int[]{16843071, 16843072, 2130903213, 2130903214, 2130903215, 2130903217, 2130903218, 2130903219, 2130903384, 2130903385, 2130903387, 2130903388, 2130903390};

    /**
     * Eleven consecutive integers, so element i equals 2130903221 + i for i from 0 to 10; for
     * example, index 4 holds 2130903225 and the last index holds 2130903231.
     */
    public static final int[] IDS_l0 = new int[]{2130903221, 2130903222, 2130903223, 2130903224, 2130903225, 2130903226, 2130903227, 2130903228, 2130903229, 2130903230, 2130903231};

    public static final int[] IDS_n0 = new int[]{16843016, 2130903235, 2130903236, 2130903237};

    /**
     * Starts with seven values near 16.8 million at indices 0 through 6, followed by values above
     * 2.13 billion from index 7 on.
     */
    public static final int[] IDS_o0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130903241, 2130903242, 2130903246, 2130903247, 2130903250, 2130903251, 2130903252, 2130903254, 2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260, 2130903265, 2130903266, 2130903267, 2130903269, 2130903286, 2130903287, 2130903288, 2130903289, 2130903290, 2130903291, 2130903292, 2130903508, 2130903624, 2130903638, 2130903643, 2130904052, 2130904078, 2130904086, 2130904097, 2130904274, 2130904289};

    public static final int[] IDS_d1 = new int[]{2130903240, 2130903261, 2130903262, 2130903263, 2130904075, 2130904110, 2130904112};

    public static final int[] IDS_e1 = new int[]{2130903659, 2130903661, 2130903662};

    public static final int[] IDS_f1 = new int[]{2130903282, 2130903285};

    public static final int[] IDS_i1 = new int[]{2130903283, 2130903845, 2130904076};

    public static final int[] IDS_m1 = new int[]{2130903297, 2130903298, 2130903299, 2130903391, 2130903526, 2130903527, 2130903528, 2130903529, 2130903530, 2130903531, 2130903532, 2130903533, 2130903541, 2130903605, 2130903870, 2130904060, 2130904062, 2130904165, 2130904323, 2130904325, 2130904326, 2130904333, 2130904336, 2130904339};

    public static final int[] IDS_n1 = new int[]{2130903721, 2130903722};

    public static final int[] IDS_o1 = new int[]{16843173, 16843551, 16844359, 2130903102, 2130903706};

    public static final int[] IDS_p1 = new int[]{16843015, 2130903201, 2130903211, 2130903212};

    /**
     * Matches IDS_t1 on indices 0 through 12, ending at 16843072. IDS_t1 then inserts 16843189 and
     * 16843190, so 16843551 is at index 13 here but at index 15 in IDS_t1. From that point on,
     * each shared value sits two positions earlier in this array.
     */
    public static final int[] IDS_q1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903106, 2130903109, 2130903158, 2130903159, 2130903160, 2130903233, 2130903373, 2130903374, 2130903467, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903614, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903781, 2130903786, 2130903932, 2130903933, 2130903982, 2130903993, 2130903999, 2130904029, 2130904030, 2130904031, 2130904365, 2130904367, 2130904369, 2130904391};

    /**
     * Like IDS_q1, this begins with 16842948, but index 1 already differs (16842965 here, 16842960
     * there), so this table shares almost no positions with IDS_q1 or IDS_t1 despite the overlap
     * in values.
     */
    public static final int[] IDS_r1 = new int[]{16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130903158, 2130903159, 2130903160, 2130903233, 2130903273, 2130903274, 2130903275, 2130903276, 2130903277, 2130903370, 2130903373, 2130903374, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903614, 2130903715, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903781, 2130903782, 2130903786};

    public static final int[] IDS_s1 = new int[]{2130903376, 2130903998};

    /**
     * Contains all of IDS_q1's first thirteen values at the same indices, then the two extra
     * values 16843189 and 16843190 at indices 13 and 14. That insertion shifts every later shared
     * value two places to the right compared with IDS_q1.
     */
    public static final int[] IDS_t1 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130903106, 2130903109, 2130903158, 2130903159, 2130903160, 2130903233, 2130903369, 2130903373, 2130903374, 2130903444, 2130903467, 2130903574, 2130903575, 2130903576, 2130903577, 2130903578, 2130903579, 2130903580, 2130903581, 2130903582, 2130903583, 2130903584, 2130903585, 2130903586, 2130903588, 2130903589, 2130903590, 2130903591, 2130903592, 2130903614, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903757, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903765, 2130903766, 2130903767, 2130903768, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903781, 2130903786, 2130903932, 2130903933, 2130903982, 2130903993, 2130903999, 2130904031, 2130904367, 2130904369};

    public static final int[] IDS_u1 = new int[]{2130903705, 2130904163};

    public static final int[] IDS_v1 = new int[]{16842931, 2130903718, 2130903719, 2130903720, 2130903769, 2130903779, 2130903780};

    public static final int[] IDS_w1 = new int[]{2130903117, 2130903418, 2130903419, 2130903420, 2130903421, 2130903422, 2130903423, 2130903425, 2130903426, 2130903427, 2130903878};

    public static final int[] IDS_x1 = new int[]{2130903115, 2130903116, 2130903157, 2130903305, 2130903472, 2130903610, 2130904129, 2130904295};

    /**
     * Single-element array holding 2130903490. The same value appears inside several longer
     * tables, such as IDS_a at index 12 and IDS_z1 at index 1.
     */
    public static final int[] IDS_y1 = new int[]{2130903490};

    public static final int[] IDS_z1 = new int[]{2130903296, 2130903490, 2130903534, 2130903535, 2130903624, 2130904097, 2130904102};

    /**
     * Two consecutive values. IDS_E1 holds only the first of them, so index 0 agrees between the
     * two arrays, and index 1 exists only here.
     */
    public static final int[] IDS_A1 = new int[]{2130903161, 2130903162};

    public static final int[] IDS_D1 = new int[]{16842766, 2130903138, 2130903139, 2130903176, 2130903490, 2130903508, 2130903549, 2130903550, 2130903624, 2130903636, 2130903869, 2130904025, 2130904052, 2130904078, 2130904086, 2130904097, 2130904378};

    /**
     * Single value, equal to IDS_A1[0]. Reading index 1 here throws, even though IDS_A1 has an
     * index 1.
     */
    public static final int[] IDS_E1 = new int[]{2130903161};

    public static final int[] IDS_G1 = new int[]{2130903693, 2130903792};

    /**
     * Seven consecutive integers, so element i equals 2130903595 + i for i from 0 to 6; for
     * example, the last index, 6, holds 2130903601.
     */
    public static final int[] IDS_H1 = new int[]{2130903595, 2130903596, 2130903597, 2130903598, 2130903599, 2130903600, 2130903601};

    public static final int[] IDS_I1 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130903593, 2130903602, 2130903603, 2130903604, 2130904374};

    public static final int[] IDS_J1 = new int[]{16843017, 16843264, 2130903607};

    /**
     * Three values. IDS_O1 below is this array with the middle value removed, so 16842961 is at
     * index 2 here but at index 1 there.
     */
    public static final int[] IDS_N1 = new int[]{16842755, 16842960, 16842961};

    /**
     * Two values: 16842755 at index 0, matching IDS_N1, and 16842961 at index 1, which IDS_N1
     * keeps at index 2.
     */
    public static final int[] IDS_O1 = new int[]{16842755, 16842961};

    /**
     * Twelve values, all in the band near 16.8 million, rising from 16843165 at index 0 to
     * 16844051 at index 11. Indices 8 through 11 are consecutive.
     */
    public static final int[] IDS_P1 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] IDS_Q1 = new int[]{16843173, 16844052};

    public static final int[] IDS_R1 = new int[]{2130903104, 2130903173, 2130903195, 2130903392, 2130903413, 2130903652, 2130903653, 2130903654, 2130903655, 2130903964, 2130904054, 2130904055, 2130904057, 2130904393};

    public static final int[] IDS_S1 = new int[]{2130903814, 2130903815, 2130903816, 2130903966, 2130903968, 2130903969, 2130903971, 2130903973};

    /**
     * Nineteen values, indices 0 through 18. Index 1 holds 16843552, which IDS_U1 and IDS_W1 skip,
     * so only index 0 lines up with those two tables. IDS_X7 equals this array shifted left by one
     * for its first eleven entries.
     */
    public static final int[] IDS_T1 = new int[]{16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903417, 2130903609, 2130903932, 2130903934, 2130904365, 2130904367, 2130904369};

    /**
     * Twenty-one values. Indices 0 to 15 match IDS_W1 exactly, and the tail runs 2130904395 to
     * 2130904399 at indices 16 to 20. IDS_W1's tail starts one lower, so IDS_W1[17] equals
     * IDS_U1[16], both 2130904395.
     */
    public static final int[] IDS_U1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903417, 2130903609, 2130903932, 2130903934, 2130904367, 2130904369, 2130904395, 2130904396, 2130904397, 2130904398, 2130904399};

    public static final int[] IDS_V1 = new int[]{2130903417, 2130903467, 2130903609, 2130903703, 2130903934, 2130903982, 2130903987, 2130903988, 2130903989, 2130903990, 2130904113, 2130904367};

    /**
     * Twenty-one values that match IDS_U1 on indices 0 to 15 and then run from 2130904394 to
     * 2130904398. Each tail value here appears one index later than in IDS_U1, and 2130904394
     * exists only in this table.
     */
    public static final int[] IDS_W1 = new int[]{16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130903417, 2130903609, 2130903932, 2130903934, 2130904367, 2130904369, 2130904394, 2130904395, 2130904396, 2130904397, 2130904398};

    public static final int[] IDS_X1 = new int[]{2130903609, 2130903934, 2130903935, 2130903936, 2130903954, 2130903956, 2130903957, 2130904371, 2130904372, 2130904373, 2130904388, 2130904389, 2130904390};

    public static final int[] IDS_Y1 = new int[]{16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130903158, 2130903159, 2130903160, 2130903233, 2130903373, 2130903374, 2130903614, 2130903723, 2130903724, 2130903725, 2130903726, 2130903727, 2130903728, 2130903729, 2130903730, 2130903731, 2130903732, 2130903733, 2130903734, 2130903735, 2130903736, 2130903737, 2130903738, 2130903739, 2130903740, 2130903741, 2130903742, 2130903743, 2130903744, 2130903745, 2130903746, 2130903747, 2130903748, 2130903749, 2130903750, 2130903751, 2130903752, 2130903753, 2130903754, 2130903755, 2130903756, 2130903758, 2130903759, 2130903760, 2130903761, 2130903762, 2130903763, 2130903764, 2130903765, 2130903766, 2130903767, 2130903768, 2130903770, 2130903771, 2130903772, 2130903773, 2130903774, 2130903775, 2130903776, 2130903777, 2130903778, 2130903781, 2130903786, 2130903868, 2130903873, 2130903881, 2130903885};

    public static final int[] IDS_Z1 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130903456, 2130903461, 2130903874, 2130904095};

    public static final int[] IDS_a2 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] IDS_b2 = new int[]{2130903656, 2130903660, 2130904361};

    public static final int[] IDS_c2 = new int[]{16843436, 16843437};

    public static final int[] IDS_d2 = new int[]{2130903131, 2130903132, 2130903133, 2130903134, 2130903138};

    /**
     * Six consecutive integers, so element i equals 2130903817 + i; index 5, the last, gives
     * 2130903822.
     */
    public static final int[] IDS_j2 = new int[]{2130903817, 2130903818, 2130903819, 2130903820, 2130903821, 2130903822};

    public static final int[] IDS_k2 = new int[]{16843296, 16843916, 2130903480, 2130904105, 2130904106, 2130904107, 2130904108};

    public static final int[] IDS_s2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130903138, 2130903139, 2130903401, 2130903490, 2130903637, 2130903639, 2130903640, 2130903641, 2130903644, 2130903645, 2130904052, 2130904078, 2130904086, 2130904166, 2130904167, 2130904338};

    public static final int[] IDS_N2 = new int[]{16842766, 2130903239, 2130904075, 2130904112};

    public static final int[] IDS_S2 = new int[]{16843277, 2130903138, 2130903430, 2130903431, 2130903432, 2130903433, 2130903949, 2130904036, 2130904415, 2130904416, 2130904417};

    public static final int[] IDS_c3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130903674, 2130903686, 2130903687, 2130903694, 2130903695, 2130903700};

    public static final int[] IDS_n3 = new int[]{16843237, 2130903216, 2130903241, 2130903243, 2130903244, 2130903245, 2130903246, 2130904052, 2130904078, 2130904086, 2130904157, 2130904166, 2130904167};

    public static final int[] IDS_y3 = new int[]{16843015, 2130903201, 2130903203, 2130903205, 2130903206, 2130903211, 2130903232, 2130903248, 2130903512, 2130903519, 2130904380};

    public static final int[] IDS_J3 = new int[]{2130904158, 2130904159};

    public static final int[] IDS_K3 = new int[]{2130903457, 2130903459, 2130903460, 2130903462, 2130903712};

    /**
     * Two values. 2130903211 is at index 0 here but at index 5 in IDS_y3, and 2130904380 is at
     * index 1 here but at index 10 in IDS_y3 and at index 0 in IDS_d6.
     */
    public static final int[] IDS_L3 = new int[]{2130903211, 2130904380};

    public static final int[] IDS_O3 = new int[]{2130904078, 2130904086};

    public static final int[] IDS_R3 = new int[]{2130904299, 2130904300, 2130904301, 2130904302, 2130904356, 2130904357, 2130904358};

    /**
     * Three values. This differs from IDS_W3 only at index 0 (16843958 here, 16842804 there),
     * while indices 1 and 2 are the same in both.
     */
    public static final int[] IDS_S3 = new int[]{16843958, 16844159, 2130903791};

    /**
     * Same last two values as IDS_S3, but a smaller first value, 16842804, at index 0.
     */
    public static final int[] IDS_W3 = new int[]{16842804, 16844159, 2130903791};

    public static final int[] IDS_a4 = new int[]{2130903138, 2130903284, 2130903704};

    public static final int[] IDS_b4 = new int[]{2130903810, 2130903812, 2130903942, 2130904175, 2130904324};

    public static final int[] IDS_h4 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    public static final int[] IDS_i4 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130903065, 2130903085, 2130903087, 2130903103, 2130903377, 2130903644, 2130903645, 2130903952, 2130904093, 2130904346};

    public static final int[] IDS_j4 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130904024, 2130904168};

    /**
     * Six consecutive integers, so element i equals 2130903886 + i for i from 0 to 5.
     */
    public static final int[] IDS_k4 = new int[]{2130903886, 2130903887, 2130903888, 2130903889, 2130903890, 2130903891};

    public static final int[] IDS_l4 = new int[]{2130903106, 2130903109, 2130903467, 2130903931, 2130903933, 2130903982, 2130904029, 2130904030, 2130904031, 2130904367};

    public static final int[] IDS_m4 = new int[]{2130903955, 2130903958};

    public static final int[] IDS_n4 = new int[]{2130903112, 2130903414, 2130903715, 2130903892, 2130903932, 2130904098};

    public static final int[] IDS_o4 = new int[]{2130903434, 2130903716};

    /**
     * Three consecutive integers, 2130904226 through 2130904228, at indices 0 to 2.
     */
    public static final int[] IDS_p4 = new int[]{2130904226, 2130904227, 2130904228};

    public static final int[] IDS_q4 = new int[]{16843093, 16843097, 16843173, 2130903813, 2130904078};

    public static final int[] IDS_r4 = new int[]{2130903088, 2130903138, 2130903490, 2130903672, 2130903673, 2130903678, 2130903679, 2130903683, 2130903684, 2130903685, 2130903697, 2130903698, 2130903699, 2130903700, 2130903709, 2130903875};

    public static final int[] IDS_s4 = new int[]{2130903617, 2130903681, 2130903877, 2130903966, 2130903971, 2130903973, 2130904078, 2130904086};

    public static final int[] IDS_t4 = new int[]{16842931, 16842964, 16842973, 16843039, 2130903179, 2130903459, 2130903460, 2130903478, 2130903490, 2130903617, 2130903673, 2130903675, 2130903677, 2130903678, 2130903679, 2130903680, 2130903685, 2130903686, 2130903687, 2130903688, 2130903689, 2130903690, 2130903691, 2130903692, 2130903696, 2130903698, 2130903700, 2130903701, 2130903875, 2130904078, 2130904086, 2130904169, 2130904170, 2130904171, 2130904172, 2130904347};

    public static final int[] IDS_b5 = new int[]{2130903281, 2130904224};

    public static final int[] IDS_c5 = new int[]{2130903119, 2130903464, 2130903465, 2130903466, 2130903790, 2130903864, 2130903872, 2130903937, 2130903947, 2130903960, 2130904053, 2130904138, 2130904139, 2130904140, 2130904141, 2130904142, 2130904348, 2130904349, 2130904350};

    public static final int[] IDS_d5 = new int[]{16843126, 16843465, 2130903963};

    /**
     * Single-element array, so only index 0 is valid.
     */
    public static final int[] IDS_e5 = new int[]{2130904154};

    public static final int[] IDS_f5 = new int[]{16842972, 16843551, 2130903757, 2130903932, 2130904391};

    public static final int[] IDS_g5 = new int[]{2130903845};

    public static final int[] IDS_i5 = new int[]{2130903883, 2130904382};

    public static final int[] IDS_j5 = new int[]{2130903965, 2130903972};

    public static final int[] IDS_k5 = new int[]{16842948, 16842987, 16842993, 2130903551, 2130903552, 2130903553, 2130903554, 2130903555, 2130903717, 2130904051, 2130904128, 2130904144};

    public static final int[] IDS_m5 = new int[]{2130903666};

    public static final int[] IDS_o5 = new int[]{2130903168};

    public static final int[] IDS_q5 = new int[]{16842804, 16843087, 16843088, 2130903138, 2130903435, 2130903438, 2130903490, 2130903606, 2130903625, 2130903942, 2130904166, 2130904167, 2130904322};

    public static final int[] IDS_r5 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130903107, 2130903108, 2130903121, 2130903128, 2130903138, 2130903286, 2130903367, 2130903437, 2130903612, 2130903617, 2130903625, 2130903646, 2130903714, 2130904032, 2130904033, 2130904063, 2130904064, 2130904065, 2130904173, 2130904182, 2130904379, 2130904392};

    /**
     * Ten values with a gap: indices 0 to 4 run 2130903396 to 2130903400, and then 2130903401 is
     * skipped. Element i equals 2130903396 + i only up to index 4; index 5 holds 2130903402, not
     * 2130903401.
     */
    public static final int[] IDS_s5 = new int[]{2130903396, 2130903397, 2130903398, 2130903399, 2130903400, 2130903402, 2130903403, 2130903404, 2130903405, 2130903406};

    public static final int[] IDS_D5 = new int[]{2130903384, 2130903385, 2130903386, 2130903387, 2130903388, 2130903389, 2130903390, 2130904078, 2130904086, 2130904166, 2130904167};

    public static final int[] IDS_E5 = new int[]{16843039, 16843040, 16843840, 2130903138, 2130903163, 2130903395, 2130904078, 2130904086};

    public static final int[] IDS_K5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130903615, 2130903616, 2130903707, 2130903708, 2130903884, 2130904296, 2130904297, 2130904298, 2130904303, 2130904304, 2130904305, 2130904309, 2130904310, 2130904311, 2130904312, 2130904313, 2130904317, 2130904318, 2130904319, 2130904352, 2130904353, 2130904354, 2130904359, 2130904360, 2130904361};

    /**
     * Three consecutive integers, 2130904115 through 2130904117, at indices 0 to 2.
     */
    public static final int[] IDS_L5 = new int[]{2130904115, 2130904116, 2130904117};

    public static final int[] IDS_M5 = new int[]{16843039, 2130903086, 2130903110, 2130903135, 2130903138, 2130903139, 2130903490, 2130903865, 2130904078, 2130904086};

    public static final int[] IDS_X5 = new int[]{16842930, 16843126, 16843131, 16843362, 2130904007};

    public static final int[] IDS_Y5 = new int[]{16842960, 2130903375};

    /**
     * Same six values, in the same order, as IDS_h, but stored in its own array object, so
     * changing an element of one does not affect the other.
     */
    public static final int[] IDS_Z5 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    /**
     * Single value 16843161, which is also IDS_j[0] and IDS_i[1].
     */
    public static final int[] IDS_a6 = new int[]{16843161};

    public static final int[] IDS_b6 = new int[]{2130903439};

    public static final int[] IDS_c6 = new int[]{16843044, 16843045, 16843074, 2130904100, 2130904137, 2130904187, 2130904188, 2130904192, 2130904306, 2130904307, 2130904308, 2130904351, 2130904363, 2130904364};

    /**
     * Single value 2130904380, which is also the last element of IDS_L3 (index 1) and of IDS_y3
     * (index 10).
     */
    public static final int[] IDS_d6 = new int[]{2130904380};

    public static final int[] IDS_e6 = new int[]{16842754, 16842994, 16843087};

    /**
     * Twenty-seven values. Indices 0 to 21 are consecutive, so element i equals 2130904195 + i up
     * to 2130904216. Then 2130904217 and 2130904220 are skipped, so index 22 holds 2130904218 and
     * index 26 holds 2130904223.
     */
    public static final int[] IDS_f6 = new int[]{2130904195, 2130904196, 2130904197, 2130904198, 2130904199, 2130904200, 2130904201, 2130904202, 2130904203, 2130904204, 2130904205, 2130904206, 2130904207, 2130904208, 2130904209, 2130904210, 2130904211, 2130904212, 2130904213, 2130904214, 2130904215, 2130904216, 2130904218, 2130904219, 2130904221, 2130904222, 2130904223};

    /**
     * Sixteen values. The first four, 16842901 to 16842904, are consecutive, but 16842905 is
     * missing, so index 4 holds 16842906.
     */
    public static final int[] IDS_g6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130903594, 2130903603, 2130904229, 2130904284};

    public static final int[] IDS_u6 = new int[]{2130904279};

    /**
     * A long table that starts with seven values near 16.8 million, followed by runs of
     * consecutive values above 2.13 billion, such as 2130903184 to 2130903194 at indices 7 through
     * 17.
     */
    public static final int[] IDS_w6 = new int[]{16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130903184, 2130903185, 2130903186, 2130903187, 2130903188, 2130903189, 2130903190, 2130903191, 2130903192, 2130903193, 2130903194, 2130903407, 2130903408, 2130903409, 2130903410, 2130903411, 2130903412, 2130903415, 2130903416, 2130903498, 2130903499, 2130903500, 2130903501, 2130903502, 2130903503, 2130903504, 2130903505, 2130903513, 2130903514, 2130903515, 2130903516, 2130903517, 2130903518, 2130903520, 2130903521, 2130903525, 2130903619, 2130903620, 2130903621, 2130903622, 2130903628, 2130903629, 2130903630, 2130903631, 2130903977, 2130903978, 2130903979, 2130903980, 2130903981, 2130903995, 2130903996, 2130903997, 2130904021, 2130904022, 2130904023, 2130904078, 2130904086, 2130904147, 2130904148, 2130904149, 2130904150, 2130904151, 2130904152, 2130904153, 2130904179, 2130904180, 2130904181};

    public static final int[] IDS_R7 = new int[]{16842804, 2130903506, 2130903507};

    public static final int[] IDS_V7 = new int[]{16842927, 16843072, 2130903202, 2130903294, 2130903295, 2130903378, 2130903379, 2130903380, 2130903381, 2130903382, 2130903383, 2130903809, 2130903811, 2130903866, 2130903875, 2130903940, 2130903941, 2130904007, 2130904174, 2130904176, 2130904177, 2130904323, 2130904327, 2130904328, 2130904329, 2130904330, 2130904331, 2130904332, 2130904334, 2130904335};

    public static final int[] IDS_W7 = new int[]{16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130903138, 2130904096};

    /**
     * Twelve values. The first eleven equal IDS_T1[1] through IDS_T1[11], so X7[i] equals T1[i +
     * 1] for i from 0 to 10. Index 11 breaks this: it holds 2130904365 here, while T1[12] is
     * 2130903417.
     */
    public static final int[] IDS_X7 = new int[]{16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130904365};

    public static final int[] IDS_Y7 = new int[]{16842960, 2130903127, 2130903371, 2130903372, 2130903484, 2130903716, 2130903929, 2130903982, 2130904145, 2130904366, 2130904368};

    public static final int[] IDS_Z7 = new int[]{2130903375, 2130904045, 2130904046, 2130904047, 2130904048};

    public static final int[] IDS_a8 = new int[]{16842752, 16842970, 2130903967, 2130903970, 2130904294};

    public static final int[] IDS_b8 = new int[]{16842964, 2130903138, 2130903139};

    /**
     * Single value 16842948, which also opens IDS_q1, IDS_r1, IDS_t1 and IDS_Y1 at index 0.
     */
    public static final int[] IDS_c8 = new int[]{16842948};

    /**
     * Three values: 16842960, then the consecutive pair 16842994 and 16842995 at indices 1 and 2.
     */
    public static final int[] IDS_d8 = new int[]{16842960, 16842994, 16842995};

    /**
     * The INDEX constants start here, all static final ints with literal values, so the compiler
     * copies each value into every class that reads it. Changing a value here has no effect on
     * already-compiled readers until they are recompiled. Each one is a valid array index only for
     * arrays longer than its value; this one, 12, needs at least 13 elements.
     */
    public static final int INDEX_A0 = 12;
    /**
     * INDEX_A2, INDEX_A4 and INDEX_A5 all hold 7, but they are independent constants, so editing
     * one leaves the other two at 7.
     */
    public static final int INDEX_A2 = 7;
    public static final int INDEX_A3 = 1;
    public static final int INDEX_A4 = 7;
    public static final int INDEX_A5 = 7;
    public static final int INDEX_A6 = 3;
    /**
     * Part of a series ending in 7 that runs from INDEX_a7 = 29 up through INDEX_z7 = 54 and
     * continues with INDEX_A7 = 55 to INDEX_G7 = 61.
     */
    public static final int INDEX_A7 = 55;
    public static final int INDEX_B0 = 13;
    public static final int INDEX_B1 = 0;
    public static final int INDEX_B2 = 8;
    public static final int INDEX_B3 = 2;
    public static final int INDEX_B4 = 8;
    public static final int INDEX_B5 = 8;
    public static final int INDEX_B6 = 4;
    public static final int INDEX_B7 = 56;
    public static final int INDEX_C0 = 14;
    public static final int INDEX_C1 = 1;
    public static final int INDEX_C2 = 9;
    public static final int INDEX_C3 = 3;
    public static final int INDEX_C4 = 9;
    public static final int INDEX_C5 = 9;
    public static final int INDEX_C6 = 5;
    public static final int INDEX_C7 = 57;
    public static final int INDEX_D0 = 15;
    public static final int INDEX_D2 = 10;
    public static final int INDEX_D3 = 4;
    public static final int INDEX_D4 = 10;
    public static final int INDEX_D6 = 6;
    public static final int INDEX_D7 = 58;
    public static final int INDEX_E0 = 16;
    public static final int INDEX_E2 = 11;
    public static final int INDEX_E3 = 6;
    public static final int INDEX_E4 = 11;
    public static final int INDEX_E6 = 7;
    public static final int INDEX_E7 = 59;
    public static final int INDEX_F0 = 17;
    public static final int INDEX_F1 = 0;
    public static final int INDEX_F2 = 12;
    public static final int INDEX_F3 = 7;
    public static final int INDEX_F4 = 12;
    public static final int INDEX_F5 = 2;
    public static final int INDEX_F6 = 8;
    public static final int INDEX_F7 = 60;
    public static final int INDEX_G0 = 18;
    public static final int INDEX_G2 = 13;
    public static final int INDEX_G3 = 8;
    public static final int INDEX_G4 = 13;
    public static final int INDEX_G5 = 3;
    public static final int INDEX_G6 = 9;
    public static final int INDEX_G7 = 61;
    public static final int INDEX_H0 = 19;
    public static final int INDEX_H2 = 14;
    public static final int INDEX_H3 = 9;
    public static final int INDEX_H4 = 14;
    public static final int INDEX_H5 = 4;
    public static final int INDEX_H6 = 10;
    /**
     * The series resumes at 64 after INDEX_G7 = 61. No constant in this class holds 62 or 63.
     */
    public static final int INDEX_H7 = 64;
    public static final int INDEX_I0 = 20;
    public static final int INDEX_I2 = 15;
    public static final int INDEX_I3 = 10;
    public static final int INDEX_I4 = 15;
    public static final int INDEX_I5 = 5;
    public static final int INDEX_I6 = 11;
    public static final int INDEX_I7 = 65;
    public static final int INDEX_J0 = 21;
    public static final int INDEX_J2 = 16;
    public static final int INDEX_J4 = 16;
    public static final int INDEX_J5 = 6;
    public static final int INDEX_J6 = 12;
    public static final int INDEX_J7 = 66;
    /**
     * INDEX_K, INDEX_B1, INDEX_F1 and several others all hold 0, which is a valid index into any
     * non-empty array. It is still out of range for the zero-length IDS_d and IDS_z.
     */
    public static final int INDEX_K = 0;
    public static final int INDEX_K0 = 22;
    public static final int INDEX_K1 = 0;
    public static final int INDEX_K2 = 19;
    public static final int INDEX_K4 = 17;
    public static final int INDEX_K6 = 13;
    public static final int INDEX_K7 = 67;
    public static final int INDEX_L = 1;
    public static final int INDEX_L0 = 23;
    public static final int INDEX_L1 = 1;
    public static final int INDEX_L2 = 20;
    public static final int INDEX_L4 = 18;
    public static final int INDEX_L6 = 14;
    public static final int INDEX_L7 = 68;
    public static final int INDEX_M = 2;
    public static final int INDEX_M0 = 24;
    public static final int INDEX_M1 = 2;
    public static final int INDEX_M2 = 21;
    public static final int INDEX_M3 = 0;
    public static final int INDEX_M4 = 19;
    public static final int INDEX_M6 = 15;
    public static final int INDEX_M7 = 69;
    public static final int INDEX_N = 3;
    public static final int INDEX_N0 = 25;
    public static final int INDEX_N3 = 1;
    public static final int INDEX_N4 = 20;
    public static final int INDEX_N5 = 0;
    public static final int INDEX_N6 = 16;
    public static final int INDEX_N7 = 70;
    public static final int INDEX_O = 4;
    public static final int INDEX_O0 = 26;
    public static final int INDEX_O2 = 0;
    public static final int INDEX_O4 = 21;
    public static final int INDEX_O5 = 1;
    public static final int INDEX_O6 = 17;
    public static final int INDEX_O7 = 71;
    public static final int INDEX_P = 5;
    public static final int INDEX_P0 = 27;
    public static final int INDEX_P2 = 1;
    public static final int INDEX_P3 = 0;
    public static final int INDEX_P4 = 22;
    public static final int INDEX_P5 = 2;
    public static final int INDEX_P6 = 18;
    public static final int INDEX_P7 = 72;
    public static final int INDEX_Q = 6;
    public static final int INDEX_Q0 = 28;
    public static final int INDEX_Q2 = 2;
    public static final int INDEX_Q3 = 1;
    public static final int INDEX_Q4 = 23;
    public static final int INDEX_Q5 = 3;
    public static final int INDEX_Q6 = 19;
    /**
     * 73 is the largest value in the class, so it stays in range only for an array of at least 74
     * elements, such as the long IDS_E. Applied to IDS_a, which has 29 elements, it would throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int INDEX_Q7 = 73;
    public static final int INDEX_R = 7;
    public static final int INDEX_R0 = 29;
    public static final int INDEX_R2 = 3;
    public static final int INDEX_R4 = 24;
    public static final int INDEX_R5 = 4;
    public static final int INDEX_R6 = 20;
    public static final int INDEX_S = 8;
    public static final int INDEX_S0 = 30;
    public static final int INDEX_S4 = 25;
    public static final int INDEX_S5 = 5;
    public static final int INDEX_S6 = 21;
    /**
     * The letters S, T and U with suffix 7 restart at 0, 1 and 2, far below the 29-to-73 range of
     * the other constants ending in 7.
     */
    public static final int INDEX_S7 = 0;
    public static final int INDEX_T = 9;
    public static final int INDEX_T0 = 31;
    public static final int INDEX_T2 = 1;
    public static final int INDEX_T3 = 0;
    public static final int INDEX_T4 = 26;
    public static final int INDEX_T5 = 6;
    public static final int INDEX_T6 = 22;
    public static final int INDEX_T7 = 1;
    public static final int INDEX_U = 10;
    public static final int INDEX_U0 = 32;
    public static final int INDEX_U2 = 2;
    public static final int INDEX_U3 = 1;
    public static final int INDEX_U4 = 27;
    public static final int INDEX_U5 = 7;
    public static final int INDEX_U6 = 23;
    public static final int INDEX_U7 = 2;
    public static final int INDEX_V = 11;
    public static final int INDEX_V0 = 33;
    public static final int INDEX_V2 = 3;
    public static final int INDEX_V3 = 2;
    public static final int INDEX_V4 = 28;
    public static final int INDEX_V5 = 8;
    public static final int INDEX_V6 = 24;
    public static final int INDEX_W = 12;
    public static final int INDEX_W0 = 34;
    public static final int INDEX_W2 = 4;
    public static final int INDEX_W4 = 31;
    public static final int INDEX_W5 = 9;
    public static final int INDEX_W6 = 25;
    public static final int INDEX_X = 13;
    public static final int INDEX_X0 = 35;
    public static final int INDEX_X2 = 5;
    public static final int INDEX_X3 = 0;
    public static final int INDEX_X4 = 32;
    public static final int INDEX_X6 = 26;
    public static final int INDEX_Y = 14;
    public static final int INDEX_Y0 = 36;
    public static final int INDEX_Y2 = 7;
    public static final int INDEX_Y3 = 1;
    public static final int INDEX_Y4 = 33;
    public static final int INDEX_Y6 = 27;
    public static final int INDEX_Z = 15;
    public static final int INDEX_Z0 = 37;
    public static final int INDEX_Z2 = 8;
    public static final int INDEX_Z3 = 2;
    public static final int INDEX_Z4 = 34;
    public static final int INDEX_Z6 = 28;
    public static final int INDEX_a0 = 16;
    public static final int INDEX_a1 = 39;
    public static final int INDEX_a3 = 9;
    public static final int INDEX_a5 = 35;
    public static final int INDEX_a7 = 29;
    public static final int INDEX_b0 = 17;
    public static final int INDEX_b1 = 40;
    public static final int INDEX_b3 = 10;
    public static final int INDEX_b7 = 30;
    public static final int INDEX_c0 = 18;
    public static final int INDEX_c1 = 41;
    public static final int INDEX_c4 = 0;
    public static final int INDEX_c7 = 31;
    public static final int INDEX_d0 = 19;
    public static final int INDEX_d3 = 0;
    public static final int INDEX_d4 = 1;
    public static final int INDEX_d7 = 32;
    public static final int INDEX_e0 = 20;
    public static final int INDEX_e2 = 0;
    public static final int INDEX_e3 = 1;
    public static final int INDEX_e4 = 2;
    public static final int INDEX_e7 = 33;
    public static final int INDEX_f0 = 21;
    public static final int INDEX_f2 = 1;
    public static final int INDEX_f3 = 2;
    public static final int INDEX_f4 = 3;
    public static final int INDEX_f7 = 34;
    public static final int INDEX_g0 = 23;
    public static final int INDEX_g1 = 0;
    public static final int INDEX_g2 = 2;
    public static final int INDEX_g3 = 3;
    public static final int INDEX_g4 = 4;
    public static final int INDEX_g7 = 35;
    public static final int INDEX_h1 = 1;
    public static final int INDEX_h2 = 3;
    public static final int INDEX_h3 = 4;
    public static final int INDEX_h5 = 0;
    public static final int INDEX_h6 = 0;
    public static final int INDEX_h7 = 36;
    public static final int INDEX_i2 = 4;
    public static final int INDEX_i3 = 5;
    public static final int INDEX_i6 = 1;
    public static final int INDEX_i7 = 37;
    public static final int INDEX_j1 = 0;
    public static final int INDEX_j3 = 6;
    public static final int INDEX_j6 = 2;
    public static final int INDEX_j7 = 38;
    public static final int INDEX_k0 = 3;
    public static final int INDEX_k1 = 1;
    public static final int INDEX_k3 = 7;
    public static final int INDEX_k6 = 3;
    public static final int INDEX_k7 = 39;
    public static final int INDEX_l = 0;
    public static final int INDEX_l1 = 2;
    public static final int INDEX_l2 = 0;
    public static final int INDEX_l3 = 8;
    public static final int INDEX_l5 = 0;
    public static final int INDEX_l6 = 4;
    public static final int INDEX_l7 = 40;
    public static final int INDEX_m = 1;
    public static final int INDEX_m0 = 0;
    public static final int INDEX_m2 = 1;
    public static final int INDEX_m3 = 9;
    public static final int INDEX_m6 = 5;
    public static final int INDEX_m7 = 41;
    public static final int INDEX_n = 2;
    public static final int INDEX_n2 = 2;
    public static final int INDEX_n5 = 0;
    public static final int INDEX_n6 = 6;
    public static final int INDEX_n7 = 42;
    public static final int INDEX_o = 3;
    public static final int INDEX_o2 = 3;
    public static final int INDEX_o3 = 0;
    public static final int INDEX_o6 = 7;
    public static final int INDEX_o7 = 43;
    public static final int INDEX_p = 4;
    public static final int INDEX_p0 = 0;
    public static final int INDEX_p2 = 4;
    public static final int INDEX_p3 = 1;
    public static final int INDEX_p5 = 0;
    public static final int INDEX_p6 = 8;
    public static final int INDEX_p7 = 44;
    public static final int INDEX_q = 5;
    public static final int INDEX_q0 = 1;
    public static final int INDEX_q2 = 5;
    public static final int INDEX_q3 = 2;
    public static final int INDEX_q6 = 9;
    public static final int INDEX_q7 = 45;
    public static final int INDEX_r = 6;
    public static final int INDEX_r0 = 3;
    public static final int INDEX_r2 = 6;
    public static final int INDEX_r3 = 3;
    public static final int INDEX_r6 = 10;
    public static final int INDEX_r7 = 46;
    public static final int INDEX_s = 7;
    public static final int INDEX_s0 = 4;
    public static final int INDEX_s3 = 4;
    public static final int INDEX_s6 = 12;
    public static final int INDEX_s7 = 47;
    public static final int INDEX_t = 8;
    public static final int INDEX_t0 = 5;
    public static final int INDEX_t2 = 0;
    public static final int INDEX_t3 = 5;
    public static final int INDEX_t5 = 0;
    public static final int INDEX_t6 = 14;
    public static final int INDEX_t7 = 48;
    public static final int INDEX_u0 = 6;
    public static final int INDEX_u2 = 1;
    public static final int INDEX_u3 = 6;
    public static final int INDEX_u4 = 1;
    public static final int INDEX_u5 = 1;
    public static final int INDEX_u7 = 49;
    public static final int INDEX_v0 = 7;
    public static final int INDEX_v2 = 2;
    public static final int INDEX_v3 = 7;
    public static final int INDEX_v4 = 2;
    public static final int INDEX_v5 = 2;
    public static final int INDEX_v6 = 0;
    public static final int INDEX_v7 = 50;
    public static final int INDEX_w = 0;
    public static final int INDEX_w0 = 8;
    public static final int INDEX_w2 = 3;
    public static final int INDEX_w3 = 11;
    public static final int INDEX_w4 = 3;
    public static final int INDEX_w5 = 3;
    public static final int INDEX_w7 = 51;
    public static final int INDEX_x = 1;
    public static final int INDEX_x0 = 9;
    public static final int INDEX_x2 = 4;
    public static final int INDEX_x3 = 12;
    public static final int INDEX_x4 = 4;
    public static final int INDEX_x5 = 4;
    public static final int INDEX_x6 = 0;
    public static final int INDEX_x7 = 52;
    public static final int INDEX_y = 2;
    public static final int INDEX_y0 = 10;
    public static final int INDEX_y2 = 5;
    public static final int INDEX_y4 = 5;
    public static final int INDEX_y5 = 5;
    public static final int INDEX_y6 = 1;
    public static final int INDEX_y7 = 53;
    public static final int INDEX_z0 = 11;
    public static final int INDEX_z2 = 6;
    public static final int INDEX_z3 = 0;
    public static final int INDEX_z4 = 6;
    public static final int INDEX_z5 = 6;
    public static final int INDEX_z6 = 2;
    /**
     * The last constant, 54, sits between INDEX_y7 = 53 and INDEX_A7 = 55, which fills the step
     * between the lower-case and upper-case letters of the series ending in 7.
     */
    public static final int INDEX_z7 = 54;
}
