/*
 * Holds ten small integer fields and forty-three int arrays, all public, static and non-final,
 * filled once by the static initializer when the class is first used. Every array lists its values
 * in strictly ascending order, and several arrays repeat values or whole runs found in others.
 * Each array is a separate object, so changing an element of one leaves its look-alikes untouched.
 * Because nothing is final, any code may reassign a field, and readers see the current value
 * rather than a constant copied in at compile time.
 */
package unnamed;

public abstract class StyleableIds {
   /**
    * typeZero through typeNine receive 0 through 9, matching their names, in the static block
    * below.
    */
   public static int typeZero;
   public static int typeOne;
   public static int typeTwo;
   public static int typeThree;
   public static int typeFour;
   public static int typeFive;
   public static int typeSix;
   public static int typeSeven;
   public static int typeEight;
   public static int typeNine;
   public static int[] attrIdsGroup1;
   public static int[] attrIdsGroup2;
   public static int[] attrIdsGroup3;
   /**
    * attrIdsEmpty is the only array of length zero; any index into it throws
    * ArrayIndexOutOfBoundsException.
    */
   public static int[] attrIdsEmpty;
   public static int[] attrIdsGroup5;
   public static int[] attrIdsGroup6;
   public static int[] attrIdsGroup7;
   public static int[] attrIdsGroup8;
   public static int[] attrIdsGroup9;
   public static int[] attrIdsGroup10;
   public static int[] attrIdsGroup11;
   public static int[] attrIdsGroup12;
   public static int[] attrIdsGroup13;
   public static int[] attrIdsGroup14;
   public static int[] attrIdsGroup15;
   public static int[] attrIdsGroup16;
   public static int[] attrIdsGroup17;
   public static int[] attrIdsGroup18;
   public static int[] attrIdsGroup19;
   public static int[] attrIdsGroup20;
   public static int[] attrIdsGroup21;
   public static int[] attrIdsGroup22;
   public static int[] attrIdsGroup23;
   public static int[] attrIdsGroup24;
   public static int[] attrIdsGroup25;
   public static int[] attrIdsGroup26;
   public static int[] attrIdsGroup27;
   public static int[] attrIdsGroup28;
   public static int[] attrIdsGroup29;
   public static int[] attrIdsGroup30;
   public static int[] attrIdsGroup31;
   public static int[] attrIdsGroup32;
   public static int[] attrIdsGroup33;
   public static int[] attrIdsGroup34;
   public static int[] attrIdsGroup35;
   public static int[] attrIdsGroup36;
   public static int[] attrIdsGroup37;
   public static int[] attrIdsGroup38;
   public static int[] attrIdsGroup39;
   public static int[] attrIdsGroup40;
   public static int[] attrIdsGroup41;
   public static int[] attrIdsGroup42;
   public static int[] attrIdsGroup43;

