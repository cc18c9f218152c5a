/*
 * Holds only constant data: int arrays of ids and int indices into them, with no methods, no
 * changing state and no required call order. A caller picks an array, reads one element at an
 * index constant and gets the id stored at that position. The meaning of each index therefore
 * depends on the element order of the array it is paired with. Every array lists its values in
 * ascending order, and the index constants form runs that climb by one from some start and then
 * begin again at a lower value.
 */
package app.resources;

/**
 * Styleable attribute id arrays and the indices into them.
 */
public final class StyleableAttrs {
    /**
     * Eight elements, so valid positions are 0 to 7; its first value 16842964 is also the first of
     * attrSetU1, but the two arrays diverge from position 1 onward.
     */
    public static final int[] attrSetA = new int[]{16842964, 16843919, 16844096,
            2130968948, 2130968971, 2130969225, 2130969226, 2130969526};
    /**
     * Three elements, positions 0 to 2; all three values are consecutive integers, yet each still
     * has its own position that an index must point at.
     */
    public static final int[] attrSetJ = new int[]{2130969221, 2130969222, 2130969223};
    /**
     * Twelve elements in ascending order; inserting or removing a value would shift every later
     * position and silently change what each index paired with this array reads.
     */
    public static final int[] attrSetN = new int[]{2130968648, 2130968658, 2130968659,
            2130968661, 2130968662, 2130968663, 2130969081, 2130969082, 2130969290,
            2130969366, 2130969721, 2130969722};
    /**
     * Two elements; its first value 16843072 is also the second element of attrSetW, so the same
     * id sits at index 0 here and index 1 there.
     */
    public static final int[] attrSetUpperA = new int[]{16843072, 2130969118};
    /**
     * Nineteen elements, positions 0 to 18, ending with the pair 2130969467, 2130969470 that also
     * makes up all of attrSetC2 and appears inside several other arrays at different positions.
     */
    public static final int[] attrSetD = new int[]{16843039, 16843040,
            16843840, 2130968656, 2130968672, 2130968673, 2130968674, 2130968675,
            2130968676, 2130968678, 2130968679, 2130968680, 2130969058, 2130969378,
            2130969380, 2130969381, 2130969384, 2130969467, 2130969470};
    /**
     * Thirteen elements; it starts with two small values followed by eleven larger ones, keeping
     * the ascending order the other arrays keep.
     */
    public static final int[] attrSetW = new int[]{16843071, 16843072,
            2130968718, 2130968719, 2130968720, 2130968722, 2130968723, 2130968724,
            2130968860, 2130968861, 2130968863, 2130968864, 2130968866};
    /**
     * Forty-two elements, positions 0 to 41; apart from attrSetA4 it is the only array long enough
     * for index 41, the top of the run that starts at attrIndexLowerA0.
     */
    public static final int[] attrSetY = new int[]{16842804, 16842901,
            16842904, 16842923, 16843039, 16843087, 16843237, 2130968743,
            2130968744, 2130968747, 2130968748, 2130968750, 2130968751,
            2130968752, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758,
            2130968759, 2130968760, 2130968765, 2130968766, 2130968767,
            2130968769, 2130968784, 2130968785, 2130968786, 2130968787,
            2130968788, 2130968789, 2130968790, 2130968962, 2130969070,
            2130969085, 2130969089, 2130969443, 2130969467, 2130969470, 2130969477,
            2130969627, 2130969642};
    /**
     * Seven elements; its last two values also appear at the ends of attrSetUpperO1 (2130969464,
     * 2130969494 there), at different positions.
     */
    public static final int[] attrSetO0 = new int[]{2130968742, 2130968761,
            2130968762, 2130968763, 2130969464, 2130969493, 2130969494};
    /**
     * Two elements, so only indices 0 and 1 are in range.
     */
    public static final int[] attrSetW0 = new int[]{2130968780, 2130968783};
    /**
     * Three elements; its middle value 2130969278 is also the single element of attrSetM3.
     */
    public static final int[] attrSetZ0 = new int[]{2130968781, 2130969278,
            2130969465};
    public static final int[] attrSetD1 = new int[]{2130969159, 2130969160};
    /**
     * Two elements; the single element of attrSetJ1 equals this array's element 0.
     */
    public static final int[] attrSetG1 = new int[]{2130968670, 2130968671};
    public static final int[] attrSetJ1 = new int[]{2130968670};
    public static final int[] attrSetL1 = new int[]{2130969135, 2130969229};
    /**
     * Three elements; two small values precede one larger value, matching the ascending layout.
     */
    public static final int[] attrSetO1 = new int[]{16843017, 16843264,
            2130969055};
    public static final int[] attrSetS1 = new int[]{16843296};
    /**
     * Twenty-one elements, positions 0 to 20; index 20 (attrIndexN1) stays in range only here, in
     * attrSetY and in attrSetA4.
     */
    public static final int[] attrSetU1 = new int[]{16842964, 16843191,
            16843192, 16843193, 16843194, 16843237, 2130968656, 2130968657,
            2130968877, 2130968948, 2130969084, 2130969086, 2130969087, 2130969088,
            2130969090, 2130969091, 2130969443, 2130969467, 2130969470, 2130969528,
            2130969529};
    public static final int[] attrSetUpperO1 = new int[]{2130968741,
            2130969464, 2130969494};
    /**
     * Ten elements, positions 0 to 9; one small value precedes nine larger ones.
     */
    public static final int[] attrSetUpperS1 = new int[]{16843277,
            2130968902, 2130968903, 2130968904, 2130968905, 2130969365,
            2130969427, 2130969747, 2130969748, 2130969749};
    /**
     * Ten elements; its first four values equal attrSetU1 positions 1 to 4, so the same ids sit
     * one index lower here than there.
     */
    public static final int[] attrSetB2 = new int[]{16843191, 16843192,
            16843193, 16843194, 2130969116, 2130969128, 2130969129, 2130969136,
            2130969137, 2130969141};
    /**
     * Twelve elements, positions 0 to 11; its last two values also end attrSetU1.
     */
    public static final int[] attrSetM2 = new int[]{16843237, 2130968721,
            2130968743, 2130968745, 2130968746, 2130968747, 2130969443, 2130969467,
            2130969470, 2130969522, 2130969528, 2130969529};
    /**
     * attrSetW2 and attrSetZ2 hold the same two values but each is built by its own array
     * creation, so they are distinct objects and comparing them with == gives false.
     */
    public static final int[] attrSetW2 = new int[]{2130968716, 2130969717};
    public static final int[] attrSetZ2 = new int[]{2130968716, 2130969717};
    /**
     * Two elements, the same pair found inside attrSetD, attrSetY, attrSetU1, attrSetM2 and
     * attrSetA4.
     */
    public static final int[] attrSetC2 = new int[]{2130969467, 2130969470};
    /**
     * attrSetF2 and attrSetJ2 share elements 1 and 2 and differ only at index 0.
     */
    public static final int[] attrSetF2 = new int[]{16843958, 16844159,
            2130969228};
    public static final int[] attrSetJ2 = new int[]{16842804, 16844159,
            2130969228};
    public static final int[] attrSetN2 = new int[]{2130969359, 2130969537,
            2130969669};
    /**
     * Five elements; its last value 2130969467 is the same id that appears across many other
     * arrays.
     */
    public static final int[] attrSetR2 = new int[]{16843093, 16843097,
            16843173, 2130969249, 2130969467};
    /**
     * Fourteen elements, positions 0 to 13.
     */
    public static final int[] attrSetX2 = new int[]{2130968656, 2130968948,
            2130969114, 2130969115, 2130969120, 2130969121, 2130969125,
            2130969126, 2130969127, 2130969139, 2130969140, 2130969141,
            2130969150, 2130969313};
    /**
     * attrSetM3, attrSetO3 and the other one-element arrays accept only index 0; any other index
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSetM3 = new int[]{2130969278};
    public static final int[] attrSetO3 = new int[]{2130968677};
    /**
     * Ten elements; the values run in two blocks of five consecutive integers with one gap between
     * them.
     */
    public static final int[] attrSetQ3 = new int[]{2130968872, 2130968873,
            2130968874, 2130968875, 2130968876, 2130968878, 2130968879,
            2130968880, 2130968881, 2130968882};
    /**
     * Eight elements, positions 0 to 7.
     */
    public static final int[] attrSetB3 = new int[]{16843039, 2130968612,
            2130968630, 2130968653, 2130968656, 2130968657, 2130968948,
            2130969288};
    /**
     * Sixteen elements, positions 0 to 15; twelve small values precede four larger ones.
     */
    public static final int[] attrSetK3 = new int[]{16842901, 16842902,
            16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969043, 2130969052, 2130969582,
            2130969637};
    public static final int[] attrSetY3 = new int[]{2130969632};
    /**
     * Sixty-five elements, positions 0 to 64, the longest array; any index from 42 up to 64, such
     * as attrIndexLowerL5, is in range for this array only.
     */
    public static final int[] attrSetA4 = new int[]{16842766, 16842906,
            16843039, 16843071, 16843088, 2130968691, 2130968692, 2130968693,
            2130968694, 2130968695, 2130968696, 2130968697, 2130968698, 2130968699,
            2130968700, 2130968701, 2130968883, 2130968884, 2130968885, 2130968886,
            2130968887, 2130968888, 2130968954, 2130968955, 2130968956, 2130968957,
            2130968958, 2130968959, 2130968963, 2130968964, 2130968965, 2130968966,
            2130968967, 2130968968, 2130968969, 2130968972, 2130969065, 2130969066,
            2130969067, 2130969068, 2130969075, 2130969076, 2130969077, 2130969078,
            2130969388, 2130969389, 2130969390, 2130969391, 2130969392, 2130969401,
            2130969402, 2130969403, 2130969413, 2130969414, 2130969415, 2130969467,
            2130969470, 2130969514, 2130969515, 2130969516, 2130969517, 2130969518,
            2130969541, 2130969542, 2130969543};
    /**
     * Three elements; its first value 16842804 is also the first of attrSetY and attrSetJ2.
     */
    public static final int[] attrSetM5 = new int[]{16842804, 2130968960,
            2130968961};
    /**
     * Each index is a compile-time constant, so Java copies its value into every class that reads
     * it, and a change here reaches callers only once they are rebuilt. Nothing ties an index to
     * an array: attrSetJ1[attrIndexA0] reads position 27 of a one-element array and throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int attrIndexA0 = 27;
    /**
     * Starts a run at 5 that climbs through attrIndexL1 = 16, then jumps to attrIndexM1 = 19 and
     * ends at attrIndexN1 = 20, so arrays it is used with need at least 21 elements.
     */
    public static final int attrIndexA1 = 5;
    public static final int attrIndexA2 = 0;
    public static final int attrIndexA3 = 9;
    public static final int attrIndexA4 = 25;
    /**
     * attrIndexB and attrIndexC give 0 and 1; attrIndexE through attrIndexV then climb by one from
     * 0 to 17, a run that needs an array of at least 18 elements, such as attrSetD with 19.
     */
    public static final int attrIndexB = 0;
    public static final int attrIndexB0 = 28;
    public static final int attrIndexB1 = 6;
    public static final int attrIndexB2 = 1;
    public static final int attrIndexB4 = 26;
    public static final int attrIndexC = 1;
    public static final int attrIndexC0 = 29;
    public static final int attrIndexC1 = 7;
    public static final int attrIndexC3 = 0;
    public static final int attrIndexC4 = 27;
    public static final int attrIndexD0 = 30;
    public static final int attrIndexD1 = 8;
    public static final int attrIndexD2 = 0;
    public static final int attrIndexD3 = 1;
    public static final int attrIndexD4 = 28;
    public static final int attrIndexE = 0;
    public static final int attrIndexE0 = 31;
    public static final int attrIndexE1 = 9;
    public static final int attrIndexE2 = 1;
    public static final int attrIndexE3 = 2;
    public static final int attrIndexE4 = 29;
    public static final int attrIndexF = 1;
    public static final int attrIndexF0 = 32;
    public static final int attrIndexF1 = 10;
    public static final int attrIndexF3 = 3;
    public static final int attrIndexF4 = 30;
    public static final int attrIndexG = 2;
    public static final int attrIndexG0 = 33;
    public static final int attrIndexG1 = 11;
    public static final int attrIndexG2 = 0;
    public static final int attrIndexG3 = 4;
    public static final int attrIndexG4 = 31;
    public static final int attrIndexH = 3;
    public static final int attrIndexH0 = 34;
    public static final int attrIndexH1 = 12;
    public static final int attrIndexH2 = 1;
    public static final int attrIndexH3 = 5;
    public static final int attrIndexH4 = 32;
    public static final int attrIndexI = 4;
    public static final int attrIndexI0 = 35;
    public static final int attrIndexI1 = 13;
    public static final int attrIndexI2 = 2;
    public static final int attrIndexI3 = 6;
    public static final int attrIndexI4 = 33;
    public static final int attrIndexJ = 5;
    public static final int attrIndexJ0 = 36;
    public static final int attrIndexJ1 = 14;
    public static final int attrIndexJ3 = 7;
    public static final int attrIndexJ4 = 34;
    public static final int attrIndexK = 6;
    public static final int attrIndexK0 = 37;
    public static final int attrIndexK1 = 15;
    public static final int attrIndexK2 = 0;
    public static final int attrIndexK4 = 35;
    public static final int attrIndexL = 7;
    /**
     * Follows attrIndexK0 = 37 with 39, so the run from attrIndexLowerA0 = 1 up to attrIndexN0 =
     * 41 names no position 38.
     */
    public static final int attrIndexL0 = 39;
    public static final int attrIndexL1 = 16;
    public static final int attrIndexL2 = 1;
    public static final int attrIndexL3 = 0;
    public static final int attrIndexL4 = 36;
    public static final int attrIndexM = 8;
    public static final int attrIndexM0 = 40;
    public static final int attrIndexM1 = 19;
    public static final int attrIndexM2 = 2;
    public static final int attrIndexM3 = 1;
    public static final int attrIndexM4 = 37;
    public static final int attrIndexN = 9;
    public static final int attrIndexN0 = 41;
    public static final int attrIndexN1 = 20;
    public static final int attrIndexN3 = 2;
    public static final int attrIndexN4 = 38;
    public static final int attrIndexO = 10;
    public static final int attrIndexO2 = 0;
    public static final int attrIndexO3 = 3;
    public static final int attrIndexO4 = 39;
    public static final int attrIndexP = 11;
    /**
     * attrIndexP0 through attrIndexV0 form a separate run from 0 to 6 whose values overlap the run
     * starting at attrIndexLowerA0; only how callers pair them keeps the two apart.
     */
    public static final int attrIndexP0 = 0;
    /**
     * attrIndexP1 to attrIndexR1 take 0 to 2, and attrIndexT1 restarts at 1 and climbs to
     * attrIndexZ1 = 8, skipping 5 between attrIndexW1 and attrIndexX1.
     */
    public static final int attrIndexP1 = 0;
    public static final int attrIndexP2 = 1;
    public static final int attrIndexP3 = 4;
    public static final int attrIndexP4 = 40;
    public static final int attrIndexQ = 12;
    public static final int attrIndexQ0 = 1;
    public static final int attrIndexQ1 = 1;
    public static final int attrIndexQ2 = 2;
    public static final int attrIndexQ3 = 5;
    public static final int attrIndexQ4 = 41;
    public static final int attrIndexR = 13;
    public static final int attrIndexR0 = 2;
    public static final int attrIndexR1 = 2;
    public static final int attrIndexR3 = 6;
    public static final int attrIndexR4 = 42;
    public static final int attrIndexS = 14;
    public static final int attrIndexS0 = 3;
    public static final int attrIndexS2 = 0;
    public static final int attrIndexS3 = 7;
    public static final int attrIndexS4 = 43;
    public static final int attrIndexT = 15;
    public static final int attrIndexT0 = 4;
    public static final int attrIndexT1 = 1;
    public static final int attrIndexT2 = 1;
    public static final int attrIndexT3 = 8;
    public static final int attrIndexT4 = 44;
    public static final int attrIndexU = 16;
    public static final int attrIndexU0 = 5;
    public static final int attrIndexU1 = 2;
    public static final int attrIndexU2 = 2;
    public static final int attrIndexU3 = 9;
    public static final int attrIndexU4 = 45;
    public static final int attrIndexV = 17;
    public static final int attrIndexV0 = 6;
    public static final int attrIndexV1 = 3;
    public static final int attrIndexV2 = 3;
    public static final int attrIndexV3 = 10;
    public static final int attrIndexV4 = 46;
    public static final int attrIndexW1 = 4;
    public static final int attrIndexW2 = 4;
    /**
     * attrIndexW3 = 12 and attrIndexX3 = 14 skip 11 and 13, ending the run that starts at
     * attrIndexL3 = 0.
     */
    public static final int attrIndexW3 = 12;
    public static final int attrIndexW4 = 47;
    /**
     * attrIndexX has the value 3 without neighbours at 0 to 2 among the plain lettered constants
     * after attrIndexV.
     */
    public static final int attrIndexX = 3;
    public static final int attrIndexX0 = 0;
    public static final int attrIndexX1 = 6;
    public static final int attrIndexX3 = 14;
    public static final int attrIndexX4 = 48;
    public static final int attrIndexY0 = 1;
    public static final int attrIndexY1 = 7;
    public static final int attrIndexY2 = 0;
    public static final int attrIndexY4 = 49;
    public static final int attrIndexZ = 0;
    public static final int attrIndexZ1 = 8;
    public static final int attrIndexZ2 = 1;
    public static final int attrIndexZ3 = 0;
    public static final int attrIndexZ4 = 50;
    public static final int attrIndexLowerA0 = 1;
    public static final int attrIndexLowerA1 = 0;
    /**
     * attrIndexLowerA2 = 9 and attrIndexLowerA3 = 2 each stand apart from the runs around them.
     */
    public static final int attrIndexLowerA2 = 9;
    public static final int attrIndexLowerA3 = 2;
    /**
     * Continues from attrIndexZ4 = 50; attrIndexLowerA5 to attrIndexLowerD5 give 51 to 54.
     */
    public static final int attrIndexLowerA5 = 51;
    public static final int attrIndexLowerB = 0;
    public static final int attrIndexLowerB0 = 2;
    public static final int attrIndexLowerB1 = 1;
    public static final int attrIndexLowerB3 = 3;
    /**
     * Starts the longest run: attrIndexLowerB4 = 0 through attrIndexLowerZ4 = 24, then attrIndexA4
     * = 25 through attrIndexZ4 = 50, then the lower-case 5 constants up to 64, fitting attrSetA4's
     * 65 positions.
     */
    public static final int attrIndexLowerB4 = 0;
    public static final int attrIndexLowerB5 = 52;
    public static final int attrIndexLowerC = 1;
    public static final int attrIndexLowerC0 = 3;
    public static final int attrIndexLowerC1 = 2;
    public static final int attrIndexLowerC2 = 0;
    public static final int attrIndexLowerC3 = 4;
    public static final int attrIndexLowerC4 = 1;
    public static final int attrIndexLowerC5 = 53;
    public static final int attrIndexLowerD = 2;
    public static final int attrIndexLowerD0 = 4;
    public static final int attrIndexLowerD2 = 1;
    public static final int attrIndexLowerD3 = 5;
    public static final int attrIndexLowerD4 = 2;
    public static final int attrIndexLowerD5 = 54;
    public static final int attrIndexLowerE = 3;
    public static final int attrIndexLowerE0 = 5;
    public static final int attrIndexLowerE1 = 0;
    public static final int attrIndexLowerE2 = 2;
    public static final int attrIndexLowerE3 = 6;
    public static final int attrIndexLowerE4 = 3;
    /**
     * Jumps from 54 to 57, so positions 55 and 56 of that run have no constant.
     */
    public static final int attrIndexLowerE5 = 57;
    public static final int attrIndexLowerF = 4;
    public static final int attrIndexLowerF0 = 6;
    public static final int attrIndexLowerF1 = 1;
    public static final int attrIndexLowerF2 = 3;
    public static final int attrIndexLowerF3 = 7;
    public static final int attrIndexLowerF4 = 4;
    public static final int attrIndexLowerF5 = 58;
    public static final int attrIndexLowerG = 5;
    public static final int attrIndexLowerG0 = 7;
    public static final int attrIndexLowerG2 = 4;
    public static final int attrIndexLowerG3 = 8;
    public static final int attrIndexLowerG4 = 5;
    public static final int attrIndexLowerG5 = 59;
    public static final int attrIndexLowerH = 6;
    public static final int attrIndexLowerH0 = 8;
    public static final int attrIndexLowerH1 = 0;
    public static final int attrIndexLowerH2 = 5;
    public static final int attrIndexLowerH3 = 9;
    public static final int attrIndexLowerH4 = 6;
    public static final int attrIndexLowerH5 = 60;
    public static final int attrIndexLowerI = 7;
    public static final int attrIndexLowerI0 = 9;
    public static final int attrIndexLowerI1 = 1;
    public static final int attrIndexLowerI2 = 6;
    public static final int attrIndexLowerI3 = 10;
    public static final int attrIndexLowerI4 = 7;
    public static final int attrIndexLowerI5 = 61;
    public static final int attrIndexLowerJ0 = 10;
    public static final int attrIndexLowerJ2 = 7;
    public static final int attrIndexLowerJ3 = 11;
    public static final int attrIndexLowerJ4 = 8;
    public static final int attrIndexLowerJ5 = 62;
    public static final int attrIndexLowerK = 0;
    public static final int attrIndexLowerK0 = 11;
    public static final int attrIndexLowerK1 = 0;
    public static final int attrIndexLowerK2 = 8;
    public static final int attrIndexLowerK3 = 12;
    public static final int attrIndexLowerK4 = 9;
    public static final int attrIndexLowerK5 = 63;
    public static final int attrIndexLowerL = 1;
    public static final int attrIndexLowerL0 = 12;
    public static final int attrIndexLowerL2 = 9;
    public static final int attrIndexLowerL3 = 13;
    public static final int attrIndexLowerL4 = 10;
    /**
     * 64 is the highest index value, exactly the last position of attrSetA4 (length 65 minus 1).
     */
    public static final int attrIndexLowerL5 = 64;
    public static final int attrIndexLowerM = 2;
    public static final int attrIndexLowerM0 = 13;
    public static final int attrIndexLowerM1 = 0;
    public static final int attrIndexLowerM4 = 11;
    public static final int attrIndexLowerN0 = 14;
    public static final int attrIndexLowerN1 = 1;
    public static final int attrIndexLowerN2 = 0;
    public static final int attrIndexLowerN3 = 0;
    public static final int attrIndexLowerN4 = 12;
    /**
     * attrIndexLowerN5 to attrIndexLowerP5 restart at 0 and take 0 to 2, a short run apart from
     * the 51-to-64 values of the other lower-case 5 constants.
     */
    public static final int attrIndexLowerN5 = 0;
    public static final int attrIndexLowerO = 0;
    public static final int attrIndexLowerO0 = 15;
    public static final int attrIndexLowerO2 = 1;
    public static final int attrIndexLowerO4 = 13;
    public static final int attrIndexLowerO5 = 1;
    public static final int attrIndexLowerP = 1;
    public static final int attrIndexLowerP0 = 16;
    public static final int attrIndexLowerP1 = 0;
    public static final int attrIndexLowerP2 = 2;
    public static final int attrIndexLowerP3 = 0;
    public static final int attrIndexLowerP4 = 14;
    public static final int attrIndexLowerP5 = 2;
    public static final int attrIndexLowerQ = 2;
    public static final int attrIndexLowerQ0 = 17;
    public static final int attrIndexLowerQ1 = 1;
    public static final int attrIndexLowerQ2 = 3;
    public static final int attrIndexLowerQ4 = 15;
    public static final int attrIndexLowerR = 3;
    public static final int attrIndexLowerR0 = 18;
    public static final int attrIndexLowerR1 = 2;
    public static final int attrIndexLowerR2 = 4;
    /**
     * attrIndexLowerR3 to attrIndexLowerZ3 climb from 0 to 8, so an array used with them needs at
     * least nine elements.
     */
    public static final int attrIndexLowerR3 = 0;
    public static final int attrIndexLowerR4 = 16;
    public static final int attrIndexLowerS = 4;
    public static final int attrIndexLowerS0 = 19;
    public static final int attrIndexLowerS2 = 5;
    public static final int attrIndexLowerS3 = 1;
    public static final int attrIndexLowerS4 = 17;
    public static final int attrIndexLowerT = 5;
    public static final int attrIndexLowerT0 = 20;
    public static final int attrIndexLowerT1 = 0;
    public static final int attrIndexLowerT2 = 6;
    public static final int attrIndexLowerT3 = 2;
    public static final int attrIndexLowerT4 = 18;
    public static final int attrIndexLowerU = 6;
    public static final int attrIndexLowerU0 = 21;
    /**
     * Jumps from attrIndexLowerT2 = 6 to 10, leaving 7 to 9 unnamed in this run; those values are
     * taken by attrIndexLowerJ2 to attrIndexLowerL2 in the run starting at attrIndexLowerC2 = 0.
     */
    public static final int attrIndexLowerU2 = 10;
    public static final int attrIndexLowerU3 = 3;
    public static final int attrIndexLowerU4 = 19;
    public static final int attrIndexLowerV = 7;
    public static final int attrIndexLowerV0 = 22;
    public static final int attrIndexLowerV1 = 0;
    public static final int attrIndexLowerV2 = 11;
    public static final int attrIndexLowerV3 = 4;
    public static final int attrIndexLowerV4 = 20;
    public static final int attrIndexLowerW = 8;
    public static final int attrIndexLowerW0 = 23;
    public static final int attrIndexLowerW1 = 1;
    public static final int attrIndexLowerW3 = 5;
    public static final int attrIndexLowerW4 = 21;
    public static final int attrIndexLowerX = 9;
    public static final int attrIndexLowerX0 = 24;
    public static final int attrIndexLowerX1 = 2;
    /**
     * attrIndexLowerX2 and attrIndexLowerY2 restart at 0 and 1, a two-value run.
     */
    public static final int attrIndexLowerX2 = 0;
    public static final int attrIndexLowerX3 = 6;
    public static final int attrIndexLowerX4 = 22;
    public static final int attrIndexLowerY = 10;
    public static final int attrIndexLowerY0 = 25;
    public static final int attrIndexLowerY1 = 3;
    public static final int attrIndexLowerY2 = 1;
    public static final int attrIndexLowerY3 = 7;
    public static final int attrIndexLowerY4 = 23;
    public static final int attrIndexLowerZ = 11;
    public static final int attrIndexLowerZ0 = 26;
    public static final int attrIndexLowerZ1 = 4;
    public static final int attrIndexLowerZ3 = 8;
    /**
     * The last constant, 24, ends the lower-case part of the run that begins at attrIndexLowerB4 =
     * 0 and continues with attrIndexA4 = 25.
     */
    public static final int attrIndexLowerZ4 = 24;
}
