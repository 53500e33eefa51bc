/*
 * Declares constant int arrays of attribute ids, one array per group, and nothing else. Every
 * array lists distinct ids in ascending order, and many ids recur across groups: 2130903998 and
 * 2130904006 sit in generalAttrs, viewAttrs, tabAttrs, shapeAttrs, surfaceAttrs, progressAttrs and
 * extraAttrs, and 16843039 sits in generalAttrs, viewAttrs, shapeAttrs, surfaceAttrs and
 * extraAttrs. Inserting an id into an array moves every later entry up by one index, so any lookup
 * by position into that array shifts with it.
 */
package app.res;

/**
 * Styleable attribute id arrays.
 */
@SuppressWarnings("unused")
public abstract class StyleableIds {

    /**
     * Holds 24 ids: three from the lower range, then 21 from the higher one. 2130903150 is skipped
     * between 2130903149 and 2130903151, and it is the only entry of spacingAttrs.
     */
    public static final int[] generalAttrs = {
            16843039,
            16843040,
            16843840,
            2130903120,
            2130903145,
            2130903146,
            2130903147,
            2130903148,
            2130903149,
            2130903151,
            2130903152,
            2130903153,
            2130903154,
            2130903565,
            2130903771,
            2130903772,
            2130903773,
            2130903916,
            2130903918,
            2130903919,
            2130903923,
            2130903998,
            2130904006,
            2130904010

    };

    /**
     * Holds eleven consecutive ids, 2130903202 through 2130903212, and shares none of them with
     * another array.
     */
    public static final int[] chipAttrs = {
            2130903202,
            2130903203,
            2130903204,
            2130903205,
            2130903206,
            2130903207,
            2130903208,
            2130903209,
            2130903210,
            2130903211,
            2130903212

    };