   static {
      // These assignments run in textual order during class initialization, before code outside
      // the class can read any of the fields.
      typeZero = 0;
      typeOne = 1;
      typeTwo = 2;
      typeThree = 3;
      typeFour = 4;
      typeFive = 5;
      typeSix = 6;
      typeSeven = 7;
      typeEight = 8;
      typeNine = 9;
      // Twenty-nine values; the run from 2130968975 to 2130968980 reappears unchanged in
      // attrIdsGroup39.
      attrIdsGroup1 = new int[]{2130968662, 2130968669, 2130968670, 2130968975, 2130968976, 2130968977, 2130968978,
            2130968979, 2130968980, 2130969048, 2130969073, 2130969074, 2130969106, 2130969243, 2130969251, 2130969257,
            2130969258, 2130969262, 2130969282, 2130969306, 2130969436, 2130969647, 2130969716, 2130969725, 2130969726,
            2130969868, 2130969872, 2130970010, 2130970024};
      // attrIdsGroup2 and attrIdsGroup3 each hold a single value; the one in attrIdsGroup2 is also
      // the first element of attrIdsGroup25.
      attrIdsGroup2 = new int[]{16842931};
      attrIdsGroup3 = new int[]{16843071};
      attrIdsEmpty = new int[0];
      // Five of these six values also appear in attrIdsGroup1; only 2130968890 does not.
      attrIdsGroup5 = new int[]{2130968662, 2130968669, 2130968890, 2130969243, 2130969872, 2130970024};
      attrIdsGroup6 = new int[]{2130969136, 2130969289};
      attrIdsGroup7 = new int[]{16842994, 2130968739, 2130968742, 2130969424, 2130969425, 2130969642, 2130969799,
            2130969807};
      // Same six values, in the same order, as attrIdsGroup35, though the two are distinct arrays.
      attrIdsGroup8 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      // 16843161 ends this array, starts attrIdsGroup10 and is the only element of attrIdsGroup36.
      attrIdsGroup9 = new int[]{16842960, 16843161};
      attrIdsGroup10 = new int[]{16843161, 16843849, 16843850, 16843851};
      attrIdsGroup11 = new int[]{16843033, 2130969834, 2130970007, 2130970008};
      // 16843074, the first value here, also appears in attrIdsGroup37.
      attrIdsGroup12 = new int[]{16843074, 2130970001, 2130970002, 2130970003};
      attrIdsGroup13 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
      // The last four values here, 2130969217, 2130969226, 2130969916 and 2130969971, also end
      // attrIdsGroup38; this array starts with 16842804, as do attrIdsGroup13 and attrIdsGroup33.
      attrIdsGroup14 = new int[]{16842804, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130969086,
            2130969087, 2130969088, 2130969089, 2130969091, 2130969092, 2130969093, 2130969094, 2130969110, 2130969181,
            2130969217, 2130969226, 2130969335, 2130969417, 2130969916, 2130969971};
      // By far the longest array, with well over a hundred values: two below 2130968579 and the
      // rest in one ascending block.
      attrIdsGroup15 = new int[]{16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
            2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968594, 2130968595,
            2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604,
            2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968612, 2130968618,
            2130968621, 2130968622, 2130968623, 2130968624, 2130968647, 2130968711, 2130968731, 2130968732, 2130968733,
            2130968734, 2130968735, 2130968744, 2130968745, 2130968817, 2130968828, 2130968903, 2130968904, 2130968905,
            2130968907, 2130968908, 2130968909, 2130968910, 2130968935, 2130968937, 2130968959, 2130968990, 2130969069,
            2130969070, 2130969071, 2130969076, 2130969081, 2130969099, 2130969100, 2130969103, 2130969104, 2130969105,
            2130969257, 2130969275, 2130969420, 2130969421, 2130969422, 2130969423, 2130969426, 2130969427, 2130969428,
            2130969429, 2130969430, 2130969431, 2130969432, 2130969433, 2130969434, 2130969675, 2130969676, 2130969677,
            2130969715, 2130969717, 2130969733, 2130969736, 2130969737, 2130969738, 2130969769, 2130969773, 2130969774,
            2130969775, 2130969819, 2130969820, 2130969879, 2130969939, 2130969941, 2130969942, 2130969943, 2130969945,
            2130969946, 2130969947, 2130969948, 2130969959, 2130969960, 2130970027, 2130970028, 2130970030, 2130970031,
            2130970085, 2130970100, 2130970101, 2130970102, 2130970103, 2130970104, 2130970105, 2130970106, 2130970107,
            2130970108, 2130970109};
      attrIdsGroup16 = new int[]{2130968625};
      // Starts with 16843173, as does attrIdsGroup23.
      attrIdsGroup17 = new int[]{16843173, 16843551, 16844359, 2130968626, 2130969330};
      attrIdsGroup18 = new int[]{16843015, 2130968736, 2130968746, 2130968747};
      attrIdsGroup19 = new int[]{2130968642, 2130968643, 2130968690, 2130968902, 2130969090, 2130969234, 2130969818,
            2130969985};
      // Seven consecutive values, each one greater than the last.
      attrIdsGroup20 = new int[]{2130969218, 2130969219, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224};
      attrIdsGroup21 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130969216, 2130969225, 2130969226,
            2130969227, 2130970059};
      attrIdsGroup22 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051};
      attrIdsGroup23 = new int[]{16843173, 16844052};
      attrIdsGroup24 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130969074, 2130969079, 2130969545,
            2130969795};
      attrIdsGroup25 = new int[]{16842931, 16842996, 16842997, 16843137};
      attrIdsGroup26 = new int[]{16843436, 16843437};
      // Five of these six values reappear in attrIdsGroup28; 16843232 does not.
      attrIdsGroup27 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
      attrIdsGroup28 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968593, 2130968613, 2130968615, 2130968629, 2130968974,
            2130969268, 2130969269, 2130969655, 2130969793, 2130970033};
      attrIdsGroup29 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969721,
            2130969862};
      // 16843126 also appears in attrIdsGroup34.
      attrIdsGroup30 = new int[]{16843126, 16843465, 2130969664};
      attrIdsGroup31 = new int[]{2130969847};
      attrIdsGroup32 = new int[]{2130969666, 2130969673};
      attrIdsGroup33 = new int[]{16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968633,
            2130968634, 2130968648, 2130968661, 2130968671, 2130968883, 2130968964, 2130969061, 2130969237, 2130969242,
            2130969250, 2130969270, 2130969338, 2130969730, 2130969731, 2130969766, 2130969767, 2130969768, 2130969867,
            2130969876, 2130970079, 2130970091};
      attrIdsGroup34 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969716};
      // Holds the same contents as attrIdsGroup8, in a separate array.
      attrIdsGroup35 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
      // A single value, shared with attrIdsGroup9 and attrIdsGroup10.
      attrIdsGroup36 = new int[]{16843161};
      attrIdsGroup37 = new int[]{16843044, 16843045, 16843074, 2130969798, 2130969828, 2130969877, 2130969878, 2130969880,
            2130969995, 2130969996, 2130969997, 2130970038, 2130970048, 2130970049};
      attrIdsGroup38 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969217, 2130969226, 2130969916, 2130969971};
      attrIdsGroup39 = new int[]{16842927, 16843072, 2130968737, 2130968891, 2130968892, 2130968975, 2130968976, 2130968977,
            2130968978, 2130968979, 2130968980, 2130969436, 2130969438, 2130969517, 2130969563, 2130969644, 2130969645,
            2130969716, 2130969868, 2130969870, 2130969871, 2130970010, 2130970014, 2130970015, 2130970016, 2130970017,
            2130970018, 2130970019, 2130970021, 2130970022};
      attrIdsGroup40 = new int[]{16842752, 16842970, 2130969668, 2130969671, 2130969981};
      attrIdsGroup41 = new int[]{16842964, 2130968671, 2130968672};
      // 16842960 here also appears in attrIdsGroup9, attrIdsGroup27 and attrIdsGroup28, and
      // 16842994 appears in attrIdsGroup7.
      attrIdsGroup42 = new int[]{16842960, 16842994, 16842995};
      // Ten consecutive values, and the last array the static block fills.
      attrIdsGroup43 = new int[]{2130970113, 2130970114, 2130970115, 2130970116, 2130970117, 2130970118, 2130970119,
            2130970120, 2130970121, 2130970122};
   }
}