    /**
     * Holds 42 ids, the largest group after extraAttrs. 16842804 also opens imageAttrs and
     * miscAttrs, 16842901 and 16842904 recur in colorAttrs, and 16843237 is shared with tabAttrs.
     */
    public static final int[] viewAttrs = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130903221,
            2130903222,
            2130903226,
            2130903227,
            2130903230,
            2130903231,
            2130903232,
            2130903234,
            2130903235,
            2130903236,
            2130903237,
            2130903238,
            2130903239,
            2130903240,
            2130903245,
            2130903246,
            2130903247,
            2130903249,
            2130903263,
            2130903264,
            2130903265,
            2130903266,
            2130903267,
            2130903268,
            2130903269,
            2130903468,
            2130903588,
            2130903602,
            2130903606,
            2130903979,
            2130903998,
            2130904006,
            2130904016,
            2130904169,
            2130904184

    };

    /**
     * Holds two ids; 2130903260, the first entry of sliderAttrs, falls between them.
     */
    public static final int[] switchAttrs = {
            2130903259,
            2130903262

    };

    /**
     * 2130903802 is also the single entry of dividerAttrs.
     */
    public static final int[] sliderAttrs = {
            2130903260,
            2130903802,
            2130903996

    };

    /**
     * Its first id, 2130903143, is the single entry of radioAttrs, so both arrays hold it at index
     * 0.
     */
    public static final int[] checkboxAttrs = {
            2130903143,
            2130903144

    };

    public static final int[] radioAttrs = {
            2130903143

    };

    public static final int[] toolbarAttrs = {
            16843017,
            16843264,
            2130903562

    };

    /**
     * Holds seven ids and ends with the consecutive run 2130904023 to 2130904026.
     */
    public static final int[] menuAttrs = {
            16843296,
            16843916,
            2130903444,
            2130904023,
            2130904024,
            2130904025,
            2130904026

    };

    /**
     * Holds 22 ids. The four consecutive ids 16843191 to 16843194 also open buttonAttrs,
     * 2130903120, 2130903121 and 2130903452 recur in surfaceAttrs, and 2130903377 is the one id
     * missing from the run in motionAttrs.
     */
    public static final int[] tabAttrs = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130903120,
            2130903121,
            2130903377,
            2130903452,
            2130903601,
            2130903603,
            2130903604,
            2130903605,
            2130903607,
            2130903608,
            2130903979,
            2130903998,
            2130904006,
            2130904069,
            2130904070,
            2130904233

    };

    /**
     * 16842766 is shared with extraAttrs, where it is also index 0.
     */
    public static final int[] cardAttrs = {
            16842766,
            2130903219,
            2130903995,
            2130904029

    };

    /**
     * Holds eleven ids, including the runs 2130903404 to 2130903407 and 2130904305 to 2130904307.
     */
    public static final int[] dialogAttrs = {
            16843277,
            2130903120,
            2130903404,
            2130903405,
            2130903406,
            2130903407,
            2130903902,
            2130903964,
            2130904305,
            2130904306,
            2130904307

    };

    public static final int[] buttonAttrs = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130903633,
            2130903645,
            2130903646,
            2130903653,
            2130903654,
            2130903659

    };

    /**
     * Holds eleven ids; its last two, 2130903192 and 2130904273, make up badgeAttrs in the same
     * order.
     */
    public static final int[] textAttrs = {
            16843015,
            2130903183,
            2130903185,
            2130903187,
            2130903188,
            2130903192,
            2130903213,
            2130903228,
            2130903469,
            2130903476,
            2130904273

    };

    public static final int[] badgeAttrs = {
            2130903192,
            2130904273

    };

    /**
     * Holds only the two ids shared by seven groups, here at indexes 0 and 1.
     */
    public static final int[] progressAttrs = {
            2130903998,
            2130904006

    };

    /**
     * Its last two ids, 16844159 and 2130903748, are also the last two of imageAttrs, at the same
     * indexes 1 and 2.
     */
    public static final int[] fabAttrs = {
            16843958,
            16844159,
            2130903748

    };

    public static final int[] imageAttrs = {
            16842804,
            16844159,
            2130903748

    };

    public static final int[] navAttrs = {
            2130903767,
            2130903769,
            2130903896,
            2130904078,
            2130904219

    };

    public static final int[] dividerAttrs = {
            2130903802

    };

    public static final int[] spacingAttrs = {
            2130903150

    };

    /**
     * Holds ten ids from 2130903372 to 2130903382; 2130903377 is left out of that run and appears
     * in tabAttrs.
     */
    public static final int[] motionAttrs = {
            2130903372,
            2130903373,
            2130903374,
            2130903375,
            2130903376,
            2130903378,
            2130903379,
            2130903380,
            2130903381,
            2130903382

    };

    /**
     * Its first five ids match the first five of generalAttrs in the same order, followed by three
     * more.
     */
    public static final int[] shapeAttrs = {
            16843039,
            16843040,
            16843840,
            2130903120,
            2130903145,
            2130903371,
            2130903998,
            2130904006

    };

    public static final int[] surfaceAttrs = {
            16843039,
            2130903076,
            2130903093,
            2130903117,
            2130903120,
            2130903121,
            2130903452,
            2130903822,
            2130903998,
            2130904006

    };

    /**
     * Holds sixteen ids: twelve from the lower range and four from the higher one.
     */
    public static final int[] colorAttrs = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130903548,
            2130903558,
            2130904124,
            2130904179

    };

    public static final int[] insetAttrs = {
            2130904174

    };

    /**
     * Holds 74 ids, the largest group, mostly short consecutive runs such as 2130903166 to
     * 2130903176 and 2130904049 to 2130904055.
     */
    public static final int[] extraAttrs = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130903166,
            2130903167,
            2130903168,
            2130903169,
            2130903170,
            2130903171,
            2130903172,
            2130903173,
            2130903174,
            2130903175,
            2130903176,
            2130903383,
            2130903384,
            2130903385,
            2130903386,
            2130903387,
            2130903388,
            2130903391,
            2130903392,
            2130903458,
            2130903459,
            2130903460,
            2130903461,
            2130903462,
            2130903463,
            2130903464,
            2130903465,
            2130903470,
            2130903471,
            2130903472,
            2130903473,
            2130903474,
            2130903475,
            2130903477,
            2130903478,
            2130903481,
            2130903583,
            2130903584,
            2130903585,
            2130903586,
            2130903592,
            2130903593,
            2130903594,
            2130903595,
            2130903927,
            2130903928,
            2130903929,
            2130903930,
            2130903931,
            2130903940,
            2130903941,
            2130903942,
            2130903950,
            2130903951,
            2130903952,
            2130903998,
            2130904006,
            2130904049,
            2130904050,
            2130904051,
            2130904052,
            2130904053,
            2130904054,
            2130904055,
            2130904082,
            2130904083,
            2130904084

    };

    /**
     * Its two higher ids, 2130903466 and 2130903467, fall in the gap between 2130903465 and
     * 2130903470 in extraAttrs.
     */
    public static final int[] miscAttrs = {
            16842804,
            2130903466,
            2130903467

    };

}
